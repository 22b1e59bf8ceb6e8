/*
 * Shows the suppliers that match the part request held by HomeActivity, and lets the user search
 * them by keyword, sort them, filter them, page through them, mark favourites and open one
 * supplier's details. onStart pulls the guest ID, the request and any cached supplier list from
 * HomeActivity, then fetches a filtered list when the navigation flag is 1, or shows the cached
 * list, or requests a page of the full list. Every fetch goes through the shared HomeViewModel and
 * is observed as LiveData, and a status code of 200 swaps the list adapter and switches between
 * the results view and the empty state. An empty guestID selects the plain calls, and any other
 * value selects the AsGuest calls, which also send the ID. Paging state in currentPage, lastPage,
 * list and pagedAdapter is shared between the page fetches and the XRecyclerView load-more
 * listener.
 */
package com.dravedor.EziParts.view.buyer.home.search;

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
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;
import com.dravedor.EziParts.BaseFragment;
import com.dravedor.EziParts.R;
import com.dravedor.EziParts.model.home.addRequest.AddRequestResult;
import com.dravedor.EziParts.model.home.availableSupplier.AvailableSupplierDetailsResponse;
import com.dravedor.EziParts.model.home.availableSupplier.AvailableSupplierResult;
import com.dravedor.EziParts.model.home.availableSupplier.AvailableSuppliersResponse;
import com.dravedor.EziParts.model.home.availableSupplier.SupplierModel;
import com.dravedor.EziParts.model.home.filterOffer.FilterModel;
import com.dravedor.EziParts.model.home.sendReequest.RequsetResult;
import com.dravedor.EziParts.model.home.suppliersList.AddFavourite.AddFavouriteResponse;
import com.dravedor.EziParts.model.home.suppliersList.RemoveFavourite.RemoveFavouriteResponse;
import com.dravedor.EziParts.model.home.suppliersList.SuppliersListResponse;
import com.dravedor.EziParts.model.home.suppliersList.SuppliersListResults;
import com.dravedor.EziParts.model.signup.City;
import com.dravedor.EziParts.view.buyer.home.HomeActivity;
import com.dravedor.EziParts.view.buyer.home.filter.SortingBottomSheet;
import com.dravedor.EziParts.view.buyer.home.supplier.AvailableSupplierAdapter;
import com.dravedor.EziParts.viewModel.HomeViewModel;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements four callbacks: supplier row taps and favourite taps from AvailableSupplierAdapter,
 * the chosen sort option from SortingBottomSheet, and reload requests from BaseFragment. Every
 * adapter built here receives this fragment for both of its listener arguments.
 */
public class SearchThirdStep extends BaseFragment implements AvailableSupplierAdapter.OnSupplierClick
        , SortingBottomSheet.SortItemClicked, AvailableSupplierAdapter.OnFavouriteClicked, BaseFragment.ReloadData {

    /**
     * Bundle keys written by newInstance and read back in onCreate into mParam1 and mParam2.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    /**
     * The list view with a load-more footer. Every page-1 fetch, search, sort, filter or cached
     * list installs a new adapter on it.
     */
    private XRecyclerView suppliersList;
    private ImageView backBtn;
    private ImageView filtetBtn;
    private ImageView sortBtn;
    private TextView resultsNumber;
    private TextView carTypeText, carTypoText, manYearText;
    private ImageView searchIcon;
    private EditText etSearch;
    private HomeViewModel homeViewModel;
    private AvailableSupplierAdapter availableSupplierAdapter;
    private LinearLayout emptyState;
    /**
     * Page number that the next paged fetch will request. It starts at 1 and rises by one after
     * each non-empty page arrives. A blank search and onRefresh reset it to 1.
     */
    int currentPage = 1;
    /**
     * Last page number reported by the server for the paged list. It is set only when page 1
     * arrives and stays -1 until then.
     */
    int lastPage = -1;
    private TextView partsNumber;
    private String mParam1;
    private String mParam2;
    /**
     * Navigation argument read in onCreate. A value of 1 makes onStart and onReloadData load the
     * filtered list instead of the plain one.
     */
    private int flag = 0;
    /**
     * Filter criteria taken from the shared view model at the start of each filtered fetch. Its
     * cities and rating are sent with the request.
     */
    private FilterModel filterModel;
    /**
     * The request whose id keys every supplier call here. It is re-read from HomeActivity in
     * onStart and in each fetch method. Keyword search and sorting use whatever value it holds, so
     * they rely on onStart having found a non-null request.
     */
    private AddRequestResult addRequestResult;
    private ImageView makeIcon, modelIcon, productionIcon, countryIcon;
    private TextView carMakeText, carModelText, yearText, countryText;
    private LinearLayout detailsLayout;
    private String flagIcon;
    private ImageView flagImg;
    /**
     * Must be true for onRefresh to reload page 1. Pull-to-refresh is also switched off in
     * onViewCreated.
     */
    private boolean isFirstItem = false;
    /**
     * An empty string selects the plain API calls and any other value selects the guest calls. It
     * is set in onStart from the search model and set again by sendRequestToAll.
     */
    private String guestID = "";
    /**
     * Rows of the paged list. Page 1 becomes this list, and later pages are appended to it
     * followed by notifyDataSetChanged on the current adapter. Appended rows therefore appear only
     * while that adapter shows this same list.
     */
    private List<SupplierModel> list;
    /**
     * The adapter created for page 1. Load-more compares it with availableSupplierAdapter. Once a
     * search, sort, filter or cached list installs a different adapter, no further pages are
     * fetched.
     */
    private AvailableSupplierAdapter pagedAdapter;
    /**
     * Created anew on each tap of the sort button and dismissed in OnSortItemclicked, which
     * assumes the sheet was opened here first.
     */
    SortingBottomSheet sortingBottomSheet;

    /**
     * Factory that stores the two strings in the argument Bundle under ARG_PARAM1 and ARG_PARAM2.
     * The flag read in onCreate comes from the same Bundle through the generated
     * SearchThirdStepArgs, not from these two keys.
     */
    public static SearchThirdStep newInstance(String param1, String param2) {
        SearchThirdStep fragment = new SearchThirdStep();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments may be absent, so the two strings are read only when a Bundle exists.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
        // flag is parsed from the same arguments by the generated navigation args class. Nothing
        // else in this class changes it.
        flag = SearchThirdStepArgs.fromBundle(getArguments()).getFlag();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The layout is inflated without attaching it to the container. Views are looked up
        // afterwards in onViewCreated.
        return inflater.inflate(R.layout.fragment_search_third_step, container, false);
    }

    /**
     * Binds every view, then wires the back, filter, sort and search controls and configures the
     * list's load-more behaviour. Data loading starts later, in onStart.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        suppliersList = view.findViewById(R.id.supplier_list);
        backBtn = view.findViewById(R.id.back_button);
        filtetBtn = view.findViewById(R.id.filter_button);
        sortBtn = view.findViewById(R.id.sort_button);
        resultsNumber = view.findViewById(R.id.results_number_text);
        carTypeText = view.findViewById(R.id.car_type_text);
        carTypoText = view.findViewById(R.id.car_typo_text);
        // manYearText and yearText are both bound to R.id.year_text, so they refer to the same
        // view.
        manYearText = view.findViewById(R.id.year_text);
        searchIcon = view.findViewById(R.id.search_icon);
        etSearch = view.findViewById(R.id.keyword_et);
        emptyState = view.findViewById(R.id.empty_state);
        partsNumber = view.findViewById(R.id.parts_number);
        carMakeText = view.findViewById(R.id.car_make_text);
        carModelText = view.findViewById(R.id.car_model_text);
        yearText = view.findViewById(R.id.year_text);
        countryText = view.findViewById(R.id.country_text);
        makeIcon = view.findViewById(R.id.imageView5);
        modelIcon = view.findViewById(R.id.imageView6);
        productionIcon = view.findViewById(R.id.imageView7);
        countryIcon = view.findViewById(R.id.imageView8);
        // The row holding the make, model, year and country texts. The empty-result branches hide
        // it together with those texts and their icons.
        detailsLayout = view.findViewById(R.id.linearLayout7);
        flagImg = view.findViewById(R.id.flagIcon);
        // The view model is taken from HomeActivity rather than created here, so this screen
        // shares it, including its filter model, with that activity. The cast requires the host to
        // be HomeActivity.
        homeViewModel = ((HomeActivity) requireActivity()).getViewModel();

        // Pull-to-refresh gestures are off. Only the load-more footer triggers fetches from the
        // list itself.
        suppliersList.setPullRefreshEnabled(false);
        // Registers this fragment as the ReloadData target of BaseFragment's shared instance, so
        // onReloadData below is called from there.
        BaseFragment.getInstance().setReloadData(this);

        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((HomeActivity) requireActivity()).getViewModel().setFilterModel(new FilterModel());
                Navigation.findNavController(view).navigate(R.id.from_third_to_second);
                ((HomeActivity) requireActivity()).hideNavigationBottom();
            }
        });
        filtetBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the filter screen through the generated navigation direction with flag 0.
                SearchThirdStepDirections.FromThirdToFilter action =
                        SearchThirdStepDirections.fromThirdToFilter();
                action.setFlag(0);
                Navigation.findNavController(view).navigate(action);
            }
        });
        sortBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The sheet receives this fragment as its SortItemClicked listener, along with the
                // value 1. The chosen option comes back through OnSortItemclicked.
                sortingBottomSheet = new SortingBottomSheet(SearchThirdStep.this, 1);
                sortingBottomSheet.show(requireActivity().getSupportFragmentManager(), "Sorting Bottom sheet");
            }
        });
        searchIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A non-empty keyword runs a keyword search, which shows a single unpaged list. A
                // blank box resets currentPage to 1 and reloads page 1 of the full list, which
                // undoes a previous search. For example, clearing "abc" and tapping the icon
                // requests page 1 again.
                String key = etSearch.getText().toString();
                if (!TextUtils.isEmpty(key)) {
                    if (guestID.equals("")) {
                        sortByKeyWord(key);
                    } else {
                        sortByKeyWordAsGuest(key);
                    }

                } else {
                    currentPage = 1;
                    if (guestID.equals("")) {
                        getDataOfSuppliers();
                    } else {
                        getDataOfSuppliersAsGuest();
                    }

                }
            }
        });
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // Does the same as the search icon for the keyboard's search action. Returning
                // true consumes that action. Any other action returns false, so the system handles
                // it.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String keyword = etSearch.getText().toString();
                    if (!TextUtils.isEmpty(keyword)) {
                        if (guestID.equals("")) {
                            sortByKeyWord(keyword);
                        } else {
                            sortByKeyWordAsGuest(keyword);
                        }
                    } else {
                        currentPage = 1;
                        if (guestID.equals("")) {
                            getDataOfSuppliers();
                        } else {
                            getDataOfSuppliersAsGuest();
                        }
                    }
                    return true;
                }
                return false;
            }
        });
        // The list starts with a vertical linear layout. Each later result installs a new
        // LinearLayoutManager together with its new adapter.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        suppliersList.setLayoutManager(linearLayoutManager);
        suppliersList.setLoadingMoreProgressStyle(3);
        suppliersList.setRefreshProgressStyle(3);
        // Tells RecyclerView that changes to the adapter's contents do not change the list view's
        // own size.
        suppliersList.setHasFixedSize(true);

        suppliersList.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Reloads from page 1 only when isFirstItem is true. It resets currentPage to 1
                // and lastPage to -1, then fetches through the plain or guest call.
                if (isFirstItem) {
                    currentPage = 1;
                    lastPage = -1;
                    if (guestID.equals("")) {
                        getDataOfSuppliers();
                    } else {
                        getDataOfSuppliersAsGuest();
                    }

                    // Clears an earlier no-more state so the footer can request pages 2 onward
                    // again.
                    suppliersList.setNoMore(false);
                    suppliersList.setLoadingMoreEnabled(true);
                }
            }

            @Override
            public void onLoadMore() {
                // A fetch happens only while currentPage is at most lastPage. Until a first page
                // sets lastPage it stays -1, so load-more never fetches before then. With lastPage
                // 3 and currentPage 4 no request is made. A sorted, searched, filtered or cached
                // list is not the paged one, so nothing is appended to it.
                if (currentPage <= lastPage && availableSupplierAdapter == pagedAdapter) {
                    // Requests the page in currentPage. The fetch method advances currentPage when
                    // a non-empty page arrives.
                    if (guestID.equals("")) {
                        getDataOfSuppliers();
                    } else {
                        getDataOfSuppliersAsGuest();
                    }
                } else {
                    // Tells the footer there is nothing more to load. It stays that way until page
                    // 1 or onRefresh calls setNoMore(false) again.
                    suppliersList.setNoMore(true);
                }
            }
        });

    }

    /**
     * Searches this request's suppliers for a keyword and shows the matches as one list. It reads
     * addRequestResult without a null check, so it depends on onStart having found a request. The
     * new adapter is not pagedAdapter, which stops load-more from appending pages to the search
     * results.
     */
    private void sortByKeyWord(String keyword) {
        int id = addRequestResult.getId();
        homeViewModel.getSearchAvailableSuppliers(String.valueOf(id), keyword)
                .observe(getViewLifecycleOwner(), new Observer<SuppliersListResponse>() {
                    @Override
                    public void onChanged(SuppliersListResponse suppliersListResponse) {
                        if (suppliersListResponse != null) {
                            // A null response or a code other than 200 leaves the current list,
                            // the counters and the buttons untouched.
                            if (suppliersListResponse.getStatus().getCode() == 200) {
                                SuppliersListResults results = suppliersListResponse.getResults();
                                availableSupplierAdapter = new AvailableSupplierAdapter(results.getData()
                                        , requireActivity(), SearchThirdStep.this, SearchThirdStep.this);
                                suppliersList.setLayoutManager(new LinearLayoutManager(requireActivity()));
                                suppliersList.setAdapter(availableSupplierAdapter);
                                // The count shown is the size of the returned list, so 7 matches
                                // show "7 Results". The paged fetches show the server's total
                                // instead.
                                if (results.getData().size() > 0) {
                                    ((HomeActivity) requireActivity()).showSendButton(requireActivity().getResources().getString(R.string.send_request_to_all));
                                    emptyState.setVisibility(View.GONE);
                                    resultsNumber.setText(results.getData().size() + " Results");
                                    resultsNumber.setVisibility(View.VISIBLE);
                                    sortBtn.setVisibility(View.VISIBLE);
                                } else {
                                    ((HomeActivity) requireActivity()).hideSendButton();
                                    // With no matches, the send-to-all button and the sort button
                                    // are hidden and the empty state is shown. The vehicle details
                                    // row, its make, model, year and country texts and their icons
                                    // are hidden too.
                                    emptyState.setVisibility(View.VISIBLE);
                                    resultsNumber.setVisibility(View.GONE);
                                    carMakeText.setVisibility(View.GONE);
                                    modelIcon.setVisibility(View.GONE);
                                    carModelText.setVisibility(View.GONE);
                                    modelIcon.setVisibility(View.GONE);
                                    yearText.setVisibility(View.GONE);
                                    productionIcon.setVisibility(View.GONE);
                                    countryText.setVisibility(View.GONE);
                                    countryIcon.setVisibility(View.GONE);
                                    emptyState.setVisibility(View.VISIBLE);
                                    resultsNumber.setVisibility(View.GONE);
                                    sortBtn.setVisibility(View.GONE);
                                    detailsLayout.setVisibility(View.GONE);
                                    makeIcon.setVisibility(View.GONE);
                                }

                            }

                        }
                    }
                });

    }

    /**
     * Guest form of sortByKeyWord. It runs the same keyword search with guestID added and handles
     * the result and the empty case the same way.
     */
    private void sortByKeyWordAsGuest(String keyword) {
        int id = addRequestResult.getId();
        homeViewModel.getSearchAvailableSuppliersAsGuest(String.valueOf(id), keyword, guestID)
                .observe(getViewLifecycleOwner(), new Observer<SuppliersListResponse>() {
                    @Override
                    public void onChanged(SuppliersListResponse suppliersListResponse) {
                        if (suppliersListResponse != null) {
                            // As in the plain search, only code 200 changes the screen.
                            if (suppliersListResponse.getStatus().getCode() == 200) {
                                SuppliersListResults results = suppliersListResponse.getResults();
                                availableSupplierAdapter = new AvailableSupplierAdapter(results.getData()
                                        , requireActivity(), SearchThirdStep.this, SearchThirdStep.this);
                                suppliersList.setLayoutManager(new LinearLayoutManager(requireActivity()));
                                suppliersList.setAdapter(availableSupplierAdapter);
                                if (results.getData().size() > 0) {
                                    ((HomeActivity) requireActivity()).showSendButton(requireActivity().getResources().getString(R.string.send_request_to_all));
                                    emptyState.setVisibility(View.GONE);
                                    resultsNumber.setText(results.getData().size() + " Results");
                                    resultsNumber.setVisibility(View.VISIBLE);
                                    sortBtn.setVisibility(View.VISIBLE);
                                } else {
                                    ((HomeActivity) requireActivity()).hideSendButton();
                                    emptyState.setVisibility(View.VISIBLE);
                                    resultsNumber.setVisibility(View.GONE);
                                    carMakeText.setVisibility(View.GONE);
                                    modelIcon.setVisibility(View.GONE);
                                    carModelText.setVisibility(View.GONE);
                                    modelIcon.setVisibility(View.GONE);
                                    yearText.setVisibility(View.GONE);
                                    productionIcon.setVisibility(View.GONE);
                                    countryText.setVisibility(View.GONE);
                                    countryIcon.setVisibility(View.GONE);
                                    emptyState.setVisibility(View.VISIBLE);
                                    resultsNumber.setVisibility(View.GONE);
                                    sortBtn.setVisibility(View.GONE);
                                    detailsLayout.setVisibility(View.GONE);
                                    makeIcon.setVisibility(View.GONE);
                                }

                            }

                        }
                    }
                });
    }

    /**
     * Runs on every start, including a return from the filter or supplier details screens, so the
     * list's source is chosen afresh each time. It hides the bottom navigation, reads guestID and
     * the request from HomeActivity, fills the vehicle details row, then picks the source of the
     * list.
     */
    @Override
    public void onStart() {
        super.onStart();
        ((HomeActivity) requireActivity()).hideNavigationBottom();
        // guestID is read before any fetch, because each branch below uses it to choose the plain
        // or guest call.
        guestID = ((HomeActivity) requireActivity()).getSearchModel().getGuestID();
        ((HomeActivity) requireActivity()).setFlag_search(1);
        // Cached supplier list held by HomeActivity. The paged fetches store each response's
        // models there through setSupplierModels.
        List<SupplierModel> supplierModels = ((HomeActivity) requireActivity()).getSupplierModels();
        addRequestResult = ((HomeActivity) requireActivity()).getAddRequestResult();
        // The vehicle texts and the flag image, loaded by Glide from the search model's icon URL,
        // are filled only when a request exists.
        if (addRequestResult != null) {
            carMakeText.setText(addRequestResult.getMake());
            carModelText.setText(addRequestResult.getModel());
            yearText.setText(addRequestResult.getYear());
            countryText.setText(addRequestResult.getCountry());
            Glide.with(requireActivity()).load(((HomeActivity) requireActivity()).getSearchModel().getIconURL()).into(flagImg);
        }

        // Flag 1 always fetches the filtered list, even when a cached list exists.
        if (flag == 1) {
            if (guestID.equals("")) {
                getFilteredData();
            } else {
                getFilteredDataAsGuest();
            }

        } else {
            // A cached list is shown straight away without a network call. Its adapter is new and
            // differs from pagedAdapter, so load-more marks the list complete instead of fetching
            // more.
            if (supplierModels != null) {
                availableSupplierAdapter = new AvailableSupplierAdapter(supplierModels
                        , requireActivity(), this, this);
                suppliersList.setLayoutManager(new LinearLayoutManager(requireActivity()));
                suppliersList.setAdapter(availableSupplierAdapter);
                // The count comes from the cached list size, so 12 cached suppliers show "12
                // Results".
                if (supplierModels.size() > 0) {
                    ((HomeActivity) requireActivity()).showSendButton(requireActivity().getResources().getString(R.string.send_request_to_all));
                    emptyState.setVisibility(View.GONE);
                    resultsNumber.setText(supplierModels.size() + " Results");
                    resultsNumber.setVisibility(View.VISIBLE);
                    sortBtn.setVisibility(View.VISIBLE);
                } else {
                    emptyState.setVisibility(View.VISIBLE);
                    resultsNumber.setVisibility(View.GONE);
                    detailsLayout.setVisibility(View.GONE);
                    resultsNumber.setVisibility(View.GONE);
                    carMakeText.setVisibility(View.GONE);
                    modelIcon.setVisibility(View.GONE);
                    carModelText.setVisibility(View.GONE);
                    modelIcon.setVisibility(View.GONE);
                    yearText.setVisibility(View.GONE);
                    productionIcon.setVisibility(View.GONE);
                    countryText.setVisibility(View.GONE);
                    countryIcon.setVisibility(View.GONE);
                    emptyState.setVisibility(View.VISIBLE);
                    resultsNumber.setVisibility(View.GONE);
                    sortBtn.setVisibility(View.GONE);
                    detailsLayout.setVisibility(View.GONE);
                    makeIcon.setVisibility(View.GONE);
                    ((HomeActivity) requireActivity()).hideSendButton();
                }


            } else {
                // With no cache, the page in currentPage is fetched. For a new fragment instance
                // that is page 1.
                if (guestID.equals("")) {
                    getDataOfSuppliers();
                } else {
                    getDataOfSuppliersAsGuest();

                }
            }
        }
    }

    /**
     * Loads one page of this request's suppliers and, separately, the request's details. Page 1
     * replaces the list and records lastPage, and later pages are appended. The progress dialog is
     * shown first and hidden by the observers below. Nothing is requested when HomeActivity holds
     * no request.
     */
    public void getDataOfSuppliers() {
        ((HomeActivity) requireActivity()).showProgressDialoge();
        addRequestResult = ((HomeActivity) requireActivity()).getAddRequestResult();
        if (addRequestResult != null) {
            int id = addRequestResult.getId();
            homeViewModel.getSuppliersList(String.valueOf(id), currentPage)
                    .observe(this, new Observer<AvailableSuppliersResponse>() {
                        @Override
                        public void onChanged(AvailableSuppliersResponse availableSuppliersResponse) {
                            // Called first, so the load-more footer stops spinning whatever the
                            // response turns out to be.
                            suppliersList.loadMoreComplete();
                            if (availableSuppliersResponse != null) {
                                if (availableSuppliersResponse.getStatus().getCode() == 200) {
                                    AvailableSupplierResult result = availableSuppliersResponse.getResult();
                                    // When the server sends details, they are passed to
                                    // HomeActivity: the areas, conditions and id, plus this
                                    // response's supplier models. Those models become the cache
                                    // that onStart reads next time.
                                    if (result.getSupplierDetails() != null) {
                                        ((HomeActivity) requireActivity()).setAreas(result.getSupplierDetails().getAreas());
                                        ((HomeActivity) requireActivity()).setConditions(result.getSupplierDetails().getConditions());
                                        ((HomeActivity) requireActivity()).setRequestId(result.getSupplierDetails().getId());
                                        ((HomeActivity) requireActivity()).setSupplierModels(result.getSupplierModels());
                                    }
                                    // A null or empty page changes nothing on screen and does not
                                    // advance currentPage, so the same page number is requested
                                    // again next time.
                                    if (result.getSupplierModels() != null && result.getSupplierModels().size() > 0) {


                                        // Page 1 replaces list and the adapter, records
                                        // pagedAdapter and lastPage, and re-enables the footer.
                                        // For example, with last_page 3, load-more later fetches
                                        // pages 2 and 3, and at currentPage 4 it marks the list
                                        // complete.
                                        if (currentPage == 1) {
                                            list = availableSuppliersResponse.getResult().getSupplierModels();
                                            availableSupplierAdapter = new AvailableSupplierAdapter(result.getSupplierModels(), requireActivity(), SearchThirdStep.this, SearchThirdStep.this);
                                            suppliersList.setAdapter(availableSupplierAdapter);
                                            pagedAdapter = availableSupplierAdapter;
                                            suppliersList.setNoMore(false);
                                            // lastPage is taken only from page 1. Later pages do
                                            // not update it.
                                            lastPage = availableSuppliersResponse.getResult().getLast_page();
                                            suppliersList.refreshComplete();

                                            if (list.size() > 0) {
                                                ((HomeActivity) requireActivity()).showSendButton(requireActivity().getResources().getString(R.string.send_request_to_all));
                                                emptyState.setVisibility(View.GONE);
                                                // The count is the server's total across all pages,
                                                // not the rows loaded. With a total of 45 and 15
                                                // rows loaded, it reads "45 Results".
                                                resultsNumber.setText(result.getTotal() + " Results");
                                                resultsNumber.setVisibility(View.VISIBLE);
                                                sortBtn.setVisibility(View.VISIBLE);

                                            } else {
                                                ((HomeActivity) requireActivity()).hideSendButton();
                                                resultsNumber.setVisibility(View.GONE);
                                                carMakeText.setVisibility(View.GONE);
                                                modelIcon.setVisibility(View.GONE);
                                                carModelText.setVisibility(View.GONE);
                                                modelIcon.setVisibility(View.GONE);
                                                yearText.setVisibility(View.GONE);
                                                productionIcon.setVisibility(View.GONE);
                                                countryText.setVisibility(View.GONE);
                                                countryIcon.setVisibility(View.GONE);
                                                emptyState.setVisibility(View.VISIBLE);
                                                resultsNumber.setVisibility(View.GONE);
                                                detailsLayout.setVisibility(View.GONE);
                                                sortBtn.setVisibility(View.GONE);
                                            }

                                        } else {
                                            // Later pages are appended to list, and the adapter is
                                            // told its data changed. Load-more has already checked
                                            // that availableSupplierAdapter is still the paged
                                            // adapter before fetching.
                                            list.addAll(availableSuppliersResponse.getResult().getSupplierModels());
                                            availableSupplierAdapter.notifyDataSetChanged();
                                            if (list.size() > 0) {
                                                ((HomeActivity) requireActivity()).showSendButton(requireActivity().getResources().getString(R.string.send_request_to_all));
                                                emptyState.setVisibility(View.GONE);
                                                resultsNumber.setText(result.getTotal() + " Results");
                                                resultsNumber.setVisibility(View.VISIBLE);
                                                sortBtn.setVisibility(View.VISIBLE);
                                                // After an appended page, the model, year and make
                                                // views are made visible again in case an earlier
                                                // empty result hid them.
                                                modelIcon.setVisibility(View.VISIBLE);
                                                carModelText.setVisibility(View.VISIBLE);
                                                modelIcon.setVisibility(View.VISIBLE);
                                                yearText.setVisibility(View.VISIBLE);
                                                makeIcon.setVisibility(View.VISIBLE);
                                            } else {
                                                ((HomeActivity) requireActivity()).hideSendButton();
                                                emptyState.setVisibility(View.VISIBLE);
                                                resultsNumber.setVisibility(View.GONE);
                                                sortBtn.setVisibility(View.GONE);
                                                carMakeText.setVisibility(View.GONE);
                                                modelIcon.setVisibility(View.GONE);
                                                carModelText.setVisibility(View.GONE);
                                                modelIcon.setVisibility(View.GONE);
                                                yearText.setVisibility(View.GONE);
                                                makeIcon.setVisibility(View.GONE);
                                                productionIcon.setVisibility(View.GONE);
                                                countryText.setVisibility(View.GONE);
                                                detailsLayout.setVisibility(View.GONE);
                                                countryIcon.setVisibility(View.GONE);
                                            }

                                        }
                                        // Advances only after a non-empty page, so it goes from 2
                                        // to 3 once page 2 has arrived.
                                        currentPage++;
                                        suppliersList.loadMoreComplete();
                                    }


                                    ((HomeActivity) requireActivity()).hideProgressDialoge();
                                }


                            } else {
                                ((HomeActivity) requireActivity()).hideProgressDialoge();
                            }
                        }
                    });
            // Fetches the request's details and copies its cities into the shared request object
            // when the server sends them. This observer hides the progress dialog on every
            // response. That also ends the dialog when the page call above returned a code other
            // than 200.
            homeViewModel.getAvailableSupllierDetails(String.valueOf(id))
                    .observe(getViewLifecycleOwner(), new Observer<AvailableSupplierDetailsResponse>() {
                        @Override
                        public void onChanged(AvailableSupplierDetailsResponse availableSupplierDetailsResponse) {
                            if (availableSupplierDetailsResponse != null) {
                                if (availableSupplierDetailsResponse.getStatus().getCode() == 200 && availableSupplierDetailsResponse.getResult() != null) {
                                    List<City> cities = availableSupplierDetailsResponse.getResult().getCities();
                                    if (cities != null) {
                                        addRequestResult.setCities(cities);
                                    }
                                }
                            }
                            ((HomeActivity) requireActivity()).hideProgressDialoge();
                        }
                    });
        }
    }

    /**
     * Guest form of getDataOfSuppliers. The paging, caching and details handling are the same, and
     * guestID is sent on both the page call and the details call.
     */
    public void getDataOfSuppliersAsGuest() {
        ((HomeActivity) requireActivity()).showProgressDialoge();
        addRequestResult = ((HomeActivity) requireActivity()).getAddRequestResult();
        if (addRequestResult != null) {
            int id = addRequestResult.getId();
            // Uses the same currentPage as the plain call. Switching between guest and plain
            // loading does not reset paging.
            homeViewModel.getSuppliersListAsGuest(String.valueOf(id), currentPage, guestID)
                    .observe(this, new Observer<AvailableSuppliersResponse>() {
                        @Override
                        public void onChanged(AvailableSuppliersResponse availableSuppliersResponse) {
                            suppliersList.loadMoreComplete();
                            if (availableSuppliersResponse != null) {
                                if (availableSuppliersResponse.getStatus().getCode() == 200) {
                                    AvailableSupplierResult result = availableSuppliersResponse.getResult();
                                    if (result.getSupplierDetails() != null) {
                                        ((HomeActivity) requireActivity()).setAreas(result.getSupplierDetails().getAreas());
                                        ((HomeActivity) requireActivity()).setConditions(result.getSupplierDetails().getConditions());
                                        ((HomeActivity) requireActivity()).setRequestId(result.getSupplierDetails().getId());
                                        ((HomeActivity) requireActivity()).setSupplierModels(result.getSupplierModels());
                                    }
                                    // As in the plain form, an empty page neither changes the list
                                    // nor advances currentPage.
                                    if (result.getSupplierModels() != null && result.getSupplierModels().size() > 0) {


                                        if (currentPage == 1) {
                                            list = availableSuppliersResponse.getResult().getSupplierModels();
                                            availableSupplierAdapter = new AvailableSupplierAdapter(result.getSupplierModels(), requireActivity(), SearchThirdStep.this, SearchThirdStep.this);
                                            suppliersList.setAdapter(availableSupplierAdapter);
                                            pagedAdapter = availableSupplierAdapter;
                                            suppliersList.setNoMore(false);
                                            lastPage = availableSuppliersResponse.getResult().getLast_page();
                                            suppliersList.refreshComplete();

                                            if (list.size() > 0) {
                                                ((HomeActivity) requireActivity()).showSendButton(requireActivity().getResources().getString(R.string.send_request_to_all));
                                                emptyState.setVisibility(View.GONE);
                                                resultsNumber.setText(result.getTotal() + " Results");
                                                resultsNumber.setVisibility(View.VISIBLE);
                                                sortBtn.setVisibility(View.VISIBLE);

                                            } else {
                                                ((HomeActivity) requireActivity()).hideSendButton();
                                                resultsNumber.setVisibility(View.GONE);
                                                carMakeText.setVisibility(View.GONE);
                                                modelIcon.setVisibility(View.GONE);
                                                carModelText.setVisibility(View.GONE);
                                                modelIcon.setVisibility(View.GONE);
                                                yearText.setVisibility(View.GONE);
                                                productionIcon.setVisibility(View.GONE);
                                                countryText.setVisibility(View.GONE);
                                                countryIcon.setVisibility(View.GONE);
                                                emptyState.setVisibility(View.VISIBLE);
                                                resultsNumber.setVisibility(View.GONE);
                                                detailsLayout.setVisibility(View.GONE);
                                                sortBtn.setVisibility(View.GONE);
                                            }

                                        } else {
                                            list.addAll(availableSuppliersResponse.getResult().getSupplierModels());
                                            availableSupplierAdapter.notifyDataSetChanged();
                                            if (list.size() > 0) {
                                                ((HomeActivity) requireActivity()).showSendButton(requireActivity().getResources().getString(R.string.send_request_to_all));
                                                emptyState.setVisibility(View.GONE);
                                                resultsNumber.setText(result.getTotal() + " Results");
                                                resultsNumber.setVisibility(View.VISIBLE);
                                                sortBtn.setVisibility(View.VISIBLE);
                                                modelIcon.setVisibility(View.VISIBLE);
                                                carModelText.setVisibility(View.VISIBLE);
                                                modelIcon.setVisibility(View.VISIBLE);
                                                yearText.setVisibility(View.VISIBLE);
                                                makeIcon.setVisibility(View.VISIBLE);
                                            } else {
                                                ((HomeActivity) requireActivity()).hideSendButton();
                                                emptyState.setVisibility(View.VISIBLE);
                                                resultsNumber.setVisibility(View.GONE);
                                                sortBtn.setVisibility(View.GONE);
                                                carMakeText.setVisibility(View.GONE);
                                                modelIcon.setVisibility(View.GONE);
                                                carModelText.setVisibility(View.GONE);
                                                modelIcon.setVisibility(View.GONE);
                                                yearText.setVisibility(View.GONE);
                                                makeIcon.setVisibility(View.GONE);
                                                productionIcon.setVisibility(View.GONE);
                                                countryText.setVisibility(View.GONE);
                                                detailsLayout.setVisibility(View.GONE);
                                                countryIcon.setVisibility(View.GONE);
                                            }

                                        }
                                        currentPage++;
                                        suppliersList.loadMoreComplete();
                                    }


                                    ((HomeActivity) requireActivity()).hideProgressDialoge();
                                }


                            } else {
                                ((HomeActivity) requireActivity()).hideProgressDialoge();
                            }
                        }
                    });
            // Guest details call. It copies cities and hides the progress dialog exactly as the
            // plain form does.
            homeViewModel.getAvailableSupllierDetailsAsGuest(String.valueOf(id), guestID)
                    .observe(getViewLifecycleOwner(), new Observer<AvailableSupplierDetailsResponse>() {
                        @Override
                        public void onChanged(AvailableSupplierDetailsResponse availableSupplierDetailsResponse) {
                            if (availableSupplierDetailsResponse != null) {
                                if (availableSupplierDetailsResponse.getStatus().getCode() == 200 && availableSupplierDetailsResponse.getResult() != null) {
                                    List<City> cities = availableSupplierDetailsResponse.getResult().getCities();
                                    if (cities != null) {
                                        addRequestResult.setCities(cities);
                                    }
                                }
                            }
                            ((HomeActivity) requireActivity()).hideProgressDialoge();
                        }
                    });
        }
    }


    /**
     * Sends the request to all listed suppliers. It first re-reads the guest ID from HomeActivity,
     * and a non-empty ID shows the login dialog instead of sending. Otherwise it shows progress,
     * calls init on the view model, and sends only when checkToken passes and a request exists.
     */
    public void sendRequestToAll() {
        guestID = ((HomeActivity) requireActivity()).checkGuestIDFoundOrNot();
        if (guestID.equals("")) {
            ((HomeActivity) requireActivity()).showProgressDialoge();
            // init runs on the view model before the send call is made.
            homeViewModel.init();
            if (((HomeActivity) requireActivity()).checkToken()) {
                if (addRequestResult != null) {
                    homeViewModel.sendRequestToSuppliers(String.valueOf(addRequestResult.getId()))
                            .observe(this, new Observer<RequsetResult>() {
                                @Override
                                public void onChanged(RequsetResult requsetResult) {
                                    if (requsetResult != null) {
                                        // On code 200, the confirmation dialog is shown and
                                        // HomeActivity's request and part list are replaced with
                                        // empty ones, so the next search starts from nothing.
                                        // Every response received hides the progress dialog,
                                        // whether or not it succeeded.
                                        if (requsetResult.getStatus().getCode() == 200) {
                                            ((HomeActivity) requireActivity()).showSendRequstDialoge();
                                            ((HomeActivity) requireActivity()).setAddRequestResult(new AddRequestResult());
                                            ((HomeActivity) requireActivity()).setPartModels(new ArrayList<>());
                                        }
                                    }
                                    ((HomeActivity) requireActivity()).hideProgressDialoge();
                                }
                            });
                }
            }
        } else {
            ((HomeActivity) requireActivity()).showLoginDialoge();
        }
    }

    /**
     * Fetches the suppliers that match the shared filter's cities and rating and shows them as a
     * single unpaged list. Its adapter differs from pagedAdapter, so load-more does not append to
     * it. The progress dialog is hidden only when a response object arrives.
     */
    public void getFilteredData() {
        ((HomeActivity) requireActivity()).showProgressDialoge();
        // filterModel is read fresh on each call, so choices made on the filter screen apply when
        // this screen loads again.
        filterModel = homeViewModel.getFilterModel();
        addRequestResult = ((HomeActivity) requireActivity()).getAddRequestResult();
        if (addRequestResult != null) {
            homeViewModel.getSuppliersFiltered(String.valueOf(addRequestResult.getId()), filterModel.getCities(), filterModel.getRating())
                    .observe(this, new Observer<AvailableSuppliersResponse>() {
                        @Override
                        public void onChanged(AvailableSuppliersResponse availableSuppliersResponse) {
                            if (availableSuppliersResponse != null) {
                                if (availableSuppliersResponse.getStatus().getCode() == 200) {
                                    AvailableSupplierResult result = availableSuppliersResponse.getResult();
                                    availableSupplierAdapter = new AvailableSupplierAdapter(result.getSupplierModels(), requireActivity(), SearchThirdStep.this, SearchThirdStep.this);
                                    suppliersList.setLayoutManager(new LinearLayoutManager(requireActivity()));
                                    suppliersList.setAdapter(availableSupplierAdapter);
                                    // The count comes from the server total, so a total of 8 shows
                                    // "8 Results". Zero rows hide the send button, the vehicle
                                    // details row and the sort button, and show the empty state.
                                    if (result.getSupplierModels().size() > 0) {
                                        ((HomeActivity) requireActivity()).showSendButton(requireActivity().getResources().getString(R.string.send_request_to_all));
                                        emptyState.setVisibility(View.GONE);
                                        resultsNumber.setText(result.getTotal() + " Results");
                                        resultsNumber.setVisibility(View.VISIBLE);
                                        sortBtn.setVisibility(View.VISIBLE);
                                    } else {
                                        ((HomeActivity) requireActivity()).hideSendButton();
                                        emptyState.setVisibility(View.VISIBLE);
                                        resultsNumber.setVisibility(View.GONE);
                                        carMakeText.setVisibility(View.GONE);
                                        modelIcon.setVisibility(View.GONE);
                                        carModelText.setVisibility(View.GONE);
                                        modelIcon.setVisibility(View.GONE);
                                        yearText.setVisibility(View.GONE);
                                        productionIcon.setVisibility(View.GONE);
                                        countryText.setVisibility(View.GONE);
                                        countryIcon.setVisibility(View.GONE);
                                        resultsNumber.setVisibility(View.GONE);
                                        detailsLayout.setVisibility(View.GONE);
                                        makeIcon.setVisibility(View.GONE);
                                        sortBtn.setVisibility(View.GONE);
                                    }
                                }
                                ((HomeActivity) requireActivity()).hideProgressDialoge();
                            }
                        }
                    });
        }
    }

    /**
     * Guest form of getFilteredData. It sends the same filter values plus guestID and uses the
     * same display rules.
     */
    public void getFilteredDataAsGuest() {
        ((HomeActivity) requireActivity()).showProgressDialoge();
        filterModel = homeViewModel.getFilterModel();
        addRequestResult = ((HomeActivity) requireActivity()).getAddRequestResult();
        if (addRequestResult != null) {
            homeViewModel.getSuppliersFilteredAsGuest(String.valueOf(addRequestResult.getId()), filterModel.getCities(), filterModel.getRating(), guestID)
                    .observe(this, new Observer<AvailableSuppliersResponse>() {
                        @Override
                        public void onChanged(AvailableSuppliersResponse availableSuppliersResponse) {
                            if (availableSuppliersResponse != null) {
                                if (availableSuppliersResponse.getStatus().getCode() == 200) {
                                    AvailableSupplierResult result = availableSuppliersResponse.getResult();
                                    availableSupplierAdapter = new AvailableSupplierAdapter(result.getSupplierModels(), requireActivity(), SearchThirdStep.this, SearchThirdStep.this);
                                    suppliersList.setLayoutManager(new LinearLayoutManager(requireActivity()));
                                    suppliersList.setAdapter(availableSupplierAdapter);
                                    if (result.getSupplierModels().size() > 0) {
                                        ((HomeActivity) requireActivity()).showSendButton(requireActivity().getResources().getString(R.string.send_request_to_all));
                                        emptyState.setVisibility(View.GONE);
                                        resultsNumber.setText(result.getTotal() + " Results");
                                        resultsNumber.setVisibility(View.VISIBLE);
                                        sortBtn.setVisibility(View.VISIBLE);
                                    } else {
                                        ((HomeActivity) requireActivity()).hideSendButton();
                                        emptyState.setVisibility(View.VISIBLE);

                                        resultsNumber.setVisibility(View.GONE);
                                        carMakeText.setVisibility(View.GONE);
                                        modelIcon.setVisibility(View.GONE);
                                        carModelText.setVisibility(View.GONE);
                                        modelIcon.setVisibility(View.GONE);
                                        yearText.setVisibility(View.GONE);
                                        productionIcon.setVisibility(View.GONE);
                                        countryText.setVisibility(View.GONE);
                                        countryIcon.setVisibility(View.GONE);
                                        resultsNumber.setVisibility(View.GONE);
                                        detailsLayout.setVisibility(View.GONE);
                                        makeIcon.setVisibility(View.GONE);
                                        sortBtn.setVisibility(View.GONE);

                                    }
                                }
                                ((HomeActivity) requireActivity()).hideProgressDialoge();
                            }
                        }
                    });
        }
    }

    /**
     * Re-enables the back button and the filter button.
     */
    public void enableBackBtn() {
        backBtn.setEnabled(true);
        filtetBtn.setEnabled(true);
    }


    /**
     * Opens the supplier details screen with the row's slug, id, favourite value and flag 1, and
     * also stores the slug in HomeActivity. The navigation controller is found from the activity's
     * nav_host_fragment because this callback receives no view.
     */
    @Override
    public void onSupplierClicked(String slug, int supplierId, String favourite) {
        SearchThirdStepDirections.FromThirdToSupplierdetails action = SearchThirdStepDirections.fromThirdToSupplierdetails();
        action.setSlug(slug);
        ((HomeActivity) requireActivity()).setSlug(slug);
        action.setFlag(1);
        action.setFavourite(favourite);
        action.setId(supplierId);

        Navigation.findNavController(requireActivity()
                , R.id.nav_host_fragment).navigate(action);


    }

    /**
     * Dismisses the sheet, hides the send button and shows progress before sorting. A non-empty
     * sortAs replaces the title as the sort key: title "A" with sortAs "" sorts by "A", while
     * sortAs "B" sorts by "B". The sorted list is then fetched by the plain or guest call.
     */
    @Override
    public void OnSortItemclicked(String sortingTitle, String sortAs) {
        sortingBottomSheet.dismiss();
        ((HomeActivity) requireActivity()).hideSendButton();
        if (!sortAs.equals("")) {
            sortingTitle = sortAs;
        }
        ((HomeActivity) requireActivity()).showProgressDialoge();
        if (guestID.equals("")) {
            getSupplierSorted(sortingTitle);
        } else {
            getSupplierSortedAsGuest(sortingTitle);
        }
    }


    /**
     * Fetches this request's suppliers in the given order and shows them as one unpaged list, so
     * load-more will not append to it. It reads addRequestResult without a null check and hides
     * the progress dialog whenever a response object arrives.
     */
    private void getSupplierSorted(String sortBy) {
        homeViewModel.getSuppliersSorted(String.valueOf(addRequestResult.getId()), sortBy)
                .observe(getViewLifecycleOwner(), new Observer<AvailableSuppliersResponse>() {
                    @Override
                    public void onChanged(AvailableSuppliersResponse availableSuppliersResponse) {
                        if (availableSuppliersResponse != null) {
                            if (availableSuppliersResponse.getStatus().getCode() == 200) {

                                AvailableSupplierResult result = availableSuppliersResponse.getResult();
                                availableSupplierAdapter = new AvailableSupplierAdapter(result.getSupplierModels(), requireActivity(), SearchThirdStep.this, SearchThirdStep.this);
                                suppliersList.setLayoutManager(new LinearLayoutManager(requireActivity()));
                                suppliersList.setAdapter(availableSupplierAdapter);
                                // The count comes from the server total. With zero rows, the send
                                // and sort buttons and the vehicle details row are hidden and the
                                // empty state is shown.
                                if (result.getSupplierModels().size() > 0) {
                                    ((HomeActivity) requireActivity()).showSendButton(requireActivity().getResources().getString(R.string.send_request_to_all));
                                    emptyState.setVisibility(View.GONE);
                                    resultsNumber.setText(result.getTotal() + " Results");
                                    resultsNumber.setVisibility(View.VISIBLE);
                                    sortBtn.setVisibility(View.VISIBLE);
                                } else {
                                    ((HomeActivity) requireActivity()).hideSendButton();
                                    emptyState.setVisibility(View.VISIBLE);
                                    resultsNumber.setVisibility(View.GONE);
                                    carMakeText.setVisibility(View.GONE);
                                    modelIcon.setVisibility(View.GONE);
                                    carModelText.setVisibility(View.GONE);
                                    modelIcon.setVisibility(View.GONE);
                                    yearText.setVisibility(View.GONE);
                                    productionIcon.setVisibility(View.GONE);
                                    countryText.setVisibility(View.GONE);
                                    countryIcon.setVisibility(View.GONE);
                                    resultsNumber.setVisibility(View.GONE);
                                    detailsLayout.setVisibility(View.GONE);
                                    sortBtn.setVisibility(View.GONE);
                                    makeIcon.setVisibility(View.GONE);
                                    sortBtn.setVisibility(View.GONE);
                                }


                            }
                            ((HomeActivity) requireActivity()).hideProgressDialoge();
                        }

                    }

                });

    }

    /**
     * Guest form of getSupplierSorted. It sends guestID along with the sort key and handles the
     * result the same way.
     */
    private void getSupplierSortedAsGuest(String sortBy) {
        homeViewModel.getSuppliersSortedAsGuest(String.valueOf(addRequestResult.getId()), sortBy, guestID)
                .observe(getViewLifecycleOwner(), new Observer<AvailableSuppliersResponse>() {
                    @Override
                    public void onChanged(AvailableSuppliersResponse availableSuppliersResponse) {
                        if (availableSuppliersResponse != null) {
                            if (availableSuppliersResponse.getStatus().getCode() == 200) {

                                AvailableSupplierResult result = availableSuppliersResponse.getResult();
                                availableSupplierAdapter = new AvailableSupplierAdapter(result.getSupplierModels(), requireActivity(), SearchThirdStep.this, SearchThirdStep.this);
                                suppliersList.setLayoutManager(new LinearLayoutManager(requireActivity()));
                                suppliersList.setAdapter(availableSupplierAdapter);
                                if (result.getSupplierModels().size() > 0) {
                                    ((HomeActivity) requireActivity()).showSendButton(requireActivity().getResources().getString(R.string.send_request_to_all));
                                    emptyState.setVisibility(View.GONE);
                                    resultsNumber.setText(result.getTotal() + " Results");
                                    resultsNumber.setVisibility(View.VISIBLE);
                                    sortBtn.setVisibility(View.VISIBLE);
                                } else {
                                    ((HomeActivity) requireActivity()).hideSendButton();
                                    emptyState.setVisibility(View.VISIBLE);
                                    resultsNumber.setVisibility(View.GONE);
                                    carMakeText.setVisibility(View.GONE);
                                    modelIcon.setVisibility(View.GONE);
                                    carModelText.setVisibility(View.GONE);
                                    modelIcon.setVisibility(View.GONE);
                                    yearText.setVisibility(View.GONE);
                                    productionIcon.setVisibility(View.GONE);
                                    countryText.setVisibility(View.GONE);
                                    countryIcon.setVisibility(View.GONE);
                                    resultsNumber.setVisibility(View.GONE);
                                    detailsLayout.setVisibility(View.GONE);
                                    sortBtn.setVisibility(View.GONE);
                                    makeIcon.setVisibility(View.GONE);
                                    sortBtn.setVisibility(View.GONE);
                                }


                            }
                            ((HomeActivity) requireActivity()).hideProgressDialoge();
                        }

                    }

                });

    }

    /**
     * Flag 1 adds the supplier to favourites, and any other value removes it. The model's
     * favourite field changes to "1" or "0" only on a 200 response, and the adapter is not
     * notified here.
     */
    @Override
    public void onFavouriteItemClicked(SupplierModel supplierModel, int flag, String supplierID) {
        if (flag == 1) {
            // The add and remove calls return different response types. Both update the local
            // model only on code 200, and a failure leaves it unchanged.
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
     * Only defers to the superclass.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Called through the BaseFragment registration made in onViewCreated. It repeats onStart's
     * choice between filtered and plain loading but always goes to the network and ignores the
     * cached list. currentPage is not reset, so after pages 1 and 2 have loaded, the plain branch
     * requests page 3 and appends it if it is not empty.
     */
    @Override
    public void onReloadData() {
        if (flag == 1) {
            if (guestID.equals("")) {
                getFilteredData();
            } else {
                getFilteredDataAsGuest();
            }

        } else {
            if (guestID.equals("")) {
                getDataOfSuppliers();
            } else {
                getDataOfSuppliersAsGuest();
            }
        }
    }
}
