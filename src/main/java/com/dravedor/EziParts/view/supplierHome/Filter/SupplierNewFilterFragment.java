/*
 * Runs the supplier filter screen, which has three entries: car details, manufacture year and part
 * categories. Each entry opens a sub-screen on top of this one, and the sub-screens send their
 * picks back through the GettingDataFromFiltersTypes callbacks into four local maps. When the view
 * is created, the maps are seeded from the view model's filter. Each start then fetches the option
 * lists. Apply turns the maps into a new FilterModel on the activity's PartsListViewModel and
 * leaves the screen. Reset empties both the maps and the view model's filter.
 */
package com.dravedor.EziParts.view.supplierHome.Filter;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;
import androidx.navigation.Navigation;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dravedor.EziParts.BaseFragment;
import com.dravedor.EziParts.R;
import com.dravedor.EziParts.model.HomeRevamping.HomeListCategoryResultArrayModel;
import com.dravedor.EziParts.model.SupplierHome.partsList.FilterModel;
import com.dravedor.EziParts.model.partsListBuyer.FilterConditonModel;
import com.dravedor.EziParts.model.supplierFilter.SupplierFilterResponse;
import com.dravedor.EziParts.model.supplierFilter.supplierFilterMakeArrayModel;
import com.dravedor.EziParts.model.supplierFilter.supplierFilterModelArray;
import com.dravedor.EziParts.model.supplierFilter.supplierFilterYearArrayModel;
import com.dravedor.EziParts.view.buyer.home.partsList.partsFilter.PartsListFilter;
import com.dravedor.EziParts.view.supplierHome.HomeActivitySupplier;
import com.dravedor.EziParts.viewModel.PartsListViewModel;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SupplierNewFilterFragment extends BaseFragment implements GettingDataFromFiltersTypes {

    @BindView(R.id.part_categories)
    RelativeLayout part_categories;
    @BindView(R.id.manufacture_year)
    RelativeLayout manufacture_year;
    @BindView(R.id.car_details)
    RelativeLayout car_details;
    @BindView(R.id.apply_button)
    Button applyButton;
    @BindView(R.id.close_btn)
    ImageView closeButton;
    @BindView(R.id.reset_text)
    TextView resetText;
    View view;
    Context context;
    FragmentManager fm;
    /**
     * These option lists stay null until a response with code 200 arrives, so a sub-screen opened
     * earlier is given null lists.
     */
    List<supplierFilterYearArrayModel> ManufactureYearList;
    List<HomeListCategoryResultArrayModel> PartCategoriesList;
    List<supplierFilterMakeArrayModel> MakesList;
    List<supplierFilterModelArray> ModelList;
    /**
     * Running indexes used to build the key suffixes for the models, makes, year and category
     * maps.
     */
    int M, K, Y, C;
    /**
     * Keys look like "models[0]" or "makes[1]", and each value is the chosen id. Only the values
     * are read when the filter is applied.
     */
    Map<String, Integer> FilterModels = new HashMap<>();
    Map<String, Integer> FilterYear = new HashMap<>();
    Map<String, Integer> FilterCategory = new HashMap<>();
    Map<String, Integer> FilterMakes = new HashMap<>();
    PartsListViewModel viewModel;

    /**
     * Left empty; this screen takes its results only through gettingIdsFromFilters and the two
     * reset callbacks.
     */
    @Override
    public void gettingFilterModel(FilterConditonModel filterModel) {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.new_supplier_filter_layout, container, false);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding must come before any use of the views, because OnClickView and the fields are
        // wired up here.
        ButterKnife.bind(this, view);
        context = getContext();
        fm = requireActivity().getSupportFragmentManager();
        // The host activity must be HomeActivitySupplier. The view model comes from it, which lets
        // the parts list read what apply stores.
        viewModel = ((HomeActivitySupplier) requireActivity()).getPartsListViewModel();
        // Fills the four maps from the filter already held, so apply without changes keeps the
        // earlier choices.
        PartsListFilter.seedFilters(viewModel.getFilterModel(), FilterModels, FilterMakes, FilterYear, FilterCategory);

    }


    @Override
    public void onStart() {
        super.onStart();

         // The option lists are fetched again on every start.
         getDataOfFilter();

    }

    @Override
    public void gettingIdsFromFilters(Map<Integer, String> ChosenListID, String FilterName) {
        // matches is a regex test, but these names have no special characters, so it works as a
        // whole-string equality. Any other name, including the categories one, falls into the last
        // branch.
        if (FilterName.matches("models")) {
            FilterModels.clear();
            M = 0;
            // Only the keys of ChosenListID are kept, and the string values are dropped. Example:
            // keys {12, 40} give "models[0]"=12 and "models[1]"=40, in key-set order.
            for (int model : ChosenListID.keySet()) {
                FilterModels.put(FilterName + "[" + M + "]", model);
                M++;
            }

        } else if (FilterName.matches("makes")) {
            FilterMakes.clear();
            K = 0;

            for (int make : ChosenListID.keySet()) {
                FilterMakes.put(FilterName + "[" + K + "]", make);
                K++;
            }
        } else if (FilterName.matches("ManufactureYear")) {
            FilterYear.clear();
            Y = 0;
            for (int year : ChosenListID.keySet()) {
                FilterYear.put(FilterName + "[" + Y + "]", year);
                Y++;
            }

        } else {
            FilterCategory.clear();
            C = 0;
            for (int category : ChosenListID.keySet()) {
                FilterCategory.put(FilterName + "[" + C + "]", category);
                C++;
            }
        }
    }

    @Override
    public void resetDataOfManufactureYears(List<Integer> selectedIds) {
        // Until apply, later openings of the year screen are shown selectedIds. Apply after this
        // writes an empty year list, because the local year map was just emptied.
        viewModel.getFilterModel().setYearsIds(selectedIds);
        FilterYear.clear();
    }

    @Override
    public void resetDataOfPartsCategories(List<Integer> selectedIds) {
        viewModel.getFilterModel().setCategoriesIds(selectedIds);
        FilterCategory.clear();
    }

    @OnClick({R.id.car_details, R.id.manufacture_year, R.id.part_categories, R.id.apply_button, R.id.close_btn,R.id.reset_text})
    public void OnClickView(View view) {
        // The sub-screen branches pass the option lists and the selections taken from the view
        // model, not from the local maps. Picks made in a sub-screen but not yet applied are
        // therefore not shown as selected when it is reopened.
        if (view.getId() == R.id.car_details) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("MakesList", (Serializable) MakesList);
            bundle.putSerializable("ModelList", (Serializable) ModelList);
            bundle.putSerializable("selectedModels", (Serializable) viewModel.getFilterModel().getModelsIds());
            bundle.putSerializable("selectedMakes", (Serializable) viewModel.getFilterModel().getMakesIds());
            Fragment CarDetailsFragment = new CarDetailsFilterFragment();
            CarDetailsFragment.setArguments(bundle);
            ((CarDetailsFilterFragment) CarDetailsFragment).PassingFilterListener(this);
            // add keeps this screen beneath the new one, and the back stack entry lets Back remove
            // just the sub-screen.
            fm.beginTransaction().add(R.id.NewSuppliersFilterLayoutID, CarDetailsFragment, "Car Details Fragment").addToBackStack("").commit();

        } else if (view.getId() == R.id.manufacture_year) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("YearList", (Serializable) ManufactureYearList);
            bundle.putSerializable("YearListSelected", (Serializable) viewModel.getFilterModel().getYearsIds());
            Fragment ManufactureYearFragment = new ManufactureYearFilterFragment();
            ManufactureYearFragment.setArguments(bundle);
            ((ManufactureYearFilterFragment) ManufactureYearFragment).PassingFilterListener(this);
            fm.beginTransaction().add(R.id.NewSuppliersFilterLayoutID, ManufactureYearFragment, "Manufacture Fragment").addToBackStack("").commit();

        } else if (view.getId() == R.id.part_categories) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("CategoryList", (Serializable) PartCategoriesList);
            bundle.putSerializable("CategoriesSelected", (Serializable) viewModel.getFilterModel().getCategoriesIds());
            Fragment PartCategoryFragment = new PartCategoriesFilterFragment();
            PartCategoryFragment.setArguments(bundle);
            ((PartCategoriesFilterFragment) PartCategoryFragment).PassingFilterListener(this);
            fm.beginTransaction().add(R.id.NewSuppliersFilterLayoutID, PartCategoryFragment, "Category Fragment").addToBackStack("").commit();
        } else if (view.getId() == R.id.apply_button) {
            // The model is built from the local maps only. They start from the applied filter, so
            // a filter not picked again keeps what was applied before. HashMap values
            // come in no set order.
            FilterModel filterModel = new FilterModel();
            // Each id list is built fresh from a map's values, so an empty map gives an empty list
            // for that filter.
            filterModel.setCategoriesIds(new ArrayList<Integer>(FilterCategory.values()));
            filterModel.setYearsIds(new ArrayList<Integer>(FilterYear.values()));
            filterModel.setModelsIds(new ArrayList<Integer>(FilterModels.values()));
            filterModel.setMakesIds(new ArrayList<Integer>(FilterMakes.values()));
            viewModel.setFilterModel(filterModel);
            Navigation.findNavController(requireActivity(), R.id.nav_host_fragment).navigateUp();
            ((HomeActivitySupplier) requireActivity()).showNavBottom();

        } else if (view.getId() == R.id.close_btn) {
            // Close leaves without touching the view model, so picks not yet applied are lost
            // along with this fragment.
            Navigation.findNavController(requireActivity(), R.id.nav_host_fragment).navigateUp();
            ((HomeActivitySupplier) requireActivity()).showNavigationBottom();
        } else if (view.getId() == R.id.reset_text) {
            // Reset clears the view model's filter, gives the view model back to the activity,
            // swaps in empty maps and reloads the options, while the screen stays open.
            viewModel.setFilterModel(new FilterModel());
            ((HomeActivitySupplier)requireActivity()).setPartsListViewModel(viewModel);
            FilterModels = new HashMap<>();
            FilterYear = new HashMap<>();
            FilterCategory = new HashMap<>();
            FilterMakes = new HashMap<>();

            getDataOfFilter();
        }


    }

    /**
     * The loading panel is shown first and hidden in onChanged, whatever the response is, but only
     * once a value arrives. The observer is bound to the view's lifecycle, so it is removed along
     * with the view.
     */
    public void getDataOfFilter() {
            ((HomeActivitySupplier) requireActivity()).showLoadingPanel();
                viewModel.getFilter().observe(getViewLifecycleOwner(), new Observer<SupplierFilterResponse>() {
                @Override
                public void onChanged(SupplierFilterResponse response) {
                    // A null response or a code other than 200 leaves the earlier option lists in
                    // place.
                    if (response != null)
                        if (response.getStatus().getCode() == 200) {
                            MakesList = response.getSupplierFilterResultsModel().getMakes();
                            ModelList = response.getSupplierFilterResultsModel().getModel();
                            ManufactureYearList = response.getSupplierFilterResultsModel().getYear();
                            PartCategoriesList = response.getSupplierFilterResultsModel().getSupplierFilterCategoryArrayModel();

                        }
                    ((HomeActivitySupplier) requireActivity()).hideLoadingPanel();
                }

            });
        }
}
