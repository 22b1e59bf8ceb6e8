/*
 * Shows conditions as tappable chips whose background and text colour mark whether each one is
 * selected. Binding and clicks share one map from adapter position to condition id, and after
 * every click the current ids go to the OnConditionClicked listener as a fresh list. Ids passed to
 * the constructor count as already chosen: when a row with a matching id is bound, it is drawn as
 * selected and its id joins the map, so it is included in the next report.
 */
package com.dravedor.EziParts.view.buyer.home.filter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dravedor.EziParts.R;
import com.dravedor.EziParts.model.home.lists.Conditions;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ConditionsAdapter extends RecyclerView.Adapter<ConditionsAdapter.ViewHolder> {
    private List<Conditions> conditions;
    private List<String> selectedConditions = new ArrayList<>();
    private OnConditionClicked onConditionClicked;
    private Context context;
    /**
     * Keys are adapter positions and values are the condition ids at those positions, so each
     * position is reported at most once. The reported list comes from values() of a HashMap, so
     * its order does not follow list order.
     */
    private Map<Integer, String> selectedIDs;

    public ConditionsAdapter(Context context, List<Conditions> conditions, OnConditionClicked onConditionClicked, List<String> selectedConditions) {

        this.context = context;
        this.conditions = conditions;
        this.onConditionClicked = onConditionClicked;
        this.selectedConditions = selectedConditions;
        this.selectedIDs = new HashMap<>();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Method for inflating layout of item
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.filter_offer_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
        holder.condition.setText(conditions.get(position).getName());

        // Recycled holders keep the state of the item they showed before, so reset it here.
        holder.isSelected = selectedIDs.containsKey(position);
        holder.itemView.setBackgroundResource(holder.isSelected ? R.drawable.filter_offer_selected_bg : R.drawable.filter_offer_unselected_bg);
        holder.condition.setTextColor(context.getResources().getColor(holder.isSelected ? R.color.orange : R.color.dark_blue_color));

        // A null preselection list means nothing starts chosen. Ids are compared with equals
        // against the condition's id, and a match forces the selected look and records the id in
        // selectedIDs even if the map did not hold it before.
        if (selectedConditions != null) {
            for (int i = 0; i < selectedConditions.size(); i++) {
                if (selectedConditions.get(i).equals(conditions.get(position).getId())) {
                    holder.isSelected = true;
                    holder.itemView.setBackgroundResource(R.drawable.filter_offer_selected_bg);
                    holder.condition.setTextColor(context.getResources().getColor(R.color.orange));

                    selectedIDs.put(position, conditions.get(position).getId());
                }
            }
        }

    }

    @Override
    public int getItemCount() {
        // Here we need to return the no of values available to load into our List
        return conditions.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private TextView condition;
        /**
         * Mirrors whether this holder's current position is in selectedIDs; onBindViewHolder sets
         * it and each click flips it.
         */
        private Boolean isSelected;

        public ViewHolder(final View itemView) {
            super(itemView);

            condition = itemView.findViewById(R.id.city_name);
            isSelected = false;
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Toggles the row and then reports the whole selection. For example, with
                    // positions 0 and 2 selected, tapping position 2 removes its entry and the
                    // listener receives a list holding only the id at position 0.
                    if (!isSelected) {
                        itemView.setBackgroundResource(R.drawable.filter_offer_selected_bg);
                        condition.setTextColor(context.getResources().getColor(R.color.orange));
                        selectedIDs.put(getAdapterPosition(), conditions.get(getAdapterPosition()).getId());
                        List<String> selectedItems = new ArrayList<>(selectedIDs.values());
                        onConditionClicked.onSelectCondition(selectedItems);
                        isSelected = true;


                    } else {
                        itemView.setBackgroundResource(R.drawable.filter_offer_unselected_bg);
                        condition.setTextColor(context.getResources().getColor(R.color.dark_blue_color));
                        selectedIDs.remove(getAdapterPosition());
                        List<String> selectedItems = new ArrayList<>(selectedIDs.values());
                        onConditionClicked.onSelectCondition(selectedItems);
                        isSelected = false;
                    }
                }
            });
        }
    }

    /**
     * Receives the full current list of selected condition ids after each tap, not just the one
     * that changed.
     */
    public interface OnConditionClicked {
        public void onSelectCondition(List<String> selectedIDs);
    }
}
