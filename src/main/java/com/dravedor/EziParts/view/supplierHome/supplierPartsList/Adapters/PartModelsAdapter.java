/*
 * Lists car models with a check mark and lets the user pick several of them. Like the makes list,
 * it copies the starting selection into its own id list. When a row is bound, the check mark shows
 * for any id found in that list. On each tap the adapter adds or removes the id, then passes the
 * model id, name and position to ModelsItemClicked. Rows here have no divider line to hide.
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

import java.util.ArrayList;
import java.util.List;

public class PartModelsAdapter extends RecyclerView.Adapter<PartModelsAdapter.ViewHolder> {
    private List<ModelsResult> models;
    private final Context context;
    private final ModelsItemClicked modelsItemClicked;
    /**
     * Chosen model ids, seeded by copying the constructor's list, so the caller's list stays as it
     * was while taps change this one.
     */
    private ArrayList<Integer> selectedModels = new ArrayList<>();




    public PartModelsAdapter(List<ModelsResult> models,
                             Context context,
                             ModelsItemClicked modelsItemClicked, ArrayList<Integer> selectedModels) {
        this.models = models;
        this.context = context;
        this.modelsItemClicked = modelsItemClicked;
        this.selectedModels.addAll(selectedModels);

    }

    @NonNull
    @Override
    public PartModelsAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.spinner_year_item, parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull PartModelsAdapter.ViewHolder holder, int position) {



        String name = models.get(position).getName();
        // The model id as an int; it is boxed again whenever it is checked against, added to or
        // removed from selectedModels.
        int intValue = Integer.valueOf(models.get(position).getId());



        holder.setData(name);


        if (selectedModels.contains(intValue)) {
            holder.checkMark.setVisibility(View.VISIBLE);

        }





        holder.itemView.setOnClickListener(view ->{



            if (!selectedModels.contains(intValue)) {
                holder.checkMark.setVisibility(View.VISIBLE);
                selectedModels.add(intValue);

            }
            else {
                holder.checkMark.setVisibility(View.GONE);
                // Removes by value through Integer.valueOf; an int argument would pick the
                // List.remove(int) overload and remove by index instead.
                selectedModels.remove(Integer.valueOf(intValue));


            }

            // The id sent to the listener is read again from the model at the captured position
            // rather than taken from intValue.
            modelsItemClicked.onModelItemClicked(models.get(position).getId(),name,position);
        });

    }

    @Override
    public int getItemCount() {
        return models.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    // One view type per position, so a row's views are never reused for another row
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    public class ViewHolder extends RecyclerView.ViewHolder{

        public int isSelected;
        private final TextView itemName;
        private final ImageView checkMark;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            itemName = itemView.findViewById(R.id.name);
            checkMark = itemView.findViewById(R.id.check_icon);

        }

        public void setData(String name) {

            itemName.setText(name);
        }
    }

    public interface ModelsItemClicked {
        void onModelItemClicked(int id, String name, int adapterPosition);
    }


}
