package com.dravedor.EziParts.view.buyer.home.myRequests.offerDetails.offers;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dravedor.EziParts.BaseFragment;
import com.dravedor.EziParts.R;
import com.dravedor.EziParts.model.home.acceptOffer.AcceptOfferResult;
import com.dravedor.EziParts.model.home.myRequests.clarify.MessegsListResponse;
import com.dravedor.EziParts.model.home.myRequests.offerDetails.MessageModel;
import com.dravedor.EziParts.model.home.myRequests.offerDetails.OfferDetailsResponse;
import com.dravedor.EziParts.model.home.myRequests.offerDetails.OfferDetailsResults;
import com.dravedor.EziParts.model.home.myRequests.offerDetails.PartOfferModel;
import com.dravedor.EziParts.model.home.myRequests.offers.RequestDetailsModel;
import com.dravedor.EziParts.model.home.wishlist.AddWishlist.AddWishlistResponse;
import com.dravedor.EziParts.view.buyer.home.HomeActivity;
import com.dravedor.EziParts.viewModel.HomeViewModel;

import java.util.List;

/**
 * Shows the part offers of one request and handles the adapter's accept, clarification and
 * wishlist clicks. Its state comes from HomeActivity and from setFlag, setIsMarket, setOfferId and
 * setData.
 */
public class OfferPartsFragment extends BaseFragment implements OffersAdapter.AcceptPartClick, OffersAdapter.ClarificationClick, OffersAdapter.OnAddToWishlistClicked {
    // TODO: S: Fragment initial data.
    // the fragment initialization parameters
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    // TODO: N: Fragment initial data.
    // initialize data
    private String mParam1;
    private String mParam2;

    // TODO: S: Define local variables.
    // this variable for displays the list of offers.
    private RecyclerView offersList;

    // this variable for checking if the offer items accepted successfully.
    private boolean isDone = false;

    // this variable for setting if the fragment is opened from a market request details.
    private int isMarket = 0;

    // this variable for holding the id of the selected part offer.
    private int partOfferId;

    // this variable of for showing dynamic dialoge.
    private Dialog dialog;

    private NestedScrollView parentLayout;

    // this variable for calling all functions from ViewModel
    private HomeViewModel homeViewModel;

    private ConstraintLayout emptyState;

    private TextView rejectOffer, cancelRequestMarket;

    private Fragment navHost;

    private String condition;

    private int offerID, flag;

    private String statusId;
    // TODO: E: Define local variables.

    public OfferPartsFragment() {
        // Required empty public constructor
    }

    // TODO: S: Define newInstance to define the current fragment and declare its arguments.

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment OfferPartsFragment.
     */
    // TODO: E: Define newInstance to define the current fragment and declare its arguments.
    public static OfferPartsFragment newInstance(String param1, String param2) {
        // The two strings are stored as arguments so they survive re-creation of the fragment, and
        // onCreate reads them back.
        OfferPartsFragment fragment = new OfferPartsFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Copies the factory arguments into the fields. Without arguments both stay null.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public void onStart() {
        super.onStart();

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_offers_parts, container, false);
    }

    // TODO: S: Bind Data to the activity.
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // TODO: S: find views.
        offersList = view.findViewById(R.id.active_offers_list);
        rejectOffer = view.findViewById(R.id.reject_offer);
        emptyState = view.findViewById(R.id.market_empty_state);
        cancelRequestMarket = view.findViewById(R.id.cancel_request_btn);
        parentLayout = view.findViewById(R.id.nested_scroll_view);
        // TODO: E: find views.

        // TODO: S: Get offer ID from Home Activity.
        offerID = ((HomeActivity) requireActivity()).getOfferId();
        // TODO: E: Get offer ID from Home Activity.

        // TODO: S: findViewModel.
        homeViewModel = new ViewModelProvider(requireActivity()).get(HomeViewModel.class);
        homeViewModel.init();
        // TODO: E: findViewModel.

        if (homeViewModel.getDataFromSharedPref("lang").equals("ar")) {
            // Rotating the whole view 180 degrees around Y mirrors the layout horizontally when
            // the stored language is "ar".
            view.setRotationY(180);
        }

        rejectOffer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showOfferReject();
            }
        });

        cancelRequestMarket.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The cancel button reuses the reject flow, so both buttons open the same reject
                // dialog.
                rejectOffer.performClick();
            }
        });

    }


    @Override
    public void OnAcceptPartClicked(int partOfferId, String condition) {
        this.partOfferId = partOfferId;
        this.condition = condition;
        // When flag is 1 the part is accepted without checking the condition. Otherwise an empty
        // condition opens the select-condition dialog instead of the accept dialog. Condition must
        // not be null here, because equals is called on it.
        if (flag == 1) {
            showAcceptAllDialoge();
        } else if (condition.equals("")) {
            showSelectConditionDialoge();
        } else {
            showAcceptAllDialoge();
        }
    }


    public void showDialoge() {
        dialog = new Dialog(getContext());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Not cancelable, so back and outside taps do nothing. Only the dialog's buttons close it.
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.messege_select_price);
        Button ok = dialog.findViewById(R.id.ok_button);
        ImageView closeDialog = dialog.findViewById(R.id.close_messege_btn);

        closeDialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        dialog.show();
    }

    public void showAcceptAllDialoge() {
        // TODO: S: Show accept all parts dialoge.
        dialog = new Dialog(requireActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.messege_accept_all_offers);
        // A transparent window background lets the layout's own background shape show without the
        // default frame.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        Button yes = dialog.findViewById(R.id.yes_button);
        Button no = dialog.findViewById(R.id.not_now_btn);
        ImageView closeDialog = dialog.findViewById(R.id.close_messege_btn);

        closeDialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                acceptOffer();
            }
        });
        no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
        // TODO: E: Show accept all parts dialoge.
    }

    public void showOfferReject() {
        // TODO: S: Show Reject All Offer Dialoge.
        dialog = new Dialog(requireActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.messege_reject_offer);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        Button yes = dialog.findViewById(R.id.yes_button);
        Button no = dialog.findViewById(R.id.not_now_btn);
        ImageView closeDialog = dialog.findViewById(R.id.close_messege_btn);

        closeDialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                rejectOffer();
            }
        });
        no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
        // TODO: E: Show Reject All Offer Dialoge.
    }

    public void acceptOffer() {
        ((HomeActivity) requireActivity()).showProgressDialoge();
        // TODO: S: View the result after selecting one of accept offer list from adapter.
        homeViewModel.acceptOffer(offerID, partOfferId, condition).observe(this, new Observer<AcceptOfferResult>() {
            @Override
            public void onChanged(AcceptOfferResult acceptOfferResult) {
                ((HomeActivity) requireActivity()).hideProgressDialoge();
                if (acceptOfferResult != null) {
                    // On success the offers are fetched again and the adapter is rebuilt, rather
                    // than the accepted item being changed locally.
                    if (acceptOfferResult.getStatus().getCode() == 200) {
                        // TODO: S: update list after accepting offer successfully.
                        updateOfferList();
                        // TODO: E: update list after accepting offer successfully.
                    } else {
                        // TODO: S: error massage in case of failing to accept offers.
                        Toast.makeText(getContext(), acceptOfferResult.getStatus().getMessage(), Toast.LENGTH_LONG).show();
                        // TODO: E: error massage in case of failing to accept offers.
                    }
                }

            }
        });
        // TODO: E: View the result after selecting one of accept offer list from adapter.
    }


    public void rejectOffer() {
        ((HomeActivity) requireActivity()).showProgressDialoge();
        // TODO: S: View the result after selecting reject all offers button.
        homeViewModel.rejectOffer(offerID).observe(this, new Observer<AcceptOfferResult>() {
            @Override
            public void onChanged(AcceptOfferResult acceptOfferResult) {
                // The progress dialog is hidden first, before navigating, because the navigation
                // leaves this screen. A null result only hides it.
                ((HomeActivity) requireActivity()).hideProgressDialoge();
                if (acceptOfferResult == null) {
                    return;
                }
                if (acceptOfferResult.getStatus().getCode() == 200) {
                    // TODO: S: navigate to My Requests Page in case of success.
                    Navigation.findNavController(requireActivity(), R.id.nav_host_fragment).navigate(R.id.from__offers_to_requests);
                    // TODO: E: navigate to My Requests Page in case of success.
                } else {
                    // TODO: S: handle error massages in case of rejecting is not done successfully.
                    Toast.makeText(getContext(), acceptOfferResult.getStatus().getMessage(), Toast.LENGTH_LONG).show();
                    // TODO: E: handle error massages in case of rejecting is not done successfully.
                }
            }
        });
        // TODO: E: View the result after selecting reject all offers button.
    }

    public boolean acceptAllOffers() {
        // TODO: S: accept all offers and refresh the list.
        homeViewModel.acceptAllOffers(offerID).observe(this, new Observer<AcceptOfferResult>() {
            @Override
            public void onChanged(AcceptOfferResult acceptOfferResult) {
                if (acceptOfferResult.getStatus().getCode() == 200) {
                    // TODO: S: in case of accept is done successfully.
                    isDone = updateOfferList();
                    // Dismisses whichever dialog was last stored in the field by showDialoge,
                    // showAcceptAllDialoge or showOfferReject.
                    dialog.dismiss();
                    // TODO: E: in case of accept is done successfully.
                } else {
                    // TODO: S: in case of failing to accept.
                    isDone = false;
                    dialog.dismiss();
                    // TODO: E: in case of failing to accept.
                }
            }
        });
        // TODO: E: accept all offers and refresh the list.
        return isDone;
    }

    // TODO: S: View the result of changing offer list after selecting one of the options.
    public boolean updateOfferList() {
        // TODO: S: Observe the offers list api.
        homeViewModel.getOffersList(offerID).observe(this, new Observer<OfferDetailsResponse>() {
            @Override
            public void onChanged(OfferDetailsResponse offerDetailsResponse) {
                if (offerDetailsResponse != null) {
                    if (offerDetailsResponse.getStatus().getCode() == 200) {
                        // TODO: S: Get offer list from API response.
                        OfferDetailsResults offerDetailsResults = offerDetailsResponse.getOfferDetailsResults();
                        // TODO: E: Get offer list from API response.

                        // TODO: S: get offer details from home activity.
                        RequestDetailsModel requestDetailsModel = ((HomeActivity) requireActivity()).getRequestDetailsModel();
                        // TODO: E: get offer details from home activity.

                        // TODO: S: store the status ID.
                        statusId = offerDetailsResponse.getOfferDetailsResults().getStatus_id();
                        // TODO: E: store the status ID.

                        // TODO: S: send the data to the adapter.
                        List<PartOfferModel> partOfferModels = offerDetailsResults.getPartOfferModels();
                        // This fragment is passed three times, as the accept, clarification and
                        // wishlist listener.
                        OffersAdapter offersAdapter = new OffersAdapter(partOfferModels, requestDetailsModel, requireActivity(), OfferPartsFragment.this, OfferPartsFragment.this, OfferPartsFragment.this, flag, statusId);
                        offersList.setLayoutManager(new LinearLayoutManager(requireActivity()));
                        offersList.setAdapter(offersAdapter);
                        // TODO: E: send the data to the adapter.
                        isDone = true;
                    } else {
                        isDone = false;
                    }

                }

            }
        });
        // TODO: E: Observe the offers list api.
        return isDone;
    }
    // TODO: E: View the result of changing offer list after selecting one of the options.

    // TODO: S: Bind data of recycle view.
    public void setData(String statusID, int marketFlag, int isClarifcation) {
        statusId = statusID;

        if (flag == 1) {
            changeLayoutMargin();
        }

        // Status ID "5" hides the reject button. Other values leave its visibility as it is.
        if (statusID.equals("5")) {
            rejectOffer.setVisibility(View.GONE);
        }
        // TODO: S: Get offer details from Home Activity.
        RequestDetailsModel requestDetailsModel = ((HomeActivity) requireActivity()).getRequestDetailsModel();
        // TODO: E: Get offer details from Home Activity.
        // TODO: S: get offers from the offer details response.
        OfferDetailsResults offerDetailsResults = ((HomeActivity) requireActivity()).getOfferDetailsResults();
        // TODO: E: get offers from the offer details response.
        if (offerDetailsResults.getPartOfferModels().size() > 0) {
            // TODO: S: Initialize the Offers Adapter.
            OffersAdapter offersAdapter = new OffersAdapter(offerDetailsResults.getPartOfferModels(), requestDetailsModel, requireActivity(), this, this, this, flag, statusID);
            // TODO: E: Initialize the Offers Adapter.
            // TODO: S: Pass the offers to the recycle view.
            offersList.setLayoutManager(new LinearLayoutManager(requireActivity()));
            offersList.setAdapter(offersAdapter);
            // TODO: E: Pass the offers to the recycle view.
        } else {
            showMarketEmptyState();
        }
    }
    // TODO: E: Bind data of recycle view.

    @Override
    public void OnClarificationClicked(List<MessageModel> messages, int partOfferId) {
        ((HomeActivity) requireActivity()).setPartOfferId(partOfferId);
        this.partOfferId = partOfferId;
        ((HomeActivity) requireActivity()).showProgressDialoge();
        showComments();
    }


    public void openClarifcation() {
        ((HomeActivity) requireActivity()).setPartOfferId(partOfferId);
        partOfferId = partOfferId;
        ((HomeActivity) requireActivity()).showProgressDialoge();
        showComments();
    }

    /**
     * For market requests the offer ID overwrites partOfferId before fetching messages, so
     * messages are loaded per offer. The field keeps that value afterwards, and a later
     * acceptOffer sends it unless an adapter callback sets partOfferId again.
     */
    private void showComments() {
        if (isMarket == 1) {
            ((HomeActivity) requireActivity()).setIsMarket(isMarket);
            partOfferId = offerID;
            // TODO: S: get clarify messages for market requests from the view model.
            homeViewModel.getClarificationMsgMarket(partOfferId).observe(this, new Observer<MessegsListResponse>() {
                @Override
                public void onChanged(MessegsListResponse clarifyResponse) {
                    if (clarifyResponse != null) {
                        List<MessageModel> messageModels = clarifyResponse.getMessegsResult().getMessageModels();
                        ((HomeActivity) requireActivity()).setMessgesData(messageModels, partOfferId);
                    }
                    ((HomeActivity) requireActivity()).hideProgressDialoge();
                }
            });
            // TODO: E: get clarify messages for market requests from the view model.
        } else {
            ((HomeActivity) requireActivity()).setIsMarket(isMarket);
            // TODO: S: get clarify messages for personal requests from the view model.
            homeViewModel.getClarificationMsg(partOfferId).observe(this, new Observer<MessegsListResponse>() {
                @Override
                public void onChanged(MessegsListResponse clarifyResponse) {
                    if (clarifyResponse != null) {
                        List<MessageModel> messageModels = clarifyResponse.getMessegsResult().getMessageModels();
                        ((HomeActivity) requireActivity()).setMessgesData(messageModels, partOfferId);
                    }
                    ((HomeActivity) requireActivity()).hideProgressDialoge();
                }
            });
            // TODO: E: get clarify messages for personal requests from the view model.
        }
    }

    @Override
    public void OnAddToWishlistItemClicked(int offerPartID) {
        homeViewModel.getAddWishlist(offerPartID).observe(this, new Observer<AddWishlistResponse>() {
            @Override
            public void onChanged(AddWishlistResponse addWishlistResponse) {
                if (addWishlistResponse != null) {
                    if (addWishlistResponse.getStatus().getCode() == 200) {
                        // Only a 200 response navigates to the wishlist and hides the accepted
                        // layout and bottom navigation. Any other code gives no feedback.
                        Navigation.findNavController(requireActivity(), R.id.nav_host_fragment).navigate(R.id.from__offerParts_to_wishlist);
                        ((HomeActivity) requireActivity()).hideAcceptedLayout();
                        ((HomeActivity) requireActivity()).hideNavigationBottom();
                    }

                }

            }
        });
    }

    public void showSelectConditionDialoge() {
        // This local dialog hides the dialog field, so the dialog that acceptAllOffers dismisses
        // is not replaced by this one.
        Dialog dialog = new Dialog(requireActivity());
        // TODO: S: Show select part condition dialoge.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.messege_part_condition);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        Button ok = dialog.findViewById(R.id.ok_button);
        ImageView closeDialog = dialog.findViewById(R.id.close_messege_btn);

        closeDialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
        // TODO: E: Show select part condition dialoge.
    }

    /**
     * Hides both the list and the reject button, so nothing can be accepted or rejected while the
     * empty state shows.
     */
    public void showMarketEmptyState() {
        emptyState.setVisibility(View.VISIBLE);
        offersList.setVisibility(View.GONE);
        rejectOffer.setVisibility(View.GONE);
    }


    /**
     * Must be called before setData and before the adapter is built, since both read flag.
     */
    public void setFlag(int flag) {
        this.flag = flag;
    }

    /**
     * A value of 1 makes clarification messages load per offer instead of per part.
     */
    public void setIsMarket(int isMarket) {
        this.isMarket = isMarket;
    }

    public void setOfferId(int offerID) {
        this.offerID = offerID;
    }


    public void changeLayoutMargin() {
        // The new params replace the existing ones, so the parent must be a FrameLayout. Width and
        // height are both MATCH_PARENT.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT
        );

        // setMargins takes pixels, so the 80 bottom margin is 80 px and varies in dp with screen
        // density. It is applied from setData only when flag is 1.
        params.setMargins(0, 0, 0, 80);
        parentLayout.setLayoutParams(params);

    }


}
