/*
 * Shows a list of SpecificationModel entries as title/value rows in a RecyclerView, with a gray
 * background on even positions and white on odd ones.
 */
package com.dravedor.EziParts.view.buyer.home.partsList;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.dravedor.EziParts.R;
import com.dravedor.EziParts.model.partsListBuyer.SpecificationModel;

import java.util.List;

public class SpecificationAdapter extends RecyclerView.Adapter<SpecificationAdapter.ViewHolder>{
    private List<SpecificationModel> specificationModels;
    private Context context;

    /**
     * The list is kept as passed in, so the caller must call the notify methods after changing it.
     * The context is used only to read colours.
     */
    public SpecificationAdapter(List<SpecificationModel> specificationModels, Context context) {
        this.specificationModels = specificationModels;
        this.context = context;
    }

    @NonNull
    @Override
    public SpecificationAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.
                specification_item_layout,parent,false);
        return new SpecificationAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull SpecificationAdapter.ViewHolder holder, int position) {
        holder.setData(specificationModels.get(position));
        // Positions 0, 2, 4… are gray and 1, 3, 5… white. Both branches set a colour because rows
        // are recycled: a gray row reused at an odd position would otherwise keep its gray.
        if (position%2==0){
            holder.partLayout.setBackgroundColor(context.getResources().getColor(R.color.gray_color));
        }else {
        holder.partLayout.setBackgroundColor(context.getResources().getColor(R.color.white));
        }
    }

    @Override
    public int getItemCount() {
        return specificationModels.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder{
        private TextView title,value;
        private ConstraintLayout partLayout;


        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            title=itemView.findViewById(R.id.title);
            value=itemView.findViewById(R.id.name);
            partLayout=itemView.findViewById(R.id.part_layout);


        }

        /**
         * The title goes into the R.id.title view and the value into the R.id.name view.
         */
        public void setData(SpecificationModel specificationModel) {
            title.setText(specificationModel.getTitle());
            value.setText(specificationModel.getValue());
        }
    }
}
