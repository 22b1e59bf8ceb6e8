/*
 * Shows manufacturers as checkbox rows and keeps each item's isSelectedPart flag (1 on, 0 off) in
 * step with its checkbox, telling a listener "Add" or "Remove" with the item's id. A row tap only
 * flips the checkbox, so the checked-change listener is the one place that updates the item and
 * reports. setClickListener must be called before rows are bound or touched, because binding and
 * the checkbox listener both call the listener.
 */
package com.dravedor.EziParts.view.buyer.home.partsList.partsFilter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dravedor.EziParts.R;
import com.dravedor.EziParts.model.supplier.ManufacturerResult;
import com.dravedor.EziParts.view.supplierHome.Filter.MakesAdapter;

import java.util.ArrayList;

public class MakesFilterAdapter extends RecyclerView.Adapter<MakesFilterAdapter.ModelFilterVH> {

    private Context context;
    /**
     * The list is kept, not copied, so flag changes land on the caller's item objects.
     */
    ArrayList<ManufacturerResult> makesList;
    private MakesAdapter.ItemClickListener mClickListener;

    public MakesFilterAdapter(Context context, ArrayList<ManufacturerResult> makesList) {
        this.context = context;
        this.makesList = makesList;
    }

    @NonNull
    @Override
    public ModelFilterVH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                                  .inflate(R.layout.filter_item_layout, parent, false);

        return new ModelFilterVH(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ModelFilterVH holder, int position) {

        // A flagged item is reported as "Add" again each time its row is bound.
        // MakesFilterFragment stores ids as map keys, so the repeats collapse to one entry.
        if (makesList.get(position)
                     .getIsSelectedPart() == 1) {
            // setChecked also runs the checked-change listener set on this holder whenever the
            // box's state actually changes.
            holder.makeCheckbox.setChecked(true);
            mClickListener.onItemClick("Add", makesList.get(position).getId());
        } else {
            holder.makeCheckbox.setChecked(false);
        }
        holder.makeTV.setText(makesList.get(position).getName());
    }

    @Override
    public int getItemCount() {
        return makesList.size();
    }


    public class ModelFilterVH extends RecyclerView.ViewHolder {
        CheckBox makeCheckbox;
        ImageView makeIV;
        TextView makeTV;

        ModelFilterVH(@NonNull View itemView) {
            super(itemView);

            makeCheckbox = itemView.findViewById(R.id.makeCheckbox);
            makeIV = itemView.findViewById(R.id.make_iv);
            makeTV = itemView.findViewById(R.id.make_tV);
            // getAdapterPosition gives the item this holder shows at the moment of the change, so
            // a recycled holder updates its current item.
            makeCheckbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                    if (b) {
                        mClickListener.onItemClick("Add", makesList.get(getAdapterPosition()).getId());
                        makesList.get(getAdapterPosition()).setIsSelectedPart(1);
                    } else if (b == false) {
                        mClickListener.onItemClick("Remove", makesList.get(getAdapterPosition()).getId());
                        makesList.get(getAdapterPosition()).setIsSelectedPart(0);
                    }
                }
            });
            // Tapping anywhere on the row flips the checkbox, which reaches the update and report
            // through the checked-change listener.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (makeCheckbox.isChecked()) {
                        makeCheckbox.setChecked(false);
                    } else {
                        makeCheckbox.setChecked(true);
                    }
                }
            });
        }

    }

    void setClickListener(MakesAdapter.ItemClickListener itemClickListener) {
        this.mClickListener = itemClickListener;
    }

    public interface ItemClickListener {
        void onItemClick(String addOrRemove, int ID);
    }


}
