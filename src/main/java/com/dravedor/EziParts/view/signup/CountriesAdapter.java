/*
 * Lists countries with their flag and name, and sends each clicked row's name, position, id and
 * flag url to the listener given at construction. The flag is loaded by Glide from the country's
 * icon value.
 */
package com.dravedor.EziParts.view.signup;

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
import com.dravedor.EziParts.model.signup.CountryResult;

import java.util.List;

/**
 * One row per country (flag and name). A click reports the name, the row position, the country id
 * and its flag url.
 */
public class CountriesAdapter extends RecyclerView.Adapter<CountriesAdapter.ViewHolder> {

    private final List<CountryResult> countries;
    private final Context context;
    private final countryItemClickListener listener;

    public interface countryItemClickListener {
        /**
         * pos is the adapter position at click time, and icon is the same value that was loaded
         * into the flag.
         */
        void setOnCountryItemClicked(String name, int pos, int id, String icon);
    }

    public CountriesAdapter(List<CountryResult> countries, Context context, countryItemClickListener listener) {
        this.countries = countries;
        this.context = context;
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.country_item_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        CountryResult country = countries.get(position);
        holder.name.setText(country.getName());
        // Glide loads the icon value into the flag view; a recycled row gets the new country's
        // flag here.
        Glide.with(context).load(country.getIcon()).into(holder.flag);
        // The click handler is replaced on each bind, so it matches the row this holder shows now.
        holder.itemView.setOnClickListener(v -> {
            // The position is read once and used both to look up the country and as the reported
            // pos, so the two agree.
            int pos = holder.getAdapterPosition();
            CountryResult clicked = countries.get(pos);
            // The icon is passed on, so the receiver can show the chosen flag without another
            // lookup.
            listener.setOnCountryItemClicked(clicked.getName(), pos, clicked.getId(), clicked.getIcon());
        });
    }

    @Override
    public int getItemCount() {
        return countries.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView name;
        final ImageView flag;

        ViewHolder(@NonNull View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.country_name);
            flag = itemView.findViewById(R.id.country_flag);
        }
    }
}
