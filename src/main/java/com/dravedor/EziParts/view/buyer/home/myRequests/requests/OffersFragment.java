/*
 * Shows the offers on one parts request, either active or past, under a header with the car's
 * make, model and year. The parent fragment calls setActiveListOffers or setPastListOffers after
 * the view exists. Each setter swaps between the list and the empty state, then records the
 * request id that later navigation uses. Past offers report their taps back here: an offer tap
 * opens the offer details screen, and a review tap either opens the review form or fetches the
 * existing review and hands it to HomeActivity. HomeActivity receives the selected offer id and
 * the request details through its setters.
 */
package com.dravedor.EziParts.view.buyer.home.myRequests.requests;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dravedor.EziParts.BaseFragment;
import com.dravedor.EziParts.R;
import com.dravedor.EziParts.model.home.editReview.EditReviewResponse;
import com.dravedor.EziParts.model.home.myRequests.offers.OffersModel;
import com.dravedor.EziParts.model.home.myRequests.offers.RequestDetailsModel;
import com.dravedor.EziParts.view.buyer.home.HomeActivity;
import com.dravedor.EziParts.view.buyer.home.myRequests.details.RequestDetailsFragmentDirections;
import com.dravedor.EziParts.view.buyer.home.myRequests.requests.active.ActiveOffersAdapter;
import com.dravedor.EziParts.view.buyer.home.myRequests.requests.past.PastOfferAdapter;
import com.dravedor.EziParts.viewModel.HomeViewModel;

import java.util.List;

/**
 * Implements both past-offer adapter callbacks, so setPastListOffers can pass this fragment to
 * PastOfferAdapter as both listeners.
 */
public class OffersFragment extends BaseFragment implements PastOfferAdapter.OnWriteReviewClcick,PastOfferAdapter.OnPastOfferItemClcick {


    // the fragment initialization parameters
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;
    TextView carModelText;
    TextView carTypeText;
    TextView yearText;
    TextView resultNumber;
    LinearLayout emptyState;

    RecyclerView offersList;

    private HomeViewModel homeViewModel;
    /**
     * Set by whichever list setter last ran with a non-null list. It stays 0 until then and is
     * sent as the request id when navigating to an offer's details.
     */
    private int requestId;
    ImageView sortBtn;
    /**
     * Hold the scores and comment from the last successful review fetch before they are passed to
     * HomeActivity.
     */
    private String quality,accuracy,fast,comment;
    private boolean openPastTab;
    /**
     * Stores both strings in the arguments bundle so they survive fragment recreation; onCreate
     * reads them back.
     */
    public static OffersFragment newInstance(String param1, String param2) {
        OffersFragment fragment = new OffersFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    public OffersFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_offers, container, false);
    }

    /**
     * Only looks up views and binds no data, so the list setters must run after this or they will
     * dereference null views.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        offersList = view.findViewById(R.id.active_offers_list);
        carModelText = view.findViewById(R.id.car_typo_text);
        carTypeText = view.findViewById(R.id.car_type_text);
        sortBtn = view.findViewById(R.id.sort_button);
        yearText = view.findViewById(R.id.year_text);
        emptyState = view.findViewById(R.id.empty_state);
        resultNumber = view.findViewById(R.id.results_number_text);

    }

    /**
     * Expects the views from onViewCreated to exist. A null list leaves everything untouched,
     * including the header and requestId. A non-null list requires a non-null requestDetailsModel.
     * Taps on the offers go to the parent fragment, which shows the request's active offers.
     */
    public void setActiveListOffers(List<OffersModel> offersModels, RequestDetailsModel requestDetailsModel){
        if (offersModels !=null){
            if (offersModels.size() > 0){
                emptyState.setVisibility(View.GONE);
                offersList.setVisibility(View.VISIBLE);
                sortBtn.setVisibility(View.VISIBLE);
                resultNumber.setVisibility(View.VISIBLE);
                offersList.setLayoutManager(new LinearLayoutManager(getContext()));
                // The cast requires the parent fragment to implement
                // ActiveOffersAdapter.OnOfferItemClcick; any other parent throws
                // ClassCastException here.
                offersList.setAdapter(new ActiveOffersAdapter(offersModels, getContext(), (ActiveOffersAdapter.OnOfferItemClcick) getParentFragment()));
                // For example, three offers give the label "3 Results".
                resultNumber.setText(offersModels.size()+" Results");
            }else {
                emptyState.setVisibility(View.VISIBLE);
                sortBtn.setVisibility(View.GONE);
                offersList.setVisibility(View.GONE);
                resultNumber.setVisibility(View.GONE);
            }
            // The header and request id are updated for an empty list too, so a request with no
            // offers still shows its car.
            carTypeText.setText(requestDetailsModel.getMake());
            carModelText.setText(requestDetailsModel.getModel());
            requestId = requestDetailsModel.getId();
            yearText.setText(requestDetailsModel.getYear());
        }
    }


    /**
     * Follows the same show and hide rules as setActiveListOffers, but binds a PastOfferAdapter
     * that reports offer and review taps to this fragment. A non-null list needs a non-null
     * requestDetailsModel and a host that is a HomeActivity.
     */
    public void setPastListOffers(List<OffersModel> offersModels, RequestDetailsModel requestDetailsModel){
        if (offersModels !=null){
            if (offersModels.size() > 0){
                emptyState.setVisibility(View.GONE);
                offersList.setVisibility(View.VISIBLE);
                sortBtn.setVisibility(View.VISIBLE);
                resultNumber.setVisibility(View.VISIBLE);
                PastOfferAdapter offerAdapter = new PastOfferAdapter(offersModels,getContext(),requestDetailsModel,this,this);
                offersList.setLayoutManager(new LinearLayoutManager(getContext()));
                offersList.setAdapter(offerAdapter);
                resultNumber.setText(offersModels.size()+" Results");

            }else {
                emptyState.setVisibility(View.VISIBLE);
                sortBtn.setVisibility(View.GONE);
                offersList.setVisibility(View.GONE);
                resultNumber.setVisibility(View.GONE);
            }

            carTypeText.setText(requestDetailsModel.getMake());
            carModelText.setText(requestDetailsModel.getModel());
            yearText.setText(requestDetailsModel.getYear());
            // After this, the details are also stored on HomeActivity, which the active-list
            // setter does not do.
            requestId = requestDetailsModel.getId();
            ((HomeActivity)requireActivity()).setRequestDetailsModel(requestDetailsModel);

        }

    }

    /**
     * Stores the offer id on HomeActivity first, then navigates with the request id from the last
     * setter call and a flag of 1.
     */
    @Override
    public void onPastOfferClicked(int offerID) {
        ((HomeActivity)requireActivity()).setOfferId(offerID);
        RequestDetailsFragmentDirections.FromRequestsToOfferDetails action =
                RequestDetailsFragmentDirections.fromRequestsToOfferDetails();
        action.setRequestId(requestId);
        action.setFlag(1);
        Navigation.findNavController(requireActivity(),R.id.nav_host_fragment).navigate(action);
    }

    /**
     * When isWrite is true, the offer id is stored and HomeActivity's review form opens at once.
     * Otherwise the existing review is fetched first and shown for editing only on a 200 status. A
     * null response or any other code does nothing.
     */
    @Override
    public void onWriteReviewClcicked(int offerID, boolean isWrite) {
        if (!isWrite){
            // ViewModelProvider returns the same HomeViewModel for this fragment on later calls.
            // init runs on every call, and every call adds another observer tied to the fragment's
            // lifecycle.
            homeViewModel = new ViewModelProvider(this).get(HomeViewModel.class);
            homeViewModel.init();
            homeViewModel.getBuyerOfferReview(offerID).observe(this, new Observer<EditReviewResponse>() {
                @Override
                public void onChanged(EditReviewResponse editReviewResponse) {
                    if (editReviewResponse!=null){

                        if (editReviewResponse.getStatus().getCode() == 200){
                            quality = editReviewResponse.getResults().getQuality();
                            accuracy = editReviewResponse.getResults().getAccuracy();
                            fast = editReviewResponse.getResults().getSpeed();
                            comment = editReviewResponse.getResults().getComments();
                            ((HomeActivity)requireActivity()).showEditedReview(quality,accuracy,fast,comment);
                            ((HomeActivity)requireActivity()).setOfferId(offerID);
                        }
                    }
                }
            });

        }else {
             ((HomeActivity)requireActivity()).setOfferId(offerID);
             ((HomeActivity)requireActivity()).showReviews();


        }

    }
}
