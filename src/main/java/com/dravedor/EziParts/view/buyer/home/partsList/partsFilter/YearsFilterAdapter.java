/*
 * Shows manufacture years as checkable rows and reports every check or uncheck to one listener as
 * "Add" or "Remove" with the year's id. Each view holder installs its checkbox listener once. That
 * listener sends the report and writes the new state back into the YearsResult. On each bind, that
 * stored state is read to set the checkbox again. A tap on the row only toggles the checkbox, so
 * row taps and checkbox taps reach the listener by the same path.
 */
package com.dravedor.EziParts.view.buyer.home.partsList.partsFilter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.dravedor.EziParts.R;
import com.dravedor.EziParts.model.home.lists.YearsResult;

import java.util.List;

/**
 * Checkable list of manufacture years. Each item's isSelected flag (1 selected, 0 not) holds its
 * state, so it survives recycling. setClickListener must be called before the first bind.
 */
public class YearsFilterAdapter extends RecyclerView.Adapter<YearsFilterAdapter.ViewHolder> {

    private final Context context;
    private final List<YearsResult> years;
    private ItemClickListener mClickListener;

    public YearsFilterAdapter(Context context, List<YearsResult> years) {
        this.context = context;
        this.years = years;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; passing the parent
        // still lets the layout's own size parameters apply.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.filter_item_layout, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // A selected row reports "Add" on each bind; the receiver keys by id, so repeats collapse.
        if (years.get(position).getIsSelected() == 1) {
            // CompoundButton.setChecked calls the change listener only when the state actually
            // flips. Binding into a holder that last showed the other state therefore also passes
            // through the holder's listener below.
            holder.makeCheckbox.setChecked(true);
            mClickListener.onItemClick("Add", years.get(position).getId());
        } else {
            holder.makeCheckbox.setChecked(false);
        }
        // Every row gets the same calendar drawable; only the year text differs between rows.
        Glide.with(context).load(R.drawable.calender_img).into(holder.makeIV);
        holder.makeTV.setText(years.get(position).getYear());
    }

    @Override
    public int getItemCount() {
        // An empty list shows no rows, and no listener call is made.
        return years.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        CheckBox makeCheckbox;
        ImageView makeIV;
        TextView makeTV;

        ViewHolder(View itemView) {
            super(itemView);
            makeCheckbox = itemView.findViewById(R.id.makeCheckbox);
            makeIV = itemView.findViewById(R.id.make_iv);
            makeTV = itemView.findViewById(R.id.make_tV);
            // The listener is set per holder, not per bind, so it must look up its item at event
            // time instead of capturing one from onBindViewHolder.
            makeCheckbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // getAdapterPosition gives the row this holder shows now, so a recycled holder
                    // updates the item it currently displays.
                    YearsResult year = years.get(getAdapterPosition());
                    mClickListener.onItemClick(isChecked ? "Add" : "Remove", year.getId());
                    // The flag is written after the report so the next bind of this row restores
                    // the same checkbox state, e.g. checked gives 1 and a later bind calls
                    // setChecked(true).
                    year.setIsSelected(isChecked ? 1 : 0);
                }
            });
            // A tap anywhere on the row flips the checkbox, which runs the listener above.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    makeCheckbox.setChecked(!makeCheckbox.isChecked());
                }
            });
        }
    }

    /**
     * The first argument is the string "Add" or "Remove" as this adapter sends it; ID is the
     * year's id from YearsResult.getId().
     */
    public interface ItemClickListener {
        void onItemClick(String addOrRemove, int ID);
    }

    public void setClickListener(ItemClickListener itemClickListener) {
        this.mClickListener = itemClickListener;
    }
}
