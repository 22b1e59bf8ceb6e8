/*
 * Second step of editing a supplier's used-car part. It loads the part categories into a list,
 * collects the part's already selected ids from the server into selectedParts, and lets the
 * supplier search and tick categories before moving on. onCreate reads the part id from the
 * arguments. onViewCreated wires the views, starts the full category load and the part-info
 * request, and sends debounced search text through keyWordLiveData into getPartsAfterSearch. The
 * category and sub-category adapters call back into this fragment: it records the sub-category
 * list through getAdapter and isListEmpty, and writes the chosen ids into the AddPartModel held by
 * the activity's PartsListViewModel.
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
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.dravedor.EziParts.BaseFragment;
import com.dravedor.EziParts.R;
import com.dravedor.EziParts.model.SupplierHome.partsList.addPart.AddPartModel;
import com.dravedor.EziParts.model.SupplierHome.partsList.addPart.PartInfoResponse;
import com.dravedor.EziParts.model.SupplierHome.partsList.addPart.PartInfoResult;
import com.dravedor.EziParts.model.home.parts.PartsResponse;
import com.dravedor.EziParts.model.home.parts.PartsResults;
import com.dravedor.EziParts.view.buyer.home.search.FromSubCategoriesAdapterToHome;
import com.dravedor.EziParts.view.supplierHome.HomeActivitySupplier;
import com.dravedor.EziParts.view.supplierHome.supplierPartsList.Adapters.AddUsedCarCategoryAdapter;
import com.dravedor.EziParts.view.supplierHome.supplierPartsList.Adapters.AddUsedCarSubCategoryAdapter;
import com.dravedor.EziParts.viewModel.HomeViewModel;
import com.dravedor.EziParts.viewModel.PartsListViewModel;
import com.jakewharton.rxbinding.widget.RxTextView;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

public class EditUsedCarSecondStepFragment extends BaseFragment implements
        AddUsedCarSubCategoryListener, FromSubCategoriesAdapterToHome, AddUsedCarSubCategoryAdapter.OnEditItemSelected, AddUsedCarSubCategoryAdapter.OnEditRemovedItemSelected {
    View view;
    private RecyclerView partCategories;
    private EditText etSearchText;
    private AddUsedCarCategoryAdapter addUsedCarCategoryAdapter;
    AddUsedCarSubCategoryAdapter addUsedCarSubCategoryAdapter;
    RecyclerView subCategoryList;
    private LinearLayout partsErrorMsg;
    /**
     * Holds the latest list from either the full load or a search; each category adapter built
     * here wraps it.
     */
    private List<PartsResults> partsResults;
    private HomeViewModel homeViewModel;
    /**
     * Carries debounced search text from the Rx subscription to the main-thread observer that runs
     * the search.
     */
    private MutableLiveData<String> keyWordLiveData;
    /**
     * The LiveData of the most recent search, kept so trackSearch can detach its observers when a
     * newer search starts.
     */
    private LiveData<?> partsSearchLiveData;
    private ImageView loadingImage;
    /**
     * Last size reported through isListEmpty.
     */
    int list;
    private Button backToSearch;
    private String partName;
    private RelativeLayout loadingPanel;
    /**
     * Reference to the list the sub-category adapter reported, used to refill FilteredSubCategries
     * when isListEmpty reports zero.
     */
    private ArrayList<HashMap<String, Object>> MainFilteredSubCategries;
    private TextView noItemText;
    private TextView subText;
    private Button nextBtn;
    private ImageView noItemImage;
    /**
     * Accumulates entries from getAdapter and isListEmpty; nothing in this class clears it.
     */
    private final ArrayList<HashMap<String, Object>> FilteredSubCategries = new ArrayList<>();
    /**
     * Ids collected from the selection callbacks; in select-all mode this list is what the model
     * receives.
     */
    private final ArrayList<Integer> parts = new ArrayList<>();

    ImageView closeBtn;
    private PartsListViewModel partsListViewModel;
    private int partId;
    /**
     * Ids from the part-info response; the same list object is passed to every category adapter
     * this fragment builds, and entries are only appended.
     */
    private final ArrayList<Integer> selectedParts = new ArrayList<>();
    private AddPartModel addPartModel;
    public static final int REQUESTED_CODE = 1000;
    /**
     * Passed to each category adapter; nothing here changes it from true.
     */
    boolean fromEdit = true;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            // getInt returns 0 when the key is missing, so without arguments the part-info request
            // uses id 0.
            partId = bundle.getInt("id");
        }    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.add_used_car_second_step_fragment, container, false);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull @NotNull View view, @Nullable @org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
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
        homeViewModel = new ViewModelProvider(this).get(HomeViewModel.class);
        homeViewModel.init();
        getPartsData();
        // Taken from the activity's PartsListViewModel, so the selection callbacks edit the model
        // that view model holds rather than a private copy.
        addPartModel = ((HomeActivitySupplier) requireActivity()).getPartsListViewModel().getAddPartModel();

        partsListViewModel = ((HomeActivitySupplier) requireActivity()).getPartsListViewModel();
        // Only a 200 status hides the activity's loading panel and appends ids; a null response or
        // another code leaves both untouched.
        partsListViewModel.getPrtInfo(partId).observe(getViewLifecycleOwner(), new Observer<PartInfoResponse>() {
            @Override
            public void onChanged(PartInfoResponse partInfoResponse) {
                if (partInfoResponse != null) {
                    if (partInfoResponse .getStatus ().getCode () ==200){
                        ((HomeActivitySupplier) requireActivity()).hideLoadingPanel();
                        PartInfoResult partInfoResult = partInfoResponse.getPartInfoResult();
                        for (int i = 0; i < partInfoResult.getSelected_parts().size(); i++) {
                            selectedParts.add(Integer.valueOf(partInfoResult.getSelected_parts().get(i)));
                        }
                    }
                }
            }
        });
        // Popping the back stack removes this step and shows the fragment beneath.
        closeBtn.setOnClickListener(view1 -> {
            requireActivity().getSupportFragmentManager().popBackStack();
        });
        nextBtn.setOnClickListener(view12 -> {
            ((HomeActivitySupplier) requireActivity()).getPartsListViewModel().setAddPartModel(addPartModel);
            Fragment EditUsedCarThirdStepFragment = new EditUsedCarThirdStepFragment();
            Bundle bundle1 = new Bundle();
            bundle1.putInt("id", partId);
            EditUsedCarThirdStepFragment.setArguments(bundle1);
            // The step is added by class with bundle1 instead of replacing this one, so this
            // fragment stays underneath and addToBackStack lets Back return to it.
            requireActivity().getSupportFragmentManager().beginTransaction().add(R.id.nav_host_fragment, EditUsedCarThirdStepFragment.class, bundle1, "EditUsedCarThirdStepFragment")
                    .setReorderingAllowed(true)
                    .addToBackStack(null)
                    .commit();
        });

        // Hidden until a search comes back with no results.
        backToSearch.setVisibility(View.GONE);
        backToSearch.setOnClickListener(view13 -> {
            partName = etSearchText.getText().toString();
            if (!TextUtils.isEmpty(partName)) {

            }
        });
        // RxBinding emits the current text on subscribe, so an empty keyword is searched once at
        // start as well.
        Observable<CharSequence> stringObservable = RxTextView.textChanges(etSearchText);
        // debounce runs on RxJava's computation scheduler, so values arrive off the main thread
        // and must go through postValue; a keyword is sent only after 100 ms with no further
        // typing.
        stringObservable.observeOn(AndroidSchedulers.mainThread())
                .debounce(100, TimeUnit.MILLISECONDS)
                .subscribe(charSequence -> keyWordLiveData.postValue(charSequence.toString()));
        // A null keyword is skipped; any other value, including an empty one, starts a new search.
        keyWordLiveData.observe(getViewLifecycleOwner(), keyWord -> {
            if (keyWord != null) {
                getPartsAfterSearch(keyWord);
            }
        });
    }

    private void getPartsData() {
        // The panel and touch block stay until this observer fires; hideProgressDialoge then runs
        // for any response, null or failed included.
        showProgressDialoge();
        homeViewModel.getPartsList()  .observe(getViewLifecycleOwner(), new Observer<PartsResponse>() {
            @Override
            public void onChanged(PartsResponse partsResponse) {
                if (partsResponse != null) {
                    if (partsResponse.getStatus() .getCode() ==200) {
                        partsResults = partsResponse.getPartsResults();
                        if (partsResults != null) {
                            addUsedCarCategoryAdapter = new AddUsedCarCategoryAdapter(partsResults, requireActivity(), null, EditUsedCarSecondStepFragment .this, null, selectedParts,EditUsedCarSecondStepFragment .this, fromEdit, EditUsedCarSecondStepFragment .this);
                            partCategories.setAdapter(addUsedCarCategoryAdapter);
                        }
                    }
                }
                hideProgressDialoge();

            }
        });
    }

    private void getPartsAfterSearch(String keyWord) {
        // Wrapping in trackSearch detaches the previous search's observers, so when "br" is
        // followed by "brake" only the "brake" response can replace the list.
        trackSearch(homeViewModel.getPartsListKeyWord(keyWord)).observe(getViewLifecycleOwner(), new Observer<PartsResponse>() {
            @Override
            public void onChanged(PartsResponse partsResponse) {
                if (partsResponse != null) {
                    if (partsResponse.getStatus() .getCode() ==200) {
                        partsResults = partsResponse.getPartsResults();
                        // A null or empty result hides the category list and shows the not-found
                        // views; a later non-empty search restores them here.
                        if (partsResults != null && partsResults.size() > 0) {
                            addUsedCarCategoryAdapter = new AddUsedCarCategoryAdapter(partsResults, requireActivity(), null, EditUsedCarSecondStepFragment .this, null, selectedParts,EditUsedCarSecondStepFragment .this, fromEdit, EditUsedCarSecondStepFragment .this);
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
            }
        });
    }

    @Override
    public void getAdapter(AddUsedCarSubCategoryAdapter adapter, RecyclerView subCategory, ArrayList<HashMap<String, Object>> filteredSubCategriesList) {
        addUsedCarSubCategoryAdapter = adapter;
        subCategoryList = subCategory;
        MainFilteredSubCategries = filteredSubCategriesList;
        FilteredSubCategries.addAll(filteredSubCategriesList);
    }

    @Override
    public void isListEmpty(int size) {
        list = size;
        if (size > 0) {
            // Views are reset only when the sub-category list was hidden; the adapter is refreshed
            // in either case.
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
            // A size of zero shows the lists again and refills FilteredSubCategries from the
            // reference stored in getAdapter.
            FilteredSubCategries.addAll(MainFilteredSubCategries);
        }
    }

    public void showProgressDialoge() {
        // Glide loads the loading drawable into the image on each call, so the image is set again
        // every time the panel is shown.
        loadingPanel.setVisibility(View.VISIBLE);
        Glide.with(requireActivity())
                .load(R.drawable.loading_image)
                .into(loadingImage);
        // FLAG_NOT_TOUCHABLE on the activity window blocks touches across the whole screen, not
        // just this fragment, until hideProgressDialoge or onDestroyView clears it.
        requireActivity().getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
    }

    public void hideProgressDialoge() {
        loadingPanel.setVisibility(View.GONE);
        requireActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
    }

    private <T> LiveData<T> trackSearch(LiveData<T> source) {
        // removeObservers drops every observer this view lifecycle placed on the older LiveData,
        // so a late reply from it cannot overwrite newer results.
        if (partsSearchLiveData != null) {
            partsSearchLiveData.removeObservers(getViewLifecycleOwner());
        }
        partsSearchLiveData = source;
        return source;
    }

    @Override
    public void onDestroyView() {
        // Clearing here keeps the activity touchable if the view is destroyed while a load is
        // still showing the panel.
        requireActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        super.onDestroyView();
    }

    @Override
    public void setOnEditItemSelected(ArrayList<Integer> usedCarSubCategoryIds, Boolean isSelectAll) {
        // Both branches copy every id after index 0 into parts; for [5, 7, 9] parts gains 7 and 9.
        // Only select-all hands parts to the model, otherwise the incoming list goes in unchanged
        // with index 0 included.
        if (isSelectAll) {
            for (int i = 1; i < usedCarSubCategoryIds.size(); i++) {
                parts.add(usedCarSubCategoryIds.get(i));
            }
            addPartModel.setCategoryIds(parts);
        } else {
            for (int i = 1; i < usedCarSubCategoryIds.size(); i++) {
                parts.add(usedCarSubCategoryIds.get(i));
            }
            addPartModel.setCategoryIds(usedCarSubCategoryIds);
        }


    }


    @Override
    public void setOnEditRemovedItemSelected(ArrayList<Integer> usedCarSubCategoryIds, Boolean isSelectAll) {
        if (isSelectAll) {
            // get(i) is an Integer, so remove(Object) is chosen over remove(int) and drops the
            // first matching value: parts [7, 9, 7] minus [7] becomes [9, 7].
            for (int i = 0; i < usedCarSubCategoryIds.size(); i++) {
                parts.remove(usedCarSubCategoryIds.get(i));
            }
            addPartModel.setCategoryIds(parts);
        } else {

            // Without select-all the incoming list is what stays selected after the removal, so
            // the model gets it, as setOnEditItemSelected does.
            addPartModel.setCategoryIds(usedCarSubCategoryIds);

        }


    }

}
