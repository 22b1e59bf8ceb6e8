/*
 * Shows a list of manufacturers, each row inflated from makes_part_market_layout with the make's
 * name and its icon loaded through Glide. The adapter keeps the list reference it was given and
 * reads it on every bind and count, so a change made through that list shows after a notify call.
 * Images load with the context passed to the constructor, not the row's own context. Rows take no
 * click handling.
 */
package com.dravedor.EziParts.view.buyer.home.partsList;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.dravedor.EziParts.R;
import com.dravedor.EziParts.model.supplier.ManufacturerResult;

import org.jetbrains.annotations.NotNull;

import java.util.List;

public class MakesPartsAdapter extends RecyclerView.Adapter<MakesPartsAdapter.ViewHolder>{
    private Context context;
    /**
     * Held by reference and never copied; the item count and row contents come from this list.
     */
    private List<ManufacturerResult> manufacturerResults;

    public MakesPartsAdapter(Context context,List<ManufacturerResult> manufacturerResults){
            this.context=context;
            this.manufacturerResults=manufacturerResults;
    }
    public MakesPartsAdapter(){}

    @NonNull
    @NotNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull @NotNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.makes_part_market_layout, parent, false);
        return  new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull @NotNull ViewHolder holder, int position) {
        // Each bind hands the item at that position to the holder, which overwrites both fields so
        // nothing is left over from an earlier item.
        holder.setData(manufacturerResults.get(position));
    }

    @Override
    public int getItemCount() {
        return manufacturerResults.size();
    }
    /**
     * Looks up the name and icon views once per row and reuses them on every bind.
     */
    public class ViewHolder extends RecyclerView.ViewHolder{
        private TextView makeName;
        private ImageView makeIcon;
        public ViewHolder(@NonNull @NotNull View itemView) {
            super(itemView);
            makeName = itemView.findViewById(R.id.make_name);
            makeIcon = itemView.findViewById(R.id.make_icon);
        }

        public void setData(ManufacturerResult manufacturerResult) {
            makeName.setText(manufacturerResult.getName());
            // Glide is tied to the adapter's stored context, and each bind starts a new load into
            // the same ImageView.
            Glide.with(context).load(manufacturerResult.getIcon()).into(makeIcon);
        }
    }
}
