package com.dravedor.EziParts.view.buyer.home.HomeRevamping;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.dravedor.EziParts.R;
import com.dravedor.EziParts.model.HomeRevamping.HomeListCategoryResultArrayModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter for a grid of categories. Each tile toggles its own selection on tap and reports the ids
 * that tile has collected.
 */
public class AvailableCategoriesAdapter extends RecyclerView.Adapter<AvailableCategoriesAdapter.ViewHolder> {

    private LayoutInflater mInflater;
    private ItemClickListener mClickListener;
    List<HomeListCategoryResultArrayModel> List;

    Context context;

    // data is passed into the constructor
    AvailableCategoriesAdapter(Context context, List<HomeListCategoryResultArrayModel> List) {
        this.mInflater = LayoutInflater.from(context);
        this.context = context;
        this.List = List;


    }

    // inflates the row layout from xml when needed
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.available_categories_layout_for_adapter, parent, false);
        return new ViewHolder(view);
    }

    // binds the data to the views in each row
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        // Every bind reads all three values from the current position, so a recycled holder shows
        // and reports the row it now holds.
        Glide.with(context).load(List.get(position).getIcon()).into(holder.icon);
        holder.name.setText(List.get(position).getName());
        holder.makeID = Integer.valueOf(List.get(position).getId());
        holder.isSelected = false;
        holder.selectedIds.clear();
        holder.cardView.setBackground(context.getDrawable(R.drawable.mode_part_market_bg_white));
    }

    // total number of rows, at most 10
    @Override
    public int getItemCount() {
        // A null list shows no rows, and a longer list is cut to the first ten; for example, 14
        // results give 10 tiles.
        return List == null ? 0 : Math.min(List.size(), 10);
    }

    // stores and recycles views as they are scrolled off screen
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        /**
         * Selection state lives in the holder, not in the data list, and is cleared each time
         * the view is bound to a row.
         */
        private boolean isSelected = false;

        private CardView cardView;
        private List<Integer> selectedIds;
        private int makeID;
        ImageView icon;
        TextView name;

        ViewHolder(View itemView) {
            super(itemView);
            itemView.setOnClickListener(this);
            icon = itemView.findViewById(R.id.icon);
            name = itemView.findViewById(R.id.name);
            cardView = itemView.findViewById(R.id.card_view);
            // Each holder owns its own list, so the list sent to the listener holds at most this
            // tile's id: zero or one entry.
            selectedIds = new ArrayList<>();
        }

        @Override
        public void onClick(View view) {


            if (isSelected) {
                // Integer.valueOf makes this call remove(Object), which removes by value; an int
                // would be taken as an index.
                selectedIds.remove(Integer.valueOf(makeID));
                cardView.setBackground(context.getDrawable(R.drawable.mode_part_market_bg_white));
                isSelected = false;
            } else {
                selectedIds.add(Integer.valueOf(makeID));
                cardView.setBackground(context.getDrawable(R.drawable.model_part_maket_orange));
                isSelected = true;
            }
            // The listener fires on both select and deselect, so it can receive an empty list.
            if (mClickListener != null)
                mClickListener.onItemClick(view, getAdapterPosition(), selectedIds);

        }

    }

    // returns the given id as a string
    String getItem(int id) {
        return String.valueOf(id);
    }

    // allows clicks events to be caught
    void setClickListener(ItemClickListener itemClickListener) {
        this.mClickListener = itemClickListener;
    }

    // the hosting fragment implements this method to respond to click events
    public interface ItemClickListener {
        void onItemClick(View view, int position, List<Integer> selectedIds);
    }
}
