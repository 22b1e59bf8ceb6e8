/*
 * Shows model entries as checkbox rows labelled with each model's name, and copies each row's
 * checkbox state into the entry's is_selected flag. Checks and unchecks, from the checkbox or from
 * a row tap, are reported to the ItemClickListener as "Add" or "Remove" with the model id. Binding
 * a row that is already selected reports "Add" again. setClickListener must run before rows bind,
 * as every path calls the listener without a null check.
 */
package com.dravedor.EziParts.view.supplierHome.Filter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.dravedor.EziParts.R;
import com.dravedor.EziParts.model.supplierFilter.supplierFilterModelArray;

import java.util.ArrayList;

public class ModelsAdapter extends RecyclerView.Adapter<ModelsAdapter.ModelFilterVH> {

    /**
     * The empty starting list is replaced by the constructor argument. That argument is stored by
     * reference, so flag changes reach the caller's entries.
     */
    ArrayList<supplierFilterModelArray> modelList = new ArrayList<>();
    private Context context;
    private ItemClickListener mClickListener;


    public ModelsAdapter(Context context, ArrayList<supplierFilterModelArray> modelList) {
        this.context = context;
        this.modelList = modelList;
    }

    @Override
    public ModelFilterVH onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with the parent's context, not the stored one.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.filter_item_layout, parent, false);
        return new ModelFilterVH(view);
    }

    @Override
    public void onBindViewHolder(ModelFilterVH holder, int position) {
        // The repeated "Add" for selected rows leaves a map-based listener unchanged, because
        // putting an existing key keeps a single entry.
        if (modelList.get(position).getIs_selected() == 1){
            holder.makeCheckbox.setChecked(true);
            mClickListener.onItemClick("Add", modelList.get(position).getId());
        }else {
            holder.makeCheckbox.setChecked(false);
        }
        holder.makeTV.setText(modelList.get(position).getName());
    }

    @Override
    public int getItemCount() {
        return modelList.size();
    }

    public class ModelFilterVH extends RecyclerView.ViewHolder {

        ImageView makeIV;
        TextView makeTV;
        CheckBox makeCheckbox;
        ConstraintLayout constraintLayout;


        ModelFilterVH(View itemView) {
            super(itemView);
            makeCheckbox = itemView.findViewById(R.id.makeCheckbox);
            makeIV = itemView.findViewById(R.id.make_iv);
            makeTV = itemView.findViewById(R.id.make_tV);
            constraintLayout = itemView.findViewById(R.id.makesCL);


            makeCheckbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // getAdapterPosition() picks the entry this holder shows now. The listener is
                    // told before the flag changes.
                    if (isChecked){
                        mClickListener.onItemClick("Add", modelList.get(getAdapterPosition()).getId());
                        modelList.get(getAdapterPosition()).setIs_selected(1);
                    }else {
                        mClickListener.onItemClick("Remove", modelList.get(getAdapterPosition()).getId());
                        modelList.get(getAdapterPosition()).setIs_selected(0);
                    }
                }
            });
            // A row tap only toggles the checkbox, so the change listener above does the reporting
            // for both gestures.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (makeCheckbox.isChecked()){
                        makeCheckbox.setChecked(false);
                    }else {
                        makeCheckbox.setChecked(true);
                    }
                }
            });

        }

    }
    public interface ItemClickListener {
        void onItemClick(String addOrRemove, int ID);

    }

    /**
     * Package-private, so only classes in this package can attach the listener.
     */
    void setClickListener(ItemClickListener itemClickListener) {
        this.mClickListener = itemClickListener;
    }

}
