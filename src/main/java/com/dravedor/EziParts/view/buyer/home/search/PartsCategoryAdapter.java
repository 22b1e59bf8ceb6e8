/*
 * Lists part categories as collapsible rows. Each row has a name, an icon loaded by Glide and a
 * nested list of the category's subcategories shown through a PartsSubCategoryAdapter.
 * onBindViewHolder fills a row through the holder's setData, which builds a fresh nested adapter
 * around the shared id/name list, collapses the row and passes the nested adapter, its
 * RecyclerView and that list to the SubCategoryAdapterListener. The bind then adds the row's
 * subcategories to the shared list, so they become visible through the nested adapters and the
 * listener that already hold it.
 */
package com.dravedor.EziParts.view.buyer.home.search;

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

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class PartsCategoryAdapter extends RecyclerView.Adapter<PartsCategoryAdapter.ViewHolder> {
    private PartsSubCategoryAdapter.OnItemSelected onItemSelected;
    private List<PartsResults> categoryList;
    private List<PartsResults> filteredCategoryList;
    /**
     * Overwritten on every bind, so it holds the subcategories of the row bound last; setData
     * takes its own parameter of the same name.
     */
    private List<PartsSubCategories> subCategories;
    /**
     * Reassigned to a new map for each subcategory during binding, so it ends up referring to the
     * last one built.
     */
    HashMap<String, Object> addedItemsNamesArgs = new HashMap<>();
    /**
     * One list is shared by every row, by every nested adapter and by the listener. Each bind
     * appends one id/name map per subcategory of the bound row that is not already in the list,
     * and nothing in this class removes entries.
     */
    private ArrayList<HashMap<String, Object>> filteredSubCategriesList = new ArrayList<>();
    private Context context;
    private SubCategoryAdapterListener subCategoryAdapterListener;

    public PartsCategoryAdapter(List<PartsResults> categoryList, Context context, PartsSubCategoryAdapter.OnItemSelected listener,SubCategoryAdapterListener subCategoryAdapterListener) {
        this.onItemSelected=listener;
        this.categoryList = categoryList;
        this.context = context;
        // filteredCategoryList starts as the same list object as categoryList; binding and the
        // item count read categoryList.
        this.filteredCategoryList = categoryList;
        this.subCategoryAdapterListener = subCategoryAdapterListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.search_part_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
        String partName = categoryList.get(position).getName();
        subCategories = categoryList.get(position).getList();
        // setData runs before the loop below, so the nested adapter and the listener receive the
        // shared list before this row's subcategories are added to it.
        holder.setData(partName, categoryList.get(position).getIcon(), subCategories);
        for (int i = 0; i < subCategories.size(); i++) {
            // A new map per subcategory is needed: reusing one map would store the same object
            // several times and overwrite earlier entries through it.
            addedItemsNamesArgs = new HashMap<>();
            addedItemsNamesArgs.put("id", subCategories.get(i).getId());
            addedItemsNamesArgs.put("name", subCategories.get(i).getName());
            // contains compares maps by their entries, so a subcategory already recorded with
            // equal id and name is skipped; binding a row with subcategories 4 and 9 twice leaves
            // two entries, not four.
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
        private TextView itemName;
        private RecyclerView subCategoryList;
        private PartsSubCategoryAdapter adapter;
        private ImageView arrowIcon;
        private ImageView partIcon;
        /**
         * Expansion state lives in the holder and setData resets it to collapsed, so a recycled
         * holder does not keep its previous row's state.
         */
        private Boolean isShown = false;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            itemName = itemView.findViewById(R.id.part_category_title);
            subCategoryList = itemView.findViewById(R.id.sub_category_list);

            arrowIcon = itemView.findViewById(R.id.arrow_image);
            partIcon = itemView.findViewById(R.id.make_icon);

            // The arrow and the whole row run the same toggle: expanding shows the nested list
            // with ic_arrow_up_makes, collapsing hides it with ic_arrow_down.
            arrowIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (isShown == true) {
                        isShown = false;
                        arrowIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_arrow_down));
                        subCategoryList.setVisibility(View.GONE);
                    } else {
                        isShown = true;
                        arrowIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_arrow_up_makes));
                        subCategoryList.setVisibility(View.VISIBLE);
                    }
                }
            });

            // Same toggle as the arrow, sharing isShown, so a tap anywhere on the row expands or
            // collapses it.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (isShown == true) {
                        isShown = false;
                        arrowIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_arrow_down));
                        subCategoryList.setVisibility(View.GONE);
                    } else {
                        arrowIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_arrow_up_makes));
                        isShown = true;
                        subCategoryList.setVisibility(View.VISIBLE);
                    }
                }
            });
        }

        public void setData(String categoryItem, String img, List<PartsSubCategories> subCategories) {
            // A new nested adapter is built on every bind, so a recycled holder never keeps its
            // previous row's subcategories; it is given the same shared list as every other row.
            adapter = new PartsSubCategoryAdapter(context, subCategories, onItemSelected, filteredSubCategriesList,0);
            isShown = false;
            // The collapsed arrow image is set together with the hidden list, so the arrow matches
            // the state that isShown was just reset to.
            arrowIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_arrow_down));
            subCategoryList.setVisibility(View.GONE);
            subCategoryList.setLayoutManager(new LinearLayoutManager(context));
            subCategoryList.setAdapter(adapter);
            itemName.setText(categoryItem);
            Glide.with(context).load(img).into(partIcon);
            // Called once per bind with this row's nested adapter and list view plus the shared
            // list, so the listener can reach every bound row's nested list.
            subCategoryAdapterListener.getAdapter(adapter,subCategoryList,filteredSubCategriesList);
        }
    }

}
