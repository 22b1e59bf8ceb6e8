/*
 * Shows year options as RecyclerView rows, each with the year text, a calendar icon loaded through
 * Glide and a check mark on the row whose id equals the id given at construction. Tapping a row
 * hands its year text and id to the YearsItemClicked callback. The adapter keeps no selection
 * state of its own, and selectedYearID is final, so moving the check mark takes a new adapter
 * instance.
 */
package com.dravedor.EziParts.view.supplierHome.supplierPartsList.Adapters;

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
import com.dravedor.EziParts.model.home.lists.YearsResult;

import java.util.List;

public class UsedCarYearsAdapter extends RecyclerView.Adapter<UsedCarYearsAdapter.ViewHolder> {

    private final List<YearsResult> years;
    private final Context context;
    private final YearsItemClicked yearsItemClicked;
    /**
     * Id of the row that shows the check mark; null means no row is checked.
     */
    private final Integer selectedYearID;
    private List<Integer> selectedYears;

    public UsedCarYearsAdapter(List<YearsResult> years, Context context, YearsItemClicked yearsItemClicked, Integer selectedYearID, List<Integer> selectedYears) {
        this.years = years;
        this.context = context;
        this.yearsItemClicked = yearsItemClicked;
        this.selectedYearID = selectedYearID;
        this.selectedYears = selectedYears;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.spinner_year_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        String name = years.get(position).getYear();
        int id = years.get(position).getId();

        // Comparing the Integer field with the int id unboxes it, so this is a value comparison,
        // and the null test must come first or unboxing would throw. Both branches set visibility
        // because a recycled holder keeps whatever state the row it showed before left behind.
        if (selectedYearID != null && selectedYearID == id){
            holder.checkIV.setVisibility(View.VISIBLE);
        } else {
            holder.checkIV.setVisibility(View.GONE);
        }


        holder.setData(name);

        // name and id are captured on each bind, so a recycled holder gets a new listener that
        // reports the row it now shows.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                yearsItemClicked.setOnClickYearsitem(name, id);

            }
        });
    }

    @Override
    public int getItemCount() {
        return years.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private final TextView itemName;
        private final ImageView icon;
        private final ImageView checkIV;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            itemName = itemView.findViewById(R.id.name);
            icon = itemView.findViewById(R.id.icon);
            checkIV = itemView.findViewById(R.id.check_icon);
        }

        public void setData(String name) {
            itemName.setText(name);
            // Every row gets the same drawable; context is the outer adapter's field, which is why
            // ViewHolder is an inner class rather than a static one.
            Glide.with(context).load(R.drawable.ic_calender).into(icon);
        }
    }

    /**
     * Implemented by the owner of the list; receives the displayed year string and its id.
     */
    public interface YearsItemClicked {
        void setOnClickYearsitem(String text , int id);
    }
}
