/*
 * Shows part names as selectable items and reports the ids of all selected parts to OnPartClicked
 * after every tap. Selection is held in a map from adapter position to part id. Parts whose id is
 * in the list given to the constructor are marked when bound and added to that map, and each tap
 * rebuilds the reported list from the map's values.
 */
package com.dravedor.EziParts.view.buyer.home.filter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dravedor.EziParts.R;
import com.dravedor.EziParts.model.home.filterOffer.PartsModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PartsFilterAdapter extends RecyclerView.Adapter<PartsFilterAdapter.ViewHolder> {

    private List<PartsModel> partsModels;
    private OnPartClicked onPartClicked;
    private Context context;
    /**
     * Maps adapter position to part id; its values are what selectPart receives.
     */
    private Map<Integer, Integer> selectedIDs;
    /**
     * Ids selected before the adapter was built. It may be null, and then only taps select parts.
     */
    private List<Integer> selectedParts = new ArrayList<>();

    public PartsFilterAdapter(List<PartsModel> partsModels, Context context, OnPartClicked onPartClicked, List<Integer> selectedParts) {
        this.partsModels = partsModels;
        this.context = context;
        this.onPartClicked = onPartClicked;
        this.selectedParts = selectedParts;
        selectedIDs = new HashMap<>();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.filter_offer_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        PartsModel partsModel = partsModels.get(position);
        holder.partName.setText(partsModel.getPartName());
        // The map is checked first because holders are reused; without this, a recycled holder
        // would keep the look of its previous row.
        holder.isSelected = selectedIDs.containsKey(position);
        holder.itemView.setBackgroundResource(holder.isSelected ? R.drawable.filter_offer_selected_bg : R.drawable.filter_offer_unselected_bg);
        holder.partName.setTextColor(context.getResources().getColor(holder.isSelected ? R.color.orange : R.color.dark_blue_color));

        // Saved ids override the map: a match marks the row and records it, so a later tap reports
        // that id along with new picks.
        if (selectedParts != null) {
            for (int i = 0; i < selectedParts.size(); i++) {
                if (selectedParts.get(i).intValue() == partsModels.get(position).getId()) {
                    holder.isSelected = true;
                    holder.itemView.setBackgroundResource(R.drawable.filter_offer_selected_bg);
                    holder.partName.setTextColor(context.getResources().getColor(R.color.orange));
                    selectedIDs.put(position, partsModels.get(position).getId());
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        return partsModels.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView partName;
        private Boolean isSelected;

        public ViewHolder(View itemView) {
            super(itemView);
            partName = itemView.findViewById(R.id.city_name);

            isSelected = false;

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (!isSelected) {
                        itemView.setBackgroundResource(R.drawable.filter_offer_selected_bg);
                        partName.setTextColor(context.getResources().getColor(R.color.orange));

                        // Example: tapping position 2 (id 9) while position 0 (id 7) is selected
                        // gives the map {0=7, 2=9} and reports 7 and 9. HashMap order is not
                        // fixed, so the order of the list may vary.
                        selectedIDs.put(getAdapterPosition(), partsModels.get(getAdapterPosition()).getId());

                        ArrayList<Integer> _ids = new ArrayList<>(selectedIDs.values());

                        onPartClicked.selectPart(_ids);

                        isSelected = true;
                    } else {
                        itemView.setBackgroundResource(R.drawable.filter_offer_unselected_bg);
                        partName.setTextColor(context.getResources().getColor(R.color.dark_blue_color));

                        // Removing by position drops that part's id from the next report.
                        selectedIDs.remove(getAdapterPosition());

                        ArrayList<Integer> _ids = new ArrayList<>(selectedIDs.values());

                        onPartClicked.selectPart(_ids);

                        isSelected = false;
                    }
                }
            });
        }
    }

    public interface OnPartClicked {
        void selectPart(List<Integer> idList);
    }
}
