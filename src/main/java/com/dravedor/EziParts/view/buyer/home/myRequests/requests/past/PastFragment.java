/*
 * Shows the buyer's past requests in a list, loading them through the hosting activity's
 * HomeViewModel and switching between a populated list and an empty state. Data is fetched when
 * the view is created, on pull-to-refresh, when the fragment becomes visible or resumes, on reload
 * and after a sort choice. All of these paths except the sort callback first check the activity's
 * filter view model, so an active make filter takes precedence over the saved sort text. Both
 * fetch methods show the activity's progress dialog and observe the returned LiveData, then update
 * the list, the result count and the parent fragment's filter button. Tapping a row navigates to
 * request or offer details.
 */
package com.dravedor.EziParts.view.buyer.home.myRequests.requests.past;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dravedor.EziParts.BaseFragment;
import com.dravedor.EziParts.R;
import com.dravedor.EziParts.model.home.myRequests.requests.MyRequestsResponse;
import com.dravedor.EziParts.model.home.myRequests.requests.MyRequestsResults;
import com.dravedor.EziParts.model.home.myRequests.requests.MyRequstModel;
import com.dravedor.EziParts.view.buyer.home.HomeActivity;
import com.dravedor.EziParts.view.buyer.home.myRequests.requests.MyRequestFragment;
import com.dravedor.EziParts.view.buyer.home.myRequests.requests.MyRequestFragmentDirections;
import com.dravedor.EziParts.view.buyer.home.myRequests.requests.SortingBottomSheet;
import com.dravedor.EziParts.viewModel.HomeViewModel;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class PastFragment extends BaseFragment implements PastRequestsAdapter.OnPastClicked, SortingBottomSheet.SortItemClicked {

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    /**
     * Static reference to the fragment whose view was most recently created, exposed by
     * getInstance. It is null before any view exists and after that fragment's view is destroyed.
     */
    private static PastFragment instance;

    private String mParam1;
    private String mParam2;
    private int flag = 0;

    private XRecyclerView pastList;
    private TextView resultsText;
    private LinearLayout emptyState;
    private HomeViewModel homeViewModel;
    private SwipeRefreshLayout pullToRefresh;
    private SortingBottomSheet sortingBottomSheet;
    private Boolean isSorted = false;
    /**
     * Last sort text passed to getRequestsData. Refreshes and visibility reloads reuse it, so a
     * chosen sort survives a pull-to-refresh. It stays empty until a sort is picked.
     */
    private String sortingText = "";
    View layout;

    /**
     * Can return null; see the instance field.
     */
    public static PastFragment getInstance() {
        return instance;
    }

    public PastFragment(int flag) {
        this.flag = flag;
    }

    public PastFragment() {
    }

    public static PastFragment newInstance(String param1, String param2) {
        PastFragment fragment = new PastFragment(0);
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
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
        // Set here rather than in onCreate, so getInstance only points at a fragment that has a
        // view. onDestroyView clears it.
        instance = this;
        layout = inflater.inflate(R.layout.fragment_active, container, false);
        return layout;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        pastList = view.findViewById(R.id.active_requests_list);
        resultsText = view.findViewById(R.id.results_number_text);
        emptyState = view.findViewById(R.id.empty_state);
        pullToRefresh = view.findViewById(R.id.pullToRefresh);
        // The view model comes from the hosting HomeActivity, so this cast, and the many like it
        // below, throws ClassCastException under any other host activity.
        homeViewModel = ((HomeActivity) (requireActivity())).getViewModel();
        // The list's own pull and load-more gestures are switched off, and refreshing goes through
        // the enclosing SwipeRefreshLayout instead. This is why the loading listener below is
        // empty.
        pastList.setLoadingMoreEnabled(false);
        pastList.setPullRefreshEnabled(false);


        // mirror the layout for right-to-left Arabic
        if (homeViewModel.getDataFromSharedPref("lang").equals("ar")) {
            layout.setRotationY(180);
        }
        pastList.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {

            }

            @Override
            public void onLoadMore() {

            }
        });
        // Re-fetches with the same precedence as loadData. It filters by the activity's make and
        // model IDs when a make filter is set; otherwise it fetches unfiltered with the stored
        // sort text.
        pullToRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (((HomeActivity) requireActivity()).getFilterViewModel().isMakesFiltered()) {

                    ArrayList<String> makeIDs = ((HomeActivity) requireActivity()).getFilterViewModel().getMakeIDs();
                    ArrayList<String> modelIDs = ((HomeActivity) requireActivity()).getFilterViewModel().getModelIDs();
                    getFilteredRequestesData(makeIDs, modelIDs);

                } else {
                    getRequestsData(sortingText);
                }
            }
        });
        // The initial fetch runs only after all views and the view model are bound, because the
        // fetch callbacks write to those fields.
        loadData();
    }

    /**
     * Shared by view creation and onReloadData to fetch according to the current filter state.
     */
    private void loadData() {
        if (((HomeActivity) requireActivity()).getFilterViewModel().isMakesFiltered()) {
            getFilteredRequestesData(((HomeActivity) requireActivity()).getFilterViewModel().getMakeIDs(), ((HomeActivity) requireActivity()).getFilterViewModel().getModelIDs());

        } else {
            getRequestsData(sortingText);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the static reference only if it still points here. This keeps an older instance's
        // teardown from wiping a newer instance that its own onCreateView already stored.
        if (instance == this) {
            instance = null;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Resets the sorted flag each time the fragment starts, so the fetch methods skip
        // dismissing the sort sheet until the flag is set again.
        isSorted = false;
    }

    /**
     * Fetches past requests ordered by sortText and stores that text for later refreshes. The
     * observer ignores a null response. On status code 200 it shows either the list, with a fresh
     * layout manager and adapter, or the empty state, and shows or hides the parent's filter
     * button to match. Any other code only ends the list refresh and hides the progress dialog.
     * For example, 4 requests give the label "4 " followed by the results string.
     */
    public void getRequestsData(String sortText) {
        sortingText = sortText;
        ((HomeActivity) requireActivity()).showProgressDialoge();
        if (isSorted) {
            sortingBottomSheet.dismiss();
        }
        // The observer is bound to this fragment's lifecycle, and each call registers another
        // observer.
        homeViewModel.getPastRequests(sortText).observe(this, new Observer<MyRequestsResponse>() {
            @Override
            public void onChanged(MyRequestsResponse myRequestsResponse) {
                if (myRequestsResponse != null) {
                    if (myRequestsResponse.getStatus().getCode() == 200) {
                        MyRequestsResults myRequestsResults = myRequestsResponse.getMyRequestsResults();
                        if (myRequestsResults.getRequests().size() > 0) {
                            emptyState.setVisibility(View.GONE);
                            pastList.setVisibility(View.VISIBLE);
                            resultsText.setVisibility(View.VISIBLE);
                            pastList.setLayoutManager(new LinearLayoutManager(requireActivity()));
                            PastRequestsAdapter pastRequestsAdapter = new PastRequestsAdapter(myRequestsResults.getRequests(), requireActivity(), PastFragment.this);
                            pastList.setAdapter(pastRequestsAdapter);
                            resultsText.setText(myRequestsResults.getRequests().size() + " " + requireActivity().getResources().getString(R.string.results));
                            ((MyRequestFragment) getParentFragment()).showFilterBtn();

                        } else {
                            pastList.setVisibility(View.GONE);
                            emptyState.setVisibility(View.VISIBLE);
                            resultsText.setVisibility(View.GONE);
                            ((MyRequestFragment) getParentFragment()).hideFilterBtn();
                        }
                        pastList.refreshComplete();
                        ((HomeActivity) requireActivity()).hideProgressDialoge();

                    } else {
                        pastList.refreshComplete();
                        ((HomeActivity) requireActivity()).hideProgressDialoge();
                    }
                    pullToRefresh.setRefreshing(false);
                }

            }
        });
    }

    /**
     * Opens request details for a past request. It passes the request's id, reviewed state and
     * display name with flag 0, hides the bottom navigation before navigating, and then tells the
     * activity that past details are open.
     */
    @Override
    public void onPastItemClicked(MyRequstModel requestModel) {
        MyRequestFragmentDirections.FromRequestsToDetails fromRequestsToDetails = MyRequestFragmentDirections.fromRequestsToDetails();
        fromRequestsToDetails.setRequestId(requestModel.getId());
        fromRequestsToDetails.setFlag(0);
        fromRequestsToDetails.setReviewed(requestModel.getReviewed());
        fromRequestsToDetails.setRequestName(requestModel.getReq_id());
        ((HomeActivity) requireActivity()).hideNavigationBottom();
        Navigation.findNavController(requireActivity(), R.id.nav_host_fragment).navigate(fromRequestsToDetails);
        ((HomeActivity) requireActivity()).getPastDetailsOpened(true);
    }

    /**
     * Opens offer details for a market request, with isMarket set to 1. The offer id is stored on
     * the activity rather than put in the navigation arguments. Unlike onPastItemClicked, this
     * leaves the bottom navigation as it is.
     */
    @Override
    public void onMarketItemClicked(MyRequstModel requestModel) {
        MyRequestFragmentDirections.FromRequestsToOfferDetails fromRequestsToDetails = MyRequestFragmentDirections.fromRequestsToOfferDetails();
        fromRequestsToDetails.setRequestId(requestModel.getId());
        ((HomeActivity) requireActivity()).setOfferId(requestModel.getOfferId());
        fromRequestsToDetails.setFlag(0);
        fromRequestsToDetails.setIsMarket(1);
        fromRequestsToDetails.setRequestName(requestModel.getReq_id());
        Navigation.findNavController(requireActivity(), R.id.nav_host_fragment).navigate(fromRequestsToDetails);
    }

    /**
     * Sort sheet callback. A chosen sort always triggers an unfiltered fetch with that sort text,
     * even while a make filter is set.
     */
    @Override
    public void OnSortItemclicked(String sortText) {
        getRequestsData(sortText);
    }


    /**
     * Fetches past requests restricted to the given make and model IDs; the stored sort text is
     * neither sent nor changed. A null results object leaves all views as they are. Unlike
     * getRequestsData, the empty case does not touch the parent's filter button. Non-200 codes
     * only stop the swipe indicator and hide the progress dialog.
     */
    public void getFilteredRequestesData(List<String> makes, List<String> models) {
        ((HomeActivity) requireActivity()).showProgressDialoge();
        if (isSorted) {
            sortingBottomSheet.dismiss();
        }
        homeViewModel.getFilteredPastRequests(makes, models).observe(this, new Observer<MyRequestsResponse>() {
            @Override
            public void onChanged(MyRequestsResponse myRequestsResponse) {
                if (myRequestsResponse != null) {
                    if (myRequestsResponse.getStatus().getCode() == 200) {
                        MyRequestsResults myRequestsResults = myRequestsResponse.getMyRequestsResults();
                        pastList.setLayoutManager(new LinearLayoutManager(requireActivity()));

                        if (myRequestsResults != null) {
                            if (myRequestsResults.getRequests().size() > 0) {
                                emptyState.setVisibility(View.GONE);
                                pastList.setVisibility(View.VISIBLE);
                                resultsText.setVisibility(View.VISIBLE);
                                resultsText.setText(myRequestsResults.getRequests().size() + " " + requireActivity().getResources().getString(R.string.results));

                                PastRequestsAdapter activeRequestsAdapter = new PastRequestsAdapter(myRequestsResults.getRequests(), requireActivity(), PastFragment.this);
                                pastList.setAdapter(activeRequestsAdapter);
                                pastList.refreshComplete();


                            } else {
                                emptyState.setVisibility(View.VISIBLE);
                                pastList.setVisibility(View.GONE);
                                resultsText.setVisibility(View.GONE);
                            }
                        }
                        // Runs for both the empty and populated cases, so the list's refresh state
                        // ends even when only the empty state is shown.
                        pastList.refreshComplete();
                        pullToRefresh.setRefreshing(false);
                        ((HomeActivity) requireActivity()).hideProgressDialoge();
                    } else {
                        pullToRefresh.setRefreshing(false);
                        ((HomeActivity) requireActivity()).hideProgressDialoge();
                    }

                }
            }


        });
    }


    @Override
    public void onResume() {
        super.onResume();
        // Reuses the visibility path to reload on resume, but only when the root view is
        // clickable.
        if (layout != null && layout.isClickable()) {
            setUserVisibleHint(true);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // homeViewModel is assigned in onViewCreated, so this guard skips any call that arrives
        // before the view exists or while the fragment is detached.
        if (isVisibleToUser && isAdded() && homeViewModel != null) {
            if (((HomeActivity) requireActivity()).getFilterViewModel().isMakesFiltered()) {

                getFilteredRequestesData(((HomeActivity) requireActivity()).getFilterViewModel().getMakeIDs(), ((HomeActivity) requireActivity()).getFilterViewModel().getModelIDs());

            } else {
                if (homeViewModel != null) {
                    getRequestsData(sortingText);
                }
            }

        }
    }

    /**
     * Reload override that repeats loadData's filter-or-sort fetch.
     */
    @Override
    public void onReloadData() {
        loadData();
    }
}
