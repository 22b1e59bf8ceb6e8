/*
 * Shows the buyer's supplier list in a paged, pull-to-refresh XRecyclerView and switches it
 * between four sources: the plain paged list, a filtered list, a keyword search and a sorted paged
 * list. Each loader starts a HomeViewModel request, observes the returned LiveData, and in the
 * callback builds a new SupplierListAdapter on page 1, appends to the shared list on later pages,
 * or shows the empty-state layout when a 200 response has no rows. The fields currentPage,
 * lastPage and sortKey are shared by the loaders and the load-more listener, which uses sortKey to
 * choose between loadSorted and LoadData. HomeActivity supplies the view models, progress dialog,
 * bottom navigation and scroll-up button, so every callback casts the host activity to
 * HomeActivity. filterViewModel is set in onCreateView and homeViewModel in onViewCreated, and the
 * first load runs only after both are set.
 */
package com.dravedor.EziParts.view.buyer.home.supplier;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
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

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dravedor.EziParts.BaseFragment;
import com.dravedor.EziParts.R;
import com.dravedor.EziParts.model.home.availableSupplier.SupplierModel;
import com.dravedor.EziParts.model.home.suppliersList.AddFavourite.AddFavouriteResponse;
import com.dravedor.EziParts.model.home.suppliersList.RemoveFavourite.RemoveFavouriteResponse;
import com.dravedor.EziParts.model.home.suppliersList.SuppliersListResponse;
import com.dravedor.EziParts.model.home.suppliersList.SuppliersListResults;
import com.dravedor.EziParts.view.buyer.home.HomeActivity;
import com.dravedor.EziParts.view.buyer.home.filter.SortingBottomSheet;
import com.dravedor.EziParts.viewModel.FilterViewModel;
import com.dravedor.EziParts.viewModel.HomeViewModel;
import com.dravedor.EziParts.viewModel.SupplierViewModel;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.List;

public class SuppliersFragment extends BaseFragment implements SupplierListAdapter.OnSupplierClicked, SupplierListAdapter.OnFavouriteClicked, SortingBottomSheet.SortItemClicked, BaseFragment.ReloadData {


    /**
     * Bundle keys that newInstance writes and onCreate reads back into mParam1 and mParam2.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    /**
     * These views are filled by ButterKnife.bind in onCreateView, so they are null before that
     * call.
     */
    @BindView(R.id.nav_icon)
    ImageView navIcon;
    /**
     * Paged list whose refresh and load-more callbacks drive the loaders below.
     */
    @BindView(R.id.suppliers_list)
    XRecyclerView suppliersList;
    @BindView(R.id.search_icon)
    ImageView searchIcon;
    @BindView(R.id.et_search_text)
    EditText etSearchText;
    @BindView(R.id.filter_button)
    ImageView filterButton;
    @BindView(R.id.sort_button)
    ImageView sortButton;
    /**
     * Shows a count followed by the results string. The plain and sorted lists show the server
     * total, while the filter and search lists show the number of rows received.
     */
    @BindView(R.id.results_number_text)
    TextView resultsText;
    /**
     * Shown in place of the list, results text and sort button when a 200 response carries an
     * empty page.
     */
    @BindView(R.id.empty_state)
    LinearLayout emptyState;


    private String mParam1;
    private String mParam2;
    private SupplierViewModel supplierViewModel;
    private HomeViewModel homeViewModel;

    private SupplierListAdapter adapter;
    View view;

    /**
     * Rows on screen. Each loader's page-1 branch sets it from the response data and builds the
     * adapter from that response's data. Later pages are added with addAll and then
     * notifyDataSetChanged.
     */
    List<SupplierModel> list;


    /**
     * Filter state taken from HomeActivity. onDestroyView gives the activity a new
     * FilterViewModel, so chosen filters last only as long as this view.
     */
    FilterViewModel filterViewModel;

    private SortingBottomSheet sortingBottomSheet;
    /**
     * Guest flag read from shared storage in onCreate and passed to every adapter this fragment
     * builds.
     */
    private String isGuest;
    /**
     * Next page to request. It is advanced after each non-empty page while it is still <=
     * lastPage.
     */
    int currentPage = 1;
    /**
     * Last page reported by the first page of a list. While it is still -1, load-more makes no
     * request, because 1 <= -1 is false.
     */
    int lastPage = -1;
    /** The sort key of the list on screen, or null when it is not a sorted list. */
    private String sortKey;
    private LinearLayoutManager layoutManager;
    /**
     * Filter flag read from the navigation arguments in onCreate.
     */
    private int flag = 0;

    public SuppliersFragment() {
        // Required empty public constructor
    }

    /**
     * Builds a fragment with both strings stored in its argument bundle.
     */
    public static SuppliersFragment newInstance(String param1, String param2) {
        SuppliersFragment fragment = new SuppliersFragment();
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
        // Reads the filterFlag navigation argument through the generated SuppliersFragmentArgs
        // from the same bundle.
        flag = SuppliersFragmentArgs.fromBundle(getArguments()).getFilterFlag();
        // The provider is scoped to this fragment, so the SupplierViewModel lives as long as the
        // fragment does. init is called before the shared isGuest value is read.
        supplierViewModel = new ViewModelProvider(SuppliersFragment.this).get(SupplierViewModel.class);
        supplierViewModel.init();
        isGuest = supplierViewModel.getDataFromShared("isGuest");

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_supplier, container, false);
        ButterKnife.bind(this, view);
        layoutManager = new LinearLayoutManager(requireActivity());
        suppliersList.setLayoutManager(layoutManager);
        // Registers this fragment as the ReloadData listener on the BaseFragment instance, so a
        // call to onReloadData from there reruns loadingSupplierData.
        BaseFragment.getInstance().setReloadData(SuppliersFragment.this);


        suppliersList.addItemDecoration(new MyItemDecoration(requireActivity()));
        // XRecyclerView progress style 3
        suppliersList.setLoadingMoreProgressStyle(3);
        suppliersList.setRefreshProgressStyle(3);
        // The cast means the hosting activity must be a HomeActivity; any other host throws
        // ClassCastException here.
        filterViewModel = ((HomeActivity) requireActivity()).getFilterViewModel();
        suppliersList.setLoadingListener(new XRecyclerView.LoadingListener() {

            @Override
            public void onRefresh() {
                // A refresh restarts at page 1 with lastPage unknown, so the response callback
                // takes the page-1 branch and builds a fresh adapter instead of appending.
                currentPage = 1;
                lastPage = -1;

                // The filter path is chosen when filterViewModel reports an applied filter or a
                // make filter; otherwise the plain list is reloaded.
                if (filterViewModel.getFilterModel().isFilterApplied() || filterViewModel.isMakesFiltered()) {
                    loadFilterData();
                } else {
                    LoadData();
                }

                // These two calls run right after the request starts, before its response arrives.
                // When its first page arrives, loadFilterData's callback turns load-more off
                // again.
                suppliersList.setNoMore(false);
                suppliersList.setLoadingMoreEnabled(true);

            }

            @Override
            public void onLoadMore() {

                // Paging rule: a request is made only while currentPage <= lastPage. With lastPage
                // 3, page 1 leaves currentPage at 2 and page 3 leaves it at 4, so the next
                // load-more makes no request. A sorted list goes on with its sort and the plain
                // list with LoadData; a filtered or searched list has load-more turned off.
                if (currentPage <= lastPage) {

                    // sortKey is set only by OnSortItemclicked, and every other loader clears it.
                    if (sortKey != null) {
                        loadSorted();
                    } else {
                        LoadData();
                    }

                } else {
                    // Marks the list as having no more pages, so the footer stops asking for them.
                    suppliersList.setNoMore(true);
                }

            }

        });


        // The keyboard search action does the same as the search icon: a keyword search for
        // non-empty text, otherwise page 1 of the plain list.
        etSearchText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                ((HomeActivity) requireActivity()).hideScrollUpBtn();

                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String s = etSearchText.getText().toString();
                    if (!TextUtils.isEmpty(s)) {
                        sortByKeyWord(s);
                    } else {
                        currentPage = 1;
                        LoadData();
                    }
                    // Returning true consumes the search action. Other actions return false, so
                    // their default handling goes on.
                    return true;

                }

                return false;
            }
        });


        // Opens the filter screen through the navigation graph with flag 1 and hides the scroll-up
        // button.
        filterButton.setOnClickListener(view -> {
            SuppliersFragmentDirections.FromSuppliersToFilter action = SuppliersFragmentDirections.fromSuppliersToFilter();
            action.setFlag(1);
            Navigation.findNavController(requireActivity(), R.id.nav_host_fragment).navigate(action);
            ((HomeActivity) requireActivity()).hideScrollUpBtn();
        });

        sortButton.setOnClickListener(view -> {

            // Guests, for whom HomeActivity.getIsGuest returns "1", get sorting sheet mode 3 and
            // all others get mode 1. Both modes pass this fragment as the SortItemClicked
            // callback.
            if (!((HomeActivity) requireActivity()).getIsGuest().equals("1")) {
                sortingBottomSheet =

                new SortingBottomSheet(SuppliersFragment.this, 1);

                sortingBottomSheet.show(requireActivity().getSupportFragmentManager(), "Sorting Bottom sheet");
            }else {
                sortingBottomSheet =

                new SortingBottomSheet(SuppliersFragment.this, 3);

                sortingBottomSheet.show(requireActivity().getSupportFragmentManager(), "Sorting Bottom sheet");

            }
            ((HomeActivity) requireActivity()).hideScrollUpBtn();

        });


        // The scroll-up button shows whenever the first fully visible position is not 0.
        // findFirstCompletelyVisibleItemPosition returns -1 when no row is fully visible, and that
        // also shows the button.
        suppliersList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (layoutManager.findFirstCompletelyVisibleItemPosition() != 0) {
                    ((HomeActivity) requireActivity()).showScrollUpBtn();
                } else {
                    ((HomeActivity) requireActivity()).hideScrollUpBtn();

                }

            }
        });

        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // homeViewModel comes from HomeActivity and is set here, after onCreateView, so every
        // loader that uses it depends on this line running first.
        homeViewModel = ((HomeActivity) requireActivity()).getViewModel();

        loadingSupplierData();
    }

    /**
     * Entry point for the first load and for reloads, and always starts at page 1. The filter
     * branch is taken when homeViewModel's filter model reports a filter applied or
     * filterViewModel reports a make filter.
     */
    private void loadingSupplierData() {
        if (homeViewModel.getFilterModel().isFilterApplied() || filterViewModel.isMakesFiltered()) {
            currentPage = 1;
            loadFilterData();
        } else {
            currentPage = 1;
            LoadData();
        }

    }

    private void loadFilterData() {
        // Clearing sortKey makes a later load-more call LoadData rather than loadSorted.
        sortKey = null;


        // Fetches homeViewModel from the activity again, so this method does not depend on
        // onViewCreated having set it.
        homeViewModel = ((HomeActivity) requireActivity()).getViewModel();
        ((HomeActivity) requireActivity()).showProgressDialoge();

        // A rating of "0" is replaced with null in the shared filter model before the request, so
        // the request is sent with no rating. Any other value is passed as it is.
        if(filterViewModel.getFilterModel().getRating() != null) {
            if (filterViewModel.getFilterModel().getRating().equals("0")) {
                filterViewModel.getFilterModel().setRating(null);
            }
        }

        // The request sends cities, country id, rating and make IDs but no page number. The
        // observer is tied to the view lifecycle, so it stops receiving once the view is
        // destroyed.
        homeViewModel.getFilteredSuppliers(filterViewModel.getFilterModel().getCities(), filterViewModel.getFilterModel().getCountryId(), filterViewModel.getFilterModel().getRating(), filterViewModel.getMakeIDs()).observe(SuppliersFragment.this.getViewLifecycleOwner(), new Observer<SuppliersListResponse>() {
            @Override
            public void onChanged(SuppliersListResponse suppliersListResponse) {
                ((HomeActivity) requireActivity()).hideProgressDialoge();
                suppliersList.refreshComplete();
                suppliersList.loadMoreComplete();
                // A null response or a status other than 200 leaves the screen as it was. Only the
                // progress dialog and the refresh and load-more indicators are reset.
                if (suppliersListResponse != null) {
                    if (suppliersListResponse.getStatus().getCode() == 200) {
                        SuppliersListResults filteredList = suppliersListResponse.getResults();
                        if (filteredList != null) {
                            if (filteredList.getData().size() > 0) {
                                if (currentPage == 1) {
                                    list = suppliersListResponse.getResults().getData();
                                    adapter = new SupplierListAdapter(requireActivity(), filteredList.getData(), SuppliersFragment.this, SuppliersFragment.this, isGuest);
                                    emptyState.setVisibility(View.GONE);
                                    suppliersList.setVisibility(View.VISIBLE);
                                    resultsText.setVisibility(View.VISIBLE);
                                    sortButton.setVisibility(View.VISIBLE);
                                    // The count here is the number of rows in this response, not a
                                    // server total.
                                    resultsText.setText(filteredList.getData().size() + " " + requireActivity().getResources().getString(R.string.results));
                                    suppliersList.setAdapter(adapter);
                                    suppliersList.setNoMore(false);
                                    // The filter request takes no page, so load-more stays off
                                    // until a first page of another list arrives.
                                    suppliersList.setLoadingMoreEnabled(false);
                                    // lastPage is stored to bound the increment below and the
                                    // onLoadMore check.
                                    lastPage = suppliersListResponse.getResults().getLast_page();
                                    suppliersList.refreshComplete();
                                } else {
                                    // This append runs only when currentPage is above 1 and adds
                                    // the rows to whatever list is on screen.
                                    list.addAll(suppliersListResponse.getResults().getData());
                                    adapter.notifyDataSetChanged();
                                }

                                suppliersList.loadMoreComplete();

                                // The increment stops once currentPage passes lastPage. For
                                // example, with lastPage 1, page 1 moves currentPage to 2, and the
                                // next pass leaves it at 2.
                                if (currentPage <= lastPage) {
                                    currentPage++;
                                }

                            } else {
                                // An empty 200 page hides the list but keeps list, adapter and
                                // currentPage as they were.
                                emptyState.setVisibility(View.VISIBLE);
                                suppliersList.setVisibility(View.GONE);
                                resultsText.setVisibility(View.GONE);
                                sortButton.setVisibility(View.GONE);
                            }
                        }
                    }
                }
            }
        });


    }


    /**
     * Requests page currentPage of the unfiltered list. Callers that want a fresh list set
     * currentPage to 1 first; with a higher page, the response is appended instead.
     */
    public void LoadData() {
        // Leaving sort mode means load-more continues this plain list.
        sortKey = null;


        ((HomeActivity) requireActivity()).showProgressDialoge();

        homeViewModel.getSuppliers(currentPage).observe(SuppliersFragment.this.getViewLifecycleOwner(), new Observer<SuppliersListResponse>() {
            @Override
            public void onChanged(SuppliersListResponse suppliersListResponse) {
                ((HomeActivity) requireActivity()).hideProgressDialoge();
                suppliersList.refreshComplete();
                suppliersList.loadMoreComplete();
                if (suppliersListResponse != null) {
                    if (suppliersListResponse.getStatus().getCode() == 200) {
                        SuppliersListResults suppliersListResults = suppliersListResponse.getResults();
                        if (suppliersListResults != null) {


                            if (suppliersListResults.getData().size() > 0) {
                                if (currentPage == 1) {
                                    list = suppliersListResponse.getResults().getData();
                                    adapter = new SupplierListAdapter(requireActivity(), suppliersListResults.getData(), SuppliersFragment.this, SuppliersFragment.this, isGuest);
                                    emptyState.setVisibility(View.GONE);
                                    suppliersList.setVisibility(View.VISIBLE);
                                    resultsText.setVisibility(View.VISIBLE);
                                    sortButton.setVisibility(View.VISIBLE);
                                    suppliersList.setAdapter(adapter);
                                    suppliersList.setNoMore(false);
                                    // Only the plain and sorted loaders turn load-more on in their
                                    // page-1 branch.
                                    suppliersList.setLoadingMoreEnabled(true);
                                    lastPage = suppliersListResponse.getResults().getLast_page();
                                    suppliersList.refreshComplete();
                                    // Uses the server's total count rather than the number of rows
                                    // on this page.
                                    resultsText.setText(suppliersListResponse.getResults().getTotal() + " " + requireActivity().getResources().getString(R.string.results));
                                } else {
                                    list.addAll(suppliersListResponse.getResults().getData());
                                    adapter.notifyDataSetChanged();
                                }

                                suppliersList.loadMoreComplete();

                                if (currentPage <= lastPage) {
                                    currentPage++;
                                }


                            } else {
                                emptyState.setVisibility(View.VISIBLE);
                                suppliersList.setVisibility(View.GONE);
                                resultsText.setVisibility(View.GONE);
                                sortButton.setVisibility(View.GONE);
                            }
                        }

                    }
                }
            }
        });
    }

    /**
     * Opens the tapped supplier's details. The slug is set on both the navigation action and
     * HomeActivity, and bottom navigation is hidden first.
     */
    @Override
    public void onSupplierItemClicked(SupplierModel supplierModel) {
        ((HomeActivity) requireActivity()).hideScrollUpBtn();
        SuppliersFragmentDirections.FromSuppliersToSupplierDetails action = SuppliersFragmentDirections.fromSuppliersToSupplierDetails();
        action.setSlug(supplierModel.getSlug());
        ((HomeActivity) requireActivity()).setSlug(supplierModel.getSlug());
        action.setFlag(0);
        action.setFavourite(String.valueOf(supplierModel.getFavorite()));
        action.setId(supplierModel.getId());
        ((HomeActivity) requireActivity()).hideNavigationBottom();
        // When the tapped supplier's id equals HomeActivity's profile id, the code navigates
        // through the supplierHome graph's directions to the supplier profile with flag 1, instead
        // of the buyer details screen. The progress dialog is shown before that navigation.
        if(supplierModel.getId()== ((HomeActivity) requireActivity()).getProfileId()){
            ((HomeActivity) requireActivity()).showProgressDialoge();
            Navigation.findNavController(requireActivity(), R.id.nav_host_fragment).navigate(com.dravedor.EziParts.view.supplierHome.suppliersList.SuppliersFragmentDirections.fromSuppliersToSupplierProfile().
                    setFlag(1));
        }else {
            Navigation.findNavController(requireActivity(), R.id.nav_host_fragment).navigate(action);

        }
    }

    /**
     * A flag of 1 adds a favourite and any other value removes it. The row model's favorite field
     * becomes "1" or "0" only after a 200 response.
     */
    @Override
    public void onFavouriteItemClicked(SupplierModel supplierModel, int flag, String supplierID) {

        if (flag == 1) {
            // Observed with the fragment as lifecycle owner rather than the view lifecycle.
            homeViewModel.getFavouriteBuyer(supplierID).observe(this, new Observer<AddFavouriteResponse>() {
                @Override
                public void onChanged(AddFavouriteResponse addFavouriteResponse) {

                    if (addFavouriteResponse != null) {

                        if (addFavouriteResponse.getStatus().getCode() == 200) {
                            supplierModel.setFavorite("1");
                        }
                    }
                }
            });
        } else {
            homeViewModel.getUnfavouriteBuyer(supplierID).observe(this, new Observer<RemoveFavouriteResponse>() {
                @Override
                public void onChanged(RemoveFavouriteResponse removeFavouriteResponse) {

                    if (removeFavouriteResponse != null) {

                        if (removeFavouriteResponse.getStatus().getCode() == 200) {
                            supplierModel.setFavorite("0");
                        }
                    }
                }
            });
        }

    }

    /**
     * ButterKnife routes clicks on both the search icon and the nav icon here. The scroll-up
     * button is hidden for either one.
     */
    @OnClick({R.id.search_icon, R.id.nav_icon})
    public void onViewClicked(View view) {

        ((HomeActivity) requireActivity()).hideScrollUpBtn();
        switch (view.getId()) {
            case R.id.search_icon:
                // Same rule as the keyboard search action: non-empty text runs a keyword search,
                // and empty text reloads page 1 of the plain list.
                String s = etSearchText.getText().toString();
                if (!TextUtils.isEmpty(s)) {
                    sortByKeyWord(s);
                } else {
                    currentPage = 1;
                    LoadData();
                }
                break;

            // The nav icon opens the drawer and hides the bottom navigation.
            case R.id.nav_icon:

                ((HomeActivity) requireActivity()).showNavDrawer();
                ((HomeActivity) requireActivity()).hideNavigationBottom();
                break;
        }

    }

    /**
     * Runs a keyword search. A single request is made with no page number, and the result replaces
     * the list through the page-1 branch.
     */
    public void sortByKeyWord(String keyWord){
        ((HomeActivity) requireActivity()).hideScrollUpBtn();
        sortKey = null;
        // Search results always start at page 1, and only that page is requested, so load-more
        // stays off until a first page of another list arrives.
        currentPage = 1;
        suppliersList.setLoadingMoreEnabled(false);
        ((HomeActivity) requireActivity()).showProgressDialoge();

        // Observed with the fragment as lifecycle owner rather than the view lifecycle.
        homeViewModel.getSearchSuppliers(keyWord).observe(this, new Observer<SuppliersListResponse>() {
            @Override
            public void onChanged(SuppliersListResponse suppliersListResponse) {
                ((HomeActivity) requireActivity()).hideProgressDialoge();

                if (suppliersListResponse != null) {
                    if (suppliersListResponse.getStatus().getCode() == 200) {
                        ((HomeActivity) requireActivity()).hideProgressDialoge();
                        SuppliersListResults sortedResults = suppliersListResponse.getResults();
                        if (sortedResults != null) {
                            if (sortedResults.getData().size() > 0) {
                                if (currentPage == 1) {
                                    list = suppliersListResponse.getResults().getData();
                                    adapter = new SupplierListAdapter(requireActivity(), sortedResults.getData(), SuppliersFragment.this, SuppliersFragment.this, isGuest);
                                    emptyState.setVisibility(View.GONE);
                                    suppliersList.setVisibility(View.VISIBLE);
                                    resultsText.setVisibility(View.VISIBLE);
                                    sortButton.setVisibility(View.VISIBLE);
                                    suppliersList.setAdapter(adapter);
                                    lastPage = suppliersListResponse.getResults().getLast_page();
                                    suppliersList.refreshComplete();
                                    // The count shown is the number of rows in list, not a server
                                    // total.
                                    resultsText.setText(list.size() + " " + requireActivity().getResources().getString(R.string.results));
                                } else {
                                    list.addAll(suppliersListResponse.getResults().getData());
                                    adapter.notifyDataSetChanged();
                                    // The count is recalculated from list after appending.
                                    resultsText.setText(list.size() + " " + requireActivity().getResources().getString(R.string.results));
                                }

                                suppliersList.loadMoreComplete();

                                if (currentPage <= lastPage) {
                                    currentPage++;
                                }

                            } else {
                                emptyState.setVisibility(View.VISIBLE);
                                suppliersList.setVisibility(View.GONE);
                                resultsText.setVisibility(View.GONE);
                                sortButton.setVisibility(View.GONE);
                            }
                        }

                    }
                }
            }
        });

    }


    /**
     * Starts a sorted list from page 1. An empty sortAs falls back to the sorting title as the
     * key: with sortAs "" and title "Name", sortKey becomes "Name".
     */
    @Override
    public void OnSortItemclicked(String sortingTitle, String sortAs) {
        ((HomeActivity) requireActivity()).hideScrollUpBtn();
        currentPage = 1;
        // Closes the sheet that called back here before the request starts.
        sortingBottomSheet.dismiss();
        if(!sortAs.equals("")){

            sortKey = sortAs;
        }else {
            sortKey = sortingTitle;
        }
        loadSorted();
    }

    /**
     * Requests page currentPage of the list sorted by sortKey; load-more pages on through it.
     */
    private void loadSorted() {
        ((HomeActivity) requireActivity()).showProgressDialoge();
        // Observed with the fragment as lifecycle owner, and sends currentPage with sortKey so
        // that load-more pages continue in the same order.
        homeViewModel.getSortedSuppliers(currentPage, sortKey).observe(SuppliersFragment.this, new Observer<SuppliersListResponse>() {
            @Override
            public void onChanged(SuppliersListResponse suppliersListResponse) {
                ((HomeActivity) requireActivity()).hideProgressDialoge();
                if (suppliersListResponse != null) {
                    if (suppliersListResponse.getStatus().getCode() == 200) {
                        SuppliersListResults sortedResults = suppliersListResponse.getResults();
                        if (sortedResults != null) {
                            if (sortedResults.getData().size() > 0) {
                                if (currentPage == 1) {
                                    list = suppliersListResponse.getResults().getData();
                                    adapter = new SupplierListAdapter(requireActivity(), sortedResults.getData(), SuppliersFragment.this, SuppliersFragment.this, isGuest);
                                    emptyState.setVisibility(View.GONE);
                                    suppliersList.setVisibility(View.VISIBLE);
                                    resultsText.setVisibility(View.VISIBLE);
                                    sortButton.setVisibility(View.VISIBLE);
                                    suppliersList.setAdapter(adapter);
                                    // Resets the no-more state and turns load-more on, so a sorted
                                    // list can page even after a filter or search turned it off.
                                    suppliersList.setNoMore(false);
                                    suppliersList.setLoadingMoreEnabled(true);
                                    lastPage = suppliersListResponse.getResults().getLast_page();
                                    suppliersList.refreshComplete();
                                    resultsText.setText(suppliersListResponse.getResults().getTotal() + " " + requireActivity().getResources().getString(R.string.results));

                                } else {
                                    list.addAll(suppliersListResponse.getResults().getData());
                                    adapter.notifyDataSetChanged();
                                    // The server total is shown again after appending, so the
                                    // count does not grow with each appended page.
                                    resultsText.setText(suppliersListResponse.getResults().getTotal() + " " + requireActivity().getResources().getString(R.string.results));
                                }

                                suppliersList.loadMoreComplete();

                                if (currentPage <= lastPage) {
                                    currentPage++;
                                }

                            } else {
                                emptyState.setVisibility(View.VISIBLE);
                                suppliersList.setVisibility(View.GONE);
                                resultsText.setVisibility(View.GONE);
                                sortButton.setVisibility(View.GONE);
                            }

                        }

                    }
                }
            }
        });
    }


    /**
     * Jumps to the first position without animation.
     */
    public void scrollToTop() {
        suppliersList.scrollToPosition(0);

    }

    @Override
    public void onStart() {
        super.onStart();
        ((HomeActivity) requireActivity()).selectThirdTab();
        ((HomeActivity) requireActivity()).showNavigationBottom();
        // Until a page has been loaded, any later load starts from page 1.
        if (list == null) {
            currentPage = 1;
        }
    }

    @Override
    public void onDestroyView() {
        // Gives HomeActivity a fresh FilterViewModel, so filter choices do not carry over to the
        // next time this view is created.
        super.onDestroyView();
        ((HomeActivity) requireActivity()).setFilterViewModel(new FilterViewModel());
    }

    /**
     * Removes the layout manager's child views from the list.
     */
    public void hideLayoutManger() {
        layoutManager.removeAllViews();
    }

    @Override
    public void onReloadData() {

        loadingSupplierData();

    }
}
