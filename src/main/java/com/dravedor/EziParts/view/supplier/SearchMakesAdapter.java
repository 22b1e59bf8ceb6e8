/*
 * Lists car makes in a RecyclerView, each row expanding into a nested SearchModelsAdapter of that
 * make's models headed by a select-all entry, and filters the makes by name. The constructor
 * chooses how selections are held. In map mode they sit in a make-name to model-id map, updated
 * through onItemClicked and onRemoveItem and forwarded to the OnCheckItemClicked listener. In
 * flag-5 mode they sit in a flat id list, updated in onItemClickedModels and sent as a
 * selectedModels local broadcast. Nested adapters call back into this adapter, which writes each
 * selection onto manufacturerResult, the model bound most recently.
 */
package com.dravedor.EziParts.view.supplier;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.dravedor.EziParts.R;
import com.dravedor.EziParts.model.home.lists.ModelsResult;
import com.dravedor.EziParts.model.supplier.ManufacturerResult;
import com.dravedor.EziParts.viewModel.SupplierViewModel;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SearchMakesAdapter extends RecyclerView.Adapter<SearchMakesAdapter.ViewHolder> implements OnCheckItemClicked, Filterable, SearchModelsAdapter.OnModelsClicked {
    private final Context context;
    /**
     * Full unfiltered list, held by reference from the caller; every filter pass searches it.
     */
    private final List<ManufacturerResult> manufacturerResults;
    private final OnCheckItemClicked onCheckItemClicked;
    /**
     * List currently shown; it starts as the same object as the full list and is replaced by each
     * filter result.
     */
    private List<ManufacturerResult> filteredManufacturerResults;
    ViewHolder holder;
    /**
     * Accumulated make-to-ids map; null under the other two constructors until the first
     * onItemClicked or onRemoveItem adopts the incoming map.
     */
    private HashMap<String, List<Integer>> oldSelectedData;
    /**
     * Flat selected ids for flag-5 mode, the same list object the activity passed in, so changes
     * here are visible through the activity's reference too.
     */
    private ArrayList<Integer> selectedMakes;
    /**
     * Model of the row bound most recently by setData; callback selections are written onto it.
     */
    private ManufacturerResult manufacturerResult;
    private SupplierViewModel supplierViewModel;

    private List<Integer> ids;
    /**
     * Size of the last published filter result; 0 until any filter has run.
     */
    private int listSize;
    /**
     * 5 selects the flat-id mode; the other constructors leave it at 0.
     */
    private int flag;

    /**
     * Map mode: rows whose make name is a key in selectedItems get that map attached when bound.
     */
    public SearchMakesAdapter(Context context, List<ManufacturerResult> manufacturerResults, OnCheckItemClicked onCheckItemClicked,HashMap<String, List<Integer>> selectedItems) {
        this.context = context;
        this.manufacturerResults = manufacturerResults;
        this.onCheckItemClicked = onCheckItemClicked;
        oldSelectedData = selectedItems;
        this.filteredManufacturerResults = manufacturerResults;
        setHasStableIds(true);
    }
    /**
     * Flat-id mode: the nested adapters and onItemClickedModels work on selectedItems directly.
     */
    public SearchMakesAdapter(Context context, List<ManufacturerResult> manufacturerResults, OnCheckItemClicked onCheckItemClicked, ArrayList<Integer> selectedItems,int flag) {
        this.context = context;
        this.manufacturerResults = manufacturerResults;
        this.onCheckItemClicked = onCheckItemClicked;
        selectedMakes = selectedItems;
        this.filteredManufacturerResults = manufacturerResults;
        this.flag = flag;
        setHasStableIds(true);
    }

    /**
     * No prior selection: both selection holders stay null until a callback supplies a map.
     */
    public SearchMakesAdapter(Context context, List<ManufacturerResult> manufacturerResults, OnCheckItemClicked onCheckItemClicked) {
        this.context = context;
        this.manufacturerResults = manufacturerResults;
        this.onCheckItemClicked = onCheckItemClicked;
        this.filteredManufacturerResults = manufacturerResults;
        setHasStableIds(true);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.search_part_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        final ManufacturerResult categoriesModel = filteredManufacturerResults.get(position);//manufacture name , model list

        // When the make's name is a key, the whole map is attached, not just that make's entry,
        // and setData hands it to the nested adapter.
        if (oldSelectedData != null){
            for (String string : oldSelectedData.keySet()){
                if (categoriesModel.getName().equals(string)){
                    categoriesModel.setSelectedItems(oldSelectedData);
                }
            }
        }

        this.holder = holder;

        holder.setData(categoriesModel, position);
    }

    @Override
    public int getItemCount() {
            return filteredManufacturerResults.size();
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
            // Case-insensitive substring match on the make name; for example, yo matches Toyota.
            String charString = constraint.toString();
            List<ManufacturerResult> resultList;
            // An empty query returns the full list object itself, not a copy.
            if (charString.isEmpty() || charString.equals("")) {
                resultList = manufacturerResults;
            } else {
                ArrayList<ManufacturerResult> filteredList = new ArrayList<>();
                for (ManufacturerResult row : manufacturerResults) {
                    // name match condition
                    if (row.getName().toLowerCase().contains(charString.toLowerCase())) {
                        filteredList.add(row);
                    }
                }
                resultList = filteredList;
            }

            FilterResults filterResults = new FilterResults();
            filterResults.values = resultList;
            return filterResults;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                filteredManufacturerResults = (List<ManufacturerResult>) results.values;
                // listSize follows the shown list, including the full list after the query is cleared.
                listSize = filteredManufacturerResults.size();
                notifyDataSetChanged();
            }
        };
    }

    public int getListSize() {
        return listSize;
    }

    public void setListSize(int listSize) {
        this.listSize = listSize;
    }

    @Override
    public void onModelsClicked(int position, @NonNull ArrayList<Integer> ids) {

    }

    public class ViewHolder extends RecyclerView.ViewHolder  {
        private final RecyclerView subCategoryList;
        private final ImageView arrowIcon;
        private final ImageView icon;
        Boolean isSelectAll;
        private SearchModelsAdapter adapter;
        /**
         * Both start true; isDown true means the next tap expands the models list and flips the
         * arrow up.
         */
        private Boolean isDown = isSelectAll = true;
        private final TextView itemName;




        public ViewHolder(View itemView) {
            super(itemView);
            itemName = itemView.findViewById(R.id.part_category_title);
            subCategoryList = itemView.findViewById(R.id.sub_category_list);
            arrowIcon = itemView.findViewById(R.id.arrow_image);
            icon =  itemView.findViewById(R.id.make_icon);

            // The arrow and the whole row run the same toggle, so a tap on either one expands or
            // collapses the models list.
            arrowIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (isDown) {
                        arrowIcon.setImageResource(R.drawable.ic_arrow_up_makes);
                        isDown = false;
                        subCategoryList.setVisibility(View.VISIBLE);
                    } else {
                        arrowIcon.setImageResource(R.drawable.ic_arrow_down);
                        isDown = true;
                        subCategoryList.setVisibility(View.GONE);
                    }
                }
            });

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (isDown) {
                        arrowIcon.setImageResource(R.drawable.ic_arrow_up_makes);
                        isDown = false;
                        subCategoryList.setVisibility(View.VISIBLE);
                    } else {
                        arrowIcon.setImageResource(R.drawable.ic_arrow_down);
                        isDown = true;
                        subCategoryList.setVisibility(View.GONE);
                    }
                }
            });
        }


        /**
         * Builds the nested models list for one make and records the model in manufacturerResult
         * for later callbacks.
         */
        public void setData(ManufacturerResult model, final int position) {
            manufacturerResult = model;
            HashMap<String, List<Integer>> selectedItems = model.getSelectedItems() == null ? new HashMap<String, List<Integer>>() : model.getSelectedItems();


            // A make with no models gets no name, icon or models list set.
            if (model.getModelsResults().size() > 0){
                String select = context.getResources().getString(R.string.select_all);
                ArrayList<ModelsResult> resultList = new ArrayList<>();
                // Synthetic first entry carrying only a name; it sits at position 0, which
                // onItemClickedModels handles as select-all.
                ModelsResult result = new ModelsResult();
                result.setName(select);
                resultList.add(result);
                resultList.addAll(model.getModelsResults());
                // In flag-5 mode the models adapter works on the flat id list, and each tap comes
                // back through onItemClickedModels, which rebinds this row.
                if (flag != 5){
                    subCategoryList.setLayoutManager(new LinearLayoutManager(context));
                    adapter = new SearchModelsAdapter(context, resultList,selectedItems,SearchMakesAdapter.this,model.getName());
                    subCategoryList.setAdapter(adapter);

                } else {
                    subCategoryList.setLayoutManager(new LinearLayoutManager(context));
                    adapter = new SearchModelsAdapter(context, resultList, selectedMakes, SearchMakesAdapter.this, position);
                    subCategoryList.setAdapter(adapter);
                }

                if (subCategoryList.getAdapter() == null){
                    subCategoryList.setAdapter(adapter);

                }
                itemName.setText(model.getName());
                Glide.with(context).load(model.getIcon()).into(icon);
            }
        }

    }

    /**
     * Updates the flat id list for a tap in a make's models list, rebinds that make's row and
     * broadcasts the new list to the activity.
     */
    @Override
    public void onItemClickedModels(int position, @NonNull List<Integer> ids, List<ModelsResult> list, int isAll, int FlagPosition) {
        if (position == 0){
            // isAll 0 adds every listed id not yet selected, skipping index 0, the select-all
            // entry. Example: list [select-all, 7, 9] with selectedMakes [9] becomes [9, 7].
            if (isAll == 0){
                int i = 0;
                for (ModelsResult modelsResult:list){
                    if(!selectedMakes.contains(modelsResult.getId())){
                        if (i != 0){
                            selectedMakes.add(modelsResult.getId());
                        }
                    }
                    i++;
                }
            }else {
                // Otherwise, for each listed model, finds the index of its id in ids and removes
                // the element at that index from selectedMakes.
                for (ModelsResult modelsResult:list){
                    int indexRemoved = ids.indexOf(modelsResult.getId());
                    if(indexRemoved != -1){
                        selectedMakes.remove(indexRemoved);
                    }
                }
            }

        }else if (selectedMakes.contains(position)){
            // Boxing makes this remove by value, not by index: with [12, 3] and position 3 it
            // leaves [12], where remove(3) would look for index 3.
            selectedMakes.remove(new Integer(position));
        }else {
            selectedMakes.add(position);
        }
        manufacturerResult.setSelectedItems(oldSelectedData);
        // FlagPosition is the make row; rebinding it rebuilds the nested adapter from the updated
        // ids.
        notifyItemChanged(FlagPosition);

        // Heard by the activity's filterReceiver, which keeps this id list as the flag-5 result.
        Intent intent = new Intent("selectedModels");
        intent.putExtra("selectedModels",selectedMakes);
        intent.putExtra("allSelectedModels",(Serializable) list);
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);

    }

    /**
     * Merges the nested adapter's make-to-ids map into the accumulated one, then passes the whole
     * map to the listener, which merges it again by make name.
     */
    @Override
    public void onItemClicked(HashMap<String, List<Integer>> selectedItems) {
        if (oldSelectedData != null){
            oldSelectedData.putAll(selectedItems);
        }else {
            oldSelectedData = selectedItems;
        }
        manufacturerResult.setSelectedItems(oldSelectedData);
        onCheckItemClicked.onItemClicked(oldSelectedData);
    }

    @Override
    public void onRemoveItem(String makeName, HashMap<String, List<Integer>> selectedItems) {
        if (oldSelectedData != null){
            // Merges, then drops the removed make, so a later merge into the listener cannot bring
            // it back.
            oldSelectedData.putAll(selectedItems);
            oldSelectedData.remove(makeName);
        }else {
            oldSelectedData = selectedItems;
        }
        manufacturerResult.setSelectedItems(oldSelectedData);
        onCheckItemClicked.onRemoveItem(makeName,oldSelectedData);
    }

    public List<Integer> getIds() {
        return ids;
    }

    public void setIds(List<Integer> ids) {
        this.ids = ids;
    }

    @Override
    public long getItemId(int position) {
        // The position itself serves as the stable id, so ids move with the rows when filtering
        // reorders them.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // A distinct view type per position means RecyclerView reuses a holder only at its own
        // position, so each row's expand state and nested adapter are never recycled into another
        // position.
        return position;
    }
}
