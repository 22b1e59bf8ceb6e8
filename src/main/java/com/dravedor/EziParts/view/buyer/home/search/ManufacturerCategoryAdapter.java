/*
 * Lists manufacturers as collapsible rows. Each row has a name, an icon loaded by Glide and a
 * nested list of the manufacturer's models shown through a ModelsAdapter. onBindViewHolder fills a
 * row through the holder's setData, which builds a fresh nested adapter, collapses the row and
 * passes the nested adapter, its RecyclerView and the shared id/name list to the
 * ModelsAdapterListener. After setData returns, the bind adds the row's models to that shared
 * list, so the list grows as rows are bound. Tapping the row or its arrow shows or hides the
 * nested list.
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
import com.dravedor.EziParts.model.home.lists.ModelsResult;
import com.dravedor.EziParts.model.supplier.ManufacturerResult;
import com.dravedor.EziParts.view.buyer.home.lists.ModelsAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ManufacturerCategoryAdapter extends RecyclerView.Adapter<ManufacturerCategoryAdapter.ManufacturerCategoryAdapterViewHolder> {
    private ModelsAdapter.ModelsItemClicked onItemClicked;
    private List<ManufacturerResult> categoryList;
    private List<ManufacturerResult> filteredCategoryList;
    /**
     * Overwritten on every bind, so it holds the models of whichever row was bound last, not those
     * of any fixed row; setData takes its own parameter of the same name.
     */
    private List<ModelsResult> subCategories;
    /**
     * Reassigned to a new map for each model during binding, so after a bind it refers to the map
     * built for that row's last model.
     */
    HashMap<String, Object> addedItemsNamesArgs = new HashMap<>();
    /**
     * One list is shared by every row and handed to the listener. Each bind appends one map per
     * model of the bound row that is not already in the list, and nothing in this class removes
     * entries.
     */
    private ArrayList<HashMap<String, Object>> filteredSubCategriesList = new ArrayList<>();
    private Context context;
    private ModelsAdapterListener modelsAdapterListener;

    public ManufacturerCategoryAdapter(List<ManufacturerResult> categoryList, Context context, ModelsAdapter.ModelsItemClicked listener,ModelsAdapterListener modelsAdapterListener) {
        this.onItemClicked=listener;
        this.categoryList = categoryList;
        this.context = context;
        // filteredCategoryList starts as the same list object as categoryList; binding and the
        // item count read categoryList.
        this.filteredCategoryList = categoryList;
        this.modelsAdapterListener = modelsAdapterListener;
    }

    @NonNull
    @Override
    public ManufacturerCategoryAdapterViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.search_part_item, parent, false);
        return new ManufacturerCategoryAdapterViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ManufacturerCategoryAdapterViewHolder holder, int position) {
        String partName = categoryList.get(position).getName();
        subCategories = categoryList.get(position).getModelsResults();
        String img = categoryList.get(position).getIcon();
        // setData runs before the loop below, so the listener is called before this row's models
        // are added; it holds the same list object, so it sees those additions afterwards.
        holder.setData(partName, subCategories, img);
        for (int i = 0; i < subCategories.size(); i++) {
            // A new map per model is needed: reusing one map would store the same object several
            // times and overwrite earlier entries through it.
            addedItemsNamesArgs = new HashMap<>();
            addedItemsNamesArgs.put("id", subCategories.get(i).getId());
            addedItemsNamesArgs.put("name", subCategories.get(i).getName());
            // contains compares maps by their entries, so a model already recorded with equal id
            // and name is skipped; binding a row with models 3 and 7 twice leaves two entries, not
            // four.
            if (!filteredSubCategriesList.contains(addedItemsNamesArgs)) {
                filteredSubCategriesList.add(addedItemsNamesArgs);
            }
        }
    }

    @Override
    public int getItemCount() {
        // One row per manufacturer; an empty list shows no rows.
        return categoryList.size();
    }

    public class ManufacturerCategoryAdapterViewHolder extends RecyclerView.ViewHolder {
        private TextView itemName;
        private RecyclerView subCategoryList;
        private ModelsAdapter adapter;
        private ImageView arrowIcon;
        private ImageView makeIcon;
        /**
         * Expansion state lives in the holder, not in the data, and setData resets it to collapsed
         * on every bind.
         */
        private Boolean isShown = false;

        public ManufacturerCategoryAdapterViewHolder(@NonNull View itemView) {
            super(itemView);
            itemName = itemView.findViewById(R.id.part_category_title);
            subCategoryList = itemView.findViewById(R.id.sub_category_list);
            makeIcon = itemView.findViewById(R.id.make_icon);

            arrowIcon = itemView.findViewById(R.id.arrow_image);
            // The arrow and the whole row run the same toggle: expanding shows the nested list
            // with ic_arrow_down, collapsing hides it with ic_arrow_up.
            arrowIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (isShown == true) {
                        arrowIcon.setImageResource(R.drawable.ic_arrow_up);
                        isShown = false;
                        subCategoryList.setVisibility(View.GONE);
                    } else {
                        arrowIcon.setImageResource(R.drawable.ic_arrow_down);
                        isShown = true;
                        subCategoryList.setVisibility(View.VISIBLE);
                    }
                }
            });

            // Same toggle as the arrow, so a tap anywhere on the row expands or collapses it, and
            // the two listeners share isShown.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (isShown == true) {
                        arrowIcon.setImageResource(R.drawable.ic_arrow_up);
                        isShown = false;
                        subCategoryList.setVisibility(View.GONE);
                    } else {
                        arrowIcon.setImageResource(R.drawable.ic_arrow_down);
                        isShown = true;
                        subCategoryList.setVisibility(View.VISIBLE);
                    }
                }
            });
        }

        public void setData(String categoryItem, List<ModelsResult> subCategories, String img) {
            // A new nested adapter is built on every bind, so a recycled holder never keeps the
            // models of its previous row.
            adapter = new ModelsAdapter(subCategories, context, onItemClicked, null,0,null);
            subCategoryList.setLayoutManager(new LinearLayoutManager(context));
            subCategoryList.setAdapter(adapter);
            isShown = false;
            arrowIcon.setImageResource(R.drawable.ic_arrow_up);
            subCategoryList.setVisibility(View.GONE);
            itemName.setText(categoryItem);
            // Called once per bind with this row's nested adapter and list view plus the shared
            // id/name list, so the listener can reach every bound row's nested list.
            modelsAdapterListener.getModelsAdapter(adapter,subCategoryList,filteredSubCategriesList);
            makeIcon.setVisibility(View.VISIBLE);
            // The icon view is made visible before Glide loads the icon URL into it.
            Glide.with(context).load(img).into(makeIcon);
        }
    }

}
