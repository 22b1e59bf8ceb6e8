/*
 * Shows a paged list of suppliers inside HomeActivitySupplier and switches it between four
 * sources: the plain paged list, a filtered list, a keyword search and a list sorted by a chosen
 * key. Each loader calls a HomeViewModel method and observes the LiveData it returns. On a 200
 * response with rows, it either builds a new adapter (when currentPage is 1) or appends to list,
 * then advances currentPage while it is within lastPage. currentPage, lastPage and sortKey are
 * shared by all loaders and by the XRecyclerView refresh and load-more callbacks, which use
 * sortKey and the filter state to pick the next loader. Row taps open a profile or details screen,
 * and the favourite toggle calls the view model and updates the row's model when the call
 * succeeds.
 */
package com.dravedor.EziParts.view.supplierHome.suppliersList;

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
import com.dravedor.EziParts.view.buyer.home.filter.SortingBottomSheet;
import com.dravedor.EziParts.view.buyer.home.supplier.MyItemDecoration;
import com.dravedor.EziParts.view.buyer.home.supplier.SupplierListAdapter;
import com.dravedor.EziParts.view.buyer.home.supplier.SuppliersFragmentDirections;
import com.dravedor.EziParts.view.supplierHome.HomeActivitySupplier;
import com.dravedor.EziParts.view.supplierHome.SupplierProfile.SupplierProfileFragment;
import com.dravedor.EziParts.viewModel.FilterViewModel;
import com.dravedor.EziParts.viewModel.HomeViewModel;
import com.dravedor.EziParts.viewModel.SupplierViewModel;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.List;

/**
 * Must be hosted in HomeActivitySupplier, because nearly every method casts requireActivity() to
 * it for the loading panel, the scroll-up button, the shared view models and navigation helpers.
 */
public class SuppliersFragment extends BaseFragment implements SupplierListAdapter.OnSupplierClicked,
        SupplierListAdapter.OnFavouriteClicked, SortingBottomSheet.SortItemClicked,
        BaseFragment.ReloadData
{

    /**
     * Bundle keys under which newInstance stores its two string arguments; onCreate reads them
     * back into mParam1 and mParam2.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    /**
     * These ButterKnife-bound views are null until ButterKnife.bind runs in onCreateView, so no
     * code may touch them before that.
     */
    @BindView(R.id.nav_icon)
    ImageView navIcon;
    @BindView(R.id.search_icon)
    ImageView searchIcon;
    @BindView(R.id.suppliers_list)
    XRecyclerView suppliersList;
    @BindView(R.id.empty_state)
    LinearLayout emptyState;
    @BindView(R.id.et_search_text)
    EditText etSearchText;

    View view;
    /**
     * Rows the adapter shows; at page 1 it is set to results.getData(), the same value handed to
     * the new adapter, and later pages are appended to it before the adapter is told to redraw.
     */
    List<SupplierModel> list;
    private String mParam1;
    private String mParam2;
    private SupplierListAdapter adapter;
    private LinearLayoutManager layoutManager;
    private HomeViewModel homeViewModel;
    private SupplierViewModel supplierViewModel;
    /**
     * 1-based page the next plain or sorted request will ask for; each loader increments it after
     * a page arrives, so it points one past the page just shown.
     */
    int currentPage = 1;
    /**
     * Last page number reported by the server, copied from the first page of a response; it stays
     * -1 until then, so currentPage <= lastPage is false at first.
     */
    int lastPage = -1;
    /** The sort key of the list on screen, or null when it is not a sorted list. */
    private String sortKey;
    private FilterViewModel filterViewModel;
    @BindView(R.id.sort_button)
    ImageView sortButton;
    @BindView(R.id.filter_button)
    ImageView filterButton;
    private SortingBottomSheet sortingBottomSheet;
    /**
     * Guest marker read from shared storage in onCreate and handed unchanged to each
     * SupplierListAdapter built here.
     */
    private String isGuest;
    private int flag = 0;

    @BindView(R.id.results_number_text)
    TextView resultsText;

    public SuppliersFragment()
    {
        // Required empty public constructor
    }

    /**
     * Packs param1 and param2 into the fragment's arguments Bundle so they survive recreation and
     * reach onCreate.
     */
    public static SuppliersFragment newInstance(String param1, String param2)
    {
        SuppliersFragment fragment = new SuppliersFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        if (getArguments() != null)
        {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
        // Filter flag read from the host activity; the cast fails with ClassCastException if the
        // host is another activity.
        flag = ((HomeActivitySupplier) requireActivity()).getFilterFlag();
        // SupplierViewModel is scoped to this fragment and must be initialised before
        // getDataFromShared is called on it below.
        supplierViewModel = new ViewModelProvider(this).get(SupplierViewModel.class);
        supplierViewModel.init();
        // Registers this fragment as the ReloadData listener on the BaseFragment instance;
        // onReloadData has an empty body, so a reload request does nothing here.
        BaseFragment.getInstance().setReloadData((BaseFragment.ReloadData) this);

        isGuest = supplierViewModel.getDataFromShared("isGuest");


    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // Inflate the layout for this fragment
        view = inflater.inflate(R.layout.fragment_supplier, container,
                false);

        // Binding has to happen before the view fields below are used, or they would still be
        // null.
        ButterKnife.bind(this, view);

        navIcon.setImageResource(R.drawable.ic_back_arrow);

        // Kept in a field because the scroll listener asks it for the first completely visible
        // item and hideLayoutManger calls removeAllViews on it.
        layoutManager = new LinearLayoutManager(requireActivity());
        suppliersList.setLayoutManager(layoutManager);
        suppliersList.addItemDecoration(new MyItemDecoration(requireActivity()));
        suppliersList.setLoadingMoreProgressStyle(3);
        suppliersList.setRefreshProgressStyle(3);

        // Filter state comes from the activity rather than this fragment, so a filter set on the
        // filter screen is still present when this fragment is shown again.
        filterViewModel = ((HomeActivitySupplier) requireActivity()).getFilterViewModel();

        // XRecyclerView calls onRefresh on pull-to-refresh and onLoadMore at the list end; the
        // loaders end both states with refreshComplete and loadMoreComplete.
        suppliersList.setLoadingListener(new XRecyclerView.LoadingListener()
        {
            @Override
            public void onRefresh()
            {

                // Refresh restarts from page 1 and reloads only while currentPage is within
                // lastPage.
                currentPage = 1;
                if (filterViewModel.getFilterModel().isFilterApplied())
                {
                    if (currentPage <= lastPage)
                    {
                        loadFilterData();
                    }
                } else
                {
                    if (currentPage <= lastPage)
                    {
                        LoadData();
                    }
                }

                // Whether or not a reload started, the no-more footer is cleared and load-more is
                // switched back on.
                suppliersList.setNoMore(false);
                suppliersList.setLoadingMoreEnabled(true);

            }

            // Picks the source for the next page in a fixed order: an active sort first, then an
            // applied filter, then the plain list.
            @Override
            public void onLoadMore()
            {
                // Example: with lastPage 3, pages 1, 2 and 3 leave currentPage at 2, 3 and 4; the
                // next call sees 4 > 3 and shows the no-more footer instead of requesting.
                if (currentPage <= lastPage)
                {
                    if (sortKey != null)
                    {
                        loadSorted();
                    } else if (filterViewModel.getFilterModel().isFilterApplied())
                    {
                        loadFilterData();
                    } else
                    {
                        LoadData();
                    }
                } else
                {
                    suppliersList.setNoMore(true);
                }
            }
        });


        // Handles the keyboard search key the same way as the search icon in onViewClicked.
        etSearchText.setOnEditorActionListener(new TextView.OnEditorActionListener()
        {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event)
            {
                ((HomeActivitySupplier)requireActivity()).hideScrollUpBtn();
                // Returning true consumes the search action; any other IME action returns false so
                // the default editor handling still runs.
                if (actionId == EditorInfo.IME_ACTION_SEARCH)
                {
                    String toSearch = etSearchText.getText().toString();

                    // Non-empty text runs a keyword search; empty text goes back to page 1 of the
                    // plain list, which also clears sortKey.
                    if (!TextUtils.isEmpty(toSearch))
                    {
                        sortByKeyWord(toSearch);
                    }
                    else
                    {
                        currentPage = 1;
                        LoadData();
                    }

                    return true;
                }
                return false;
            }
        });

        // Opens the filter screen with flag 1 through the navigation graph; the filter itself is
        // read later from filterViewModel.
        filterButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SuppliersFragmentDirections.FromSuppliersToFilter action = SuppliersFragmentDirections.fromSuppliersToFilter();
                action.setFlag(1);

                Navigation.findNavController(requireActivity(), R.id.nav_host_fragment)
                        .navigate(action);
                ((HomeActivitySupplier)requireActivity()).hideScrollUpBtn();
            }
        });

        sortButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                // A new sheet is made on each tap and kept in the field, because OnSortItemclicked
                // dismisses it through that field; sorting therefore has to start from this
                // button.
                sortingBottomSheet = new SortingBottomSheet(SuppliersFragment.this, 1);
                sortingBottomSheet.show(requireActivity().getSupportFragmentManager(), "Sorting Bottom" +
                        " sheet");
                ((HomeActivitySupplier)requireActivity()).hideScrollUpBtn();
            }
        });

        // Shows the activity's scroll-up button whenever the item at position 0 is not completely
        // visible, including when findFirstCompletelyVisibleItemPosition finds no such item and
        // returns -1.
        suppliersList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);


                if (layoutManager.findFirstCompletelyVisibleItemPosition() != 0)
                {
                    ((HomeActivitySupplier)requireActivity()).showScrollUpBtn();
                }
                else
                {
                    ((HomeActivitySupplier)requireActivity()).hideScrollUpBtn();
                }
            }
        });

        return view;
    }

    /**
     * First load after the view exists; by then onCreateView has set filterViewModel, which this
     * choice reads.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Restarting at page 1 makes the loader replace any old adapter rather than append to it.
        currentPage = 1;
        if (filterViewModel.getFilterModel().isFilterApplied())
        {
            loadFilterData();
        } else
        {
            LoadData();
        }

    }

    /**
     * Loads suppliers matching the current filter (cities, country, rating and make IDs); the
     * request takes no page number, so a response is handled as page 1 while currentPage is 1.
     */
    private void loadFilterData()
    {
        // Clearing sortKey makes onLoadMore skip the sorted branch after a filter has been
        // applied.
        sortKey = null;
        // The activity's HomeViewModel is used here, whereas LoadData takes one scoped to this
        // fragment; whichever ran last is the one sortByKeyWord, loadSorted and the favourite
        // calls use, so one of these loaders has to run before them.
        homeViewModel = ((HomeActivitySupplier) requireActivity()).getHomeViewModel();

        ((HomeActivitySupplier) requireActivity()).showLoadingPanel();

        homeViewModel.getFilteredSuppliers(filterViewModel.getFilterModel().getCities(),
                filterViewModel.getFilterModel().getCountryId(),
                filterViewModel.getFilterModel().getRating(), filterViewModel.getMakeIDs()).observe(SuppliersFragment.this, new Observer<SuppliersListResponse>() {
            @Override
            public void onChanged(SuppliersListResponse suppliersListResponse) {

                ((HomeActivitySupplier) requireActivity()).hideLoadingPanel();
                // Both pull indicators are ended as soon as any response arrives, including null
                // or non-200 ones, so the list never stays stuck refreshing.
                suppliersList.refreshComplete();
                suppliersList.loadMoreComplete();
                // A null response, a non-200 status or null results leave the list and counters as
                // they were, with only the loading panel hidden.
                if (suppliersListResponse != null) {
                    if (suppliersListResponse.getStatus().getCode() == 200) {
                        SuppliersListResults results = suppliersListResponse.getResults();

                        if (results != null) {
                            if (results.getData().size() > 0) {

                                if (currentPage == 1) {
                                    // The previous list is emptied before the reference is
                                    // replaced with the new rows.
                                    if (list != null) {
                                        list.clear();
                                    }

                                    list = suppliersListResponse.getResults().getData();

                                    adapter = new SupplierListAdapter(requireActivity(), results.getData(),
                                            SuppliersFragment.this, SuppliersFragment.this, isGuest);

                                    emptyState.setVisibility(View.GONE);
                                    suppliersList.setVisibility(View.VISIBLE);
                                    resultsText.setVisibility(View.VISIBLE);
                                    sortButton.setVisibility(View.VISIBLE);
                                    // Shows the number of rows in this response, not a server
                                    // total.
                                    resultsText.setText(results.getData().size() + " " + requireActivity().getResources().getString(R.string.results));
                                    suppliersList.setAdapter(adapter);
                                    suppliersList.setNoMore(false);
                                    // The filter request takes no page, so load-more stays off
                                    // until a first page of another list arrives.
                                    suppliersList.setLoadingMoreEnabled(false);

                                    // lastPage is taken from the response, and then currentPage is
                                    // compared with it below.
                                    lastPage = suppliersListResponse.getResults().getLast_page();
                                    suppliersList.refreshComplete();

                                } else {
                                    // Appends to the list the adapter is already showing.
                                    list.addAll(suppliersListResponse.getResults().getData());
                                    adapter.notifyDataSetChanged();
                                }


                                suppliersList.loadMoreComplete();
                                // Example: with lastPage 1 after a first page, currentPage goes
                                // from 1 to 2, so a later onLoadMore finds 2 > 1 and shows the
                                // no-more footer.
                                if (currentPage <= lastPage) {
                                    ++currentPage;
                                }

                            } else {
                                // An empty data list hides the list, count and sort button and
                                // shows the empty-state layout; currentPage and lastPage stay
                                // unchanged.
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
     * Loads page currentPage of the unfiltered, unsorted supplier list; callers set currentPage to
     * 1 to start over or leave it as advanced by the last response to fetch the next page.
     */
    public void LoadData()
    {
        // Clearing sortKey makes further load-more calls continue the plain list instead of a
        // previous sort.
        sortKey = null;
        ((HomeActivitySupplier) requireActivity()).showLoadingPanel();

        // Scoped to this fragment, so repeated calls get the same HomeViewModel instance; init is
        // called on it before each request.
        homeViewModel = new ViewModelProvider(this).get(HomeViewModel.class);
        homeViewModel.init();

        // Observed with the view lifecycle owner, so updates stop when the view is destroyed.
        homeViewModel.getSuppliers(currentPage).observe(getViewLifecycleOwner(), new Observer<SuppliersListResponse>()
        {
            @Override
            public void onChanged(SuppliersListResponse suppliersListResponse)
            {
                ((HomeActivitySupplier) requireActivity()).hideLoadingPanel();
                suppliersList.refreshComplete();
                suppliersList.loadMoreComplete();

                if (suppliersListResponse != null)
                {
                    if (suppliersListResponse.getStatus().getCode() == 200)
                    {
                        SuppliersListResults results = suppliersListResponse.getResults();

                        if (results != null)
                        {
                            if (results.getData().size() > 0)
                            {

                                // Page 1 builds a fresh adapter and resets the footer; any later
                                // page is appended to list.
                                if (currentPage == 1)
                                {
                                    list = suppliersListResponse.getResults().getData();

                                    adapter = new SupplierListAdapter(requireActivity(), results.getData(),
                                            SuppliersFragment.this, SuppliersFragment.this, isGuest);

                                    emptyState.setVisibility(View.GONE);
                                    suppliersList.setVisibility(View.VISIBLE);
                                    resultsText.setVisibility(View.VISIBLE);
                                    sortButton.setVisibility(View.VISIBLE);

                                    suppliersList.setAdapter(adapter);
                                    suppliersList.setNoMore(false);

                                    // lastPage is read only from page 1 responses and then bounds
                                    // both onLoadMore and the increment below.
                                    lastPage = suppliersListResponse.getResults().getLast_page();
                                    suppliersList.refreshComplete();
                                    // Load-more is turned back on here because search and filter
                                    // switch it off.
                                    suppliersList.setLoadingMoreEnabled(true);

                                    // The count shows the server's total across all pages, not the
                                    // rows loaded so far.
                                    resultsText.setText(suppliersListResponse.getResults().getTotal() + " "
                                            + requireActivity().getResources().getString(R.string.results));
                                } else
                                {
                                    list.addAll(suppliersListResponse.getResults().getData());
                                    adapter.notifyDataSetChanged();
                                }


                                suppliersList.loadMoreComplete();
                                // Example: lastPage 2 and page 2 just arrived, so currentPage
                                // becomes 3 and the next onLoadMore stops with the no-more footer.
                                if (currentPage <= lastPage)
                                {
                                    ++currentPage;
                                }

                            } else
                            {
                                // Same empty-state handling as the other loaders; counters are
                                // left as they were.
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
     * Tapping a row opens the signed-in supplier's own profile when the slugs match, otherwise the
     * details screen for that supplier, both on top of this fragment.
     */
    @Override
    public void onSupplierItemClicked(SupplierModel supplierModel)
    {
        ((HomeActivitySupplier)requireActivity()).hideScrollUpBtn();
        // A navigation action is filled with slug, favourite, flag 0 and id 0, while the screens
        // below are opened with fragment transactions.
        SuppliersFragmentDirections.FromSuppliersToSupplierDetails action = SuppliersFragmentDirections.fromSuppliersToSupplierDetails();
        action.setSlug(supplierModel.getSlug());
        action.setFavourite(supplierModel.getFavorite());
        action.setFlag(0);
        action.setId(0);

        // The signed-in supplier opens its own profile instead of the details screen
        if(supplierModel.getSlug().equals(((HomeActivitySupplier)requireActivity()).getSupplierSlug()))
        {
            // getSlug() must be non-null, since equals is called on it. The own-profile screen
            // gets Flag 1, the row id and the favourite value as a String.
            Bundle bundle = new Bundle();
            bundle.putString("Slug", supplierModel.getSlug());
            bundle.putInt("Flag", 1);
            bundle.putString("Favourite", String.valueOf(supplierModel.getFavorite()));
            bundle.putInt("id",supplierModel.getId());

            // add keeps this fragment under the new one, and addToBackStack lets Back remove the
            // profile and show the list again.
            requireActivity().getSupportFragmentManager().beginTransaction()
                    .add(R.id.nav_host_fragment, SupplierProfileFragment.class, bundle)
                    .setReorderingAllowed(true)
                    .addToBackStack(null)
                    .commit();
        }
        else
        {
            ((HomeActivitySupplier) requireActivity()).hideNavigationBottom();
            // The details screen gets Flag 0 and the same slug, favourite and id keys; the bottom
            // navigation is hidden first.
            Bundle bundle = new Bundle();
            bundle.putString("Slug", supplierModel.getSlug());
            bundle.putInt("Flag", 0);
            bundle.putString("Favourite", String.valueOf(supplierModel.getFavorite()));
            bundle.putInt("id",supplierModel.getId());

            requireActivity().getSupportFragmentManager().beginTransaction()
                    .add(R.id.nav_host_fragment, SupplierDetailsFragment.class, bundle)
                    .setReorderingAllowed(true)
                    .addToBackStack(null)
                    .commit();
        }

    }

    /**
     * The flag parameter here shadows the field of the same name: 1 asks to add the supplier as a
     * favourite, any other value asks to remove it.
     */
    @Override
    public void onFavouriteItemClicked(SupplierModel supplierModel, int flag, String supplierID)
    {

        // Uses the homeViewModel field, which the initial load sets, so a favourite tap has to
        // come after a first load.
        if (flag == 1)
        {
            homeViewModel.getFavouriteBuyer(supplierID).observe(this, new Observer<AddFavouriteResponse>() {
                @Override
                public void onChanged(AddFavouriteResponse addFavouriteResponse) {
                    if (addFavouriteResponse != null) {
                        if (addFavouriteResponse.getStatus().getCode() == 200) {
                            // On a 200 the row's model is marked "1"; nothing is changed on
                            // failure or a null response.
                            supplierModel.setFavorite("1");
                        }
                    }
                }
            });
        } else
        {
            // On a 200 the row's model is marked "0" after the remove request.
            homeViewModel.getUnfavouriteBuyer(supplierID).observe(this,
                    new Observer<RemoveFavouriteResponse>() {
                        @Override
                        public void onChanged(RemoveFavouriteResponse removeFavouriteResponse)
                        {
                            if (removeFavouriteResponse != null)
                            {
                                if (removeFavouriteResponse.getStatus().getCode() == 200)
                                {
                                    supplierModel.setFavorite("0");
                                }
                            }
                        }
                    });
        }

    }

    /**
     * Back arrow and search icon share this ButterKnife click handler, which first hides the
     * scroll-up button.
     */
    @OnClick({R.id.nav_icon, R.id.search_icon})
    public void onViewClicked(View view)
    {
        ((HomeActivitySupplier)requireActivity()).hideScrollUpBtn();
        switch (view.getId())
        {
            // The back arrow goes to the supplier requests screen and resets the activity's bottom
            // navigation to its first item.
            case R.id.nav_icon:
                Navigation.findNavController(view).navigate(R.id.from_suppliers_to_supplier_requests);
                ((HomeActivitySupplier)requireActivity()).showNavBottom();
                ((HomeActivitySupplier)requireActivity()).setFirstItemBottomNav();
                ((HomeActivitySupplier)requireActivity()).hideScrollUpBtn();
                break;

            // Same rule as the keyboard search: non-empty text searches, empty text reloads page 1
            // of the plain list.
            case R.id.search_icon:
                String toSearch = etSearchText.getText().toString();

                if (!TextUtils.isEmpty(toSearch))
                {
                    sortByKeyWord(toSearch);
                }
                else
                {
                    currentPage = 1;
                    LoadData();
                }
                break;
        }
    }

    /**
     * Runs a keyword search and shows the matching suppliers; the request takes no page number, so
     * load-more is disabled until a plain or sorted first page turns it on again.
     */
    public void sortByKeyWord(String keyword)
    {
        ((HomeActivitySupplier)requireActivity()).hideScrollUpBtn();
        // Clearing sortKey and resetting currentPage make the response replace the list rather
        // than append to it.
        sortKey = null;
        currentPage = 1;
        // The search request takes no page, so load-more stays off until a first page of another
        // list arrives.
        suppliersList.setLoadingMoreEnabled(false);

        ((HomeActivitySupplier)requireActivity()).showLoadingPanel();

        // Uses the homeViewModel set by an earlier loader, so a search needs a prior load.
        homeViewModel.getSearchSuppliers(keyword).observe(this, new Observer<SuppliersListResponse>() {
            @Override
            public void onChanged(SuppliersListResponse suppliersListResponse)
            {
                ((HomeActivitySupplier)requireActivity()).hideLoadingPanel();

                // Unlike the other loaders, refreshComplete and loadMoreComplete run only when
                // rows arrive, and the loading panel is hidden before and after the status check.
                if (suppliersListResponse != null)
                {
                    if (suppliersListResponse.getStatus().getCode() == 200)
                    {
                        ((HomeActivitySupplier)requireActivity()).hideLoadingPanel();
                        SuppliersListResults results = suppliersListResponse.getResults();

                        if (results != null)
                        {
                            if (results.getData().size() > 0)
                            {
                                if (currentPage == 1)
                                {
                                    // As currentPage was just set to 1, a response here replaces
                                    // the list and adapter; the append branch below runs only if
                                    // currentPage has already moved on.
                                    list = suppliersListResponse.getResults().getData();

                                    adapter = new SupplierListAdapter(requireActivity(), results.getData(),
                                            SuppliersFragment.this, SuppliersFragment.this, isGuest);

                                    emptyState.setVisibility(View.GONE);
                                    suppliersList.setVisibility(View.VISIBLE);
                                    resultsText.setVisibility(View.VISIBLE);
                                    sortButton.setVisibility(View.VISIBLE);

                                    suppliersList.setAdapter(adapter);

                                    lastPage = suppliersListResponse.getResults().getLast_page();
                                    suppliersList.refreshComplete();

                                    // The count shows how many rows are in list, not a server
                                    // total.
                                    resultsText.setText(list.size() + " " +
                                            requireActivity().getResources().getString(R.string.results));

                                } else
                                {
                                    // Appends and then shows the grown list size.
                                    list.addAll(suppliersListResponse.getResults().getData());
                                    adapter.notifyDataSetChanged();

                                    resultsText.setText(list.size() + " " + requireActivity().getResources().getString(R.string.results));
                                }

                                suppliersList.loadMoreComplete();
                                // lastPage comes from the search response, so currentPage still
                                // advances even though load-more is disabled.
                                if (currentPage <= lastPage)
                                {
                                    ++currentPage;
                                }

                            } else
                            {
                                // No matches shows the empty-state layout and hides the count and
                                // sort button.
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
     * Called by SortingBottomSheet when an option is picked; it closes the sheet and loads page 1
     * of the list sorted by the chosen key.
     */
    @Override
    public void OnSortItemclicked(String sortingTitle, String sortAs)
    {
        ((HomeActivitySupplier)requireActivity()).hideScrollUpBtn();
        currentPage = 1;
        // sortingBottomSheet is the sheet opened from the sort button; it must be non-null here.
        sortingBottomSheet.dismiss();

        // sortAs wins when non-empty; otherwise the title is used as the key. Example: ("Name",
        // "") gives sortKey "Name", and ("Name", "name_asc") gives "name_asc".
        if (!sortAs.equals(""))
        {
            sortKey = sortAs;
        } else
        {
            sortKey = sortingTitle;
        }
        // currentPage is 1, so the response replaces the list, and onLoadMore keeps calling
        // loadSorted while sortKey is set.
        loadSorted();
    }

    /** Requests page currentPage of the list sorted by sortKey; load-more pages on through it. */
    private void loadSorted()
    {
        ((HomeActivitySupplier)requireActivity()).showLoadingPanel();

        // Sends currentPage and sortKey, so each load-more asks for the next page in the same
        // order.
        homeViewModel.getSortedSuppliers(currentPage, sortKey).observe(this, new Observer<SuppliersListResponse>() {
            @Override
            public void onChanged(SuppliersListResponse suppliersListResponse) {

                ((HomeActivitySupplier)requireActivity()).hideLoadingPanel();
                suppliersList.refreshComplete();
                suppliersList.loadMoreComplete();
                if (suppliersListResponse != null)
                {
                    if (suppliersListResponse.getStatus().getCode() == 200)
                    {

                        SuppliersListResults results = suppliersListResponse.getResults();

                        if (results != null)
                        {
                            if (results.getData().size() > 0)
                            {

                                // Page 1 builds a fresh adapter and turns load-more on; later
                                // pages are appended.
                                if (currentPage == 1)
                                {
                                    list = suppliersListResponse.getResults().getData();

                                    adapter = new SupplierListAdapter(requireActivity(), results.getData(),
                                            SuppliersFragment.this, SuppliersFragment.this, isGuest);

                                    emptyState.setVisibility(View.GONE);
                                    suppliersList.setVisibility(View.VISIBLE);
                                    resultsText.setVisibility(View.VISIBLE);
                                    sortButton.setVisibility(View.VISIBLE);

                                    suppliersList.setAdapter(adapter);
                                    suppliersList.setNoMore(false);
                                    suppliersList.setLoadingMoreEnabled(true);

                                    lastPage = suppliersListResponse.getResults().getLast_page();
                                    suppliersList.refreshComplete();

                                    // The count shows the server total across all pages.
                                    resultsText.setText(suppliersListResponse.getResults().getTotal() + " " +
                                            requireActivity().getResources().getString(R.string.results));

                                } else
                                {
                                    list.addAll(suppliersListResponse.getResults().getData());
                                    adapter.notifyDataSetChanged();

                                    resultsText.setText(suppliersListResponse.getResults().getTotal() + " " +
                                            requireActivity().getResources().getString(R.string.results));
                                }

                                suppliersList.loadMoreComplete();
                                // Example: lastPage 4, page 4 arrives, currentPage becomes 5, and
                                // the next onLoadMore shows the no-more footer without calling
                                // loadSorted.
                                if (currentPage <= lastPage)
                                {
                                    ++currentPage;
                                }

                            } else
                            {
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
     * Jumps the list straight to adapter position 0 without animation.
     */
    public void scrollToTop()
    {
        suppliersList.scrollToPosition(0);
    }

    /**
     * Removes all child views the layout manager currently holds from the list.
     */
    public void hideLayoutManger()
    {
        layoutManager.removeAllViews();
    }

    /**
     * Required by BaseFragment.ReloadData; the body is empty, so the registration in onCreate has
     * no effect on this list.
     */
    @Override
    public void onReloadData()
    {
    }
}
