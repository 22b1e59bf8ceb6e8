/*
 * Binds each model row's name and shows its check icon when the row is selected. Checked ids live
 * in selectedIds, a working copy seeded from the caller's state. Every tap goes through toggle. In
 * map mode, toggle edits selectedIds and rewrites the shared selectedItems map before notifying
 * the listener. In flat-list mode, it only forwards the tap with the all-selected state from
 * before the tap and leaves the updating to the listener. Row 0 is never stored as a selected id;
 * isAllSelected works out its check by counting the other rows.
 */
package com.dravedor.EziParts.view.supplier;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dravedor.EziParts.R;
import com.dravedor.EziParts.model.home.lists.ModelsResult;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Checkable list of one make's models for registration. Row 0 is the "select all" entry. Each
 * change is reported as the make's id list under its name in selectedItems: onItemClicked while
 * something is selected, onRemoveItem once nothing is. Built with a flat id list instead (the
 * makes adapter's flag 5), each tap is reported through onItemClickedModels, which updates that
 * list.
 */
public class SearchModelsAdapter extends RecyclerView.Adapter<SearchModelsAdapter.ViewHolder> {

    private final Context context;
    private final List<ModelsResult> list;
    private final HashMap<String, List<Integer>> selectedItems;
    private final OnCheckItemClicked onCheckItemClicked;
    private final String makeName;
    /**
     * toggle and the flat-list constructor only add ids of rows 1 onward, so row 0's check is
     * always computed rather than stored.
     */
    private final ArrayList<Integer> selectedIds = new ArrayList<>();
    /**
     * Non-null only through the flat-list constructor, and while non-null it switches toggle into
     * forwarding mode.
     */
    private ArrayList<Integer> selectedModels;
    private int makePosition;

    public SearchModelsAdapter(Context context, List<ModelsResult> list, HashMap<String, List<Integer>> selectedItems, OnCheckItemClicked onCheckItemClicked, String makeName) {
        this.context = context;
        this.list = list;
        this.selectedItems = selectedItems;
        this.onCheckItemClicked = onCheckItemClicked;
        this.makeName = makeName;
        // A make with no entry starts with nothing checked. addAll copies the ids, so taps do not
        // change the map's list until toggle stores a fresh copy.
        if (selectedItems.get(makeName) != null) {
            selectedIds.addAll(selectedItems.get(makeName));
        }
    }

    public SearchModelsAdapter(Context context, List<ModelsResult> list, ArrayList<Integer> selectedModels, OnCheckItemClicked onCheckItemClicked, int makePosition) {
        // Delegates with an empty map and a null makeName. Only the map branch of toggle uses
        // them, and that branch is skipped while selectedModels is non-null.
        this(context, list, new HashMap<String, List<Integer>>(), onCheckItemClicked, null);
        this.selectedModels = selectedModels;
        this.makePosition = makePosition;
        // Starts at 1 to skip the select-all row, and checks only models that appear in this list.
        // For example, rows [all, 7, 8] with selectedModels [7, 9] check row 7 only.
        for (int i = 1; i < list.size(); i++) {
            if (selectedModels.contains(list.get(i).getId())) selectedIds.add(list.get(i).getId());
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.search_sub_category_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.title.setText(list.get(position).getName());
        boolean checked = position == 0 ? isAllSelected() : selectedIds.contains(list.get(position).getId());
        holder.check.setVisibility(checked ? View.VISIBLE : View.GONE);
        // The position is read at tap time, so the tap maps to the row's current position even if
        // rows moved since binding.
        holder.itemView.setOnClickListener(v -> toggle(holder.getAdapterPosition()));
    }

    private boolean isAllSelected() {
        // Compares counts only. For example, 4 rows with 3 checked ids counts as all selected,
        // while a list holding only row 0 never does.
        return list.size() > 1 && selectedIds.size() == list.size() - 1;
    }

    private void toggle(int position) {
        if (selectedModels != null) {
            // Row 0's id is 0, which the makes adapter reads as select all; isAll is the state
            // before this tap.
            onCheckItemClicked.onItemClickedModels(list.get(position).getId(), selectedModels, list, isAllSelected() ? 1 : 0, makePosition);
            // The local check marks are left unchanged here; the listener receives the list and
            // selectedModels to act on.
            return;
        }
        if (position == 0) {
            // Row 0 flips the whole set: from all selected it clears everything, otherwise it
            // checks every other row, including rows already checked.
            boolean all = isAllSelected();
            selectedIds.clear();
            if (!all) {
                for (int i = 1; i < list.size(); i++) selectedIds.add(list.get(i).getId());
            }
        } else {
            Integer id = list.get(position).getId();
            // The Integer is boxed, so remove(Object) is chosen over remove(int index). A false
            // result means the id was absent, so the same call both unchecks a row and detects
            // that it must be added.
            if (!selectedIds.remove(id)) selectedIds.add(id);
        }
        // The whole list is rebound because any tap can change row 0's computed check.
        notifyDataSetChanged();
        // An empty selection removes the make's key instead of storing an empty list, so a key in
        // the map always has at least one model.
        if (selectedIds.isEmpty()) {
            selectedItems.remove(makeName);
            onCheckItemClicked.onRemoveItem(makeName, selectedItems);
        } else {
            // Stores a copy so later taps do not change the list already handed to the listener.
            selectedItems.put(makeName, new ArrayList<>(selectedIds));
            onCheckItemClicked.onItemClicked(selectedItems);
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public interface OnModelsClicked {
        void onModelsClicked(int position, ArrayList<Integer> ids);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView title;
        final ImageView check;

        ViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.part_sub_category_title);
            check = itemView.findViewById(R.id.check_icon);
        }
    }
}
