/*
 * Runs the first step of a parts search, where the user fills in country, make, model and year by
 * picking from a SearchListBottomSheet that this fragment opens and then fills. The choices live
 * in a SearchModel taken from HomeActivity and written back after each pick, so the row texts, the
 * error rows and the Next check all read the same object. Picks chain inside one open sheet: a
 * country loads makes, a make loads models, a model loads years, and a year closes the sheet. For
 * guests each pick is also stored through HomeViewModel. Once a guest has passed the Next check,
 * onStart restores those stored values.
 */
package com.dravedor.EziParts.view.buyer.home.search;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.Navigation;

import com.bumptech.glide.Glide;
import com.dravedor.EziParts.BaseFragment;
import com.dravedor.EziParts.R;
import com.dravedor.EziParts.model.home.addRequest.SearchModel;
import com.dravedor.EziParts.model.home.lists.ModelsResult;
import com.dravedor.EziParts.model.home.lists.YearsResult;
import com.dravedor.EziParts.model.signup.CountryResult;
import com.dravedor.EziParts.model.supplier.ManufacturerResult;
import com.dravedor.EziParts.view.buyer.home.HomeActivity;
import com.dravedor.EziParts.viewModel.HomeViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements the sheet's click callbacks so the sheet can report picks back here. Implements
 * ReloadData so BaseFragment can trigger a fresh fetch of countries.
 */
public class SearchFirstStep extends BaseFragment implements SearchListBottomSheet.OnListItemClicked ,BaseFragment.ReloadData {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;
    /**
     * The sheet now on screen. Each row tap replaces it with a new instance, and the fetch
     * callbacks and pick handlers all act on whichever instance is stored here.
     */
    private SearchListBottomSheet searchListBottomSheet;

    private List<CountryResult> countries = new ArrayList<>();
    private List<ManufacturerResult> manufacturers = new ArrayList<>();
    private List<ModelsResult> models = new ArrayList<>();
    private List<YearsResult> years = new ArrayList<>();
    private TextView countryName,manufacturerName,modelText,yearText;
    /**
     * Shared with HomeActivity. It is re-read from the activity in onStart, before the Next checks
     * and before models are loaded, so changes made through the activity are seen here.
     */
    private SearchModel searchModel;

    private Button nextBtn;
    private HomeViewModel homeViewModel;
    private LinearLayout countriesNames,manufacurersList,modelsList,yearsList;
    private LinearLayout countryErrorLayout,makeErrorLayout,modelErrorLayout,yearErrorLayout;
    /**
     * Guest flag from HomeActivity. The value "1" makes every setter below store the pick, and
     * makes Next store data_saved as "1".
     */
    private String isAGuest;
    private ImageView closeSearch,countryIV,makesIV;
    /**
     * Read once each time the view is created. When it is "1", onStart rebuilds the selections
     * from stored values rather than from searchModel.
     */
    private String dataSaved;
    private TextView modelErrorMsg;


    /**
     * Packs both strings into the argument Bundle, which onCreate reads back; fragment arguments
     * survive the fragment being recreated.
     */
    public static SearchFirstStep newInstance(String param1, String param2) {
        SearchFirstStep fragment = new SearchFirstStep();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.search_first_step, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        countriesNames = view.findViewById(R.id.category_layout);
        manufacurersList = view.findViewById(R.id.manfuacturer_list);
        yearsList = view.findViewById(R.id.year_layout);
        modelsList = view.findViewById(R.id.model_layout);
        countryName = view.findViewById(R.id.country_spinner);
        countryIV = view.findViewById(R.id.countryIV);
        makesIV = view.findViewById(R.id.makesIV);
        manufacturerName = view.findViewById(R.id.car_manufacturer_text);
        manufacurersList = view.findViewById(R.id.parts_layout);
        modelText = view.findViewById(R.id.car_model_spinner);
        yearText = view.findViewById(R.id.year_production);
        nextBtn = view.findViewById(R.id.continue_button);
        countryErrorLayout = view.findViewById(R.id.category_layout_error);
        makeErrorLayout = view.findViewById(R.id.parts_layout_error);
        modelErrorLayout = view.findViewById(R.id.car_model_error);
        yearErrorLayout = view.findViewById(R.id.year_production_error);
        modelErrorMsg = view.findViewById(R.id.select_model_msg_error);
        closeSearch = view.findViewById(R.id.close_search);

        // isAGuest, homeViewModel and dataSaved are all set here. onStart runs after
        // onViewCreated, so all three exist by the time onStart reads them.
        isAGuest = ((HomeActivity)requireActivity()).getIsGuest();

        // Registers this fragment as the reload target, so BaseFragment's reload reaches
        // onReloadData below.
        BaseFragment.getInstance().setReloadData(this);
        // Scoped to the activity, so every fragment of HomeActivity that asks this way gets the
        // same HomeViewModel instance.
        homeViewModel = new ViewModelProvider(requireActivity()).get(HomeViewModel.class);
        homeViewModel.init();

        dataSaved = homeViewModel.getDataFromSharedPref("data_saved");

        // Each row opens a fresh sheet before starting its fetch, so the fetch callback fills the
        // sheet that is showing.
        countriesNames.setOnClickListener(v -> {
            String title = getString(R.string.select_country);

            searchListBottomSheet = new SearchListBottomSheet(getContext(),this,title);
            searchListBottomSheet.show(getParentFragmentManager(),"");

            getCountriesData();
        });
        manufacurersList.setOnClickListener(v -> {
            String title = getString(R.string.select_make_text);

            searchListBottomSheet = new SearchListBottomSheet(getContext(),this,title);
            searchListBottomSheet.show(getParentFragmentManager(),"");
            getManufacturersData();
            modelErrorLayout.setVisibility(View.GONE);

        });
        yearsList.setOnClickListener(v -> {
            String title = getString(R.string.select_year);

            searchListBottomSheet = new SearchListBottomSheet(getContext(),this,title);
            searchListBottomSheet.show(getParentFragmentManager(),"");
            getYearsList();
        });
        modelsList.setOnClickListener(v -> {
            String title = getString(R.string.select_model_text);

            // Models need a chosen make. Without one, no sheet opens and the model error row shows
            // the select-make message instead.
            if (searchModel.getMakeName()!=null){
                searchListBottomSheet = new SearchListBottomSheet(getContext(),this,title);
                searchListBottomSheet.show(getParentFragmentManager(),"");

                searchModel = ((HomeActivity)requireActivity()).getSearchModel();

                // getModelsData looks models up by the make id held in searchModel, which the line
                // above has just re-read from HomeActivity.
                getModelsData(String.valueOf(searchModel.getModelId()));

                modelErrorLayout.setVisibility(View.GONE);

            }else {
                modelErrorLayout.setVisibility(View.VISIBLE);
                modelErrorMsg.setText(R.string.select_make_first);

            }
        });

        nextBtn.setOnClickListener(v -> {

            // All four checks run even after one fails, so every missing field shows its error at
            // once. For example, if only a country is picked, the make, model and year errors all
            // appear and navigation is blocked.
            boolean shouldGo = true;

            searchModel = ((HomeActivity)requireActivity()).getSearchModel();

            if (searchModel.getCountryName() == null){
                countryErrorLayout.setVisibility(View.VISIBLE);
                shouldGo = false;
            }else {
                countryErrorLayout.setVisibility(View.GONE);

            }

            if (searchModel.getMakeName() == null){
                makeErrorLayout.setVisibility(View.VISIBLE);
                shouldGo = false;
            }else {
                makeErrorLayout.setVisibility(View.GONE);

            }

            // The model name is null both when no model was ever picked and after a make change,
            // because picking a make clears it.
            if(searchModel.getModelName() == null) {
                modelErrorLayout.setVisibility(View.VISIBLE);
                modelErrorMsg.setText(R.string.select_model_error);
                shouldGo = false;
            }else {
                modelErrorLayout.setVisibility(View.GONE);
            }
            if (searchModel.getYear() == null){
                yearErrorLayout.setVisibility(View.VISIBLE);
                shouldGo = false;
            }else {
                yearErrorLayout.setVisibility(View.GONE);

            }


            if (shouldGo){
                Navigation.findNavController(v).navigate(R.id.from_first_to_second);

                ((HomeActivity)requireActivity()).hideNavigationBottom();

                // data_saved becomes "1" only when a guest passes these checks. That turns on the
                // restore path in onStart the next time this view is built.
                if (isAGuest.equals("1")){
                    homeViewModel.setDataAsGuest("data_saved","1");
                }else {
                    homeViewModel.setDataAsGuest("data_saved","0");

                }
            }

        });

        // Finds the controller through the activity's nav host rather than through the clicked
        // view.
        closeSearch.setOnClickListener(v -> {

            Navigation.findNavController(requireActivity(), R.id.nav_host_fragment)
                    .navigate(R.id.from_first_to_home);

        });

    }

    /**
     * Fills the open sheet only when the response is non-null, its status code is 200 and the list
     * is non-null. Otherwise the sheet is left with its loader and no error is shown. The three
     * fetch methods below apply the same checks, and each observes with this fragment as lifecycle
     * owner.
     */
    public void getCountriesData(){
        homeViewModel.getCountriesList().observe(this,countriesResponse -> {
            if (countriesResponse != null){
                if (countriesResponse.getStatus().getCode() == 200){
                    countries = countriesResponse.getCountryResults();
                    if (countries != null) {
                        searchListBottomSheet.hide_loading_recycler();
                        searchListBottomSheet.fillCountriesData(countries);
                    }
                }
            }
        });
    }

    /**
     * Re-reads searchModel from HomeActivity and then fetches makes into the open sheet.
     */
    public void getManufacturersData(){
        searchModel = ((HomeActivity)requireActivity()).getSearchModel();

        homeViewModel.getManufacturers(null).observe(this,manufacturerResponse -> {
            if (manufacturerResponse != null){
                if (manufacturerResponse.getStatus().getCode() == 200){
                    manufacturers = manufacturerResponse.getManufacturerResults();
                    if (manufacturers != null) {
                        searchListBottomSheet.hide_loading_recycler();
                        searchListBottomSheet.fillManufacturersData(manufacturers);
                    }
                }else{
                    int code = manufacturerResponse.getStatus().getCode();
                }
            }
        });
    }

    /**
     * Uses the make id from searchModel for the request. It also writes the make name into its row
     * in black, so the row matches the make the models belong to.
     */
    public void getModelsData(String id){
        String manufacturerID = String.valueOf(searchModel.getMakeId());
        manufacturerName.setText(searchModel.getMakeName());
        manufacturerName.setTextColor(requireActivity().getResources().getColor(R.color.black));

        homeViewModel.getModels(manufacturerID).observe(this,modelsResponse -> {
            if (modelsResponse != null){
                if (modelsResponse.getStatus().getCode() == 200){
                    models = modelsResponse.getModelsResults();
                    if (models != null) {
                        searchListBottomSheet.hide_loading_recycler();
                        searchListBottomSheet.fillModelsData(models);
                    }
                }
            }
        });
    }

    /**
     * Shows the chosen model in its row when searchModel has one. It then fetches years; the
     * request takes no make or model argument.
     */
    public void getYearsList(){

        if (searchModel.getModelName() != null){
            modelText.setText(searchModel.getModelName());
            modelText.setTextColor(requireActivity().getResources().getColor(R.color.black));
        }

            homeViewModel.getYears().observe(this, yearsResponse -> {
                if (yearsResponse != null){
                    if (yearsResponse.getStatus().getCode() == 200){
                        years = yearsResponse.getYearsResults();
                        if (years != null) {
                            searchListBottomSheet.hide_loading_recycler();
                            searchListBottomSheet.fillYearsData(years);
                        }
                    }
                }
            });
    }

    /**
     * Stores the year for guests only, then updates the year row. The caller is the one that
     * updates searchModel.
     */
    public void setYear(String year,int yearId){
        if (isAGuest.equals("1")){
            homeViewModel.setDataAsGuest("year",year);
            homeViewModel.setDataAsGuest("year_id",String.valueOf(yearId));
        }
        yearText.setText(year);

        yearText.setTextColor(requireActivity().getResources().getColor(R.color.black));
    }


    @Override
    public void onStart() {
        super.onStart();
        ((HomeActivity)requireActivity()).hideNavigationBottom();

         // onStart runs on every return to this screen, so the rows are rebuilt each time from
         // either stored values or searchModel.
         searchModel = ((HomeActivity)requireActivity()).getSearchModel();

        // Restore path: stored strings are copied into both the rows and searchModel. Each id goes
        // through Integer.parseInt, so a stored id that is not a decimal integer string throws
        // NumberFormatException.
        if (dataSaved.equals("1")){

            String year_name = homeViewModel.getDataFromSharedPref("year");
            String yearId = homeViewModel.getDataFromSharedPref("year_id");
            String countryName = homeViewModel.getDataFromSharedPref("country_name");
            String countryUrl = homeViewModel.getDataFromSharedPref("country_url");
            String countryId = homeViewModel.getDataFromSharedPref("country_id");
            String modelName = homeViewModel.getDataFromSharedPref("model_name");
            String modelId = homeViewModel.getDataFromSharedPref("model_id");
            String manufacturerName = homeViewModel.getDataFromSharedPref("manufacture_name");
            String manufacturerId = homeViewModel.getDataFromSharedPref("manufacture_id");
            String manufacturerUrl = homeViewModel.getDataFromSharedPref("manufacture_url");

            // For a guest, setYear and the other setters write the same values back to storage,
            // which leaves the stored values unchanged.
            setYear(year_name,Integer.parseInt(yearId));

            searchModel.setYear(year_name);
            searchModel.setYearId(Integer.parseInt(yearId));

            setCountryName(countryName,countryUrl,Integer.parseInt(countryId));
            searchModel.setCountryId(Integer.parseInt(countryId));
            searchModel.setCountryName(countryName);


            setModelName(modelName,Integer.parseInt(modelId));
            searchModel.setModelId(Integer.parseInt(modelId));
            // A saved placeholder means no model was chosen for the saved make.
            boolean modelChosen = !getString(R.string.car_model_text).equals(modelName);
            searchModel.setModelName(modelChosen ? modelName : null);
            if (!modelChosen){
                modelText.setTextColor(requireActivity().getResources().getColor(R.color.dark_blue_text));
            }


            setManufacturerName(manufacturerName,manufacturerUrl,Integer.parseInt(manufacturerId));
            searchModel.setMakeId(Integer.parseInt(manufacturerId));
            searchModel.setMakeName(manufacturerName);



        }else {



            // Non-restore path: only fields already set in searchModel are written. Every other
            // row keeps its layout default.
            if (searchModel.getMakeName() != null){
                manufacturerName.setText(searchModel.getMakeName());
                manufacturerName.setTextColor(requireActivity().getResources().getColor(R.color.black));
            }

            if (searchModel.getCountryName() != null){
                countryName.setText(searchModel.getCountryName());
                countryName.setTextColor(requireActivity().getResources().getColor(R.color.black));

            }

            if (searchModel.getModelName() != null){
                modelText.setText(searchModel.getModelName());
                modelText.setTextColor(requireActivity().getResources().getColor(R.color.black));
            }

            if (searchModel.getYear() != null){
                yearText.setText(searchModel.getYear());
                yearText.setTextColor(requireActivity().getResources().getColor(R.color.black));
            }
        }


    }

    /**
     * For guests, stores the name, url and id under the country_* keys that onStart reads back.
     * Glide then loads the flag from svgUrl into countryIV.
     */
    public void setCountryName(String selectedCountry,String svgUrl,int countryId){
        if (isAGuest.equals("1")){
            homeViewModel.setDataAsGuest("country_name",selectedCountry);
            homeViewModel.setDataAsGuest("country_url",svgUrl);
            homeViewModel.setDataAsGuest("country_id",String.valueOf(countryId));
        }
        countryName.setText(selectedCountry);
        countryName.setTextColor(requireActivity().getResources().getColor(R.color.black));
        Glide.with(requireActivity()).load(svgUrl).into(countryIV);
    }

    /**
     * Also called with the placeholder text and id 0 after a make change. In that case a guest's
     * stored model is the placeholder itself, which is what onStart's placeholder check detects.
     */
    public void setModelName(String selectedModel,int modelId){
        if (isAGuest.equals("1")){
            homeViewModel.setDataAsGuest("model_name",selectedModel);
            homeViewModel.setDataAsGuest("model_id",String.valueOf(modelId));
        }
        modelText.setText(selectedModel);

        modelText.setTextColor(requireActivity().getResources().getColor(R.color.black));
    }

    /**
     * For guests, stores the make under the manufacture_* keys that onStart reads back. Glide then
     * loads the logo from svgUrl into makesIV.
     */
    public void setManufacturerName(String manufacturer,String svgUrl,int making){
        if (isAGuest.equals("1")){
            homeViewModel.setDataAsGuest("manufacture_name",manufacturer);
            homeViewModel.setDataAsGuest("manufacture_url",svgUrl);
            homeViewModel.setDataAsGuest("manufacture_id",String.valueOf(making));
        }

        manufacturerName.setText(manufacturer);
        manufacturerName.setTextColor(requireActivity().getResources().getColor(R.color.black));

        Glide.with(requireActivity()).load(svgUrl).into(makesIV);
    }


    /**
     * Last pick in the chain. It records the year, using the value passed as position as the year
     * id, pushes searchModel to HomeActivity and closes the sheet.
     */
    @Override
    public void OnYearItemClicked(String name, int position) {
        setYear(name,position);

        searchModel.setYear(name);
        searchModel.setYearId(position);

        ((HomeActivity)requireActivity()).setSearchModel(searchModel);

        searchListBottomSheet.dismiss();

        yearErrorLayout.setVisibility(View.GONE);
    }

    @Override
    public void OnSupplierCountryClicked(String name, int position, int channelID) {

    }

    /**
     * Keeps the sheet open, retitles it and shows its loader, then fetches makes into it, so the
     * user goes straight on to picking a make. The value passed as position is stored as the
     * country id.
     */
    @Override
    public void OnCountryItemClicked(String name, int position, String svg) {
        setCountryName(name, svg,position);

        searchListBottomSheet.setTitle(getString(R.string.select_make_text));
        searchListBottomSheet.show_loading_recycler();

        searchModel.setCountryName(name);
        searchModel.setCountryId(position);

        ((HomeActivity)requireActivity()).setSearchModel(searchModel);

        getManufacturersData();

        countryErrorLayout.setVisibility(View.GONE);


    }

    /**
     * Same pattern as a country pick, one step further: the sheet switches to years and
     * getYearsList fills it.
     */
    @Override
    public void OnModelsItemClicked(String name, int position) {
        setModelName(name,position);

        searchModel.setModelName(name);
        searchModel.setModelId(position);

        searchListBottomSheet.setTitle(getString(R.string.select_year));
        searchListBottomSheet.show_loading_recycler();


        ((HomeActivity)requireActivity()).setSearchModel(searchModel);

        modelErrorLayout.setVisibility(View.GONE);
        getYearsList();
    }

    /**
     * A new make makes the old model invalid. The model name is cleared in searchModel and the row
     * shows the placeholder in dark blue; for guests, the placeholder is stored with id 0. The
     * sheet then switches to models for the new make.
     */
    @Override
    public void OnManufacturerItemClicked(String name, int position, String svg) {
        setManufacturerName(name,svg,position);

        searchListBottomSheet.setTitle(getString(R.string.select_model_text));
        searchListBottomSheet.show_loading_recycler();

        searchModel.setMakeName(name);
        searchModel.setMakeId(position);
        searchModel.setModelName(null);

        String modelName = getString(R.string.car_model_text);
        setModelName(modelName,0);

        modelText.setTextColor(requireActivity().getResources().getColor(R.color.dark_blue_text));

        ((HomeActivity)requireActivity()).setSearchModel(searchModel);

        getModelsData(String.valueOf(position));

        makeErrorLayout.setVisibility(View.GONE);

    }

    /**
     * Reached through the reload hook registered in onViewCreated. It fetches countries again into
     * searchListBottomSheet.
     */
    @Override
    public void onReloadData() {
        super.onReloadData();
        getCountriesData();

    }

}
