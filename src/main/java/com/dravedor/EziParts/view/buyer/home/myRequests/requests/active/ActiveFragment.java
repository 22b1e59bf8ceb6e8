/*
 * Shows the buyer's active requests, loading either the full list with a sort key or a list
 * filtered by make and model from the host activity's HomeViewModel and observing the LiveData it
 * returns. After the views are bound, loadData asks the activity's filter view model whether makes
 * are filtered and picks the path; pull-to-refresh, onResume and onReloadData make the same choice
 * again. Each successful response switches between the list and the empty state, sets the result
 * count and asks the parent MyRequestFragment to show or hide its filter button. Tapping a row
 * navigates to request details or offer details through the navigation graph.
 */
package com.dravedor.EziParts.view.buyer.home.myRequests.requests.active;

import android.annotation.SuppressLint;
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

public class ActiveFragment extends BaseFragment implements ActiveRequestsAdapter.OnActiveClicked, SortingBottomSheet.SortItemClicked {
    /**
     * Argument keys: newInstance writes them and onCreate reads them back into mParam1 and
     * mParam2.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;
    private XRecyclerView activeList;
    private SwipeRefreshLayout pullToRefresh;
    private TextView resultsText;
    private LinearLayout emptyState;
    private HomeViewModel homeViewModel;
    private SortingBottomSheet sortingBottomSheet;
    /**
     * Reset to false in onStart. While it is true, each fetch dismisses sortingBottomSheet before
     * it loads.
     */
    private Boolean isSorted = false;
    /**
     * Holds the fragment whose view was created last. It is null until the first onCreateView and
     * is cleared when that fragment's view is destroyed.
     */
    private static ActiveFragment instance = null;
    /**
     * When this is 1, onResume always loads the filtered list with the current make and model IDs,
     * even if no filter is set. 0, the default and the value newInstance passes, goes through
     * loadData. A fragment the system recreates is built with the empty constructor, so the value
     * falls back to 0.
     */
    private int flag = 0;
    public static ActiveFragment getInstance() {
        return instance;
    }
    /**
     * Holds the last non-null sort key. Pull-to-refresh and loadData pass it back in, so a chosen
     * sort is kept across reloads.
     */
    private String sortingText = "";
    /**
     * Set to 1 when the unfiltered fetch returns rows and to 0 when it returns none. The filtered
     * fetch leaves it unchanged.
     */
    private int filterFlag;

    public ActiveFragment() {
        // Required empty public constructor
    }

    public ActiveFragment(int flag) {
        this.flag = flag;
    }

    public static ActiveFragment newInstance(String param1, String param2) {
        ActiveFragment fragment = new ActiveFragment(0);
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
        // Registered before inflating, so getInstance returns this fragment for as long as its
        // view exists.
        instance = this;
        return inflater.inflate(R.layout.fragment_active, container, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the reference only if it still points here. A newer fragment that has already
        // registered is not wiped when an older view is destroyed.
        if (instance == this) {
            instance = null;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        isSorted = false;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        activeList = view.findViewById(R.id.active_requests_list);
        resultsText = view.findViewById(R.id.results_number_text);
        emptyState = view.findViewById(R.id.empty_state);
        // The view model is shared through HomeActivity, so the fragment must be hosted by that
        // activity; the cast fails otherwise.
        homeViewModel = ((HomeActivity) requireActivity()).getViewModel();
        pullToRefresh = view.findViewById(R.id.pullToRefresh);
        // XRecyclerView's own load-more and pull-refresh are turned off; the SwipeRefreshLayout
        // below handles the refresh gesture, which is why this listener's bodies are empty.
        activeList.setLoadingMoreEnabled(false);
        activeList.setPullRefreshEnabled(false);

        // Mirror the layout for right-to-left Arabic
        if (homeViewModel.getDataFromSharedPref("lang").equals("ar")) {
            view.setRotationY(180);
        }


        activeList.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {

            }

            @Override
            public void onLoadMore() {

            }
        });

        // Repeats loadData's choice inline: the filtered list when makes are filtered, otherwise
        // the unfiltered list with the stored sortingText.
        pullToRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (((HomeActivity) requireActivity()).getFilterViewModel().isMakesFiltered()) {
                    ArrayList<String> makes = ((HomeActivity) requireActivity()).getFilterViewModel().getMakeIDs();
                    ArrayList<String> models = ((HomeActivity) requireActivity()).getFilterViewModel().getModelIDs();

                    getFilteredRequestesData(makes, models);
                } else {
                    getRequestesData(sortingText);
                }

            }
        });

        // onResume runs after this method, so showing the fragment for the first time starts a
        // second fetch as well.
        loadData();
    }

    private void loadData() {

        if (((HomeActivity) requireActivity()).getFilterViewModel().isMakesFiltered()) {
            ArrayList<String> makes = ((HomeActivity) requireActivity()).getFilterViewModel().getMakeIDs();
            ArrayList<String> models = ((HomeActivity) requireActivity()).getFilterViewModel().getModelIDs();

            getFilteredRequestesData(makes, models);
        } else {
            getRequestesData(sortingText);
        }
    }


    /**
     * A null sort keeps the stored sortingText. For example, OnSortItemclicked("x") stores "x",
     * and a later refresh passes sortingText, so "x" is used again. Each call registers a new
     * observer tied to the view lifecycle, which removes it when the view is destroyed.
     */
    @SuppressLint("FragmentLiveDataObserve")
    public void getRequestesData(String sort) {
        if (sort != null) {
            sortingText = sort;
        }

        if (isSorted) {
            sortingBottomSheet.dismiss();
        }
        ((HomeActivity) requireActivity()).showProgressDialoge();

        homeViewModel.getActiveRequests(sortingText).observe(getViewLifecycleOwner(), new Observer<MyRequestsResponse>() {
            @Override
            public void onChanged(MyRequestsResponse myRequestsResponse) {
                // A null response is ignored, so the progress dialog and the refresh spinner are
                // left as they are.
                if (myRequestsResponse != null) {
                    // Only status code 200 fills the list. Any other code just hides the dialog
                    // and stops both refresh indicators.
                    if (myRequestsResponse.getStatus().getCode() == 200) {
                        MyRequestsResults myRequestsResults = myRequestsResponse.getMyRequestsResults();
                        // A new layout manager and a new adapter are created on every response
                        // instead of updating the existing ones.
                        activeList.setLayoutManager(new LinearLayoutManager(requireActivity()));
                        if (myRequestsResults != null) {
                            if (myRequestsResults.getRequests().size() > 0) {
                                emptyState.setVisibility(View.GONE);
                                activeList.setVisibility(View.VISIBLE);
                                resultsText.setVisibility(View.VISIBLE);
                                // With 3 requests the text is "3 " followed by the results string
                                // resource.
                                resultsText.setText(myRequestsResults.getRequests().size() + " " + requireActivity().getResources().getString(R.string.results));
                                // The fragment is passed as the click listener, so row taps come
                                // back to onActiveItemClicked and onMarketItemClicked.
                                ActiveRequestsAdapter adapter = new ActiveRequestsAdapter(myRequestsResults.getRequests(), requireActivity(), ActiveFragment.this);
                                activeList.setAdapter(adapter);
                                ((HomeActivity) requireActivity()).hideProgressDialoge();
                                ((MyRequestFragment) getParentFragment()).showFilterBtn();
                                filterFlag = 1;
                            } else {
                                emptyState.setVisibility(View.VISIBLE);
                                activeList.setVisibility(View.GONE);
                                resultsText.setVisibility(View.GONE);
                                filterFlag = 0;
                                ((MyRequestFragment) getParentFragment()).hideFilterBtn();
                                ((HomeActivity) requireActivity()).hideProgressDialoge();
                            }
                        } else {
                            ((HomeActivity) requireActivity()).hideProgressDialoge();
                        }
                        // Stops both indicators whether the result had rows, no rows or null
                        // results.
                        activeList.refreshComplete();
                        pullToRefresh.setRefreshing(false);
                    } else {
                        ((HomeActivity) requireActivity()).hideProgressDialoge();
                        activeList.refreshComplete();
                        pullToRefresh.setRefreshing(false);
                    }
                }
            }
        });
    }

    @SuppressLint("FragmentLiveDataObserve")
    public void getFilteredRequestesData(List<String> make, List<String> model) {
        ((HomeActivity) requireActivity()).showProgressDialoge();
        if (isSorted) {
            sortingBottomSheet.dismiss();
        }

        // Unlike the unfiltered path, an empty result here leaves filterFlag and the parent's
        // filter button unchanged.
        homeViewModel.getFilteredActiveRequests(make, model).observe(getViewLifecycleOwner(), new Observer<MyRequestsResponse>() {
            @Override
            public void onChanged(MyRequestsResponse myRequestsResponse) {
                if (myRequestsResponse != null) {
                    if (myRequestsResponse.getStatus().getCode() == 200) {
                        MyRequestsResults myRequestsResults = myRequestsResponse.getMyRequestsResults();
                        activeList.setLayoutManager(new LinearLayoutManager(requireActivity()));
                        if (myRequestsResults != null) {
                            if (myRequestsResults.getRequests().size() > 0) {
                                emptyState.setVisibility(View.GONE);
                                activeList.setVisibility(View.VISIBLE);
                                resultsText.setVisibility(View.VISIBLE);
                                resultsText.setText(myRequestsResults.getRequests().size() + " " + requireActivity().getResources().getString(R.string.results));
                                ActiveRequestsAdapter adapter = new ActiveRequestsAdapter(myRequestsResults.getRequests(), requireActivity(), ActiveFragment.this);
                                activeList.setAdapter(adapter);
                                ((MyRequestFragment) getParentFragment()).showFilterBtn();
                                ((HomeActivity) requireActivity()).hideProgressDialoge();
                            } else {
                                emptyState.setVisibility(View.VISIBLE);
                                activeList.setVisibility(View.GONE);
                                resultsText.setVisibility(View.GONE);
                                ((HomeActivity) requireActivity()).hideProgressDialoge();
                            }
                        } else {
                            ((HomeActivity) requireActivity()).hideProgressDialoge();
                        }
                        activeList.refreshComplete();
                        pullToRefresh.setRefreshing(false);
                    } else {
                        ((HomeActivity) requireActivity()).hideProgressDialoge();
                        // On a non-200 code this path stops only the SwipeRefreshLayout spinner,
                        // not activeList.refreshComplete.
                        pullToRefresh.setRefreshing(false);
                    }
                }
            }
        });
    }

    @Override
    public void onActiveItemClicked(MyRequstModel myRequstModel) {
        // Opens request details with flag 0. The numeric id is passed as the request id and
        // getReq_id as the displayed name. The bottom navigation is hidden before navigating.
        MyRequestFragmentDirections.FromRequestsToDetails action = MyRequestFragmentDirections.fromRequestsToDetails();
        action.setRequestId(myRequstModel.getId());
        action.setFlag(0);
        action.setRequestName(myRequstModel.getReq_id());
        ((HomeActivity) requireActivity()).hideNavigationBottom();
        Navigation.findNavController(requireActivity(), R.id.nav_host_fragment).navigate(action);
    }

    @Override
    public void onMarketItemClicked(MyRequstModel myRequstModel) {
        // The offer id is stored on HomeActivity rather than passed as an argument. isMarket 1
        // marks the market case, and the bottom navigation is left visible here.
        MyRequestFragmentDirections.FromRequestsToOfferDetails action = MyRequestFragmentDirections.fromRequestsToOfferDetails();
        action.setRequestId(myRequstModel.getId());
        ((HomeActivity) requireActivity()).setOfferId(myRequstModel.getOfferId());
        action.setFlag(0);
        action.setIsMarket(1);
        action.setRequestName(myRequstModel.getReq_id());
        Navigation.findNavController(requireActivity(), R.id.nav_host_fragment).navigate(action);
    }

    @Override
    public void OnSortItemclicked(String sortAs) {
        // Passes the chosen key to getRequestesData, which stores it in sortingText for later
        // reloads.
        getRequestesData(sortAs);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (flag == 1) {
            getFilteredRequestesData(((HomeActivity) requireActivity()).getFilterViewModel().getMakeIDs(), ((HomeActivity) requireActivity()).getFilterViewModel().getModelIDs());
        } else {
            loadData();
        }
    }

    @Override
    public void onReloadData() {
        // Reruns the same filtered-or-unfiltered choice as the first load.
        loadData();

    }
}
