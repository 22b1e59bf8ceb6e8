/*
 * Shows a checkbox list of part categories and reports each tick or untick to a listener as an
 * "Add" or "Remove" with the item's id. Each item carries its own isSelected flag. The checkbox
 * listener writes that flag, and a later bind reads it back. A row tap only flips the checkbox, so
 * every change takes the same path.
 */
package com.dravedor.EziParts.view.supplierHome.Filter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.dravedor.EziParts.R;
import com.dravedor.EziParts.model.HomeRevamping.HomeListCategoryResultArrayModel;

import java.util.List;

public class PartsCategoriesAdapter extends RecyclerView.Adapter<PartsCategoriesAdapter.ViewHolder> {

    /**
     * The items shown by the list. Their isSelected flag is rewritten in place by the checkbox
     * listener, so the caller's objects change too.
     */
    List<HomeListCategoryResultArrayModel> List;
    Context context;
    /**
     * Must be set through setClickListener before the first bind, since binding and checkbox
     * changes call it directly.
     */
    private  ItemClickListener mClickListener;

    private final LayoutInflater mInflater;

    public PartsCategoriesAdapter(Context context, List<HomeListCategoryResultArrayModel> List) {
        this.mInflater = LayoutInflater.from(context);
        this.context = context;
        this.List = List;
    }


    @Override
    public PartsCategoriesAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.filter_item_layout, parent, false);
        return new PartsCategoriesAdapter.ViewHolder(view);

    }

    @Override
    public void onBindViewHolder(final PartsCategoriesAdapter.ViewHolder holder, int position) {
        // A selected item reports "Add" every time its row is bound, not only when it is ticked.
        // setChecked also fires the checkbox listener attached in ViewHolder whenever the checked
        // state actually changes.
        if (List.get(position).getIsSelected() == 1) {
            holder.makeCheckbox.setChecked(true);
            mClickListener.onItemClick("Add", Integer.valueOf(List.get(position).getId()));
        } else {
            holder.makeCheckbox.setChecked(false);
        }
        // Glide loads the icon into the row's image asynchronously, tied to the adapter's context.
        Glide.with(context).load(List.get(position).getIcon()).into(holder.makeIV);
        holder.makeTV.setText(List.get(position).getName());
    }


    @Override
    public int getItemCount() {
        return List.size();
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

            // Attached once per holder, so it reads the current item through getAdapterPosition.
            // Example: unticking the row at position 2 sends "Remove" with that item's id and
            // stores isSelected 0, so the row stays unticked when it is rebound.
            makeCheckbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (isChecked) {
                        mClickListener.onItemClick("Add", Integer.valueOf(List.get(getAdapterPosition()).getId()));
                        List.get(getAdapterPosition()).setIsSelected(1);
                    } else {
                        mClickListener.onItemClick("Remove", Integer.valueOf(List.get(getAdapterPosition()).getId()));
                        List.get(getAdapterPosition()).setIsSelected(0);
                    }
                }
            });
            // A tap anywhere on the row toggles the checkbox, and that change then goes through
            // the listener above.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (makeCheckbox.isChecked()) {
                        makeCheckbox.setChecked(false);
                    } else {
                        makeCheckbox.setChecked(true);
                    }
                }
            });
        }

    }


    // allows clicks events to be caught
    public void setClickListener(ItemClickListener itemClickListener) {
        this.mClickListener = itemClickListener;
    }


    // parent activity will implement this method to respond to click events
    public interface ItemClickListener {
        /**
         * flag is "Add" or "Remove"; data is the item's id.
         */
        void onItemClick(String flag, int data);
    }
}
