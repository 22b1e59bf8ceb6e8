/*
 * Shows one buyer request with the car summary and the offers received for it, inside
 * HomeActivity. Navigation arguments pick the request, and onViewCreated loads either the plain or
 * the filtered offers, depending on the activity's FilterViewModel. Each successful response fills
 * the summary, then either the offer list or an empty state, and hands the request id and details
 * to the activity. Past, closed or expired requests pass their offers to an embedded
 * OffersFragment instead of the list. Sorting, favouriting and the shared reload hook all reload
 * through the same two loading methods, while edit, filter, offer taps and cancelling navigate
 * away.
 */
package com.dravedor.EziParts.view.buyer.home.myRequests.details;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dravedor.EziParts.BaseFragment;
import com.dravedor.EziParts.R;
import com.dravedor.EziParts.model.home.cancelRequest.CancelResult;
import com.dravedor.EziParts.model.home.filterOffer.FilterModel;
import com.dravedor.EziParts.model.home.myRequests.offers.OfferResponse;
import com.dravedor.EziParts.model.home.myRequests.offers.OffersModel;
import com.dravedor.EziParts.model.home.myRequests.offers.RequestDetailsModel;
import com.dravedor.EziParts.model.home.parts.PartDetailsModel;
import com.dravedor.EziParts.model.home.suppliersList.AddFavourite.AddFavouriteResponse;
import com.dravedor.EziParts.model.home.suppliersList.RemoveFavourite.RemoveFavouriteResponse;
import com.dravedor.EziParts.model.home.writeReview.WriteReviewResult;
import com.dravedor.EziParts.view.buyer.home.HomeActivity;
import com.dravedor.EziParts.view.buyer.home.filter.SortingBottomSheet;
import com.dravedor.EziParts.view.buyer.home.lists.TabAdapter;
import com.dravedor.EziParts.view.buyer.home.myRequests.requests.OffersFragment;
import com.dravedor.EziParts.view.buyer.home.myRequests.requests.ReasonsSheet;
import com.dravedor.EziParts.view.buyer.home.myRequests.requests.active.ActiveOffersAdapter;
import com.dravedor.EziParts.viewModel.FilterViewModel;
import com.dravedor.EziParts.viewModel.HomeViewModel;

import java.util.List;

/**
 * Besides its lifecycle, the fragment is the callback target for offer rows, the sorting sheet,
 * the cancel-reasons sheet and the BaseFragment reload hook, so all of these land on this
 * instance.
 */
public class RequestDetailsFragment extends BaseFragment implements ActiveOffersAdapter.OnOfferItemClcick, SortingBottomSheet.SortItemClicked, ReasonsSheet.CancelRequest, BaseFragment.ReloadData {


    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private HomeViewModel homeViewModel;
    private OffersFragment offersFragment;
    private PartsDetailsFragment partsDetailsFragment;
    private ImageView close;
    private ImageView filter;
    private ImageView viewEditRequest;
    private ImageView scrollUpIV;
    private Button cancelRequest;
    private TextView title;
    private TextView carTypeText;
    private TextView countryText;
    private TextView carModelText;
    private TextView yearText;
    private TextView resultsNumber;
    private TextView partsNumber;
    private ImageView flagIcon;
    private RecyclerView offersList;
    private FrameLayout pastOffersContainer;
    private LinearLayoutManager linearLayoutManager;
    private List<PartDetailsModel> partModels;
    private List<OffersModel> offersModels;
    private FilterViewModel filterViewModel;
    /**
     * Request id from the navigation arguments; it is the id used to query offers and to open the
     * edit screen.
     */
    private int id;
    /**
     * Navigation flag: 0 allows editing and cancelling the request, and any other value hides the
     * edit icon and the cancel button.
     */
    private int flag;
    /**
     * When 0, onViewCreated takes the part models held by HomeActivity and sets the activity's
     * send button to the update-request text.
     */
    private int openedFlag;
    /**
     * Sent as requestType to the edit screen; starts at 0 and is raised to 1 by either loader.
     */
    private int type;
    private int reviewed;
    private String titleName;
    /**
     * Request id taken from the last response that had offers, so it stays 0 until such a response
     * arrives; cancelling, offer details and the unfiltered filter screen use it.
     */
    private int requestId;
    /**
     * True only after a sort choice since the last onStart; while true, each load first dismisses
     * sortingBottomSheet, which the sort icon click has set by then.
     */
    private Boolean isSorted = false;
    private TabAdapter adapter;
    private FilterModel filterModel;
    private SortingBottomSheet sortingBottomSheet;
    private ImageView sortIcon;
    private View line2;
    LinearLayout emptyState;
    private RelativeLayout summryLayout;
    private boolean isFiltered = false;
    private ReasonsSheet reasonsSheet;
    private String requestName;


    /**
     * Packs the two strings into the arguments bundle under the param keys.
     */
    public static RequestDetailsFragment newInstance(String param1, String param2) {
        RequestDetailsFragment fragment = new RequestDetailsFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The arguments are read through the navigation-generated args class, so this fragment
        // must be reached through a navigation action that supplies them.
        id = RequestDetailsFragmentArgs.fromBundle(getArguments()).getRequestId();
        flag = RequestDetailsFragmentArgs.fromBundle(getArguments()).getFlag();
        openedFlag = RequestDetailsFragmentArgs.fromBundle(getArguments()).getOpenedFlag();
        reviewed = RequestDetailsFragmentArgs.fromBundle(getArguments()).getReviewed();
        requestName = RequestDetailsFragmentArgs.fromBundle(getArguments()).getRequestName();
        reasonsSheet = new ReasonsSheet(this);
        // Both view models come from the host, so the cast needs HomeActivity as the host, and the
        // filter state set on the filter screen is visible here.
        filterViewModel = ((HomeActivity) requireActivity()).getFilterViewModel();
        homeViewModel = ((HomeActivity) requireActivity()).getViewModel();
        isFiltered = filterViewModel.isRequestsFiltered();

        // filterModel is read once here and supplies the price, parts, condition, city and rating
        // values for setFilteredData.
        filterModel = homeViewModel.getFilterModel();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_request_details, container, false);
    }

    @Override
    public void onStart() {
        super.onStart();
        // A new start clears the sort state, so a later load does not try to dismiss a sheet left
        // over from before.
        isSorted = false;
        ((HomeActivity) requireActivity()).hideNavigationBottom();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // New child fragments are made with each view, so a recreated view never reuses an
        // OffersFragment from an earlier view.
        offersFragment = new OffersFragment();
        partsDetailsFragment = new PartsDetailsFragment();
        close = view.findViewById(R.id.close_btn);
        filter = view.findViewById(R.id.filter_button);
        title = view.findViewById(R.id.title_text);
        offersList = view.findViewById(R.id.active_offers_list);
        carTypeText = view.findViewById(R.id.car_type_text);
        carModelText = view.findViewById(R.id.car_typo_text);
        yearText = view.findViewById(R.id.year_text);
        countryText = view.findViewById(R.id.country_text);
        resultsNumber = view.findViewById(R.id.results_number_text);
        partsNumber = view.findViewById(R.id.parts_number);
        line2 = view.findViewById(R.id.view3);
        viewEditRequest = view.findViewById(R.id.view_icon);
        sortIcon = view.findViewById(R.id.sorting_icon);
        scrollUpIV = view.findViewById(R.id.scrollUpIV);
        cancelRequest = view.findViewById(R.id.cancel_request_button);
        emptyState = view.findViewById(R.id.empty_state);
        summryLayout = view.findViewById(R.id.summary_layout);
        pastOffersContainer = view.findViewById(R.id.past_offers_container);
        // commitNow attaches the offers child at once, so OffersFragment is in place before any
        // response can call showPastOffers on it.
        getChildFragmentManager().beginTransaction().replace(R.id.past_offers_container, offersFragment).commitNow();

        linearLayoutManager = new LinearLayoutManager(requireActivity());
        offersList.setLayoutManager(linearLayoutManager);
        // Registers this fragment with the shared BaseFragment instance, which later calls
        // onReloadData.
        BaseFragment.getInstance().setReloadData(this);

        // The edit icon follows flag; the click handlers below check flag == 0 again, so the
        // summary layout cannot open the editor when flag is not 0.
        if (flag != 0) {
            viewEditRequest.setVisibility(View.GONE);
        } else if (flag == 0) {
            viewEditRequest.setVisibility(View.VISIBLE);
        }

        // The first load matches the current filter state: no filter gives the unsorted list, and
        // an active filter gives the filtered query.
        if (filterViewModel != null) {
            if (!filterViewModel.isRequestsFiltered()) {
                setDataTolist("", "");

            } else {
                setFilteredData();
            }
        }
        ((HomeActivity) requireActivity()).hideProgressDialoge();

        // Undoes the activity chrome changes made for this screen, bringing the bottom navigation
        // back that onStart hid, before popping back.
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((HomeActivity) requireActivity()).hideScrollUpBtn();
                ((HomeActivity) requireActivity()).hideSendButton();

                ((HomeActivity) requireActivity()).showNavigationBottom();
                Navigation.findNavController(requireActivity(), R.id.nav_host_fragment).navigateUp();
            }
        });

        viewEditRequest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (flag == 0) {
                    ((HomeActivity) requireActivity()).hideScrollUpBtn();
                    // The editor gets the argument id, the request name and type, which is 1 once
                    // the request has offers or has ended.
                    RequestDetailsFragmentDirections.FromRequestsToEditRequest action = RequestDetailsFragmentDirections.fromRequestsToEditRequest();
                    action.setRequestId(id);
                    action.setRequestName(requestName);
                    action.setRequestType(type);
                    Navigation.findNavController(requireActivity(), R.id.nav_host_fragment).navigate(action);
                }
            }
        });
        // The summary layout opens the same editor as the edit icon, under the same flag rule.
        summryLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (flag == 0) {
                    ((HomeActivity) requireActivity()).hideScrollUpBtn();
                    RequestDetailsFragmentDirections.FromRequestsToEditRequest action = RequestDetailsFragmentDirections.fromRequestsToEditRequest();
                    action.setRequestId(id);
                    action.setRequestName(requestName);
                    action.setRequestType(type);
                    Navigation.findNavController(requireActivity(), R.id.nav_host_fragment).navigate(action);

                }
            }
        });

        sortIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((HomeActivity) requireActivity()).hideScrollUpBtn();
                // The sheet keeps a reference back to this fragment and reports the chosen sort
                // through OnSortItemclicked.
                sortingBottomSheet = new SortingBottomSheet(RequestDetailsFragment.this, 0);
                sortingBottomSheet.show(requireActivity().getSupportFragmentManager(), "Sorting Bottom sheet");
            }
        });
        filter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((HomeActivity) requireActivity()).hideScrollUpBtn();
                RequestDetailsFragmentDirections.FromDetailsToFilter action = RequestDetailsFragmentDirections.fromDetailsToFilter();
                // Without an active filter the filter screen gets requestId from the last
                // response; with a filter it gets the id from the arguments.
                if (!filterViewModel.isRequestsFiltered()) {
                    action.setRequestId(requestId);
                } else {
                    action.setRequestId(id);
                }
                action.setRequestName(requestName);
                Navigation.findNavController(requireActivity(), R.id.nav_host_fragment).navigate(action);
            }
        });
        cancelRequest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The reasons sheet calls back OnCancelClicked with the chosen reason.
                reasonsSheet.show(getParentFragmentManager(), "");
            }
        });

        if (openedFlag == 0) {
            openDetailsFragment(((HomeActivity) requireActivity()).getPartModels());
        }

    }

    /**
     * Loads offers with the filter values in filterModel and no sort keys; the response shows a
     * progress dialog until it arrives and is observed with the view's lifecycle.
     */
    private void setFilteredData() {
        ((HomeActivity) requireActivity()).showProgressDialoge();

        if (isSorted) {
            sortingBottomSheet.dismiss();
        }

        ((HomeActivity) requireActivity()).getViewModel().getRequestsOffersFiltered(id, "", "", filterModel.getPriceMAx(),
                filterModel.getPriceMin(), filterModel.getPartsModels()
                , filterModel.getConditions(), filterModel.getCities(), filterModel.getRating()).observe(getViewLifecycleOwner(), new Observer<OfferResponse>() {
            @Override
            public void onChanged(OfferResponse offerResponse) {
                // A null response or any status other than 200 leaves the screen unchanged; the
                // progress dialog is hidden for every emission.
                if (offerResponse != null && offerResponse.getStatus().getCode() == 200) {
                    offersModels = offerResponse.getOfferResults().getOffersModels();

                    RequestDetailsModel requestDetailsModel = offerResponse.getOfferResults().getRequestDetailsModel();

                    if (requestDetailsModel != null) {

                        countryText.setText(requestDetailsModel.getCountry());
                        yearText.setText(requestDetailsModel.getYear());
                        carModelText.setText(requestDetailsModel.getModel());
                        carTypeText.setText(requestDetailsModel.getMake());
                        // For example, a parts count of 3 gives "( 3 " followed by the parts
                        // string and " )".
                        partsNumber.setText("( " + requestDetailsModel.getPartsCount() + " " + getResources().getString(R.string.parts) + " )");
                        title.setText(requestDetailsModel.getReqName());

                    }
                    if (offersModels.size() > 0) {
                        emptyState.setVisibility(View.GONE);

                        // requestId is refreshed only when offers exist, and the id and details
                        // model are also stored on HomeActivity for the screens opened from here.
                        requestId = offerResponse.getOfferResults().getRequestDetailsModel().getId();
                        ActiveOffersAdapter activeOffersAdapter = new ActiveOffersAdapter(offersModels, getContext(), RequestDetailsFragment.this);
                        offersList.setAdapter(activeOffersAdapter);
                        // Past, closed or expired requests switch from the list to the embedded
                        // OffersFragment at this point.
                        showPastOffers(requestDetailsModel);
                        // The count reads as the size plus the offers string, e.g. 4 offers give
                        // "4 " and the offers text; the checks below only decide whether the
                        // scroll-up icon is hidden.
                        resultsNumber.setText(offersModels.size() + " " + getResources().getString(R.string.offers_text));
                        if (offersModels.size() == 1) {
                            scrollUpIV.setVisibility(View.GONE);
                            resultsNumber.setText(offersModels.size() + " " + getResources().getString(R.string.offers_text));
                        } else {
                            resultsNumber.setText(offersModels.size() + " " + getResources().getString(R.string.offers_text));
                        }
                        ((HomeActivity) requireActivity()).setRequestedId(requestId);
                        ((HomeActivity) requireActivity()).setRequestDetailsModel(offerResponse.getOfferResults().getRequestDetailsModel());
                    } else {
                        // With no matching offers the list, cancel button and scroll-up icon are
                        // hidden, and the count shows 0.
                        emptyState.setVisibility(View.VISIBLE);
                        offersList.setVisibility(View.GONE);
                        cancelRequest.setVisibility(View.GONE);
                        resultsNumber.setText(offersModels.size() + " " + getResources().getString(R.string.offers_text));
                        scrollUpIV.setVisibility(View.GONE);

                    }
                    // type becomes 1 when the request has offers or its status is "Past",
                    // "Closed" or "Expired", as in setDataTolist. type is never set back to
                    // 0 in this class, and it is passed as requestType when opening the edit
                    // screen.
                    if (requestDetailsModel != null && (requestDetailsModel.getOffersCount() > 0 || requestDetailsModel.getStatus().equals("Past") || requestDetailsModel.getStatus().equals("Closed") || requestDetailsModel.getStatus().equals("Expired"))) {
                        type = 1;
                    }
                }
                ((HomeActivity) requireActivity()).hideProgressDialoge();

            }
        });
    }

    /**
     * Returns a LiveData that gets a value only when the server answers with status 200; on that
     * answer it also re-enables the close and filter buttons. It uses the id passed in, not
     * requestId.
     */
    public MutableLiveData<CancelResult> cancelRequest(String id, String cancelingReason) {
        MutableLiveData<CancelResult> cancelRequestResult = new MutableLiveData<>();
        homeViewModel.cancelRequestById(id, cancelingReason).observe(this, new Observer<CancelResult>() {
            @Override
            public void onChanged(CancelResult cancelResult) {
                if (cancelResult != null) {
                    if (cancelResult.getStatus().getCode() == 200) {
                        cancelRequestResult.postValue(cancelResult);
                        changeCloseBtnState();

                    }
                }
            }
        });
        return cancelRequestResult;
    }

    /**
     * Re-enables the close and filter buttons and raises both to elevation 5.
     */
    public void changeCloseBtnState() {
        close.setEnabled(true);
        close.setElevation(5);
        filter.setEnabled(true);
        filter.setElevation(5);
    }

    public int getRequestId() {
        return requestId;
    }

    public void setRequestId(int requestId) {
        this.requestId = requestId;
    }

    public int getFlag() {
        return flag;
    }

    /**
     * Stores the parts and sets the activity's send button to orange with the send-update-request
     * text.
     */
    public void openDetailsFragment(List<PartDetailsModel> partModels) {
        ((HomeActivity) requireActivity()).setSendButtonOrange(requireActivity().getString(R.string.send_update_request));
        this.partModels = partModels;

    }

    /**
     * Loads the request's offers with optional sort keys; empty strings mean no sort, as used by
     * every reload except OnSortItemclicked.
     */
    public void setDataTolist(String sortBy, String sortAs) {
        ((HomeActivity) requireActivity()).showProgressDialoge();

        if (isSorted) {
            sortingBottomSheet.dismiss();
        }

        // Observes with the fragment as lifecycle owner, unlike the filtered loader, which uses
        // the view's lifecycle.
        homeViewModel.getRequestsOffers(id, sortBy, sortAs).observe(this, new Observer<OfferResponse>() {
            @Override
            public void onChanged(OfferResponse offerResponse) {
                if (offerResponse != null && offerResponse.getStatus().getCode() == 200) {
                    offersModels = offerResponse.getOfferResults().getOffersModels();

                    RequestDetailsModel requestDetailsModel = offerResponse.getOfferResults().getRequestDetailsModel();

                    if (requestDetailsModel != null) {

                        countryText.setText(requestDetailsModel.getCountry());
                        yearText.setText(requestDetailsModel.getYear());
                        carModelText.setText(requestDetailsModel.getModel());
                        carTypeText.setText(requestDetailsModel.getMake());
                        partsNumber.setText("( " + requestDetailsModel.getPartsCount() + " " + getResources().getString(R.string.parts) + " )");
                        title.setText(requestDetailsModel.getReqName());

                    }
                    if (offersModels.size() > 0) {
                        emptyState.setVisibility(View.GONE);
                        // Unlike the filtered path, this path shows or hides the filter and sort
                        // icons, the divider and the list, depending on whether offers exist.
                        filter.setVisibility(View.VISIBLE);
                        sortIcon.setVisibility(View.VISIBLE);
                        line2.setVisibility(View.VISIBLE);
                        offersList.setVisibility(View.VISIBLE);

                        requestId = offerResponse.getOfferResults().getRequestDetailsModel().getId();
                        ActiveOffersAdapter activeOffersAdapter = new ActiveOffersAdapter(offersModels, getContext(), RequestDetailsFragment.this);
                        // Replaces the layout manager set in onViewCreated with a new one on each
                        // load.
                        offersList.setLayoutManager(new LinearLayoutManager(requireActivity()));
                        offersList.setAdapter(activeOffersAdapter);
                        showPastOffers(requestDetailsModel);
                        if (offersModels.size() == 0) {
                            cancelRequest.setVisibility(View.GONE);
                            resultsNumber.setVisibility(View.GONE);
                            scrollUpIV.setVisibility(View.GONE);
                        }
                        // With exactly one offer the scroll-up icon is hidden; the following check
                        // then shows the count and the cancel button for any non-empty list.
                        if (offersModels.size() == 1) {
                            cancelRequest.setVisibility(View.VISIBLE);
                            resultsNumber.setVisibility(View.VISIBLE);
                            scrollUpIV.setVisibility(View.GONE);

                            resultsNumber.setText(offersModels.size() + " " + getResources().getString(R.string.offers_text));
                        } if (offersModels.size() > 0) {
                            resultsNumber.setText(offersModels.size() + " " + getResources().getString(R.string.offers_text));
                            cancelRequest.setVisibility(View.VISIBLE);
                            resultsNumber.setVisibility(View.VISIBLE);
                        }
                        // only the request owner's view may cancel the request
                        if (flag != 0) {
                            cancelRequest.setVisibility(View.GONE);
                        }
                        ((HomeActivity) requireActivity()).setRequestedId(requestId);
                        ((HomeActivity) requireActivity()).setRequestDetailsModel(offerResponse.getOfferResults().getRequestDetailsModel());
                    } else {
                        // An empty result also removes filter and sort, since there is nothing to
                        // narrow; the count text still reads 0 with the offers string.
                        emptyState.setVisibility(View.VISIBLE);
                        filter.setVisibility(View.GONE);
                        sortIcon.setVisibility(View.GONE);
                        line2.setVisibility(View.GONE);
                        offersList.setVisibility(View.GONE);
                        cancelRequest.setVisibility(View.GONE);
                        resultsNumber.setText(offersModels.size() + " " + getResources().getString(R.string.offers_text));
                        scrollUpIV.setVisibility(View.GONE);
                    }
                    if (requestDetailsModel != null && (requestDetailsModel.getOffersCount() > 0 || requestDetailsModel.getStatus().equals("Past") || requestDetailsModel.getStatus().equals("Closed") || requestDetailsModel.getStatus().equals("Expired"))) {
                        type = 1;
                    }
                }
                ((HomeActivity) requireActivity()).hideProgressDialoge();

            }
        });
    }


    /**
     * A past request's offers show in the offers child instead, whose rows write or edit the
     * buyer's review of each offer.
     */
    private void showPastOffers(RequestDetailsModel requestDetailsModel) {
        String status = requestDetailsModel.getStatus();
        // Requests in any other status are left as the caller set them up, with offers in the
        // active list.
        if (status.equals("Past") || status.equals("Closed") || status.equals("Expired")) {
            offersList.setVisibility(View.GONE);
            pastOffersContainer.setVisibility(View.VISIBLE);
            offersFragment.setPastListOffers(offersModels, requestDetailsModel);
        }
    }

    public List<PartDetailsModel> getPartModels() {
        return partModels;
    }

    public void setPartModels(List<PartDetailsModel> partModels) {
        this.partModels = partModels;
    }

    public int getOpenedFlag() {
        return openedFlag;
    }

    public void setOpenedFlag(int openedFlag) {
        this.openedFlag = openedFlag;
    }

    /**
     * init is called on the view model before the review request is sent, and the observer only
     * reads the returned status.
     */
    public void writeReview(int offerId, int qualityRate, int accuracyRate, int speedRate, String comment) {
        homeViewModel.init();
        homeViewModel.writeReview(offerId, qualityRate, accuracyRate, speedRate, comment).observe(this, new Observer<WriteReviewResult>() {
            @Override
            public void onChanged(WriteReviewResult writeReviewResult) {
                if (writeReviewResult != null) {
                    writeReviewResult.getStatus().getCode();
                }
            }
        });
    }

    /**
     * Keeps the tapped offer id on HomeActivity, then opens offer details with the request id from
     * the last load, the name and the flag, so the details screen follows the same owner rule.
     */
    @Override
    public void onOfferClicked(int offerID) {
        ((HomeActivity) requireActivity()).setOfferId(offerID);
        RequestDetailsFragmentDirections.FromRequestsToOfferDetails action = RequestDetailsFragmentDirections.fromRequestsToOfferDetails();
        action.setRequestId(requestId);
        action.setRequestName(requestName);
        action.setFlag(flag);
        Navigation.findNavController(requireActivity(), R.id.nav_host_fragment).navigate(action);

    }

    @Override
    public void onFavouriteItemClcick(String supplierID) {
        ((HomeActivity) requireActivity()).showProgressDialoge();
        // The progress dialog shown above is hidden by this observer only on failure; on success
        // the reload hides it when its own response arrives.
        homeViewModel.getFavouriteBuyer(supplierID).observe(this, new Observer<AddFavouriteResponse>() {
            @Override
            public void onChanged(AddFavouriteResponse addFavouriteResponse) {
                if (addFavouriteResponse != null) {
                    if (addFavouriteResponse.getStatus().getCode() == 200) {
                        // After a change to a favourite the list is reloaded unfiltered and
                        // unsorted, whatever filter was active.
                        setDataTolist("", "");

                    } else {
                        ((HomeActivity) requireActivity()).hideProgressDialoge();

                    }
                } else {
                    ((HomeActivity) requireActivity()).hideProgressDialoge();
                }
            }
        });
    }

    @Override
    public void onUnFavouriteClick(String supplierID) {
        // Unlike adding a favourite, this shows no progress dialog and ignores a null response.
        homeViewModel.getUnfavouriteBuyer(supplierID).observe(this, new Observer<RemoveFavouriteResponse>() {
            @Override
            public void onChanged(RemoveFavouriteResponse removeFavouriteResponse) {
                if (removeFavouriteResponse != null) {
                    if (removeFavouriteResponse.getStatus().getCode() == 200) {
                        setDataTolist("", "");

                    } else {
                        ((HomeActivity) requireActivity()).hideProgressDialoge();

                    }
                }
            }
        });
    }

    @Override
    public void OnSortItemclicked(String sortBy, String sortOrder) {
        // Setting isSorted before the load makes setDataTolist dismiss the sorting sheet that made
        // this call.
        isSorted = true;
        setDataTolist(sortBy, sortOrder);
    }

    @Override
    public void OnCancelClicked(String cancelingReason) {
        // The reasons sheet is closed before the request starts, so a failure toast shows over the
        // details screen.
        reasonsSheet.dismiss();
        // Cancels by the id from the last loaded response, e.g. 57 becomes "57"; the cancel button
        // is hidden whenever no offers loaded, which is when this id is not yet set.
        String requestID = String.valueOf(requestId);

        ((HomeActivity) requireActivity()).showProgressDialoge();
        homeViewModel.cancelRequestById(requestID, cancelingReason).observe(this, new Observer<CancelResult>() {
            @Override
            public void onChanged(CancelResult cancelResult) {
                if (cancelResult != null) {
                    if (cancelResult.getStatus().getCode() == 200) {
                        // On success the screen moves to the requests list and the bottom
                        // navigation comes back, since this screen had hidden it.
                        Navigation.findNavController(requireActivity(), R.id.nav_host_fragment).navigate(R.id.from_details_to_requests);
                        ((HomeActivity) requireActivity()).showNavigationBottom();
                        ((HomeActivity) requireActivity()).hideProgressDialoge();

                    } else {
                        ((HomeActivity) requireActivity()).hideProgressDialoge();

                        // Any non-200 answer shows the server's status message for a long toast.
                        Toast.makeText(getContext(), cancelResult.getStatus().getMessage(), Toast.LENGTH_LONG).show();
                    }
                } else {
                    ((HomeActivity) requireActivity()).hideProgressDialoge();
                }
            }
        });
    }

    /**
     * Jumps the offer list to its first item without animation.
     */
    public void scrollToTop() {
        offersList.scrollToPosition(0);
    }

    @Override
    public void onReloadData() {
        // A reload repeats the current filter choice but drops any sort order.
        if (!filterViewModel.isRequestsFiltered()) {
            setDataTolist("", "");
        } else {
            setFilteredData();
        }
    }
}
