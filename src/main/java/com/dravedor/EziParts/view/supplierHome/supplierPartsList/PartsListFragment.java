/*
 * Shows the supplier's parts in a two-column paged grid that reloads on search, pull-to-refresh,
 * sort or filter reloads, and scrolling to the end. Search text is debounced with RxJava and
 * pushed into keyWordLiveData. That observer turns it into the keyword field and calls
 * LoadData(1). LoadData reads filter ids from PartsListViewModel and sort settings from
 * PartsListFilterModel, then requests page currentPage. Its observer either replaces the list
 * (page 1) or appends to it, then advances currentPage. currentPage, lastPage, list, keyword and
 * requestSeq are shared by all these paths, and the host must be a HomeActivitySupplier because
 * every step casts requireActivity() to it.
 */
package com.dravedor.EziParts.view.supplierHome.supplierPartsList;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dravedor.EziParts.BaseFragment;
import com.dravedor.EziParts.R;
import com.dravedor.EziParts.model.SupplierHome.partsList.FilterModel;
import com.dravedor.EziParts.model.SupplierHome.partsList.ListPartsData;
import com.dravedor.EziParts.model.SupplierHome.partsList.ListPartsResponse;
import com.dravedor.EziParts.view.supplierHome.HomeActivitySupplier;
import com.dravedor.EziParts.view.supplierHome.supplierPartsList.Adapters.PartsListAdapter;
import com.dravedor.EziParts.view.supplierHome.supplierPartsList.BottomSheets.PartsListFilterModel;
import com.dravedor.EziParts.viewModel.PartsListViewModel;
import com.dravedor.EziParts.viewModel.SupplierViewModel;
import com.jakewharton.rxbinding.widget.RxTextView;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import rx.android.schedulers.AndroidSchedulers;

/**
 * Serves as the adapter's click callback and as the ReloadData target that is registered in
 * onViewCreated.
 */
public class PartsListFragment extends BaseFragment implements PartsListAdapter.OnPartsClicked, BaseFragment.ReloadData {
    View view;
    private SupplierViewModel supplierViewModel;
    private ImageView navIcon, filterBtn, addPartBtn, filterButton;
    private EditText searchBar;
    private ConstraintLayout emptyState, partsList;
    private Button addPartOrCarBtn;
    private XRecyclerView partsRecycler;
    private PartsListAdapter partsListAdapter;
    private GridLayoutManager layoutManager;
    /**
     * currentPage is the next page to request, starting at 1; lastPage is taken from every
     * successful response and decides when onLoadMore stops asking for more.
     */
    private int currentPage = 1, lastPage = 1;
    private PartsListViewModel partsListViewModel;
    /**
     * Rows shown by the grid: a page-1 response replaces this list and later pages append to it.
     */
    private ArrayList<ListPartsData> list = new ArrayList<>();
    private SwipeRefreshLayout pullToRefresh;
    private PartsListFilterModel partsListFilterModel;
    private TextView resultText;
    /**
     * Carries the debounced search text from the Rx subscription to the observer that sets keyword
     * and reloads.
     */
    private MutableLiveData<String> keyWordLiveData = new MutableLiveData<>();
    /**
     * Null means no search term; an empty search box is mapped to null rather than "".
     */
    private String keyword = null;
    /**
     * Incremented by every LoadData call; only the response to the latest request is applied.
     */
    private int requestSeq = 0;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.parts_list_fragment, container, false);
        return view;

    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        navIcon = view.findViewById(R.id.back_button);
        searchBar = view.findViewById(R.id.et_search_text);
        emptyState = view.findViewById(R.id.parts_list_empty_state_layout);
        partsList = view.findViewById(R.id.parts_list_layout);
        partsRecycler = view.findViewById(R.id.parts_recycler);
        pullToRefresh = view.findViewById(R.id.pullToRefresh);
        addPartOrCarBtn = view.findViewById(R.id.add_prt_btn);
        resultText = view.findViewById(R.id.result_text);
        filterBtn = view.findViewById(R.id.sort_button);
        filterButton = view.findViewById(R.id.filter_button);
        addPartBtn = view.findViewById(R.id.add_btn);

        // Needed by the item decoration below to read the stored language.
        supplierViewModel = (((HomeActivitySupplier) requireActivity()).getViewModel());

        // Reuses addPartOrCarBtn's listener through performClick, so both buttons open the same
        // "add more" sheet.
        addPartBtn.setOnClickListener(view1 -> addPartOrCarBtn.performClick());


        partsListFilterModel = (((HomeActivitySupplier) requireActivity()).getPartsListViewModel()).getPartsListFilterModel();
        partsListViewModel = ((HomeActivitySupplier) requireActivity()).getPartsListViewModel();
        layoutManager = new GridLayoutManager(requireActivity(), 2, RecyclerView.VERTICAL, false);
        partsRecycler.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                // In a two-column grid the odd adapter positions (1, 3, 5, ...) are the second
                // cell of each row. They get a 15 px gap on their left, facing the first column,
                // or on their right when the stored "lang" value is "ar" and the layout is
                // mirrored.
                if (parent.getChildAdapterPosition(view) % 2 != 0) { //second column item
                    if (!supplierViewModel.getDataFromShared("lang").equals("ar"))
                        outRect.left = 15;
                    else
                        outRect.right = 15;
                }
            }
        });

        partsRecycler.setLayoutManager(layoutManager);
        // Refreshing is left to the SwipeRefreshLayout; the XRecyclerView is only used for its
        // load-more callback.
        partsRecycler.setPullRefreshEnabled(false);
        ((HomeActivitySupplier) requireActivity()).showLoadingPanel();

        // Lets onReloadData trigger LoadData(1) with the current keyword and filters.
        getInstance().setReloadData(PartsListFragment.this);

        // Debounce searchBar with rxJava
        RxTextView.textChanges(searchBar)
                .observeOn(AndroidSchedulers.mainThread())
                .debounce(1000, TimeUnit.MILLISECONDS)
                .subscribe(sequence -> {
                    // debounce runs on RxJava's computation scheduler by default, so this callback
                    // is off the main thread; that is why postValue is used instead of setValue.
                    // RxBinding emits the current text on subscribe, so the first load of the
                    // screen also arrives here, 1 s after the view is created.
                    keyWordLiveData.postValue(sequence.toString());
                });

        keyWordLiveData.observe(getViewLifecycleOwner(), new Observer<String>() {
            @Override
            public void onChanged(String keyWord) {
                // An empty string becomes null, so LoadData sends no search term instead of an
                // empty one.
                if (!keyWord.isEmpty()) {
                    keyword = keyWord;
                } else {
                    keyword = null;
                }
                // Any new search term restarts from page 1 with the current filters.
                LoadData(1);
            }
        });


        partsRecycler.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
            }

            @Override
            public void onLoadMore() {
                // Worked example with lastPage 3: pages 1, 2 and 3 each load and advance
                // currentPage to 2, 3, then 4. The next call sees 4 > 3 and marks the list as
                // finished.
                if (currentPage <= lastPage) {
                    LoadData(0);
                } else {
                    partsRecycler.setNoMore(true);
                }


            }
        });

        navIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((HomeActivitySupplier) requireActivity()).showNavDrawer();
            }
        });
        filterBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((HomeActivitySupplier) requireActivity()).openSortBottomSheet();

            }
        });
        addPartOrCarBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((HomeActivitySupplier) requireActivity()).showBottomSheet("add more", null, 0, 0, 0);

            }
        });
        pullToRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Resetting currentPage before LoadData(0) has the same effect as LoadData(1).
                currentPage = 1;
                LoadData(0);
            }
        });
        filterButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the filter screen and hides the bottom navigation while it is shown.
                Navigation.findNavController(requireActivity(), R.id.nav_host_fragment).navigate(R.id.from_parts_list_to_filter_parts_list);
                ((HomeActivitySupplier) requireActivity()).hideNavigationBottom();

            }
        });
    }

    /**
     * A flag of 1 forces page 1; any other value requests currentPage as left by the previous
     * successful load.
     */
    public void LoadData(int flag) {
        if (flag == 1) {
            currentPage = 1;
        }
        // Each call takes a new sequence number, and the observer captures it to tell its own
        // response from newer ones.
        final int seq = ++requestSeq;
        ((HomeActivitySupplier) requireActivity()).showLoadingPanel();
        FilterModel filterModel = partsListViewModel.getFilterModel();

        // Copies each filter id collection into a fresh ArrayList before passing it to the
        // request.
        partsListViewModel.listParts(currentPage,
                new ArrayList<>(filterModel.getMakesIds()),
                new ArrayList<>(filterModel.getModelsIds()),
                new ArrayList<>(filterModel.getCategoriesIds()),
                new ArrayList<>(filterModel.getYearsIds()),
                keyword,
                partsListFilterModel.getSortBy(),
                partsListFilterModel.getSortAs())
                .observe(getViewLifecycleOwner(), new Observer<ListPartsResponse>() {
                    @Override
                    public void onChanged(ListPartsResponse listPartsResponse) {
                        // Drops stale responses, including their hideLoadingPanel call, so the
                        // panel stays up for the newest request. Example: a search starts request
                        // 5, then a pull-to-refresh starts request 6. If request 5 answers late, 5
                        // != 6 and it is ignored.
                        if (seq != requestSeq) {
                            return;
                        }
                        ((HomeActivitySupplier) requireActivity()).hideLoadingPanel();
                        if (listPartsResponse != null) {
                            // Only a 200 status touches the list; a null response or another code
                            // only hides the loading panel.
                            if (listPartsResponse.getStatus().getCode() == 200) {
                                pullToRefresh.setRefreshing(false);
                                // lastPage is refreshed on every successful page, so a shrinking
                                // result set also shortens pagination.
                                lastPage = listPartsResponse.getResult().getLastPage();
                                if (listPartsResponse.getResult().getData().size() > 0) {
                                    ((HomeActivitySupplier) requireActivity()).showAddButton();

                                    //parts recycler can show on layout
                                    partsRecycler.setVisibility(View.VISIBLE);
                                    emptyState.setVisibility(View.GONE);
                                    // Page 1 builds a new adapter. Later pages use
                                    // partsListAdapter from an earlier page-1 load, and that
                                    // adapter always exists here because currentPage only rises
                                    // above 1 after a non-empty page 1.
                                    if (currentPage == 1) {
                                        //for the first page only
                                        list = listPartsResponse.getResult().getData();
                                        fillPartsData(list);
                                        partsRecycler.refreshComplete();
                                        // Re-enables load-more in case an earlier result set had
                                        // reached its end.
                                        partsRecycler.setNoMore(false);
                                    } else {
                                        //for other pages except the first page
                                        list.addAll(listPartsResponse.getResult().getData());
                                        partsListAdapter.notifyDataSetChanged();
                                        partsRecycler.refreshComplete();

                                    }

                                    // A total of exactly 1 uses the singular string; 0 or more
                                    // than 1 uses the plural.
                                    if (listPartsResponse.getResult().getTotal() == 1) {
                                        resultText.setText(listPartsResponse.getResult().getTotal() + " " + getResources().getString(R.string.result));
                                    } else {
                                        resultText.setText(listPartsResponse.getResult().getTotal() + " " + getResources().getString(R.string.results));
                                    }

                                    // Advances only while currentPage has not passed lastPage, so
                                    // once past the end, onLoadMore stops requesting.
                                    if (currentPage <= lastPage) {
                                        currentPage++;
                                    }

                                } else {
                                    //if parts recycler is empty and has no parts to show
                                    partsRecycler.setVisibility(View.GONE);
                                    // With no parts, both the in-page and activity add buttons are
                                    // hidden and only the empty-state layout is shown.
                                    emptyState.setVisibility(View.VISIBLE);
                                    addPartBtn.setVisibility(View.GONE);
                                    ((HomeActivitySupplier) requireActivity()).hideAddButton();
                                }

                            }
                        }

                    }
                });
    }

    /**
     * Builds a fresh adapter on every call and attaches it. The only caller passes the field list
     * as the argument, so both list parameters get the same object.
     */
    public void fillPartsData(ArrayList<ListPartsData> list) {

        partsListAdapter = new PartsListAdapter(PartsListFragment.this, list, requireActivity(), this.list);
        partsRecycler.setAdapter(partsListAdapter);
    }

    @Override
    public void onPartsItemClicked(int id, int isUsedCar, int type) {
        // Types 0 and 1 open the general "more options" sheet, type 2 opens the used-car sheet,
        // and any other type does nothing.
        switch (type) {
            case 0:
            case 1:
                ((HomeActivitySupplier) requireActivity()).showBottomSheet("more options", id, isUsedCar, type, 0);

                break;
            case 2:
                ((HomeActivitySupplier) requireActivity()).showBottomSheet("used Car More Options", id, isUsedCar, type, 0);
                break;
        }

    }


    @Override
    public void onStart() {
        // The bottom navigation is shown each time the list becomes visible, including on return
        // from the filter screen that hid it.
        super.onStart();

        ((HomeActivitySupplier) requireActivity()).showNavBottom();
    }

    @Override
    public void onStop() {
        // Hides the add button that LoadData shows when parts exist, so it does not remain on
        // other screens.
        super.onStop();
        ((HomeActivitySupplier) requireActivity()).hideAddButton();
    }

    @Override
    public void onReloadData() {
        // A reload always restarts at page 1 with the current keyword and filters.
        LoadData(1);
    }
}
