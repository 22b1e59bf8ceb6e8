/*
 * Shows a list of suppliers in a RecyclerView and reports which row was tapped. The caller passes
 * in a list of supplier models, a context and a click callback. The adapter inflates one row
 * layout per holder, and the holder fills in the name, address, review count, star rating and
 * logo. Each bound row gets a click listener that hands that supplier's slug, id and favorite
 * value to the callback. The item count is read straight from the list, so any change to that list
 * must be followed by a notify call on the adapter.
 */
package com.dravedor.EziParts.view.supplierHome.suppliersList;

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
import com.dravedor.EziParts.model.home.availableSupplier.SupplierModel;
import com.whinc.widget.ratingbar.RatingBar;

import java.util.List;

public class AvailableSupplierAdapter extends RecyclerView.Adapter<AvailableSupplierAdapter.ViewHolder>{

    /**
     * Holds the caller's list reference, so positions here are positions in that same list.
     */
    private List<SupplierModel> supplierModels;
    private Context context;
    private OnSupplierClick onSupplierClick;

    public AvailableSupplierAdapter(List<SupplierModel> supplierModels, Context context,OnSupplierClick onSupplierClick) {
        this.supplierModels = supplierModels;
        this.context = context;
        this.onSupplierClick = onSupplierClick;
    }

    @NonNull
    @Override
    public AvailableSupplierAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the row itself; passing parent
        // still lets the row's layout params resolve.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.supplier_available_item, parent, false);
        return new AvailableSupplierAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull AvailableSupplierAdapter.ViewHolder holder, int position) {
        SupplierModel supplierModel = supplierModels.get(position);
        holder.setData(supplierModel);
        // Each bind installs a new listener that replaces the one from the holder's last use, so a
        // recycled row reports the supplier it now shows.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The model captured for this position supplies all three values, so the callback
                // gets the data for the tapped row.
                onSupplierClick.onSupplierClicked(supplierModel.getSlug() , supplierModel.getId() , supplierModel.getFavorite());
            }
        });
    }

    @Override
    public int getItemCount() {
        return supplierModels.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder
    {
        TextView companyName, companyAddress, reviewText;
        RatingBar ratingBar;
        ImageView companyLogo;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            companyName = itemView.findViewById(R.id.request_name);
            companyAddress = itemView.findViewById(R.id.company_address);
            reviewText = itemView.findViewById(R.id.reviews_text);
            ratingBar = itemView.findViewById(R.id.rating_bar);
            companyLogo  = itemView.findViewById(R.id.supplier_logo);
        }

        public void setData(SupplierModel supplierModel) {
            companyName.setText(supplierModel.getCompanyName());
            companyAddress.setText(supplierModel.getAddress());
            // Concatenation turns the count into text, so a count of 12 shows as "12 reviews".
            reviewText.setText(supplierModel.getReviewsCount()+" reviews");
            // A null average skips this call, and the bar is not updated. Otherwise intValue drops
            // the fraction, so an average of 3.8 gives a count of 3.
            if (supplierModel.getReviewAVG() != null)
                ratingBar.setCount(supplierModel.getReviewAVG().intValue());
            // Glide loads the logo asynchronously and is tied to the adapter's context rather than
            // the row view.
            Glide.with(context).load(supplierModel.getLogo()).into(companyLogo);
        }
    }

    /**
     * Implemented by the screen hosting the list to receive the slug, id and favorite value of a
     * tapped supplier.
     */
    public interface OnSupplierClick{
        void onSupplierClicked(String slug , int id, String isFavorite);
    }
}
