package com.dravedor.EziParts.view.buyer.home.myRequests.offerDetails.info;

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
import com.dravedor.EziParts.model.home.myRequests.offerDetails.MakesArraylistModel;

import java.util.List;

/**
 * Display-only grid cells of the car makes a supplier deals in: name and icon of each make.
 */
public class AvailableCarManufAdapter extends RecyclerView.Adapter<AvailableCarManufAdapter.AvailableCarManufVH> {

    private final Context context;
    private final List<MakesArraylistModel> list;

    public AvailableCarManufAdapter(Context context, List<MakesArraylistModel> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public AvailableCarManufVH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.available_car_manuf_item, parent, false);
        return new AvailableCarManufVH(view);
    }

    @Override
    public void onBindViewHolder(@NonNull AvailableCarManufVH holder, int position) {
        MakesArraylistModel model = list.get(position);
        holder.carModelTV.setText(model.getName());
        Glide.with(context).load(model.getIcon()).into(holder.icon);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class AvailableCarManufVH extends RecyclerView.ViewHolder {
        TextView carModelTV;
        ImageView icon;

        public AvailableCarManufVH(@NonNull View itemView) {
            super(itemView);
            carModelTV = itemView.findViewById(R.id.carModelTV);
            icon = itemView.findViewById(R.id.icon);
        }
    }
}
