/*
 * Shows a list of names, each with the same tag icon, drawn either from ModelsResult items or from
 * maps holding "name" and "id", and can narrow the maps by text. The flag field picks the source:
 * 0 binds models and reports taps to modelsItemClicked, 1 binds models without reporting taps, and
 * 2 binds FilteredSubCategries. getFilter matches names against filteredSubCategriesList, copies
 * the matches into FilteredSubCategries, sets flag to 2 and tells fromSubCategoriesAdapterToHome
 * the match count. Filtering therefore needs a constructor that sets both filteredSubCategriesList
 * and fromSubCategoriesAdapterToHome.
 */
package com.dravedor.EziParts.view.buyer.home.lists;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.dravedor.EziParts.R;
import com.dravedor.EziParts.model.home.lists.ModelsResult;
import com.dravedor.EziParts.view.buyer.home.search.FromSubCategoriesAdapterToHome;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ModelsAdapter extends RecyclerView.Adapter<ModelsAdapter.ViewHolder> implements Filterable {
    /**
     * Starts empty, so with the first constructor getItemCount returns 0 while flag is not 2.
     */
    private List<ModelsResult> models = new ArrayList<>();
    private final Context context;
    private final ModelsItemClicked modelsItemClicked;
    /**
     * The full map list that the filter searches. The adapter only reads it, so each query starts
     * again from all of it.
     */
    private ArrayList<HashMap<String, Object>> filteredSubCategriesList;
    /**
     * Cleared and refilled with each query's matches. Rows bound with flag 2 come from here by
     * position.
     */
    private ArrayList<HashMap<String, Object>> FilteredSubCategries = new ArrayList<>();
    /**
     * listSize holds the match count of the last published query and stays 0 until one arrives.
     * flag comes from the constructor, or is 0 when none is given, and the filter sets it to 2.
     */
    private int listSize,flag;
    private FromSubCategoriesAdapterToHome fromSubCategoriesAdapterToHome;
    private List<Integer> selectedModels;
    /**
     * A value containing "profile" makes getItemCount count models even when flag is 2.
     */
    private String flagString = "";

    public  interface  ModelsItemClicked{
        void setOnClickModelsitem(String name, int id);
    }



    /**
     * models and flagString stay empty with this constructor, and clicks go to
     * filteredModelsItemClicked.
     */
    public ModelsAdapter(Context context, ModelsItemClicked modelsItemClicked,
                         ArrayList<HashMap<String, Object>> filteredSubCategriesList, ArrayList<HashMap<String, Object>>
                                 FilteredSubCategries, int flag, FromSubCategoriesAdapterToHome fromSubCategoriesAdapterToHome, ModelsItemClicked filteredModelsItemClicked) {
        // the passed FilteredSubCategries list is not kept; the adapter uses its own empty list
        this.context = context;
        this.filteredSubCategriesList = filteredSubCategriesList;
        this.flag = flag;
        this.fromSubCategoriesAdapterToHome = fromSubCategoriesAdapterToHome;
        this.modelsItemClicked = filteredModelsItemClicked;
    }

    /**
     * flag keeps its default 0 here, so rows come from models and each tap is reported.
     * selectedModels is passed on to every setData call.
     */
    public ModelsAdapter(Context context, List<ModelsResult> models,
                         List<Integer> selectedModels, ModelsItemClicked modelsItemClicked, String comesFrom) {
        this.models = models;
        this.context = context;
        this.modelsItemClicked = modelsItemClicked;
        this.selectedModels = selectedModels;
        flagString = comesFrom;
    }

    /**
     * flagString stays empty with this constructor, so with flag 2 the filtered list is counted.
     */
    public ModelsAdapter(List<ModelsResult> models, Context context,
                         ModelsItemClicked modelsItemClicked, ArrayList<HashMap<String, Object>> filteredSubCategriesList,
                         int flag, FromSubCategoriesAdapterToHome fromSubCategoriesAdapterToHome) {
        this.models = models;
        this.context = context;
        this.filteredSubCategriesList = filteredSubCategriesList;
        this.modelsItemClicked = modelsItemClicked;
        this.flag = flag;
        this.fromSubCategoriesAdapterToHome = fromSubCategoriesAdapterToHome;
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        final View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.spinner_year_item,parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
        if (flag == 0){
            // Name and id are read at bind time, so the listener reports this row's values.
            final String name = models.get(position).getName();
            final int id = models.get(position).getId();
            holder.setData(name,models.get(position),selectedModels);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    modelsItemClicked.setOnClickModelsitem(name,id);
                }
            });
        }else {
            if (flag == 2){
                // The map's "id" must hold an Integer, since a null or another type throws on the
                // cast. A filtered row has no model of its own, so setData gets none.
                String FilteredSubCategoriesNames = (String) FilteredSubCategries.get(position).get("name");
                int FilteredSubCategoriesIDs = (int) FilteredSubCategries.get(position).get("id");
                holder.setData(FilteredSubCategoriesNames,null,selectedModels);
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        modelsItemClicked.setOnClickModelsitem(FilteredSubCategoriesNames, FilteredSubCategoriesIDs);
                    }
                });

            }
            else if (flag == 1){
                final String modelesNames = models.get(position).getName();
                final int modelesIDs = models.get(position).getId();
                holder.setData(modelesNames,models.get(position),selectedModels);

                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                    }
                });
            }
        }

    }

    @Override
    public int getItemCount() {
        // With flag 2, a flagString containing "profile" counts models instead of the filtered
        // list.
        if (flag != 2)
            return models.size();
        else if (flagString.contains("profile"))
            return models.size();
        // Example: with flag 2 and an empty flagString, a query that matched 3 of 10 maps gives 3
        // rows.
        return FilteredSubCategries.size();
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                // constraint must be non-null, since toString is called on it. The Filter
                // framework runs this method off the main thread.
                String charString = constraint.toString();
                FilterResults filterResults = new FilterResults();

                // An empty query gives back the whole source list.
                if (charString.isEmpty() || charString.equals("")) {
                    // A new list, so the published results are kept apart from the source that the
                    // next query reads.
                    filterResults.values = new ArrayList<>(filteredSubCategriesList);
                } else {

                    ArrayList<HashMap<String, Object>> FilteredList = new ArrayList<>();

                    for (HashMap<String, Object> map : filteredSubCategriesList) {

                        // Case is ignored on both sides: the query "cor" matches the name
                        // "Corolla" because both become lower case. Each map must hold a non-null
                        // "name", or toString throws.
                        if (map.get("name").toString().
                                toLowerCase().contains(charString.toLowerCase())) {

                            FilteredList.add(map);

                        }

                    }
                    // The matches are applied on the main thread, in publishResults.
                    filterResults.values = FilteredList;
                }
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {

                // The source list stays whole, so the next query searches all of it.
                if (filterResults.values != null) {
                    // Clearing before the copy means rows from an earlier query never remain.
                    FilteredSubCategries.clear();
                    FilteredSubCategries.addAll((ArrayList<HashMap<String, Object>>) filterResults.values);
                    // After any query, flag becomes 2, so later binds show the filtered names.
                    flag = 2;
                    listSize = FilteredSubCategries.size();
                    // Redraws every row, since the list and the source flag change together.
                    notifyDataSetChanged();
                }

                // Reports the size from the last query. Only the constructors that take
                // fromSubCategoriesAdapterToHome set it.
                fromSubCategoriesAdapterToHome.isListEmpty(listSize);

            }
        };
    }

    public class ViewHolder extends RecyclerView.ViewHolder{
        private final TextView itemName;
        private final ImageView icon;
        private final ImageView checkMark;

        /**
         * The spinner_year_item layout must hold the name, icon and check_icon views looked up
         * here.
         */
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            itemName=itemView.findViewById(R.id.name);
            icon=itemView.findViewById(R.id.icon);
            checkMark = itemView.findViewById(R.id.check_icon);
        }

        /**
         * Only the name is shown. The icon is the same tag drawable for every row, loaded through
         * Glide with the adapter's context.
         */
        public void setData(String name, ModelsResult modelsResult, List<Integer> selectedModels) {

            itemName.setText(name);

            Glide.with(context).load(R.drawable.ic_tag_search).into(icon);
        }

        /**
         * Shows this row's check icon, while unCheck hides it with GONE so it takes no space.
         */
        public void checkMark(){
            checkMark.setVisibility(View.VISIBLE);
        }

        public void unCheck(){
            checkMark.setVisibility(View.GONE);
        }
    }
}
