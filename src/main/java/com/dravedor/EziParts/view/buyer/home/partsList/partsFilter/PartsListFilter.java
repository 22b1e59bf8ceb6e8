/*
 * Runs the buyer's parts filter screen: it loads makes with their models, part categories,
 * manufacture years and countries, and opens a sub-screen for each kind of filter. Each sub-screen
 * reports its choice back through gettingIdsFromFilters, resetDataOf… or gettingFilterModel. These
 * land in four local maps keyed "name[i]", or directly in the shared view model's filter model.
 * Apply turns the maps into a new FilterModel and stores it in the view model held by
 * HomeActivity. Reset installs an empty FilterModel and loads every list again. The view model
 * must be fetched in onViewCreated before onStart's loads or any click use it.
 */
package com.dravedor.EziParts.view.buyer.home.partsList.partsFilter;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;
import androidx.navigation.Navigation;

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
import com.dravedor.EziParts.view.buyer.home.HomeActivity;
import com.dravedor.EziParts.view.supplierHome.Filter.GettingDataFromFiltersTypes;
import com.dravedor.EziParts.viewModel.PartsListBuyerViewModel;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PartsListFilter extends BaseFragment implements GettingDataFromFiltersTypes, BaseFragment.ReloadData {
    @BindView(R.id.car_details)
    RelativeLayout car_details;
    @BindView(R.id.manufacture_year)
    RelativeLayout manufacture_year;
    @BindView(R.id.part_categories)
    RelativeLayout part_categories;
    @BindView(R.id.location_reviews_list)
    RelativeLayout locationText;
    @BindView(R.id.apply_button)
    Button applyButton;
    @BindView(R.id.close_btn)
    ImageView closeButton;
    @BindView(R.id.reset_text)
    TextView resetText;
    /**
     * Lists as the server last returned them; they are handed to the sub-screens as their options
     * and stay null until the matching response arrives.
     */
    List<ManufacturerResult> MakesList;
    List<HomeListCategoryResultArrayModel> PartCategoriesList;
    List<YearsResult> ManufactureYearList;
    List<CountryResult> countryResults;
    List<ModelsResult> ModelList;
    /**
     * Running counters that number the keys while gettingIdsFromFilters rebuilds a map; each is
     * reset to 0 before use.
     */
    int categoryIndex;
    int modelIndex;
    int yearIndex;
    int makeIndex;
    /**
     * One flag per list request; the progress dialog is hidden only when all four are true, and
     * this class never sets them back to false.
     */
    private boolean isMakesLoaded;
    private boolean isCategoriesLoaded;
    private boolean isYearLoaded;
    private boolean isCondtionLoaded;
    /**
     * Map from a key such as "makes[0]" to a chosen id; Apply uses only the values, and the key
     * just keeps entries distinct.
     */
    Map<String, Integer> FilterModels = new HashMap<>();
    Map<String, Integer> FilterYear = new HashMap<>();
    Map<String, Integer> FilterCategory = new HashMap<>();
    Map<String, Integer> FilterMakes = new HashMap<>();
    FragmentManager fm;
    Context context;
    PartsListBuyerViewModel partsListBuyerViewModel;

    public PartsListFilter() {
        // Required empty public constructor
    }

    View view;

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_parts_list_filter,
                container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        // Registers this fragment so onReloadData can trigger a fresh load of the four lists.
        getInstance().setReloadData(this);
        ModelList = new ArrayList<>();
        context=getContext();
        fm=requireActivity().getSupportFragmentManager();
        // The view model comes from HomeActivity, so the applied filter outlives this screen and
        // is what the parts list reads after navigateUp.
        partsListBuyerViewModel=((HomeActivity)requireActivity()).getPartsListBuyerViewModel();
        // The local maps start from the applied selection, so filters not reopened keep it.
        seedFilters(partsListBuyerViewModel.getFilterModel(), FilterModels, FilterMakes, FilterYear, FilterCategory);
    }

    /**
     * Fills the four filter maps of a filter screen from an applied filter, keyed as
     * gettingIdsFromFilters keys them. The supplier's filter screens use it too.
     */
    public static void seedFilters(FilterModel applied, Map<String, Integer> models, Map<String, Integer> makes,
                                   Map<String, Integer> years, Map<String, Integer> categories) {
        seedFilter(models, applied.getModelsIds(), "models");
        seedFilter(makes, applied.getMakesIds(), "makes");
        seedFilter(years, applied.getYearsIds(), "ManufactureYear");
        seedFilter(categories, applied.getCategoriesIds(), "categories");
    }

    /**
     * Clears first, so stale entries never mix with the applied ids; null ids leave the map empty.
     * Example: ids [12, 7] under "makes" give makes[0]=12 and makes[1]=7.
     */
    private static void seedFilter(Map<String, Integer> filter, List<Integer> ids, String filterName) {
        filter.clear();
        if (ids == null)
            return;
        int index = 0;
        for (Integer id : ids)
            filter.put(filterName + "[" + index++ + "]", id);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Every start asks for all four lists again, each through its own observer.
        loadData();
    }

    private void loadData() {
        getMakesData();
        getCategoriesList();
        getYearsList();
        getConditionsAndLocation();
    }

    private void getConditionsAndLocation() {
        ((HomeActivity) requireActivity()).showProgressDialoge();
        partsListBuyerViewModel.getCountriesList().observe(getViewLifecycleOwner(), new Observer<CountriesRespnseMarket>() {
            @Override
            public void onChanged(CountriesRespnseMarket countriesResponse) {
                if (countriesResponse != null ) {
                    if (countriesResponse.getStatus().getCode() == 200) {
                        isCondtionLoaded = true;
                        countryResults = countriesResponse.getCountryResults();
                    }
                    if (isCondtionLoaded&&isCategoriesLoaded&&isMakesLoaded&&isYearLoaded)
                        ((HomeActivity) requireActivity()).hideProgressDialoge();
                }
            }
        });
    }


    private void getYearsList() {
        ((HomeActivity) requireActivity()).showProgressDialoge();
        partsListBuyerViewModel.getYears().observe(getViewLifecycleOwner(), new Observer<YearsResponse>() {
            @Override
            public void onChanged(YearsResponse yearsResponse) {
                if (yearsResponse != null && yearsResponse.getStatus().getCode() == 200) {
                    isYearLoaded = true;
                    ManufactureYearList = yearsResponse.getYearsResults();
                }
                if (isCondtionLoaded&&isCategoriesLoaded&&isMakesLoaded&&isYearLoaded)
                    ((HomeActivity) requireActivity()).hideProgressDialoge();
            }
        });
    }

    private void getMakesData() {
        ((HomeActivity) requireActivity()).showProgressDialoge();
        // Emptied before the request so the models of a new load replace the old ones rather than
        // being appended.
        ModelList=new ArrayList<>();

        partsListBuyerViewModel.getManufacturers(null).observe(getViewLifecycleOwner(), new Observer<ManufacturerResponse>() {
            @Override
            public void onChanged(ManufacturerResponse manufacturerResponse) {
                if (manufacturerResponse != null) {
                    if (manufacturerResponse.getStatus().getCode() == 200) {
                        isMakesLoaded = true;
                        MakesList=manufacturerResponse.getManufacturerResults();
                        // Flattens every make's models into one list for the car details screen;
                        // makes with 3 and 2 models give 5 entries.
                        for(ManufacturerResult result:MakesList)
                        {
                            ModelList.addAll(result.getModelsResults());
                        }

                    }
                    if (isCondtionLoaded&&isCategoriesLoaded&&isMakesLoaded&&isYearLoaded)
                        ((HomeActivity) requireActivity()).hideProgressDialoge();
                }
            }
        });
    }

    private void getCategoriesList() {
        ((HomeActivity) requireActivity()).showProgressDialoge();
        partsListBuyerViewModel.getListCategory().observe(getViewLifecycleOwner(), new Observer<HomeListCategoryResponse>() {
            @Override
            public void onChanged(HomeListCategoryResponse homeListCategoryResponse) {
                if (homeListCategoryResponse != null && homeListCategoryResponse.getStatus().getCode() == 200) {
                    isCategoriesLoaded = true;
                    PartCategoriesList = homeListCategoryResponse.getResults();
                }
                if (isCondtionLoaded&&isCategoriesLoaded&&isMakesLoaded&&isYearLoaded)
                    ((HomeActivity) requireActivity()).hideProgressDialoge();
            }
        });
    }


    /**
     * Rebuilds the whole map for one filter from the keys of ChosenListID; its String values are
     * ignored. Example: keys {4, 9} under "ManufactureYear" give ManufactureYear[0] and
     * ManufactureYear[1], numbered in the map's key order. Any name other than the first three
     * fills the category map.
     */
    @Override
    public void gettingIdsFromFilters(Map<Integer, String> ChosenListID, String FilterName) {

        // String.matches needs the whole name to match as a regex; these names hold no regex
        // characters, so it acts as an exact comparison.
        if (FilterName.matches("models")) {
            FilterModels.clear();
            modelIndex = 0;
            for (int key : ChosenListID.keySet())
                FilterModels.put(FilterName + "[" + modelIndex++ + "]", key);
        } else if (FilterName.matches("makes")) {
            FilterMakes.clear();
            makeIndex = 0;
            for (int key : ChosenListID.keySet())
                FilterMakes.put(FilterName + "[" + makeIndex++ + "]", key);
        } else if (FilterName.matches("ManufactureYear")) {
            FilterYear.clear();
            yearIndex = 0;
            for (int key : ChosenListID.keySet())
                FilterYear.put(FilterName + "[" + yearIndex++ + "]", key);
        } else {
            FilterCategory.clear();
            categoryIndex = 0;
            for (int key : ChosenListID.keySet())
                FilterCategory.put(
                        FilterName + "[" + categoryIndex++ + "]", key);
        }
    }
    @OnClick({R.id.car_details, R.id.manufacture_year, R.id.part_categories, R.id.close_btn,
            R.id.location_reviews_list,R.id.apply_button,R.id.reset_text})
    public void OnClickView(View view) {
        // Closing leaves the view model alone, so choices made here but not applied are lost with
        // the fragment.
        if (view.getId() == R.id.close_btn) {
            Navigation.findNavController(view).navigateUp();
        }
        if (view.getId() == R.id.car_details)
        {
            // The sub-screen gets the applied ids from the view model as its preselection, not the
            // unapplied choices held in the local maps.
            Bundle passMakes = new Bundle();
            passMakes.putSerializable("MakesList", (Serializable) MakesList);
            passMakes.putSerializable("ModelList", (Serializable) ModelList);
            passMakes.putSerializable("selectedModels", (Serializable) partsListBuyerViewModel.getFilterModel().getModelsIds());
            passMakes.putSerializable("selectedMakes", (Serializable) partsListBuyerViewModel.getFilterModel().getMakesIds());
            CarFilterDetails carFilterDetails = new CarFilterDetails();
            carFilterDetails.setArguments(passMakes);
            carFilterDetails.PassingFilterListener(this);
            // The sub-screen is added on top of this screen in the activity's container and put on
            // the back stack, so Back removes only the sub-screen.
            fm.beginTransaction().add(R.id.NewSuppliersFilterLayoutID,
                    carFilterDetails, "Car Details Fragment").addToBackStack("").commit();
        }
        else if (view.getId() == R.id.manufacture_year) {
            Bundle passYears = new Bundle();
            passYears.putSerializable("YearList", (Serializable) ManufactureYearList);
            passYears.putSerializable("YearListSelected", (Serializable) partsListBuyerViewModel.getFilterModel().getYearsIds());
            ManufacturYearFragment myFragment = new ManufacturYearFragment();
            myFragment.setArguments(passYears);
            myFragment.PassingFilterListener(this);
            fm.beginTransaction().add(R.id.NewSuppliersFilterLayoutID,
                    myFragment, "Manufacture Fragment").addToBackStack("").commit();
        }
        //getting Part Categories Lists
        else if (view.getId() == R.id.part_categories) {
            Bundle passCategories = new Bundle();
            passCategories.putSerializable("CategoryList", (Serializable) PartCategoriesList);
            passCategories.putSerializable("CategoriesSelected", (Serializable) partsListBuyerViewModel.getFilterModel().getCategoriesIds());
            CategoriesFilterFragment myFragment = new CategoriesFilterFragment();
            myFragment.setArguments(passCategories);
            myFragment.PassingFilterListener(this);
            fm.beginTransaction().add(R.id.NewSuppliersFilterLayoutID,
                    myFragment, "Category Fragment").addToBackStack("").commit();
        }
        else if (view.getId() == R.id.location_reviews_list) {
            Bundle passLocationList = new Bundle();
            passLocationList.putSerializable("LocationCondition", (Serializable) countryResults);
            passLocationList.putSerializable("FilterModel", partsListBuyerViewModel.getFilterModel().getFilterConditonModel());
            LocationConditionsFragment locationConditionsFragment = new LocationConditionsFragment();
            locationConditionsFragment.setArguments(passLocationList);
            locationConditionsFragment.PassingFilterListener(this);

            fm.beginTransaction().add(R.id.NewSuppliersFilterLayoutID,
                    locationConditionsFragment, "LocationCondition").addToBackStack("").commit();
        }
        else if (view.getId() == R.id.apply_button) {
            // A fresh model is built so that only the current map contents and the condition model
            // are carried over.
            FilterModel filterModel = new FilterModel();

            // The id order follows HashMap iteration, not the index in the key.
            List<Integer> Categories = new ArrayList<>(FilterCategory.values());
            filterModel.setCategoriesIds(Categories);
            List<Integer> Years = new ArrayList<>(FilterYear.values());
            filterModel.setYearsIds(Years);
            List<Integer> Models = new ArrayList<>(FilterModels.values());
            filterModel.setModelsIds(Models);
            List<Integer> Makes = new ArrayList<>(FilterMakes.values());
            filterModel.setMakesIds(Makes);
            // The location and rating page saved its choice into the current model already.
            filterModel.setFilterConditonModel(partsListBuyerViewModel.getFilterModel().getFilterConditonModel());

            partsListBuyerViewModel.setFilterModel(filterModel);
            // Leaves the filter screen through the activity's main navigation host.
            Navigation.findNavController(requireActivity(), R.id.nav_host_fragment).navigateUp();

        }  else if (view.getId() == R.id.reset_text) {
            // The maps are replaced, not re-seeded, so after a reset they start empty to match the
            // blank FilterModel.
            partsListBuyerViewModel.setFilterModel(new FilterModel());
            ((HomeActivity) requireActivity()).setPartsListBuyerViewModel(partsListBuyerViewModel);
            FilterMakes = new HashMap<>();
            FilterYear = new HashMap<>();
            FilterCategory = new HashMap<>();
            FilterModels = new HashMap<>();
            // The lists are loaded again. The flags are still true, so the first response to
            // arrive hides the dialog.
            loadData();
        }
    }

    /**
     * Writes the years straight into the applied model and empties the local map, so a later Apply
     * sends no years unless a new choice comes in.
     */
    @Override
    public void resetDataOfManufactureYears(List<Integer> YearId) {
        partsListBuyerViewModel.getFilterModel().setYearsIds(YearId);
        FilterYear.clear();
    }

    @Override
    public void resetDataOfPartsCategories(List<Integer> CategoriesId) {
        partsListBuyerViewModel.getFilterModel().setCategoriesIds(CategoriesId );
        FilterCategory.clear();
    }

    @Override
    public void gettingFilterModel(FilterConditonModel filterConditonModel) {
        // Apply reads the condition model back from here, so it takes effect only when Apply is
        // pressed on this screen.
        partsListBuyerViewModel.getFilterModel().setFilterConditonModel(filterConditonModel);
    }
    @Override
    public void onReloadData() {
        loadData();
    }
}
