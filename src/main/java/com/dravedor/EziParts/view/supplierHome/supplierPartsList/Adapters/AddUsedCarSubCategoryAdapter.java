/*
 * Shows sub-category rows with check marks for picking parts, in one of two modes chosen by flag:
 * rows come from a list of PartsSubCategories models (flag 0) or from name/id maps in
 * FilteredSubCategries (any other flag). In list mode row 0 acts as select-all. With fromEdit, the
 * choice is kept as ids in selectedParts and the whole id list is reported. Otherwise each model's
 * isSelected value is flipped and single rows are reported through onItemSelected or
 * onItemRemoved. The filter matches names in filteredSubCategriesList, refills
 * FilteredSubCategries and sets flag to 1; an empty query sets it back to 0 when list exists.
 * ViewHolder is an inner class and reads and writes the adapter's list, selectedParts,
 * selectAllIDs and isSelectAll directly.
 */
package com.dravedor.EziParts.view.supplierHome.supplierPartsList.Adapters;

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
import com.dravedor.EziParts.view.buyer.home.search.FromSubCategoriesAdapterToHome;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AddUsedCarSubCategoryAdapter extends RecyclerView.Adapter<AddUsedCarSubCategoryAdapter.ViewHolder> implements Filterable {

    private final Context context ;
    private final OnItemSelected onItemSelected;
    private final OnItemRemoved onItemRemoved;
    /**
     * Ids gathered by selectAll and pruned by deSelectAll; the non-edit select-all callbacks and
     * the edit-mode deselect-all callback receive this list itself.
     */
    private final ArrayList<Integer> selectAllIDs = new ArrayList<>();
    private final OnEditItemSelected onEditItemSelected ;
    private final boolean fromEdit ;
    private final OnEditRemovedItemSelected onEditRemovedItemSelected ;
    /**
     * Model rows for flag 0. It is null when the map-based constructor is used, which is why
     * setData, showCheck and the filter test it for null.
     */
    private List<PartsSubCategories> list;
    private List<PartsSubCategories> filteredSubCategoryList;
    /**
     * Ids checked in edit mode. The list constructor copies the caller's ids into this list, so
     * adds and removes here leave the caller's list as it was; callbacks receive this list itself.
     */
    private ArrayList<Integer> selectedParts = new ArrayList<>();
    /**
     * Full source of name/id maps that the filter searches; each map needs a "name" entry, since
     * toString is called on it.
     */
    private ArrayList<HashMap<String,Object>> filteredSubCategriesList;
    /**
     * Rows shown when flag is nonzero. publishResults clears and refills this same object, so a
     * list passed to the constructor is changed in place.
     */
    private ArrayList<HashMap<String,Object>>FilteredSubCategries = new ArrayList<>();
    /**
     * 0 means rows come from list; any other value means rows come from FilteredSubCategries. It
     * is set by the constructors and by publishResults.
     */
    private int flag;
    private FromSubCategoriesAdapterToHome fromSubCategoriesAdapterToHome ;
    /**
     * Row count last passed to fromSubCategoriesAdapterToHome.isListEmpty.
     */
    private int listSize ;
    /**
     * Shared by all holders: whether every row after row 0 is selected, which decides if a tap on
     * row 0 selects or clears everything.
     */
    private boolean isSelectAll = false ;

    /**
     * Map-mode constructor: list stays null, and selectedParts keeps its own empty list because
     * the passed ids are not stored.
     */
    public AddUsedCarSubCategoryAdapter(Context context, ArrayList<HashMap<String,Object>> filteredSubCategriesList,ArrayList<HashMap<String,Object>>FilteredSubCategries, int flag
            , FromSubCategoriesAdapterToHome fromSubCategoriesAdapterToHome, OnItemSelected onItemSelected, OnItemRemoved onItemRemoved,
                                        ArrayList<Integer> selectedParts, OnEditItemSelected onEditItemSelected, boolean fromEdit,
                                        OnEditRemovedItemSelected onEditRemovedItemSelected        ) {
        this.context = context;
        this.filteredSubCategriesList = filteredSubCategriesList;
        this.flag = flag;
        this.fromSubCategoriesAdapterToHome = fromSubCategoriesAdapterToHome;
        this.FilteredSubCategries = FilteredSubCategries;
        this.onItemSelected = onItemSelected;
        this.onItemRemoved = onItemRemoved;
        this.onEditItemSelected = onEditItemSelected;
        this.fromEdit = fromEdit ;
        this.onEditRemovedItemSelected = onEditRemovedItemSelected ;
    }


    /**
     * List-mode constructor: list and filteredSubCategoryList point at the same list, and
     * FilteredSubCategries stays empty until a filter fills it.
     */
    public AddUsedCarSubCategoryAdapter(Context context, List<PartsSubCategories> list,
                                        OnItemSelected onItemSelected, ArrayList<HashMap<String,Object>> filteredSubCategriesList, int flag,
                                        OnItemRemoved onItemRemoved,ArrayList<Integer> selectedParts, OnEditItemSelected onEditItemSelected, boolean fromEdit, OnEditRemovedItemSelected onEditRemovedItemSelected) {
        this.context = context;
        this.list = list;
        this.onItemSelected = onItemSelected;
        filteredSubCategoryList = list;
        this.filteredSubCategriesList = filteredSubCategriesList;
        this.flag = flag;
        this.onItemRemoved = onItemRemoved;
        if (selectedParts != null)
            this.selectedParts.addAll(selectedParts);
        this.onEditItemSelected = onEditItemSelected ;
        this.fromEdit = fromEdit ;
        this.onEditRemovedItemSelected = onEditRemovedItemSelected ;

    }



    @NonNull
    @Override
    public AddUsedCarSubCategoryAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.search_sub_category_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
            // Map mode: a tap refreshes the mark through showCheck and reports the row's name and
            // id to onItemSelected as a selection.
            if (flag != 0) {
                // The map must hold a String under "name" and an Integer under "id"; the (int)
                // cast unboxes the value.
                final String name = (String) FilteredSubCategries.get(position).get("name");
                final int id = (int) FilteredSubCategries.get(position).get("id");
                holder.setData(name, position);

                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        holder.showCheck();
                            onItemSelected.setOnItemSelected(name,String.valueOf(id),null, false);


                    }
                });
            }else {
                final String name = list.get(position).getName();
                final int id = list.get(position).getId();
                // Read from list, which drives the rows in this mode.
                final int id1 = list.get(position).getId();

                holder.setData(name, position);
                // When at least one id is in selectedParts, its contents decide this row's mark,
                // replacing the one setData drew from isSelected; with none, setData's mark stays.
                if (selectedParts != null && selectedParts.size() > 0) {
                    if (selectedParts.contains(id1)) {
                        holder.checkedImage.setVisibility(View.VISIBLE);
                    } else {
                        holder.checkedImage.setVisibility(View.GONE);
                    }
                }

                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Row 0 is the select-all row in both branches; isSelectAll, recomputed in
                        // setData, decides whether the tap selects or clears everything.
                        if (fromEdit){
                            if (position == 0){
                                if (!isSelectAll)
                                    holder.selectAll();
                                else
                                    holder.deSelectAll();
                            }
                            else {
                                // Edit mode keeps the choice as ids: a tap toggles the id in
                                // selectedParts and sends the whole list with selectAll false.
                                if (!selectedParts.contains(id)) {
//                                select

                                    holder.checkedImage.setVisibility(View.VISIBLE);
                                    selectedParts.add(id);
                                    onEditItemSelected.setOnEditItemSelected(selectedParts,false);
                                }else {
                                    //                                unselect
                                    holder.checkedImage.setVisibility(View.GONE);
                                    // Boxing makes this remove(Object), which drops the id by
                                    // value; remove(int) would treat the id as an index.
                                    selectedParts.remove(new Integer(id));
                                    onEditRemovedItemSelected.setOnEditRemovedItemSelected(selectedParts,false);

                                }
                            }


                        }else {
                            if (position == 0){
//                        select all
                                if (!isSelectAll)
                                    holder.selectAll();
                                else
                                    holder.deSelectAll();
                            }
                            else {
                                // Without fromEdit the choice lives on the model: isSelected 0
                                // means unchecked, and a tap flips it and reports only this row.
                                if (list.get(position).getIsSelected() == 0) {
//                                select

                                    holder.checkedImage.setVisibility(View.VISIBLE);
                                    list.get(position).setIsSelected(1);
                                    onItemSelected.setOnItemSelected(name, String.valueOf(id), null, false);

                                }
//                            unselect
                                else {

                                    holder.checkedImage.setVisibility(View.GONE);
                                    list.get(position).setIsSelected(0);
                                    onItemRemoved.setOnItemRemoved(name, String.valueOf(id), null,false);
                                }

                            }
                        }


                    }
                });


            }

    }

    @Override
    public int getItemCount() {
        // After a non-empty filter sets flag to 1, the count follows the filtered maps instead of
        // list, until an empty one sets it back to 0.
        return (flag == 0)  ? list.size() : FilteredSubCategries.size();
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                String charSequenceValue = charSequence.toString();
                FilterResults filterResults = new FilterResults();
                // An empty query goes back to the full rows: this adapter's own list, or the whole
                // source when it has none.
                if (charSequenceValue.isEmpty() || charSequenceValue.equals("")) {
                    // With list non-null, values stay null, which publishResults takes as the
                    // signal to go back to flag 0.
                    if (list == null)
                        filterResults.values = new ArrayList<>(filteredSubCategriesList);
                } else {
                    // Matches go into a separate list, which publishResults applies on the main
                    // thread.
                    ArrayList<HashMap<String, Object>>listFiltered = new ArrayList<>();
                    for (HashMap<String,Object>temp : filteredSubCategriesList) {
                        // Case-insensitive substring match: the query "bra" keeps "Brake Pad" and
                        // "Cobra Mount" but not "Mirror".
                        if (temp.get("name").toString().toLowerCase().contains(charSequenceValue.toLowerCase())){
                            listFiltered.add(temp);
                        }
                    }

                    filterResults.values = listFiltered;
                }

                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // Non-null values are map rows to show; for example, two matches give flag 1 and
                // listSize 2. Null values come only from an empty query in list mode.
                if (filterResults.values != null) {
                    FilteredSubCategries.clear();
                    FilteredSubCategries.addAll((ArrayList<HashMap<String,Object>>) filterResults.values);
                    flag = 1;
                    listSize = FilteredSubCategries.size();
                } else if (list != null) {
                    flag = 0;
                    listSize = list.size();
                }

                // This callback is called on the main thread.
                if (fromSubCategoriesAdapterToHome != null)
                    fromSubCategoriesAdapterToHome.isListEmpty(listSize);
            }
        };
    }

    /**
     * Stays 0 until a query has been filtered.
     */
    public int getListSize() {
        return listSize;
    }

    /**
     * Non-edit callbacks: a single row sends its name and id with null ids and false; select-all
     * and deselect-all send a null name and id with selectAllIDs and true.
     */
    public interface OnItemSelected{
        void setOnItemSelected(String title , String id , ArrayList<Integer>selectAllIDs , Boolean selectAll);
    }

    public interface OnItemRemoved{
        void setOnItemRemoved(String title, String id , ArrayList<Integer>selectAllIDs , Boolean selectAll);
    }
    /**
     * Edit callbacks get a whole id list and whether it came from select-all or deselect-all.
     */
    public interface OnEditItemSelected{
        void setOnEditItemSelected(ArrayList<Integer> list , Boolean selectAll);
    }
    public interface OnEditRemovedItemSelected{
        void setOnEditRemovedItemSelected(ArrayList<Integer> list , Boolean selectAll);
    }
    /**
     * Inner class, so each holder reads and changes the adapter's list, selectedParts,
     * selectAllIDs and isSelectAll.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private final ImageView checkedImage ;
        private final TextView subCategoryTitle ;
        /**
         * Adapter position captured at bind time; showCheck reads the model at this index.
         */
        private int position ;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            subCategoryTitle = itemView.findViewById(R.id.part_sub_category_title);
            checkedImage = itemView.findViewById(R.id.check_icon);

        }

        public void setData(String categoryTitle , int position){
            this.position = position ;
            subCategoryTitle.setText(categoryTitle);
            // Recomputes isSelectAll and row 0's value from rows 1 onward. For rows [all, A=1,
            // B=0], i=1 sets true, then i=2 finds B unselected, sets false and unchecks row 0.
            // With one row or fewer the loop does not run, and isSelectAll keeps its value.
            for(int i = 1 ; list != null && i< list.size(); i++) {
                if (list.get(i).getIsSelected() != 1) {
                    isSelectAll = false;
                    list.get(0).setIsSelected(0);
                    break;
                } else{
                    isSelectAll = true ;
                    list.get(0).setIsSelected(1);
                }
            }
            showCheck();
        }
        /**
         * Adds every id, including row 0's. selectedParts gets each id once; ids can repeat in
         * selectAllIDs.
         */
        public void selectAll(){
            // Starts at 0 so the select-all row is flagged too, which lets setData and showCheck
            // draw its mark.
            for (int j = 0; j < list.size(); j++) {
                list.get(j).setIsSelected(1);
                if (!selectedParts.contains(list.get(j).getId()))
                    selectedParts.add(list.get(j).getId());
                selectAllIDs.add(list.get(j).getId());
            }
            isSelectAll = true ;
            // Rebinds every row so all marks refresh; this holder's mark is also set directly.
            notifyDataSetChanged();
            checkedImage.setVisibility(View.VISIBLE);

            // Edit mode reports the deduplicated selectedParts; otherwise onItemSelected gets
            // selectAllIDs with a null name and id.
            if (fromEdit)
                onEditItemSelected.setOnEditItemSelected(selectedParts , true);
            else
                onItemSelected.setOnItemSelected(null,null,selectAllIDs , true);
        }

        public void deSelectAll(){
            for (int j = 0; j < list.size(); j++) {
                list.get(j).setIsSelected(0);
                // The boxed remove deletes one matching value per call, so an id added by two
                // select-alls leaves one copy behind.
                selectAllIDs.remove(new Integer(list.get(j).getId()));
                if (selectedParts.contains(list.get(j).getId()))
                    selectedParts.remove(Integer.valueOf(list.get(j).getId()));

            }
            isSelectAll = false ;
            notifyDataSetChanged();
            // Both branches send selectAllIDs as it stands after the removals, with true.
            if (fromEdit)
                onEditRemovedItemSelected.setOnEditRemovedItemSelected(selectAllIDs , true);
            else
                onItemRemoved.setOnItemRemoved(null,null, selectAllIDs , true);
        }

        public void showCheck(){
            // Reads the model value at the stored position; with list null the mark is always
            // hidden.
            if (list != null && list.get(position).getIsSelected() == 1)
                checkedImage.setVisibility(View.VISIBLE);
            else
                checkedImage.setVisibility(View.GONE);
        }
    }
}
