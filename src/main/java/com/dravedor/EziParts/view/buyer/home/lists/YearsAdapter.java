/*
 * RecyclerView adapter over a caller-owned list of YearsResult, with one spinner_year_item row per
 * entry. Binding sets the row's text and replaces its click listener with one that reports that
 * row's year and id to the YearsItemClicked given at construction. The list is read on every bind
 * and count, so its owner must call a notify method after changing it.
 */
package com.dravedor.EziParts.view.buyer.home.lists;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dravedor.EziParts.R;
import com.dravedor.EziParts.model.home.lists.YearsResult;

import java.util.List;

/**
 * Shows one production year per row. A click passes the row's year label and its id to the
 * listener.
 */
public class YearsAdapter extends RecyclerView.Adapter<YearsAdapter.ViewHolder> {

    private final List<YearsResult> years;
    private final Context context;
    private final YearsItemClicked yearsItemClicked;

    /**
     * Receives the clicked row's label text and its id.
     */
    public interface YearsItemClicked {
        void setOnClickYearsitem(String year, int id);
    }

    public YearsAdapter(List<YearsResult> years, Context context, YearsItemClicked yearsItemClicked) {
        this.years = years;
        this.context = context;
        this.yearsItemClicked = yearsItemClicked;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.spinner_year_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Read into finals so a click sends the values of the item bound here; when the holder is
        // recycled for another position, binding sets a new listener.
        final String year = years.get(position).getYear();
        final int id = years.get(position).getId();
        holder.itemName.setText(year);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                yearsItemClicked.setOnClickYearsitem(year, id);
            }
        });
    }

    @Override
    public int getItemCount() {
        return years.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private final TextView itemName;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            itemName = itemView.findViewById(R.id.name);
        }
    }
}
