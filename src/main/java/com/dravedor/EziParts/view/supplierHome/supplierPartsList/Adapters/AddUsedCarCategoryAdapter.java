/*
 * Builds an expandable list of part categories, each row showing a name, an icon and a nested
 * RecyclerView of its subcategories backed by an AddUsedCarSubCategoryAdapter. On each bind the
 * row gets a new sub-adapter over a select-all entry plus that category's subcategories. The same
 * callbacks, selected part ids and edit flag are handed down to every sub-adapter unchanged. One
 * list of id/name maps, filled as rows are bound, is shared by every sub-adapter and reported to
 * the AddUsedCarSubCategoryListener with each new adapter and its RecyclerView. Rows start
 * collapsed and toggle open or shut on a tap of the arrow or the row.
 */
package com.dravedor.EziParts.view.supplierHome.supplierPartsList.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.dravedor.EziParts.R;
import com.dravedor.EziParts.model.home.parts.PartsResults;
import com.dravedor.EziParts.model.home.parts.PartsSubCategories;
import com.dravedor.EziParts.view.supplierHome.supplierPartsList.AddUsedCarSubCategoryListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AddUsedCarCategoryAdapter extends RecyclerView.Adapter<AddUsedCarCategoryAdapter.ViewHolder> {
    private final Context context;
    private final List<PartsResults> categoryList;
    /**
     * Assigned the same list object as categoryList.
     */
    private final List<PartsResults> filteredCategoryList;
    private final AddUsedCarSubCategoryListener addUsedCarSubCategoryListener;
    /**
     * Only ever appended to in this class. Every sub-adapter and the listener receive this same
     * list object.
     */
    private final ArrayList<HashMap<String, Object>> filteredSubCategriesList = new ArrayList<>();
    /**
     * Rebuilt for each subcategory in onBindViewHolder, so the field keeps only the last map
     * built.
     */
    HashMap<String, Object> addedItemsNamesArgs = new HashMap<>();
    /**
     * Selected part ids, passed through unchanged to every sub-adapter.
     */
    private final ArrayList<Integer> selectedParts;
    /**
     * Overwritten on each bind, so it holds the subcategories of the last row bound, not of any
     * particular holder.
     */
    private List<PartsSubCategories> subCategories;
    private final AddUsedCarSubCategoryAdapter.OnItemSelected onItemSelected;
    private final AddUsedCarSubCategoryAdapter.OnItemRemoved onItemRemoved;
    private final AddUsedCarSubCategoryAdapter.OnEditItemSelected onEditItemSelected;

    private final AddUsedCarSubCategoryAdapter.OnEditRemovedItemSelected onEditRemovedItemSelected;
    /**
     * Edit mode flag, forwarded to each sub-adapter.
     */
    boolean fromEdit;


    public AddUsedCarCategoryAdapter(List<PartsResults> categoryList,
                                     Context context,
                                     AddUsedCarSubCategoryAdapter.OnItemSelected onItemSelected,
                                     AddUsedCarSubCategoryListener addUsedCarSubCategoryListener,
                                     AddUsedCarSubCategoryAdapter.OnItemRemoved onItemRemoved,
                                     ArrayList<Integer> selectedParts,
                                     AddUsedCarSubCategoryAdapter.OnEditItemSelected onEditItemSelected,
                                     boolean fromEdit,
                                     AddUsedCarSubCategoryAdapter.OnEditRemovedItemSelected onEditRemovedItemSelected) {
        this.onItemSelected = onItemSelected;
        this.categoryList = categoryList;
        this.context = context;
        this.filteredCategoryList = categoryList;
        this.addUsedCarSubCategoryListener = addUsedCarSubCategoryListener;
        this.onItemRemoved = onItemRemoved;
        this.selectedParts = selectedParts;
        this.onEditItemSelected = onEditItemSelected;
        this.fromEdit = fromEdit;
        this.onEditRemovedItemSelected = onEditRemovedItemSelected;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.search_part_item, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        String title = categoryList.get(position).getName();
        subCategories = categoryList.get(position).getList();
        // setData runs before the loop below. On a row's first bind, the listener call inside
        // setData therefore sees the shared list before this row's entries are added.
        holder.setData(title, categoryList.get(position).getIcon(), subCategories);
        // Each bind appends one map per subcategory not already present, with keys "id" and
        // "name", to the list shared with every sub-adapter.
        for (int x = 0; x < subCategories.size(); x++) {
            addedItemsNamesArgs = new HashMap<>();
            addedItemsNamesArgs.put("id", subCategories.get(x).getId());
            addedItemsNamesArgs.put("name", subCategories.get(x).getName());
            // contains compares maps by content, so an entry with equal id and name is skipped.
            // Binding the same category again after scrolling away and back adds nothing.
            if (!filteredSubCategriesList.contains(addedItemsNamesArgs)) {
                filteredSubCategriesList.add(addedItemsNamesArgs);
            }
        }
    }

    @Override
    public int getItemCount() {
        return categoryList.size();
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        private final TextView itemName;
        private final ImageView arrowIcon;
        private final RecyclerView subCategoryList;
        private AddUsedCarSubCategoryAdapter adapter;
        private final ImageView partIcon;
        /**
         * Expanded state of this holder; setData resets it to false so a recycled holder starts
         * collapsed.
         */
        private Boolean isShown = false;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            itemName = itemView.findViewById(R.id.part_category_title);
            subCategoryList = itemView.findViewById(R.id.sub_category_list);
            arrowIcon = itemView.findViewById(R.id.arrow_image);
            partIcon = itemView.findViewById(R.id.make_icon);
            // The arrow and the whole row run the same toggle. Collapsing swaps in the down arrow
            // and hides the sublist; expanding swaps in the up arrow and shows it.
            arrowIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (isShown) {
                        isShown = false;
                        Glide.with(context).load(context.getResources().getDrawable(R.drawable.ic_arrow_down)).into(arrowIcon);
                        subCategoryList.setVisibility(View.GONE);
                    } else {
                        isShown = true;
                        Glide.with(context).load(context.getResources().getDrawable(R.drawable.ic_arrow_up_makes)).into(arrowIcon);
                        subCategoryList.setVisibility(View.VISIBLE);
                    }
                }
            });

            // Same toggle as the arrow's listener; the flag is flipped after the icon load here,
            // but the end state is identical.
            itemView.setOnClickListener(v -> {
                if (isShown) {
                    isShown = false;
                    Glide.with(context).load(context.getResources().getDrawable(R.drawable.ic_arrow_down)).into(arrowIcon);
                    subCategoryList.setVisibility(View.GONE);
                } else {

                    Glide.with(context).load(context.getResources().getDrawable(R.drawable.ic_arrow_up_makes)).into(arrowIcon);
                    isShown = true;
                    subCategoryList.setVisibility(View.VISIBLE);

                }
            });

        }

        public void setData(String title, String iconUrl, List<PartsSubCategories> subCategories) {

            String all_item = context.getResources().getString(R.string.select_all);
            // The sublist gets a placeholder entry at index 0 whose only set field is the
            // localized select-all name, followed by the category's subcategories. Three
            // subcategories therefore give four rows.
            ArrayList<PartsSubCategories> subCat = new ArrayList<>();
            PartsSubCategories allCat = new PartsSubCategories();
            allCat.setName(all_item);
            subCat.add(allCat);
            subCat.addAll(subCategories);

            isShown = false;
            Glide.with(context).load(context.getResources().getDrawable(R.drawable.ic_arrow_down)).into(arrowIcon);
            subCategoryList.setVisibility(View.GONE);

            // A new sub-adapter is created on every bind, even for a recycled holder, replacing
            // the one previously set on this RecyclerView.
            adapter = new AddUsedCarSubCategoryAdapter(context, subCat, onItemSelected, filteredSubCategriesList, 0, onItemRemoved, selectedParts, onEditItemSelected, fromEdit, onEditRemovedItemSelected);
            subCategoryList.setLayoutManager(new LinearLayoutManager(context));
            subCategoryList.setAdapter(adapter);
            itemName.setText(title);
            Glide.with(context).load(iconUrl).into(partIcon);
            // Called on every bind, so the listener's latest call carries the most recently bound
            // row's adapter and list view.
            addUsedCarSubCategoryListener.getAdapter(adapter, subCategoryList, filteredSubCategriesList);
        }


    }


}
