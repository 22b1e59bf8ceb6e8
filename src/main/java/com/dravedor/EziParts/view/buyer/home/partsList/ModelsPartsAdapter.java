/*
 * Lists model names in the chip layout made for makes, reusing its make_name text and hiding its
 * make_icon image. The list is read directly on every bind and count, so its owner must notify the
 * adapter after changing it.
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

import com.dravedor.EziParts.R;
import com.dravedor.EziParts.model.home.lists.ModelsResult;

import java.util.List;

/**
 * Shows the names of the car models a part fits, in the same chip layout as MakesPartsAdapter
 * but without an icon. Items have no click handling.
 */
public class ModelsPartsAdapter extends RecyclerView.Adapter<ModelsPartsAdapter.ViewHolder> {
    /**
     * Protected so that subclasses such as ModelsPartsAdapterBuyer can reach them.
     */
    protected final Context context;
    protected final List<ModelsResult> models;

    public ModelsPartsAdapter(Context context, List<ModelsResult> models) {
        this.context = context;
        this.models = models;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.makes_part_market_layout, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Only the name is bound, so no listener is set here.
        holder.modelName.setText(models.get(position).getName());
    }

    @Override
    public int getItemCount() {
        return models.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private final TextView modelName;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            modelName = itemView.findViewById(R.id.make_name);
            // Hidden once, when the holder is created; binding never shows it again, so recycled
            // rows stay without an icon.
            ImageView icon = itemView.findViewById(R.id.make_icon);
            icon.setVisibility(View.GONE);
        }
    }
}
