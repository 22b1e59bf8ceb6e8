/*
 * Shows part specifications as title and value rows with striped backgrounds. Each
 * SpecificationModel fills one row through setData, and binding then picks the row colour from the
 * row's position.
 */
package com.dravedor.EziParts.view.supplierHome.supplierPartsList.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.dravedor.EziParts.R;
import com.dravedor.EziParts.model.SupplierHome.partsList.addPart.SpecificationModel;

import java.util.List;

/**
 * Unlike the other adapters in this package, it keeps the default single view type, so row views
 * are recycled across positions.
 */
public class SpecefcationAdapter extends RecyclerView.Adapter<SpecefcationAdapter.ViewHolder> {

    private List<SpecificationModel> specificationModels;
    private Context context;

    public SpecefcationAdapter(List<SpecificationModel> specificationModels, Context context) {
        this.specificationModels = specificationModels;
        this.context = context;
    }

    @NonNull
    @Override
    public SpecefcationAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.specification_item_layout,parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull SpecefcationAdapter.ViewHolder holder, int position) {

        holder.setData(specificationModels.get(position));

        // Alternate row background colours
        if (position % 2 == 0 ){
            // Even positions are gray and odd ones white, so positions 0, 1 and 2 come out gray,
            // white, gray. Both branches set a colour, which matters because a recycled row would
            // otherwise keep the colour of the position it showed before.
            holder.partLayout.setBackgroundColor(context.getResources().getColor(R.color.gray_color));
        } else {
            holder.partLayout.setBackgroundColor(context.getResources().getColor(R.color.white));
        }

    }

    @Override
    public int getItemCount() {
        return specificationModels.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder{
        private TextView title, value ;
        private ConstraintLayout partLayout;


        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.title);
            // The value text goes into the view whose id is name.
            value = itemView.findViewById(R.id.name);
            partLayout = itemView.findViewById(R.id.part_layout);

        }

        public void setData(SpecificationModel model) {
            title.setText(model.getTitle());
            value.setText(model.getValue());
        }
    }
}
