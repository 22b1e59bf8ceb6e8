/*
 * Lists one make's models under a select-all row at index 0 and shows a check for each entry whose
 * isSelected flag is 1. A click first reports the model id, the shared id list, the whole list and
 * the current select-all state to onCheckItemClicked. It then flips the flags locally: row 0 sets
 * or clears every entry, and any other row toggles itself. Each bind recomputes isSelectAll and
 * row 0's flag from rows 1 onward, so the select-all check follows the models below it.
 */
package com.dravedor.EziParts.view.supplierHome.SupplierProfile.searchMakes;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Typeface;
import android.os.Build;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dravedor.EziParts.R;
import com.dravedor.EziParts.model.home.lists.ModelsResult;
import com.dravedor.EziParts.view.supplier.OnCheckItemClicked;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SearchModelsAdapterSupplier extends RecyclerView.Adapter<SearchModelsAdapterSupplier.ViewHolder> {


    private final Context context;
    private final List<ModelsResult> list;
    private final OnCheckItemClicked onCheckItemClicked;
    private final String makeName;
    private List<Integer> modelIds;
    private HashMap<String, List<Integer>> selectedItems;
    private ArrayList<ModelsResult> selectedModel = new ArrayList<>();
    /**
     * Shared by every row; it becomes true only when every entry from index 1 on is selected, as
     * worked out in ViewHolder.setData.
     */
    private boolean isSelectAll = false;
    /**
     * Only the seven-argument constructor sets this; with the other constructor it stays null and
     * clicks report null.
     */
    private ArrayList<Integer> selectedModels;
    OnModelsClicked onModelsClicked;

    public SearchModelsAdapterSupplier(Context context, List<ModelsResult> list, ArrayList<Integer> selectedModels, HashMap<String, List<Integer>> selectedItems, OnCheckItemClicked onCheckItemClicked, String makeName, OnModelsClicked onModelsClicked) {
        this.context = context;
        this.list = list;
        this.selectedModels = selectedModels;
        this.selectedItems = selectedItems;
        this.onCheckItemClicked = onCheckItemClicked;
        this.makeName = makeName;
        modelIds = new ArrayList<>();
        this.onModelsClicked = onModelsClicked;
    }

    public SearchModelsAdapterSupplier(Context context, List<ModelsResult> list, HashMap<String, List<Integer>> selectedItems, OnCheckItemClicked onCheckItemClicked, String makeName) {
        this.context = context;
        this.list = list;
        this.selectedItems = selectedItems;
        this.onCheckItemClicked = onCheckItemClicked;
        this.makeName = makeName;
        modelIds = new ArrayList<>();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.search_sub_category_item, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {


        ModelsResult model = list.get(position);
        int id = model.getId();
        // Looks up this make's chosen ids by name; a make missing from the map shows every row as
        // not chosen.
        List<Integer> selectedIds = selectedItems.get(makeName);
        if (selectedIds != null) {

            holder.setData(model, selectedIds.contains(id), position);
        } else {

            holder.setData(model, false, position);
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The state reported is the one before this click, so the receiver reads 0 as "now
                // select all" and 1 as "now clear all".
                if (isSelectAll) {
                    onCheckItemClicked.onItemClickedModels(id, selectedModels, list, 1, position);
                } else {
                    onCheckItemClicked.onItemClickedModels(id, selectedModels, list, 0, position);
                }
                // position 0 is the "select all" entry
                if (position == 0) {
                    if (!isSelectAll) {
                        holder.selectAll();
                    } else {
                        holder.deSelectAll();
                    }
                } else {

                    if (list.get(position).getIsSelected() == 0) {
                        holder.checkedImage.setVisibility(View.VISIBLE);
                        list.get(position).setIsSelected(1);

                    } else {
                        holder.checkedImage.setVisibility(View.GONE);
                        list.get(position).setIsSelected(0);
                    }
                    // A full rebind lets setData recompute row 0: checking the last unchecked of 3
                    // models turns the select-all check on.
                    notifyDataSetChanged();
                }


            }
        });

    }


    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Callback for a model id and the list of chosen ids, supplied through the seven-argument
     * constructor.
     */
    public interface OnModelsClicked {
        void onModelsClicked(int modeId, ArrayList<Integer> selectedModels);
    }


    public class ViewHolder extends RecyclerView.ViewHolder {

        private final TextView subCategoryTitle;
        private final ImageView checkedImage;
        /**
         * Captured once from the layout so a recycled holder that showed the bold select-all row
         * can restore the normal look for other rows.
         */
        private final Typeface defaultTypeface;
        private final float defaultTextSize;
        private final ColorStateList defaultTextColors;

        private int position;

        private Boolean isShowen = false;


        public ViewHolder(View itemView) {
            super(itemView);
            subCategoryTitle = itemView.findViewById(R.id.part_sub_category_title);
            checkedImage = itemView.findViewById(R.id.check_icon);
            defaultTypeface = subCategoryTitle.getTypeface();
            defaultTextSize = subCategoryTitle.getTextSize();
            defaultTextColors = subCategoryTitle.getTextColors();

        }

        public void setData(ModelsResult model, boolean isShown, int position) {
            // setTextAppearance(int) needs API 23, so below that row 0 keeps the default look.
            if (position == 0 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                subCategoryTitle.setTextAppearance(R.style.PoppinsBoldSize15);
            } else if (position != 0) {
                subCategoryTitle.setTypeface(defaultTypeface);
                subCategoryTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, defaultTextSize);
                subCategoryTitle.setTextColor(defaultTextColors);
            }
            this.position = position;
            this.isShowen = isShown;
            subCategoryTitle.setText(model.getName());
            // the "select all" entry is checked only when every model is selected
            for (int i = 1; i < list.size(); i++) {

                // With every model flagged 1 the loop ends with isSelectAll true. When the list
                // holds only the select-all row the loop does not run and both values stay as they
                // were.
                if (list.get(i).getIsSelected() != 1) {
                    isSelectAll = false;
                    list.get(0).setIsSelected(0);

                    break;
                } else {

                    isSelectAll = true;
                    list.get(0).setIsSelected(1);

                }

            }
            showCheck();
        }

        /**
         * Flags every entry, including row 0, and rebinds. selectedModels is left to the outer
         * callback, which already ran.
         */
        public void selectAll() {

            for (int i = 0; i < list.size(); i++) {

                list.get(i).setIsSelected(1);
            }
            isSelectAll = true;
            notifyDataSetChanged();

        }

        /**
         * Clears every entry's flag, including row 0, and rebinds.
         */
        public void deSelectAll() {
            for (int i = 0; i < list.size(); i++) {

                list.get(i).setIsSelected(0);
            }
            isSelectAll = false;
            notifyDataSetChanged();

        }

        /**
         * Reads the position stored by setData, so it must run after setData to check the right
         * entry.
         */
        public void showCheck() {

            if (list.get(position).getIsSelected() == 1) {
                checkedImage.setVisibility(View.VISIBLE);
            } else {
                checkedImage.setVisibility(View.GONE);
            }
        }
    }
}
