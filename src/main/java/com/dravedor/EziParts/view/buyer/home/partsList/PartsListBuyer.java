/*
 * Shows buyers a two-column grid of parts, fetched page by page from PartsListBuyerViewModel and
 * narrowed by search text, sort and filter values. Search changes, swipe refresh and load-more all
 * set currentPage and then call one of three loaders: makes and categories handed over through
 * HomeViewModel win first, then the slug from the navigation arguments, otherwise the filter
 * screen's model. Each loader replaces the list on page 1 and appends on later pages, then updates
 * the empty state, the result count and the load-more footer. onViewCreated must run before any
 * loader, since it sets up both view models and filterModel. onStop clears the handed-over makes
 * and categories.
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
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.Navigation;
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
import com.dravedor.EziParts.viewModel.HomeViewModel;
import com.dravedor.EziParts.viewModel.PartsListBuyerViewModel;
import com.jakewharton.rxbinding.widget.RxTextView;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

/**
 * Receives item and wish-list callbacks from PartsBuyerAdapter and reload requests through
 * BaseFragment.ReloadData.
 */
public class PartsListBuyer extends BaseFragment implements PartsBuyerAdapter.PartItemClicked, BaseFragment.ReloadData {

    private ConstraintLayout partsList;
    private EditText searchBar;
    private ConstraintLayout emptyState;
    private XRecyclerView partsRecycler;
    private ImageView navIcon;
    private FilterModel filterModel;
    private HomeViewModel homeViewModel;
    private PartsBuyerAdapter partsListAdapter;
    /**
     * Holds every item loaded so far. From page 1 on it is the same list the adapter was built
     * with, so appending here and notifying the adapter shows later pages.
     */
    private List<PartsDataModel> partsDataModels = new ArrayList<>();
    /**
     * Start empty and are filled in onViewCreated only when HomeViewModel holds a non-empty
     * selection; a non-empty list in either one sends every load to the makes-and-categories
     * loader.
     */
    private List<Integer> selectedMakes = new ArrayList<>();
    private List<Integer> selectedCategories = new ArrayList<>();
    private PartsListBuyerViewModel partsListBuyerViewModel;
    private TextView results;
    private ImageView sorting , filtering ,addBtn ;
    private MutableLiveData<String> keyWordLiveData;
    private String searchKeyWord;
    private String slug;
    /**
     * currentPage is the page the next request asks for; lastPage comes from the last non-empty
     * response and bounds onLoadMore.
     */
    private int currentPage;
    private int lastPage;
    private SwipeRefreshLayout refreshLayout;
    /**
     * Read by backFromSystem; the value 1 sends back navigation to the offer details screen.
     */
    private int offerDetails;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both arguments are read once here, before any view exists. An empty slug means no slug
        // loader and, together with offerDetails 0, a plain navigate-up on back.
        slug = PartsListBuyerArgs.fromBundle(getArguments()).getSlug();
        offerDetails = PartsListBuyerArgs.fromBundle(getArguments()).getOfferDetails();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_parts_list_buyer, container, false);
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
        refreshLayout=view.findViewById(R.id.refresh_layout);
        keyWordLiveData = new MutableLiveData<>();
        currentPage = 1;
        lastPage = 1;
        // Registers this fragment as the reload callback on the shared BaseFragment instance;
        // onReloadData then runs the filter-model loader.
        BaseFragment.getInstance().setReloadData(this);
        navIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((HomeActivity) requireActivity()).showNavDrawer();
            }
        });
        //// view model initialization
        homeViewModel = ((HomeActivity) requireActivity()).getViewModel();
        // Replaces the empty default lists only when the activity's view model has something
        // selected, so an empty selection there leaves both local lists as new empty lists.
        if (homeViewModel.getSelectedMakesForParts().size() > 0) {
            selectedMakes = homeViewModel.getSelectedMakesForParts();
        }
        if (homeViewModel.getSelectedCategoriesForParts().size() > 0) {
            selectedCategories = homeViewModel.getSelectedCategoriesForParts();
        }
        // Scoped to this fragment, and init() must run before getFilterModel so the filter model
        // read next exists; the same instance is handed to HomeActivity.
        partsListBuyerViewModel = new ViewModelProvider(this).get(PartsListBuyerViewModel.class);
        partsListBuyerViewModel.init();
        filterModel = partsListBuyerViewModel.getFilterModel();
        ((HomeActivity)requireActivity()).setPartsListBuyerViewModel(partsListBuyerViewModel);
        // textChanges also emits the current text on subscription, so the first load starts about
        // one second after the view is created. debounce without a scheduler delivers on a
        // background thread, which is why the value goes out through postValue rather than
        // setValue.
        RxTextView.textChanges(searchBar).observeOn(AndroidSchedulers.mainThread()).debounce(1000, TimeUnit.MILLISECONDS).subscribe(new Action1<CharSequence>() {
            @Override
            public void call(CharSequence charSequence) {
                keyWordLiveData.postValue(charSequence.toString());
            }
        });
        // Every settled search term restarts at page 1 and re-enables the footer, since an earlier
        // scroll may have turned it off at the last page.
        keyWordLiveData.observe(getViewLifecycleOwner(), new Observer<String>() {
            @Override
            public void onChanged(String keyWord) {
                searchKeyWord = keyWord;
                currentPage = 1 ;
                partsRecycler.setLoadingMoreEnabled(true);
                // Routing order: a handed-over make or category selection overrides the slug. With
                // selectedMakes holding one id and a slug present, the slug is ignored.
                if (selectedMakes.size() > 0 || selectedCategories.size() > 0) {
                    getDataOfPartsMarketFilteredByMakesCategories();
                }
                else if (!slug.equals("")) {
                    getDataOfPartsMarketBySlug();
                } else
                    getDataOfPartsMarket();
            }
        });
        // Same routing as a search change, but it keeps the current searchKeyWord, so a refresh
        // reloads page 1 of the same query.
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                partsRecycler.setLoadingMoreEnabled(true);
                currentPage=1;
                if (selectedMakes.size() > 0 || selectedCategories.size() > 0) {
                    getDataOfPartsMarketFilteredByMakesCategories();
                }
                else if (!slug.equals("")) {
                    getDataOfPartsMarketBySlug();
                } else
                    getDataOfPartsMarket();
            }
        });
        sorting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((HomeActivity)requireActivity()).openSortBottomSheet(1);
            }
        });

        //////        PartsRecycler
        setPartsRecyclerLayout();
        // The XRecyclerView's own pull-to-refresh is off because the SwipeRefreshLayout handles
        // refresh; that is why the listener's onRefresh is empty.
        partsRecycler.setPullRefreshEnabled(false);
        partsRecycler.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {

            }

            @Override
            public void onLoadMore() {
                // Fetches only while pages remain. With currentPage 2 and lastPage 3, this
                // requests page 3.
                if (currentPage < lastPage) {
                    currentPage += 1;
                    if (selectedMakes.size() > 0 || selectedCategories.size() > 0) {
                        getDataOfPartsMarketFilteredByMakesCategories();
                    }
                    else if (!slug.equals("")) {
                        getDataOfPartsMarketBySlug();
                    } else
                        getDataOfPartsMarket();
                }
                // Runs right after the increment, so the footer turns off as soon as the last page
                // is requested. With lastPage 1, the first scroll loads nothing and only turns the
                // footer off.
                if (currentPage==lastPage){ partsRecycler.setLoadingMoreEnabled(false);}
            }
        });


               filtering.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The bottom navigation is hidden for the filter screen and shown again by onStart
                // when this screen returns.
                Navigation.findNavController(requireActivity(), R.id.nav_host_fragment).navigate(R.id.from_part_list_to_parts_filter);
                ((HomeActivity)requireActivity()).hideNavigationBottom();

            }
        });

    }
    /**
     * Page 1 replaces the list and creates a new adapter, later pages are appended to it. The
     * observer is bound to the fragment's lifecycle rather than the view's.
     */
    private void getDataOfPartsMarketBySlug() {
        ((HomeActivity) requireActivity()).showProgressDialoge();
        // Passes the slug with null makes and categories; country, cities, rating, models, years
        // and both sort values still come from the filter and sort models.
        partsListBuyerViewModel.getExploringPartsMarket(currentPage, searchKeyWord, slug, null,
                null, filterModel.getFilterConditonModel().getCountryId(), filterModel.getFilterConditonModel().getCities(),
                filterModel.getFilterConditonModel().getRating(), filterModel.getModelsIds(), filterModel.getYearsIds(),
                partsListBuyerViewModel.getPartsListFilterModel().getSortBy(),
                partsListBuyerViewModel.getPartsListFilterModel().getSortAs()
        ).observe(this, new Observer<ExplorePartsResponse>() {
            @Override
            public void onChanged(ExplorePartsResponse explorePartsResponse) {
                // A null or non-200 response changes no visibility or data, but the spinner,
                // footer and progress dialog below are still cleared.
                if (explorePartsResponse != null&&explorePartsResponse.getStatus().getCode()==200) {
                    ExplorePartsResults results=explorePartsResponse.getResult();
                    if (results.getPartsDataModels().size() > 0) {
                        refreshLayout.setRefreshing(false);
                        // lastPage is refreshed only on non-empty pages, so an empty response
                        // leaves the previous bound for onLoadMore.
                        lastPage=results.getLast_page();
                        emptyState.setVisibility(View.GONE);
                        PartsListBuyer.this.results.setVisibility(View.VISIBLE);
                        filtering.setVisibility(View.VISIBLE);
                        sorting.setVisibility(View.VISIBLE);
                        partsRecycler.setVisibility(View.VISIBLE);
                        if (currentPage == 1) {
                            // Takes the response's list itself as the backing list, so later pages
                            // are appended into the list the new adapter holds.
                            partsDataModels = results.getPartsDataModels();
                            fillPartsData(partsDataModels);
                        } else {
                            partsDataModels.addAll(results.getPartsDataModels());
                            partsListAdapter.notifyDataSetChanged();
                        }

                        // The count of items loaded so far chooses between the plural and singular
                        // wording, while the number shown is the server total.
                        if (partsDataModels.size() > 1) {
                            PartsListBuyer.this.results.setText(explorePartsResponse.getResult().getTotal() + " " + getString(R.string.results));
                        } else {
                            PartsListBuyer.this.results.setText(explorePartsResponse.getResult().getTotal() + getString(R.string.result));
                        }
                    }

                    else {
                        // The filter button stays visible, unlike sort and the count, so the user
                        // can still change filters from the empty state.
                        emptyState.setVisibility(View.VISIBLE);
                        partsRecycler.setVisibility(View.GONE);
                        sorting.setVisibility(View.GONE);
                        PartsListBuyer.this.results.setVisibility(View.GONE);

                    }
                }
                // Clears both loading indicators on every response, whether it came from refresh
                // or from load-more.
                refreshLayout.setRefreshing(false);
                partsRecycler.loadMoreComplete();
                ((HomeActivity) requireActivity()).hideProgressDialoge();
            }
        });
    }


    /**
     * Sends the handed-over selectedMakes and selectedCategories in place of the filter model's
     * make and category ids, with a null slug. Unlike the slug loader, its observer ends with the
     * view rather than the fragment.
     */
    private void getDataOfPartsMarketFilteredByMakesCategories() {
        ((HomeActivity) requireActivity()).showProgressDialoge();
        partsListBuyerViewModel.getExploringPartsMarket(currentPage, searchKeyWord, null, selectedMakes,
                selectedCategories, filterModel.getFilterConditonModel().getCountryId(), filterModel.getFilterConditonModel().getCities(),
                filterModel.getFilterConditonModel().getRating(), filterModel.getModelsIds(), filterModel.getYearsIds(),
                partsListBuyerViewModel.getPartsListFilterModel().getSortBy(),
                partsListBuyerViewModel.getPartsListFilterModel().getSortAs()
        ).observe(getViewLifecycleOwner(), new Observer<ExplorePartsResponse>() {
            @Override
            public void onChanged(ExplorePartsResponse explorePartsResponse) {
                if (explorePartsResponse != null&&explorePartsResponse.getStatus().getCode()==200) {
                    ExplorePartsResults results=explorePartsResponse.getResult();
                    if (results.getPartsDataModels().size() > 0) {
                        refreshLayout.setRefreshing(false);
                        lastPage=results.getLast_page();
                        emptyState.setVisibility(View.GONE);
                        PartsListBuyer.this.results.setVisibility(View.VISIBLE);
                        filtering.setVisibility(View.VISIBLE);
                        sorting.setVisibility(View.VISIBLE);
                        partsRecycler.setVisibility(View.VISIBLE);
                        if (currentPage == 1) {
                            partsDataModels = results.getPartsDataModels();
                            fillPartsData(partsDataModels);
                        } else {
                            partsDataModels.addAll(results.getPartsDataModels());
                            partsListAdapter.notifyDataSetChanged();
                        }
                        // Marks load-more done here on success, and again unconditionally after
                        // the status check.
                        partsRecycler.loadMoreComplete();

                        if (partsDataModels.size() > 1) {
                            PartsListBuyer.this.results.setText(explorePartsResponse.getResult().getTotal() + " " + getString(R.string.results));
                        } else {
                            PartsListBuyer.this.results.setText(explorePartsResponse.getResult().getTotal() + getString(R.string.result));
                        }
                    }

                    else {
                        emptyState.setVisibility(View.VISIBLE);
                        partsRecycler.setVisibility(View.GONE);
                        sorting.setVisibility(View.GONE);
                        PartsListBuyer.this.results.setVisibility(View.GONE);

                    }
                }
                    // Runs for failed, null and empty responses alike, so the progress dialog
                    // shown at the start is always hidden once a value arrives.
                    refreshLayout.setRefreshing(false);
                    partsRecycler.loadMoreComplete();
                    ((HomeActivity) requireActivity()).hideProgressDialoge();
                }
        });
    }

    /**
     * Two columns, vertical, not reversed. The decoration only adds space; the grid itself sets
     * the column widths.
     */
    private void setPartsRecyclerLayout() {
        GridLayoutManager gridLayoutManager =new GridLayoutManager(requireActivity(), 2, RecyclerView.VERTICAL ,false);
        partsRecycler.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                // Odd adapter positions are the second column, so position 3 gets a 15-pixel gap
                // on the side facing the first column. In Arabic, read from shared preferences
                // under "lang", that side is the right; otherwise it is the left.
                if (parent.getChildAdapterPosition(view) % 2 != 0) {
                    if (homeViewModel.getDataFromSharedPref("lang").equals("ar")) {
                        outRect.right =15;
                    }else {
                        outRect.left = 15;
                    }
                }
            }
        });
        partsRecycler.setLayoutManager(gridLayoutManager);
    }




    /**
     * Unfiltered by slug. The filter screen's makes, categories, country, city, rating, model and
     * year and the sort values apply.
     */
    public void getDataOfPartsMarket() {
        ((HomeActivity) requireActivity()).showProgressDialoge();
        // Makes and categories come from the filter screen's model, and the slug is null, so this
        // path ignores any slug this screen was opened with.
        partsListBuyerViewModel.getExploringPartsMarket(currentPage, searchKeyWord, null, filterModel.getMakesIds(),
                filterModel.getCategoriesIds(), filterModel.getFilterConditonModel().getCountryId(), filterModel.getFilterConditonModel().getCities(),
                filterModel.getFilterConditonModel().getRating(), filterModel.getModelsIds(), filterModel.getYearsIds(),
                partsListBuyerViewModel.getPartsListFilterModel().getSortBy(),
                partsListBuyerViewModel.getPartsListFilterModel().getSortAs()
        ).observe(getViewLifecycleOwner(), new Observer<ExplorePartsResponse>() {
            @Override
            public void onChanged(ExplorePartsResponse explorePartsResponse) {

                if (explorePartsResponse != null && explorePartsResponse.getStatus().getCode()==200) {
                    ExplorePartsResults results=explorePartsResponse.getResult();
                    if (results.getPartsDataModels().size()>0) {
                        refreshLayout.setRefreshing(false);
                        lastPage=results.getLast_page();
                        emptyState.setVisibility(View.GONE);
                        PartsListBuyer.this.results.setVisibility(View.VISIBLE);
                        filtering.setVisibility(View.VISIBLE);
                        sorting.setVisibility(View.VISIBLE);
                        partsRecycler.setVisibility(View.VISIBLE);
                        if (currentPage == 1) {
                            partsDataModels = results.getPartsDataModels();
                            fillPartsData(partsDataModels);
                        } else {
                            partsDataModels.addAll(results.getPartsDataModels());
                            partsListAdapter.notifyDataSetChanged();
                            // Completes load-more right after appending; the unconditional call
                            // below repeats it for every response.
                            partsRecycler.loadMoreComplete();
                        }

                        // The choice of wording goes by items loaded so far, while the number
                        // shown is the server total.
                        if (partsDataModels.size() > 1) {
                            PartsListBuyer.this.results.setText(explorePartsResponse.getResult().getTotal() + " " + getString(R.string.results));
                        } else {
                            PartsListBuyer.this.results.setText(explorePartsResponse.getResult().getTotal() + getString(R.string.result));
                        }
                    }
                    else {
                        emptyState.setVisibility(View.VISIBLE);
                        partsRecycler.setVisibility(View.GONE);
                        sorting.setVisibility(View.GONE);
                            PartsListBuyer.this.results.setVisibility(View.GONE);

                        }
                }
                // Shared cleanup for every response, the same as in the other two loaders.
                refreshLayout.setRefreshing(false);
                partsRecycler.loadMoreComplete();
                ((HomeActivity) requireActivity()).hideProgressDialoge();
            }
        });

    }

    /**
     * Builds a new adapter on every page-1 load instead of notifying the old one, so a new search
     * or refresh shows a fresh list.
     */
    public void fillPartsData(List<PartsDataModel> partsDataModels) {
        partsListAdapter = new PartsBuyerAdapter(getContext(), this , partsDataModels);
        partsRecycler.setAdapter(partsListAdapter);
    }

    @Override
    public void onPartItemClicked(int supp_part_id) {
        // Passes the clicked supplier part id as a Safe Args argument to the details screen.
        PartsListBuyerDirections.FromPartListToPartsDetails action =PartsListBuyerDirections.fromPartListToPartsDetails();
        action.setSuppPartId(supp_part_id );
        Navigation.findNavController(requireActivity(), R.id.nav_host_fragment).navigate(action);
    }

    @Override
    public void addToWishList(int supplierID) {
        ((HomeActivity)requireActivity()).showProgressDialoge();
        // The returned Status is not inspected; the observer only hides the progress dialog, and
        // the list is not reloaded.
        partsListBuyerViewModel.addToWishList(supplierID).observe(getViewLifecycleOwner(), new Observer<Status>() {
            @Override
            public void onChanged(Status status) {
                ((HomeActivity) requireActivity()).hideProgressDialoge();

            }
        });
    }

    @Override
    public void removeFromWishList(int supplierID) {
        ((HomeActivity)requireActivity()).showProgressDialoge();
        // Same as adding: the dialog is hidden on any result and the list keeps its current data.
        partsListBuyerViewModel.removeFromWishList(supplierID).observe(getViewLifecycleOwner(), new Observer<Status>() {
            @Override
            public void onChanged(Status status) {
                ((HomeActivity) requireActivity()).hideProgressDialoge();

            }
        });
    }

    @Override
    public void onStart() {
        // Shows the bottom navigation again, which the filter button hides, and marks the parts
        // tab as selected whenever this screen becomes visible.
        super.onStart();
        ((HomeActivity) requireActivity()).showNavigationBottom();
        ((HomeActivity) requireActivity()).selectPartsMarketTab();
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    /**
     * Three exits: no slug and offerDetails 0 navigates up; offerDetails 1 opens offer details
     * with flag 0 whatever the slug; anything else, such as a slug with offerDetails 0, opens
     * supplier details.
     */
    public void backFromSystem() {
        if (slug.equals("")&&offerDetails==0) {
        Navigation.findNavController(requireActivity(), R.id.nav_host_fragment).navigateUp();}
        else if (offerDetails==1){
            PartsListBuyerDirections.FromPartListToOfferDetails action=
                    PartsListBuyerDirections.fromPartListToOfferDetails();
            action.setFlag(0);
                    Navigation.findNavController(requireActivity(), R.id.nav_host_fragment).navigate(action);
        }else
            Navigation.findNavController(requireActivity(), R.id.nav_host_fragment).navigate(R.id.from_part_list_to_supplier_details);

    }

    @Override
    public void onStop() {
        super.onStop();
        // Fresh empty lists are written back to HomeViewModel, so a handed-over make or category
        // selection applies only to the visit it was given for, and the next onViewCreated falls
        // back to the slug or filter loader.
        selectedMakes = new ArrayList<>();
        selectedCategories = new ArrayList<>();
        homeViewModel.setSelectedMakesForParts(selectedMakes);
        homeViewModel.setSelectedCategoriesForParts(selectedCategories);
        ((HomeActivity) requireActivity()).setViewModel(homeViewModel);
    }

    /**
     * Always uses the filter-model loader at the current page, whatever slug or handed-over
     * selection this screen was opened with.
     */
    @Override
    public void onReloadData() {
        getDataOfPartsMarket();
    }
}
