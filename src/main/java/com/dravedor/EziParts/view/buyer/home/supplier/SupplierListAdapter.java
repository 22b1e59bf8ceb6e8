/*
 * A RecyclerView adapter that draws one row per supplier with its name, logo, address, star
 * rating, review count and a favourite heart. Row taps and heart taps are passed to the two
 * callback interfaces given to the constructor, so the owner decides what happens. Each bind sets
 * the heart from the model's favourite string, where "0" means not favourite, and a guest flag of
 * "1" hides the heart completely.
 */
package com.dravedor.EziParts.view.buyer.home.supplier;

import android.annotation.SuppressLint;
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
    //creating objects
    private final Context context;
    private final List<SupplierModel> list;
    private final OnSupplierClicked onSupplierClicked;
    private final OnFavouriteClicked onFavouriteClicked;
    /**
     * This is compared with "1" in setData, and any other value, including "0", keeps the heart
     * visible.
     */
    private final String isGuest;

    public SupplierListAdapter(Context context, List<SupplierModel> list, OnSupplierClicked onSupplierClicked, OnFavouriteClicked onFavouriteClicked, String isGuest) {
        this.context = context;
        this.list = list;
        this.onSupplierClicked = onSupplierClicked;
        this.onFavouriteClicked = onFavouriteClicked;
        this.isGuest = isGuest;
    }

    @NonNull
    @Override
    public SupplierListViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.supplier_item_layout, parent, false);
        return new SupplierListViewHolder(view);
    }

    @SuppressLint({"ResourceType", "UseCompatLoadingForDrawables"})
    @Override
    public void onBindViewHolder(@NonNull SupplierListViewHolder holder, int position) {
        SupplierModel model = list.get(position);
        //getting the favourite value
        if (model.getFavorite().contentEquals("0")) {
            Glide.with(context)
                    .load(R.drawable.dislike)
                    .into(holder.favouriteIcon);
        } else {
            Glide.with(context)
                    .load(R.drawable.ic_favourite_icon)
                    .into(holder.favouriteIcon);
        }
        // Listeners are set again on each bind because holders are recycled, so each listener
        // captures the model at the current position.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onSupplierClicked.onSupplierItemClicked(model);
            }
        });

        //favourite icon clicked
        holder.favouriteIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tap sends the opposite state (1 to add, 0 to remove) along with the id as a
                // string, and it swaps the icon at once. It does not change the model's favourite
                // value, so what a later tap sends depends on the callback updating that value.
                if (model.getFavorite().contentEquals("0")) {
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
        //setting data
        holder.setData(model);
    }

    @Override
    public int getItemCount() {
        // The list passed to the constructor is used directly, so the count follows changes to it
        // once the owner notifies the adapter.
        return list.size();
    }

    public class SupplierListViewHolder extends RecyclerView.ViewHolder {
        //binding view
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

        //binding init
        public SupplierListViewHolder(@NonNull View itemView) {
            super(itemView);
            // This fills the @BindView fields below through
            // SupplierListAdapter$SupplierListViewHolder_ViewBinding.
            ButterKnife.bind(this, itemView);
        }

        @SuppressLint({"StringFormatInvalid", "UseCompatLoadingForDrawables"})
        //setting items data
        public void setData(SupplierModel supplierModels) {
            // isGuest is fixed for the whole adapter, so hiding the heart on every bind stays
            // consistent across recycled holders.
            if (isGuest.equals("1")) {
                favouriteIcon.setVisibility(View.GONE);
            }
            supplierNameTV.setText(supplierModels.getCompanyName());
            Glide.with(context).load(supplierModels.getLogo()).placeholder(R.drawable.ic_company_profile_icon).into(supplierLogoIV);
            if (supplierModels.getReviewAVG() != null) {
                // intValue drops the fraction, so an average of 4.7 shows four stars, and a null
                // average shows none.
                ratingBar.setCount(supplierModels.getReviewAVG().intValue());
            } else {
                ratingBar.setCount(0);
            }
            companyAddress.setText(supplierModels.getAddress_details());
            // Only a count of exactly 1 uses the review_txt string, while 0 and every larger count
            // use the reviews string.
            if (supplierModels.getReviewsCount() == 1) {
                reviewsText.setText(supplierModels.getReviewsCount() + " " + context.getResources().getString(R.string.review_txt));


            } else {
                reviewsText.setText(supplierModels.getReviewsCount() + " " + context.getResources().getString(R.string.reviews));


            }
        }


    }

    //interfaces
    public interface OnSupplierClicked {
        /**
         * Receives the supplier of the tapped row.
         */
        void onSupplierItemClicked(SupplierModel models);
    }

    public interface OnFavouriteClicked {
        /**
         * value is the state being requested, 1 to add the favourite and 0 to remove it, and
         * supplier_id is the model id as text.
         */
        void onFavouriteItemClicked(SupplierModel models, int value, String supplier_id);
    }
}
