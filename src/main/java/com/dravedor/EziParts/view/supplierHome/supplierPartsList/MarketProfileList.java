/*
 * Shows a supplier's market parts, identified by the "slug" argument, as a searchable two-column
 * grid that loads one page at a time. Typing in the search bar, swipe refresh, load-more and
 * onReloadData all end in getDataOfPartsMarket, which sends currentPage with the keyword and the
 * filter and sort state. That state is held in view models owned by HomeActivitySupplier and is
 * read again on every request, so changes made on the filter or sort screens apply to the next
 * fetch. A response for page 1 replaces the list and builds a new adapter, and later pages are
 * appended to that same list. Tapping an item opens a details fragment with the part id on top of
 * this one.
 */
package com.dravedor.EziParts.view.supplierHome.supplierPartsList;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dravedor.EziParts.BaseFragment;
import com.dravedor.EziParts.R;
import com.dravedor.EziParts.model.Status;
import com.dravedor.EziParts.model.SupplierHome.partsList.FilterModel;
import com.dravedor.EziParts.model.partsListBuyer.ExplorePartsResponse;
import com.dravedor.EziParts.model.partsListBuyer.ExplorePartsResults;
import com.dravedor.EziParts.model.partsListBuyer.PartsDataModel;
import com.dravedor.EziParts.view.buyer.home.HomeActivity;
import com.dravedor.EziParts.view.buyer.home.partsList.PartsBuyerAdapter;
import com.dravedor.EziParts.view.supplierHome.HomeActivitySupplier;
import com.dravedor.EziParts.view.supplierHome.supplierPartsList.BottomSheets.PartsListFilterModel;
import com.dravedor.EziParts.viewModel.HomeViewModel;
import com.dravedor.EziParts.viewModel.PartsListBuyerViewModel;
import com.jakewharton.rxbinding.widget.RxTextView;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.android.schedulers.AndroidSchedulers;

/**
 * Acts as the adapter's item-click and wish-list callback, and as a ReloadData target so a host
 * can trigger a refetch.
 */
public class MarketProfileList extends BaseFragment implements PartsBuyerAdapter.PartItemClicked, BaseFragment.ReloadData {

    private int offerDetails;
    private PartsListFilterModel partsListFilterModel;
    private ConstraintLayout partsList, emptyState;
    private XRecyclerView partsRecycler;
    private List<PartsDataModel> partsDataModels = new ArrayList<>();
    private List<Integer> selectedMakes = new ArrayList<>();
    private List<Integer> selectedCategories = new ArrayList<>();
    /**
     * currentPage is the page the next request asks for and only moves forward after a non-empty
     * successful response. lastPage is taken from each response and starts at 1.
     */
    private int currentPage, lastPage;

    private PartsListBuyerViewModel partsListBuyerViewModel;
    private HomeViewModel homeViewModel;

    private MutableLiveData<String> keyWordLiveData;
    private ImageView sorting, filtering, addBtn, navIcon;
    private TextView results;
    /**
     * Null until the search LiveData first emits. It is passed to the request as it stands, so an
     * empty string is also sent.
     */
    private String searchKeyWord;
    private PartsBuyerAdapter partsListAdapter;
    private EditText searchBar;
    private SwipeRefreshLayout refreshLayout;
    /**
     * Stays null when the fragment has no arguments.
     */
    private String slug;


    private FilterModel filterModel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
            slug = getArguments().getString("slug");

        }

        // Used only by the item decoration to read the "lang" preference.
        homeViewModel = ((HomeActivitySupplier) requireActivity()).getHomeViewModel();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_supplier_profile_parts_list, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        navIcon = view.findViewById(R.id.nav_button);
        searchBar = view.findViewById(R.id.et_search_text);
        emptyState = view.findViewById(R.id.parts_list_empty_state_layout);
        partsList = view.findViewById(R.id.parts_list_layout);
        partsRecycler = view.findViewById(R.id.parts_recycler);
        sorting = view.findViewById(R.id.sort_button);
        filtering = view.findViewById(R.id.filter_button);
        results = view.findViewById(R.id.results_number_text);
        addBtn = view.findViewById(R.id.add_btn);
        refreshLayout = view.findViewById(R.id.refresh_layout);



        keyWordLiveData = new MutableLiveData<>();
        // Paging restarts each time the view is created, because the fragment instance can outlive
        // its view.
        currentPage = 1;
        lastPage = 1;


        // Filter and sort state comes from the activity rather than this fragment, so it survives
        // view recreation and is shared with the screens the activity opens.
        partsListFilterModel = ((HomeActivitySupplier) requireActivity()).getPartsListViewModel().getPartsListFilterModel();
        partsListBuyerViewModel = ((HomeActivitySupplier) requireActivity()).getPartsListBuyerViewModel();
        filterModel = partsListBuyerViewModel.getFilterModel();
        ((HomeActivitySupplier) requireActivity()).setPartsListBuyerViewModel(partsListBuyerViewModel);




        // Each keystroke restarts the one-second timer, so only text left unchanged for a full
        // second is posted. The debounce emits off the main thread on its default scheduler, which
        // is why postValue is used here and not setValue. Because textChanges also emits the
        // current text on subscribe, the first load of the screen also happens through this path,
        // one second after the view is created.
        RxTextView.textChanges(searchBar)
                .observeOn(AndroidSchedulers.mainThread())
                .debounce(1000, TimeUnit.MILLISECONDS)
                .subscribe(sequence -> {
                    keyWordLiveData.postValue(sequence.toString());
                });

        // Every new keyword restarts at page 1 and turns load-more back on, because an earlier
        // search may have turned it off on its last page.
        keyWordLiveData.observe(getViewLifecycleOwner(), new Observer<String>() {
            @Override
            public void onChanged(String keyWOrd) {
                searchKeyWord = keyWOrd;
                currentPage = 1;
                partsRecycler.setLoadingMoreEnabled(true);
                getDataOfPartsMarket();
            }
        });

        // Swipe refresh does the same reset but keeps the current keyword. The spinner stops when
        // the response arrives.
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                partsRecycler.setLoadingMoreEnabled(true);
                currentPage = 1;
                getDataOfPartsMarket();
            }
        });


        setPartsRecyclerLayout();
        // The list's own pull-to-refresh is turned off because the SwipeRefreshLayout handles
        // refreshing, so the onRefresh below is left empty.
        partsRecycler.setPullRefreshEnabled(false);

        partsRecycler.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {

            }

            @Override
            public void onLoadMore() {

                // The check uses currentPage before the response increments it. With lastPage 3:
                // after page 1 loads, currentPage is 2 and page 2 is requested. After page 2
                // loads, currentPage is 3, page 3 is requested and load-more is turned off.
                if (currentPage <= lastPage) {
                    getDataOfPartsMarket();
                    if (currentPage == lastPage) {
                        partsRecycler.setLoadingMoreEnabled(false);

                    }
                } else {
                    // Past the last page, this stops the footer spinner and turns load-more off so
                    // it does not fire again.
                    partsRecycler.loadMoreComplete();
                    partsRecycler.setLoadingMoreEnabled(false);
                }

            }
        });

        // The sort sheet belongs to the activity, and the sort values it holds are read by the
        // next fetch.
        sorting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                ((HomeActivitySupplier) requireActivity()).openSortBottomSheet();

            }
        });

        filtering.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                // add keeps this fragment and its list underneath, and the back-stack entry lets
                // Back return to it unchanged.
                requireActivity().getSupportFragmentManager()
                        .beginTransaction().add(R.id.nav_host_fragment, FilterMarketList.class, null, "FilterMarketList")
                        .setReorderingAllowed(true)
                        .addToBackStack("FilterMarketList")
                        .commit();

            }
        });
    }


    /**
     * Each call shows the activity's loading panel and observes a new LiveData from the view
     * model, tied to the view lifecycle. Results are merged according to currentPage at the moment
     * the response arrives.
     */
    public void getDataOfPartsMarket() {
        ((HomeActivitySupplier) requireActivity()).showLoadingPanel();

        // The filter model is read again here so selections made on the filter screen are used
        // without recreating this fragment.
        filterModel = partsListBuyerViewModel.getFilterModel();
        partsListBuyerViewModel.getExploringPartsMarket(currentPage, searchKeyWord, slug, filterModel.getMakesIds(), filterModel.getCategoriesIds(), filterModel.getFilterConditonModel().getCountryId(),
                filterModel.getFilterConditonModel().getCities(), filterModel.getFilterConditonModel().getRating(),
                filterModel.getModelsIds(), filterModel.getYearsIds(), partsListFilterModel.getSortBy(),partsListFilterModel.getSortAs()).observe(getViewLifecycleOwner(), new Observer<ExplorePartsResponse>() {
            @Override
            public void onChanged(ExplorePartsResponse explorePartsResponse) {
                // A missing result or a status other than 200 changes nothing else on screen. The
                // loading panel and the refresh spinner are hidden in every case.
                if (explorePartsResponse.getResult() != null) {
                    if (explorePartsResponse.getStatus().getCode() == 200) {

                        ExplorePartsResults partsResult = explorePartsResponse.getResult();

                        // An empty page hides the grid and its controls whatever page was asked
                        // for, even when earlier pages are already shown.
                        if (partsResult.getPartsDataModels().size() > 0) {
                            refreshLayout.setRefreshing(false);

                            lastPage = partsResult.getLast_page();
                            emptyState.setVisibility(View.GONE);
                            results.setVisibility(View.VISIBLE);
                            filtering.setVisibility(View.VISIBLE);
                            sorting.setVisibility(View.VISIBLE);

                            partsRecycler.setVisibility(View.VISIBLE);

                            if (currentPage == 1) {

                                // Page 1 replaces the list reference with the response's own list
                                // and builds a new adapter on it. Later pages append to that list,
                                // which the adapter already holds, so notifyDataSetChanged is
                                // enough.
                                partsDataModels = partsResult.getPartsDataModels();
                                fillPartsData(partsDataModels);

                            } else {
                                partsDataModels.addAll(partsResult.getPartsDataModels());
                                partsListAdapter.notifyDataSetChanged();
                            }

                            partsRecycler.loadMoreComplete();
                            // Only a successful non-empty page advances the page counter, so a
                            // failed or empty request asks for the same page again next time.
                            currentPage++;

                            // The label is plural when more than one item is loaded. The
                            // number is the server total, e.g. "24 results". The singular string
                            // is appended with no space.
                            if (partsDataModels.size() > 1) {
                                results.setText(explorePartsResponse.getResult().getTotal() + " " + getString(R.string.results));
                            } else {
                                results.setText(explorePartsResponse.getResult().getTotal() + getString(R.string.result));
                            }
                        } else {
                            emptyState.setVisibility(View.VISIBLE);
                            partsRecycler.setVisibility(View.GONE);
                            filtering.setVisibility(View.GONE);
                            sorting.setVisibility(View.GONE);
                            results.setVisibility(View.GONE);
                        }
                    }
                }
                refreshLayout.setRefreshing(false);
                ((HomeActivitySupplier) requireActivity()).hideLoadingPanel();
            }
        });
    }

    private void setPartsRecyclerLayout() {
        // Two columns stacked vertically. The decoration below assumes this column count.
        GridLayoutManager partsGridLayout = new GridLayoutManager(requireActivity(), 2, GridLayoutManager.VERTICAL, false);
        partsRecycler.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {

                // In a two-column grid an odd position is the second column, which gets a 15 px
                // gap. For example, position 3 gets the gap and position 2 does not. In "ar" the
                // gap goes on the right instead of the left.
                int pos = parent.getChildAdapterPosition(view);

                if (pos % 2 != 0) {
                    if (homeViewModel.getDataFromSharedPref("lang").equals("ar")) {
                        outRect.right = 15;
                    } else {
                        outRect.left = 15;
                    }

                }

            }
        });

        partsRecycler.setLayoutManager(partsGridLayout);
    }

    public void fillPartsData(List<PartsDataModel> partsDataModels) {

        // The adapter keeps the list it is given, which lets appended pages show up after
        // notifyDataSetChanged.
        partsListAdapter = new PartsBuyerAdapter(getContext(), this, partsDataModels, 1);
        partsRecycler.setAdapter(partsListAdapter);

    }


    @Override
    public void onPartItemClicked(int supp_part_id) {
        SupplierMarketPartsDetails supplierMarketPartsDetails = new SupplierMarketPartsDetails();
        Bundle arguments = new Bundle();
        arguments.putInt("partId", supp_part_id);
        supplierMarketPartsDetails.setArguments(arguments);


        // The transaction builds the details fragment from its class using this bundle, so
        // "partId" reaches it through its arguments.
        requireActivity().getSupportFragmentManager()
                .beginTransaction().add(R.id.nav_host_fragment, SupplierMarketPartsDetails.class, arguments, "SupplierMarketPartsDetails")
                .setReorderingAllowed(true)
                .addToBackStack(null)
                .commit();
    }

    /**
     * The progress dialog stays up until the view model reports a Status. The status itself is not
     * inspected.
     */
    @Override
    public void addToWishList(int supplierID) {
        ((HomeActivity) requireActivity()).showProgressDialoge();

        partsListBuyerViewModel.addToWishList(supplierID).observe(getViewLifecycleOwner(), new Observer<Status>() {
            @Override
            public void onChanged(Status status) {
                ((HomeActivity) requireActivity()).hideProgressDialoge();
            }
        });

    }

    @Override
    public void removeFromWishList(int supplierID) {
        ((HomeActivity) requireActivity()).showProgressDialoge();

        partsListBuyerViewModel.removeFromWishList(supplierID).observe(getViewLifecycleOwner(), new Observer<Status>() {
            @Override
            public void onChanged(Status status) {
                ((HomeActivity) requireActivity()).hideProgressDialoge();
            }
        });

    }

    @Override
    public void onStart() {

        super.onStart();
    }

    @Override
    public void onDetach() {

        super.onDetach();
    }

    /**
     * A null name with the inclusive flag pops every back-stack entry.
     */
    public void backFromSystem() {
        requireActivity().getSupportFragmentManager().popBackStack( null, FragmentManager.POP_BACK_STACK_INCLUSIVE);

    }

    @Override
    public void onStop() {

        super.onStop();
    }

    /**
     * Resetting to page 1 makes the next fetch replace the list instead of appending to it.
     */
    public void setCurrentPage() {
        currentPage = 1;
    }

    /**
     * Fetches currentPage as it stands. Without a setCurrentPage call first, this requests the
     * next page and appends it.
     */
    @Override
    public void onReloadData() {
        getDataOfPartsMarket();
    }
}
