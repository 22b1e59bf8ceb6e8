/*
 * A part search screen in which the text box chooses between loading the full parts list and
 * running a keyword search, with results shown through a category adapter. Typed text goes through
 * a one-second Rx debounce into keyWordLiveData, whose observer picks the request. Choosing an
 * item, using the back-to-search button or pressing back finishes the activity with result code
 * REQUESTED_CODE and extras added to the launching intent. Adapters call getAdapter to hand over
 * their sub-category list before they report filter sizes through isListEmpty. Loading the full
 * list shows a progress panel that blocks touches until the response arrives.
 */
package com.dravedor.EziParts.view.buyer.home.search;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.dravedor.EziParts.BaseActivity;
import com.dravedor.EziParts.BaseFragment;
import com.dravedor.EziParts.R;
import com.dravedor.EziParts.model.home.parts.PartsResponse;
import com.dravedor.EziParts.model.home.parts.PartsResults;
import com.dravedor.EziParts.viewModel.HomeViewModel;
import com.jakewharton.rxbinding.widget.RxTextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.android.schedulers.AndroidSchedulers;

public class SupplierSearchActivity extends BaseActivity  implements PartsSubCategoryAdapter.OnItemSelected , SubCategoryAdapterListener , FromSubCategoriesAdapterToHome , BaseFragment.ReloadData {

    private Button backToSearch;
    private ImageView backBtn , loadingImage;
    private RelativeLayout loadingPanel;
    private TextView noItemText , subText;
    private ImageView noItemImage;
    /**
     * Passed to setResult as the result code, not used as a request code, and every exit path here
     * uses it.
     */
    public static final int REQUESTED_CODE = 1000;
    private HomeViewModel homeViewModel;
    /**
     * The LiveData of the most recent keyword search, kept so that its observer can be removed
     * when the next search starts.
     */
    private LiveData<PartsResponse> partsSearchLiveData;
    private String partName;
    private RecyclerView partCategories;
    private EditText etSearchText;
    private PartsCategoryAdapter partsCategoryAdapter;
    /**
     * The intent that launched this activity, reused as the result intent, so the result carries
     * the original extras as well as the ones added here.
     */
    private Intent intent;
    /**
     * Carries each debounced keyword from the Rx callback to a lifecycle-bound observer on the
     * main thread.
     */
    private MutableLiveData<String> keyWordLiveData;
    PartsSubCategoryAdapter partsSubCategoryAdapter;
    RecyclerView subCategoryList;
    private List<PartsResults> partsResults;

    private final int countChar = 0;
    private int emptyTrigger;

    private final ArrayList<HashMap<String, Object>> FilteredSubCategries = new ArrayList<>();
    /**
     * Keeps the adapter's own list by reference, whereas FilteredSubCategries above holds a copy
     * of its entries.
     */
    private ArrayList<HashMap<String, Object>> MainFilteredSubCategries;
    /**
     * The last size reported through isListEmpty.
     */
    int list;
    ArrayList<HashMap<String, Object>> filteredList;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_supplier_search);

        intent = getIntent();

        partCategories = findViewById(R.id.parts_category_list);
        etSearchText = findViewById(R.id.et_search_text);
        noItemImage = findViewById(R.id.no_image_found);
        noItemText = findViewById(R.id.sorry_we_cant_find_part);
        backToSearch = findViewById(R.id.back_to_search);
        backBtn = findViewById(R.id.back_button);
        loadingImage = findViewById(R.id.progress_image);
        loadingPanel = findViewById(R.id.loadingPanel);
        subText = findViewById(R.id.sorry_we_cant_find_part_sub);

        keyWordLiveData = new MutableLiveData<>();
        //init RecyclerView
        partCategories.setLayoutManager(new LinearLayoutManager(this));
        homeViewModel = new ViewModelProvider(this).get(HomeViewModel.class);
        // The view model is initialised before anything asks it for parts data.
        homeViewModel.init();

        // Registers this activity so that onReloadData can fetch the full list again.
        BaseFragment.getInstance().setReloadData(SupplierSearchActivity.this);

        setIdToWhatsAppImage(R.id.whats_app_button);

        backToSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                partName = etSearchText.getText().toString();
                // With an empty box the button does nothing; otherwise the typed text is returned
                // under "keyword".
                if(!TextUtils.isEmpty(partName)){
                    intent.putExtra("keyword", partName);
                    setResult(REQUESTED_CODE, intent);
                    finish();
                }
            }
        });

        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Pressing back returns an empty "name" and no "part_id", unlike setOnItemSelected
                // below.
                intent.putExtra("name", "");
                setResult(REQUESTED_CODE, intent);
                finish();
            }
        });

        // textChanges emits the current text as soon as it is subscribed, so about a second after
        // launch the empty box posts "" and the full list loads. debounce delivers on a background
        // scheduler, which is why the value is passed on with postValue instead of setValue.
        RxTextView.textChanges(etSearchText).observeOn(AndroidSchedulers.mainThread()).
                debounce(1000, TimeUnit.MILLISECONDS).
                subscribe(textChanged -> keyWordLiveData.postValue(textChanged.toString()));


        keyWordLiveData.observe(SupplierSearchActivity.this, new Observer<String>() {
            @Override
            public void onChanged(String keyWord) {
                // Only an exactly empty string loads the full list; text made only of spaces is
                // still sent as a keyword search.
                if (!keyWord.equals("")) {
                    getPartsAfterSearch(keyWord);
                }else{
                    getPartsData();
                }

            }
        });


    }


    private void getPartsData() {

        showProgressDialoge();

        // getPartsList is observed again on every call to this method, including calls from
        // onReloadData.
        homeViewModel.getPartsList().observe(SupplierSearchActivity.this, new Observer<PartsResponse>() {
            @Override
            public void onChanged(PartsResponse partsResponse) {
                // A null response or any status code other than 200 leaves the current list and
                // empty-state views untouched.
                if (partsResponse != null && partsResponse.getStatus().getCode() == 200) {

                    partsResults = partsResponse.getPartsResults();

                    if (partsResults != null && partsResults.size() > 0) {
                        partCategories.setVisibility(View.VISIBLE);
                        noItemText.setVisibility(View.GONE);
                        subText.setVisibility(View.GONE);
                        noItemImage.setVisibility(View.GONE);
                        backToSearch.setVisibility(View.GONE);
                        // A new adapter is built for each response, with this activity passed as
                        // all three of its listeners.
                        partsCategoryAdapter = new PartsCategoryAdapter(partsResults, SupplierSearchActivity.this, SupplierSearchActivity.this, SupplierSearchActivity.this);
                        partCategories.setAdapter(partsCategoryAdapter);
                    } else {
                        partCategories.setVisibility(View.GONE);
                        noItemText.setVisibility(View.VISIBLE);
                        subText.setVisibility(View.VISIBLE);
                        noItemImage.setVisibility(View.VISIBLE);
                        backToSearch.setVisibility(View.VISIBLE);
                    }
                }
                // The panel is hidden outside the status check, so touches are restored even when
                // the response is null or not 200.
                hideProgressDialoge();
            }
        });
    }

    private void getPartsAfterSearch(String keyWord) {
        // Unlike getPartsData, this path neither shows nor hides the loading panel. Each search
        // drops the previous search's observer, so an older answer cannot replace a newer one.
        if (partsSearchLiveData != null) {
            partsSearchLiveData.removeObservers(SupplierSearchActivity.this);
        }
        partsSearchLiveData = homeViewModel.getPartsListKeyWord(keyWord);
        partsSearchLiveData.observe(SupplierSearchActivity.this, new Observer<PartsResponse>() {
            @Override
            public void onChanged(PartsResponse partsResponse) {
                if (partsResponse != null && partsResponse.getStatus().getCode() == 200) {

                    partsResults = partsResponse.getPartsResults();

                    if (partsResults != null && partsResults.size() > 0) {
                        partCategories.setVisibility(View.VISIBLE);
                        noItemText.setVisibility(View.GONE);
                        subText.setVisibility(View.GONE);
                        noItemImage.setVisibility(View.GONE);
                        backToSearch.setVisibility(View.GONE);
                        partsCategoryAdapter = new PartsCategoryAdapter(partsResults, SupplierSearchActivity.this, SupplierSearchActivity.this, SupplierSearchActivity.this);
                        partCategories.setAdapter(partsCategoryAdapter);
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
    public void setOnItemSelected(String name, String id) {
        intent.putExtra("name", name);
        intent.putExtra("part_id", id);
        setResult(REQUESTED_CODE, intent);
        finish();
    }


    @Override
    public void getAdapter(PartsSubCategoryAdapter partsSubCategoryAdapter, RecyclerView subCategoryList, ArrayList<HashMap<String, Object>> MainFilteredSubCategries) {
        this.partsSubCategoryAdapter = partsSubCategoryAdapter;
        this.subCategoryList = subCategoryList;
        this.MainFilteredSubCategries = MainFilteredSubCategries;
        // Copies the entries into this activity's own list, while also keeping the original list by
        // reference.
        FilteredSubCategries.clear();
        FilteredSubCategries.addAll(MainFilteredSubCategries);
    }

    @Override
    public void isListEmpty(int size) {
        // A positive size shows the lists and refreshes the adapter. A size of zero forces the
        // same views visible and appends the main list's entries to FilteredSubCategries.
        this.list = size;
        if (size > 0) {
            // The visibility changes run only when the sub-category list is not already visible,
            // but notifyDataSetChanged runs every time.
            if (subCategoryList.getVisibility() != View.VISIBLE) {
                subCategoryList.setVisibility(View.VISIBLE);
                partCategories.setVisibility(View.VISIBLE);
                noItemText.setVisibility(View.GONE);
                subText.setVisibility(View.GONE);
                noItemImage.setVisibility(View.GONE);
                backToSearch.setVisibility(View.GONE);
            }
            partsSubCategoryAdapter.notifyDataSetChanged();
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



    public void showProgressDialoge(){
        loadingPanel.setVisibility(View.VISIBLE);
        Glide.with(this).load(R.drawable.loading_image).into(loadingImage);
        // FLAG_NOT_TOUCHABLE makes the window ignore touch input until hideProgressDialoge clears
        // it.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);

    }

    public void hideProgressDialoge(){
        loadingPanel.setVisibility(View.GONE);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
    }


    @Override
    public void onReloadData() {
        // A reload always fetches the full list, even if a keyword is in the box.
        getPartsData();
    }
}
