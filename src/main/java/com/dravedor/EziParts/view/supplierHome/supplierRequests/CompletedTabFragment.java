/*
 * Shows a paged list of the supplier's requests, fetched through
 * HomeViewModel.getCancelledSupplierRequests and filtered by the make and model IDs and the
 * ASC/DESC sort held in FilterViewModel. LoadData builds the filter map and asks for the page in
 * currentPage. Its observer replaces the list and adapter for page 1 and appends any later page.
 * XRecyclerView load-more and the SwipeRefreshLayout decide which page is asked for. currentPage
 * and lastPage are the shared paging state: load-more advances only while currentPage is below
 * lastPage, and refresh, onStart and setCurrentPage go back to page 1.
 */
package com.dravedor.EziParts.view.supplierHome.supplierRequests;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dravedor.EziParts.BaseFragment;
import com.dravedor.EziParts.R;
import com.dravedor.EziParts.model.supplier.SupplierRequests.ActiveSupplierRequestsModel;
import com.dravedor.EziParts.model.supplier.SupplierRequests.ActiveSupplierRequestsResponse;
import com.dravedor.EziParts.view.supplierHome.HomeActivitySupplier;
import com.dravedor.EziParts.view.supplierHome.PremuimActivity;
import com.dravedor.EziParts.view.supplierHome.supplierRequests.Adapters.ActiveSupplierRequestsAdapter;
import com.dravedor.EziParts.viewModel.FilterViewModel;
import com.dravedor.EziParts.viewModel.HomeViewModel;
import com.dravedor.EziParts.viewModel.SupplierViewModel;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CompletedTabFragment extends BaseFragment implements ActiveSupplierRequestsAdapter.OnActiveSupplierRequestsClicked {
    private View view;
    private List<ActiveSupplierRequestsModel> list;
    private int requestId;
    private ActiveSupplierRequestsAdapter adapter ;
    private SwipeRefreshLayout pullToRefresh;
    private Button renewBtn;
    private SupplierViewModel supplierViewModel;
    private FilterViewModel filterViewModel;
    private ArrayList modelfilteredList;
    private ArrayList makesFilteredList;
    private TextView resultsText;
    private LinearLayout emptyState;
    private ConstraintLayout subscriptionLayout;
    private int flag;
    /**
     * Form fields sent with every page request, keyed "models[i]" and "makes[i]". LoadData puts
     * into it by index, so the entry at the same index is overwritten on each call.
     */
    private final Map<String, Object> filterArgs = new HashMap<>();
    private HomeViewModel homeViewModel;
    private int ascendingSort, descendingSort;

    private XRecyclerView activeList;
    /**
     * currentPage is the page LoadData asks for next, and lastPage is the last_page value from the
     * most recent page-1 response. Starting both at 1 lets the first swipe refresh reload page 1.
     */
    int currentPage =1 , lastPage=1;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Prefers the view models held by HomeActivitySupplier so filter state is shared with the
        // activity, and falls back to activity-scoped instances from ViewModelProvider, which are
        // init()-ed here.
        supplierViewModel = ((HomeActivitySupplier) requireActivity()).getViewModel();
        if (supplierViewModel == null) {
            supplierViewModel = new ViewModelProvider(requireActivity()).get(SupplierViewModel.class);
            supplierViewModel.init();
        }

        filterViewModel = ((HomeActivitySupplier) requireActivity()).getFilterViewModel();
        if (filterViewModel == null) {
            filterViewModel = new ViewModelProvider(requireActivity()).get(FilterViewModel.class);
            filterViewModel.init();
        }

        flag = supplierViewModel.getFilterFlag();
        // Make and model IDs are copied only when a makes filter is active; otherwise both lists
        // stay null and LoadData adds no make or model keys.
        if (filterViewModel.isMakesFiltered()) {
            modelfilteredList = filterViewModel.getModelIDs();
            makesFilteredList = filterViewModel.getMakeIDs();
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_active, container, false);
        subscriptionLayout = view.findViewById(R.id.subscription);

        // Shows the subscription banner when the activity reports no subscription;
        // showSubscriptionScreens can show it later.
        if (!(((HomeActivitySupplier) requireActivity()).getIsSubscribed()))
            subscriptionLayout.setVisibility(View.VISIBLE);

        activeList = view.findViewById(R.id.active_requests_list);
        renewBtn = view.findViewById(R.id.renew_button);
        activeList.setLayoutManager(new LinearLayoutManager(requireActivity()));
        activeList.setLoadingMoreProgressStyle(3);
        activeList.setRefreshProgressStyle(3);
        renewBtn.setOnClickListener(v -> startActivity(new Intent(requireActivity(), PremuimActivity.class)));

        // Loading starts here, but the LiveData observer only fires once the view lifecycle is
        // started, so pullToRefresh, resultsText and emptyState from onViewCreated are set by
        // then.
        LoadData();

        // For Arabic the whole view is mirrored horizontally by a 180-degree Y rotation.
        if (supplierViewModel.getDataFromShared("lang").equals("ar")) {
            view.setRotationY(180);
        }

        activeList.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // XRecyclerView's own pull refresh, which onViewCreated disables. It resets to
                // page 1 and re-enables load-more after an earlier no-more state.
                currentPage = 1;
                lastPage = -1;
                LoadData();
                activeList.setNoMore(false);
                activeList.setLoadingMoreEnabled(true);
            }

            @Override
            public void onLoadMore() {
                // Example: with lastPage 3, load-more from page 2 fetches page 3, while load-more
                // from page 3 only marks the list as having no more items.
                if (currentPage < lastPage) {
                    currentPage++;
                    LoadData();
                } else {
                    activeList.setNoMore(true);
                }
            }

        });

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        pullToRefresh = view.findViewById(R.id.pullToRefresh);
        resultsText = view.findViewById(R.id.results_number_text);
        emptyState = view.findViewById(R.id.empty_state);

        // Pull-to-refresh is handled by the surrounding SwipeRefreshLayout instead of
        // XRecyclerView.
        activeList.setPullRefreshEnabled(false);
        pullToRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                currentPage = 1;
                // With currentPage at 1, this reloads whenever lastPage is at least 1. A lastPage
                // of 0 or -1 (the XRecyclerView refresh sets -1) only clears the no-more flag.
                if(currentPage <= lastPage) {
                    LoadData();
                }else {
                    activeList.setNoMore(false);
                }
            }
        });
    }

    /**
     * Builds the request arguments, shows the loading panel and observes a fresh LiveData for the
     * current page. The handler hides both loading indicators and ignores null or non-200
     * responses.
     */
    public void LoadData() {
        if(modelfilteredList != null){
            for(int i = 0; i < modelfilteredList.size(); i++)
                filterArgs.put("models[" + i + "]", modelfilteredList.get(i));
        }

        if(makesFilteredList != null){
            for(int i = 0; i < makesFilteredList.size(); i++)
                filterArgs.put("makes[" + i + "]", makesFilteredList.get(i));
        }

        // Only ASC or DESC is passed on as the sort order; any other sort type, or none, sends
        // null.
        String order = null;
        if(filterViewModel.getSortType() != null) {
            if (filterViewModel.getSortType().equals("ASC") || filterViewModel.getSortType().equals("DESC")){
                order =filterViewModel.getSortType();
            }
        }
        ((HomeActivitySupplier) requireActivity()).showLoadingPanel();
        // ViewModelProvider(this) returns the same fragment-scoped HomeViewModel on each call, so
        // init() runs again on that instance.
        homeViewModel = new ViewModelProvider(this).get(HomeViewModel.class);
        homeViewModel.init();
        // Each call observes a new LiveData for the current page. onChanged uses the page asked for
        // to decide between replacing and appending.
        final int requestedPage = currentPage;
        homeViewModel.getCancelledSupplierRequests(currentPage, filterArgs , order).observe(getViewLifecycleOwner(), new Observer<ActiveSupplierRequestsResponse>() {
            @Override
            public void onChanged(ActiveSupplierRequestsResponse activeSupplierRequestsResponse) {
                pullToRefresh.setRefreshing(false);
                ((HomeActivitySupplier) requireActivity()).hideLoadingPanel();
                if (activeSupplierRequestsResponse != null) {
                    if (activeSupplierRequestsResponse.getStatus().getCode() == HttpURLConnection.HTTP_OK) {
                        if (activeSupplierRequestsResponse.getResults().getData().size() > 0) {
                            if (requestedPage == 1) {
                                list = activeSupplierRequestsResponse.getResults().getData();
                                adapter = new ActiveSupplierRequestsAdapter(list, requireActivity(), CompletedTabFragment.this);
                                emptyState.setVisibility(View.GONE);
                                activeList.setVisibility(View.VISIBLE);
                                resultsText.setVisibility(View.VISIBLE);
                                // The singular or plural string is chosen by the number of items
                                // on this page, while the number shown is the server's total. For
                                // example, a total of 25 with a 3-item page shows "25" followed by
                                // R.string.results.
                                if (list.size() > 1)
                                    resultsText.setText(activeSupplierRequestsResponse.getResults().getTotal() + " " + requireActivity().getResources().getString(R.string.results));
                                else
                                    resultsText.setText(activeSupplierRequestsResponse.getResults().getTotal() + " " + requireActivity().getResources().getString(R.string.result));
                                activeList.setAdapter(adapter);
                                // lastPage is updated only from page-1 responses, and it bounds
                                // the later load-more calls.
                                lastPage = activeSupplierRequestsResponse.getResults().getLast_page();
                                activeList.refreshComplete();
                                activeList.setNoMore(false);
                            } else {
                                // Later pages are appended to list, and the existing adapter is
                                // notified instead of being replaced.
                                list.addAll(activeSupplierRequestsResponse.getResults().getData());
                                adapter.notifyDataSetChanged();
                            }
                            activeList.loadMoreComplete();
                        } else if (requestedPage == 1) {
                            emptyState.setVisibility(View.VISIBLE);
                            activeList.setVisibility(View.GONE);
                            resultsText.setVisibility(View.GONE);
                        } else {
                            activeList.loadMoreComplete();
                        }
                    }
                }
            }
        });
    }

    @Override
    public void onActiveItemClicked(ActiveSupplierRequestsModel request) {
        requestId = request.getId();
        // type_id 0 opens SupplierOpenRequestAccepted and hides the bottom navigation and the sort
        // popup; any other type opens supplierMarketOpenRequestAcceptedFragment. Both are added
        // over nav_host_fragment with the request id under "key" and put on the back stack.
        if(request.getType_id() == 0) {
            SupplierOpenRequestAccepted requestAcceptedFragment = new SupplierOpenRequestAccepted();
            Bundle bundle = new Bundle();
            bundle.putInt("key", requestId);
            requestAcceptedFragment.setArguments(bundle);
            requireActivity().getSupportFragmentManager()
                    .beginTransaction()
                    .add(R.id.nav_host_fragment, SupplierOpenRequestAccepted.class, bundle, "SupplierOpenRequestAccepted")
                    .setReorderingAllowed(true)
                    .addToBackStack(null) // name can be null
                    .commit();

            ((HomeActivitySupplier) requireActivity()).hideNavBottom();
            ((HomeActivitySupplier) requireActivity()).hideSortPopup();
            ((HomeActivitySupplier) requireActivity()).showLoadingPanel();

        } else {
            supplierMarketOpenRequestAcceptedFragment acceptedFragment = new supplierMarketOpenRequestAcceptedFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("key", requestId);
            acceptedFragment.setArguments(bundle);
            requireActivity().getSupportFragmentManager()
                    .beginTransaction()
                    .add(R.id.nav_host_fragment, supplierMarketOpenRequestAcceptedFragment.class, bundle ,"supplierMarketOpenRequestAcceptedFragment")
                    .setReorderingAllowed(true)
                    .addToBackStack(null) // name can be null
                    .commit();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Each start reloads page 1 and replaces the list rather than appending to it.
        currentPage = 1;
        // list stays null until a non-empty page-1 response arrives, so the first start after
        // onCreateView, which already called LoadData, does not load twice.
        if (list != null) {
            LoadData();
        }
    }

    public void setCurrentPage(){
        currentPage = 1;
    }

    /**
     * Same page-1 reload as the swipe refresh, for callers outside this fragment.
     */
    public void refresh(){
        currentPage = 1;
        if(currentPage <= lastPage) {
            LoadData();
        }else {
            activeList.setNoMore(false);
        }
    }

    public void showSubscriptionScreens() {
        subscriptionLayout.setVisibility(View.VISIBLE);
    }

}
