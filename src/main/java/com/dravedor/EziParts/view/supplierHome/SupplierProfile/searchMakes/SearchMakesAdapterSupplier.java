/*
 * Shows a searchable list of manufacturers, each row expanding into a nested
 * SearchModelsAdapterSupplier list of that make's models headed by a select-all entry. The adapter
 * is also the callback for those nested lists. Selection maps coming back are merged into
 * oldSelectedData, copied onto the most recently bound make and passed on to the outer
 * OnCheckItemClicked. When flag is 5 it also keeps selectedMakes, a flat list of chosen model ids
 * shared with the nested lists, and broadcasts it locally after each model click. getFilter
 * narrows filteredManufacturerResults by a case-insensitive name match, while manufacturerResults
 * keeps the full list.
 */
package com.dravedor.EziParts.view.supplierHome.SupplierProfile.searchMakes;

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
import com.dravedor.EziParts.view.supplier.OnCheckItemClicked;
import com.dravedor.EziParts.viewModel.SupplierViewModel;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SearchMakesAdapterSupplier extends RecyclerView.Adapter<SearchMakesAdapterSupplier.ViewHolder>
        implements OnCheckItemClicked, Filterable, SearchModelsAdapterSupplier.OnModelsClicked {
    private final Context context;
    private final List<ManufacturerResult> manufacturerResults;
    /**
     * The list actually shown and counted. It starts as the same list object as
     * manufacturerResults and is replaced by each filter result.
     */
    private List<ManufacturerResult> filteredManufacturerResults;
    private final OnCheckItemClicked onCheckItemClicked;
    /**
     * Only the second constructor sets selectedMakes and flag; with the other constructors flag
     * stays 0, so setData builds nested lists without the shared id list.
     */
    private ArrayList<Integer> selectedMakes;
    private int flag;
    /**
     * The make passed to the most recent setData call; the selection callbacks below write their
     * merged map into this make.
     */
    private ManufacturerResult manufacturerResult;
    /**
     * Selections keyed by make name, each value a list of model ids. Only the first constructor
     * supplies one; otherwise it starts null and is adopted from the first callback that delivers
     * a map.
     */
    private HashMap<String, List<Integer>> oldSelectedData;
    ViewHolder holder;
    /**
     * Match count from the last non-empty search; an empty query leaves the previous count in
     * place.
     */
    private int listSize;
    private List<Integer> ids;
    private SupplierViewModel supplierViewModel;


    /**
     * Used when earlier selections must be restored by make name.
     */
    public SearchMakesAdapterSupplier(Context context, List<ManufacturerResult> manufacturerResults, OnCheckItemClicked onCheckItemClicked, HashMap<String, List<Integer>> oldSelectedData) {
        this.context = context;
        this.manufacturerResults = manufacturerResults;
        this.onCheckItemClicked = onCheckItemClicked;
        this.oldSelectedData = oldSelectedData;
        this.filteredManufacturerResults = manufacturerResults;
        // Stable ids come from getItemId, which returns the position.
        setHasStableIds(true);

    }

    /**
     * Flag-5 mode: selectedMakes is handed by reference to every nested list built in setData, so
     * their changes are seen here.
     */
    public SearchMakesAdapterSupplier(Context context, List<ManufacturerResult> manufacturerResults, OnCheckItemClicked onCheckItemClicked, ArrayList<Integer> selectedMakes, int flag) {
        this.context = context;
        this.manufacturerResults = manufacturerResults;
        this.onCheckItemClicked = onCheckItemClicked;
        this.selectedMakes = selectedMakes;
        this.filteredManufacturerResults = manufacturerResults;
        this.flag = flag;
        setHasStableIds(true);
    }

    public SearchMakesAdapterSupplier(Context context, List<ManufacturerResult> manufacturerResults, OnCheckItemClicked onCheckItemClicked) {
        this.context = context;
        this.manufacturerResults = manufacturerResults;
        this.onCheckItemClicked = onCheckItemClicked;
        this.filteredManufacturerResults = manufacturerResults;
        setHasStableIds(true);
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.search_part_item, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Reads from the filtered list, so position refers to the current search result, not to
        // manufacturerResults.
        ManufacturerResult manufacturerResult = filteredManufacturerResults.get(position);

        if (oldSelectedData != null) {

            for (String key : oldSelectedData.keySet()) {

                // A make whose name appears as a key receives the whole map, not just its own
                // entry; the nested adapter later picks out its own entry by make name.
                if (manufacturerResult.getName().equals(key)) {
                    manufacturerResult.setSelectedItems(oldSelectedData);
                }

            }
        }
        this.holder = holder;

        holder.setData(manufacturerResult, position);

    }


    @Override
    public int getItemCount() {
        return filteredManufacturerResults.size();

    }

    @Override
    public Filter getFilter() {

        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {

                String searchString = charSequence.toString();
                List<ManufacturerResult> results;
                // An empty query restores the full list without copying it.
                if (searchString.isEmpty() || searchString.equals("")) {

                    results = manufacturerResults;

                } else {

                    ArrayList<ManufacturerResult> manufacturerResultArrayList = new ArrayList<>();

                    for (ManufacturerResult manufacturerResult : manufacturerResults) {

                        // Case-insensitive substring match, so "yo" matches "Toyota".
                        if (manufacturerResult.getName().toLowerCase().contains(searchString.toLowerCase())) {
                            manufacturerResultArrayList.add(manufacturerResult);
                        }

                    }
                    results = manufacturerResultArrayList;
                    listSize = results.size();
                }

                FilterResults filterResults = new FilterResults();
                filterResults.values = results;

                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // Runs on the main thread after performFiltering; the whole list is rebound
                // because rows can move or disappear.
                filteredManufacturerResults = (ArrayList<ManufacturerResult>) filterResults.values;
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

    /**
     * putAll overwrites entries with the same make name, so a make's newest id list replaces its
     * older one while other makes keep theirs. The merged map is forwarded, so the outer listener
     * sees every make's selection, not only the clicked one.
     */
    @Override
    public void onItemClicked(HashMap<String, List<Integer>> selectedItems) {

        if (oldSelectedData != null) {
            oldSelectedData.putAll(selectedItems);
        } else
            oldSelectedData = selectedItems;

        manufacturerResult.setSelectedItems(oldSelectedData);

        onCheckItemClicked.onItemClicked(oldSelectedData);
    }

    @Override
    public void onItemClickedModels(int modeId, List<Integer> selectedModels, List<ModelsResult> allSelectedModels, int isSelectAll, int position) {
        // An id of 0 marks the select-all entry (setData skips id 0 for the same reason).
        // isSelectAll is the nested list's state before the click, so 0 means this click selects
        // every model and 1 means it clears them.
        if (modeId == 0) {
            if (isSelectAll == 0) {
                // index 0 is the "select all" entry, so it is skipped
                int x = 0;
                for (ModelsResult modelsResult :
                        allSelectedModels) {
                    // contains keeps each id once: with selectedMakes [4] and models [select all,
                    // 4, 7], the result is [4, 7].
                    if (!(selectedMakes.contains(modelsResult.getId())) && x != 0)
                        selectedMakes.add(modelsResult.getId());
                    x++;
                }
            } else {
                for (ModelsResult modelsResult :
                        allSelectedModels) {
                    // From a nested list built in flag-5 mode, selectedModels is the very list
                    // object passed in as selectedMakes, so idx is a position in selectedMakes and
                    // remove(int) drops that position.
                    int idx = selectedModels.indexOf(modelsResult.getId());
                    if (idx != -1)
                        selectedMakes.remove(idx);
                }
            }
        } else {
            if (selectedMakes.contains(modeId)) {
                // Boxing to Integer makes remove use the Object overload and drop the value;
                // passing the int would remove by index instead.
                selectedMakes.remove(new Integer(modeId));
            } else {
                selectedMakes.add(modeId);
            }
        }
        manufacturerResult.setSelectedItems(oldSelectedData);
        // position is the row index reported by the nested list.
        notifyItemChanged(position);
        // Local receivers for the "selectedModels" action get the full id list and the nested
        // list. The cast selects putExtra's Serializable overload, since List itself is not
        // Serializable.
        Intent intent = new Intent("selectedModels");
        intent.putExtra("selectedModels", selectedMakes);
        intent.putExtra("allSelectedModels", (Serializable) allSelectedModels);
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }




    /**
     * Merges the caller's map and then drops the removed make's key, so the forwarded map no
     * longer lists that make. With no earlier map, the caller's map is adopted as it is.
     */
    @Override
    public void onRemoveItem(String key, HashMap<String, List<Integer>> selectedItems) {
       if (oldSelectedData != null) {
            oldSelectedData.putAll(selectedItems);
            oldSelectedData.remove(key);
        }else
            oldSelectedData = selectedItems;

        manufacturerResult.setSelectedItems(oldSelectedData);
        onCheckItemClicked.onRemoveItem(key, oldSelectedData);
    }

    @Override
    public void onModelsClicked(int modeId, ArrayList<Integer> strings) {

    }

    /**
     * Holds one make row together with its own expanded state and nested adapter.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private SearchModelsAdapterSupplier adapter;
        Boolean isSelectAll;

        /**
         * true while the nested list is collapsed. It lives in the holder, so it persists as long
         * as RecyclerView reuses this holder for the same position.
         */
        private Boolean isDown = true;
        private final TextView itemName;
        private final RecyclerView subCategoryList;
        private final ImageView arrowIcon;
        private final ImageView icon;


        public ViewHolder(View itemView) {
            super(itemView);
            itemName = itemView.findViewById(R.id.part_category_title);
            // Starts true and is cleared only by the flag-5 check in setData.
            isSelectAll = (true);

            subCategoryList = itemView.findViewById(R.id.sub_category_list);
            arrowIcon = itemView.findViewById(R.id.arrow_image);
            icon = itemView.findViewById(R.id.make_icon);


            // The arrow and the whole row run the same toggle, so either keeps isDown, the icon
            // and the nested list visibility in step.
            arrowIcon.setOnClickListener(new View.OnClickListener() {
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


        public void setData(ManufacturerResult manufacturerResult, int position) {

            // Publishes this make to the outer adapter, so callbacks from the nested list below
            // update it.
            SearchMakesAdapterSupplier.this.manufacturerResult = manufacturerResult;
            HashMap<String, List<Integer>> map;
            // An empty map means the nested list finds no ids for this make and shows none as
            // chosen by the map.
            if (manufacturerResult.getSelectedItems() == null) {

                map = new HashMap<>();

            } else {
                map = manufacturerResult.getSelectedItems();
            }


            // A make with no models skips all of this and shows no nested list.
            if (manufacturerResult.getModelsResults().size() > 0) {
                // Builds a new list on each bind: a synthetic entry named from select_all at index
                // 0, then the make's models, so 3 models give a nested list of 4.
                String selectAll = context.getResources().getString(R.string.select_all);
                ArrayList<ModelsResult> allModel = new ArrayList<>();
                ModelsResult model = new ModelsResult();
                model.setName(selectAll);
                allModel.add(model);
                allModel.addAll(manufacturerResult.getModelsResults());

                if (flag == 5) {
                    for (ModelsResult modelsResult :
                            allModel) {
                        // The first model whose id is missing from selectedMakes clears
                        // isSelectAll and ends the scan.
                        if (modelsResult.getId() != 0) {

                            if (!(selectedMakes.contains(modelsResult.getId()))) {

                                isSelectAll = false;
                                break;
                            }
                        }
                    }
                    subCategoryList.setLayoutManager(new LinearLayoutManager(context));
                    // Casting context requires the host to be SearchMakesActivitySupplier in this
                    // mode. When its view model already holds a list, that list replaces allModel
                    // and entries whose ids are in selectedMakes are marked selected, so checks
                    // survive rebinds.
                    if (((SearchMakesActivitySupplier) context).getViewModel().getSelectedList() != null) {
                        supplierViewModel = ((SearchMakesActivitySupplier) context).getViewModel();
                        allModel = supplierViewModel.getSelectedList();
                        int x = 0;
                        for (x = 0; x < supplierViewModel.getSelectedList().size(); x++) {
                            if (selectedMakes.contains(supplierViewModel.getSelectedList().get(x).getId())) {
                                allModel.get(x).setIsSelected(1);

                            }
                        }
                        supplierViewModel.setSelectedList(allModel);
                        ((SearchMakesActivitySupplier) context).setViewModel(supplierViewModel);
                    }
                    // Passes selectedMakes by reference and registers this adapter as both the
                    // check callback and the models callback.
                    adapter = new SearchModelsAdapterSupplier(context, allModel, selectedMakes, map, SearchMakesAdapterSupplier.this, manufacturerResult.getName(), SearchMakesAdapterSupplier.this);
                    subCategoryList.setAdapter(adapter);


                } else {
                    subCategoryList.setLayoutManager(new LinearLayoutManager(context));
                    // Without flag 5 the nested list gets no shared id list; its checks come from
                    // the map and each entry's own flag.
                    adapter = new SearchModelsAdapterSupplier(context, allModel, map, SearchMakesAdapterSupplier.this, manufacturerResult.getName());
                    subCategoryList.setAdapter(adapter);
                }
                if (subCategoryList.getAdapter() == null) {
                    subCategoryList.setAdapter(adapter);
                }


            } else {
                // Clears any nested list a recycled holder still shows from an earlier bind.
                subCategoryList.setAdapter(null);
            }
            itemName.setText(manufacturerResult.getName());
            // Glide loads the icon asynchronously into the view.
            Glide.with(context).load(manufacturerResult.getIcon()).into(icon);
        }

        /**
         * Redraws the nested list after its backing entries change.
         */
        public void notifyData() {

            adapter.notifyDataSetChanged();
        }
    }


    @Override
    public long getItemId(int position) {
        // Ids equal positions, so after filtering the same id can belong to a different make.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // A distinct view type per position makes RecyclerView reuse a holder only for that same
        // position, so each row's expanded state stays with its position.
        return position;
    }

    public List<Integer> getIds() {
        return ids;
    }

    public void setIds(List<Integer> ids) {
        this.ids = ids;
    }


}
