/*
 * Lists years, each with a calendar icon and a check mark, and lets the user pick several of them.
 * The adapter keeps its own list of chosen year ids, copied from the constructor argument. A bound
 * row shows its check when its id is in that list. A tap first reports the id, year text and
 * position to YearsItemClicked and only then flips the check mark and the list. The makes and
 * models adapters flip first and report afterwards.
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

import com.bumptech.glide.Glide;
import com.dravedor.EziParts.R;
import com.dravedor.EziParts.model.home.lists.YearsResult;

import java.util.ArrayList;
import java.util.List;

public class PartsYearsAdapter extends RecyclerView.Adapter<PartsYearsAdapter.ViewHolder> {

    private List<YearsResult> years;
    private Context context;
    private YearsItemClicked yearsItemClicked;
    /**
     * Chosen year ids; a copy of the constructor's list, changed only by taps in this adapter.
     */
    private ArrayList<Integer> selectedYears = new ArrayList<>();


    public PartsYearsAdapter(List<YearsResult> years, Context context, YearsItemClicked yearsItemClicked, ArrayList<Integer> selectedYears) {
        this.years = years;
        this.context = context;
        this.yearsItemClicked = yearsItemClicked;
        this.selectedYears.addAll(selectedYears);

    }

    @NonNull
    @Override
    public PartsYearsAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.spinner_year_item, parent,false);
        return new PartsYearsAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull PartsYearsAdapter.ViewHolder holder, int position) {

        // getYear supplies the visible text, while getId gives the value used for selection and
        // passed to the listener.
        String name = years.get(position).getYear();
        int id = years.get(position).getId();

        holder.setData(name);

        if (selectedYears.contains(id))
            holder.checkIcon.setVisibility(View.VISIBLE);

        if (position == years.size() -1){
            holder.line.setVisibility(View.GONE);
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Runs before the toggle below, so at this point the adapter's selection still
                // holds the state from before the tap.
                yearsItemClicked.onYearsClicked(id,name,position);
                if ( selectedYears.contains(id)) {
                    holder.checkIcon.setVisibility(View.GONE);
                    // Integer.valueOf selects remove(Object), which removes the id itself rather
                    // than the element at index id.
                    selectedYears.remove(Integer.valueOf(id));

                } else {
                    holder.checkIcon.setVisibility(View.VISIBLE);
                    selectedYears.add(id);

                }

            }
        });

    }

    @Override
    public int getItemCount() {
        return years.size();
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

        private  TextView itemName;
        private ImageView icon;
        private ImageView checkIcon;
        private View line ;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            itemName = itemView.findViewById(R.id.name);
            icon = itemView.findViewById(R.id.icon);
            checkIcon = itemView.findViewById(R.id.check_icon);
            line = itemView.findViewById(R.id.line2);

        }

        @SuppressLint("CheckResult")
        public void setData(String name) {

            itemName.setText(name);

            // Every row gets the same calendar drawable; Glide loads it from the resource id into
            // the icon view.
            Glide.with(context).load(R.drawable.ic_calender).into(icon);
        }

    }

    public interface YearsItemClicked {
        void onYearsClicked(int id, String name, int adapterPosition);
    }
}
