/*
 * Binds a list of part offers into rows that show either a market layout or a normal layout,
 * chosen by the adapter-wide flag. For each bind, onBindViewHolder clears the adapter's selection
 * flags and calls ViewHolder.setData. setData restores any styling a recycled row may carry, fills
 * in prices and status, and copies the adapter flags into the holder's row flags. The click
 * listeners read those row flags and the holder's selectedCondition, then pass the offer id and
 * chosen condition to the caller's callbacks. Three separate RadioButtons are kept mutually
 * exclusive by their listeners, and locked once an offer is accepted.
 */
package com.dravedor.EziParts.view.buyer.home.myRequests.offerDetails.offers;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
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

/**
 * One row per PartOfferModel. Rows report taps through the callback interfaces passed to the
 * constructor rather than handling accept or clarification themselves.
 */
public class OffersAdapter extends RecyclerView.Adapter<OffersAdapter.ViewHolder> {
    /**
     * Rows are read from this list by adapter position, and getItemCount returns its size, so its
     * contents decide how many rows exist.
     */
    private final List<PartOfferModel> partOfferModels;
    private final RequestDetailsModel requestDetailsModel;
    private final Context context;
    private final AcceptPartClick acceptPartClick;
    private final ClarificationClick clarificationClick;
    private final OnAddToWishlistClicked onAddToWishlistClicked;
    /**
     * These selection flags belong to the adapter, so every row shares them. onBindViewHolder
     * resets them and setData sets them for the row being bound. Each holder keeps its own copy
     * taken at bind time, and the click listeners read that copy when tapped.
     */
    boolean isnew = false;
    boolean isUsed = false;
    boolean isAfterMarket = false;
    /**
     * One status shared by every market row. It is compared against fixed string values in setData
     * and is read only when flag is 1.
     */
    private String marketStatusId;
    /**
     * Set to true only in the normal branch, when the offer's status is "4". onBindViewHolder
     * resets it before each bind, so it describes only the row being bound.
     */
    private boolean isAccepted = false;
    private int offerPartID;
    private HomeViewModel homeViewModel;
    /**
     * A value of 1 shows the market layout on every row; any other value shows the normal layout.
     */
    private int flag;


    /**
     * Stores the references as given; the list is kept by reference, not copied.
     */
    public OffersAdapter(List<PartOfferModel> partOfferModels, RequestDetailsModel requestDetailsModel, Context context, AcceptPartClick acceptPartClick, ClarificationClick clarificationClick,
                         OnAddToWishlistClicked onAddToWishlistClicked, int flag, String marketStatusId) {
        this.partOfferModels = partOfferModels;
        this.context = context;
        this.requestDetailsModel = requestDetailsModel;
        this.acceptPartClick = acceptPartClick;
        this.clarificationClick = clarificationClick;
        this.onAddToWishlistClicked = onAddToWishlistClicked;
        this.flag = flag;
        this.marketStatusId = marketStatusId;

    }

    @NonNull
    @Override
    public OffersAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row view to the parent itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.offer_item_layout, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        // The reset must come before setData, because the market branch never assigns these flags.
        // Without it, a market row would copy a previous row's values into its row flags at the
        // end of setData.
        isUsed = false;
        isnew = false;
        isAccepted = false;
        isAfterMarket =false;

        // setData also reads isnew, isUsed and isAfterMarket, which it sets for this model, then
        // copies them into the holder.
        PartOfferModel partOfferModel = partOfferModels.get(position);
        holder.setData(partOfferModel);


        // Sends the id of the offer at the bound position together with the holder's current
        // selection. The selection is "" when no condition has been picked.
        holder.acceptLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                acceptPartClick.OnAcceptPartClicked(partOfferModels.get(position).getId(), holder.getSelectedCondition());

            }
        });

        // Market rows offer no condition choice, so null is passed as the condition.
        holder.marketAcceptLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                acceptPartClick.OnAcceptPartClicked(partOfferModels.get(position).getId(), null);
            }
        });
        // Passes the message list of the model captured at bind time, together with the offer id
        // at the bound position.
        holder.marketClarifyLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clarificationClick.OnClarificationClicked(partOfferModel.getMessages(), partOfferModels.get(position).getId());
            }
        });

        holder.clarifyLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clarificationClick.OnClarificationClicked(partOfferModel.getMessages(), partOfferModels.get(position).getId());

            }
        });

        // Tapping a label checks the radio only when that price exists for this row, as recorded
        // in the holder at bind time. Checking it fires the radio's change listener, which records
        // the selection and clears the other two radios.
        holder.usedTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (holder.rowUsed) {
                    holder.usedRadio.setChecked(true);
                }
            }
        });
        holder.newTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (holder.rowNew) {
                    holder.newRadio.setChecked(true);

                }
            }
        });
        holder.afterMarketTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (holder.rowAfterMarket) {
                    holder.afterMarketRadio.setChecked(true);
                }
            }
        });

    }

    /**
     * Counts the backing list directly, so an empty list gives zero rows.
     */
    @Override
    public int getItemCount() {
        return partOfferModels.size();
    }

    /**
     * Receives the offer id and the chosen condition: "new", "used", "aftermarket", "" when
     * nothing is picked, or null from a market row.
     */
    public interface AcceptPartClick {
        void OnAcceptPartClicked(int offerPartID, String offerCondition);
    }

    /**
     * Receives the offer's messages and its id when either clarify area is tapped.
     */
    public interface ClarificationClick {
        void OnClarificationClicked(List<MessageModel> messageModelList, int offerPartID);
    }

    /**
     * Declared for the caller to implement; the shown code never calls it.
     */
    public interface OnAddToWishlistClicked {
        void OnAddToWishlistItemClicked(int offerPartID);
    }

    /**
     * Finds every view once when the row is created. It also records the original background and
     * text colours, so setData can undo the gray "not available" styling when the holder is reused
     * for another offer.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        private final TextView partName;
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
        private final LinearLayout acceptedLayout;
        private final LinearLayout pendingLayout;
        private final LinearLayout canceledLayout;
        private final LinearLayout expiredLayout;
        private final LinearLayout marketExpiredLayout;
        private final LinearLayout marketCanceledLayout;
        private final TextView usedTextView;
        private final TextView newTextView;
        private final TextView afterMarketTextView;
        private final TextView clarifyCount;
        private final TextView conditionText;
        private final TextView marketPrice;
        private final RelativeLayout marketAcceptLayout;
        private final RelativeLayout marketClarifyLayout;
        private final LinearLayout marketAcceptedLayout;
        private final LinearLayout marketPandingLayout;
        /**
         * "" means no choice. Otherwise it holds "used", "new" or "aftermarket", set by the radio
         * and layout listeners and read by the accept listener through getSelectedCondition.
         */
        private String selectedCondition;
        /**
         * These row flags are copied from the adapter flags at the end of setData. They gate the
         * label and layout taps, and rowAccepted also makes the radio listeners undo any change.
         */
        private boolean rowNew;
        private boolean rowUsed;
        private boolean rowAfterMarket;
        private boolean rowAccepted;
        /**
         * Captured from the inflated layout before any row is bound, so these hold the layout's
         * own styling, not a previous offer's gray styling.
         */
        private final Drawable acceptBackground;
        private final ColorStateList acceptTextColors;
        private final ColorStateList newTextColors;
        private final ColorStateList usedTextColors;
        private final ColorStateList afterMarketTextColors;
        private final ColorStateList newLabelColors;
        private final ColorStateList usedLabelColors;
        private final ColorStateList afterMarketLabelColors;
        private ConstraintLayout marketRequest;
        private ConstraintLayout normalRequest;
        private TextView acceptButton;
        private TextView canceledButton;
        private TextView marketAcceptButton;
        private TextView marketCanceledButton;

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
            canceledButton = itemView.findViewById(R.id.canceled_button);
            afterMarketRadio = itemView.findViewById(R.id.after_market_radio);
            partName = itemView.findViewById(R.id.parts_number);
            acceptedLayout = itemView.findViewById(R.id.accepted_layout);
            pendingLayout = itemView.findViewById(R.id.pending_layout);
            acceptButton = itemView.findViewById(R.id.accept_button);
            marketAcceptButton = itemView.findViewById(R.id.market_accept_button);
            canceledLayout = itemView.findViewById(R.id.canceled_layout);
            expiredLayout = itemView.findViewById(R.id.expired_layout);
            marketExpiredLayout = itemView.findViewById(R.id.market_expired_layout);
            marketCanceledLayout = itemView.findViewById(R.id.market_canceled_layout);
            marketCanceledButton = itemView.findViewById(R.id.market_canceled_button);
            usedTextView = itemView.findViewById(R.id.used_text_view);
            newTextView = itemView.findViewById(R.id.new_text_view);
            afterMarketTextView = itemView.findViewById(R.id.after_market_text_view);
            clarifyCount = itemView.findViewById(R.id.clarifyNumberTV);
            marketRequest = itemView.findViewById(R.id.market_request);
            normalRequest = itemView.findViewById(R.id.normal_request);
            conditionText = itemView.findViewById(R.id.market_new_text_view);
            marketPrice = itemView.findViewById(R.id.market_price_new);
            marketAcceptLayout = itemView.findViewById(R.id.market_accept_layout);
            marketClarifyLayout = itemView.findViewById(R.id.market_clarify_layout);
            marketAcceptedLayout = itemView.findViewById(R.id.market_accepted_layout);
            marketPandingLayout = itemView.findViewById(R.id.market_pending_layout);
            acceptBackground = acceptLayout.getBackground();
            acceptTextColors = acceptButton.getTextColors();
            newTextColors = newText.getTextColors();
            usedTextColors = usedText.getTextColors();
            afterMarketTextColors = afterMarketText.getTextColors();
            newLabelColors = newTextView.getTextColors();
            usedLabelColors = usedTextView.getTextColors();
            afterMarketLabelColors = afterMarketTextView.getTextColors();
            selectedCondition = "";

            // The three radios are not in a RadioGroup, so each listener unchecks the other two
            // itself. Unchecking them fires their listeners with b false, and those calls change
            // nothing. Re-checking this radio fires nothing, because it is already checked.
            usedRadio.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                    if (!rowAccepted) {
                        if (b) {
                            selectedCondition = "used";
                            usedRadio.setChecked(true);
                            newRadio.setChecked(false);
                            afterMarketRadio.setChecked(false);
                        }
                    } else {
                        //uncheck it
                        usedRadio.setChecked(false);

                    }
                }
            });
            newRadio.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                    if (!rowAccepted) {

                        if (b) {
                            selectedCondition = "new";
                            usedRadio.setChecked(false);
                            newRadio.setChecked(true);
                            afterMarketRadio.setChecked(false);
                        }
                    } else {
                        //uncheck it
                        newRadio.setChecked(false);
                    }
                }
            });
            afterMarketRadio.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                    if (!rowAccepted) {
                        if (b) {
                            selectedCondition = "aftermarket";
                            usedRadio.setChecked(false);
                            newRadio.setChecked(false);
                            afterMarketRadio.setChecked(true);
                        }
                    } else {
                        //uncheck it
                        afterMarketRadio.setChecked(false);
                    }
                }
            });
            // Tapping the whole condition area acts like tapping its radio, but only when this
            // price exists. For an accepted row rowUsed is false, so the tap does nothing.
            usedLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (rowUsed) {
                        selectedCondition = "used";
                        usedRadio.setChecked(true);
                        newRadio.setChecked(false);
                        afterMarketRadio.setChecked(false);
                    }
                }
            });
            originalNew.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (rowNew) {
                        selectedCondition = "new";
                        usedRadio.setChecked(false);
                        newRadio.setChecked(true);
                        afterMarketRadio.setChecked(false);
                    }
                }
            });
            afterMarket.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (rowAfterMarket) {
                        selectedCondition = "aftermarket";
                        usedRadio.setChecked(false);
                        newRadio.setChecked(false);
                        afterMarketRadio.setChecked(true);
                    }
                }
            });
        }

        /**
         * Clears the selection and all three radios first. rowAccepted is reset to false before
         * the radios are unchecked and before the accepted condition is checked below. If it were
         * still true, the radio listeners would undo that check at once.
         */
        public void setData(PartOfferModel model) {
            rowAccepted = false;
            selectedCondition = "";
            usedRadio.setChecked(false);
            newRadio.setChecked(false);
            afterMarketRadio.setChecked(false);
            // Market rows show one price and condition and use the adapter-wide marketStatusId;
            // the normal layout is hidden.
            if (flag == 1) {
                marketRequest.setVisibility(View.VISIBLE);
                normalRequest.setVisibility(View.GONE);
                //market part offers
                if (!model.getPrice().equals("0")) {
                    marketPrice.setText(model.getPrice());
                } else {
                    marketPrice.setText(context.getResources().getString(R.string.not_available_text));
                    marketPrice.setTextColor(context.getResources().getColor(R.color.gray_text_color));
                    marketPandingLayout.setVisibility(View.GONE);
                }
                conditionText.setText(model.getCondition());



                marketRequest.setVisibility(View.VISIBLE);
                normalRequest.setVisibility(View.GONE);
                // Status "10" grays out the market accept button and disables it. It is also shown
                // as pending by the chain below.
                if (marketStatusId.equals("10")){
                    marketAcceptLayout.setBackground(context.getDrawable(R.drawable.ic_gray_bg));
                    marketAcceptButton.setTextColor(Color.parseColor("#A1A9C3"));
                    marketAcceptLayout.setEnabled(false);
                }
                // Maps the shared status to an indicator: "4" accepted; "10" or "11" pending; "18"
                // expired; "12" canceled; "7" the canceled layout with the rejected text; anything
                // else pending. For example, "7" hides both accepted and pending and relabels the
                // canceled button.
                if (marketStatusId.equals("4")) {
                    marketAcceptedLayout.setVisibility(View.VISIBLE);
                    marketPandingLayout.setVisibility(View.GONE);
                } else if (marketStatusId.equals("10") || marketStatusId.equals("11")) {
                    marketPandingLayout.setVisibility(View.VISIBLE);
                    marketAcceptedLayout.setVisibility(View.GONE);
                } else if (marketStatusId.contentEquals("18")) {
                    marketAcceptedLayout.setVisibility(View.GONE);
                    marketPandingLayout.setVisibility(View.GONE);
                    marketExpiredLayout.setVisibility(View.VISIBLE);
                } else if (marketStatusId.contentEquals("12")) {
                    marketAcceptedLayout.setVisibility(View.GONE);
                    marketPandingLayout.setVisibility(View.GONE);
                    marketCanceledLayout.setVisibility(View.VISIBLE);
                } else if (marketStatusId.contentEquals("7")) {
                    marketAcceptedLayout.setVisibility(View.GONE);
                    marketPandingLayout.setVisibility(View.GONE);
                    marketCanceledLayout.setVisibility(View.VISIBLE);
                    marketCanceledButton.setText(context.getText(R.string.rejected_text));
                }else {
                    marketAcceptedLayout.setVisibility(View.GONE);
                    marketPandingLayout.setVisibility(View.VISIBLE);
                }

            } else {
                // Restores the accept button and the three conditions to their layout styling
                // before anything else. A reused holder may still be gray or disabled from an
                // earlier offer, and the steps below only ever add gray styling.
                marketRequest.setVisibility(View.GONE);
                normalRequest.setVisibility(View.VISIBLE);
                // normal part offers
                acceptLayout.setBackground(acceptBackground);
                acceptButton.setTextColor(acceptTextColors);
                acceptLayout.setEnabled(true);
                expiredLayout.setVisibility(View.GONE);
                canceledLayout.setVisibility(View.GONE);
                restoreCondition(newRadio, newText, newTextColors, newTextView, newLabelColors);
                restoreCondition(usedRadio, usedText, usedTextColors, usedTextView, usedLabelColors);
                restoreCondition(afterMarketRadio, afterMarketText, afterMarketTextColors, afterMarketTextView, afterMarketLabelColors);
                // A price of "0" means that condition is unavailable. Its area stops taking
                // clicks, its radio is disabled, both texts turn gray, and the adapter flag stays
                // false, so the label tap listener ignores it too.
                if (!model.getPrice_new().equals("0")) {
                    newText.setText(model.getPrice_new());
                    originalNew.setClickable(true);
                    isnew = true;
                } else {
                    originalNew.setClickable(false);
                    newText.setText(context.getResources().getString(R.string.not_available_text));
                    newText.setTextColor(context.getResources().getColor(R.color.gray_text_color));
                    newRadio.setEnabled(false);
                    newRadio.setClickable(false);
                    newTextView.setTextColor(context.getResources().getColor(R.color.gray_text_color));
                    isnew = false;
                }
                if (!model.getPrice_used().equals("0")) {
                    usedText.setText(model.getPrice_used());
                    usedLayout.setClickable(true);
                    isUsed = true;
                } else {
                    usedLayout.setClickable(false);
                    usedText.setText(context.getResources().getString(R.string.not_available_text));
                    usedText.setTextColor(context.getResources().getColor(R.color.gray_text_color));
                    usedTextView.setTextColor(context.getResources().getColor(R.color.gray_text_color));
                    usedRadio.setEnabled(false);
                    usedRadio.setClickable(false);
                    isUsed = false;
                }
                if (!model.getAfterMarket().equals("0")) {
                    afterMarketText.setText(model.getAfterMarket());
                    afterMarket.setClickable(true);
                    isAfterMarket = true;
                } else {
                    afterMarket.setClickable(false);
                    afterMarketText.setText(context.getResources().getString(R.string.not_available_text));
                    afterMarketText.setTextColor(context.getResources().getColor(R.color.gray_text_color));
                    afterMarketRadio.setEnabled(false);
                    afterMarketRadio.setClickable(false);
                    afterMarketRadio.setChecked(false);
                    afterMarketTextView.setTextColor(context.getResources().getColor(R.color.gray_text_color));
                    isAfterMarket = false;
                }
                // Builds the title from quantity and name; for example, quantity 2 and name
                // "Filter" give "2x Filter".
                partName.setText(model.getQuantity() + "x " + model.getPart_name());

                // Status "4" is the accepted state. Only the accepted condition's radio is enabled
                // and checked; the other two are grayed, disabled and unchecked.
                if (model.getStatus_id().equals("4")) {
                    pendingLayout.setVisibility(View.GONE);
                    acceptedLayout.setVisibility(View.VISIBLE);

                    // Checking this radio while rowAccepted is still false runs its listener,
                    // which sets selectedCondition to the accepted condition and unchecks the
                    // others.
                    if (model.getAcceptedCondition().equals("aftermarket")) {
                        afterMarketRadio.setEnabled(true);
                        afterMarketRadio.setChecked(true);
                    } else {
                        afterMarketTextView.setTextColor(context.getResources().getColor(R.color.gray_text_color));
                        afterMarketText.setTextColor(context.getResources().getColor(R.color.gray_text_color));
                        afterMarketRadio.setEnabled(false);
                        afterMarketRadio.setClickable(false);
                        afterMarketRadio.setChecked(false);

                    }
                    if (model.getAcceptedCondition().equals("new")) {
                        newRadio.setEnabled(true);
                        newRadio.setChecked(true);
                    } else {
                        newText.setTextColor(context.getResources().getColor(R.color.gray_text_color));
                        newTextView.setTextColor(context.getResources().getColor(R.color.gray_text_color));
                        newRadio.setEnabled(false);
                        newRadio.setClickable(false);
                        newRadio.setChecked(false);
                    }
                    if (model.getAcceptedCondition().equals("used")) {
                        usedRadio.setEnabled(true);
                        usedRadio.setChecked(true);
                    } else {
                        usedText.setTextColor(context.getResources().getColor(R.color.gray_text_color));
                        usedTextView.setTextColor(context.getResources().getColor(R.color.gray_text_color));
                        usedRadio.setEnabled(false);
                        usedRadio.setClickable(false);
                        usedRadio.setChecked(false);
                    }
                    // Clearing the three adapter flags makes the row flags false, so label and
                    // area taps stop working. It also makes the check below gray out and disable
                    // the accept button. For example, an accepted row with all three prices set
                    // still ends with a disabled accept button.
                    isAccepted = true;
                    isAfterMarket = false;
                    isUsed = false;
                    isnew = false;

                } else if (model.getStatus_id().equals("10") || model.getStatus_id().equals("11")) {
                    pendingLayout.setVisibility(View.VISIBLE);
                    acceptedLayout.setVisibility(View.GONE);
                }else if(model.getStatus_id().contentEquals("18")){
                    acceptedLayout.setVisibility(View.GONE);
                    pendingLayout.setVisibility(View.GONE);
                    expiredLayout.setVisibility(View.VISIBLE);
                }else if(model.getStatus_id().contentEquals("12")){
                    acceptedLayout.setVisibility(View.GONE);
                    pendingLayout.setVisibility(View.GONE);
                    canceledLayout.setVisibility(View.VISIBLE);
                }else if(model.getStatus_id().contentEquals("7")){
                    acceptedLayout.setVisibility(View.GONE);
                    pendingLayout.setVisibility(View.GONE);
                    canceledLayout.setVisibility(View.VISIBLE);
                    canceledButton.setText(context.getText(R.string.rejected_text));
                }else {
                    acceptedLayout.setVisibility(View.GONE);
                    pendingLayout.setVisibility(View.GONE);
                }

                // The badge appears only for a positive count; zero hides it.
                if (model.getMessages_count() > 0) {
                    clarifyCount.setVisibility(View.VISIBLE);
                    clarifyCount.setText(String.valueOf(model.getMessages_count()));
                } else {
                    clarifyCount.setVisibility(View.GONE);
                }
                // When no condition can be chosen, accepting is disabled. This happens when all
                // three prices are "0" or the row is accepted. For example, prices "0", "0" and
                // "0" leave all flags false, so the button is grayed.
                if (!isAfterMarket && !isnew && !isUsed){
                    acceptLayout.setBackground(context.getDrawable(R.drawable.ic_gray_bg));
                    acceptButton.setTextColor(Color.parseColor("#A1A9C3"));
                    acceptLayout.setEnabled(false);
                }

            }
            // For market rows these are the values reset in onBindViewHolder, so all four are
            // false. For normal rows they reflect the prices and the status worked out above.
            rowNew = isnew;
            rowUsed = isUsed;
            rowAfterMarket = isAfterMarket;
            rowAccepted = isAccepted;
        }

        /**
         * Undoes the gray, disabled styling one condition may carry from an earlier bind by
         * reapplying the colours captured in the constructor.
         */
        private void restoreCondition(RadioButton radio, TextView price, ColorStateList priceColors, TextView label, ColorStateList labelColors) {
            radio.setEnabled(true);
            radio.setClickable(true);
            price.setTextColor(priceColors);
            label.setTextColor(labelColors);
        }


        /**
         * Read by the accept listener at tap time, so it reflects the latest radio, label or area
         * choice made since the last bind.
         */
        public String getSelectedCondition() {
            return selectedCondition;
        }

    }


}
