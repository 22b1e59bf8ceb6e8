/*
 * Lists vehicle model names in RecyclerView rows, using the same row layout as the year list, with
 * a check mark on the row whose id equals the model id given at construction. A tap reports the
 * row's id, name and adapter position to ModelsItemClicked. Item ids are the positions themselves,
 * and each position is its own view type.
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

import com.dravedor.EziParts.R;
import com.dravedor.EziParts.model.home.lists.ModelsResult;

import java.util.List;

public class UsedModelsAdapter extends RecyclerView.Adapter<UsedModelsAdapter.ViewHolder> {
    private final List<ModelsResult> models;
    private final Context context;
    private final ModelsItemClicked modelsItemClicked;
    private final Integer selectedModelID;
    private List<Integer> selectedModels;

    public UsedModelsAdapter(List<ModelsResult> models, Context context, ModelsItemClicked modelsItemClicked, Integer modelID, List<Integer> selectedModels) {
        this.models = models;
        this.context = context;
        this.modelsItemClicked = modelsItemClicked;
        selectedModelID = modelID;
        this.selectedModels = selectedModels;
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.spinner_year_item, parent, false);
        return new ViewHolder(view);

    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        String name = models.get(position).getName();
        int id = models.get(position).getId();

        holder.setData(name);

        // Visibility is only ever set to VISIBLE here; because each position is its own view type,
        // a holder is reused only for the same position, so the check mark stays with that row.
        if (selectedModelID != null && selectedModelID == id){
            holder.checkMark.setVisibility(View.VISIBLE);
        }

        holder.itemView.setOnClickListener(v -> {
            // position is the index captured when the row was bound, while the id is read from the
            // list again at tap time.
            modelsItemClicked.onModelItemClicked(models.get(position).getId(),name, position);
        });

    }



    @Override
    public int getItemCount() {
        return models.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public int isSelected;
        private final TextView itemName;
        private final ImageView checkMark;

        public ViewHolder(View itemView) {
            super(itemView);
            itemName = itemView.findViewById(R.id.name);
            checkMark = itemView.findViewById(R.id.check_icon);
        }

        public void setData(String name) {
            itemName.setText(name);
        }
    }


    @Override
    public long getItemId(int position) {
        // The stable id equals the position, so id 3 always means the fourth row, whatever model
        // sits there.
        return position;
    }

    // Every row gets its own view type, so holders are never shared between rows
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    public interface ModelsItemClicked {
        /**
         * The first parameter receives the model id and model receives the row's name.
         */
        void onModelItemClicked(int text, String model, int position);
    }


}
