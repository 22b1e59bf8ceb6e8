/*
 * Lets a supplier pick car makes and their models from a searchable list, then returns the picks
 * to the screen that started it. onCreate wires the views, and getDataOfMakes observes the
 * manufacturer list from SupplierViewModel and builds a SearchMakesAdapter in one of three modes,
 * chosen from the ManufactureData passed in under make_obj. Picks come back in two ways. Map-based
 * picks arrive through onItemClicked and onRemoveItem and are folded into manufactureData. Flag-5
 * picks arrive as a flat id list over a local broadcast. Save and the no-results button both call
 * sendManufactureList, which puts the matching payload back into the launching intent as the
 * result.
 */
package com.dravedor.EziParts.view.supplier;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Filter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.dravedor.EziParts.R;
import com.dravedor.EziParts.model.home.lists.ModelsResult;
import com.dravedor.EziParts.model.supplier.ManufacturerResponse;
import com.dravedor.EziParts.model.supplier.ManufacturerResult;
import com.dravedor.EziParts.view.buyer.home.lists.ModelsAdapter;
import com.dravedor.EziParts.view.supplierHome.SupplierProfile.info.AvailableCarManufAdapter;
import com.dravedor.EziParts.viewModel.SupplierViewModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

/**
 * Acts as the OnCheckItemClicked listener given to every SearchMakesAdapter it builds, so
 * make-name to model-id maps from the adapter land in onItemClicked and onRemoveItem.
 */
public class SearchMakesActivity extends AppCompatActivity implements OnCheckItemClicked, SearchModelsAdapter.OnModelsClicked,
        AvailableCarManufAdapter.OnManufacturerSelected, ModelsAdapter.ModelsItemClicked {
    private SupplierViewModel supplierViewModel;
    private RecyclerView makesList;
    private SearchMakesAdapter makesAdapter;
    private ImageView backBtn;
    private Intent intent;
    /**
     * Manufacturers from the last 200-status response; the adapter gets this same list as its
     * unfiltered source.
     */
    private List<ManufacturerResult> manufacturers;
    List<ModelsResult> list;
    /**
     * Starts as a fresh object and is replaced by the make_obj extra in onCreate, which can leave
     * it null. onItemClicked recreates it if so, and it is the result payload whenever flag is not
     * 5.
     */
    private ManufactureData manufactureData;
    private ImageView loadingImage;
    private EditText searchET;
    private ImageView noItemImage;
    private TextView noItemText;
    private Button backToSearch;
    private RelativeLayout loadingPanel;
    /**
     * Make name to selected model ids, accumulated across adapter callbacks; manufactureData is
     * rebuilt from it on every change.
     */
    private HashMap<String, List<Integer>> selectedList;
    private Button saveBtn;
    /**
     * Flat model ids used in flag-5 mode: seeded from the server's isSelected values, then
     * replaced by each selectedModels broadcast.
     */
    private ArrayList<Integer> selectedModels = new ArrayList<>();
    /**
     * Set to 5 only when the incoming ManufactureData carries flag 5; otherwise it stays 0 and
     * manufactureData is returned instead of the id list.
     */
    private int flag;
    /**
     * Result code handed to setResult when the selection is sent back.
     */
    private int SEARCH_ACTIVITY = 1500;
    /**
     * Length of the search text at the last onTextChanged, read later by afterTextChanged to
     * decide on the empty state.
     */
    private int countChar = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        getWindow().setStatusBarColor(Color.parseColor("#fff3f3f3"));
        // Registered here and unregistered in onDestroy, so the receiver hears the adapter's
        // broadcasts for the whole life of the activity.
        LocalBroadcastManager.getInstance(this).registerReceiver(filterReceiver,
                new IntentFilter("selectedModels"));
        setContentView(R.layout.activity_search_makes);



        makesList = (RecyclerView) findViewById(R.id.parts_category_list);
        backBtn = (ImageView) findViewById(R.id.back_button);
        searchET = (EditText) findViewById(R.id.et_search_text);
        noItemImage = (ImageView) findViewById(R.id.no_image_found);
        noItemText = (TextView) findViewById(R.id.sorry_we_cant_find_part);
        backToSearch = (Button) findViewById(R.id.back_to_register);
        loadingPanel = (RelativeLayout)findViewById(R.id.loadingPanel);
        loadingImage = (ImageView) findViewById(R.id.progress_image);
        saveBtn = (Button) findViewById(R.id.save_changes);

        supplierViewModel = new ViewModelProvider(this).get(SupplierViewModel.class);
        supplierViewModel.init();
        selectedList = new HashMap<>();
        // Default used only until the make_obj extra is read below.
        manufactureData = new ManufactureData();

        intent = getIntent();

        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        backToSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendManufactureList();
            }
        });

        // LiveData delivers to an observer only once the activity is started, so the make_obj
        // assignment below is already done when onChanged reads manufactureData.
        getDataOfMakes();
        if(intent != null){
            // If the bundle holds no make_obj, getSerializable yields null and the adapter is
            // later built with no prior selections.
            manufactureData = (ManufactureData) intent.getExtras().getSerializable("make_obj");
        }



    }

    /**
     * Shows the loading panel with an animated image, then observes the manufacturer list and
     * builds the adapter once it arrives. Also attaches the save and search listeners, which need
     * the adapter only when they fire.
     */
    private void getDataOfMakes(){
        loadingPanel.setVisibility(View.VISIBLE);
        Glide.with(this).load(R.drawable.loading_image).into(loadingImage);
        supplierViewModel.init();
        supplierViewModel.getManufacturers(1).observe(this, new Observer<ManufacturerResponse>() {
            @Override
            public void onChanged(ManufacturerResponse manufacturerResponse) {
                loadingPanel.setVisibility(View.GONE);
                // Only a 200 status fills the list; any other response just hides the loading
                // panel, leaving the list empty.
                if (manufacturerResponse != null && manufacturerResponse.getStatus().getCode() == 200){
                    manufacturers = manufacturerResponse.getManufacturerResults();
                    if (manufacturers != null){
                        if (manufactureData != null){
                            // Flag-5 mode seeds the selection from the server. For example, make A
                            // with models 4 (isSelected 1) and 6 (isSelected 0), plus make B with
                            // model 9 (isSelected 1), gives selectedModels [4, 9].
                            if (manufactureData.getFlag() == 5){
                                flag = 5;
                                for (int i=0;i<manufacturerResponse.getManufacturerResults().size();i++){
                                    for (int x=0;x<manufacturerResponse.getManufacturerResults().get(i).getModelsResults().size();x++){
                                        if (manufacturerResponse.getManufacturerResults().get(i).getModelsResults().get(x).getIsSelected() == 1){
                                            selectedModels.add(manufacturerResponse.getManufacturerResults().get(i).getModelsResults().get(x).getId());
                                        }
                                    }
                                }
                                makesAdapter = new SearchMakesAdapter(SearchMakesActivity.this, manufacturers,SearchMakesActivity.this,selectedModels,flag);
                            }else {
                                // Map mode hands the adapter the make-to-ids map picked in an
                                // earlier visit.
                                makesAdapter = new SearchMakesAdapter(SearchMakesActivity.this, manufacturers,SearchMakesActivity.this,manufactureData.getSelectedItems());
                            }
                        }else {
                            // No incoming data, so the adapter starts with nothing selected.
                            makesAdapter = new SearchMakesAdapter(SearchMakesActivity.this, manufacturers,SearchMakesActivity.this);
                        }
                        makesList.setLayoutManager(new LinearLayoutManager(SearchMakesActivity.this));
                        makesList.setAdapter(makesAdapter);
                    }

                }
            }
        });

        saveBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendManufactureList();
            }
        });

        searchET.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                countChar = s.length();
                // Text typed before the manufacturers load is ignored; the adapter does not exist
                // yet.
                if (makesAdapter == null) return;
                // An empty query goes through the filter too, so publishResults resets the
                // adapter's listSize to the full list size.
                if (countChar == 0) {
                    makesAdapter.getFilter().filter("");
                    makesList.setVisibility(View.VISIBLE);
                    noItemImage.setVisibility(View.GONE);
                    backToSearch.setVisibility(View.GONE);
                }else {
                    // Filtering runs off the UI thread, so the EditText's own afterTextChanged
                    // call right after this still sees the previous listSize. The listener reruns
                    // it once results are published. Example: typing zz with no matching make, the
                    // first call sees the old size of 12 and hides the empty state; the rerun sees
                    // 0 and shows it.
                    makesAdapter.getFilter().filter(s, new Filter.FilterListener() {
                        @Override
                        public void onFilterComplete(int resultCount) {
                            afterTextChanged(searchET.getText());
                        }
                    });
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (makesAdapter == null) return;
                // The empty state appears only for a non-empty query with zero matching makes; a
                // cleared query always restores the list.
                if (countChar > 0 && makesAdapter.getListSize() == 0){
                    noItemImage.setVisibility(View.VISIBLE);
                    backToSearch.setVisibility(View.VISIBLE);
                }else {
                    makesList.setVisibility(View.VISIBLE);
                    noItemText.setVisibility(View.GONE);
                    noItemImage.setVisibility(View.GONE);
                    backToSearch.setVisibility(View.GONE);
                }
            }
        });




    }

    /**
     * Receives the flat id list and model list that SearchMakesAdapter.onItemClickedModels
     * broadcasts. The id list replaces selectedModels, which sendManufactureList returns in flag-5
     * mode.
     */
    public BroadcastReceiver filterReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent != null){
                selectedModels = intent.getIntegerArrayListExtra("selectedModels");
                list = (List<ModelsResult>) intent.getSerializableExtra("allSelectedModels");
            }
        }
    };

    @Override
    public void onItemClicked(HashMap<String, List<Integer>> selectedItems) {
        // Selections are merged by make name, so a later map for the same make replaces that
        // make's ids. The selected items, names and ids cover every make selected so far.
        selectedList.putAll(selectedItems);
        // Names follow HashMap iteration order, and the flattened ids follow the same order. For
        // example, {A=[1,2], B=[3]}, with A iterated first, gives names A, B and ids 1, 2, 3.
        Set<String> manufactureName = selectedList.keySet();
        ArrayList<String> listNames = new ArrayList<>(manufactureName);
        // manufactureData is null here when the launching intent had no make_obj extra.
        if (manufactureData == null) manufactureData = new ManufactureData();
        manufactureData.setListNames(listNames);
        // A shallow copy, so adding or removing makes in selectedList later does not change the
        // stored map, though the id lists inside are shared.
        manufactureData.setSelectedItems(new HashMap<>(selectedList));

        List<Integer> modelsIds = new ArrayList<>();

        for(List<Integer> ids: selectedList.values())
        {
            modelsIds.addAll(ids);
        }
        manufactureData.setModelsIds(modelsIds);







    }

    @Override
    public void onRemoveItem(String makename, HashMap<String, List<Integer>> selectedItems) {
        // manufactureData is rebuilt from selectedList without the removed make.
        selectedList.remove(makename);
        // An empty map merges nothing, so this call only rebuilds manufactureData from what
        // remains in selectedList.
        onItemClicked(new HashMap<String, List<Integer>>());
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    protected void onDestroy() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(filterReceiver);
        super.onDestroy();
    }

    /**
     * In flag-5 mode the make_obj extra is an ArrayList of model ids; otherwise it is the
     * ManufactureData, so the receiver must check which type it got. The launching intent itself
     * is reused as the result data.
     */
    public void sendManufactureList(){
        Bundle bundle = new Bundle();
        if (flag == 5){
            bundle.putSerializable("make_obj",selectedModels);
        }else {
            bundle.putSerializable("make_obj", manufactureData);
        }
        intent.putExtras(bundle);
        setResult(SEARCH_ACTIVITY,intent);
        finish();

    }

    public SupplierViewModel getViewModel() {
        return supplierViewModel;
    }

    public void setViewModel(SupplierViewModel supplierViewModel) {
        this.supplierViewModel = supplierViewModel;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        View view = getCurrentFocus();
        // Editors whose class is under android.webkit are left alone.
        if (view != null &&
                (ev.getAction() == MotionEvent.ACTION_UP || ev.getAction() == MotionEvent.ACTION_MOVE) &&
                view instanceof EditText &&
                !view.getClass().getName().startsWith("android.webkit.")) {
            int scrcoords[] = new int[2];
            view.getLocationOnScreen(scrcoords);
            // Converts the raw screen point into the parent's coordinates. Example: an EditText at
            // screen x 100 with left 20, touched at raw x 50, gives 50 + 20 - 100 = -30, left of
            // 20, so the keyboard is hidden.
            float x = ev.getRawX() + view.getLeft() - scrcoords[0];
            float y = ev.getRawY() + view.getTop() - scrcoords[1];
            if (x < view.getLeft() || x > view.getRight() || y < view.getTop() || y > view.getBottom())
                ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(getWindow().getDecorView().getApplicationWindowToken(), 0);
        }
        return super.dispatchTouchEvent( ev );
    }

    @Override
    public void onItemClickedModels(int position, @NonNull List<Integer> ids, List<ModelsResult> list, int isAll, int FlagPosition) {

    }

    @Override
    public void setOnClickModelsitem(String name, int id) {

    }

    @Override
    public void onModelsClicked(int position, @NonNull ArrayList<Integer> ids) {

    }

    @Override
    public void setOnItemSelected(String name, int id, int position) {

    }
}
