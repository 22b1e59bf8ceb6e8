/*
 * Lists car models as checkbox rows for a filter, using the same row layout as the make filter.
 * The caller's modelName list holds the ids of picked models. Each bind ticks the rows whose id it
 * contains, then attaches a listener that adds or removes the row's id in that list and passes the
 * list to OnModelSelected. Tapping a row forwards to its checkbox, and SaveButtonState can store a
 * list of ids in default shared preferences as JSON.
 */
package com.dravedor.EziParts.view.supplierHome.supplierRequests.Adapters;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.dravedor.EziParts.R;
import com.dravedor.EziParts.model.SupplierHome.SupplierRequests.ModelArraylistModel;
import com.dravedor.EziParts.viewModel.HomeViewModel;
import com.dravedor.EziParts.viewModel.SupplierViewModel;

import java.util.ArrayList;

public class ModelFilterAdapter extends RecyclerView.Adapter<ModelFilterAdapter.ModelFilterVH> {

    ArrayList<ModelArraylistModel> modelList;
    Context context;
    /**
     * Holds model ids, not names; the constructor replaces this empty list with the caller's, so
     * changes made here are visible to the caller.
     */
    ArrayList<String> modelName = new ArrayList<>();
    int isBuyer;
    private OnModelSelected onModelSelected;
    private HomeViewModel homeViewModel;
    private SupplierViewModel supplierViewModel;

    public ModelFilterAdapter(Context context, ArrayList<ModelArraylistModel> modelList, ArrayList<String> modelName, OnModelSelected onModelSelected) {
        this.context = context;
        this.modelList = modelList;
        this.modelName = modelName;
        this.onModelSelected = onModelSelected;
    }

    @Override
    public ModelFilterVH onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.filter_item_layout, parent, false);
        return new ModelFilterVH(view);
    }

    @Override
    public void onBindViewHolder(ModelFilterVH holder, int position) {
        ModelArraylistModel model = modelList.get(position);
        holder.makeTV.setText(modelList.get(position).getName());
        // Rows whose id is in modelName are ticked with no listener attached, before this bind sets its listener.
        holder.modelCheckbox.setOnCheckedChangeListener(null);
        // Unticked first so a recycled row checked for an earlier model does not stay checked;
        // with ids ["8"], only the row whose id is "8" ends checked.
        holder.modelCheckbox.setChecked(false);
        if (modelName != null) {
            if (modelName.size() > 0) {
                if (modelList != null) {
                    for (int i = 0; i < modelName.size(); i++) {
                        if (modelList.get(position).getId().equals(modelName.get(i))) {
                            holder.modelCheckbox.setChecked(true);
                        }
                    }
                }
            }
        }

        holder.modelCheckbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    // Ids are appended on tick and removed by value on untick, with the first
                    // equal entry going.
                    modelName.add(model.getId());
                    onModelSelected.onselectModel(modelName);
                } else {
                    modelName.remove(model.getId());
                    onModelSelected.onUnSelectModel(modelName);

                }

            }
        });

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (view == holder.itemView) {
                    // performClick toggles the checkbox and fires the listener above, so row and
                    // checkbox taps share one path.
                    holder.modelCheckbox.performClick();
                }
            }
        });
    }


    @Override
    public int getItemCount() {
        return modelList.size();
    }

    /**
     * Writes a JSON array of a copy of the given ids under "key"; apply saves in the background,
     * while later reads in the process already see the new value.
     */
    public void SaveButtonState(ArrayList<String> modelName) {
        Gson gson = new Gson();
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
        String edgeListJSONStr = gson.toJson(new ArrayList<>(modelName));
        editor.putString("key", edgeListJSONStr);
        editor.apply();
    }

    /**
     * Both callbacks receive the adapter's live id list after the change.
     */
    public interface OnModelSelected {
        void onselectModel(ArrayList<String> modelName);

        void onUnSelectModel(ArrayList<String> modelName);
    }

    public class ModelFilterVH extends RecyclerView.ViewHolder {
        /**
         * Shows the model name; it reuses the make_tV and makeCheckbox ids of filter_item_layout.
         */
        TextView makeTV;
        AppCompatCheckBox modelCheckbox;

        public ModelFilterVH(View itemView) {
            super(itemView);
            makeTV = itemView.findViewById(R.id.make_tV);
            modelCheckbox = itemView.findViewById(R.id.makeCheckbox);
        }
    }
}
