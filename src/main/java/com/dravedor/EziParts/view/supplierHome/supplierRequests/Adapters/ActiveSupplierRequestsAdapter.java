/*
 * Renders a supplier's active requests as RecyclerView rows, each bound from one
 * ActiveSupplierRequestsModel. onBindViewHolder attaches the row click, which reports the model to
 * the OnActiveSupplierRequestsClicked callback and hides the row's new-request dot, then hands the
 * model to ViewHolder.setData. setData fills the header texts and picks the status badge from the
 * status id string. For type id 0 it shows a make and model layout with an expandable parts list;
 * for any other type it shows a part-name layout. It then gives the nested RecyclerView its own
 * SupplierPartDetailsAdapter over the request's parts.
 */
package com.dravedor.EziParts.view.supplierHome.supplierRequests.Adapters;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.dravedor.EziParts.R;
import com.dravedor.EziParts.model.supplier.SupplierRequests.ActiveSupplierRequestsModel;

import java.util.List;

public class ActiveSupplierRequestsAdapter extends RecyclerView.Adapter<ActiveSupplierRequestsAdapter.ViewHolder> {

    /**
     * Held by reference; getItemCount and every bind read it directly, so a caller that changes
     * the list has to notify the adapter for rows to match.
     */
    private final List<ActiveSupplierRequestsModel> activeSupplierRequestsModels;
    /**
     * setData uses this context for strings, colors, drawables and Glide loads, so it must carry
     * the app's resources.
     */
    private final Context context;
    private final OnActiveSupplierRequestsClicked onActiveSupplierRequestsClicked;

    public ActiveSupplierRequestsAdapter(List<ActiveSupplierRequestsModel> activeSupplierRequestsModels, Context context, OnActiveSupplierRequestsClicked onActiveSupplierRequestsClicked) {
        this.activeSupplierRequestsModels = activeSupplierRequestsModels;
        this.context = context;
        this.onActiveSupplierRequestsClicked = onActiveSupplierRequestsClicked;
    }

    @Override
    public ActiveSupplierRequestsAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.supplier_request_item_layout, parent, false);
        return new ActiveSupplierRequestsAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ActiveSupplierRequestsAdapter.ViewHolder holder, int position) {
        ActiveSupplierRequestsModel model = activeSupplierRequestsModels.get(position);
        // The listener captures this position's model and holder, so each rebind replaces it with
        // one for the new data.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
               // The callback runs first, then the dot is hidden on the view only; the model
               // handed to the callback is not changed here.
               onActiveSupplierRequestsClicked.onActiveItemClicked(model);
               holder.newDot.setVisibility(View.GONE);
            }
        });
        holder.setData(model, position);
    }

    @Override
    public int getItemCount() {
        return activeSupplierRequestsModels.size();
    }

    @Override
    public long getItemId(int position) {
        // Ids equal positions, so they name list slots, not requests.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Each position gets its own view type, so RecyclerView only reuses a ViewHolder for the
        // same position; for example, a holder created for position 5 is never bound to position
        // 3.
        return position;
    }

    /**
     * Implemented by the host to react to a tapped row; it receives the model bound at that row.
     */
    public interface OnActiveSupplierRequestsClicked {
        void onActiveItemClicked(ActiveSupplierRequestsModel model);
    }

    /**
     * Inner rather than static so setData can reach the adapter's context.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView requestId, date, locationTV, year,
                offer, make;
        RecyclerView partsItems;
        ImageView icon, marketPlaceIV, makeIV;
        ImageView newDot;
        TextView model, priceRange, showDetails;
        View view, priceRangeView, showDetailSeparatorView;
        LinearLayout itemsLayout, offerLayout, modelLLO, showDetailsLayout;
        ImageView flagIcon;
        int position;
        RelativeLayout priceRangeTitle;
        /**
         * Whether this holder's parts list is expanded; it starts collapsed and flips on each Show
         * details click.
         */
        boolean isShown = false;

        public ViewHolder(View itemView) {
            super(itemView);
            requestId = itemView.findViewById(R.id.request_name);
            date = itemView.findViewById(R.id.dateTV);
            locationTV = itemView.findViewById(R.id.locationTV);
            year = itemView.findViewById(R.id.car_date_text);
            marketPlaceIV = itemView.findViewById(R.id.marketPlaceIV);
            modelLLO = itemView.findViewById(R.id.modelLLO);
            showDetailSeparatorView = itemView.findViewById(R.id.showDetailSeparatorView);
            offerLayout = itemView.findViewById(R.id.offer_layout);
            showDetails = itemView.findViewById(R.id.show_details);
            icon = itemView.findViewById(R.id.arrow_icon);
            offer = itemView.findViewById(R.id.offer_text);
            itemsLayout = itemView.findViewById(R.id.partsHeaderLLO);
            partsItems = itemView.findViewById(R.id.parts_items);
            view = itemView.findViewById(R.id.view2);
            flagIcon = itemView.findViewById(R.id.flag_icon);
            priceRange = itemView.findViewById(R.id.price_range);
            priceRangeView = itemView.findViewById(R.id.view2);
            priceRangeTitle = itemView.findViewById(R.id.price_layout);
            model = itemView.findViewById(R.id.car_mark_text);
            make = itemView.findViewById(R.id.car_type_text);
            showDetailsLayout = itemView.findViewById(R.id.show_details_layout);
            makeIV = itemView.findViewById(R.id.makeIV);
            newDot = itemView.findViewById(R.id.new_request_dot);
        }

        public void setData(ActiveSupplierRequestsModel activeSupplierRequestsModel, int position) {
            this.position = position;

            // Header is the localized request_id label, a space, then the id; an id of 57 gives
            // the label followed by " 57".
            requestId.setText(context.getText(R.string.request_id) + " " + activeSupplierRequestsModel.getReq_id());
            date.setText(activeSupplierRequestsModel.getYear());
            year.setText(activeSupplierRequestsModel.getCreated());

           // A readBuyer of 0 marks the request as unread; the dot is only made visible here and
           // is hidden by the row click.
           if (activeSupplierRequestsModel.getReadBuyer()==0){
               newDot.setVisibility(View.VISIBLE);
           }

            Glide.with(context).load(activeSupplierRequestsModel.getFlag()).into(flagIcon);
            locationTV.setText(activeSupplierRequestsModel.getCountry());
            // Status ids are compared as strings: "3", "4", "7", "5" and "9" each get their own
            // text, color and border, and any other value falls through to the pending style.
            if (activeSupplierRequestsModel.getStatusId().equals("3")) {
                offer.setText(context.getResources().getString(R.string.new_parts_text));
                // Only this branch sets the text gravity, and only this branch leaves
                // marketPlaceIV's image unchanged.
                offer.setGravity(Gravity.CENTER);
                offer.setTextColor(context.getResources().getColor(R.color.text_blue));
                offerLayout.setBackground(context.getResources().getDrawable(R.drawable.ic_new_bg));
            } else if (activeSupplierRequestsModel.getStatusId().equals("4")){
                offer.setText(context.getResources().getString(R.string.accepted_text));
                marketPlaceIV.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_accepted_market_green_icon));
                offer.setTextColor(context.getResources().getColor(R.color.colorAccent));
                offerLayout.setBackground(context.getResources().getDrawable(R.drawable.green_acceptedborder));
            }  else if (activeSupplierRequestsModel.getStatusId().equals("7")){
                offer.setText(context.getResources().getString(R.string.rejected_text));
                offer.setTextColor(context.getResources().getColor(R.color.redColor));
                offerLayout.setBackground(context.getResources().getDrawable(R.drawable.red_border));
                marketPlaceIV.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_rejected_market_red_icon));
            } else if (activeSupplierRequestsModel.getStatusId().equals("5")){
                offer.setText(context.getResources().getString(R.string.completed));
                offer.setTextColor(context.getResources().getColor(R.color.gray_text_color));
                offerLayout.setBackground(context.getResources().getDrawable(R.drawable.gray_border));
                marketPlaceIV.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_completed_market_gray_icon_));
            }
            else if (activeSupplierRequestsModel.getStatusId().equals("9")) {
                // Uses the same red color, border and icon as "7", with the not-available text.
                offer.setText(context.getResources().getString(R.string.not_available_text));
                offer.setTextColor(context.getResources().getColor(R.color.redColor));
                offerLayout.setBackground(context.getResources().getDrawable(R.drawable.red_border));
                marketPlaceIV.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_rejected_market_red_icon));
            }

            else {
                // Fallback for any status id not matched above.
                offer.setTextColor(context.getResources().getColor(R.color.orange));
                offer.setText(context.getResources().getString(R.string.pending));
                offerLayout.setBackground(context.getResources().getDrawable(R.drawable.ic_pending_bg));
                marketPlaceIV.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_pending_market_orange_icon));
            }
            // Type 0 shows make, model, a car icon and the Show details toggle. Any other type
            // shows the part name with the part icon and hides the toggle and the model row.
            if (activeSupplierRequestsModel.getType_id() == 0) {
                marketPlaceIV.setVisibility(View.GONE);
                make.setText(activeSupplierRequestsModel.getMake());
                modelLLO.setVisibility(View.VISIBLE);
                Glide.with(context).load(R.drawable.ic_car_black_icon).into(makeIV);
                showDetailsLayout.setVisibility(View.VISIBLE);
                showDetailSeparatorView.setVisibility(View.VISIBLE);
                model.setText(activeSupplierRequestsModel.getModel());

                // Each click hides the price range views, then toggles the parts header and list.
                // From collapsed (isShown false), a click shows them, sets the hide_details text
                // and the up arrow, and sets isShown to true.
                showDetailsLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        priceRange.setVisibility(View.GONE);
                        priceRangeTitle.setVisibility(View.GONE);
                        // Written as ViewHolder.this.view because the click parameter is also
                        // named view and would otherwise shadow the field.
                        ViewHolder.this.view.setVisibility(View.GONE);

                        if (isShown) {
                            itemsLayout.setVisibility(View.GONE);
                            ViewHolder.this.view.setVisibility(View.GONE);
                            partsItems.setVisibility(View.GONE);
                            showDetails.setText(R.string.show_details);
                            icon.setImageResource(R.drawable.ic_arrow_down);
                            isShown = false;
                        } else {
                            itemsLayout.setVisibility(View.VISIBLE);
                            partsItems.setVisibility(View.VISIBLE);
                            showDetails.setText(R.string.hide_details);
                            icon.setImageResource(R.drawable.ic_arrow_up_makes);
                            isShown = true;
                        }
                    }
                });
            } else {
                modelLLO.setVisibility(View.GONE);
                // marketPlaceIV is made visible only on this path.
                marketPlaceIV.setVisibility(View.VISIBLE);
                showDetailsLayout.setVisibility(View.GONE);
                showDetailSeparatorView.setVisibility(View.GONE);
                make.setText(activeSupplierRequestsModel.getName());
                Glide.with(context).load(R.drawable.ic_partname_icon).into(makeIV);

            }

            // A new nested adapter and LinearLayoutManager are created on every bind, so the parts
            // list follows the current model even while it is collapsed.
            SupplierPartDetailsAdapter adapter = new SupplierPartDetailsAdapter(activeSupplierRequestsModel.getRequestPartModels(), context);
            partsItems.setLayoutManager(new LinearLayoutManager(context));
            partsItems.setAdapter(adapter);


        }
    }
}
