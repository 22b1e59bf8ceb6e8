package com.dravedor.EziParts.view.buyer.home.myRequests.requests.past;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.dravedor.EziParts.R;
import com.dravedor.EziParts.model.home.myRequests.requests.MyRequstModel;
import com.dravedor.EziParts.view.buyer.home.search.PartDetailsAdapter;

import java.util.List;

/**
 * Lists past requests. Each row shows either the market or the normal part of request_item_layout,
 * chosen per item by its type id.
 */
public class PastRequestsAdapter extends RecyclerView.Adapter<PastRequestsAdapter.ViewHolder> {
    private final List<MyRequstModel> myRequestsResults;
    private final Context context;
    private final OnPastClicked onPastClicked;

    /**
     * The list is kept by reference, so the owner must notify this adapter after changing it.
     */
    public PastRequestsAdapter(List<MyRequstModel> myRequestsResults, Context context, OnPastClicked onPastClicked) {
        this.myRequestsResults = myRequestsResults;
        this.context = context;
        this.onPastClicked = onPastClicked;
    }

    @NonNull
    @Override
    public PastRequestsAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.request_item_layout, parent, false);
        return new PastRequestsAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull PastRequestsAdapter.ViewHolder holder, int position) {
        // setData must run before a listener is chosen below, because it is what sets
        // holder.isMarket for this row.
        final MyRequstModel model = myRequestsResults.get(position);
        holder.setData(model);

        // Both listeners hide the unread dots at once, so the row looks read without a reload.
        // Only the callback differs by request kind.
        if (holder.isMarket) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onPastClicked.onMarketItemClicked(model);
                    holder.newDot.setVisibility(View.GONE);
                    holder.newDotMarket.setVisibility(View.GONE);
                }
            });
        } else {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onPastClicked.onPastItemClicked(model);
                    holder.newDot.setVisibility(View.GONE);
                    holder.newDotMarket.setVisibility(View.GONE);
                }
            });
        }


    }

    @Override
    public int getItemCount() {
        return myRequestsResults.size();
    }

    @Override
    public long getItemId(int position) {
        // Ids are plain positions, so an id belongs to the row slot, not to the request shown in
        // it.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Returning the position gives every row its own view type, so a holder is only reused for
        // the same position. This keeps the flags that are only ever switched one way (isMarket,
        // dot visibility) from carrying over to another row.
        return position;
    }

    /**
     * Holds both the normal and the market views of one row. setData makes one of the two
     * ConstraintLayouts visible and, for market rows, hides the normal one.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView requestId, year, date, model, make, offer, showDetails, locationTV, clarificationCountTV;
        LinearLayout partsHeaderLLO, offerLayout, showDetailsLayout, marketOfferLayout;
        ImageView icon, flagIcon, clarificationIV, newDot, newDotMarket, marketIcon;
        RecyclerView partsItems;
        View view, dividerLineView;
        ConstraintLayout normalRequest, marketRequest;

        TextView marketRequestId, marketYear, marketDate, marketLocation, marketOffer, marketPartName;

        boolean isShown = false;
        boolean isMarket = false;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            partsHeaderLLO = itemView.findViewById(R.id.partsHeaderLLO);
            requestId = itemView.findViewById(R.id.request_name);
            year = itemView.findViewById(R.id.dateTV);
            date = itemView.findViewById(R.id.car_date_text);
            model = itemView.findViewById(R.id.car_type_text);
            make = itemView.findViewById(R.id.car_mark_text);
            locationTV = itemView.findViewById(R.id.locationTV);
            offerLayout = itemView.findViewById(R.id.offer_layout);
            showDetails = itemView.findViewById(R.id.show_details);
            showDetailsLayout = itemView.findViewById(R.id.show_details_layout);
            icon = itemView.findViewById(R.id.arrow_icon);
            offer = itemView.findViewById(R.id.offer_text);
            partsItems = itemView.findViewById(R.id.parts_items);
            flagIcon = itemView.findViewById(R.id.flag_icon);
            view = itemView.findViewById(R.id.view2);
            clarificationIV = itemView.findViewById(R.id.clarificationIV);
            dividerLineView = itemView.findViewById(R.id.dividerLineView);
            clarificationCountTV = itemView.findViewById(R.id.clarificationCountTV);
            normalRequest = itemView.findViewById(R.id.normal_requests);
            marketRequest = itemView.findViewById(R.id.market_request);
            newDot = itemView.findViewById(R.id.new_request_dot);
            newDotMarket = itemView.findViewById(R.id.new_request_dot_market);

            marketRequestId = itemView.findViewById(R.id.market_request_name);
            marketYear = itemView.findViewById(R.id.market_dateTV);
            marketDate = itemView.findViewById(R.id.market_car_date_text);
            marketLocation = itemView.findViewById(R.id.market_locationTV);
            marketOffer = itemView.findViewById(R.id.market_offer_text);
            marketOfferLayout = itemView.findViewById(R.id.market_offer_layout);
            marketPartName = itemView.findViewById(R.id.market_car_type_text);
            marketIcon = itemView.findViewById(R.id.marketIcon);

            if (reviewe_state == 1) {
                offer.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                });
            }

        }

        private int reviewe_state = 0;

        /**
         * Fills the row from one request. Unread dots are only switched on here, when the
         * read-supplier flag is 0; hiding them is left to the click handler. Status values must be
         * non-null, since contentEquals is called on them.
         */
        public void setData(MyRequstModel myRequstModel) {

            if (myRequstModel.getReadSupplier() == 0) {
                newDot.setVisibility(View.VISIBLE);
                newDotMarket.setVisibility(View.VISIBLE);
            }
            // Type id 1 marks a market request. Any other value takes the normal layout.
            if (myRequstModel.getTypeId() == 1) {
                isMarket = true;
                marketRequest.setVisibility(View.VISIBLE);
                normalRequest.setVisibility(View.GONE);
                marketRequestId.setText(context.getText(R.string.request_id) + " " + myRequstModel.getReq_id());
                marketYear.setText(myRequstModel.getYear());
                marketDate.setText(myRequstModel.getCreated());
                marketLocation.setText(myRequstModel.getCountry());
                marketPartName.setText(myRequstModel.getPartName());

                // Checks run in order: "18" expired, "12" closed, "7" rejected. Any other status,
                // including unknown ones, shows as completed.
                if (myRequstModel.getStatusId().contentEquals("18")) {
                    marketOffer.setText(R.string.expired);
                    marketOffer.setTextColor(context.getResources().getColor(R.color.orange));
                    marketOfferLayout.setBackground(context.getResources().getDrawable(R.drawable.expired_border));
                    marketIcon.setImageDrawable(context.getDrawable(R.drawable.ic_market_icon_requests_orange));
                } else if (myRequstModel.getStatusId().contentEquals("12")) {
                    marketOffer.setText(R.string.closed);
                    marketOffer.setTextColor(context.getResources().getColor(R.color.red_color));
                    marketOfferLayout.setBackground(context.getResources().getDrawable(R.drawable.red_border));
                    marketIcon.setImageDrawable(context.getDrawable(R.drawable.ic_rejected_market_red_icon));
                } else if (myRequstModel.getStatusId().contentEquals("7")) {
                    marketOffer.setText(R.string.rejected);
                    marketOffer.setTextColor(context.getResources().getColor(R.color.red_color));
                    marketOfferLayout.setBackground(context.getResources().getDrawable(R.drawable.cancelled_border));
                    marketIcon.setImageDrawable(context.getDrawable(R.drawable.ic_rejected_market_red_icon));
                } else {
                    marketOffer.setText(R.string.completed);
                    marketOffer.setTextColor(context.getResources().getColor(R.color.colorAccent));
                    marketOfferLayout.setBackground(context.getResources().getDrawable(R.drawable.completed_border));
                    marketIcon.setImageDrawable(context.getDrawable(R.drawable.ic_accepted_market_green_icon));
                }

            } else {
                requestId.setText(context.getText(R.string.request_id) + " " + myRequstModel.getReq_id());
                date.setText(myRequstModel.getCreated());
                year.setText(myRequstModel.getYear());
                model.setText(myRequstModel.getMake());
                make.setText(myRequstModel.getModel());
                locationTV.setText(myRequstModel.getCountry());

                // The flag image loads asynchronously into flagIcon.
                Glide
                        .with(context)
                        .load(myRequstModel.getFlag())
                        .into(flagIcon);


                // Normal requests have no rejected state. Apart from "18" and "12", every status
                // shows as completed.
                if (myRequstModel.getStatusId().contentEquals("18")) {
                    offer.setText(R.string.expired);
                    offer.setTextColor(context.getResources().getColor(R.color.orange));
                    offerLayout.setBackground(context.getResources().getDrawable(R.drawable.expired_border));

                } else if (myRequstModel.getStatusId().contentEquals("12")) {
                    offer.setText(R.string.closed);
                    offer.setTextColor(context.getResources().getColor(R.color.red_color));
                    offerLayout.setBackground(context.getResources().getDrawable(R.drawable.cancelled_border));

                } else {
                    offer.setText(R.string.completed);
                    offer.setTextColor(context.getResources().getColor(R.color.colorAccent));
                    offerLayout.setBackground(context.getResources().getDrawable(R.drawable.completed_border));

                }

                // Each normal row gets its own nested adapter and layout manager for its part
                // list, rebuilt on every bind.
                PartDetailsAdapter partDetailsAdapter = new PartDetailsAdapter(myRequstModel.getRequestPartModels(), context);
                partsItems.setLayoutManager(new LinearLayoutManager(context));
                partsItems.setAdapter(partDetailsAdapter);
            }


        }
    }

    public interface OnPastClicked {
        void onPastItemClicked(MyRequstModel myRequstModel);

        void onMarketItemClicked(MyRequstModel myRequstModel);
    }
}
