/*
 * Shows one buyer request to a supplier and lets the supplier answer it part by part. LoadData
 * fetches the request by the id from the navigation arguments, fills the car fields, flag, status
 * badge and a parts list, and creates the shared viewModel that every click handler later calls.
 * The parts adapter calls back into onRespondClick and onClarifyClick. onRespondClick opens a
 * price overlay whose confirm button posts prices for the chosen partId and then reloads the
 * request. The send offer, send update and reject buttons each call the view model and then
 * navigate back to the requests list. The host HomeActivitySupplier supplies the subscription
 * state and network state, the loading panel, the bottom navigation and the clarify message UI.
 */
package com.dravedor.EziParts.view.supplierHome.supplierRequests;

import android.app.Dialog;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.dravedor.EziParts.BaseFragment;
import com.dravedor.EziParts.R;
import com.dravedor.EziParts.model.SupplierHome.SupplierRequests.AddPriceResponse;
import com.dravedor.EziParts.model.SupplierHome.SupplierRequests.PricesModels;
import com.dravedor.EziParts.model.SupplierHome.SupplierRequests.RequestDetailsParts;
import com.dravedor.EziParts.model.SupplierHome.SupplierRequests.RequestDetailsResponse;
import com.dravedor.EziParts.model.SupplierHome.SupplierRequests.ShareRequestResponse;
import com.dravedor.EziParts.model.home.myRequests.clarify.ClarifyResponse;
import com.dravedor.EziParts.model.home.myRequests.clarify.ClarifySupplierResponse;
import com.dravedor.EziParts.model.home.myRequests.offerDetails.MessageModel;
import com.dravedor.EziParts.view.buyer.home.HomeActivity;
import com.dravedor.EziParts.view.supplierHome.HomeActivitySupplier;
import com.dravedor.EziParts.view.supplierHome.PremuimActivity;
import com.dravedor.EziParts.view.supplierHome.supplierRequests.Adapters.SupplierAdapter;
import com.dravedor.EziParts.view.supplierHome.supplierRequests.Listeners.ClarifyListener;
import com.dravedor.EziParts.view.supplierHome.supplierRequests.Listeners.RespondListener;
import com.dravedor.EziParts.viewModel.SupplierViewModel;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.util.List;

public class SupplierOpenRequest extends BaseFragment implements SupplierAdapter.partsItemClickListener , RespondListener , ClarifyListener {
    /**
     * Bundle keys used by newInstance and read back in onCreate.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;
    private TextView carMake , carModel, year , country , requestStatus , requestNumber , reject_btn,newPriceText , usedPriceText , afterMarketText;
    private RecyclerView partsRecycler ;
    private SupplierAdapter supplierAdapter;
    private LinearLayout sendOfferLayout , boarder;
    /**
     * status holds the last loaded request status. The three price strings hold what
     * confirmResponse sent, with an empty field replaced by "0", and they are copied into
     * pricesModels once addPrice answers.
     */
    private String status , priceNew , priceUsed , priceAfterMarket;
    private SupplierViewModel viewModel;
    private RadioButton accepted , notAccepted;
    private Button sendOffer , confirmResponse, yesRejectBtn , noRejectBtn , renew , renewPopUpBtn, sendUpdate, doneOfferSentBtn;
    private ImageView closeBtn , closeBtnRespond , closeBtnReject , closeBtnSubscriptionPopUp, closeBtnOfferSentPopUp;
    private ColorStateList colors;
    private RelativeLayout transparent_black_layout, relativeLayout,hideLayout;
    private NestedScrollView scrollView;
    /**
     * Created once per view and refilled after every accepted price, then handed to the host
     * activity.
     */
    private PricesModels pricesModels;
    private ConstraintLayout respondLayout, rejectPopUpLayout, subscriptionPopUp,offerSentPopUp, buyersInfo;
    private List<RequestDetailsParts> parts;
    private ConstraintLayout  subscriptionLayout;
    private CircleImageView flag ;
    private TextView priceNewEt , priceUsedEt , priceAfterMarketEt;
    /**
     * isAccepted is 1 when the supplier has the part and 0 when not; it is sent as the last
     * argument of addPrice. requestId identifies the whole request, while partId is the part
     * picked through onRespondClick.
     */
    private int isAccepted = 1 , requestId , partId, partPosition;
    /**
     * Recomputed on every confirm click, so it never carries a value over from an earlier attempt.
     */
    private boolean readyRespond = true;
    /**
     * Last clarify message list; a null clarify response leaves the previous list in place and
     * that list is passed on again.
     */
    private List<MessageModel> messages;
    private Dialog dialog;
    private ImageView shareIcon;
    private Animation slide_down , slide_up;

    public SupplierOpenRequest() {
        // Required empty public constructor
    }

    /**
     * Packs the two strings into the fragment arguments; onCreate reads them back under the same
     * keys.
     */
    public static SupplierOpenRequest newInstance(String param1, String param2) {
        SupplierOpenRequest fragment = new SupplierOpenRequest();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reads the request id through the generated navigation args class; every details, share,
        // offer and reject call uses it.
        requestId= SupplierOpenRequestArgs.fromBundle(getArguments()).getRequestId();
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }
    /**
     * Root view kept so that callbacks which only receive a popup button can still find the
     * NavController from the fragment's own view.
     */
    View view1;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return view1 = inflater.inflate(R.layout.fragment_supplier_open_request_accepted, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        ((HomeActivitySupplier)requireActivity()).getIsNetworkConnected().observe(getViewLifecycleOwner(), new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean isConnected) {
                if (isConnected) {
                    LoadData();
                } else {
                    ((HomeActivitySupplier)requireActivity()).hideLoadingPanel();
                }
            }
        });

        carMake = view.findViewById(R.id.car_make_text);
        carModel = view.findViewById(R.id.car_model_text);
        year = view.findViewById(R.id.year_text);
        country=view.findViewById(R.id.country_text);
        partsRecycler = view.findViewById(R.id.recyclerView3);
        reject_btn = view.findViewById(R.id.reject_button);
        requestNumber=view.findViewById(R.id.requestName);
        closeBtn=view.findViewById(R.id.nav_icon);
        sendOffer=view.findViewById(R.id.send_request);
        sendOfferLayout=view.findViewById(R.id.continue_layout);
        respondLayout=view.findViewById(R.id.respond);
        closeBtnRespond=view.findViewById(R.id.close_dialoge_btn);
        accepted=view.findViewById(R.id.radioButton);
        notAccepted=view.findViewById(R.id.radioButton2);
        priceNewEt=view.findViewById(R.id.price_new_et);
        priceUsedEt=view.findViewById(R.id.price_used_et);
        priceAfterMarketEt=view.findViewById(R.id.price_after_market_et);
        confirmResponse=view.findViewById(R.id.confirm_response);
        transparent_black_layout=view.findViewById(R.id.transparent_hide_black_layout);
        rejectPopUpLayout=view.findViewById(R.id.reject_popup_layout);
        yesRejectBtn = view.findViewById(R.id.yes_button_reject);
        noRejectBtn = view.findViewById(R.id.no_button_reject);
        closeBtnReject = view.findViewById(R.id.close_btn_reject);
        flag = view.findViewById(R.id.flagIcon);
        boarder = view.findViewById(R.id.status_boarde);
        requestStatus = view.findViewById(R.id.offer_text);
        subscriptionLayout = view.findViewById(R.id.subscription);
        relativeLayout = view.findViewById(R.id.linearLayout11);
        renew = view.findViewById(R.id.renew_button);
        subscriptionPopUp = view.findViewById(R.id.subscription_pop_up);
        renewPopUpBtn = view.findViewById(R.id.renew_button_pop_up);
        closeBtnSubscriptionPopUp = view.findViewById(R.id.close_btn_subscription_pop_up);
        sendUpdate = view.findViewById(R.id.send_update);
        scrollView = view.findViewById(R.id.scrollView2);
        offerSentPopUp = view.findViewById(R.id.offer_sent_pop_up);
        doneOfferSentBtn = view.findViewById(R.id.done_button_complete);
        closeBtnOfferSentPopUp = view.findViewById(R.id.close_btn_sent_offer);
        hideLayout = view.findViewById(R.id.transparent_hide_black_layout);
        newPriceText = view.findViewById(R.id.textView17);
        usedPriceText = view.findViewById(R.id.textView18);
        afterMarketText = view.findViewById(R.id.textView19);
        shareIcon = view.findViewById(R.id.share_btn);


        // One shared instance whose fields are overwritten after each successful addPrice.
        pricesModels = new PricesModels();
        colors = priceNewEt.getHintTextColors();

        // LoadData is the only place viewModel is assigned, so it has to run before any of the
        // click listeners below can fire.
        LoadData();

        priceNewEt.setTextColor(getResources().getColor(R.color.black));
        priceUsedEt.setTextColor(getResources().getColor(R.color.black));
        priceAfterMarketEt.setTextColor(getResources().getColor(R.color.black));

        buyersInfo = view.findViewById(R.id.buyers_info);


        // Each tap asks the view model for a share link for this request and opens a plain-text
        // share chooser holding the returned link; every tap also attaches a new observer.
        shareIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                viewModel.getShareLink(requestId).observe(getViewLifecycleOwner(), new Observer<ShareRequestResponse>() {
                    @Override
                    public void onChanged(ShareRequestResponse shareRequestResponse) {
                        Intent sharingIntent = new Intent(Intent.ACTION_SEND);
                        sharingIntent.setType("text/plain");
                        sharingIntent.putExtra(Intent.EXTRA_TEXT,  shareRequestResponse.getLink());
                        startActivity(Intent.createChooser(sharingIntent, "Share Link"));

                    }
                });

            }
        });
        // Starts in "accepted" mode, which matches the initial isAccepted value of 1.
        accepted.setChecked(true);

        closeBtnRespond.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                closeRespond();
            }
        });

        // Without a subscription, reject and send offer are disabled and grayed out and the renew
        // banner is shown. This is checked only once, when the view is created.
        if (!((HomeActivitySupplier)requireActivity()).getIsSubscribed()) {
            reject_btn.setTextColor(getResources().getColor(R.color.dark_gray_color));
            reject_btn.setEnabled(false);
            sendOffer.setEnabled(false);
            sendOffer.setBackground(getResources().getDrawable(R.drawable.gray_border));
            sendOffer.setTextColor(getResources().getColor(R.color.dark_gray_color));
            subscriptionLayout.setVisibility(View.VISIBLE);
        }

        // Closing the offer-sent popup does the same as its done button: it restores the bottom
        // bar and leaves for the requests list.
        closeBtnOfferSentPopUp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                offerSentPopUp.setVisibility(View.GONE);
                hideLayout.setVisibility(View.GONE);
                ((HomeActivitySupplier)requireActivity()).showNavBottom();

                Navigation.findNavController(view1).navigate(SupplierOpenRequestDirections.fromRequestDetailsToRequests());

            }
        });

        // Opens the subscription purchase screen as a separate activity.
        renew.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(requireActivity() , PremuimActivity.class);
                startActivity(intent);
            }
        });

        // Only reachable once LoadData has found a "Pending" status, which swaps send offer for
        // this button. The popup is shown as soon as any response arrives, without reading its
        // status code.
        sendUpdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((HomeActivitySupplier)requireActivity()).showLoadingPanel();
                viewModel.sendUpdatedOffer(requestId).observe(getViewLifecycleOwner(), new Observer<RequestDetailsResponse>() {
                    @Override
                    public void onChanged(RequestDetailsResponse requestDetailsResponse) {

                        ((HomeActivitySupplier)requireActivity()).hideLoadingPanel();
                        offerSentPopUp.setVisibility(View.VISIBLE);
                        hideLayout.setVisibility(View.VISIBLE);


                        // The done listener is attached only after the update response, so tapping
                        // done earlier does nothing.
                        doneOfferSentBtn.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                ((HomeActivitySupplier)requireActivity()).showNavBottom();
                                hideLayout.setVisibility(View.GONE);

                                Navigation.findNavController(view1).navigate(SupplierOpenRequestDirections.fromRequestDetailsToRequests());
                            }
                        });
                    }
                });
            }
        });

        // Rejection takes two steps. The first tap shows a confirm popup and sets the yes, no and
        // close listeners again every time it opens, and only yes calls rejectOffer.
        reject_btn.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View view) {
               rejectPopUpLayout.setVisibility(View.VISIBLE);
               transparent_black_layout.setVisibility(View.VISIBLE);

               yesRejectBtn.setOnClickListener(new View.OnClickListener() {
                   @Override
                   public void onClick(View view) {
                       ((HomeActivitySupplier)requireActivity()).showLoadingPanel();

                       // Any response, whatever its status, leaves the screen and hides the dim
                       // overlay and the popup.
                       viewModel.rejectOffer(requestId).observe(getViewLifecycleOwner(), new Observer<RequestDetailsResponse>() {
                           @Override
                           public void onChanged(RequestDetailsResponse requestDetailsResponse) {
                               // The NavController is found from the yes button, which lies inside
                               // this fragment's view.
                               Navigation.findNavController(view).navigate(SupplierOpenRequestDirections.fromRequestDetailsToRequests());
                               ((HomeActivitySupplier)requireActivity()).showNavBottom();

                               ((HomeActivitySupplier)requireActivity()).hideLoadingPanel();
                               transparent_black_layout.setVisibility(View.GONE);
                               rejectPopUpLayout.setVisibility(View.GONE);
                               ((HomeActivitySupplier)requireActivity()).hideLoadingPanel();

                           }
                       });
                   }
               });
               noRejectBtn.setOnClickListener(new View.OnClickListener() {
                   @Override
                   public void onClick(View view) {
                       transparent_black_layout.setVisibility(View.GONE);
                       rejectPopUpLayout.setVisibility(View.GONE);

                   }
               });

               closeBtnReject.setOnClickListener(new View.OnClickListener() {
                   @Override
                   public void onClick(View view) {
                       transparent_black_layout.setVisibility(View.GONE);
                       rejectPopUpLayout.setVisibility(View.GONE);

                   }
               });

           }
       });


        // Unlike the other exits, this back action sets the flag argument to 12 before navigating
        // to the requests list.
        closeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((HomeActivitySupplier)requireActivity()).showNavBottom();
                SupplierOpenRequestDirections.FromRequestDetailsToRequests action = SupplierOpenRequestDirections.fromRequestDetailsToRequests();
                 action.setFlag(12);
                 Navigation.findNavController(view).navigate(action);
            }
        });


        // Opens the purchase screen and dismisses the subscription popup behind it.
        renewPopUpBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent (requireActivity() , PremuimActivity.class);
                startActivity(intent);
                subscriptionPopUp.setVisibility(View.GONE);
            }

        });


        // Switching to "accepted" re-enables the three price fields and restores their label
        // colors. The later setTextColor calls are the ones that apply, so typed prices show in
        // respond_dark_gray, not black.
        accepted.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b){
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
                    priceNewEt.setTextColor(getResources().getColor(R.color.respond_dark_gray));
                    priceUsedEt.setTextColor(getResources().getColor(R.color.respond_dark_gray));
                    priceAfterMarketEt.setTextColor(getResources().getColor(R.color.respond_dark_gray));


                }
            }
        });

        // Switching to "not available" disables the price fields and clears them, so no stale
        // prices are sent. With the empty-to-"0" mapping in confirmResponse, addPrice then
        // receives "0" for all three prices and isAccepted 0.
        notAccepted.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b){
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

        closeBtnSubscriptionPopUp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                subscriptionPopUp.setVisibility(View.GONE);
            }
        });

        // Validates the overlay, posts the prices for partId, then resets the overlay and reloads
        // the request.
        confirmResponse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // An accepted response needs at least one price
                if ((priceNewEt.getText().toString().isEmpty())&&(priceUsedEt.getText().toString().isEmpty())&&(priceAfterMarketEt.getText().toString().isEmpty()) && isAccepted == 1)
                    readyRespond = false;
                else
                    readyRespond = true;

                // Worked case: accepted, new = "120", used and aftermarket empty gives
                // readyRespond true and sends "120", "0", "0". If all three are empty while
                // accepted, the toast below is shown and nothing is sent.
                if (readyRespond) {
                    ((HomeActivitySupplier)requireActivity()).showLoadingPanel();
                    // An empty field becomes "0". onRespondClick uses the same convention and
                    // treats "0" as "no price" when it prefills the overlay.
                    if (priceNewEt.getText().toString().equals("")) {
                        priceNew = "0";
                    } else
                        priceNew = priceNewEt.getText().toString();


                    if (priceUsedEt.getText().toString().equals("")) {
                        priceUsed = "0";
                    } else{

                        priceUsed = priceUsedEt.getText().toString();
                    }
                    if (priceAfterMarketEt.getText().toString().equals("")) {
                        priceAfterMarket = "0";
                    } else {
                        priceAfterMarket = priceAfterMarketEt.getText().toString();
                    }

                    // partId comes from the most recent onRespondClick. The first argument is
                    // passed as null and the last is the accepted flag.
                    viewModel
                            .addPrice(null,
                                    partId, priceNew,
                                    priceUsed, priceAfterMarket,
                                    isAccepted).observe(getViewLifecycleOwner(),
                            new Observer<AddPriceResponse>() {
                        @Override
                        public void onChanged(AddPriceResponse addPriceResponse) {

                            // closeRespond already clears the fields and reselects "accepted". The
                            // lines below repeat that reset after the response.
                            closeRespond();
                            ((HomeActivitySupplier)requireActivity()).hideLoadingPanel();
                            priceNewEt.setText(null);
                            priceUsedEt.setText(null);
                            priceAfterMarketEt.setText(null);
                            accepted.setChecked(true);
                            isAccepted = 1;
                            notAccepted.setChecked(false);

                            // Records the values just sent under the part id; the used price goes
                            // into priceOld. The model is then passed to the host activity.
                            pricesModels.setPriceNew(priceNew);
                            pricesModels.setPriceOld(priceUsed);
                            pricesModels.setPriceAfterMarket(priceAfterMarket);
                            pricesModels.setId(partId);
                            ((HomeActivitySupplier)requireActivity()).setPricesModels(pricesModels);

                            // The reload rebuilds the adapter in fillPartsData once the new
                            // details arrive. The notify call acts on whichever adapter is
                            // attached at that moment.
                            LoadData();
                            supplierAdapter.notifyDataSetChanged();

                        }
                    });



                } else {
                    // Shown only when "accepted" is selected and all three prices are empty.
                    Toast.makeText(getContext() ,getResources().getString(R.string.error_respond) , Toast.LENGTH_LONG ).show();
                }
            }
        });



        // Submits the whole offer for the request. Only status code 200 opens the offer-sent
        // popup; any other code hides the loader and shows the server's message.
        sendOffer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((HomeActivitySupplier)requireActivity()).showLoadingPanel();

                viewModel.sendOffer(requestId).observe(getViewLifecycleOwner(), new Observer<RequestDetailsResponse>() {
                    @Override
                    public void onChanged(RequestDetailsResponse requestDetailsResponse) {
                        if (requestDetailsResponse.getStatus().getCode() == 200) {
                            ((HomeActivitySupplier)requireActivity()).hideLoadingPanel();

                            offerSentPopUp.setVisibility(View.VISIBLE);
                            hideLayout.setVisibility(View.VISIBLE);

                            // As with send update, the done button is wired only after a
                            // successful response and leads back to the requests list.
                            doneOfferSentBtn.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    ((HomeActivitySupplier)requireActivity()).showNavBottom();
                                    hideLayout.setVisibility(View.GONE);

                                    Navigation.findNavController(view1).navigate(SupplierOpenRequestDirections.fromRequestDetailsToRequests());
                                }
                            });

                        } else {
                            ((HomeActivitySupplier)requireActivity()).hideLoadingPanel();

                            Toast.makeText(requireActivity(), requestDetailsResponse.getStatus().getMessage(), Toast.LENGTH_LONG).show();
                        }
                    }
                });

            }
        });

    }

    /**
     * Plain part-item taps do nothing here; actions come through onRespondClick and
     * onClarifyClick.
     */
    @Override
    public void setOnPartsItemClicked(String partName, int position , int id) {

    }

    /**
     * Creates a new layout manager and adapter on every call, replacing the previous ones. This
     * fragment is passed as the item-click, respond and clarify listener, along with the literal
     * "11".
     */
    public void fillPartsData(List<RequestDetailsParts> parts) {
        partsRecycler.setVisibility(View.VISIBLE);
        partsRecycler.setLayoutManager(new LinearLayoutManager(requireActivity()));
        supplierAdapter = new SupplierAdapter(parts,getContext() , this,this, this ,"11"
                );
        partsRecycler.setAdapter(supplierAdapter);


    }

    /**
     * Callback from the respond listener interface, left with no action here.
     */
    @Override
    public void showUpDateBtn() {

    }

    /**
     * Shows the loading panel and obtains the fragment-scoped SupplierViewModel; ViewModelProvider
     * returns the same instance on repeat calls, and init() runs again each time. It then observes
     * the request details. A null response leaves every field and the loading panel as they were.
     */
    public void LoadData() {
        ((HomeActivitySupplier)requireActivity()).showLoadingPanel();

        viewModel = new ViewModelProvider(this).get(SupplierViewModel.class);
        viewModel.init();
        viewModel.getRequestDetails(requestId).observe(getViewLifecycleOwner(), new Observer<RequestDetailsResponse>() {
            @Override
            public void onChanged(RequestDetailsResponse requestDetailsResponse) {
                if (requestDetailsResponse != null) {
                    ((HomeActivitySupplier)requireActivity()).hideLoadingPanel();

                    carMake.setText(requestDetailsResponse.getRequestDetailsResult().getRequestDetailsDetails().getMake());
                    carModel.setText(requestDetailsResponse.getRequestDetailsResult().getRequestDetailsDetails().getModel());
                    year.setText(requestDetailsResponse.getRequestDetailsResult().getRequestDetailsDetails().getMan_year());
                    country.setText(requestDetailsResponse.getRequestDetailsResult().getRequestDetailsDetails().getCountry());
                    requestNumber.setText(requestDetailsResponse.getRequestDetailsResult().getRequestDetailsDetails().getReq_id());

                    // Kept in the field as well as handed to the adapter.
                    parts = requestDetailsResponse.getRequestDetailsResult().getRequestDetailsParts();

                    Glide.with(getContext()).load(requestDetailsResponse.getRequestDetailsResult().getRequestDetailsDetails().getFlag()).into(flag);

                    fillPartsData(parts);
                    ((HomeActivitySupplier)requireActivity()).hideLoadingPanel();

                    // Maps the status string to badge text, color and border. "New" also shows the
                    // share icon, "Accepted" shows buyer info, and "Pending" replaces send offer
                    // with send update. "Completed" and any unknown status show the raw string.
                    // These visibility changes are only ever set, never undone, on a later reload.
                    status =requestDetailsResponse.getRequestDetailsResult().getRequestDetailsDetails().getRequestStatus();
                    if (status.equals("New")) {
                        requestStatus.setText(getResources().getString(R.string.new_text));
                        shareIcon.setVisibility(View.VISIBLE);
                        requestStatus.setTextColor(getContext().getResources().getColor(R.color.text_blue));
                        boarder.setBackground(getContext().getResources().getDrawable(R.drawable.ic_new_bg));
                    } else if (status.equals("Accepted")){
                        requestStatus.setText(getResources().getString(R.string.accepted_text));
                        buyersInfo.setVisibility(View.VISIBLE);
                        requestStatus.setTextColor(getContext().getResources().getColor(R.color.colorAccent));
                        boarder.setBackground(getContext().getResources().getDrawable(R.drawable.green_acceptedborder));

                    } else if (status.equals("Rejected")){
                        requestStatus.setText(getResources().getString(R.string.rejected_text));
                        requestStatus.setTextColor(getContext().getResources().getColor(R.color.redColor));
                        boarder.setBackground(getContext().getResources().getDrawable(R.drawable.red_border));

                    } else if (status.equals("Completed")) {
                        requestStatus.setText(status);
                        requestStatus.setTextColor(getContext().getResources().getColor(R.color.gray_text_color));
                        boarder.setBackground(getContext().getResources().getDrawable(R.drawable.gray_border));

                    } else if (status.equals("Pending")) {
                        requestStatus.setText(getResources().getString(R.string.pending));
                        requestStatus.setTextColor(getContext().getResources().getColor(R.color.orange));
                        boarder.setBackground(getContext().getResources().getDrawable(R.drawable.ic_pending_bg));
                        sendOffer.setVisibility(View.GONE);
                        sendUpdate.setVisibility(View.VISIBLE);

                    }else {
                        requestStatus.setText(status);
                        requestStatus.setTextColor(getContext().getResources().getColor(R.color.orange));
                        boarder.setBackground(getContext().getResources().getDrawable(R.drawable.ic_pending_bg));

                    }

                }
            }
        });
    }

    /**
     * Hides the respond overlay and dim layer, brings back the send-offer bar and resets the
     * inputs to "accepted" with empty fields, so the next opening starts blank.
     */
    public void closeRespond() {
        respondLayout.setVisibility(View.GONE);
        sendOfferLayout.setVisibility(View.VISIBLE);
        transparent_black_layout.setVisibility(View.GONE);
        ((HomeActivitySupplier)requireActivity()).slideDown(respondLayout);



        priceNewEt.setText(null);
        priceUsedEt.setText(null);
        priceAfterMarketEt.setText(null);
        accepted.setChecked(true);
        isAccepted = 1;
        notAccepted.setChecked(false);
    }

    /**
     * Called by the adapter when a part's respond action is tapped; the requestId parameter here
     * is the part's id and is stored in partId for confirmResponse. Unsubscribed users only get
     * the subscription popup.
     */
    @Override
    public void onRespondClick(int requestId ,int position, String priceNew , String priceUsed , String priceAfterMarket , String statusId) {

        if (!((HomeActivitySupplier)requireActivity()).getIsSubscribed()) {
            subscriptionPopUp.setVisibility(View.VISIBLE);

        } else {
            this.partId = requestId;
            // A statusId of "9" opens the overlay in "not available" mode. Any other status
            // prefills the prices that are not "0".
            if (!statusId.equals("9")) {


                if (!priceNew.equals("0"))
                    priceNewEt.setText(priceNew);
                if (!priceAfterMarket.equals("0"))
                    priceAfterMarketEt.setText(priceAfterMarket);
                if (!priceUsed.equals("0"))
                    priceUsedEt.setText(priceUsed);
                // Example: new "50", used "0", aftermarket "0" fills only the new field and
                // selects "accepted". If all three are "0", the current mode stays, which
                // closeRespond leaves as "accepted".
                if (!priceNew.equals("0") || !priceUsed.equals("0") || !priceAfterMarket.equals("0")) {
                    isAccepted = 1;
                    accepted.setChecked(true);
                }
            } else {
                isAccepted = 0;
                notAccepted.setChecked(true);
            }
            transparent_black_layout.setVisibility(View.VISIBLE);
            ((HomeActivitySupplier)requireActivity()).slideUp(respondLayout);
            // INVISIBLE keeps the send-offer bar's space in the layout while the overlay is shown,
            // unlike GONE.
            sendOfferLayout.setVisibility(View.INVISIBLE);

            respondLayout.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Navigates through the activity's nav host to the requests list and restores the bottom
     * navigation.
     */
    public void backToFirstStep() {
        Navigation.findNavController(requireActivity(), R.id.supplier_home_navigation).navigate(R.id.from_requestDetails_to_requests);
        ((HomeActivitySupplier)requireActivity()).showNavBottom();
    }

    /**
     * Unsubscribed users get the subscription popup. Otherwise the clarify messages for the given
     * id are fetched and passed, with that id, to the host activity, which shows them.
     */
    @Override
    public void onClarifyClick(int requestId , int itemPosition) {
        if (!((HomeActivitySupplier)requireActivity()).getIsSubscribed()) {
            subscriptionPopUp.setVisibility(View.VISIBLE);
        } else {
            ((HomeActivitySupplier)requireActivity()).showLoadingPanel();

            viewModel.getClarify(requestId).observe(getViewLifecycleOwner(), new Observer<ClarifySupplierResponse>() {
                @Override
                public void onChanged(ClarifySupplierResponse clarifyResponse) {
                    if (clarifyResponse != null) {


                        messages = clarifyResponse.getClarifyResults().getMessageModels();

                    }
                    ((HomeActivitySupplier)requireActivity()).setMessgesData(messages ,  requestId);
                    ((HomeActivitySupplier)requireActivity()).hideLoadingPanel();

                }
            });
        }

    }

    /**
     * Posts a clarification comment with an optional photo file and the flag 0. It observes with
     * the fragment's lifecycle rather than the view's. On code 200 it pushes the returned messages
     * to the host activity and reloads the request.
     */
    public void writeClarifiacationComment(int requestId, String comment, File photo){
        viewModel.writeCommentClarification(requestId,comment,photo,0).observe(this, new Observer<ClarifyResponse>() {
            @Override
            public void onChanged(ClarifyResponse clarifyResponse) {
                if (clarifyResponse != null && clarifyResponse.getStatus().getCode() == 200) {
                    ((HomeActivitySupplier)requireActivity()).updateMessages(clarifyResponse.getClarifyResults().getMessageModels());
                    LoadData();

                }
            }
        });
    }


    /**
     * Removes the dim overlay and asks the host activity to switch the status bar back to white.
     */
    public void hideTransLayout() {
        transparent_black_layout.setVisibility(View.GONE);
        ((HomeActivitySupplier)requireActivity()).changeStatusBarColorToWhite();

    }
}
