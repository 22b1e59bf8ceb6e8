/*
 * Lists manufacturers in RecyclerView rows, each with a name, a logo that Glide fetches from the
 * result's icon URL, and a check mark. A row is checked when its id equals makeID or equals the
 * first entry of the selected-makes list copied at construction. A tap forwards the
 * manufacturersMap field together with the row's name, id and icon URL to ItemClickListener.
 */
package com.dravedor.EziParts.view.supplierHome.supplierPartsList.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.dravedor.EziParts.R;
import com.dravedor.EziParts.model.supplier.ManufacturerResult;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class UsedMakesAdapter extends RecyclerView.Adapter<UsedMakesAdapter.ViewHolder> {

    private final List<ManufacturerResult> manufacturerResults;
    private final Context context;
    private final ItemClickListener itemClickListener;
    private final Integer makeID;
    /**
     * The constructor fills this list with addAll, so later changes to the caller's list do not
     * change which row is checked; a null argument would make addAll throw.
     */
    private List<Integer> selectedMakes = new ArrayList<>();
    private Map<Integer, String> manufacturersMap;

    public UsedMakesAdapter(List<ManufacturerResult> manufacturerResults, Context context, ItemClickListener itemClickListener, Integer makeID, List<Integer> selectedMakes) {
        this.manufacturerResults = manufacturerResults;
        this.context = context;
        this.itemClickListener = itemClickListener;
        this.makeID = makeID;
        this.selectedMakes.addAll(selectedMakes);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.spinner_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
        String name = manufacturerResults.get(position).getName();
        int id = manufacturerResults.get(position).getId();
        String icon = manufacturerResults.get(position).getIcon();

        holder.setData(name, icon, id);

        // Visibility is reset first because recycled holders keep the previous row's state; the
        // two checks below can only turn it back on.
        holder.check.setVisibility(View.GONE);

        if (makeID != null && makeID == id){
            holder.check.setVisibility(View.VISIBLE);

        }

        // Only index 0 is read, so a list such as [7, 12] checks the row with id 7 and not the one
        // with id 12. get(0) returns an Integer that unboxes against the int id, so this compares
        // values, and the size test keeps an empty list from throwing.
        if (selectedMakes.size() > 0 && selectedMakes.get(0) == id){
            holder.check.setVisibility(View.VISIBLE);

        }


        holder.itemView.setOnClickListener(v -> {
            itemClickListener.setOnItemClicked(manufacturersMap, name, id, icon);
        });




    }

    @Override
    public int getItemCount() {
        return manufacturerResults.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private final TextView manufacturerName;
        private final ImageView icon, check;

        public ViewHolder(@NonNull final View itemView) {
            super(itemView);
            manufacturerName = itemView.findViewById(R.id.name);
            icon = itemView.findViewById(R.id.icon);
            check = itemView.findViewById(R.id.check_icon);

        }

        public void setData(String name, String url, int id) {

            manufacturerName.setText(name);
            // Glide loads asynchronously into the recycled ImageView and replaces any earlier
            // request still pending for that view.
            Glide.with(context).load(url).into(icon);
        }
    }

    /**
     * Called on a row tap; make and icon are the tapped row's name and icon URL.
     */
    public interface ItemClickListener {
        void setOnItemClicked(Map<Integer, String> items, String make, int id, String icon);
    }
}
