/*
 * Backs the grid of car makes: each row shows a manufacturer's icon and name and keeps its own
 * selection state. onBindViewHolder hands each ManufacturerResult to ViewHolder.setData, which
 * loads the icon, sets the name and stores the id. A click toggles that holder's selection and
 * background, then passes the holder's id list to the MakesItemClickListener set with
 * setClickListener.
 */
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
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.dravedor.EziParts.R;
import com.dravedor.EziParts.model.supplier.ManufacturerResult;

import java.util.ArrayList;
import java.util.List;

public class AvailableMakesAdapter extends RecyclerView.Adapter<AvailableMakesAdapter.ViewHolder> {

    /**
     * Created from the constructor's Context and used to inflate every row.
     */
    private LayoutInflater mInflater;
    private MakesItemClickListener mClickListener;
    /**
     * Must not be null, because getItemCount calls size on it directly; every item is shown, with
     * no cap.
     */
    private List<ManufacturerResult> manufacturerResults;

    private Context context;

    // data is passed into the constructor
    AvailableMakesAdapter(Context context, List<ManufacturerResult> manufacturerResults) {
        this.context = context;
        this.mInflater = LayoutInflater.from(context);
        this.manufacturerResults = manufacturerResults;
    }

    // inflates the row layout from xml when needed
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Uses the categories row layout, so the icon, name and card_view ids are the same as in
        // that grid.
        View view = mInflater.inflate(R.layout.available_categories_layout_for_adapter, parent, false);
        return new ViewHolder(view);
    }

    // binds the data to the views in each row
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // All binding work is done by the holder, so the holder keeps the current row's id for its
        // click handler.
        holder.setData(manufacturerResults.get(position));
    }

    // total number of rows
    @Override
    public int getItemCount() {
        return manufacturerResults.size();
    }

    // stores and recycles views as they are scrolled off screen
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        /**
         * Selection state belongs to the holder and is changed only in onClick.
         */
        private boolean isSelected = false;

        private CardView cardView;
        /**
         * Holds the ids this holder has added on selecting clicks and not yet removed; the
         * listener receives this list object.
         */
        private List<Integer> selectedIds;
        private int makeID;
        private ImageView icon;
        private TextView name;

        ViewHolder(View itemView) {
            super(itemView);
            itemView.setOnClickListener(this);
            icon = itemView.findViewById(R.id.icon);
            name = itemView.findViewById(R.id.name);
            cardView = itemView.findViewById(R.id.card_view);
            selectedIds = new ArrayList<>();
        }

        @Override
        public void onClick(View view) {

            // This toggles the state. For example, with makeID 7 the first click gives [7] and an
            // orange card, and the second click gives [] and a white card.
            if (isSelected) {
                // The id is boxed so that List.remove(Object) runs and deletes the value 7, not
                // the element at index 7.
                selectedIds.remove(Integer.valueOf(makeID));
                cardView.setBackground(context.getDrawable(R.drawable.mode_part_market_bg_white));
                isSelected = false;
            } else {
                selectedIds.add(Integer.valueOf(makeID));
                cardView.setBackground(context.getDrawable(R.drawable.model_part_maket_orange));
                isSelected = true;
            }
            // The listener is optional. getAdapterPosition can return RecyclerView.NO_POSITION
            // (-1) if the holder is not currently bound to an adapter position.
            if (mClickListener != null)
                mClickListener.onMakeItemClick(view, getAdapterPosition(), selectedIds);

        }

        public void setData(ManufacturerResult manufacturerResult) {
            // The placeholder shows until the image loads. override sets the target size to 150 by
            // 150 pixels, and FIT_CENTER downsampling decodes the image near that size instead of
            // at full size.
            Glide.with(context)
                    .load(manufacturerResult.getIcon())
                    .placeholder(R.drawable.ic_car_icon_new)
                    .override(150, 150)
                    .downsample(DownsampleStrategy.FIT_CENTER)
                    .into(icon);
            name.setText(manufacturerResult.getName());
            // Stored so that onClick adds or removes the id of the row this holder last showed.
            makeID = manufacturerResult.getId();
        }
    }

    // returns the given id as a string
    String getItem(int id) {
        // Returns the argument as a string without reading the list, so getItem(5) returns "5".
        return String.valueOf(id);
    }

    // allows clicks events to be caught
    void setClickListener(AvailableMakesAdapter.MakesItemClickListener makesItemClickListener) {
        // Replaces any earlier listener; if it is null, clicks still toggle the state but report
        // nothing.
        this.mClickListener = makesItemClickListener;
    }

    // the hosting fragment implements this method to respond to click events
    public interface MakesItemClickListener {
        void onMakeItemClick(View view, int position, List<Integer> selectedIds);
    }
}
