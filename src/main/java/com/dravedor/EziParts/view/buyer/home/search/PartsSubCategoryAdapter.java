/*
 * Lists part sub-categories as tappable rows with a check mark, in one of two modes chosen by
 * flag. Mode 0 reads PartsSubCategories objects from list; any other value reads "name" and "id"
 * entries from the FilteredSubCategries maps. A tap shows the row's check mark and passes the name
 * and the id as a string to OnItemSelected. getFilter searches the filteredSubCategriesList maps
 * by a case-insensitive substring of "name", copies the matches into FilteredSubCategries,
 * switches to map mode and reports the match count through FromSubCategoriesAdapterToHome.
 */
package com.dravedor.EziParts.view.buyer.home.search;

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

import com.dravedor.EziParts.R;
import com.dravedor.EziParts.model.home.parts.PartsSubCategories;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class PartsSubCategoryAdapter extends RecyclerView.Adapter<PartsSubCategoryAdapter.ViewHolder> implements Filterable {
    private List<PartsSubCategories> list;
    private Context context;
    private OnItemSelected onItemSelected;
    /**
     * Maps searched by the filter; the filter reads this list but never changes it.
     */
    private ArrayList<HashMap<String, Object>> filteredSubCategriesList;
    /**
     * Rows shown when flag is not 0. The first constructor replaces this initial empty list with
     * the caller's.
     */
    private ArrayList<HashMap<String, Object>> FilteredSubCategries = new ArrayList<>();
    private FromSubCategoriesAdapterToHome fromSubCategoriesAdapterToHome;
    private List<PartsSubCategories> filteredSubCategoryList;
    /**
     * 0 binds from list; any other value binds from FilteredSubCategries.
     */
    private int flag;
    private int listSize;

    public interface OnItemSelected {
        void setOnItemSelected(String partName, String partSubCategoryId);
    }

    /**
     * Sets up map mode; list is left unset, so binding with flag 0 needs the other constructor.
     */
    public PartsSubCategoryAdapter(Context context, ArrayList<HashMap<String, Object>> filteredSubCategriesList, ArrayList<HashMap<String, Object>> FilteredSubCategries, int flag, FromSubCategoriesAdapterToHome fromSubCategoriesAdapterToHome, OnItemSelected onItemSelected) {
        this.context = context;
        this.filteredSubCategriesList = filteredSubCategriesList;
        this.flag = flag;
        this.fromSubCategoriesAdapterToHome = fromSubCategoriesAdapterToHome;
        this.FilteredSubCategries = FilteredSubCategries;
        this.onItemSelected = onItemSelected;
    }

    /**
     * Sets up object mode from list, and also keeps the maps the filter will search.
     */
    public PartsSubCategoryAdapter(Context context, List<PartsSubCategories> list, OnItemSelected onItemSelected, ArrayList<HashMap<String, Object>> filteredSubCategriesList, int flag) {
        this.context = context;
        this.list = list;
        this.onItemSelected = onItemSelected;
        this.filteredSubCategoryList = list;
        this.filteredSubCategriesList = filteredSubCategriesList;
        this.flag = flag;
    }

    @NonNull
    @Override
    public PartsSubCategoryAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.search_sub_category_item, parent, false);
        return new PartsSubCategoryAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull PartsSubCategoryAdapter.ViewHolder holder, int position) {
        // The same flag also decides getItemCount, so the row count and the data read here always
        // come from the same list.
        if (flag == 0) {
            final String name = list.get(position).getName();
            final int id = list.get(position).getId();
            holder.setData(name);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The check mark is shown on tap and hidden when the row is bound again.
                    holder.showCheck();
                    onItemSelected.setOnItemSelected(name, String.valueOf(id));
                }
            });
        } else {
            // The "name" value must be a String and "id" an Integer; any other type throws a
            // ClassCastException, and a missing id throws when it is unboxed.
            final String name = (String) FilteredSubCategries.get(position).get("name");
            final int id = (int) FilteredSubCategries.get(position).get("id");
            holder.setData(name);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    holder.showCheck();
                    onItemSelected.setOnItemSelected(name, String.valueOf(id));
                }
            });
        }

    }

    @Override
    public int getItemCount() {
        // Row count follows the active mode.
        if (flag == 0) {
            return list.size();
        } else {
            return FilteredSubCategries.size();
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView subCategoryTitle;
        private ImageView checkedImage;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            subCategoryTitle = itemView.findViewById(R.id.part_sub_category_title);
            checkedImage = itemView.findViewById(R.id.check_icon);
        }

        public void setData(String name) {
            subCategoryTitle.setText(name);
            // A reused row starts unchecked; only a tap shows the mark.
            checkedImage.setVisibility(View.GONE);
        }

        public void showCheck() {
            checkedImage.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                String query = constraint.toString();
                FilterResults filterResults = new FilterResults();
                // An empty query gives back the whole source list.
                if (query.isEmpty() || query.equals("")) {
                    filterResults.values = new ArrayList<>(filteredSubCategriesList);
                } else {
                    ArrayList<HashMap<String, Object>> filterList = new ArrayList<>();
                    for (HashMap map : filteredSubCategriesList) {
                        // Matching ignores case and looks anywhere in the name, so "lam" matches
                        // "Head Lamp".
                        if (map.get("name").toString().toLowerCase().contains(query.toLowerCase())) {
                            filterList.add(map);
                        }
                    }
                    // Matches go into a separate list, which publishResults applies on the main
                    // thread.
                    filterResults.values = filterList;
                }
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                if (results.values != null) {
                    // Filled in place, so the list passed to the constructor sees the matches too.
                    // The source list stays whole, so the next query searches all of it.
                    FilteredSubCategries.clear();
                    FilteredSubCategries.addAll((ArrayList<HashMap<String, Object>>) results.values);
                    // After any query, the adapter stays in map mode.
                    flag = 1;
                    // listSize changes only when results are present, yet isListEmpty is called
                    // either way with the latest count.
                    listSize = FilteredSubCategries.size();
                }
                fromSubCategoriesAdapterToHome.isListEmpty(listSize);
            }
        };
    }

    /**
     * The row count from the last query, or 0 before any query has run.
     */
    public int getListSize() {
        return listSize;
    }
}
