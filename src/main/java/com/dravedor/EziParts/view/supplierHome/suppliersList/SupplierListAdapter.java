/*
 * Shows suppliers as rows with a name, logo, address, star rating, review count and favourite
 * heart. The adapter keeps the caller's list reference rather than a copy, so that list's size
 * drives getItemCount. Each bind sets the heart from the model's favorite value, where "0" means
 * not a favourite, and sets two callbacks: a tap on the row passes the model to OnSupplierClicked,
 * and a tap on the heart asks OnFavouriteClicked to flip the state and swaps the icon at once.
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

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.dravedor.EziParts.R;
import com.dravedor.EziParts.model.home.availableSupplier.SupplierModel;
import com.whinc.widget.ratingbar.RatingBar;

import java.util.List;

public class SupplierListAdapter extends RecyclerView.Adapter<SupplierListAdapter.SupplierListViewHolder> {

    private OnSupplierClicked onSupplierClicked;
    private OnFavouriteClicked onFavouriteClicked;
    private Context context;
    private List<SupplierModel> list;


    public SupplierListAdapter(Context context, List<SupplierModel> list, OnSupplierClicked onSupplierClicked,OnFavouriteClicked onFavouriteClicked) {
        this.context = context;
        this.list = list;
        this.onSupplierClicked = onSupplierClicked;
        this.onFavouriteClicked = onFavouriteClicked;
    }

    @NonNull
    @Override
    public SupplierListAdapter.SupplierListViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.supplier_item_layout, parent, false);
        return new SupplierListViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final SupplierListViewHolder holder, int position) {

        final SupplierModel model = list.get(position);
        // Any value other than "0" counts as a favourite; getFavorite must not return null.
        if (model.getFavorite().contentEquals("0")) {
            Glide.with(context).load(R.drawable.dislike)
                    .into(holder.favouriteIcon);
        } else {
            Glide.with(context).load(R.drawable.ic_favourite_icon)
                    .into(holder.favouriteIcon);
        }
        // Listeners are set again on every bind so that a recycled holder acts on its current
        // model.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onSupplierClicked.onSupplierItemClicked(model);
            }
        });

        holder.favouriteIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (model.getFavorite().contentEquals("0")) {
                    // Sends 1 to mark and 0 to unmark, with the id as a string; the icon changes
                    // here while the model's favorite value is left as it was.
                    onFavouriteClicked.onFavouriteItemClicked(model, 1, String.valueOf(model.getId()));
                    Glide.with(context).load(R.drawable.ic_favourite_icon)
                            .into(holder.favouriteIcon);
                } else {
                    onFavouriteClicked.onFavouriteItemClicked(model, 0, String.valueOf(model.getId()));
                    Glide.with(context).load(R.drawable.dislike)
                            .into(holder.favouriteIcon);
                }
            }
        });


        holder.setData(model);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class SupplierListViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.supplierNameTV)
        TextView supplierNameTV;
        @BindView(R.id.supplierLogoIV)
        ImageView supplierLogoIV;
        @BindView(R.id.company_address)
        TextView companyAddress;
        @BindView(R.id.reviews_text)
        TextView reviewsText;
        @BindView(R.id.rating_bar)
        RatingBar ratingBar;
        @BindView(R.id.favourite_icon)
        ImageView favouriteIcon;

        public SupplierListViewHolder(@NonNull View itemView) {
            super(itemView);
            // Fills the @BindView fields from itemView through the matching binding class.
            ButterKnife.bind(this, itemView);
        }

        public void setData(SupplierModel supplierModels) {
            supplierNameTV.setText(supplierModels.getCompanyName());
            // The placeholder icon shows while the logo loads.
            Glide.with(context)
                    .load(supplierModels.getLogo())
                    .placeholder(R.drawable.ic_company_profile_icon)
                    .into(supplierLogoIV);
            // Building and address are joined with one space, so "Tower 5" and "King Road" give
            // "Tower 5 King Road".
            companyAddress.setText(supplierModels.getBuilding()+" "+supplierModels.getAddress());
            // The average is cut down to whole stars, so 3.8 gives 3; a null average shows 0
            // stars.
            if (supplierModels.getReviewAVG() != null)
                ratingBar.setCount(Integer.valueOf(supplierModels.getReviewAVG().intValue()));
            else
                ratingBar.setCount(0);
            reviewsText.setText(supplierModels.getReviewsCount() + " reviews");
        }
    }

    public interface OnFavouriteClicked {
        void onFavouriteItemClicked(SupplierModel model, int param, String supplierId);
    }

    public interface OnSupplierClicked {
        void onSupplierItemClicked(SupplierModel model);
    }
}
