package com.dravedor.EziParts.view.supplierHome.supplierRequests.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.dravedor.EziParts.R;
import com.dravedor.EziParts.model.SupplierHome.SupplierRequests.supplierRequestsSpecification;

import java.util.List;

// Shows each market specification cell (icon, title, value) in the supplier part details

public class supplierMarketPartDetailsAdapter
        extends RecyclerView.Adapter<supplierMarketPartDetailsAdapter.ViewHolder> {

    /**
     * The caller's list is kept as is. Row count and contents are read from it on every call.
     */
    List<supplierRequestsSpecification>List;
    private final LayoutInflater mInflater;
    Context context;

    // data is passed into the constructor
    public supplierMarketPartDetailsAdapter(Context context , List<supplierRequestsSpecification> List) {
        this.mInflater = LayoutInflater.from(context);
        this.context = context;
        this.List = List;
    }

    // inflates the row layout from xml when needed
    @Override
    public supplierMarketPartDetailsAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.supplier_market_cell_for_part_details_layout, parent, false);
        return new supplierMarketPartDetailsAdapter.ViewHolder(view);
    }

    // binds the data to the views in each row
    @Override
    public void onBindViewHolder(supplierMarketPartDetailsAdapter.ViewHolder holder, int position) {
        supplierRequestsSpecification model = List.get(position);
        // The icon is loaded by Glide from whatever getIcon returns. The title and value are set
        // as plain text.
        Glide.with(context).load(model.getIcon()).into(holder.MarketIcon);
        holder.MarketType.setText(model.getTitle());
        holder.MarketStatus.setText(model.getValue());
    }

    // total number of rows
    @Override
    public int getItemCount() {
        return List.size();
    }

    // stores and recycles views as they are scrolled off screen
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        ImageView MarketIcon;
        TextView MarketType;
        TextView MarketStatus;

        ViewHolder(View itemView) {
            super(itemView);
            // The whole row is clickable, and the click is routed to onClick below.
            itemView.setOnClickListener(this);
            MarketIcon = itemView.findViewById(R.id.MarketIcon);
            MarketType = itemView.findViewById(R.id.MarketType);
            MarketStatus = itemView.findViewById(R.id.MarketStatus);

        }

        @Override
        public void onClick(View view) {
            // Clicks are dropped while no listener is set. The status argument is always the
            // literal "true". getAdapterPosition can be RecyclerView.NO_POSITION (-1) if the row
            // was removed before the click was handled.
            if (mClickListener != null) mClickListener.onItemClick("true",getAdapterPosition());
        }
    }

    // allows clicks events to be caught
    public void setClickListener(ItemClickListener itemClickListener) {
        // The listener can be set or replaced at any time, and passing null stops click reports.
        this.mClickListener = itemClickListener;
    }

    // receives item click events
    public interface ItemClickListener {
        void onItemClick(String status,int position);
    }
    /**
     * Null until setClickListener is called.
     */
    private supplierMarketPartDetailsAdapter.ItemClickListener mClickListener;
}
