/*
 * Drives the second page of the used-car form, where the supplier picks part categories. On view
 * creation it loads the full parts list through a fragment-scoped HomeViewModel and shows it in
 * AddUsedCarCategoryAdapter. Typing in the search box is debounced and passed through
 * keyWordLiveData into a keyword query, and its results replace the adapter. The adapter reports
 * picks and removals back through the listener methods implemented here, which keep the parts id
 * list and write it into the shared AddPartModel as category ids. Next moves on to the third step
 * only when at least one id is held.
 */
package com.dravedor.EziParts.view.supplierHome.supplierPartsList;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.dravedor.EziParts.BaseFragment;
import com.dravedor.EziParts.R;
import com.dravedor.EziParts.model.SupplierHome.partsList.addPart.AddPartModel;
import com.dravedor.EziParts.model.home.parts.PartsResults;
import com.dravedor.EziParts.view.buyer.home.search.FromSubCategoriesAdapterToHome;
import com.dravedor.EziParts.view.supplierHome.HomeActivitySupplier;
import com.dravedor.EziParts.view.supplierHome.supplierPartsList.Adapters.AddUsedCarCategoryAdapter;
import com.dravedor.EziParts.view.supplierHome.supplierPartsList.Adapters.AddUsedCarSubCategoryAdapter;
import com.dravedor.EziParts.viewModel.HomeViewModel;
import com.jakewharton.rxbinding.widget.RxTextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.android.schedulers.AndroidSchedulers;

public class AddNewUsedCarSecondStepFragment extends BaseFragment implements AddUsedCarSubCategoryAdapter.OnItemSelected, AddUsedCarSubCategoryListener, FromSubCategoriesAdapterToHome, AddUsedCarSubCategoryAdapter.OnItemRemoved {
    View view;
    /**
     * Receives a copy of the entries on every getAdapter call, and again from isListEmpty with a
     * zero count, so it grows across calls instead of being replaced.
     */
    private final ArrayList<HashMap<String, Object>> FilteredSubCategries = new ArrayList<>();
    RecyclerView subCategoryList;
    private ArrayList<HashMap<String, Object>> MainFilteredSubCategries;
    private List<PartsResults> partsResults;
    private AddUsedCarCategoryAdapter addUsedCarCategoryAdapter;
    AddUsedCarSubCategoryAdapter addUsedCarSubCategoryAdapter;
    private HomeViewModel homeViewModel;
    private EditText etSearchText;
    private Button backToSearch;
    private RelativeLayout loadingPanel;
    private Button nextBtn;
    private ImageView noItemImage, loadingImage;
    private TextView noItemText, subText;
    private String partName;
    ImageView closeBtn;
    private RecyclerView partCategories;
    private LinearLayout partsErrorMsg;
    /**
     * Selected category ids in the order they were picked. It is a list, so an id picked twice is
     * held twice, and it is the list passed to addPartModel.setCategoryIds.
     */
    private final ArrayList<Integer> parts = new ArrayList<>();
    //Parts List ViewModel
    private AddPartModel addPartModel;
    //Search parts
    private MutableLiveData<String> keyWordLiveData;
    private LiveData<?> partsSearchLiveData;
    int list;

    public static final int REQUESTED_CODE = 1000;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {
        // Inflate the layout for this fragment
        view = inflater.inflate(R.layout.add_used_car_second_step_fragment, container, false);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        partCategories = view.findViewById(R.id.parts_category_list);
        etSearchText = view.findViewById(R.id.et_search_text);
        noItemImage = view.findViewById(R.id.no_image_found);
        noItemText = view.findViewById(R.id.sorry_we_cant_find_part);
        backToSearch = view.findViewById(R.id.back_to_search);
        closeBtn = view.findViewById(R.id.back_button);
        loadingImage = view.findViewById(R.id.progress_image);
        loadingPanel = view.findViewById(R.id.loadingPanel);
        subText = view.findViewById(R.id.sorry_we_cant_find_part_sub);
        nextBtn = view.findViewById(R.id.nextBtn);
        partsErrorMsg = view.findViewById(R.id.parts_error_msg);

        keyWordLiveData = new MutableLiveData<>();

        partCategories.setLayoutManager(new LinearLayoutManager(requireActivity()));
        // Scoped to this fragment, so its data is not shared with the activity; init() runs before
        // getPartsData uses it.
        homeViewModel = new ViewModelProvider(this).get(HomeViewModel.class);
        homeViewModel.init();

        getPartsData();

        // The model the first step filled and stored in the activity's PartsListViewModel;
        // category picks are added to it here.
        addPartModel = ((HomeActivitySupplier) requireActivity()).getPartsListViewModel().getAddPartModel();

        closeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Popping with a null name and the inclusive flag empties this manager's whole
                // back stack, which removes this step and any later step added with
                // addToBackStack.
                requireActivity().getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
                ((HomeActivitySupplier) requireActivity()).showAddButton();
            }
        });

        // Like the first step, the third step is added on top and put on the back stack; with no
        // category picked, only the error row is shown.
        nextBtn.setOnClickListener(view1 -> {
            if (parts.size() > 0){
                requireActivity().getSupportFragmentManager().beginTransaction()
                        .add(R.id.nav_host_fragment, AddNewUsedCarThirdStepFragment.class,null, "AddNewUsedCarThirdStepFragment")
                        .setReorderingAllowed(true)
                        .addToBackStack(null)
                        .commit();
            } else {
                partsErrorMsg.setVisibility(View.VISIBLE);
            }
        });

        backToSearch.setOnClickListener(view12 -> {
            if (TextUtils.isEmpty(partName = etSearchText.getText().toString())) {
            }
        });

        // debounce runs on RxJava's computation scheduler by default, so values arrive off the
        // main thread, which is why postValue is used instead of setValue. textChanges also emits
        // the current text when it is subscribed, so one search runs right after the view is
        // built. For example, typing three letters less than 100 ms apart gives one search for all
        // three letters.
        RxTextView.textChanges(etSearchText)
                .observeOn(AndroidSchedulers.mainThread())
                .debounce(100, TimeUnit.MILLISECONDS)
                .subscribe(textViewTextChangeEvent -> keyWordLiveData.postValue(textViewTextChangeEvent.toString()));

        // Tied to the view lifecycle, so no search results are handled once the view is destroyed.
        keyWordLiveData.observe(getViewLifecycleOwner(), text -> {
            if (text != null)
                getPartsAfterSearch(text);
        });

    }

    private void getPartsData() {
        // The progress overlay also makes the whole window ignore touches until
        // hideProgressDialoge runs.
        showProgressDialoge();
        homeViewModel.getPartsList().observe(getViewLifecycleOwner(), partsResponse -> {
            if (partsResponse != null) {

                if (partsResponse.getStatus().getCode() == 200) {
                    partsResults = partsResponse.getPartsResults();
                    if (partsResults != null){
                        addUsedCarCategoryAdapter = new AddUsedCarCategoryAdapter(partsResults, requireActivity(), this, this, this, null, null, false, null);
                        partCategories.setAdapter(addUsedCarCategoryAdapter);
                    }
                }
            }
            // Runs for every response, including null or non-200 ones, so the window is unblocked
            // after any reply; the adapter is only replaced on a 200 that has results.
            hideProgressDialoge();
        });
    }

    /**
     * Each search observes a new LiveData and drops the previous search's observer. An empty or
     * missing result hides the category list and shows the no-results views instead.
     */
    private void getPartsAfterSearch(String text) {
        trackSearch(homeViewModel.getPartsListKeyWord(text)).observe(getViewLifecycleOwner(), partsSearchResponse -> {
            if (partsSearchResponse != null) {
                // A non-200 response leaves the current list and the no-results views as they
                // were.
                if (partsSearchResponse.getStatus().getCode() == 200) {
                    partsResults = partsSearchResponse.getPartsResults();
                    if (partsResults != null && partsResults.size() > 0) {
                        addUsedCarCategoryAdapter = new AddUsedCarCategoryAdapter(partsResults, requireActivity(), this, this, this, null, null, false, null);
                        partCategories.setAdapter(addUsedCarCategoryAdapter);
                        partCategories.setVisibility(View.VISIBLE);
                        noItemText.setVisibility(View.GONE);
                        subText.setVisibility(View.GONE);
                        noItemImage.setVisibility(View.GONE);
                        backToSearch.setVisibility(View.GONE);
                    } else {
                        partCategories.setVisibility(View.GONE);
                        noItemText.setVisibility(View.VISIBLE);
                        subText.setVisibility(View.VISIBLE);
                        noItemImage.setVisibility(View.VISIBLE);
                        backToSearch.setVisibility(View.VISIBLE);
                    }

                }
            }
        });
    }

    @Override
    public void setOnItemSelected(String itemName, String itemId, ArrayList<Integer> partCategoryListID, Boolean selectAll) {
        if (selectAll) {
            for (int j = 1; j < partCategoryListID.size(); j++) {
                parts.add(partCategoryListID.get(j));
            }
            addPartModel.setCategoryIds(parts);
            return;
        }
        parts.add(Integer.valueOf(itemId));
        addPartModel.setCategoryIds(parts);
    }

    @Override
    public void getAdapter(AddUsedCarSubCategoryAdapter adapter, RecyclerView subRecycleView, ArrayList<HashMap<String, Object>> filteredSubCategriesList) {
        this.addUsedCarSubCategoryAdapter = adapter;
        this.subCategoryList = subRecycleView;
        this.MainFilteredSubCategries = filteredSubCategriesList;
        FilteredSubCategries.addAll(filteredSubCategriesList);
    }

    @Override
    public void isListEmpty(int listCount) {
        list = listCount;
        if (listCount > 0) {
            if (subCategoryList.getVisibility() != View.VISIBLE) {
                subCategoryList.setVisibility(View.VISIBLE);
                partCategories.setVisibility(View.VISIBLE);
                noItemText.setVisibility(View.GONE);
                subText.setVisibility(View.GONE);
                noItemImage.setVisibility(View.GONE);
                backToSearch.setVisibility(View.GONE);
            }
            addUsedCarSubCategoryAdapter.notifyDataSetChanged();
        } else {
            subCategoryList.setVisibility(View.VISIBLE);
            partCategories.setVisibility(View.VISIBLE);
            noItemText.setVisibility(View.GONE);
            noItemImage.setVisibility(View.GONE);
            subText.setVisibility(View.GONE);
            backToSearch.setVisibility(View.GONE);
            FilteredSubCategries.addAll(MainFilteredSubCategries);
        }
    }

    public void showProgressDialoge() {
        loadingPanel.setVisibility(View.VISIBLE);
        Glide.with(requireActivity()).load(R.drawable.loading_image).into(loadingImage);
        // FLAG_NOT_TOUCHABLE stops the window from receiving any touch until hideProgressDialoge
        // clears it.
        requireActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
    }

    public void hideProgressDialoge() {
        loadingPanel.setVisibility(View.GONE);
        requireActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
    }

    private <T> LiveData<T> trackSearch(LiveData<T> source) {
        // Removing the old LiveData's observers stops a slow reply to an earlier keyword from
        // overwriting the results of the newest one.
        if (partsSearchLiveData != null) {
            partsSearchLiveData.removeObservers(getViewLifecycleOwner());
        }
        partsSearchLiveData = source;
        return source;
    }

    @Override
    public void onDestroyView() {
        // Clears the touch block in case the view goes away while the progress overlay is still
        // showing a load.
        requireActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        super.onDestroyView();
    }

    @Override
    public void setOnItemRemoved(String itemName, String itemId, ArrayList<Integer> partCategoryListID, Boolean selectAll) {
        if (selectAll) {
            for (int j = 0; j < partCategoryListID.size(); j++) {
                parts.remove(partCategoryListID.get(j));
            }

        } else {
            parts.remove(Integer.valueOf(itemId));
            addPartModel.setCategoryIds(parts);
        }
    }
}
