/*
 * Renders a buyer's active requests in a RecyclerView, one request_item_layout row per
 * MyRequstModel in the supplied list. Each row holds two layouts: a market layout shown when the
 * model's type id is 1, and a normal layout otherwise. ViewHolder.setData fills whichever layout
 * applies during binding. onBindViewHolder calls setData first because the click listener it
 * attaches next depends on the isMarket flag that setData sets. Clicks go to the OnActiveClicked
 * callback, with market and normal rows reported through separate methods, and normal rows also
 * host a nested parts list whose header the show/hide details control toggles.
 */
package com.dravedor.EziParts.view.buyer.home.myRequests.requests.active;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.dravedor.EziParts.R;
import com.dravedor.EziParts.model.home.myRequests.requests.MyRequstModel;
import com.dravedor.EziParts.view.buyer.home.search.PartDetailsAdapter;

import java.util.List;

public class ActiveRequestsAdapter extends RecyclerView.Adapter<ActiveRequestsAdapter.ViewHolder> {
    /**
     * Callback the hosting screen implements; the adapter passes the bound model of the clicked
     * row and picks the method by row kind.
     */
    public interface OnActiveClicked{
        void onActiveItemClicked(MyRequstModel myRequest);
        void onMarketItemClicked(MyRequstModel myRequest);
    }
    /**
     * Backing list read on every bind and size query; the caller's list reference is kept as is,
     * so changes the caller makes to it appear once the adapter is notified.
     */
    private final List<MyRequstModel> myRequestsResults;
    /**
     * Used for string, color and drawable lookups and for Glide in setData, since the inner
     * ViewHolder reads it from the outer adapter.
     */
    private final Context context;
    private final OnActiveClicked onActiveClicked;

    public ActiveRequestsAdapter(List<MyRequstModel> myRequestsResults, Context context, OnActiveClicked onActiveClicked) {
        this.myRequestsResults = myRequestsResults;
        this.context = context;
        this.onActiveClicked = onActiveClicked;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.request_item_layout, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        MyRequstModel model = myRequestsResults.get(position);
        holder.setData(model);
        // isMarket was just set by setData, so the listener chosen here matches the layout that is
        // visible.
        if(holder.isMarket){
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onActiveClicked.onMarketItemClicked(model);
                    // Both new-request dots on the clicked row are hidden at once, without waiting
                    // for the row to be rebound.
                    holder.newDot.setVisibility(View.GONE);
                    holder.newDotMarket.setVisibility(View.GONE);
                }
            });
        }else {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onActiveClicked.onActiveItemClicked(model);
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
        // Ids are the row positions, so an id follows the position rather than the request if the
        // list order changes.
        return (long)position;
    }

    @Override
    public int getItemViewType(int position) {
        // Returning the position gives every row its own view type, and RecyclerView reuses a
        // holder only for the same view type, so a holder created for position 3 is only ever
        // bound at position 3.
        return position;
    }

    /**
     * Holds the views of both layouts in one row plus two per-row flags: isShown for the details
     * toggle and isMarket for which layout setData filled.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView requestId, year, date, model, make, locationTV, showDetails, offer,clarificationCountTV;
        LinearLayout offerLayout, showDetailsLayout,partsHeaderLLO;
        RecyclerView partsItems;
        ImageView icon,clarificationIV,flagIcon;
        boolean isShown = false;
        boolean isMarket=false;
        View view,dividerLineView;
        ConstraintLayout normalRequest,marketRequest;
        ImageView newDot,newDotMarket;
        TextView marketRequestId,marketYear,marketDate,marketLocation,marketOffer,marketPartName;
        LinearLayout marketOfferLayout;
        ImageView marketIcon;

        public ViewHolder(View itemView) {
            super(itemView);
            partsHeaderLLO=itemView.findViewById(R.id.partsHeaderLLO);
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

            // Toggles the parts header between shown and hidden, with isShown tracking the current
            // state so the first click shows it; the same arrow drawable is used both ways and is
            // rotated 180 degrees while shown.
            showDetailsLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!isShown){
                        partsHeaderLLO.setVisibility(View.VISIBLE);
                        showDetails.setText(R.string.hide_details);
                        icon.setImageResource(R.drawable.ic_arrow_down);
                        icon.setRotation(180f);
                        isShown = true;
                    }else {
                        partsHeaderLLO.setVisibility(View.GONE);
                        showDetails.setText(R.string.show_details);
                        icon.setImageResource(R.drawable.ic_arrow_down);
                        icon.setRotation(0f);
                        isShown = false;
                    }
                }
            });
        }

        /**
         * Fills one of the two layouts based on getTypeId: type 1 fills the market layout, and any
         * other value fills the normal layout and its nested parts list.
         */
        public void setData(MyRequstModel myRequstModel) {
            if(myRequstModel.getTypeId()==1){  // Market
                isMarket=true;
                marketRequest.setVisibility(View.VISIBLE);
                normalRequest.setVisibility(View.GONE);
                // The shown text is the request_id label, a space, then getReq_id, so id 42 is
                // shown as the label followed by " 42".
                marketRequestId.setText(context.getText(R.string.request_id)+" "+myRequstModel.getReq_id());
                marketYear.setText(myRequstModel.getYear());
                marketDate.setText(myRequstModel.getCreated());
                marketLocation.setText(myRequstModel.getCountry());
                marketPartName.setText(myRequstModel.getPartName());

                // The offers count arrives as a string, and any value other than exactly "0"
                // counts as having offers; for example "3" is shown as 3 followed by the
                // offers_number label in the accent color.
                if (!myRequstModel.getOffersCount().equals("0")){
                    marketIcon.setImageResource(R.drawable.ic_accepted_market_green_icon);
                    marketOffer.setText(myRequstModel.getOffersCount()+" "+context.getResources().getString(R.string.offers_number));
                    marketOffer.setTextColor(context.getResources().getColor(R.color.colorAccent));
                    marketOfferLayout.setBackground(context.getResources().getDrawable(R.drawable.offers_border));

                }
                else {
                    // Resource ids are boxed as Integer so Glide loads them as drawable resources.
                    final Integer grayIcon=R.drawable.ic_comment_on_part_icon;
                    final Integer orangeIcon = R.drawable.ic_comments_icon_parts_orange;

                    marketOffer.setTextColor(context.getResources().getColor(R.color.orange));
                    marketOfferLayout.setBackground(context.getResources().getDrawable(R.drawable.no_offers_border));
                    marketOffer.setText(context.getResources().getString(R.string.no_responses_yet));
                    // Clarification "1" shows the gray icon with no count, and "2" shows the
                    // orange icon with the clarification count; any other value leaves these views
                    // as they are.
                    if(myRequstModel.getClarification().contentEquals("1")){
                        Glide.with(context).load(grayIcon).into(clarificationIV);
                        clarificationIV.setVisibility(View.VISIBLE);
                        dividerLineView.setVisibility(View.VISIBLE);
                        clarificationCountTV.setVisibility(View.GONE);
                    }else if (myRequstModel.getClarification().contentEquals("2")){
                        Glide.with(context).load(orangeIcon).into(clarificationIV);
                        clarificationIV.setVisibility(View.VISIBLE);
                        dividerLineView.setVisibility(View.VISIBLE);
                        clarificationCountTV.setVisibility(View.VISIBLE);
                        clarificationCountTV.setText(myRequstModel.getClarification_count());

                    }
                }


            }else {
                // A supplier-read value of 0 marks the request as new and shows both dots.
                if (myRequstModel.getReadSupplier() == 0) {
                    newDot.setVisibility(View.VISIBLE);
                    newDotMarket.setVisibility(View.VISIBLE);
                }
                requestId.setText(context.getText(R.string.request_id) +" " + myRequstModel.getReq_id());
                date.setText(myRequstModel.getCreated());
                year.setText(myRequstModel.getYear());
                model.setText(myRequstModel.getMake());
                make.setText(myRequstModel.getModel());
                // Glide loads whatever getFlag returns into the flag icon.
                Glide.with(context).load(myRequstModel.getFlag()).into(flagIcon);
                locationTV.setText(myRequstModel.getCountry());

                // Same offers rule as the market branch, except that the empty-state text is
                // no_offers_yet.
                if (!myRequstModel.getOffersCount().equals("0")){
                    offer.setText(myRequstModel.getOffersCount()+" "+context.getResources().getString(R.string.offers_number));
                    offer.setTextColor(context.getResources().getColor(R.color.colorAccent));
                    offerLayout.setBackground(context.getResources().getDrawable(R.drawable.offers_border));

                }
                else {
                    final Integer grayIcon=R.drawable.ic_comment_on_part_icon;
                    final Integer orangeIcon = R.drawable.ic_comments_icon_parts_orange;


                    offer.setTextColor(context.getResources().getColor(R.color.orange));
                    offerLayout.setBackground(context.getResources().getDrawable(R.drawable.no_offers_border));
                    offer.setText(context.getResources().getString(R.string.no_offers_yet));
                    if(myRequstModel.getClarification().contentEquals("1")){
                        Glide.with(context).load(grayIcon).into(clarificationIV);
                        clarificationIV.setVisibility(View.VISIBLE);
                        dividerLineView.setVisibility(View.VISIBLE);
                        clarificationCountTV.setVisibility(View.GONE);
                    }else if (myRequstModel.getClarification().contentEquals("2")){
                        Glide.with(context).load(orangeIcon).into(clarificationIV);
                        clarificationIV.setVisibility(View.VISIBLE);
                        dividerLineView.setVisibility(View.VISIBLE);
                        clarificationCountTV.setVisibility(View.VISIBLE);
                        clarificationCountTV.setText(myRequstModel.getClarification_count());

                    }
                }


                // A new PartDetailsAdapter and layout manager are set on every bind, so the nested
                // list shows only this model's parts.
                PartDetailsAdapter adapter = new PartDetailsAdapter(myRequstModel.getRequestPartModels(), context);

                partsItems.setLayoutManager(new LinearLayoutManager(context));
                partsItems.setAdapter(adapter);

            }
        }
    }
}
