/*
 * Shows car manufacturers, each with a name and an icon, in a RecyclerView. The constructor used
 * sets the mode field `from`: the listener constructor sets 1, the ManufacturerResult constructor
 * sets 100, and the two-argument constructor leaves 0. `from` selects the row layout, with 1 and
 * 100 using cars_layout and 0 using available_car_manuf_item. It also selects the data source,
 * manufacturerResults for 100 and list otherwise. Only the list-backed modes attach a click
 * handler, which reports the name, id and position to OnManufacturerSelected when a listener was
 * given.
 */
package com.dravedor.EziParts.view.supplierHome.SupplierProfile.info;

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
import com.dravedor.EziParts.model.home.lists.ModelsResult;
import com.dravedor.EziParts.model.home.myRequests.offerDetails.MakesArraylistModel;
import com.dravedor.EziParts.model.supplier.ManufacturerResult;

import java.util.ArrayList;
import java.util.List;

public class AvailableCarManufAdapter extends
        RecyclerView.Adapter<AvailableCarManufAdapter.AvailableCarManufVH> {

    /**
     * Used by Glide to load each row's icon.
     */
    Context context;
    private List<MakesArraylistModel> list;
    /**
     * Mode flag read by onCreateViewHolder, onBindViewHolder and getItemCount; 100 switches all
     * three to manufacturerResults.
     */
    private int from;
    private OnManufacturerSelected onItemSelected;
    private List<ManufacturerResult> manufacturerResults;
    private List<ModelsResult> selectedList;

    private ArrayList<Integer> selectedModels;
    private int flag = 0;
    private ArrayList<Integer> newList = new ArrayList<>();


    public AvailableCarManufAdapter(Context context, List<MakesArraylistModel> list,
                                    OnManufacturerSelected onItemSelected
    ) {
        this.context = context;
        this.list = list;
        this.onItemSelected = onItemSelected;
        this.from = 1;
    }


    public AvailableCarManufAdapter(Context context, List<MakesArraylistModel> list
    ) {
        this.context = context;
        // `from` stays 0 and onItemSelected stays null, so rows use the other layout and taps are
        // ignored.
        this.list = list;
    }


    public AvailableCarManufAdapter(
            Context context,
            List<ManufacturerResult> manufacturerResults,
            int from) {
        this.context = context;
        this.selectedList = selectedList;
        this.manufacturerResults = manufacturerResults;
        // The `from` parameter is not stored; this constructor always selects mode 100.
        this.from = 100;
    }

    @NonNull
    @Override
    public AvailableCarManufVH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Modes 1 and 100 share one layout; mode 0 inflates the item layout.
        if (from == 1 || from == 100) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.cars_layout, parent, false);
            return new AvailableCarManufVH(view);

        } else {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.available_car_manuf_item, parent, false);
            return new AvailableCarManufVH(view);

        }
    }

    @Override
    public void onBindViewHolder(@NonNull AvailableCarManufVH holder, int position) {
        if (from == 100) {
            // In mode 100 no click listener is set, so these rows don't respond to taps.
            holder.carModelTV.setText(manufacturerResults.get(position).getName());

            Glide.with(context).load(manufacturerResults.get(position).getIcon()).into(holder.icon);
        } else {

            final MakesArraylistModel model = list.get(position);
            final String name = model.getName();
            final int id = model.getId();
            holder.carModelTV.setText(name);
            Glide.with(context).load(model.getIcon()).into(holder.icon);
            // The listener captures the position at bind time and passes it to the callback
            // together with that row's name and id.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (onItemSelected != null) {
                        onItemSelected.setOnItemSelected(name, id, position);
                    }
                }
            });

        }

    }

    @Override
    public int getItemCount() {
        // The count must come from the same list that onBindViewHolder indexes for that mode.
        if(from == 100){
            return manufacturerResults.size();
        }else {
            return list.size();
        }
    }

    /**
     * Implemented by the caller to learn which manufacturer was tapped.
     */
    public interface OnManufacturerSelected {
        void setOnItemSelected(String manufName, int id, int position);
    }

    public class AvailableCarManufVH extends RecyclerView.ViewHolder {

        TextView carModelTV;
        ImageView icon;

        /**
         * Both row layouts must contain carModelTV and icon, because the holder looks them up for
         * every mode.
         */
        public AvailableCarManufVH(@NonNull View itemView) {
            super(itemView);
            carModelTV = itemView.findViewById(R.id.carModelTV);
            icon = itemView.findViewById(R.id.icon);
        }
    }
}
