/*
 * Shows a paged list of the supplier's active requests in a tab, fetching pages numbered from 1
 * through HomeViewModel with make and model filters and a sort order taken from the activity's
 * FilterViewModel. onCreate captures the filter IDs, onCreateView inflates the layout and calls
 * LoadData for the first page, and onViewCreated binds the swipe-refresh, count and empty-state
 * views that the response handler writes to. Paging state lives in currentPage and lastPage,
 * shared by the XRecyclerView callbacks, the swipe refresh, refresh() and onStart, which reloads
 * page 1 once a list exists. Tapping a row opens a detail fragment chosen by the request's type.
 */
package com.dravedor.EziParts.view.supplierHome.supplierRequests;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ActiveTabFragment extends BaseFragment implements ActiveSupplierRequestsAdapter.OnActiveSupplierRequestsClicked {

    /**
     * Id of the last tapped row, passed to the detail fragment under "key".
     */
    private int requestId;
    private XRecyclerView activeList;
    private TextView resultsText;
    private HomeViewModel homeViewModel;
    private SupplierViewModel supplierViewModel;
    private ActiveSupplierRequestsAdapter adapter;
    private View view;
    /**
     * Stays null until a page-1 response with rows arrives; onStart uses that to decide whether to
     * reload.
     */
    List<ActiveSupplierRequestsModel> list;
    /**
     * Request parameters keyed "models[i]" and "makes[i]"; the map is kept across loads, so each
     * LoadData writes its entries again at the same indexes.
     */
    private final Map<String, Object> filterArgs = new HashMap<>();
    int currentPage = 1;
    private ConstraintLayout subscriptionLayout;
    private Button renewBtn;
    private LinearLayout emptyState;
    private ArrayList modelfilteredList;
    /**
     * Last page reported by the latest page-1 response; it starts at 1 so the first swipe refresh
     * reloads, and is -1 while an XRecyclerView refresh is waiting for its response.
     */
    int lastPage = 1;
    public BroadcastReceiver ascendingSortingReceiver;
    public BroadcastReceiver DescendingSortingReceiver;
    private int ascendingSort, descendingSort;

    private FilterViewModel filterViewModel;
    private ArrayList makesFilteredList;
    private int flag;
    private int filter;
    private SwipeRefreshLayout pullToRefresh;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (supplierViewModel == null) {
            // Scoping to requireActivity() gives the same SupplierViewModel instance that other
            // fragments of this activity get from the provider.
            supplierViewModel = new ViewModelProvider(requireActivity()).get(SupplierViewModel.class);
            supplierViewModel.init();
        }
        // Uses the activity's own FilterViewModel and falls back to an activity-scoped one from
        // ViewModelProvider only when the activity returns null.
        filterViewModel = ((HomeActivitySupplier) requireActivity()).getFilterViewModel();

        if(filterViewModel == null){
            filterViewModel = new ViewModelProvider(requireActivity()).get(FilterViewModel.class);
            filterViewModel.init();
        }

        // IDs are read once, when either makes or models are filtered, and both lists are taken
        // together; otherwise both stay null and no make or model keys are sent.
        if(filterViewModel != null && ( filterViewModel.isMakesFiltered() || filterViewModel.isModelFiltered()) ){
            modelfilteredList = filterViewModel.getModelIDs();
            makesFilteredList = filterViewModel.getMakeIDs();
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view =inflater.inflate(R.layout.fragment_active, container, false);

        subscriptionLayout=view.findViewById(R.id.subscription);
        activeList = view.findViewById(R.id.active_requests_list);
        renewBtn=view.findViewById(R.id.renew_button);
        activeList.setLayoutManager(new LinearLayoutManager(requireActivity()));
        activeList.setLoadingMoreProgressStyle(3);
        activeList.setRefreshProgressStyle(3);
        // The renew button opens PremuimActivity; the banner around it is not made visible
        // anywhere in this fragment.
        renewBtn.setOnClickListener((V -> {
            Intent navigate = new Intent(requireActivity(), PremuimActivity.class);
            startActivity(navigate);
        }));
        // The first load starts here, before onViewCreated binds pullToRefresh, resultsText and
        // emptyState, which the response handler uses.
        LoadData();
        // Mirror the layout for right-to-left Arabic
        if(supplierViewModel.getDataFromShared("lang").equals("ar")){
            view.setRotationY(180f);
        }
        activeList.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {

                // Setting lastPage to -1 makes onLoadMore stop until the page-1 response stores
                // the real last page; clearing no-more and re-enabling load-more lets paging start
                // over.
                currentPage = 1;
                lastPage = -1;
                LoadData();
                ActiveTabFragment.this.activeList.setNoMore(false);
                activeList.setLoadingMoreEnabled(true);

            }

            @Override
            public void onLoadMore() {


                // Example: with lastPage 3, two load-more calls fetch pages 2 and 3, and the third
                // marks the list as having no more.
                if (currentPage < lastPage) {
                    currentPage++;
                    LoadData();
                } else {
                    ActiveTabFragment.this.activeList.setNoMore(true);
                }


            }
        });
        return  view;
    }
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        pullToRefresh = view.findViewById(R.id.pullToRefresh);
        resultsText = view.findViewById(R.id.results_number_text);
        emptyState = view.findViewById(R.id.empty_state);
        // The XRecyclerView's own pull gesture is turned off so the surrounding SwipeRefreshLayout
        // handles pull-to-refresh.
        activeList.setPullRefreshEnabled(false);

        pullToRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                currentPage = 1;
                // With currentPage just set to 1, this reloads unless lastPage is below 1, which
                // happens only while an XRecyclerView refresh has left it at -1; then it only
                // clears the no-more state.
                if (currentPage <= lastPage) {
                    LoadData();
                } else {
                    ActiveTabFragment.this.activeList.setNoMore(false);
                }
            }
        });


    }
    public void LoadData()  {
        filter = 1 ;
        ((HomeActivitySupplier) requireActivity()).showLoadingPanel();

        // Each ID goes under an indexed key, so make IDs 4 and 5 become "makes[0]"=4 and
        // "makes[1]"=5.
        if (modelfilteredList != null) {
            for (int i = 0; i < modelfilteredList.size(); i++)
                filterArgs.put("models[" + i + "]", modelfilteredList.get(i));
        }
        if(makesFilteredList != null) {
            for (int i = 0; i < makesFilteredList.size(); i++)
                filterArgs.put("makes[" + i + "]", makesFilteredList.get(i));
        }



        // Only "ASC" or "DESC" are passed as the sort; any other value, or none, sends null.
        String filterType = null;
        if (filterViewModel.getSortType() != null) {
            if (filterViewModel.getSortType().equals("ASC") || filterViewModel.getSortType().equals("DESC")) {
                filterType = filterViewModel.getSortType();
            }
        }

        ((HomeActivitySupplier) requireActivity()).showLoadingPanel();
        // Scoped to this fragment, so each load gets the same HomeViewModel and runs init on it
        // again before the request.
        homeViewModel = new ViewModelProvider(this).get(HomeViewModel.class);
        homeViewModel.init();
        // Captured now so the response is handled for the page it asked for, even if currentPage
        // changes before it arrives.
        final int requestedPage = currentPage;
        homeViewModel.getActiveSupplierRequests(currentPage, filterArgs, filterType).observe(getViewLifecycleOwner(), new Observer<ActiveSupplierRequestsResponse>() {
            @Override
            public void onChanged(ActiveSupplierRequestsResponse activeSupplierRequestsResponse) {
                pullToRefresh.setRefreshing(false);
                ((HomeActivitySupplier) requireActivity()).hideLoadingPanel();
                // A null response or a non-200 status leaves the list and views as they were,
                // after the refresh spinner and loading panel are cleared.
                if(activeSupplierRequestsResponse!=null) {
                    if (activeSupplierRequestsResponse.getStatus().getCode() == 200) {
                        if (activeSupplierRequestsResponse.getResults().getData().size() > 0) {
                            // Page 1 replaces the list and adapter and records lastPage; later
                            // pages append to the same list.
                            if (requestedPage == 1) {
                                list = activeSupplierRequestsResponse.getResults().getData();
                                adapter = new ActiveSupplierRequestsAdapter(list, requireActivity(), ActiveTabFragment.this);
                                emptyState.setVisibility(View.GONE);
                                activeList.setVisibility(View.VISIBLE);
                                resultsText.setVisibility(View.VISIBLE);
                                // The label follows this page's row count, not the total: 1 row
                                // with total 1 gives "result", 10 rows with total 25 gives
                                // "results".
                                if (list.size() > 1) {
                                    resultsText.setText(activeSupplierRequestsResponse.getResults().getTotal() + " " + requireActivity().getResources().getString(R.string.results));
                                } else {
                                    resultsText.setText(activeSupplierRequestsResponse.getResults().getTotal() + " " + requireActivity().getResources().getString(R.string.result));
                                }
                                activeList.setAdapter(adapter);
                                lastPage = activeSupplierRequestsResponse.getResults().getLast_page();
                                activeList.refreshComplete();
                                activeList.setNoMore(false);
                            } else {
                                // Appends into the list passed to the adapter for page 1, then
                                // asks the adapter to redraw.
                                list.addAll(activeSupplierRequestsResponse.getResults().getData());
                                adapter.notifyDataSetChanged();

                            }
                            activeList.loadMoreComplete();
                        } else if (requestedPage == 1) {
                            // With no rows on page 1, the empty state replaces the list and the count.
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
    public void onActiveItemClicked(ActiveSupplierRequestsModel item) {
        // For every row type the bottom nav and sort popup are hidden and the loading panel shown
        // first; type 0 then opens SupplierOpenRequestAccepted and any other type
        // supplierMarketOpenRequestAcceptedFragment, both added over nav_host_fragment on the back
        // stack with the row ID under "key".
        requestId = item.getId();
        ((HomeActivitySupplier) requireActivity()).hideNavBottom();
        ((HomeActivitySupplier) requireActivity()).hideSortPopup();

        ((HomeActivitySupplier) requireActivity()).showLoadingPanel();
        if (item.getType_id() == 0) {
            SupplierOpenRequestAccepted supplierOpenRequestAccepted = new SupplierOpenRequestAccepted();
            Bundle bundle = new Bundle();
            bundle.putInt("key", requestId);
            supplierOpenRequestAccepted.setArguments(bundle);
            requireActivity().getSupportFragmentManager()
                    .beginTransaction()
                    .add(R.id.nav_host_fragment, SupplierOpenRequestAccepted.class, bundle, "SupplierOpenRequestAccepted")
                    .setReorderingAllowed(true)
                    .addToBackStack(null)
                    .commit();
        } else {

            supplierMarketOpenRequestAcceptedFragment supplierMarketRequestAcceptedFragment = new supplierMarketOpenRequestAcceptedFragment();

            Bundle bundle = new Bundle();
            bundle.putInt("key", requestId);
            supplierMarketRequestAcceptedFragment.setArguments(bundle);

            // The FragmentManager builds the fragment from the class and bundle given to add.
            requireActivity().getSupportFragmentManager()
                    .beginTransaction()
                    .add(R.id.nav_host_fragment, supplierMarketOpenRequestAcceptedFragment.class, bundle, "supplierMarketOpenRequestAcceptedFragment")
                    .setReorderingAllowed(true)
                    .addToBackStack(null)
                    .commit();
        }

    }

    @Override
    public void onStart() {
        super.onStart();
        // Each start reloads page 1 and replaces the list rather than appending to it.
        currentPage=1;
        // Starts before a page-1 response with rows has set the list do not reload, so the first
        // start relies on the load from onCreateView.
        if (list != null) {
            activeList.setNoMore(false);
            LoadData();
        }

    }

    /**
     * Resets only the page counter; the next LoadData from any caller fetches page 1.
     */
    public void setCurrentPage(){
        currentPage = 1;
    }

    /**
     * Same check as the swipe refresh: reloads page 1 unless lastPage is -1 from a pending
     * XRecyclerView refresh.
     */
    public void refresh(){
        currentPage = 1;
        if (currentPage <= lastPage) {
            LoadData();
        } else {
            ActiveTabFragment.this.activeList.setNoMore(false);
        }
    }
}
