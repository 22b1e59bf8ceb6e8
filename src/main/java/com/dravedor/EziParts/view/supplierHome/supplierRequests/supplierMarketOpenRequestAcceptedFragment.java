/*
 * Shows one market request to a supplier and lets them price it, send or update the offer, reject
 * it, complete it, share it, or open its clarification messages. onCreate reads the request id and
 * a clarification flag from the arguments, and onViewCreated looks up the views and starts
 * LoadData, whose observer fills the screen and stores status, offerID and partId. Those shared
 * fields drive the click handlers: the complete button's action, the reject navigation flag and
 * the price form's follow-up all read status, while clarification and pricing calls use offerID
 * rather than requestId. Each server call goes through SupplierViewModel LiveData observed on a
 * lifecycle owner, and most show and hide the host activity's loading panel around it. The
 * respond, clarify, complete and reject taps first check the host's subscription flag. After a
 * successful price save, and whenever onReloadData is called, LoadData runs again to redraw the
 * screen.
 */
package com.dravedor.EziParts.view.supplierHome.supplierRequests;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.dravedor.EziParts.BaseFragment;
import com.dravedor.EziParts.R;
import com.dravedor.EziParts.model.SupplierHome.SupplierRequests.AddPriceResponse;
import com.dravedor.EziParts.model.SupplierHome.SupplierRequests.RequestDetailsResponse;
import com.dravedor.EziParts.model.SupplierHome.SupplierRequests.ShareRequestResponse;
import com.dravedor.EziParts.model.SupplierHome.SupplierRequests.supplierRequestsPartsResponse;
import com.dravedor.EziParts.model.SupplierHome.SupplierRequests.supplierRequestsSpecification;
import com.dravedor.EziParts.model.firebase.FireBaseOperations;
import com.dravedor.EziParts.model.home.myRequests.clarify.ClarifyResponse;
import com.dravedor.EziParts.model.home.myRequests.clarify.ClarifySupplierResponse;
import com.dravedor.EziParts.model.home.myRequests.offerDetails.MessageModel;
import com.dravedor.EziParts.view.supplierHome.HomeActivitySupplier;
import com.dravedor.EziParts.view.supplierHome.PremuimActivity;
import com.dravedor.EziParts.view.supplierHome.supplierPartsList.PartsDetailsFragment;
import com.dravedor.EziParts.view.supplierHome.supplierRequests.Adapters.supplierMarketPartDetailsAdapter;
import com.dravedor.EziParts.viewModel.SupplierViewModel;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.util.List;

import org.chat21.android.core.users.models.IChatUser;
import org.chat21.android.ui.messages.activities.MessageListActivity;

/**
 * Receives specification row taps from supplierMarketPartDetailsAdapter and reload callbacks
 * through BaseFragment.ReloadData, and registers itself for the reload callbacks in onViewCreated.
 */
public class supplierMarketOpenRequestAcceptedFragment extends BaseFragment implements supplierMarketPartDetailsAdapter.ItemClickListener , BaseFragment.ReloadData {
    @BindView(R.id.status_boarde)
    LinearLayout boarder;

    @BindView(R.id.car_make_text)
    TextView carMake;
    @BindView(R.id.nav_icon)
    ImageView closeIcon;
    @BindView(R.id.respond)
    ConstraintLayout respondLayout;
    @BindView(R.id.transparent_hide_black_layout)
    RelativeLayout transparent_black_layout;
    @BindView(R.id.descriptionsForPartRVID)
    androidx.recyclerview.widget.RecyclerView descriptionsForPartRV;
    @BindView(R.id.year_text)
    TextView year;
    @BindView(R.id.country_text)
    TextView country;
    @BindView(R.id.requestName)
    TextView requestNumber;
    @BindView(R.id.offer_text)
    TextView requestStatus;
    @BindView(R.id.send_update)
    Button sendUpdate;
    @BindView(R.id.share_btn)
    ImageView shareIcon;
    @BindView(R.id.priceUsedTV)
    TextView priceUsedTV;
    @BindView(R.id.price_used_number)
    TextView priceUsedNumberTV;
    @BindView(R.id.flagIcon)
    CircleImageView flag;
    @BindView(R.id.reject_button)
    TextView reject_btn;
    @BindView(R.id.continue_layout)
    LinearLayout sendOfferLayout;
    @BindView(R.id.ViewPartsTVID)
    TextView viewPartsTV;
    /**
     * complete is one button whose meaning depends on status: it sends the offer, sends an update,
     * or opens the completion dialog, as chosen in OnClickView.
     */
    @BindView(R.id.completeBtn)
    Button complete;
    @BindView(R.id.available_layout)
    ConstraintLayout availableLayout;
    @BindView(R.id.prices_layout)
    ConstraintLayout pricesLayout;
    /**
     * subscriptionPopUp is shown with hideLayout as its overlay when a gated tap comes from an
     * unsubscribed supplier; subscriptionLayout, found in onViewCreated, is the separate banner
     * shown once at start.
     */
    @BindView(R.id.subscription_pop_up)
    ConstraintLayout subscriptionPopUp;
    @BindView(R.id.radioButton)
    RadioButton accepted;
    @BindView(R.id.radioButton2)
    RadioButton notAccepted;
    /**
     * priceNewEt is cleared and disabled while the not-available radio is checked, and re-enabled
     * when available is checked.
     */
    @BindView(R.id.price_new_et)
    EditText priceNewEt;
    @BindView(R.id.confirm_response)
    Button confirmResponse;

    private ImageView marketIcon;
    /**
     * Request status text from the last response with code 200, or null before one arrives. It is
     * compared by exact, case-sensitive strings such as New, Accepted, Rejected, Completed,
     * Pending, Clarification and Not Available in LoadData, OnClickView and ConfirmRespond.
     */
    private String status;
    private TextView availability;
    TextView priceText;
    private ConstraintLayout buyersInfo;
    private CircleImageView buyerProfilePic;
    /**
     * Set only by the Accepted and Completed branches of LoadData; the dial and chat buttons read
     * buyerPhone and buyerUid as they are at the moment of the tap.
     */
    private String buyerPhone;
    ImageView buyerPhoneIcon;
    private String buyerUid;
    ImageView buyerChatIcon;
    private TextView buyerName;
    View view;
    /**
     * Offer id taken from the request details; the clarification fetch, clarification comments and
     * addPrice are keyed by this value rather than by requestId.
     */
    int offerID;
    Button yesRejectBtn;
    Button noRejectBtn;
    Button yesComplete;
    Button noComplete;
    /**
     * Last clarification messages received, passed to the host activity together with requestId.
     */
    private List<MessageModel> messages;
    ConstraintLayout completeLayout;
    ConstraintLayout rejectPopUpLayout;
    Context context;
    Button renew ;
    RelativeLayout hideLayout;
    /**
     * Part id handed to PartsDetailsFragment as "id". LoadData sets it from supp_part_id when that
     * is present, and a tap on respond overwrites it with requestId.
     */
    int partId;
    supplierMarketPartDetailsAdapter adapter;
    /**
     * Recomputed on every ConfirmRespond call; it is false only when the price box is empty while
     * the part is marked available.
     */
    boolean readyRespond = true;
    SupplierViewModel viewModel ;
    /**
     * Request id from the "key" argument, left at 0 when the fragment has no arguments. Loading,
     * sharing, sending, completing and rejecting all use it.
     */
    int requestId;
    ImageView closeBtnReject;
    /**
     * 1 while the available radio is checked and 0 while not available is checked. It is sent to
     * addPrice and set back to 1 whenever the respond form is reset.
     */
    private int isAccepted = 1;
    ConstraintLayout subscriptionLayout;
    Button renewBtnPopUp;
    ImageView closeBtnSubscriptionPopUp;
    ImageView closeComplete;
    private LinearLayout buttonsLayout;
    ImageView closeBtnOfferSent;
    ImageView closeBtnOfferSentPopUp;
    ConstraintLayout offerSentPopUp;
    Button doneOfferSentBtn;
    /**
     * True when the arguments carried is_clarification equal to "1". LoadData clears it before
     * opening the clarification thread, so later reloads do not open it again.
     */
    private boolean isClarification;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle= this.getArguments();
        if(bundle!=null){
            requestId = bundle.getInt("key");
            // Only the exact string "1" sets the flag; a missing key or any other value leaves it
            // false.
            isClarification = "1".equals(bundle.getString("is_clarification"));
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view=inflater.inflate(R.layout.supplier_market_details_layout, container, false);
        // Binds the @BindView fields and the @OnClick handler to the inflated layout. OnClickView
        // is called only for the ids listed on its annotation.
        ButterKnife.bind(this,view);
        // The context is kept for the layout manager, the adapter and the Toast in fillPartData
        // and onItemClick.
        context=getContext();

        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Views without @BindView are looked up here. This has to happen before LoadData and the
        // listener setup below, because both dereference these fields.
        offerSentPopUp=view.findViewById(R.id.offer_sent_pop_up);
        hideLayout=view.findViewById(R.id.transparent_hide_black_layout);
        doneOfferSentBtn=view.findViewById(R.id.done_button_complete);
        closeBtnOfferSentPopUp=view.findViewById(R.id.close_btn_complete);
        completeLayout=view.findViewById(R.id.complete_layout);
        closeBtnOfferSent=view.findViewById(R.id.close_btn_sent_offer);
        rejectPopUpLayout=view.findViewById(R.id.reject_popup_layout);
        noRejectBtn=view.findViewById(R.id.no_button_reject);
        yesRejectBtn=view.findViewById(R.id.yes_button_reject);
        closeBtnReject=view.findViewById(R.id.close_btn_reject);
        buttonsLayout=view.findViewById(R.id.parts_need_clarification);
        yesComplete=view.findViewById(R.id.yes_button_complete);
        noComplete=view.findViewById(R.id.no_button_complete);
        availability=view.findViewById(R.id.availability_states);
        closeComplete=view.findViewById(R.id.close_btn_complete);
        priceText=view.findViewById(R.id.textView17);
        marketIcon=view.findViewById(R.id.market_icon);
        buyersInfo=view.findViewById(R.id.buyers_info);
        buyerChatIcon=view.findViewById(R.id.chat_button);
        buyerName=view.findViewById(R.id.buyer_name);
        buyerPhoneIcon=view.findViewById(R.id.phone_button);
        buyerProfilePic=view.findViewById(R.id.buyer_profile_pic);
        closeBtnSubscriptionPopUp=view.findViewById(R.id.cloaseCancelOrderIV);
        renewBtnPopUp=view.findViewById(R.id.renew_button_pop_up);
        subscriptionLayout=view.findViewById(R.id.subscription);
        renew=view.findViewById(R.id.renew_button);
        // The view model is scoped to this fragment, and init() is called before any of its
        // LiveData methods are used.
        viewModel=new ViewModelProvider(this).get(SupplierViewModel.class);
        viewModel.init();
        // Registers this fragment as the ReloadData target on the shared BaseFragment instance, so
        // that a later onReloadData call reruns LoadData for this screen.
        BaseFragment.getInstance().setReloadData(this);
        // Starts the details request, and its observer fills the screen when data arrives. For a
        // New request that has been updated, LoadData can enable the complete button that the
        // subscription block below disables, so OnClickView checks the subscription again on every
        // tap.
        LoadData();
        shareIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((HomeActivitySupplier) requireActivity()).showLoadingPanel();
                // Fetches a share link for requestId. On code 200 it opens the system chooser with
                // a plain-text ACTION_SEND intent carrying the link; a null response or any other
                // code only hides the loading panel.
                viewModel.getShareLink(requestId).observe(getViewLifecycleOwner(), new Observer<ShareRequestResponse>() {
                    @Override
                    public void onChanged(ShareRequestResponse shareRequestResponse) {
                        ((HomeActivitySupplier) requireActivity()).hideLoadingPanel();
                        if(shareRequestResponse !=null){
                            if(shareRequestResponse.getStatus().getCode()==200) {
                                Intent sendIntent = new Intent();
                                sendIntent.setAction(Intent.ACTION_SEND);
                                sendIntent.setType("text/plain");
                                sendIntent.putExtra(Intent.EXTRA_TEXT,shareRequestResponse.getLink());
                                startActivity(Intent.createChooser(sendIntent, "Share Link"));
                            }
                        }
                    }

                });

            }
        });
        // For an unsubscribed supplier, reject, complete and send-update are grayed out and
        // disabled and the subscription banner is shown. The taps re-check the same flag, so these
        // disabled states are not the only gate.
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
        // Closing the subscription pop-up also hides the dark overlay that was shown with it.
        closeBtnSubscriptionPopUp.setOnClickListener(v -> {
            subscriptionPopUp.setVisibility(View.GONE);
            hideLayout .setVisibility(View.GONE);
        });
        // The banner's renew button only opens PremuimActivity and leaves the screen as it is.
        renew.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent(requireActivity(), PremuimActivity.class);
                startActivity(intent);
            }
        });
        // The pop-up's renew button opens PremuimActivity and also dismisses the pop-up and its
        // overlay.
        renewBtnPopUp.setOnClickListener(v-> {
            Intent intent = new Intent(requireActivity(), PremuimActivity.class);
            startActivity(intent);
            subscriptionPopUp.setVisibility(View.GONE);
            hideLayout.setVisibility(View.GONE);
        });
        // Confirms completion by calling complete(requestId). On any emission, including a null
        // response or a failed code, it hides the dialog and overlay and leaves through onBack.
        yesComplete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((HomeActivitySupplier) requireActivity()).showLoadingPanel();
                viewModel.complete(requestId).observe(getViewLifecycleOwner(), new Observer<RequestDetailsResponse>() {
                    @Override
                    public void onChanged(RequestDetailsResponse requestDetailsResponse) {
                        completeLayout.setVisibility(View.GONE);
                        hideLayout.setVisibility(View.GONE);
                        onBack();
                        ((HomeActivitySupplier) requireActivity()).showNavBottom();
                        ((HomeActivitySupplier) requireActivity()).hideLoadingPanel();
                    }
                });
            }
        });
        if (!((HomeActivitySupplier) requireActivity()).getIsSubscribed()) {
            complete.setBackground(getResources().getDrawable(R.drawable.gray_border));
        }
        // The no button and the close icon both only dismiss the completion dialog and overlay,
        // without any server call.
        noComplete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                hideLayout.setVisibility(View.GONE);
                completeLayout.setVisibility(View.GONE);
            }
        });
        closeComplete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                hideLayout.setVisibility(View.GONE);
                completeLayout.setVisibility(View.GONE);
            }
        });
        // Opens the dialer with a tel: Uri built from buyerPhone as last filled by LoadData;
        // ACTION_DIAL only shows the number and does not place the call.
        buyerPhoneIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", buyerPhone, null)));
            }
        });
        // Resolves the buyer's chat user from buyerUid and opens MessageListActivity on a direct
        // channel. When the lookup yields null, nothing is opened.
        buyerChatIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FireBaseOperations fireBaseOperations=new FireBaseOperations(requireActivity());
                fireBaseOperations.openChatWitID(buyerUid).observe(getViewLifecycleOwner(), new Observer<IChatUser>() {
                    @Override
                    public void onChanged(IChatUser iChatUser) {
                        if(iChatUser !=null){
                            Intent iChat = new Intent(requireActivity(), MessageListActivity.class);
                            iChat.putExtra("BUNDLE_RECIPIENT", iChatUser);
                            iChat.putExtra("BUNDLE_CHANNEL_TYPE", "direct");
                            startActivity(iChat);
                        }
                    }
                });

            }
        });
        // The two radio buttons keep isAccepted and the price box in step. Checking available sets
        // 1 and enables the price in black; checking not available sets 0, clears and disables the
        // price, and grays its label. Uncheck events, where b is false, are ignored.
        accepted.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
             if(b){
                 isAccepted=1;
                 priceNewEt.setTextColor(getResources().getColor(R.color.black));
                 priceNewEt.setEnabled(true);
                 priceText.setTextColor(getResources().getColor(R.color.black));
             }
            }
        });
        notAccepted.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
              if(b){
                  isAccepted=0;
                  priceNewEt.setText(null);
                  priceNewEt.setEnabled(false);
                  priceText.setTextColor(getResources().getColor(R.color.respond_light_gray));
              }
            }
        });
    }
    /**
     * Specification row taps from the adapter arrive here; the tap only shows a short Toast and
     * uses neither argument.
     */
    @Override
    public void onItemClick(String structureItem, int position) {
        Toast.makeText(context, "true", Toast.LENGTH_SHORT).show();

    }


    /**
     * Requests the details for requestId and redraws the screen from the response. Only a response
     * with code 200 changes the views; a null or failed response just hides the loading panel.
     * Each call registers another observer, so a reload after ConfirmRespond or onReloadData
     * repaints over the views already on screen.
     */
    public void LoadData(){

        viewModel.getRequestDetailsMarketAccepted(requestId).observe(getViewLifecycleOwner(), new Observer<supplierRequestsPartsResponse>() {
            @Override
            public void onChanged(supplierRequestsPartsResponse response) {
                ((HomeActivitySupplier) requireActivity()).hideLoadingPanel();
                if(response!=null){

                    // Several branches below read getSupplierRequestsParts().get(0), so a 200
                    // response is expected to carry at least one part.
                    if(response.getStatus().getCode()==200){
                        response.getResults();
                        ((HomeActivitySupplier) requireActivity()).hideLoadingPanel();
                        carMake.setText(response.getResults().getDetails().getName());
                        year.setText(response.getResults().getDetails().getMan_year());
                        country.setText(response.getResults().getDetails().getCountry());
                        requestNumber.setText(response.getResults().getDetails().getReq_id());
                        status=response.getResults().getDetails().getRequestStatus();
                        Glide.with(getContext())
                                .load(response.getResults().getDetails().getFlag())
                                .into(flag);
                        // supp_part_id arrives as a string and must parse as an int when present;
                        // for example "42" gives partId 42, and Integer.parseInt throws for text
                        // that is not a number.
                        if(response.getResults().getDetails().getSupp_part_id()!=null){
                            partId=Integer.parseInt(response.getResults().getDetails().getSupp_part_id());
                        }
                        // offerID is stored before openClarifcation runs, because the
                        // clarification fetch is keyed by it.
                        offerID=response.getResults().getDetails().getOffer_id();
                        // Clearing the flag first makes the clarification thread open only on the
                        // first successful load, not on later reloads.
                        if (isClarification) {
                            isClarification = false;
                            openClarifcation();
                        }
                        // Sets the default layout from the updated flag. An updated offer shows
                        // the price and availability blocks with the first part's used price,
                        // otherwise both are hidden; the status branches below may override these
                        // visibilities.
                        if(response.getResults().getDetails().isUpdated()){
                            pricesLayout.setVisibility(View.VISIBLE);
                            availableLayout.setVisibility(View.VISIBLE);
                            priceUsedNumberTV.setText(response.getResults().getSupplierRequestsParts().get(0).getPriceUsed());
                        }
                        else {
                            pricesLayout.setVisibility(View.GONE);
                            availableLayout.setVisibility(View.GONE);
                        }
                        // The branches match the status text exactly. New gets the new label, blue
                        // border and share icon, and complete reads send_to_buyer.
                        if(status.equals("New")){
                            requestStatus.setText(getResources().getString(R.string.new_parts_text));
                            requestStatus.setTextColor(getContext().getResources().getColor(R.color.text_blue));
                            boarder.setBackground(getContext().getResources().getDrawable(R.drawable.ic_new_bg));
                            shareIcon.setVisibility(View.VISIBLE);
                            complete.setText(getResources().getString(R.string.send_to_buyer));
                            if(response.getResults().getDetails().isUpdated()!=null&&response.getResults().getDetails().isUpdated()){
                                // An availability of "0" means not available: the text turns red
                                // and the price block is hidden. Any other value, or none, shows
                                // available in green with the used price; for example availability
                                // "1" with used price "250" shows Available and 250.
                                if(response.getResults().getSupplierRequestsParts().get(0).getAvailable()!=null){
                                if(response.getResults().getSupplierRequestsParts().get(0).getAvailable().equals("0")){
                                availableLayout.setVisibility(View.VISIBLE);
                                availability.setText(getResources().getString(R.string.not_available_text));
                                availability.setTextColor(getResources().getColor(R.color.redColor));
                                pricesLayout.setVisibility(View.GONE);
                                }
                            else {
                                availability.setText(getResources().getString(R.string.available));
                                availability.setTextColor(getResources().getColor(R.color.green));
                                availableLayout.setVisibility(View.VISIBLE);
                                priceUsedNumberTV.setText(response.getResults().getSupplierRequestsParts().get(0).getPriceUsed());
                                pricesLayout.setVisibility(View.VISIBLE);



                            }
                            }
                                else {
                                    availability.setText(getResources().getString(R.string.available));
                                    availability.setTextColor(getResources().getColor(R.color.green));
                                    availableLayout.setVisibility(View.VISIBLE);
                                    priceUsedNumberTV.setText(response.getResults().getSupplierRequestsParts().get(0).getPriceUsed());
                                    pricesLayout.setVisibility(View.VISIBLE);
                                }

                            }
                            // For New, complete is enabled and orange only once the offer has been
                            // updated with a price; until then it is grayed out and disabled.
                            if(!response.getResults().getDetails().isUpdated()){

                                complete.setTextColor(getResources().getColor(R.color.gray_text_color));
                                complete.setBackground(getResources().getDrawable(R.drawable.gray_button_color_change_language));
                                complete.setEnabled(false);
                            }
                            else {
                                complete.setTextColor(getResources().getColor(R.color.white));
                                complete.setBackground(getResources().getDrawable(R.drawable.orange_button_color_reject));
                                complete.setEnabled(true);

                            }
                        }
                        else if(status.equals("Accepted")){
                            requestStatus.setText(getResources().getString(R.string.accepted_text));
                            requestStatus.setTextColor(getContext().getResources().getColor(R.color.colorAccent));
                            boarder.setBackground(getContext().getResources().getDrawable(R.drawable.green_acceptedborder));
                            buttonsLayout.setVisibility(View.GONE);
                            pricesLayout.setVisibility(View.VISIBLE);
                            availableLayout.setVisibility(View.VISIBLE);
                            complete.setText(getString(R.string.complete));
                            Glide.with(getContext()).load(response.getResults().getRequestDetailsAcceptedBuyer().getBuyerAvatar()).into(buyerProfilePic);
                            buyerPhone=response.getResults().getRequestDetailsAcceptedBuyer().getBuyerPhone();
                            buyerUid=response.getResults().getRequestDetailsAcceptedBuyer().getBuyerUid();
                            buyerName.setText(response.getResults().getRequestDetailsAcceptedBuyer().getBuyerName());
                            buyersInfo.setVisibility(View.VISIBLE);
                            marketIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_accepted_market_green_icon));
                            priceUsedNumberTV.setText(response.getResults().getSupplierRequestsParts().get(0).getPriceUsed());
                        } else if (status.equals("Rejected")) {
                            requestStatus.setText(getResources().getString(R.string.rejected_text));
                            requestStatus.setTextColor(getContext().getResources().getColor(R.color.redColor));
                            boarder.setBackground(getContext().getResources().getDrawable(R.drawable.red_border));
                            reject_btn.setVisibility(View.GONE);
                            sendOfferLayout.setVisibility(View.GONE);
                            buttonsLayout.setVisibility(View.GONE);
                            pricesLayout.setVisibility(View.VISIBLE);
                            availableLayout.setVisibility(View.VISIBLE);
                            marketIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_rejected_market_red_icon));
                            priceUsedNumberTV.setText(response.getResults().getSupplierRequestsParts().get(0).getPriceUsed());

                        }
                        else if (status.equals("Completed")) {
                            requestStatus.setText(getResources().getString(R.string.completed));
                            requestStatus.setTextColor(getContext().getResources().getColor(R.color.gray_text_color));
                            reject_btn.setVisibility(View.GONE);
                            sendOfferLayout.setVisibility(View.GONE);
                            buttonsLayout.setVisibility(View.GONE);
                            pricesLayout.setVisibility(View.VISIBLE);
                            availableLayout.setVisibility(View.VISIBLE);
                            marketIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_completed_market_gray_icon_));
                            Glide.with(getContext()).load(response.getResults().getRequestDetailsAcceptedBuyer().getBuyerAvatar()).into(buyerProfilePic);
                            buyerPhone=response.getResults().getRequestDetailsAcceptedBuyer().getBuyerPhone();
                            buyerUid=response.getResults().getRequestDetailsAcceptedBuyer().getBuyerUid();
                            buyerName.setText(response.getResults().getRequestDetailsAcceptedBuyer().getBuyerName());
                            buyersInfo.setVisibility(View.VISIBLE);
                            priceUsedNumberTV.setText(response.getResults().getSupplierRequestsParts().get(0).getPriceUsed());
                            boarder.setBackground(getContext().getResources().getDrawable(R.drawable.gray_border));

                        }
                        else if(status.equals("Pending") || status.equals("Clarification") ){
                            if(response.getResults().getSupplierRequestsParts().get(0).getAvailable()!=null){
                                if(response.getResults().getSupplierRequestsParts().get(0).getAvailable().equals("0")){
                                    availableLayout.setVisibility(View.VISIBLE);
                                    availability.setText(getResources().getString(R.string.not_available_text));
                                    availability.setTextColor(getResources().getColor(R.color.redColor));
                                     pricesLayout.setVisibility(View.GONE);
                                    marketIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_pending_market_orange_icon));
                                }
                                else {
                                    availability.setText(getResources().getString(R.string.available));
                                    availability.setTextColor(getResources().getColor(R.color.green));
                                    availableLayout.setVisibility(View.VISIBLE);
                                    priceUsedNumberTV.setText(response.getResults().getSupplierRequestsParts().get(0).getPriceUsed());
                                    pricesLayout.setVisibility(View.VISIBLE);
                                }
                            }
                            else {
                                availability.setText(getResources().getString(R.string.available));
                                availability.setTextColor(getResources().getColor(R.color.green));
                                availableLayout.setVisibility(View.VISIBLE);
                                priceUsedNumberTV.setText(response.getResults().getSupplierRequestsParts().get(0).getPriceUsed());
                                pricesLayout.setVisibility(View.VISIBLE);
                            }
                            sendUpdate.setVisibility(View.GONE);
                            // update_buyer is set here and then replaced by send_update a few
                            // lines below, so the button ends up reading send_update.
                            complete.setText(getResources().getString(R.string.update_buyer));
                            if(!response.getResults().getDetails().isUpdated()){
                                complete.setTextColor(getResources().getColor(R.color.gray_text_color));
                                complete.setBackground(getResources().getDrawable(R.drawable.gray_button_color_change_language));
                                complete.setEnabled(false);
                            }
                            requestStatus.setText(getResources().getString(R.string.pending));
                            complete.setText(getResources().getString(R.string.send_update));
                            requestStatus.setTextColor(getContext().getResources().getColor(R.color.orange));
                            boarder.setBackground(getContext().getResources().getDrawable(R.drawable.ic_pending_bg));
                            shareIcon.setVisibility(View.VISIBLE);
                            marketIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_pending_market_orange_icon));
                        }
                        else if (status.equals("Not Available")) {
                            requestStatus.setText(getResources().getString(R.string.not_available_text));
                            reject_btn.setVisibility(View.GONE);
                            requestStatus.setTextColor(getContext().getResources().getColor(R.color.redColor));
                            boarder.setBackground(getContext().getResources().getDrawable(R.drawable.red_border));
                            reject_btn.setVisibility(View.GONE);
                            sendOfferLayout.setVisibility(View.GONE);
                            buttonsLayout.setVisibility(View.GONE);
                            reject_btn.setVisibility(View.GONE);
                            sendOfferLayout.setVisibility(View.GONE);
                            pricesLayout.setVisibility(View.VISIBLE);
                            availableLayout.setVisibility(View.VISIBLE);
                            marketIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_rejected_market_red_icon));
                            priceUsedNumberTV.setText(response.getResults().getSupplierRequestsParts().get(0).getPriceUsed());

                        }
                        else {
                            marketIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_rejected_market_red_icon));
                            requestStatus.setText(response.getResults().getDetails().getRequestStatus());
                            requestStatus.setTextColor(getContext().getResources().getColor(R.color.redColor));
                            boarder.setBackground(getContext().getResources().getDrawable(R.drawable.red_border));
                            shareIcon.setVisibility(View.VISIBLE);
                            reject_btn.setVisibility(View.GONE);
                            sendOfferLayout.setVisibility(View.GONE);
                            complete.setText(getResources().getString(R.string.update_buyer));
                        }
                        // The specification list always comes from the first part and is rebuilt
                        // with a new adapter on every load.
                        fillPartData(response.getResults().getSupplierRequestsParts().get(0).getSupplierRequestsSpecification());

                        ((HomeActivitySupplier) requireActivity()).hideLoadingPanel();

                    }


                }

            }
        });

    }

    /**
     * ButterKnife routes every listed id to this method, and the branches select on the tapped
     * view's id.
     */
    @OnClick({R.id.respond_btn,R.id.clarify_Btn,R.id.close_dialoge_btn,R.id.completeBtn,R.id.nav_icon,R.id.confirm_response,R.id.reject_button,R.id.ViewPartsTVID})
    public void OnClickView(View view){

        // respond slides the price form up over a dark overlay and hides the send-offer block. An
        // unsubscribed supplier gets the subscription pop-up instead.
        if(view.getId()==R.id.respond_btn){
            if (!((HomeActivitySupplier) requireActivity()).getIsSubscribed()) {
                subscriptionPopUp.setVisibility(View.VISIBLE);
                hideLayout.setVisibility(View.VISIBLE);
            }
            else {
                transparent_black_layout.setVisibility(View.VISIBLE);
                // partId is replaced by requestId here, so a later View Parts tap opens that id.
                partId=requestId;
                ((HomeActivitySupplier) requireActivity()).changeStatusBarColorToLoading();
                ((HomeActivitySupplier)requireActivity()).slideUp(respondLayout);
                sendOfferLayout.setVisibility(View.INVISIBLE);
                respondLayout.setVisibility(View.VISIBLE);
            }
       }
       else if(view.getId()==R.id.clarify_Btn){
            if (!((HomeActivitySupplier) requireActivity()).getIsSubscribed()) {
                subscriptionPopUp.setVisibility(View.VISIBLE);
                hideLayout .setVisibility(View.VISIBLE);
            }
            else {
                ((HomeActivitySupplier) requireActivity()).showLoadingPanel();
                // Same flow as openClarifcation: it loads the messages for offerID and passes them
                // with requestId to the host on code 200, and hides the loading panel on every
                // emission.
                viewModel.getMarketClarify(offerID).observe(getViewLifecycleOwner(), new Observer<ClarifySupplierResponse>() {
                    @Override
                    public void onChanged(ClarifySupplierResponse clarifyResponse) {
                    if(clarifyResponse !=null) {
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
       else if(view.getId()==R.id.close_dialoge_btn){
           // Closes the price form and resets it to available with an empty price.
           closeRespond();
       }
       else if(view.getId() == R.id.confirm_response){
            ConfirmRespond();
       }
       else  if(view.getId()==R.id.nav_icon){
           // Leaves the screen by popping the entire back stack inclusively, not just one entry,
           // and then restores the bottom navigation.
           requireActivity().getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
           ((HomeActivitySupplier) requireActivity()).showNavBottom();
       } else if (view.getId()==R.id.ViewPartsTVID) {
           // Opens PartsDetailsFragment with "id" set to partId. It is added on top of
           // nav_host_fragment and put on the back stack, so back returns to this screen.
           PartsDetailsFragment part= new PartsDetailsFragment();
           Bundle bundle=new Bundle();
           bundle.putInt("id",partId);
           part.setArguments(bundle);
           requireActivity().getSupportFragmentManager()
                   .beginTransaction()
                   .add(R.id.nav_host_fragment, PartsDetailsFragment.class, bundle, "PartsDetailsFragment")
                   .setReorderingAllowed(true)
                   .addToBackStack(null)
                   .commit();
       } else if (view.getId()==R.id.completeBtn) {
            if(!((HomeActivitySupplier) requireActivity()).getIsSubscribed()){
                subscriptionPopUp.setVisibility(View.VISIBLE);
                hideLayout.setVisibility(View.VISIBLE);
            }
            else if (status != null) {
                // The action depends on the status from the last successful LoadData. New sends
                // the offer, Pending and Clarification send the updated offer, and any other
                // status opens the completion confirmation. status is null until LoadData has
                // returned code 200, and until then a tap does nothing.
                if(status.equals("New")){
                    ((HomeActivitySupplier) requireActivity()).showLoadingPanel();
                    // Sends the offer. On code 200 it shows the sent pop-up and wires its buttons;
                    // on any other code the server's message appears in a long Toast; a null
                    // response only hides the loading panel.
                    viewModel.sendOffer(requestId).observe(getViewLifecycleOwner(), new Observer<RequestDetailsResponse>() {
                        @Override
                        public void onChanged(RequestDetailsResponse requestDetailsResponse) {
                        ((HomeActivitySupplier) requireActivity()).hideLoadingPanel();
                        if(requestDetailsResponse!=null){
                       if(requestDetailsResponse.getStatus().getCode()==200){
                           offerSentPopUp.setVisibility(View.VISIBLE);
                           hideLayout.setVisibility(View.VISIBLE);
                           // These listeners are set again on each successful send, replacing
                           // earlier ones. done leaves through onBack, and the close icon simply
                           // triggers done.
                           doneOfferSentBtn.setOnClickListener(new View.OnClickListener() {
                               @Override
                               public void onClick(View view) {
                                   ((HomeActivitySupplier) requireActivity()).showNavBottom();
                                   hideLayout.setVisibility(View.GONE);
                                   onBack();

                               }
                           });
                           closeBtnOfferSent.setOnClickListener(new View.OnClickListener() {
                               @Override
                               public void onClick(View view) {
                                   doneOfferSentBtn.performClick();
                               }
                           });
                       }
                       else {
                           Toast.makeText(requireActivity(), requestDetailsResponse.getStatus().getMessage(), Toast.LENGTH_LONG).show();
                       }
                        }
                        }
                    });

                } else if (status.equals("Pending") || status.equals("Clarification")) {
                    ((HomeActivitySupplier) requireActivity()).showLoadingPanel();
                    // Sends the updated offer. On code 200 it shows the same sent pop-up and
                    // switches the status bar color, and done hides the pop-up, restores the
                    // status bar and leaves through onBack. A null or failed response only hides
                    // the loading panel.
                    viewModel.sendUpdatedOffer(requestId).observe(getViewLifecycleOwner(), new Observer<RequestDetailsResponse>() {
                        @Override
                        public void onChanged(RequestDetailsResponse requestDetailsResponse) {
                            ((HomeActivitySupplier) requireActivity()).hideLoadingPanel();
                            if(requestDetailsResponse!=null){
                                if(requestDetailsResponse.getStatus().getCode()==200){
                                    offerSentPopUp.setVisibility(View.VISIBLE);
                                    hideLayout.setVisibility(View.VISIBLE);
                                    ((HomeActivitySupplier) requireActivity()).changeStatusBarColorToLoading();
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
                else {
                    completeLayout.setVisibility(View.VISIBLE);
                    hideLayout.setVisibility(View.VISIBLE);
                }


            }


       }
        else if (view.getId()==R.id.reject_button) {
            // Opens the reject confirmation and sets its three button listeners on every opening,
            // so each tap acts on the status current at that time.
            rejectPopUpLayout.setVisibility(View.VISIBLE);
            transparent_black_layout.setVisibility(View.VISIBLE);
            ((HomeActivitySupplier) requireActivity()).changeStatusBarColorToLoading();
            yesRejectBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // An unsubscribed supplier only gets the subscription pop-up here, and the
                    // reject dialog stays open behind it.
                    if (!((HomeActivitySupplier) requireActivity()).getIsSubscribed()) {
                        subscriptionPopUp.setVisibility(View.VISIBLE);
                    }
                    else {
                        ((HomeActivitySupplier) requireActivity()).showLoadingPanel();

                                viewModel.rejectOffer(requestId).observe(getViewLifecycleOwner(), new Observer<RequestDetailsResponse>() {
                                    @Override
                                    public void onChanged(RequestDetailsResponse requestDetailsResponse) {
                                        ((HomeActivitySupplier) requireActivity()).hideLoadingPanel();
                                        if (requestDetailsResponse != null) {
                                            if (requestDetailsResponse.getStatus().getCode() == 200) {
                                                // The navigation flag follows status: New, Pending
                                                // or Clarification give 12, Accepted gives 13, and
                                                // anything else gives 14. Because equals is called
                                                // on the string literal, a null status also falls
                                                // through to 14.
                                                SupplierOpenRequestAcceptedDirections.FromRequestDetailsAcceptedToRequests directions = SupplierOpenRequestAcceptedDirections.fromRequestDetailsAcceptedToRequests();
                                                if ("New".equals(status) || "Pending".equals(status) || "Clarification".equals(status)) {
                                                    directions.setFlag(12);
                                                } else if ("Accepted".equals(status)) {
                                                    directions.setFlag(13);
                                                } else {
                                                    directions.setFlag(14);
                                                }
                                                // On success the whole back stack is popped, and the
                                                // overlay, status bar color and dialog are reset. A
                                                // null or failed response leaves the dialog open
                                                // with the loading panel hidden.
                                                requireActivity().getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
                                                ((HomeActivitySupplier) requireActivity()).showNavBottom();
                                                transparent_black_layout.setVisibility(View.GONE);
                                                ((HomeActivitySupplier) requireActivity()).changeStatusBarColorToWhite();
                                                rejectPopUpLayout.setVisibility(View.GONE);

                                            }
                                        }
                                    }
                                });
                    }
                }
            });
            // The no button and the close icon dismiss the reject dialog and restore the status
            // bar without calling the server.
            noRejectBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    transparent_black_layout.setVisibility(View.GONE);
                    ((HomeActivitySupplier) requireActivity()).changeStatusBarColorToWhite();
                    rejectPopUpLayout.setVisibility(View.GONE);
                }
            });
            closeBtnReject.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    transparent_black_layout.setVisibility(View.GONE);
                    ((HomeActivitySupplier) requireActivity()).changeStatusBarColorToWhite();
                    rejectPopUpLayout.setVisibility(View.GONE);
                }
            });

        }
    }
    /**
     * Rebuilds the list with a vertical LinearLayoutManager and a new adapter on every call, with
     * this fragment receiving item taps through onItemClick.
     */
    public void fillPartData(List<supplierRequestsSpecification> specifications) {
        descriptionsForPartRV.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
        adapter = new supplierMarketPartDetailsAdapter(context, specifications);
        adapter.setClickListener(this);
        descriptionsForPartRV.setAdapter(adapter);
    }

    /**
     * Hides the price form and overlay, shows the send-offer block again, and resets the form to
     * available with an empty price so the next opening starts clean. It runs from the close
     * button and after a successful price save.
     */
    public void closeRespond(){
        respondLayout.setVisibility(View.GONE);
        sendOfferLayout.setVisibility(View.VISIBLE);
        transparent_black_layout.setVisibility(View.GONE);
        ((HomeActivitySupplier) requireActivity()).changeStatusBarColorToWhite();

        ((HomeActivitySupplier) requireActivity()).slideDown(respondLayout);


            priceNewEt.setText(null);
            accepted.setChecked(true);
            isAccepted=1;
            notAccepted.setChecked(false);

    }

    /**
     * Validates the price form, submits it with addPrice, and on success resets the form and
     * reloads the screen.
     */
    public void ConfirmRespond(){

        String price = priceNewEt.getText().toString();
        // an empty price is only allowed when the part is marked as not available
        if(priceNewEt.getText().toString().isEmpty() && isAccepted==1)
            readyRespond = false;
         else
            readyRespond = true;
        if (readyRespond) {
            ((HomeActivitySupplier) requireActivity()).showLoadingPanel();
            // An empty price reaches this point only when not available is checked, and it is sent
            // as "0". For example, not available with an empty box sends "0" and isAccepted 0,
            // while available with "150" sends "150" and 1.
            price=priceNewEt.getText().toString().equals("") ? "0" : priceNewEt.getText().toString();
            // Only offerID, the price and isAccepted carry values here; the other three arguments
            // are passed as null.
            viewModel.addPrice(offerID,null,null,price, null,isAccepted)
                    .observe(getViewLifecycleOwner(), new Observer<AddPriceResponse>() {
                        @Override
                        public void onChanged(AddPriceResponse addPriceResponse) {
                            ((HomeActivitySupplier) requireActivity()).hideLoadingPanel();
                            if (addPriceResponse != null) {
                                // On code 200 the form closes, complete becomes enabled and
                                // orange, and send update is enabled; send update is made visible
                                // only for Pending or Accepted. status is read here, so a load
                                // with code 200 must have set it first.
                                if (addPriceResponse.getStatus().getCode() == 200) {

                                    closeRespond();
                                    if(status.equals("Pending") || status.equals("Accepted") )
                                    {
                                        sendUpdate.setVisibility(View.VISIBLE);

                                    }
                                    complete.setTextColor(getResources().getColor(R.color.white));
                                    complete.setBackground(getResources().getDrawable(R.drawable.orange_button_color_reject));
                                    complete.setEnabled(true);

                                    priceNewEt.setText(null);
                                    accepted.setChecked(true);
                                    isAccepted=1;
                                    notAccepted.setChecked(false);
                                    sendUpdate .setTextColor(getResources().getColor(R.color.orange));
                                    sendUpdate.setBackground(getResources().getDrawable(R.drawable.rounded_corners_send_update_boarder));
                                    sendUpdate.setEnabled(true);
                                    // LoadData runs last and can change these buttons again
                                    // according to the new status and updated flag.
                                    LoadData();



                                }
                            }
                        }
                    });
        } else
            Toast.makeText(getContext(), getResources().getString(R.string.error_respond), Toast.LENGTH_LONG).show();

    }


    /**
     * Posts a clarification comment with a photo for the stored offerID, passing 1 as the last
     * argument, and on code 200 gives the returned messages to the host. It observes with the
     * fragment itself as lifecycle owner, so the observer follows the fragment's lifecycle rather
     * than its view's.
     */
    public void writeClarifiacationComment(int offerId,String msg , File photo){

        viewModel.writeCommentMMarketClarification(offerID,msg,photo,1).observe(supplierMarketOpenRequestAcceptedFragment.this, new Observer<ClarifyResponse>() {
            @Override
            public void onChanged(ClarifyResponse clarifyResponse) {
                if(clarifyResponse !=null){
                    if(clarifyResponse.getStatus().getCode()==200){
                        ((HomeActivitySupplier)requireActivity()).updateMessages(clarifyResponse.getClarifyResults().getMessageModels());
                    }
                }
            }
        });
    }

    /**
     * The bottom navigation is hidden on both start and resume, so it stays hidden whenever this
     * screen becomes visible again.
     */
    @Override
    public void onStart() {
        super.onStart();
        ((HomeActivitySupplier) requireActivity()).hideNavBottom();
    }

    @Override
    public void onResume() {
        super.onResume();
        ((HomeActivitySupplier) requireActivity()).hideNavBottom();
    }

    /**
     * Leaves the screen by popping the entire back stack, then asks the host to refresh and shows
     * the bottom navigation again.
     */
    public void onBack(){
        SupplierOpenRequestAcceptedDirections.fromRequestDetailsAcceptedToRequests();
        requireActivity().getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        ((HomeActivitySupplier) requireActivity()).refreashActive();
        ((HomeActivitySupplier) requireActivity()).showNavBottom();
    }

    /**
     * Fetches the clarification messages for offerID and hands them to the host with requestId; an
     * unsubscribed supplier gets the subscription pop-up instead. LoadData calls this only after
     * it has set offerID.
     */
    public void openClarifcation(){

        if (!((HomeActivitySupplier) requireActivity()).getIsSubscribed()) {
            subscriptionPopUp.setVisibility(View.VISIBLE);
            hideLayout.setVisibility(View.VISIBLE);
        }
        else {
            ((HomeActivitySupplier) requireActivity()).showLoadingPanel();
            // This observer is tied to the view's lifecycle, so it is removed when this screen's
            // view is destroyed.
            viewModel.getMarketClarify(offerID).observe(getViewLifecycleOwner(), new Observer<ClarifySupplierResponse>() {
                @Override
                public void onChanged(ClarifySupplierResponse clarifyResponse) {
                    if(clarifyResponse !=null) {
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
     * Called through the BaseFragment reload hook registered in onViewCreated; it reruns LoadData,
     * which redraws the screen from fresh data.
     */
    @Override
    public void onReloadData() {
        LoadData();
    }
}
