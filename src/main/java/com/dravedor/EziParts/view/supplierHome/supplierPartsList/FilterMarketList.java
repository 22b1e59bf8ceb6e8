/*
 * Lets the supplier narrow the parts list by car make and model, manufacture year and part
 * category, then applies the choice to the parts-list view model that HomeActivitySupplier shares.
 * On start it fetches makes, years, categories and countries through the view model's LiveData.
 * Each fetch shows the activity's loading panel and hides it when its observer fires. Tapping a
 * section opens a child fragment over this one with the fetched list and the applied ids. That
 * child reports picks back through gettingIdsFromFilters, which rebuilds one of four local maps.
 * Apply copies the maps into the view model's FilterModel, pops this screen and refreshes the
 * list; reset swaps in an empty FilterModel and reloads.
 */
package com.dravedor.EziParts.view.supplierHome.supplierPartsList;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dravedor.EziParts.BaseFragment;
import com.dravedor.EziParts.R;
import com.dravedor.EziParts.model.HomeRevamping.HomeListCategoryResponse;
import com.dravedor.EziParts.model.HomeRevamping.HomeListCategoryResultArrayModel;
import com.dravedor.EziParts.model.SupplierHome.partsList.FilterModel;
import com.dravedor.EziParts.model.editProfile.CountryResult;
import com.dravedor.EziParts.model.home.lists.ModelsResult;
import com.dravedor.EziParts.model.home.lists.YearsResponse;
import com.dravedor.EziParts.model.home.lists.YearsResult;
import com.dravedor.EziParts.model.partsListBuyer.CountriesRespnseMarket;
import com.dravedor.EziParts.model.partsListBuyer.FilterConditonModel;
import com.dravedor.EziParts.model.supplier.ManufacturerResponse;
import com.dravedor.EziParts.model.supplier.ManufacturerResult;
import com.dravedor.EziParts.view.buyer.home.partsList.partsFilter.CarFilterDetails;
import com.dravedor.EziParts.view.buyer.home.partsList.partsFilter.CategoriesFilterFragment;
import com.dravedor.EziParts.view.buyer.home.partsList.partsFilter.ManufacturYearFragment;
import com.dravedor.EziParts.view.buyer.home.partsList.partsFilter.PartsListFilter;
import com.dravedor.EziParts.view.supplierHome.Filter.GettingDataFromFiltersTypes;
import com.dravedor.EziParts.view.supplierHome.HomeActivitySupplier;
import com.dravedor.EziParts.viewModel.PartsListBuyerViewModel;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Serves as the listener for the child filter fragments through GettingDataFromFiltersTypes and
 * for reload requests through BaseFragment.ReloadData.
 */
public class FilterMarketList extends BaseFragment implements GettingDataFromFiltersTypes, BaseFragment.ReloadData {
    View view;
    Context context;
    @BindView(R.id.car_details)
    RelativeLayout car_details;
    @BindView(R.id.manufacture_year)
    RelativeLayout manufacture_year;
    @BindView(R.id.part_categories)
    RelativeLayout part_categories;
    @BindView(R.id.apply_button)
    Button applyButton;
    @BindView(R.id.close_btn)
    ImageView closeButton;
    @BindView(R.id.reset_text)
    TextView resetText;

    /**
     * Source lists from the view model; each stays null until its observer first delivers a
     * non-null response, and is passed as it is to the child fragments.
     */
    List<HomeListCategoryResultArrayModel> PartCategoriesList;
    List<ManufacturerResult> MakesList;
    List<ModelsResult> ModelList;
    List<YearsResult> ManufactureYearList;

    /**
     * Running indexes that gettingIdsFromFilters uses only while it numbers the keys of one map.
     */
    int C, K, Y , M;
    FragmentManager fm;
    /**
     * Pending selections map keys of the form "<filter name>[index]" to an id, e.g. makes picked
     * as 4 and 9 become "makes[0]" mapping to 4 and "makes[1]" mapping to 9; only the ids reach
     * the FilterModel on apply.
     */
    Map<String, Integer> FilterModels = new HashMap<>();
    Map<String, Integer> FilterYear = new HashMap<>();
    Map<String, Integer> FilterCategory = new HashMap<>();
    Map<String, Integer> FilterMakes = new HashMap<>();

    PartsListBuyerViewModel partsListBuyerViewModel;
    List<CountryResult> countryResults;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view =  inflater.inflate(R.layout.fragment_filter_market_list, container, false);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this , view);
        ModelList = new ArrayList<>();
        context = getContext();
        // This is the activity's fragment manager, so the child filters are placed in the
        // NewSuppliersFilterLayoutID container that the activity provides.
        fm = requireActivity().getSupportFragmentManager();
        // The view model is obtained from HomeActivitySupplier, so the filter state here is the
        // object the parts list reads; the cast requires this fragment to be hosted by that
        // activity.
        partsListBuyerViewModel = ((HomeActivitySupplier) requireActivity()).getPartsListBuyerViewModel();
        // The local maps start from the applied selection, so filters not reopened keep it.
        PartsListFilter.seedFilters(partsListBuyerViewModel.getFilterModel(), FilterModels, FilterMakes, FilterYear, FilterCategory);
        // Registers this fragment as the receiver of onReloadData on the BaseFragment instance.
        BaseFragment.getInstance().setReloadData(this);
    }

    /**
     * Loading in onStart reruns all four fetches each time the fragment starts again, not only on
     * first creation.
     */
    @Override
    public void onStart() {
        super.onStart();
        getMakesData();
        getCategoriesList();
        getYearsList();
        getConditionsAndLocation();
    }

    /**
     * Stores the country list in countryResults; a null response keeps the previous value but
     * still hides the loading panel.
     */
    private void getConditionsAndLocation() {
        ((HomeActivitySupplier)requireActivity()).showLoadingPanel();
        partsListBuyerViewModel.getCountriesList().observe(getViewLifecycleOwner(), new Observer<CountriesRespnseMarket>() {
            @Override
            public void onChanged(CountriesRespnseMarket countriesResponse) {
                if (countriesResponse!=null) {
                    countryResults = countriesResponse.getCountryResults();
                }
                ((HomeActivitySupplier)requireActivity()).hideLoadingPanel();
            }
        });
    }

    /**
     * A null response leaves ManufactureYearList unchanged and still hides the loading panel.
     */
    private void getYearsList() {
        ((HomeActivitySupplier)requireActivity()).showLoadingPanel();
        partsListBuyerViewModel.getYears().observe(getViewLifecycleOwner(), new Observer<YearsResponse>() {
            @Override
            public void onChanged(YearsResponse yearsResponse) {
                if (yearsResponse!=null) {
                    ManufactureYearList = yearsResponse.getYearsResults();
                }
                ((HomeActivitySupplier)requireActivity()).hideLoadingPanel();
            }
        });
    }

    private void getMakesData() {
        ((HomeActivitySupplier)requireActivity()).showLoadingPanel();
        // Starts ModelList empty for this fetch; the observer then appends every make's models,
        // flattening them into the single list CarFilterDetails receives.
        ModelList = new ArrayList<>();
        partsListBuyerViewModel.getManufacturers(null).observe(getViewLifecycleOwner(), new Observer<ManufacturerResponse>() {
            @Override
            public void onChanged(ManufacturerResponse manufacturerResponse) {
                if (manufacturerResponse!=null) {
                    MakesList = manufacturerResponse.getManufacturerResults();
                    for (ManufacturerResult result:MakesList) {
                        ModelList.addAll(result.getModelsResults());
                    }
                }
                ((HomeActivitySupplier)requireActivity()).hideLoadingPanel();
            }
        });
    }

    private void getCategoriesList() {
        ((HomeActivitySupplier)requireActivity()).showLoadingPanel();
        partsListBuyerViewModel.getListCategory().observe(getViewLifecycleOwner(), new Observer<HomeListCategoryResponse>() {
            @Override
            public void onChanged(HomeListCategoryResponse homeListCategoryResponse) {
                if (homeListCategoryResponse!=null) {
                    PartCategoriesList = homeListCategoryResponse.getResults();
                }
                ((HomeActivitySupplier)requireActivity()).hideLoadingPanel();
            }
        });
    }

    /**
     * Called by a child filter with the chosen ids as the keys of ChosenListID, whose values are
     * ignored. The filter name picks the map: "models", "makes" or "ManufactureYear" by
     * whole-string match, and any other name goes to categories. The chosen map is cleared and
     * refilled, so each call replaces that filter's earlier picks, and an empty ChosenListID
     * leaves it empty.
     */
    @Override
    public void gettingIdsFromFilters(Map<Integer, String> ChosenListID, String FilterName) {
        if (FilterName.matches("models")){
            FilterModels.clear();
            M=0;
            for (int id: ChosenListID.keySet()) {
                FilterModels.put(FilterName +"["+M+"]",id);
                M++;
            }
        }else if (FilterName.matches("makes")){
            FilterMakes.clear();
            K=0;
            for (int id: ChosenListID.keySet()) {
                FilterMakes.put(FilterName +"["+K+"]",id);
                K++;
            }

        }else if (FilterName.matches("ManufactureYear")){
            FilterYear.clear();
            Y=0;
            for (int id: ChosenListID.keySet()) {
                FilterYear.put(FilterName +"["+Y+"]",id);
                Y++;
            }

        }else {
            FilterCategory.clear();
            C = 0;
            for (int id: ChosenListID.keySet()) {
                FilterCategory.put(FilterName +"["+C+"]",id);
                C++;
            }

        }
    }

    /**
     * The close check stands apart from the else-if chain, but every id differs, so one tap runs
     * one branch.
     */
    @OnClick({R.id.close_btn , R.id.car_details , R.id.manufacture_year , R.id.part_categories , R.id.apply_button, R.id.reset_text})
    public void OnClickView(View v){
        if (v.getId() == R.id.close_btn){
            requireActivity().getSupportFragmentManager().popBackStack();
        }
        if (v.getId() == R.id.car_details){
            Bundle Carbundle = new Bundle();
            Carbundle.putSerializable("MakesList", (Serializable) MakesList);
            Carbundle.putSerializable("ModelList", (Serializable) ModelList);
            // Child filters are seeded with the ids already applied in FilterModel, not with picks
            // still pending in the local maps.
            Carbundle.putSerializable("selectedModels", (Serializable) partsListBuyerViewModel.getFilterModel().getModelsIds());
            Carbundle.putSerializable("selectedMakes", (Serializable) partsListBuyerViewModel.getFilterModel().getMakesIds());
            CarFilterDetails NextFragment = new CarFilterDetails();
            NextFragment.setArguments(Carbundle);
            NextFragment.PassingFilterListener(this);
            // Using add with addToBackStack keeps this fragment underneath, so popping the child
            // returns here with the fields and maps intact.
            fm.beginTransaction().add(R.id.NewSuppliersFilterLayoutID, NextFragment, "Car Details Fragment").addToBackStack("").commit();
        }else if (v.getId() == R.id.manufacture_year){
            Bundle ManufactureYearbundle = new Bundle();
            ManufactureYearbundle.putSerializable("YearList", (Serializable) ManufactureYearList);
            ManufactureYearbundle.putSerializable("YearListSelected", (Serializable) partsListBuyerViewModel.getFilterModel().getYearsIds());
            ManufacturYearFragment NextFragment  = new ManufacturYearFragment();
            NextFragment.setArguments(ManufactureYearbundle);
            NextFragment.PassingFilterListener(this);
            fm.beginTransaction().add(R.id.NewSuppliersFilterLayoutID,  NextFragment, "Manufacture Fragment").addToBackStack("").commit();
        }else if (v.getId() == R.id.part_categories){
            Bundle CategoriesFragmentbundle = new Bundle();
            CategoriesFragmentbundle.putSerializable("CategoryList", (Serializable) PartCategoriesList);
            CategoriesFragmentbundle.putSerializable("CategoriesSelected", (Serializable) partsListBuyerViewModel.getFilterModel().getCategoriesIds());
            CategoriesFilterFragment NextFragment  = new CategoriesFilterFragment();
            NextFragment.setArguments(CategoriesFragmentbundle);
            NextFragment.PassingFilterListener(this);
            fm.beginTransaction().add(R.id.NewSuppliersFilterLayoutID,  NextFragment, "Category Fragment").addToBackStack("").commit();
        }else if (v.getId() == R.id.apply_button){
            FilterModel filterModel = partsListBuyerViewModel.getFilterModel();
            // A map no filter changed still holds the applied selection.
            filterModel.setCategoriesIds(new ArrayList<>(FilterCategory.values()));
            filterModel.setYearsIds(new ArrayList<>(FilterYear.values()));
            filterModel.setModelsIds(new ArrayList<>(FilterModels.values()));
            filterModel.setMakesIds(new ArrayList<>(FilterMakes.values()));
            // The same FilterModel object is stored back before refreshPartsList is called, so the
            // refresh sees the new ids.
            partsListBuyerViewModel.setFilterModel(filterModel);
            requireActivity().getSupportFragmentManager().popBackStack();
            ((HomeActivitySupplier)requireActivity()).refreshPartsList();
        }else if (v.getId() == R.id.reset_text){
            // Reset clears the applied filter at once without waiting for apply, and leaves this
            // screen open. Fresh maps then replace the old ones, and the four fetches rerun.
            partsListBuyerViewModel.setFilterModel(new FilterModel());
            ((HomeActivitySupplier)requireActivity()).setPartsListBuyerViewModel(partsListBuyerViewModel);
            FilterModels = new HashMap<>();
            FilterYear = new HashMap<>();
            FilterCategory = new HashMap<>();
            FilterMakes = new HashMap<>();
            getMakesData();
            getCategoriesList();
            getYearsList();
            getConditionsAndLocation();
        }
    }

    /**
     * Stores the years directly on the applied FilterModel and empties FilterYear, so a later
     * apply writes only the years added again through gettingIdsFromFilters.
     */
    @Override
    public void resetDataOfManufactureYears(List<Integer> selectedYears) {
        partsListBuyerViewModel.getFilterModel().setYearsIds(selectedYears);
        FilterYear.clear();
    }
    @Override
    public void resetDataOfPartsCategories(List<Integer> selectedCategories) {
        partsListBuyerViewModel.getFilterModel().setCategoriesIds(selectedCategories);
        FilterCategory.clear();
    }

    /**
     * The condition choice goes straight into the applied FilterModel rather than into a local
     * map, so it takes effect without apply.
     */
    @Override
    public void gettingFilterModel(FilterConditonModel filterConditonModel) {
        partsListBuyerViewModel.getFilterModel().setFilterConditonModel(filterConditonModel);
    }

    /**
     * Reruns the four fetches when BaseFragment signals a reload.
     */
    @Override
    public void onReloadData() {
        getMakesData();
        getCategoriesList();
        getYearsList();
        getConditionsAndLocation();
    }
}
