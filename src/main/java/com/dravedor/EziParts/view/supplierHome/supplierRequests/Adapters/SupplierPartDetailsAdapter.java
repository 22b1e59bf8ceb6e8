/*
 * Shows the parts of a supplier request as request_details_item rows. Each row has the part name,
 * the qty string followed by the quantity, and at most one of two comment icons chosen by the
 * part's clarification value.
 */
package com.dravedor.EziParts.view.supplierHome.supplierRequests.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dravedor.EziParts.R;
import com.dravedor.EziParts.model.supplier.SupplierRequests.SupplierRequestPartModel;

import java.util.List;

public class SupplierPartDetailsAdapter extends RecyclerView.Adapter<SupplierPartDetailsAdapter.ViewHolder> {

    List<SupplierRequestPartModel> partModels;
    Context context;

    public SupplierPartDetailsAdapter(List<SupplierRequestPartModel> partModels, Context context) {
        this.partModels = partModels;
        this.context = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.request_details_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // All binding lives in the holder's setData, so this adapter keeps no per-row state of its
        // own.
        holder.setData(partModels.get(position));
    }

    @Override
    public int getItemCount() {
        return partModels.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView partDetails;
        TextView quantityTV;
        ImageView commentsIconGray;
        ImageView commentsIconOrange;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            partDetails = itemView.findViewById(R.id.requet_part_details);
            quantityTV = itemView.findViewById(R.id.quantityTV);
            commentsIconGray = itemView.findViewById(R.id.comments_icon_gray);
            commentsIconOrange = itemView.findViewById(R.id.comments_icon_orange);
        }

        /**
         * The holder is an inner class and reads the adapter's context for the qty string. The
         * part model must not be null.
         */
        public void setData(SupplierRequestPartModel part_model) {
            // set part name
            partDetails.setText(part_model.getPart_name());
            // set part quantity
            quantityTV.setText(context.getResources().getString(R.string.qty) + " " + part_model.getQuantity());
            //check on comment icon
            commentsIconGray.setVisibility(View.GONE);
            commentsIconOrange.setVisibility(View.GONE);
            // Both icons are hidden first because holders are reused. A value of 1 shows the gray
            // icon, 2 shows the orange one, and any other value leaves both hidden.
            if (part_model.getClarificationOnPrt() == 1) {
                commentsIconGray.setVisibility(View.VISIBLE);
            } else if (part_model.getClarificationOnPrt() == 2) {
                commentsIconOrange.setVisibility(View.VISIBLE);
            }
        }
    }
}
