/*
 * Shows one supplier-side part request, fetched by id, and lets the supplier price each part, send
 * or update an offer, reject the request, complete it, share it, or call and chat with the buyer.
 * onCreate reads the request id and a notification flag from the arguments. onViewCreated binds
 * the views, wires every button and calls LoadData. LoadData fetches the details, sets the header,
 * buttons and buyer panel from the status string, then builds one of two part adapters through
 * fillPartData. Those adapters call back into onRespondClick, which opens the price sheet;
 * confirming it posts prices for the stored partId and reloads. Most actions first check the host
 * activity's subscription flag, and the status field stored by LoadData decides what the main
 * button does.
 */
package com.dravedor.EziParts.view.supplierHome.supplierRequests;

import static androidx.fragment.app.FragmentManager.POP_BACK_STACK_INCLUSIVE;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.dravedor.EziParts.BaseFragment;
import com.dravedor.EziParts.R;
import com.dravedor.EziParts.model.SupplierHome.SupplierRequests.AddPriceResponse;
import com.dravedor.EziParts.model.SupplierHome.SupplierRequests.RequestDetailsAcceptedResponse;
import com.dravedor.EziParts.model.SupplierHome.SupplierRequests.RequestDetailsParts;
import com.dravedor.EziParts.model.SupplierHome.SupplierRequests.RequestDetailsResponse;
import com.dravedor.EziParts.model.SupplierHome.SupplierRequests.ShareRequestResponse;
import com.dravedor.EziParts.model.firebase.FireBaseOperations;
import com.dravedor.EziParts.model.home.myRequests.clarify.ClarifyResponse;
import com.dravedor.EziParts.model.home.myRequests.clarify.ClarifySupplierResponse;
import com.dravedor.EziParts.model.home.myRequests.offerDetails.MessageModel;
import com.dravedor.EziParts.view.supplierHome.HomeActivitySupplier;
import com.dravedor.EziParts.view.supplierHome.PremuimActivity;
import com.dravedor.EziParts.view.supplierHome.supplierRequests.Adapters.SupplierAdapter;
import com.dravedor.EziParts.view.supplierHome.supplierRequests.Adapters.SupplierOpenRequestAcceptedAdapter;
import com.dravedor.EziParts.view.supplierHome.supplierRequests.Listeners.ClarifyListener;
import com.dravedor.EziParts.view.supplierHome.supplierRequests.Listeners.RespondListener;
import com.dravedor.EziParts.viewModel.SupplierViewModel;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.util.List;

import org.chat21.android.core.users.models.IChatUser;
import org.chat21.android.ui.messages.activities.MessageListActivity;

/**
 * The fragment implements the adapter listener interfaces so part rows can report respond, clarify
 * and update events here. It implements ReloadData so that, once it registers itself in
 * onViewCreated, the base fragment instance can trigger onReloadData.
 */
public class SupplierOpenRequestAccepted extends BaseFragment implements SupplierAdapter.partsItemClickListener, RespondListener, ClarifyListener, BaseFragment.ReloadData {

    /**
     * Taken from the "key" argument and used by every request-level call: details, share link,
     * reject, send offer, send update and complete. It stays 0 when the fragment has no arguments.
     */
    private int requestId;
    /**
     * buyerPhone and buyerUid are filled only when a load returns the status Accepted or
     * Completed. The dial and chat icons read them, so before such a load they are still null.
     */
    private String buyerPhone;
    private String buyerUid;

    /**
     * All of these views are bound once in onViewCreated. The listeners and the LoadData observer
     * then change their visibility, colors and enabled state.
     */
    private TextView carMake, carModel, year, country, reject_btn, requestNumber, requestStatus;
    private ImageView closeBtn, closeComplete, closeBtnRespond, closeBtnSubscriptionPopUp, closeBtnOfferSent, closeBtnReject, shareIcon, buyerPhoneIcon, buyerChatIcon, closeBtnOfferSentPopUp;
    /**
     * hideLayout and transparent_black_layout are both bound to transparent_hide_black_layout.
     * Dimming through one field and clearing through the other therefore act on the same overlay.
     */
    private RelativeLayout hideLayout, callLayout, relativeLayout, transparent_black_layout;
    private RecyclerView partsRecycler;
    private LinearLayout boarder, sendOfferLayout, activeCountinueLayout;
    private ConstraintLayout completeLayout, subscriptionLayout, subscriptionPopUp, clarifyLayout, offerSentPopUp, rejectPopUpLayout, buyersDetailsLayout, buyersInfo, hintLayout;
    private Button complete, yesComplete, noComplete, renewPopUpBtn, renew, sendUpdate, doneOfferSentBtn, yesRejectBtn, noRejectBtn;
    private SupplierViewModel viewModel;
    /**
     * Part list from the last successful LoadData. It is handed to whichever adapter fillPartData
     * creates.
     */
    private List<RequestDetailsParts> parts;
    private SupplierAdapter supplierAdapter;
    private ConstraintLayout respondLayout;
    private RadioButton accepted, notAccepted;
    private Button confirmResponse;
    private NestedScrollView scrollView;
    private TextView priceNewEt, priceUsedEt, priceAfterMarketEt;
    private String priceNew, priceUsed, priceAfterMarket;
    private CircleImageView flag, buyerProfilePic;
    /**
     * Id of the part whose price sheet is open. onRespondClick sets it from the row's callback and
     * the confirm button sends it to addPrice.
     */
    private int partId;
    /**
     * 1 while the accepted radio is checked, 0 while the not-accepted one is. It is sent as the
     * last argument of addPrice and reset to 1 each time the sheet closes or a confirm succeeds.
     */
    private int isAccepted = 1;
    private Dialog dialog;
    /**
     * Recomputed on every confirm tap from the three price fields and isAccepted, so its starting
     * value never decides anything.
     */
    private boolean readyRespond = true;
    private Button notAvailable;
    /**
     * The request's created_at value from the last load. It is passed to both adapter
     * constructors.
     */
    private String imageDate;
    private String incomingRequestStatus;
    private boolean dimmedButton = false;
    private List<MessageModel> messages;
    private SupplierOpenRequestAcceptedAdapter supplierOpenRequestAcceptedAdapter;
    private TextView buyerName, usedPriceText, newPriceText, afterMarketText, remindMeLaterBtn, gotItBtn;
    /**
     * LoadData can run many times in one fragment instance, after each price confirm or
     * clarification comment. This flag keeps the hint overlay from sliding in more than once per
     * instance.
     */
    private boolean hintViewed = false;
    /**
     * Status string from the last successful load, and null before that. It picks the complete
     * button's action, the adapter type, the adapter refreshed after a confirm, and the flag
     * chosen after a reject.
     */
    private String status;
    /**
     * True when the arguments mark an opening from a notification. The close icon then pops the
     * back stack without showing the bottom navigation again.
     */
    private boolean from = false;
    /**
     * Root view inflated in onCreateView. The bindings in onViewCreated use the view passed in,
     * which is this same view.
     */
    View view1;

    /**
     * Reads the arguments before any view exists, so requestId is ready when onViewCreated calls
     * LoadData.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            requestId = bundle.getInt("key");
            // Only a true value is copied over. A missing or false is_notification leaves from at
            // its default of false, which gives the same result.
            if (bundle.getBoolean("is_notification")) {
                from = bundle.getBoolean("is_notification");
            }
        }

    }

    /**
     * Binds all views, sets up the listeners and starts the first load. LoadData must run after
     * the bindings, because its observer writes into these fields.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        /*
         *   Initiate Views
         * */
        carMake = view.findViewById(R.id.car_make_text);
        carModel = view.findViewById(R.id.car_model_text);
        renewPopUpBtn = view.findViewById(R.id.renew_button_pop_up);
        year = view.findViewById(R.id.year_text);
        country = view.findViewById(R.id.country_text);
        reject_btn = view.findViewById(R.id.reject_button);
        closeBtn = view.findViewById(R.id.nav_icon);
        complete = view.findViewById(R.id.completeBtn);
        partsRecycler = view.findViewById(R.id.accepted_request_recycler);
        requestNumber = view.findViewById(R.id.requestName);
        completeLayout = view.findViewById(R.id.complete_layout);
        yesComplete = view.findViewById(R.id.yes_button_complete);
        noComplete = view.findViewById(R.id.no_button_complete);
        closeComplete = view.findViewById(R.id.close_btn_complete);
        hideLayout = view.findViewById(R.id.transparent_hide_black_layout);
        requestStatus = view.findViewById(R.id.offer_text);
        boarder = view.findViewById(R.id.status_boarde);
        flag = view.findViewById(R.id.flagIcon);
        relativeLayout = view.findViewById(R.id.linearLayout11);
        subscriptionLayout = view.findViewById(R.id.subscription);
        renewPopUpBtn = view.findViewById(R.id.renew_button_pop_up);
        renew = view.findViewById(R.id.renew_button);
        subscriptionPopUp = view.findViewById(R.id.subscription_pop_up);
        renew = view.findViewById(R.id.renew_button);
        sendUpdate = view.findViewById(R.id.send_update);
        closeBtnSubscriptionPopUp = view.findViewById(R.id.cloaseCancelOrderIV);
        respondLayout = view.findViewById(R.id.respond);
        clarifyLayout = view.findViewById(R.id.clarification_layout);
        sendOfferLayout = view.findViewById(R.id.continue_layout);
        accepted = view.findViewById(R.id.radioButton);
        notAccepted = view.findViewById(R.id.radioButton2);
        closeBtnRespond = view.findViewById(R.id.close_dialoge_btn);
        confirmResponse = view.findViewById(R.id.confirm_response);
        scrollView = view.findViewById(R.id.scrollView2);
        priceNewEt = view.findViewById(R.id.price_new_et);
        priceUsedEt = view.findViewById(R.id.price_used_et);
        priceAfterMarketEt = view.findViewById(R.id.price_after_market_et);
        offerSentPopUp = view.findViewById(R.id.offer_sent_pop_up);
        doneOfferSentBtn = view.findViewById(R.id.done_button_complete);
        closeBtnOfferSentPopUp = view.findViewById(R.id.close_btn_complete);
        hideLayout = view.findViewById(R.id.transparent_hide_black_layout);
        rejectPopUpLayout = view.findViewById(R.id.reject_popup_layout);
        transparent_black_layout = view.findViewById(R.id.transparent_hide_black_layout);
        yesRejectBtn = view.findViewById(R.id.yes_button_reject);
        noRejectBtn = view.findViewById(R.id.no_button_reject);
        closeBtnReject = view.findViewById(R.id.close_btn_reject);
        newPriceText = view.findViewById(R.id.textView17);
        usedPriceText = view.findViewById(R.id.textView18);
        afterMarketText = view.findViewById(R.id.textView19);
        buyerChatIcon = view.findViewById(R.id.chat_button);
        buyerName = view.findViewById(R.id.buyer_name);
        buyerPhoneIcon = view.findViewById(R.id.phone_button);
        buyerProfilePic = view.findViewById(R.id.buyer_profile_pic);
        buyersDetailsLayout = view.findViewById(R.id.buyersDetailsLayout);
        callLayout = view.findViewById(R.id.call_layout);
        buyersInfo = view.findViewById(R.id.buyers_info);
        shareIcon = view.findViewById(R.id.share_btn);
        activeCountinueLayout = view.findViewById(R.id.continue_layout_active);
        closeBtnOfferSent = view.findViewById(R.id.close_btn_sent_offer);
        hintLayout = view.findViewById(R.id.hint);
        gotItBtn = view.findViewById(R.id.got_it_button);
        remindMeLaterBtn = view.findViewById(R.id.remind_me_later);
        // Starts the sheet in the accepted state, which matches isAccepted's initial value of 1.
        accepted.setChecked(true);
        // Registers this fragment as the reload target, so a reload request from the base fragment
        // runs onReloadData here.
        getInstance().setReloadData(this);
        // LoadData also creates viewModel. The share, confirm, reject, update and complete
        // listeners below use that field, and none of them can fire before this line.
        LoadData();
        shareIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((HomeActivitySupplier) requireActivity()).showLoadingPanel();
                // Asks for a share link for this request. On code 200 the link goes out as plain
                // text through an ACTION_SEND chooser. A null or non-200 answer only hides the
                // loading panel.
                viewModel.getShareLink(requestId).observe(getViewLifecycleOwner(), new Observer<ShareRequestResponse>() {
                    @Override
                    public void onChanged(ShareRequestResponse shareRequestResponse) {
                        ((HomeActivitySupplier) requireActivity()).hideLoadingPanel();
                        if (shareRequestResponse != null) {
                            if (shareRequestResponse.getStatus().getCode() == 200) {
                                Intent sendIntent = new Intent();
                                sendIntent.setAction(Intent.ACTION_SEND);
                                sendIntent.setType("text/plain");
                                sendIntent.putExtra(Intent.EXTRA_TEXT, shareRequestResponse.getLink());

                                startActivity(Intent.createChooser(sendIntent, "Share Link"));
                            }
                        }
                    }
                });
            }
        });
        // Without a subscription, the reject, complete and send update controls are grayed and
        // disabled and the subscription banner is shown. The later LoadData response can re-enable
        // complete or send update when the request is marked updated. The complete click handler
        // checks the subscription first, so it still only opens the subscription popup.
        if (!((HomeActivitySupplier) requireActivity()).getIsSubscribed()) {
            reject_btn.setTextColor(getResources().getColor(R.color.dark_gray_color));
            reject_btn.setEnabled(false);
            complete.setEnabled(false);
            complete.setBackground(getResources().getDrawable(R.drawable.gray_border));
            complete.setTextColor(getResources().getColor(R.color.dark_gray_color));
            complete.setEnabled(false);
            sendUpdate.setBackground(getResources().getDrawable(R.drawable.gray_border));
            sendUpdate.setTextColor(getResources().getColor(R.color.dark_gray_color));
            sendUpdate.setEnabled(false);
            subscriptionLayout.setVisibility(View.VISIBLE);
        }
        // Dismisses the subscription popup together with its dim overlay.
        closeBtnSubscriptionPopUp.setOnClickListener(view1 -> {
            subscriptionPopUp.setVisibility(View.GONE);
            hideLayout.setVisibility(View.GONE);
        });
        closeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Popping with a null name and POP_BACK_STACK_INCLUSIVE removes every back stack
                // entry, not just this fragment. The bottom navigation is restored only when the
                // screen was not opened from a notification.
                SupplierOpenRequestAccepted.this.requireActivity().getSupportFragmentManager().popBackStack(null, POP_BACK_STACK_INCLUSIVE);
                if (!from)
                    ((HomeActivitySupplier) requireActivity()).showNavBottom();
            }
        });
        // This runs after the block above. An unsubscribed user therefore ends with the reject
        // label in gray_color, not dark_gray_color.
        if (!((HomeActivitySupplier) requireActivity()).getIsSubscribed()) {
            reject_btn.setTextColor(getResources().getColor(R.color.gray_color));
            reject_btn.setEnabled(false);
        }
        // Acts only when the radio becomes checked. It sets isAccepted to 1, re-enables the three
        // price fields and restores their normal colors. Unchecking is left to the other radio's
        // listener.
        accepted.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    isAccepted = 1;
                    newPriceText.setTextColor(getResources().getColor(R.color.black));
                    usedPriceText.setTextColor(getResources().getColor(R.color.black));
                    afterMarketText.setTextColor(getResources().getColor(R.color.black));
                    priceNewEt.setEnabled(true);
                    priceUsedEt.setEnabled(true);
                    priceAfterMarketEt.setEnabled(true);
                    priceNewEt.setTextColor(getResources().getColor(R.color.black));
                    priceUsedEt.setTextColor(getResources().getColor(R.color.black));
                    priceAfterMarketEt.setTextColor(getResources().getColor(R.color.black));
                    priceNewEt.setHintTextColor(getResources().getColor(R.color.respond_dark_gray));
                    priceUsedEt.setHintTextColor(getResources().getColor(R.color.respond_dark_gray));
                    priceAfterMarketEt.setHintTextColor(getResources().getColor(R.color.respond_dark_gray));
                }
            }
        });
        // Marking the part not accepted disables the price fields and clears them. Confirm then
        // sends "0" for all three prices, with isAccepted at 0.
        notAccepted.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    isAccepted = 0;
                    priceNewEt.setEnabled(false);
                    priceUsedEt.setEnabled(false);
                    priceAfterMarketEt.setEnabled(false);
                    priceNewEt.setHintTextColor(getResources().getColor(R.color.respond_light_gray));
                    priceUsedEt.setHintTextColor(getResources().getColor(R.color.respond_light_gray));
                    priceAfterMarketEt.setHintTextColor(getResources().getColor(R.color.respond_light_gray));
                    priceNewEt.setText(null);
                    priceAfterMarketEt.setText(null);
                    priceUsedEt.setText(null);
                    newPriceText.setTextColor(getResources().getColor(R.color.respond_light_gray));
                    usedPriceText.setTextColor(getResources().getColor(R.color.respond_light_gray));
                    afterMarketText.setTextColor(getResources().getColor(R.color.respond_light_gray));
                }
            }

        });
        // Opens the subscription purchase screen.
        renew.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(requireActivity(), PremuimActivity.class);
                startActivity(intent);
            }
        });
        // Same as the banner button, but it also closes the popup and overlay before leaving.
        renewPopUpBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(requireActivity(), PremuimActivity.class);
                startActivity(intent);
                subscriptionPopUp.setVisibility(View.GONE);
                hideLayout.setVisibility(View.GONE);
            }
        });
        buyerPhoneIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // ACTION_DIAL with a tel URI opens the dialer with the number filled in, without
                // placing the call. buyerPhone is set only by an Accepted or Completed load.
                startActivity(new Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", buyerPhone, null)));
            }
        });
        buyerChatIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Resolves buyerUid to a chat user. When one is returned, it opens the message
                // list for a direct channel with that user as recipient. A null result does
                // nothing.
                FireBaseOperations fireBaseOperations = new FireBaseOperations(requireActivity());
                fireBaseOperations.openChatWitID(buyerUid).observe(getViewLifecycleOwner(), new Observer<IChatUser>() {
                    @Override
                    public void onChanged(IChatUser iChatUser) {
                        if (iChatUser != null) {
                            Intent intent;
                            intent = new Intent(requireActivity(), MessageListActivity.class);
                            intent.putExtra("BUNDLE_RECIPIENT", iChatUser);

                            intent.putExtra("BUNDLE_CHANNEL_TYPE", "direct");
                            startActivity(intent);
                        }
                    }
                });
            }
        });
        closeBtnRespond.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                closeRespond();
            }
        });
        // Validates and posts the prices for partId, then resets the sheet and reloads the
        // request.
        confirmResponse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String priceNewString = priceNewEt.getText().toString();
                String priceUsedString = priceUsedEt.getText().toString();
                String priceAfterMarketString = priceAfterMarketEt.getText().toString();
                // Worked example: new "", used "", after-market "" with accepted checked gives
                // false, and the error toast is shown. Used "250" alone gives true. All empty with
                // not-accepted checked also gives true.
                if (!(priceNewEt.getText().toString().isEmpty() && priceUsedEt.getText().toString().isEmpty() && priceAfterMarketEt.getText().toString().isEmpty()) || isAccepted == 0) {
                    readyRespond = true;
                } else {
                    readyRespond = false;
                }
                if (readyRespond) {
                    ((HomeActivitySupplier) requireActivity()).showLoadingPanel();
                    // Empty fields are sent as "0". For used "250" only, the call gets "0", "250",
                    // "0". onRespondClick treats "0" as no price when it fills the sheet again.
                    String newPrice = priceNewEt.getText().toString().equals("") ? "0" : priceNewEt.getText().toString();
                    String usedPrice = priceUsedEt.getText().toString().equals("") ? "0" : priceUsedEt.getText().toString();
                    String afterMarketPrice = priceAfterMarketEt.getText().toString().equals("") ? "0" : priceAfterMarketEt.getText().toString();
                    viewModel.addPrice(null, partId, newPrice, usedPrice, afterMarketPrice, isAccepted).observe(getViewLifecycleOwner(), new Observer<AddPriceResponse>() {
                        @Override
                        public void onChanged(AddPriceResponse addPriceResponse) {
                            ((HomeActivitySupplier) requireActivity()).hideLoadingPanel();
                            if (addPriceResponse != null) {
                                // Only code 200 changes the screen. A null or failed answer just
                                // hides the loading panel and leaves the sheet open with its
                                // values.
                                if (addPriceResponse.getStatus().getCode() == 200) {
                                    closeRespond();
                                    // status is set at this point: the sheet opens only from
                                    // adapter rows, and the adapters are built by LoadData after
                                    // it stores status.
                                    if (status.equals("Accepted"))
                                        showUpDateBtn();
                                    complete.setTextColor(getResources().getColor(R.color.white));
                                    complete.setBackground(getResources().getDrawable(R.drawable.orange_button_color_reject));
                                    complete.setEnabled(true);
                                    priceNewEt.setText(null);
                                    priceUsedEt.setText(null);
                                    priceAfterMarketEt.setText(null);
                                    accepted.setChecked(true);
                                    isAccepted = 1;
                                    notAccepted.setChecked(false);
                                    // Starts a fresh details fetch. The adapter built from its
                                    // response arrives later, so the notify calls below act on the
                                    // adapter showing now.
                                    LoadData();
                                    sendUpdate.setTextColor(getResources().getColor(R.color.orange));
                                    sendUpdate.setBackground(getResources().getDrawable(R.drawable.rounded_corners_send_update_boarder));
                                    sendUpdate.setEnabled(true);
                                    // Uses the same status grouping as fillPartData, because only
                                    // the adapter for that group has been created for this status.
                                    if (status.equals("New") || status.equals("Pending") || status.equals("Clarification")) {
                                        supplierAdapter.notifyDataSetChanged();
                                    } else {
                                        supplierOpenRequestAcceptedAdapter.notifyDataSetChanged();
                                    }
                                }
                            }
                        }
                    });
                } else {
                    Toast.makeText(getContext(), getResources().getString(R.string.error_respond), Toast.LENGTH_LONG).show();
                }
            }
        });
        renew.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(requireActivity(), PremuimActivity.class);
                startActivity(intent);
            }
        });
        // Shows the reject confirmation over the dim overlay. The yes, no and close listeners are
        // attached again on every tap, each replacing the previous one.
        reject_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                rejectPopUpLayout.setVisibility(View.VISIBLE);
                transparent_black_layout.setVisibility(View.VISIBLE);
                ((HomeActivitySupplier) requireActivity()).changeStatusBarColorToLoading();
                yesRejectBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ((HomeActivitySupplier) requireActivity()).showLoadingPanel();
                        // On code 200 the whole back stack is popped, the bottom navigation and
                        // white status bar are restored, and the popup is hidden. Any other answer
                        // leaves the popup open.
                        viewModel.rejectOffer(requestId).observe(getViewLifecycleOwner(), new Observer<RequestDetailsResponse>() {
                            @Override
                            public void onChanged(RequestDetailsResponse requestDetailsResponse) {
                                ((HomeActivitySupplier) requireActivity()).hideLoadingPanel();
                                if (requestDetailsResponse != null) {
                                    if (requestDetailsResponse.getStatus().getCode() == 200) {
                                        // Flag by status: New, Pending or Clarification gives 12,
                                        // Accepted gives 13, anything else gives 14. With the
                                        // literal first, a null status falls through to 14.
                                        SupplierOpenRequestAcceptedDirections.FromRequestDetailsAcceptedToRequests directions = SupplierOpenRequestAcceptedDirections.fromRequestDetailsAcceptedToRequests();
                                        if ("New".equals(status) || "Pending".equals(status) || "Clarification".equals(status)) {
                                            directions.setFlag(12);
                                        } else if ("Accepted".equals(status)) {
                                            directions.setFlag(13);
                                        } else {
                                            directions.setFlag(14);
                                        }
                                        SupplierOpenRequestAccepted.this.requireActivity().getSupportFragmentManager().popBackStack(null, POP_BACK_STACK_INCLUSIVE);
                                        ((HomeActivitySupplier) requireActivity()).showNavBottom();
                                        transparent_black_layout.setVisibility(View.GONE);
                                        ((HomeActivitySupplier) requireActivity()).changeStatusBarColorToWhite();
                                        rejectPopUpLayout.setVisibility(View.GONE);
                                    }
                                }
                            }
                        });

                    }
                });
                // Declining only closes the popup and restores the status bar. No request is sent.
                noRejectBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        transparent_black_layout.setVisibility(View.GONE);
                        ((HomeActivitySupplier) requireActivity()).changeStatusBarColorToWhite();
                        rejectPopUpLayout.setVisibility(View.GONE);
                    }
                });
                // Behaves the same as the no button.
                closeBtnReject.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        transparent_black_layout.setVisibility(View.GONE);
                        ((HomeActivitySupplier) requireActivity()).changeStatusBarColorToWhite();
                        rejectPopUpLayout.setVisibility(View.GONE);
                    }
                });
            }
        });
        // Reapplies the gray border for unsubscribed users after the listeners above are wired.
        if (!((HomeActivitySupplier) requireActivity()).getIsSubscribed())
            complete.setBackground(getResources().getDrawable(R.drawable.gray_border));
        // Sends the updated offer for the whole request. On code 200 it shows the offer-sent
        // popup, and its done button closes the popup and leaves through onBack.
        sendUpdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((HomeActivitySupplier) requireActivity()).showLoadingPanel();
                viewModel.sendUpdatedOffer(requestId).observe(getViewLifecycleOwner(), new Observer<RequestDetailsResponse>() {
                    @Override
                    public void onChanged(RequestDetailsResponse requestDetailsResponse) {
                        ((HomeActivitySupplier) requireActivity()).hideLoadingPanel();
                        if (requestDetailsResponse != null) {
                            if (requestDetailsResponse.getStatus().getCode() == 200) {
                                ((HomeActivitySupplier) requireActivity()).hideLoadingPanel();
                                offerSentPopUp.setVisibility(View.VISIBLE);
                                hideLayout.setVisibility(View.VISIBLE);
                                ((HomeActivitySupplier) requireActivity()).changeStatusBarColorToLoading();
                                // This replaces any done listener set by the New-status flow, so
                                // the last flow to succeed decides what done does.
                                doneOfferSentBtn.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        offerSentPopUp.setVisibility(View.GONE);
                                        hideLayout.setVisibility(View.GONE);
                                        ((HomeActivitySupplier) requireActivity()).changeStatusBarColorToWhite();
                                        onBack();
                                        ((HomeActivitySupplier) requireActivity()).showNavBottom();
                                    }
                                });
                            }
                        }
                    }
                });
            }
        });
        // Dispatch order: no subscription shows the subscription popup, a null status does
        // nothing, New sends the first offer, Pending or Clarification reuses the send update
        // action, and every other status asks for confirmation to complete.
        complete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!((HomeActivitySupplier) requireActivity()).getIsSubscribed()) {
                    subscriptionPopUp.setVisibility(View.VISIBLE);
                    hideLayout.setVisibility(View.VISIBLE);
                } else if (status == null) {
                    // Nothing is known until the details have loaded.
                } else if (status.equals("New")) {
                    ((HomeActivitySupplier) requireActivity()).showLoadingPanel();
                    // On code 200 the offer-sent popup appears with its own done and close
                    // handlers. Any other code shows the server's message in a toast and keeps the
                    // screen.
                    viewModel.sendOffer(requestId).observe(getViewLifecycleOwner(), new Observer<RequestDetailsResponse>() {
                        @Override
                        public void onChanged(RequestDetailsResponse requestDetailsResponse) {
                            ((HomeActivitySupplier) requireActivity()).hideLoadingPanel();
                            if (requestDetailsResponse != null) {
                                if (requestDetailsResponse.getStatus().getCode() == 200) {
                                    offerSentPopUp.setVisibility(View.VISIBLE);
                                    hideLayout.setVisibility(View.VISIBLE);
                                    doneOfferSentBtn.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            ((HomeActivitySupplier) requireActivity()).showNavBottom();
                                            hideLayout.setVisibility(View.GONE);
                                            onBack();
                                        }
                                    });
                                    closeBtnOfferSent.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            // Close goes through the done handler, so both buttons
                                            // leave the screen the same way.
                                            doneOfferSentBtn.performClick();
                                        }
                                    });
                                } else {
                                    ((HomeActivitySupplier) requireActivity()).hideLoadingPanel();
                                    Toast.makeText(requireActivity(), requestDetailsResponse.getStatus().getMessage(), Toast.LENGTH_LONG).show();
                                }

                            }
                        }
                    });
                } else if (status.equals("Pending") || status.equals("Clarification")) {
                    // performClick runs sendUpdate's listener, so these statuses post the updated
                    // offer as the send update button does.
                    sendUpdate.performClick();
                } else {
                    // For Accepted and the other statuses, completion only happens after the
                    // confirmation dialog's yes button.
                    completeLayout.setVisibility(View.VISIBLE);
                    hideLayout.setVisibility(View.VISIBLE);
                }
            }
        });
        // Marks the request complete. On code 200 it hides the dialog and leaves through onBack.
        // Otherwise the dialog stays open.
        yesComplete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((HomeActivitySupplier) requireActivity()).showLoadingPanel();
                viewModel.complete(requestId).observe(getViewLifecycleOwner(), new Observer<RequestDetailsResponse>() {
                    @Override
                    public void onChanged(RequestDetailsResponse requestDetailsResponse) {
                        ((HomeActivitySupplier) requireActivity()).hideLoadingPanel();
                        if (requestDetailsResponse != null) {
                            if (requestDetailsResponse.getStatus().getCode() == 200) {
                                completeLayout.setVisibility(View.GONE);
                                hideLayout.setVisibility(View.GONE);
                                onBack();
                                ((HomeActivitySupplier) requireActivity()).showNavBottom();
                            }
                        }
                    }
                });
            }
        });
        // Cancels without any request.
        noComplete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                hideLayout.setVisibility(View.GONE);
                completeLayout.setVisibility(View.GONE);
            }
        });
        // Same as the no button.
        closeComplete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                hideLayout.setVisibility(View.GONE);
                completeLayout.setVisibility(View.GONE);
            }
        });

    }

    /**
     * Inflates the layout and keeps a reference in view1.
     */
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        view1 = inflater.inflate(R.layout.fragment_supplier_open_request_accepted, container, false);
        return view1;
    }


    /**
     * Builds a new layout manager and adapter on every call, so each reload replaces the list.
     * New, Pending and Clarification get SupplierAdapter, with this fragment as its three
     * listeners. Any other status gets SupplierOpenRequestAcceptedAdapter, which also receives the
     * status. The adapter field that is not chosen keeps whatever it held before.
     */
    public void fillPartData(String status) {
        if (status.equals("New") || status.equals("Pending") || status.equals("Clarification")) {
            partsRecycler.setVisibility(View.VISIBLE);
            partsRecycler.setLayoutManager(new LinearLayoutManager(requireActivity()));
            supplierAdapter = new SupplierAdapter(parts, getContext(), this, this, this, imageDate);
            partsRecycler.setAdapter(supplierAdapter);
        } else {
            partsRecycler.setVisibility(View.VISIBLE);
            partsRecycler.setLayoutManager(new LinearLayoutManager(requireActivity()));
            supplierOpenRequestAcceptedAdapter = new SupplierOpenRequestAcceptedAdapter(parts, getContext(), this, this, 1, imageDate, status);
            partsRecycler.setAdapter(supplierOpenRequestAcceptedAdapter);
        }

    }

    /**
     * Part row clicks reported through this callback are ignored on this screen.
     */
    @Override
    public void setOnPartsItemClicked(String name, int position, int id) {

    }

    /**
     * Opens the price sheet for one part. Without a subscription it shows the subscription popup
     * instead. The first parameter is the part's id, which is why it is stored in partId.
     */
    @Override
    public void onRespondClick(int requestId, int position, String priceNew, String priceUsed, String priceAfterMarket, String statusId) {
        if (!((HomeActivitySupplier) requireActivity()).getIsSubscribed()) {
            subscriptionPopUp.setVisibility(View.VISIBLE);
            hideLayout.setVisibility(View.VISIBLE);
        } else {
            partId = requestId;
            // A price of "0" is left out, so that field keeps showing its hint. With new "120",
            // used "0" and after-market "0", only the new field is filled and accepted is checked.
            if (!priceNew.equals("0"))
                priceNewEt.setText(priceNew);
            if (!priceAfterMarket.equals("0"))
                priceAfterMarketEt.setText(priceAfterMarket);
            if (!priceUsed.equals("0"))
                priceUsedEt.setText(priceUsed);
            if (!(priceNew.equals("0") && priceUsed.equals("0") && priceAfterMarket.equals("0"))) {
                isAccepted = 1;
                accepted.setChecked(true);
            } else {
                // All prices are "0" here. Only statusId "9" switches the sheet to not accepted;
                // any other value keeps the radio state left by the last reset.
                if (statusId.equals("9")) {
                    isAccepted = 0;
                    notAccepted.setChecked(true);
                }
            }

            // Dims the screen and slides the sheet up. The continue bar is made invisible but
            // keeps its space while the sheet is open.
            transparent_black_layout.setVisibility(View.VISIBLE);
            ((HomeActivitySupplier) requireActivity()).changeStatusBarColorToLoading();
            ((HomeActivitySupplier) requireActivity()).slideUp(respondLayout);
            sendOfferLayout.setVisibility(View.INVISIBLE);
            respondLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Reveals the send update button. The confirm flow calls it for Accepted requests, and the
     * listener interface lets the adapters call it too.
     */
    @Override
    public void showUpDateBtn() {
        sendUpdate.setVisibility(View.VISIBLE);
    }

    /**
     * Re-obtains the fragment-scoped view model, which ViewModelProvider returns as the same
     * instance for this fragment. It calls init, then observes the details with the view lifecycle
     * owner. Every call registers one more observer on the LiveData returned for this request id.
     */
    public void LoadData() {
        ((HomeActivitySupplier) requireActivity()).showLoadingPanel();
        viewModel = new ViewModelProvider(this).get(SupplierViewModel.class);
        viewModel.init();
        viewModel.getRequestDetailsAccepted(requestId).observe(getViewLifecycleOwner(), new Observer<RequestDetailsAcceptedResponse>() {
            @Override
            public void onChanged(RequestDetailsAcceptedResponse requestDetailsAcceptedResponse) {
                ((HomeActivitySupplier) requireActivity()).getChatUserId();
                ((HomeActivitySupplier) requireActivity()).hideLoadingPanel();
                if (requestDetailsAcceptedResponse != null) {
                    // Only code 200 updates the screen. A null or failed answer leaves the
                    // previous display in place and just hides the loading panel.
                    if (requestDetailsAcceptedResponse.getStatus().getCode() == 200) {
                        carMake.setText(requestDetailsAcceptedResponse.getRequestDetailsResult().getRequestDetailsDetails().getMake());
                        carModel.setText(requestDetailsAcceptedResponse.getRequestDetailsResult().getRequestDetailsDetails().getModel());
                        year.setText(requestDetailsAcceptedResponse.getRequestDetailsResult().getRequestDetailsDetails().getMan_year());
                        country.setText(requestDetailsAcceptedResponse.getRequestDetailsResult().getRequestDetailsDetails().getCountry());
                        // imageDate and parts are stored before the status branches, so
                        // fillPartData at the end builds the adapter with this response's data.
                        imageDate = requestDetailsAcceptedResponse.getRequestDetailsResult().getRequestDetailsDetails().getCreated_at();
                        requestNumber.setText(requestDetailsAcceptedResponse.getRequestDetailsResult().getRequestDetailsDetails().getReq_id());
                        parts = requestDetailsAcceptedResponse.getRequestDetailsResult().getRequestDetailsParts();
                        status = requestDetailsAcceptedResponse.getRequestDetailsResult().getRequestDetailsDetails().getRequestStatus();
                        Glide.with(getContext()).load(requestDetailsAcceptedResponse.getRequestDetailsResult().getRequestDetailsDetails().getFlag()).into(flag);
                        // New requests show the blue header, the share icon and the send-to-buyer
                        // label.
                        if (status.equals("New")) {
                            requestStatus.setText(getResources().getString(R.string.new_parts_text));
                            requestStatus.setTextColor(getContext().getResources().getColor(R.color.text_blue));
                            boarder.setBackground(getContext().getResources().getDrawable(R.drawable.ic_new_bg));
                            shareIcon.setVisibility(View.VISIBLE);
                            complete.setText(getResources().getString(R.string.send_to_buyer));
                            // The hint shows only while the stored hint value is empty and not yet
                            // shown in this instance. Got it stores "1", which stops it on later
                            // loads and screens; remind me later only hides it.
                            if (viewModel.getDataFromShared("supplier_request_hint").equals("") && !hintViewed) {
                                hintLayout.setVisibility(View.VISIBLE);
                                hintViewed = true;
                                ((HomeActivitySupplier) requireActivity()).startTopDownAnimation(hintLayout);
                                hideLayout.setVisibility(View.VISIBLE);
                                gotItBtn.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        viewModel.saveDataToShared("supplier_request_hint", "1");
                                        ((HomeActivitySupplier) requireActivity()).startTopUpAnimation(hintLayout);
                                        hintLayout.setVisibility(View.GONE);
                                        hideLayout.setVisibility(View.GONE);
                                    }
                                });
                                remindMeLaterBtn.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        ((HomeActivitySupplier) requireActivity()).startTopUpAnimation(hintLayout);
                                        hintLayout.setVisibility(View.GONE);
                                        hideLayout.setVisibility(View.GONE);
                                    }
                                });
                            }
                            // For New, the main button is enabled only when the request is marked
                            // updated; otherwise it is grayed out.
                            if (!requestDetailsAcceptedResponse.getRequestDetailsResult().getRequestDetailsDetails().isUpdated()) {
                                complete.setTextColor(getResources().getColor(R.color.gray_text_color));
                                complete.setBackground(getResources().getDrawable(R.drawable.gray_button_color_change_language));
                                complete.setEnabled(false);
                            } else {
                                complete.setTextColor(getResources().getColor(R.color.white));
                                complete.setBackground(getResources().getDrawable(R.drawable.orange_button_color_reject));
                                complete.setEnabled(true);
                            }
                        } else if (status.equals("Accepted")) {
                            requestStatus.setText(getResources().getString(R.string.accepted_text));
                            requestStatus.setTextColor(getContext().getResources().getColor(R.color.colorAccent));
                            Glide.with(getContext()).load(requestDetailsAcceptedResponse.getRequestDetailsResult().getRequestDetailsAcceptedBuyer().getBuyerAvatar()).into(buyerProfilePic);
                            buyerPhone = requestDetailsAcceptedResponse.getRequestDetailsResult().getRequestDetailsAcceptedBuyer().getBuyerPhone();
                            buyerUid = requestDetailsAcceptedResponse.getRequestDetailsResult().getRequestDetailsAcceptedBuyer().getBuyerUid();
                            buyerName.setText(requestDetailsAcceptedResponse.getRequestDetailsResult().getRequestDetailsAcceptedBuyer().getBuyerName());
                            boarder.setBackground(getContext().getResources().getDrawable(R.drawable.green_acceptedborder));
                            buyersInfo.setVisibility(View.VISIBLE);
                            if (!requestDetailsAcceptedResponse.getRequestDetailsResult().getRequestDetailsDetails().isUpdated()) {
                                sendUpdate.setTextColor(getResources().getColor(R.color.dimmedSendUpdate));
                                sendUpdate.setBackground(getResources().getDrawable(R.drawable.grayed_send_update_btn));
                                sendUpdate.setEnabled(false);
                            } else {
                                sendUpdate.setTextColor(getResources().getColor(R.color.orange));
                                sendUpdate.setBackground(getResources().getDrawable(R.drawable.rounded_corners_send_update_boarder));
                                sendUpdate.setEnabled(true);
                            }
                        } else if (status.equals("Rejected")) {
                            requestStatus.setText(getResources().getString(R.string.rejected_text));
                            requestStatus.setTextColor(getContext().getResources().getColor(R.color.redColor));
                            boarder.setBackground(getContext().getResources().getDrawable(R.drawable.red_border));
                            reject_btn.setVisibility(View.GONE);
                            sendOfferLayout.setVisibility(View.GONE);
                        } else if (status.equals("Completed")) {
                            requestStatus.setText(getResources().getString(R.string.completed));
                            requestStatus.setTextColor(getContext().getResources().getColor(R.color.gray_text_color));
                            Glide.with(getContext()).load(requestDetailsAcceptedResponse.getRequestDetailsResult().getRequestDetailsAcceptedBuyer().getBuyerAvatar()).into(buyerProfilePic);
                            buyerPhone = requestDetailsAcceptedResponse.getRequestDetailsResult().getRequestDetailsAcceptedBuyer().getBuyerPhone();
                            buyerUid = requestDetailsAcceptedResponse.getRequestDetailsResult().getRequestDetailsAcceptedBuyer().getBuyerUid();
                            buyerName.setText(requestDetailsAcceptedResponse.getRequestDetailsResult().getRequestDetailsAcceptedBuyer().getBuyerName());
                            buyersInfo.setVisibility(View.VISIBLE);
                            reject_btn.setVisibility(View.GONE);
                            sendOfferLayout.setVisibility(View.GONE);
                            boarder.setBackground(getContext().getResources().getDrawable(R.drawable.gray_border));
                        } else if (status.equals("Pending") || status.equals("Clarification")) {
                            if (viewModel.getDataFromShared("supplier_request_hint").equals("")) {
                                if (!hintViewed) {
                                    hintViewed = true;
                                    hintLayout.setVisibility(View.VISIBLE);
                                    ((HomeActivitySupplier) requireActivity()).startTopDownAnimation(hintLayout);
                                    hideLayout.setVisibility(View.VISIBLE);
                                }
                                if (!requestDetailsAcceptedResponse.getRequestDetailsResult().getRequestDetailsDetails().isUpdated()) {
                                    complete.setTextColor(getResources().getColor(R.color.gray_text_color));
                                    complete.setBackground(getResources().getDrawable(R.drawable.gray_button_color_change_language));
                                    complete.setEnabled(false);
                                } else {
                                    complete.setTextColor(getResources().getColor(R.color.white));
                                    complete.setBackground(getResources().getDrawable(R.drawable.orange_button_color_reject));
                                    complete.setEnabled(true);
                                }
                                gotItBtn.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        viewModel.saveDataToShared("supplier_request_hint", "1");
                                        ((HomeActivitySupplier) requireActivity()).startTopUpAnimation(hintLayout);
                                        hintLayout.setVisibility(View.GONE);
                                        hideLayout.setVisibility(View.GONE);
                                    }
                                });
                                remindMeLaterBtn.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        ((HomeActivitySupplier) requireActivity()).startTopUpAnimation(hintLayout);
                                        hintLayout.setVisibility(View.GONE);
                                        hideLayout.setVisibility(View.GONE);
                                    }
                                });
                            }
                            // This check runs whether or not the hint branch ran, so a request not
                            // marked updated always ends with the main button disabled.
                            if (!requestDetailsAcceptedResponse.getRequestDetailsResult().getRequestDetailsDetails().isUpdated()) {
                                complete.setTextColor(getResources().getColor(R.color.gray_text_color));
                                complete.setBackground(getResources().getDrawable(R.drawable.gray_button_color_change_language));
                                complete.setEnabled(false);

                            }
                            requestStatus.setText(getResources().getString(R.string.pending));
                            // The main button is labelled send update, and its click handler
                            // forwards to sendUpdate for these statuses.
                            complete.setText(getResources().getString(R.string.send_update));
                            requestStatus.setTextColor(getContext().getResources().getColor(R.color.orange));
                            boarder.setBackground(getContext().getResources().getDrawable(R.drawable.ic_pending_bg));
                            shareIcon.setVisibility(View.VISIBLE);
                        } else if (status.equals("Not Available")) {
                            requestStatus.setText(getResources().getString(R.string.not_available_text));
                            requestStatus.setTextColor(getContext().getResources().getColor(R.color.redColor));
                            boarder.setBackground(getContext().getResources().getDrawable(R.drawable.red_border));
                            reject_btn.setVisibility(View.GONE);
                            sendOfferLayout.setVisibility(View.GONE);
                        } else {
                            requestStatus.setText(getResources().getString(R.string.pending));
                            requestStatus.setTextColor(getContext().getResources().getColor(R.color.orange));
                            boarder.setBackground(getContext().getResources().getDrawable(R.drawable.ic_pending_bg));
                            shareIcon.setVisibility(View.VISIBLE);
                            complete.setText(getResources().getString(R.string.update_buyer));
                        }
                        // Runs after status is stored, so the adapter type matches the status just
                        // loaded.
                        fillPartData(status);
                        ((HomeActivitySupplier) requireActivity()).hideLoadingPanel();
                    }
                }
            }
        });
    }

    /**
     * Fetches the clarification messages for the given id and hands them to the host activity with
     * that id. The loading panel is hidden whatever the answer, but only code 200 passes the
     * messages on.
     */
    @Override
    public void onClarifyClick(int requestId, int position) {
        if (!((HomeActivitySupplier) requireActivity()).getIsSubscribed()) {
            subscriptionPopUp.setVisibility(View.VISIBLE);
            hideLayout.setVisibility(View.VISIBLE);
        } else {
            ((HomeActivitySupplier) requireActivity()).showLoadingPanel();
            // This observer is tied to the view's lifecycle, so it is removed when this screen's
            // view is destroyed.
            viewModel.getClarify(requestId).observe(getViewLifecycleOwner(), new Observer<ClarifySupplierResponse>() {
                @Override
                public void onChanged(ClarifySupplierResponse clarifyResponse) {
                    if (clarifyResponse != null) {
                        if (clarifyResponse.getStatus().getCode() == 200) {
                            messages = clarifyResponse.getClarifyResults().getMessageModels();
                            ((HomeActivitySupplier) requireActivity()).setMessgesData(messages, requestId);

                        }
                    }
                    ((HomeActivitySupplier) requireActivity()).hideLoadingPanel();
                }
            });
        }
    }

    /**
     * The same clarification fetch as onClarifyClick, available to callers outside the adapter
     * callback, with the same subscription gate.
     */
    public void openClarifcation(int requestId) {
        if (!((HomeActivitySupplier) requireActivity()).getIsSubscribed()) {
            subscriptionPopUp.setVisibility(View.VISIBLE);
            hideLayout.setVisibility(View.VISIBLE);
        } else {
            ((HomeActivitySupplier) requireActivity()).showLoadingPanel();
            // Same flow as onClarifyClick, also observed with the view lifecycle owner.
            viewModel.getClarify(requestId).observe(getViewLifecycleOwner(), new Observer<ClarifySupplierResponse>() {
                @Override
                public void onChanged(ClarifySupplierResponse clarifyResponse) {
                    if (clarifyResponse != null) {
                        if (clarifyResponse.getStatus().getCode() == 200) {
                            messages = clarifyResponse.getClarifyResults().getMessageModels();
                            ((HomeActivitySupplier) requireActivity()).setMessgesData(messages, requestId);
                        }
                    }
                    ((HomeActivitySupplier) requireActivity()).hideLoadingPanel();

                }
            });
        }
    }

    /**
     * Hides the sheet and restores the continue bar, overlay and status bar. It clears the prices
     * and resets the radios and isAccepted to 1, so the next sheet opens empty, as accepted,
     * unless onRespondClick fills it.
     */
    public void closeRespond() {
        respondLayout.setVisibility(View.GONE);
        sendOfferLayout.setVisibility(View.VISIBLE);
        transparent_black_layout.setVisibility(View.GONE);
        ((HomeActivitySupplier) requireActivity()).changeStatusBarColorToWhite();
        ((HomeActivitySupplier) requireActivity()).slideDown(respondLayout);
        priceNewEt.setText(null);
        priceUsedEt.setText(null);
        priceAfterMarketEt.setText(null);
        accepted.setChecked(true);
        isAccepted = 1;
        notAccepted.setChecked(false);
    }

    /**
     * Posts a clarification comment with an optional file and a fixed 0 as the last argument. It
     * observes with the fragment itself rather than the view lifecycle. On code 200 the host
     * activity gets the new message list and the request details are reloaded.
     */
    public void writeClarifiacationComment(int offerId, String comment, File file) {
        viewModel.writeCommentClarification(offerId, comment, file, 0).observe(this, new Observer<ClarifyResponse>() {
            @Override
            public void onChanged(ClarifyResponse clarifyResponse) {
                if (clarifyResponse != null) {
                    if (clarifyResponse.getStatus().getCode() == 200) {
                        ((HomeActivitySupplier) requireActivity()).updateMessages(clarifyResponse.getClarifyResults().getMessageModels());
                        LoadData();
                    }
                }

            }
        });

    }

    /**
     * Leaves by popping every back stack entry. It then asks the host activity to refresh its
     * active list and show the bottom navigation.
     */
    public void onBack() {
        SupplierOpenRequestAcceptedDirections.fromRequestDetailsAcceptedToRequests();
        requireActivity().getSupportFragmentManager().popBackStack(null, POP_BACK_STACK_INCLUSIVE);
        ((HomeActivitySupplier) requireActivity()).refreashActive();
        ((HomeActivitySupplier) requireActivity()).showNavBottom();

    }

    /**
     * Hides the bottom navigation each time the fragment starts. The close, reject and done paths
     * show it again when leaving.
     */
    @Override
    public void onStart() {
        super.onStart();
        ((HomeActivitySupplier) requireActivity()).hideNavBottom();
    }

    /**
     * Called through the ReloadData registration made in onViewCreated; it refetches the details
     * and rebuilds the part list.
     */
    @Override
    public void onReloadData() {
        LoadData();
    }
}
