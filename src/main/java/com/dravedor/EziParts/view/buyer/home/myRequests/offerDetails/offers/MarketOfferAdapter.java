/*
 * Binds a list of part offers to rows of offer_item_layout for a RecyclerView, and every row shows
 * its market-request section while the normal section is hidden. Each holder looks up its row
 * views once, and onBindViewHolder then resets the adapter-wide condition flags, fills the row and
 * attaches click listeners that read those flags when tapped. A tap on the clarify area passes the
 * offer's messages and id to the ClarificationClick callback given to the constructor. Checking
 * the used radio unchecks the new and aftermarket radios, unless the adapter-wide accepted flag is
 * set.
 */
package com.dravedor.EziParts.view.buyer.home.myRequests.offerDetails.offers;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.dravedor.EziParts.R;
import com.dravedor.EziParts.model.home.myRequests.offerDetails.MessageModel;
import com.dravedor.EziParts.model.home.myRequests.offerDetails.PartOfferModel;
import com.dravedor.EziParts.model.home.myRequests.offers.RequestDetailsModel;
import com.dravedor.EziParts.viewModel.HomeViewModel;

import java.util.List;

public class MarketOfferAdapter extends RecyclerView.Adapter<MarketOfferAdapter.ViewHolder> {

    /**
     * The constructor stores the caller's list itself, so getItemCount and onBindViewHolder read
     * that same list, and any change to it needs a matching notify call on the adapter.
     */
    private final List<PartOfferModel> partOfferModels;
    private final Context context;
    private final RequestDetailsModel requestDetailsModel;
    private final OffersAdapter.AcceptPartClick acceptPartClick;
    private final OffersAdapter.ClarificationClick clarificationClick;
    /**
     * These condition flags are fields of the adapter, not of a row, so every visible row shares
     * them, and each bind sets all of them back to false.
     */
    boolean isnew = false;
    boolean isUsed = false;
    boolean isAfterMarket = false;
    /**
     * Read by each holder's used-radio listener; while it is true, any attempt to check the used
     * radio is undone at once.
     */
    private boolean isAccepted = false;


    private HomeViewModel homeViewModel;

    private final OffersAdapter.OnAddToWishlistClicked onAddToWishlistClicked;
    private int offerPartID;

    public MarketOfferAdapter(List<PartOfferModel> partModels,RequestDetailsModel requestDetailsModel, Context context, OffersAdapter.AcceptPartClick acceptPartClick, OffersAdapter.ClarificationClick clarificationClick, OffersAdapter.OnAddToWishlistClicked onAddToWishlistClicked) {
        this.partOfferModels = partModels;
        this.context = context;
        this.requestDetailsModel = requestDetailsModel;
        this.acceptPartClick = acceptPartClick;
        this.clarificationClick = clarificationClick;
        this.onAddToWishlistClicked=onAddToWishlistClicked;

    }
    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself, and the parent is
        // passed only so the layout params of the row root apply.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.offer_item_layout,parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Reset before each bind so a row starts with all flags false; the label listeners below
        // read these fields when tapped, not the values they hold at this point.
        isUsed = false;
        isnew = false;
        isAccepted = false;
        isAfterMarket = false;
        PartOfferModel partOfferModel = partOfferModels.get(position);
        holder.setData(partOfferModel);
        holder.clarifyLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The messages come from the model captured at bind time, and the id is read again
                // from the list at the captured position; the two describe the same offer only
                // while the list keeps that element at that position.
                clarificationClick.OnClarificationClicked(partOfferModel.getMessages(), partOfferModels.get(position).getId());
            }
        });

        // Tapping a condition label selects its radio only if that condition is the offered one
        holder.usedTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(isUsed) {
                    holder.usedRadio.setChecked(true);
                }
            }
        });
        holder.newTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(isnew) {
                    holder.newRadio.setChecked(true);
                }
            }
        });
        holder.afterMarketTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(isAfterMarket) {
                    holder.afterMarketRadio.setChecked(true);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // Counts the shared list, so an empty list shows no rows and onBindViewHolder is never
        // called.
        return partOfferModels.size();
    }

    /**
     * Declared as an inner class so its radio listener can read the adapter's isAccepted field
     * directly.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private final TextView usedText;
        private final TextView afterMarketText;
        private final TextView newText;
        private final RelativeLayout acceptLayout;
        private final RelativeLayout clarifyLayout;
        private final RelativeLayout usedLayout;
        private final RelativeLayout originalNew;
        private final RelativeLayout afterMarket;
        private final RadioButton usedRadio;
        private final RadioButton newRadio;
        private final RadioButton afterMarketRadio;
        private final TextView partName;
        private final LinearLayout acceptedLayout;
        private final LinearLayout pendingLayout;
        private TextView acceptButton;
        private final TextView usedTextView;
        private final TextView newTextView;
        private final TextView afterMarketTextView;
        private final TextView clarifyCount;
        private ConstraintLayout marketRequest;
        private ConstraintLayout normalRequest;
        private TextView marketCondition;
        private TextView marketPrice;

        /**
         * Kept per holder and not cleared by setData, so a value of "used" stays on a recycled
         * holder when it is bound to another offer.
         */
        private String selectedCondition;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            usedText = itemView.findViewById(R.id.price_used);
            afterMarketText = itemView.findViewById(R.id.price_after_market);
            newText = itemView.findViewById(R.id.price_new);
            acceptLayout = itemView.findViewById(R.id.accept_layout);
            clarifyLayout = itemView.findViewById(R.id.clarify_layout);
            usedLayout = itemView.findViewById(R.id.used_layout);
            originalNew = itemView.findViewById(R.id.original_new);
            afterMarket = itemView.findViewById(R.id.after_market);
            usedRadio = itemView.findViewById(R.id.used_radio);
            newRadio = itemView.findViewById(R.id.new_radio);
            afterMarketRadio = itemView.findViewById(R.id.after_market_radio);
            partName = itemView.findViewById(R.id.parts_number);
            acceptedLayout = itemView.findViewById(R.id.accepted_layout);
            pendingLayout = itemView.findViewById(R.id.pending_layout);
            acceptButton = itemView.findViewById(R.id.accept_button);
            usedTextView = itemView.findViewById(R.id.used_text_view);
            newTextView = itemView.findViewById(R.id.new_text_view);
            afterMarketTextView = itemView.findViewById(R.id.after_market_text_view);
            clarifyCount = itemView.findViewById(R.id.clarifyNumberTV);
            marketRequest = itemView.findViewById(R.id.market_request);
            normalRequest = itemView.findViewById(R.id.normal_request);
            marketCondition = itemView.findViewById(R.id.market_new_text_view);
            marketPrice = itemView.findViewById(R.id.market_price_new);
            selectedCondition = "";

            // Once an offer is accepted the "used" radio can no longer be checked
            usedRadio.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // When the radio is checked and nothing is accepted, this stores "used" and
                    // unchecks the other two radios; calling setChecked(true) on an already
                    // checked radio changes nothing, so it fires no new callback. In the accepted
                    // branch, unchecking runs this listener once more with isChecked false, and
                    // the repeated setChecked(false) then changes nothing, which ends the chain.
                    if(!isAccepted) {
                        if (isChecked) {
                            selectedCondition = "used";
                            usedRadio.setChecked(true);
                            newRadio.setChecked(false);
                            afterMarketRadio.setChecked(false);
                        }
                    }else {
                        usedRadio.setChecked(false);
                    }
                }
            });
        }

        /**
         * The model is not read: each row is switched to market form, with the market layout
         * visible and the normal layout gone.
         */
        public void setData(PartOfferModel partOfferModel) {
            marketRequest.setVisibility(View.VISIBLE);
            normalRequest.setVisibility(View.GONE);
        }
    }
    /**
     * Callback contract for accepting an offer, taking the offer id and a condition string.
     */
    public interface AcceptPartClick {
        void OnAcceptPartClicked(int id,String condition);
    }
    /**
     * Callback contract for opening the clarification thread of an offer, taking its message list
     * and the id of that offer.
     */
    public interface ClarificationClick {
        void OnClarificationClicked(List<MessageModel> messageModels , int relatedOfferId);
    }


    /**
     * Callback contract for adding an offer to the wishlist, identified by its offer id alone.
     */
    public interface OnAddToWishlistClicked {
        void OnAddToWishlistItemClicked(int offerId );

    }
}
