/*
 * Lists cities by name and sends each clicked row's name and id to the listener given at
 * construction.
 */
package com.dravedor.EziParts.view.signup;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dravedor.EziParts.R;
import com.dravedor.EziParts.model.signup.City;

import java.util.List;

/**
 * One row per city name. A click reports the city's name and its id.
 */
public class CitiesAdpater extends RecyclerView.Adapter<CitiesAdpater.ViewHolder> {

    private final List<City> cities;
    private final Context context;
    /**
     * Required at construction and final, so every row click has a receiver.
     */
    private final cityItemClickListener listener;

    public interface cityItemClickListener {
        void setOnCityItemClicked(String name, int id);
    }

    public CitiesAdpater(List<City> cities, Context context, cityItemClickListener listener) {
        this.cities = cities;
        this.context = context;
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates with the adapter's context, not the parent's.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.city_item_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.name.setText(cities.get(position).getName());
        // The click handler is set on each bind, replacing the one from the row the holder showed
        // before.
        holder.itemView.setOnClickListener(v -> {
            // The city is read at click time by the holder's current position, not captured from
            // the bind's position.
            City city = cities.get(holder.getAdapterPosition());
            listener.setOnCityItemClicked(city.getName(), city.getId());
        });
    }

    @Override
    public int getItemCount() {
        // An empty list shows no rows.
        return cities.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView name;

        ViewHolder(@NonNull View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.city_name);
        }
    }
}
