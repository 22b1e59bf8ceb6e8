/*
 * Lists country names in a RecyclerView, one row per CountryResult, and hands the tapped row's
 * name, position and id to the listener given at construction. Each row is inflated from
 * supplier_countries_filter and shows only the name, while the id is kept for the click callback.
 */
package com.dravedor.EziParts.view.buyer.home.filter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dravedor.EziParts.R;
import com.dravedor.EziParts.model.editProfile.CountryResult;

import java.util.List;

public class filterCountriesAdapter extends  RecyclerView.Adapter<filterCountriesAdapter.ViewHolder> {

    /**
     * Read at every bind and at every count, so it must not be null.
     */
    private final List<CountryResult> countryResults;
    private final countryItemClickListener countryItemClickListener;
    private final Context context;
    public interface  countryItemClickListener{
        /**
         * Receives the country name, the row position from its last bind and the country id.
         */
        void setOnCountryItemClicked(String name,int pos,int id);
    }
    public filterCountriesAdapter(List<CountryResult> countryResults, Context context,com.dravedor.EziParts.view.buyer.home.filter.filterCountriesAdapter.countryItemClickListener countryItemClickListener) {
        this.countryResults = countryResults;
        this.context = context;
        this.countryItemClickListener = countryItemClickListener;
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        final View view=LayoutInflater.from(parent.getContext())
                .inflate(R.layout.supplier_countries_filter,parent,false);
        return new com.dravedor.EziParts.view.buyer.home.filter.filterCountriesAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        // Name and id are read once here, so the click reports the values this row was bound with,
        // without looking the list up again.
        final String name = countryResults.get(position).getName();
        final int id = countryResults.get(position).getId();
        holder.setData(name);


        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // position is the value captured at this bind and not a fresh lookup, so it
                // matches the row as it was last bound.
                countryItemClickListener.setOnCountryItemClicked(name,position,id);
            }
        });
    }

    @Override
    public int getItemCount() {
        return countryResults.size();
    }

    public class ViewHolder extends  RecyclerView.ViewHolder{
        private final TextView itemName;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            itemName=itemView.findViewById(R.id.name);

        }

        public void setData(String name) {
            itemName.setText(name);
        }
    }
}
