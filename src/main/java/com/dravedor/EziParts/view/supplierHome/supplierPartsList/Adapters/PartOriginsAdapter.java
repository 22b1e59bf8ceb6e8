/*
 * Lists part origins and marks at most one of them, the origin whose id equals selectedOrigin,
 * then forwards taps to PartOriginOnClicked. Unlike the multi-select lists, it keeps no selection
 * of its own and changes no check mark on a tap. The listener receives the origin id, name and
 * position and decides what follows. Rows reuse the condition item layout, so the name, check and
 * divider views are looked up by that layout's ids.
 */
package com.dravedor.EziParts.view.supplierHome.supplierPartsList.Adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dravedor.EziParts.R;
import com.dravedor.EziParts.model.SupplierHome.partsList.addPart.PartOriginResult;

import java.util.ArrayList;

public class PartOriginsAdapter extends RecyclerView.Adapter<PartOriginsAdapter.ViewHolder>{

    private PartOriginOnClicked partOriginOnClicked;
    private Context context;
    private ArrayList<PartOriginResult> origins;
    /**
     * Boxed so that null can mean no origin is chosen; binding skips the check mark entirely in
     * that case.
     */
    private Integer selectedOrigin;

    public PartOriginsAdapter(PartOriginOnClicked partOriginOnClicked, ArrayList<PartOriginResult> origins, Context context, Integer selectedOrigin) {
        this.partOriginOnClicked = partOriginOnClicked;
        this.context = context;
        this.origins = origins;
        this.selectedOrigin = selectedOrigin;
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.part_condition_item_layout, parent, false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder,  @SuppressLint("RecyclerView") int position) {
        String name = origins.get(position).getName();
        Integer id = origins.get(position).getId();

        holder.setData(name);
        if (selectedOrigin != null ){

            // equals compares the numeric values, whereas == on two Integer objects compares
            // references, which agree only for small cached values.
            if (selectedOrigin.equals(id))
            holder.checkMark.setVisibility(View.VISIBLE);

        }

        // Dividers sit under every row except the last, so a list holding a single origin shows no
        // divider at all.
        if (position == origins.size() - 1) {
            holder.line.setVisibility(View.GONE);
        }

        holder.itemView.setOnClickListener(view -> {
            partOriginOnClicked.onPartOriginClicked(id,name,position);
        });

    }

    @Override
    public int getItemCount() {
        return origins.size();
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

        private TextView originName;
        private ImageView checkMark ;
        private int isSelected = 0 ;
        private View line ;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            originName = itemView.findViewById(R.id.condition_name);
            checkMark = itemView.findViewById(R.id.check_icon);
            line = itemView.findViewById(R.id.line_no5);
        }

        public void setData(String name){

            originName.setText(name);
            // Copies the model's isSelectedPart value into the holder, reading the model at the
            // holder's adapter position.
            isSelected = origins.get(getAdapterPosition()).getIsSelectedPart();
        }

    }

    public interface PartOriginOnClicked {
        void onPartOriginClicked(Integer id, String name, int adapterPosition);
    }
}
