/*
 * Binds a list of supplier offers to rows. Each row shows the company, address, a star rating, the
 * review count, the acceptance status, the update date, the favourite state, the logo and a nested
 * list of parts. Clicks go to an OnOfferItemClcick listener: a row tap passes the offer id, and
 * the favourite icon passes the supplier id to the favourite or unfavourite callback depending on
 * the offer's current favourite value.
 */
package com.dravedor.EziParts.view.buyer.home.myRequests.requests.active;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.dravedor.EziParts.R;
import com.dravedor.EziParts.model.home.myRequests.offers.OffersModel;
import com.whinc.widget.ratingbar.RatingBar;

import java.util.List;

public class ActiveOffersAdapter extends RecyclerView.Adapter<ActiveOffersAdapter.ViewHolder> {
    /**
     * Kept as given. getItemCount and binding read it directly, so an empty list shows no rows.
     */
    private List<OffersModel> offersModels;
    private Context context;
    private OnOfferItemClcick onOfferItemClcick;

    public ActiveOffersAdapter(List<OffersModel> offersModels, Context context, OnOfferItemClcick onOfferItemClcick) {
        this.offersModels = offersModels;
        this.context = context;
        this.onOfferItemClcick = onOfferItemClcick;

    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.active_offer_item_layout, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        OffersModel model = offersModels.get(position);
        holder.setData(model);
        // Both listeners are reset on every bind because holders are recycled. Each one captures
        // the model for this position.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onOfferItemClcick.onOfferClicked(model.getId());
            }
        });
        holder.favouritIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A favourite value of 0 asks to add the favourite and any other value asks to
                // remove it. The icon is not changed here; it only changes when the row is bound
                // again.
                if (model.getFavorite() == 0) {
                    onOfferItemClcick.onFavouriteItemClcick(model.getSupplierId());
                }

                else {
                    onOfferItemClcick.onUnFavouriteClick(model.getSupplierId());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return offersModels.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView companyName, companyAddress, reviews, price, availablePart, clarification, date, statusRequest;
        private ImageView logoImage, favouritIcon;
        /**
         * A nested list that setData fills with the offer's parts through PartItemAdapter.
         */
        RecyclerView partsDetails;
        private RatingBar ratingBar;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            companyAddress = itemView.findViewById(R.id.company_address);
            companyName = itemView.findViewById(R.id.company_name);
            reviews = itemView.findViewById(R.id.reviews_text);
            logoImage = itemView.findViewById(R.id.supplier_logo);
            favouritIcon = itemView.findViewById(R.id.favourite_icon);
            partsDetails = itemView.findViewById(R.id.parts_details_rv);
            ratingBar = itemView.findViewById(R.id.rating_bar);
            date = itemView.findViewById(R.id.car_date_text);
            statusRequest = itemView.findViewById(R.id.request_status);

        }

        public void setData(OffersModel model) {
            companyName.setText(model.getCompanyName());
            companyAddress.setText(model.getAddress_details());
            // intValue drops the fraction, so an average of 4.7 shows 4 stars.
            ratingBar.setCount(model.getReviewsAvg().intValue());
            // The count gets a fixed English suffix, so 12 shows as "12 reviews".
            reviews.setText(model.getReviewsCount() + " reviews");
            // 1 is accepted (green) and 2 is rejected (red). Other values clear the status text.
            if (model.getIsAccepted() == 1) {
                statusRequest.setText(context.getResources().getString(R.string.accepted_text));
                statusRequest.setTextColor(context.getResources().getColor(R.color.green));
            } else if (model.getIsAccepted() == 2) {
                statusRequest.setText(context.getResources().getString(R.string.rejected_text));
                statusRequest.setTextColor(context.getResources().getColor(R.color.red_color));
            } else {
                // Clearing the text matters for recycled holders. The colour from an earlier
                // status is left, but with no text nothing shows.
                statusRequest.setText("");
            }
            date.setText(model.getUpdatedAt());
            // 0 loads the unselected heart and any other value loads the selected one, matching
            // the click rule in onBindViewHolder.
            if (model.getFavorite() == 0) {
                Glide.with(context).load(R.drawable.ic_favourite_un_selected).into(favouritIcon);
            } else {
                Glide.with(context).load(R.drawable.ic_favourite_icon).into(favouritIcon);
            }

            Glide.with(context).load(model.getLogo()).into(logoImage);
            // A new parts adapter and layout manager are created on each bind.
            PartItemAdapter adapter = new PartItemAdapter(context, model.getParts());
            partsDetails.setAdapter(adapter);
            partsDetails.setLayoutManager(new LinearLayoutManager(context));
        }

    }

    /**
     * Callbacks the host supplies. Favourite and unfavourite take the supplier id, while an offer
     * tap takes the offer id.
     */
    public interface OnOfferItemClcick {
        void onFavouriteItemClcick(String supplierID);

        void onOfferClicked(int offerId);

        void onUnFavouriteClick(String supplierId);
    }
}
