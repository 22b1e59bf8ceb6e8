/*
 * Binds a list of models to checkbox rows and reports each tick or untick to an ItemClickListener
 * by model id. The selection flag is stored on each ModelsResult in the list it shares with its
 * owner. A recycled row is therefore redrawn from that flag, and resets made by the owner appear
 * after notifyDataSetChanged. A row click toggles the checkbox and so goes through the same
 * checked-change path as a direct tap. setClickListener must be called before any row is bound.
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
import com.dravedor.EziParts.model.home.lists.ModelsResult;

import java.util.ArrayList;

public class ModelsFilterAdapter extends RecyclerView.Adapter<ModelsFilterAdapter.ModelFilterVH> {

    private Context context;
    private ItemClickListener mClickListener;
    ArrayList<ModelsResult> modelList;

    public ModelsFilterAdapter(Context mcontext, ArrayList<ModelsResult> modelList) {
        this.context = mcontext;
        this.modelList = modelList;
    }

    @NonNull
    @Override
    public ModelsFilterAdapter.ModelFilterVH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.filter_item_layout, parent, false);
        return new ModelsFilterAdapter.ModelFilterVH(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ModelsFilterAdapter.ModelFilterVH holder, int position) {
        // A flagged row is reported as added again each time it is bound; the receiving fragments
        // keep ids as map keys, so the repeat adds no duplicate.
        if (modelList.get(position).getIsSelectedPart() == 1) {
            // setChecked calls the checked-change listener only when the state actually changes,
            // so a recycled row that switches state also reports through that listener.
            holder.makeCheckbox.setChecked(true);
            mClickListener.onItemClick("Add", modelList.get(position).getId());
        } else {
            holder.makeCheckbox.setChecked(false);
        }
        holder.makeTV.setText(modelList.get(position).getName());

    }

    @Override
    public int getItemCount() {
        return modelList.size();
    }

    public class ModelFilterVH extends RecyclerView.ViewHolder {
        CheckBox makeCheckbox;
        ImageView makeIV;
        TextView makeTV;

        ModelFilterVH(View itemView) {
            super(itemView);
            makeCheckbox = itemView.findViewById(R.id.makeCheckbox);
            makeIV = itemView.findViewById(R.id.make_iv);
            makeTV = itemView.findViewById(R.id.make_tV);

            makeCheckbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                    // The listener is told first, then the flag on the model is updated so that
                    // later binds of this position show the new state.
                    if (b == true) {
                        mClickListener.onItemClick("Add", modelList.get(getAdapterPosition()).getId());
                        modelList.get(getAdapterPosition()).setIsSelectedPart(1);
                    } else {
                        mClickListener.onItemClick("Remove", modelList.get(getAdapterPosition()).getId());
                        modelList.get(getAdapterPosition()).setIsSelectedPart(0);
                    }
                }
            });

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Toggling the checkbox instead of the flag keeps row taps and checkbox taps
                    // on one code path.
                    if (makeCheckbox.isChecked()) {
                        makeCheckbox.setChecked(false);
                    } else
                        makeCheckbox.setChecked(true);
                }
            });
        }

    }

    // allows clicks events to be caught
    void setClickListener(ItemClickListener itemClickListener) {
        mClickListener = itemClickListener;
    }

    // the hosting fragment implements this method to respond to click events
    public interface ItemClickListener {
        void onItemClick(String addOrRemove, int modelID);
    }
}
