/*
 * Shows a paged, searchable, two-column grid of parts for the "slug" argument, hosted by either
 * the supplier or the buyer home activity according to the "flag" argument. Search text, swipe
 * refresh, load-more scrolling and reload requests all set currentPage and then call
 * getDataOfPartsMarket. That method reads the current filter and sort models from the activity's
 * PartsListBuyerViewModel and observes the fetch. A response for page 1 replaces the list and
 * adapter, and later pages append to it. The sort and filter buttons hand off to the activity's
 * sort sheet or to a filter fragment, and item clicks open a details fragment.
 */
package com.dravedor.EziParts.view.buyer.home.partsList;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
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
import com.dravedor.EziParts.view.buyer.home.partsList.partsFilter.SupplierProfilePartsListFilter;
import com.dravedor.EziParts.view.supplierHome.HomeActivitySupplier;
import com.dravedor.EziParts.viewModel.HomeViewModel;
import com.dravedor.EziParts.viewModel.PartsListBuyerViewModel;
import com.jakewharton.rxbinding.widget.RxTextView;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.android.schedulers.AndroidSchedulers;

public class SupplierProfilePartsList extends BaseFragment implements PartsBuyerAdapter.PartItemClicked, BaseFragment.ReloadData {
    private ConstraintLayout emptyState, partsList;
    private XRecyclerView partsRecycler;
    private ImageView sorting, filtering, navIcon , addBtn ;
    private TextView results;
    private PartsBuyerAdapter partsListAdapter;
    private List<PartsDataModel> partsDataModels = new ArrayList<>();
    private HomeViewModel homeViewModel;
    /**
     * currentPage is the next page to request: it starts at 1 and goes up by one after each
     * non-empty successful page. lastPage is the last page number the server reported.
     */
    private int currentPage, lastPage;
    private EditText searchBar;
    private SwipeRefreshLayout refreshLayout;
    private MutableLiveData<String> keyWordLiveData;
    private String searchKeyWord;
    private PartsListBuyerViewModel partsListBuyerViewModel ;
    private FilterModel filterModel;
    private List<Integer> selectedMakes = new ArrayList<>();
    private List<Integer> selectedCategories = new ArrayList<>();
    private String slug ;
    /**
     * 1 means the host is HomeActivitySupplier. Any other value means HomeActivity, including 0
     * when the argument is missing. Every activity cast in this class branches on it.
     */
    private int flag ;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            slug = bundle.getString("slug");
            flag = bundle.getInt("flag");
        }
        // The cast must match the real host activity, or it throws ClassCastException.
        if (flag == 1) {
            homeViewModel = ((HomeActivitySupplier) requireActivity()).getHomeViewModel();
        } else {
            homeViewModel = ((HomeActivity) requireActivity()).getViewModel();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_supplier_profile_parts_list, container, false);
        return v;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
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


        // Registers this fragment as the ReloadData callback on getInstance(), which routes
        // onReloadData here.
        getInstance().setReloadData(this);

        // Created per view so that its observer, below, is bound to the view lifecycle owner.
        keyWordLiveData = new MutableLiveData<>();
        currentPage = 1;
        lastPage = 1;
        if (flag == 1) {
            partsListBuyerViewModel = ((HomeActivitySupplier) requireActivity()).getPartsListBuyerViewModel();
        } else {
            partsListBuyerViewModel = ((HomeActivity) requireActivity()).getPartsListBuyerViewModel();
        }
        // getDataOfPartsMarket reads the filter model again on every fetch, so changes made in the
        // filter fragment take effect on the next request.
        filterModel = partsListBuyerViewModel.getFilterModel();

        if (flag == 1) {
            ((HomeActivitySupplier) requireActivity()).setPartsListBuyerViewModel(partsListBuyerViewModel);
        } else {
            ((HomeActivity) requireActivity()).setPartsListBuyerViewModel(partsListBuyerViewModel);
        }

        // RxTextView emits the current text on subscribe, so this chain also triggers the first
        // load, about one second after the view is created. The timed debounce runs on RxJava's
        // computation scheduler, which is why the value is handed over with postValue. Typing
        // "brake" quickly posts "brake" once rather than five times.
        RxTextView.textChanges(searchBar)
                .observeOn(AndroidSchedulers.mainThread())
                .debounce(1000, TimeUnit.MILLISECONDS)
                .subscribe(charSequence -> {
                    keyWordLiveData.postValue(charSequence.toString());
                });
        keyWordLiveData.observe(getViewLifecycleOwner(), new Observer<String>() {
            @Override
            public void onChanged(String s) {
                // A new keyword restarts at page 1 and re-enables load-more, which the previous
                // query may have turned off on reaching its last page.
                searchKeyWord = s;
                currentPage = 1;
                partsRecycler.setLoadingMoreEnabled(true);
                getDataOfPartsMarket();
            }
        });

        // Swipe refresh reloads from page 1. The spinner is cleared when the response arrives.
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                partsRecycler.setLoadingMoreEnabled(true);
                currentPage = 1;
                getDataOfPartsMarket();
            }
        });

        setPartsRecyclerLayout();
        // XRecyclerView's own pull-to-refresh is off because the SwipeRefreshLayout handles
        // refresh, so onRefresh below is empty.
        partsRecycler.setPullRefreshEnabled(false);
        partsRecycler.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
            }

            @Override
            public void onLoadMore() {
                // With lastPage 3, the call that requests page 3 also turns off load-more before
                // that page arrives. If currentPage is already past lastPage, the spinner is
                // stopped without a fetch.
                if (currentPage <= lastPage) {
                    getDataOfPartsMarket();
                    if (currentPage == lastPage) {
                        partsRecycler.setLoadingMoreEnabled(false);
                    }
                } else {
                    partsRecycler.loadMoreComplete();
                    partsRecycler.setLoadingMoreEnabled(false);
                }
            }
        });

        sorting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The supplier activity's sort sheet takes no argument, while the buyer activity's
                // sort sheet is passed 0.
                if (flag == 1) {
                    ((HomeActivitySupplier) requireActivity()).openSortBottomSheet();
                } else {
                    ((HomeActivity) requireActivity()).openSortBottomSheet(0);
                }
            }
        });
        filtering.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The filter fragment is added over nav_host_fragment rather than replacing it, so
                // this fragment's view stays in place underneath. The back stack entry is named
                // after the filter class.
                requireActivity().getSupportFragmentManager().beginTransaction()
                        .add(R.id.nav_host_fragment, SupplierProfilePartsListFilter.class, null, SupplierProfilePartsListFilter.class.getSimpleName())
                        .setReorderingAllowed(true)
                        .addToBackStack(SupplierProfilePartsListFilter.class.getSimpleName())
                        .commit();
            }
        });

    }

    /**
     * Shows the host's loading indicator, then requests currentPage with the keyword, the slug,
     * the make, category, model and year ids, country, cities, rating, and the sort field and
     * direction. Each call attaches a new observer, tied to the view lifecycle, to the LiveData
     * that is returned.
     */
    public void getDataOfPartsMarket() {
        if (flag == 0) {
            ((HomeActivity) requireActivity()).showProgressDialoge();
        } else {
            ((HomeActivitySupplier) requireActivity()).showLoadingPanel();
        }
        filterModel = partsListBuyerViewModel.getFilterModel();
        partsListBuyerViewModel.getExploringPartsMarket(currentPage, searchKeyWord, slug, filterModel.getMakesIds(), filterModel.getCategoriesIds(), filterModel.getFilterConditonModel().getCountryId(), filterModel.getFilterConditonModel().getCities(), filterModel.getFilterConditonModel().getRating(), filterModel.getModelsIds(), filterModel.getYearsIds(), partsListBuyerViewModel.getPartsListFilterModel().getSortBy(), partsListBuyerViewModel.getPartsListFilterModel().getSortAs()).observe(getViewLifecycleOwner(), new Observer<ExplorePartsResponse>() {
            @Override
            public void onChanged(ExplorePartsResponse exploreResponse) {
                if (exploreResponse != null) {
                    if (exploreResponse.getStatus().getCode() == 200) {
                        ExplorePartsResults explorePartsResults = exploreResponse.getResult();
                        // An empty page switches to the empty state and hides the grid, sort,
                        // filter and count, whatever the page number. It leaves lastPage and
                        // currentPage unchanged.
                        if (explorePartsResults.getPartsDataModels().size() > 0) {
                            refreshLayout.setRefreshing(false);
                            lastPage = explorePartsResults.getLast_page();
                            emptyState.setVisibility(View.GONE);
                            results.setVisibility(View.VISIBLE);
                            filtering.setVisibility(View.VISIBLE);
                            sorting.setVisibility(View.VISIBLE);
                            partsRecycler.setVisibility(View.VISIBLE);
                            // Page 1 replaces partsDataModels with the response list and builds a
                            // new adapter. Later pages append to partsDataModels and notify the
                            // existing adapter.
                            if (currentPage == 1) {
                                partsDataModels = explorePartsResults.getPartsDataModels();
                                fillPartsData(partsDataModels);
                            } else {
                                partsDataModels.addAll(explorePartsResults.getPartsDataModels());
                                partsListAdapter.notifyDataSetChanged();
                            }
                            partsRecycler.loadMoreComplete();
                            // After page 1 loads, this becomes 2, the page the next load-more
                            // requests.
                            currentPage++;
                            // The count shown is the server total. The plural label is chosen by
                            // the number of items loaded so far.
                            if (partsDataModels.size() > 1) {
                                results.setText(exploreResponse.getResult().getTotal() + " " + getString(R.string.results));
                            } else {
                                results.setText(exploreResponse.getResult().getTotal() + getString(R.string.result));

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
                // Runs for every emission, so the refresh spinner and loading indicator are
                // cleared even when the response is null or its code is not 200.
                refreshLayout.setRefreshing(false);
                if (flag == 0) {
                    ((HomeActivity) requireActivity()).hideProgressDialoge();
                } else {
                    ((HomeActivitySupplier) requireActivity()).hideLoadingPanel();
                }
            }
        });


    }

    private void setPartsRecyclerLayout() {
        // Two columns. Items at odd adapter positions, which fill the second column, get a 15 px
        // inner gap: on the right edge when the saved "lang" is "ar", otherwise on the left.
        GridLayoutManager mLayoutManager = new GridLayoutManager(requireActivity(), 2, LinearLayoutManager.VERTICAL, false);
        partsRecycler.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                if (parent.getChildAdapterPosition(view) % 2 != 0) {
                    if (homeViewModel.getDataFromSharedPref("lang").equals("ar")) {
                        outRect.right = 15;
                    } else {
                        outRect.left = 15;
                    }

                }
            }
        });
        partsRecycler.setLayoutManager(mLayoutManager);
    }

    public void fillPartsData(List<PartsDataModel> list) {
        // A new adapter is built on each call, so the grid is rebuilt from the given list.
        partsListAdapter = new PartsBuyerAdapter(getContext(), this, list);
        partsRecycler.setAdapter(partsListAdapter);
    }

    @Override
    public void onPartItemClicked(int partId) {
        // The part id goes in the bundle passed to add() under "partId", and add() creates the
        // details fragment from its class. The fragment is added over the host with an unnamed
        // back stack entry.
        SupplierProfilePartDetails partDetailsFragment = new SupplierProfilePartDetails();
        Bundle bundle = new Bundle();
        bundle.putInt("partId", partId);
        partDetailsFragment.setArguments(bundle);
        requireActivity().getSupportFragmentManager().beginTransaction()
                .add(R.id.nav_host_fragment, SupplierProfilePartDetails.class, bundle, SupplierProfilePartDetails.class.getSimpleName())
                .setReorderingAllowed(true)
                .addToBackStack(null)
                .commit();

    }

    @Override
    public void addToWishList(int supplierID) {
        // Shows the loading indicator and hides it as soon as any Status arrives. The list itself
        // is not reloaded.
        if (flag == 1) {
            ((HomeActivitySupplier) requireActivity()).showLoadingPanel();
        } else {
            ((HomeActivity) requireActivity()).showProgressDialoge();
        }
        partsListBuyerViewModel.addToWishList(supplierID)
                .observe(getViewLifecycleOwner(), new Observer<Status>() {
                    @Override
                    public void onChanged(Status status) {
                        if (flag == 1) {
                            ((HomeActivitySupplier) requireActivity()).hideLoadingPanel();
                        } else {
                            ((HomeActivity) requireActivity()).hideProgressDialoge();
                        }
                    }
                });

    }

    @Override
    public void removeFromWishList(int supplierID) {
        // Mirrors addToWishList, calling removeFromWishList on the view model.
        if (flag == 1) {
            ((HomeActivitySupplier) requireActivity()).showLoadingPanel();
        } else {
            ((HomeActivity) requireActivity()).showProgressDialoge();
        }
        partsListBuyerViewModel.removeFromWishList(supplierID)
                .observe(getViewLifecycleOwner(), new Observer<Status>() {
                    @Override
                    public void onChanged(Status status) {
                        if (flag == 1) {
                            ((HomeActivitySupplier) requireActivity()).hideLoadingPanel();
                        } else {
                            ((HomeActivity) requireActivity()).hideProgressDialoge();
                        }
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

    public void backFromSystem() {
        // Popping with a null name and POP_BACK_STACK_INCLUSIVE removes every entry on the
        // activity's back stack.
        requireActivity().getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Each stop clears the selected makes and categories in HomeViewModel by passing fresh
        // empty lists. For the buyer host, the model is also set back on the activity.
        selectedMakes = new ArrayList<>();
        selectedCategories = new ArrayList<>();
        homeViewModel.setSelectedMakesForParts(selectedMakes);
        homeViewModel.setSelectedCategoriesForParts(selectedCategories);
        if (flag != 1) {
            ((HomeActivity) requireActivity()).setViewModel(homeViewModel);
        }
    }

    public void setCurrentPage() {
        // Only resets the page, so the next fetch replaces the list. It does not fetch.
        currentPage = 1;
    }

    @Override
    public void onReloadData() {
        // Reloads from page 1, so the result replaces the list.
        currentPage = 1;
        // Load-more is re-enabled because reaching the last page may have turned it off.
        partsRecycler.setLoadingMoreEnabled(true);
        getDataOfPartsMarket();
    }
}
