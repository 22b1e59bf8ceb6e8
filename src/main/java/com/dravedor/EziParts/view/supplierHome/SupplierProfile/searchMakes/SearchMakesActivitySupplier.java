/*
 * Lets a supplier choose car makes and models from a searchable list, then returns the choice to
 * the screen that started it. onCreate wires the views, starts loading manufacturers through
 * SupplierViewModel, and reads any earlier choice from the launching intent's "make_obj" extra.
 * When the list arrives, the adapter is built in one of three modes, depending on that earlier
 * data. Selections come back through the adapter callbacks and a local "selectedModels" broadcast,
 * and are gathered into selectedList, manufactureData and selectedModels. The save button and the
 * back button both end in sendManufactureList, which puts the result into the launching intent and
 * finishes.
 */
package com.dravedor.EziParts.view.supplierHome.SupplierProfile.searchMakes;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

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
import com.dravedor.EziParts.view.supplier.ManufactureData;
import com.dravedor.EziParts.view.supplier.OnCheckItemClicked;
import com.dravedor.EziParts.view.supplierHome.SupplierProfile.ManufactrersList;
import com.dravedor.EziParts.view.supplierHome.SupplierProfile.info.AvailableCarManufAdapter;
import com.dravedor.EziParts.viewModel.SupplierViewModel;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

public class SearchMakesActivitySupplier extends AppCompatActivity implements OnCheckItemClicked, SearchModelsAdapterSupplier.OnModelsClicked, AvailableCarManufAdapter.OnManufacturerSelected, ModelsAdapter.ModelsItemClicked, ManufactrersList {
    private RecyclerView makesList;
    private ImageView backBtn;
    private EditText searchET;
    private ImageView noItemImage;
    private TextView noItemText;
    private Button backToSearch;
    private RelativeLayout loadingPanel;
    private ImageView loadingImage;
    Button saveAndChanges;
    private SupplierViewModel supplierViewModel;
    private List<ManufacturerResult> manufacturers = new ArrayList<>();
    private SearchMakesAdapterSupplier makesAdapter;
    /**
     * Maps each make name to its chosen model ids, merged across onItemClicked calls;
     * manufactureData's names and ids are rebuilt from it.
     */
    private HashMap<String, List<Integer>> selectedList;
    private ManufactureData manufactureData;
    private ListSerializable listSerializable;
    private List<ManufacturerResult> manufacturerResult = new ArrayList<>();
    private Intent intent;
    /**
     * Ids of chosen models in flag-5 mode. It is seeded from models marked selected in the loaded
     * list and replaced whole by the broadcast receiver.
     */
    private ArrayList<Integer> selectedModels = new ArrayList<>();
    /**
     * Stays 0 until the loaded data shows that the incoming manufactureData has flag 5;
     * sendManufactureList picks its result layout from this value.
     */
    private int flag;
    List<ModelsResult> list;
    /**
     * Result code passed to setResult, not a request code.
     */
    private int SEARCH_ACTIVITY = 1500;
    /**
     * Length of the whole search text, written in onTextChanged and read in afterTextChanged
     * during the same edit.
     */
    private int countChar = 0;



    /**
     * Handles local broadcasts with the action "selectedModels", registered in onCreate and
     * unregistered in onDestroy. It replaces selectedModels and list with the sent extras, so a
     * missing extra sets that field to null.
     */
    public BroadcastReceiver filterReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent != null) {
                selectedModels = intent.getIntegerArrayListExtra("selectedModels");

                list = (List<ModelsResult>) intent.getSerializableExtra("allSelectedModels");


            }
        }


    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        LocalBroadcastManager.getInstance(this).registerReceiver(filterReceiver, new IntentFilter("selectedModels"));
        setContentView(R.layout.activity_search_makes);
        makesList = findViewById(R.id.parts_category_list);
        backBtn = findViewById(R.id.back_button);
        searchET = findViewById(R.id.et_search_text);
        noItemImage = findViewById(R.id.no_image_found);
        noItemText = findViewById(R.id.sorry_we_cant_find_part);
        backToSearch = findViewById(R.id.back_to_register);
        loadingPanel = findViewById(R.id.loadingPanel);
        loadingImage = findViewById(R.id.progress_image);
        saveAndChanges = findViewById(R.id.save_changes);

        supplierViewModel = new ViewModelProvider(this).get(SupplierViewModel.class);
        supplierViewModel.init();

        selectedList = new HashMap<>();
        manufactureData = new ManufactureData();
        listSerializable = new ListSerializable();
        intent = getIntent();
        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // getDataOfMakes runs before manufactureData is read from the intent, and the order still
        // works. LiveData only delivers to an observer once this activity is at least started,
        // which is after onCreate returns, so the response handler sees the intent's
        // manufactureData.
        getDataOfMakes();

        if (intent != null) {
            // This replaces the empty ManufactureData made above. If the extra holds nothing,
            // manufactureData becomes null and the list is shown with no preselection.
            manufactureData = (ManufactureData) intent.getExtras().getSerializable("make_obj");


        }

        saveAndChanges.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sendManufactureList();

            }
        });


    }

    /**
     * Shows the loading panel with its animated image, requests the manufacturers, builds the
     * adapter when they arrive, and attaches the search watcher.
     */
    private void getDataOfMakes() {
        loadingPanel.setVisibility(View.VISIBLE);
        Glide.with(this).load(R.drawable.loading_image).into(loadingImage);
        supplierViewModel.init();

        supplierViewModel.getManufacturers(1).observe(this, new Observer<ManufacturerResponse>() {
            @Override
            public void onChanged(ManufacturerResponse manufacturerResponse) {
                // The loading panel is hidden on every delivery, including null and failed
                // responses.
                loadingPanel.setVisibility(View.GONE);
                if (manufacturerResponse != null) {
                    if (manufacturerResponse.getStatus().getCode() == 200) {
                        manufacturers = manufacturerResponse.getManufacturerResults();
                        if (manufacturers != null) {
                            if (manufactureData != null) {
                                // Flag 5 gives the adapter the ids of every model already marked
                                // selected in the response, plus the flag; for example, models 7
                                // and 9 with isSelected 1 give [7, 9]. Any other earlier
                                // manufactureData gives its saved make-to-models map, and no
                                // earlier data gives no selection.
                                if (manufactureData.getFlag() == 5) {
                                    flag=5;
                                    for (int i = 0; i < manufacturerResponse.getManufacturerResults().size(); i++) {
                                        for (int j = 0; j < manufacturerResponse.getManufacturerResults().get(i).getModelsResults().size(); j++) {
                                            if (manufacturerResponse.getManufacturerResults().get(i).getModelsResults().get(j).getIsSelected() == 1) {
                                                selectedModels.add(manufacturerResponse.getManufacturerResults().get(i).getModelsResults().get(j).getId());
                                            }

                                        }

                                    }
                                    listSerializable.setManufacturerResults(manufacturerResult);

                                    makesAdapter = new SearchMakesAdapterSupplier(SearchMakesActivitySupplier.this, manufacturers, SearchMakesActivitySupplier.this,selectedModels, flag);

                                } else {
                                    makesAdapter = new SearchMakesAdapterSupplier(SearchMakesActivitySupplier.this, manufacturers, SearchMakesActivitySupplier.this, manufactureData.getSelectedItems());
                                }
                            } else {
                                makesAdapter = new SearchMakesAdapterSupplier(SearchMakesActivitySupplier.this, manufacturers, SearchMakesActivitySupplier.this);
                            }
                            makesList.setLayoutManager(new LinearLayoutManager(SearchMakesActivitySupplier.this));
                            makesList.setAdapter(makesAdapter);
                        }
                    }
                }
            }
        });

        searchET.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {


            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // length of the whole search text, not only of the changed part
                countChar = charSequence.length();
                // Typing before the manufacturers arrive does nothing, because there is no adapter
                // to filter yet.
                if (makesAdapter == null) {
                    return;
                }
                // Clearing the box resets the filter to show every make and hides the
                // back-to-search button.
                if (countChar == 0) {
                    makesAdapter.getFilter().filter("");
                    makesList.setVisibility(View.VISIBLE);
                    backToSearch.setVisibility(View.GONE);
                } else {


                    makesAdapter.getFilter().filter(charSequence);
                }

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The list is shown and the no-result image and text are hidden when the box is
                // empty or the adapter still holds rows.
                if (countChar <= 0 || (makesAdapter != null && makesAdapter.getListSize() != 0)) {
                    makesList.setVisibility(View.VISIBLE);
                    noItemText.setVisibility(View.GONE);
                    noItemImage.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    public void onItemClickedModels(int manufacturerId, List<Integer> modelsIds, List<ModelsResult> models, int flag, int isAllModelSelected) {

    }

    /**
     * Later maps overwrite earlier ones per make name. Example: {"A":[1,2]} then {"B":[3]} gives
     * listNames [A, B] and modelsIds [1, 2, 3], in HashMap order. setSelectedItems gets the
     * merged map.
     */
    @Override
    public void onItemClicked(HashMap<String, List<Integer>> stringIntegerHashMap) {
        selectedList.putAll(stringIntegerHashMap);
        Set<String> set = selectedList.keySet();
        ArrayList<String> listNames = new ArrayList<>(set);
        if (manufactureData == null) {
            manufactureData = new ManufactureData();
        }
        manufactureData.setListNames(listNames);
        // A copy is stored, so later putAll or remove calls on selectedList leave the map already
        // handed over unchanged.
        manufactureData.setSelectedItems(new HashMap<>(selectedList));
        List<Integer> allSelectedItems = new ArrayList<>();
        for (List<Integer> vlaue : selectedList.values()) {
            allSelectedItems.addAll(vlaue);
        }

        manufactureData.setModelsIds(allSelectedItems);


    }

    @Override
    public void setOnItemSelected(String manufacturer, int isSelected, int id) {

    }

    @Override
    public void setOnClickModelsitem(String id, int position) {

    }

    @Override
    public void onRemoveItem(String makename, HashMap<String, List<Integer>> stringIntegerHashMap) {
        // The merged map changes and manufactureData is rebuilt from it.
        selectedList.remove(makename);
        onItemClicked(new HashMap<String, List<Integer>>());

    }

    @Override
    public void onBackPressed() {
        // Back does not call the superclass; like the save button, it returns the current
        // selection as the activity result.
        sendManufactureList();
    }

    @Override
    protected void onDestroy() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(filterReceiver);
        super.onDestroy();
    }

    /**
     * In flag-5 mode, each manufacturer with at least one model marked selected is appended once
     * to manufacturerResult, because the break stops at its first selected model. That list is
     * stored on manufactureData, and the bundle carries the selected model ids under "make_obj"
     * and manufactureData under "newList". In any other mode, "make_obj" carries manufactureData
     * alone. The extras go on the launching intent, which is returned with result code 1500.
     */
    public void sendManufactureList() {
        Bundle bundle = new Bundle();
        if (flag == 5) {
            for (int i =0; i<manufacturers.size(); i++){
                for(int j=0; j<manufacturers.get(i).getModelsResults().size(); j++){
                    if(manufacturers.get(i).getModelsResults().get(j).getIsSelected() == 1){
                        manufacturerResult.add(manufacturers.get(i));
                        break;
                    }
                }
            }
            manufactureData.setManufacturerResults(manufacturerResult);
            listSerializable.setManufacturerResults(manufacturerResult);



            bundle.putSerializable("make_obj", selectedModels);
            bundle.putSerializable("newList",manufactureData);
        }
        else {
            bundle.putSerializable("make_obj", manufactureData);
        }
        intent.putExtras(bundle);
        setResult(SEARCH_ACTIVITY, intent);
        finish();
    }


    @Override
    public void onModelsClicked(int manufacturerId, ArrayList<Integer> models) {

    }

    public SupplierViewModel getViewModel() {
        return supplierViewModel;
    }

    /**
     * Replacing the model only affects later calls such as getDataOfMakes; observers already
     * attached stay on the old model's data.
     */
    public void setViewModel(SupplierViewModel viewModel) {
        this.supplierViewModel = viewModel;
    }



    @Override
    public void manufacturerResults(List<ManufacturerResult> manufacturerResult) {
        // Replaces the list that sendManufactureList appends to in flag-5 mode, so entries
        // supplied here come before the ones it adds.
        this.manufacturerResult= manufacturerResult;
    }

    /**
     * Serializable holder for a manufacturer list; in flag-5 mode it is set to the same list as
     * manufacturerResult.
     */
    public class ListSerializable implements Serializable {
        private List<ManufacturerResult> manufacturerResults;

        public List<ManufacturerResult> getManufacturerResults() {
            return manufacturerResults;
        }

        public void setManufacturerResults(List<ManufacturerResult> manufacturerResults) {
            this.manufacturerResults = manufacturerResults;
        }
    }
}
