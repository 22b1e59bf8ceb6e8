/*
 * Binds a list of past offers to rows of past_offer_item_layout. Each row shows the offer's
 * company, total price and logo next to the status of the single request model passed in. The
 * row's review badge takes an edit-review style with a visible rating bar when the offer has been
 * reviewed, and a write-review style with the bar hidden when it has not. Taps on a row and on its
 * review badge go to the two callback interfaces supplied at construction, each with the offer id.
 */
package com.dravedor.EziParts.view.buyer.home.myRequests.requests.past;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.dravedor.EziParts.R;
import com.dravedor.EziParts.model.home.myRequests.offers.OffersModel;
import com.dravedor.EziParts.model.home.myRequests.offers.RequestDetailsModel;
import com.whinc.widget.ratingbar.RatingBar;

import java.util.List;

public class PastOfferAdapter extends RecyclerView.Adapter<PastOfferAdapter.ViewHolder> {

    /**
     * Kept by reference, as assigned in the constructor. getItemCount and binding read it
     * directly, so changes to the list only appear after a RecyclerView notify call.
     */
    private List<OffersModel> offersModels;
    private Context context;
    /**
     * Shared by every row: its status fills each row's deal state text, so all rows show the same
     * status.
     */
    private RequestDetailsModel requestDetailsModel;
    private OnPastOfferItemClcick onPastOfferItemClcick;
    private OnWriteReviewClcick onWriteReviewClcick;

    public interface OnPastOfferItemClcick {
        void onPastOfferClicked(int pastOfferId);
    }

    public interface OnWriteReviewClcick {
        /**
         * isWriteReviewed is true when the offer has no review yet, so the receiver can tell
         * writing a new review from editing one.
         */
        void onWriteReviewClcicked(int pastOfferId, boolean isWriteReviewed);
    }

    public PastOfferAdapter(List<OffersModel> offersModels, Context context, RequestDetailsModel requestDetailsModel, OnPastOfferItemClcick onPastOfferItemClcick, OnWriteReviewClcick onWriteReviewClcick) {
        this.offersModels = offersModels;
        this.context = context;
        this.onPastOfferItemClcick = onPastOfferItemClcick;
        this.requestDetailsModel = requestDetailsModel;
        this.onWriteReviewClcick = onWriteReviewClcick;
    }

    @Override
    public PastOfferAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewHolder viewHolderClass;
        View viewHolder = LayoutInflater.from(parent.getContext()).inflate(R.layout.past_offer_item_layout, parent, false);
        viewHolderClass = new ViewHolder(viewHolder);
        return viewHolderClass;
    }

    @Override
    public void onBindViewHolder(PastOfferAdapter.ViewHolder holder, int position) {
        OffersModel offersModel = offersModels.get(position);
        holder.setData(offersModel);
        // The listener is set again on each bind and captures the model for this position, so a
        // recycled row reports the offer it currently shows.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onPastOfferItemClcick.onPastOfferClicked(offersModel.getId());
            }
        });
    }

    @Override
    public int getItemCount() {
        return offersModels.size();
    }

    /**
     * Inner rather than static, so it can use the adapter's context, request model and review
     * callback.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView companyName;
        private TextView dealState;
        private TextView price;
        private ImageView logoImage;
        private ImageView favouritIcon;
        private LinearLayout reviewLayout;
        private TextView reviewStatus;
        private RatingBar ratingBar;
        /**
         * Set in both branches of every bind, so a recycled holder never keeps the previous row's
         * value. The review click reads it when the click happens.
         */
        private boolean isWriteReviewed = false;

        public ViewHolder(View itemView) {
            super(itemView);
            companyName = itemView.findViewById(R.id.company_name);
            dealState = itemView.findViewById(R.id.deal_completed);
            price = itemView.findViewById(R.id.price_text);
            logoImage = itemView.findViewById(R.id.supplier_logo);
            favouritIcon = itemView.findViewById(R.id.favourite_icon);
            reviewLayout = itemView.findViewById(R.id.review_layout);
            reviewStatus = itemView.findViewById(R.id.review_status);
            ratingBar = itemView.findViewById(R.id.rating_bar);
        }

        public void setData(OffersModel pastOffersModel) {
            companyName.setText(pastOffersModel.getCompanyName());
            dealState.setText(requestDetailsModel.getStatus());
            // The currency suffix is appended with no space, so a total that prints as 150 shows
            // as "150AED".
            price.setText(pastOffersModel.getTotal() + "AED");
            Glide.with(context).load(pastOffersModel.getLogo()).into(logoImage);
            // Any non-zero reviewed value counts as reviewed. The rating count is set in both
            // branches, even though the bar is hidden in the unreviewed one.
            if (pastOffersModel.getReviewed() != 0) {
                reviewLayout.setBackground(context.getResources().getDrawable(R.drawable.ic_accepted_bg));
                reviewStatus.setText(R.string.edite_review_text);
                reviewStatus.setTextColor(context.getResources().getColor(R.color.colorAccent));
                ratingBar.setVisibility(View.VISIBLE);
                ratingBar.setCount(pastOffersModel.getReviewsCount());
                isWriteReviewed = false;
            } else {
                reviewLayout.setBackground(context.getResources().getDrawable(R.drawable.ic_pending_bg));
                reviewStatus.setText(R.string.write_review);
                reviewStatus.setTextColor(context.getResources().getColor(R.color.orange));
                isWriteReviewed = true;
                ratingBar.setVisibility(View.GONE);
                ratingBar.setCount(pastOffersModel.getReviewsCount());
            }

            // Bound again on each setData, so the callback receives the current offer's id
            // together with the review flag set just above.
            reviewLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onWriteReviewClcick.onWriteReviewClcicked(pastOffersModel.getId(),isWriteReviewed);
                }
            });
        }
    }
}
