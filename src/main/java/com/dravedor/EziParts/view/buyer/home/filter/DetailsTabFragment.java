/*
 * Builds the details part of an offer filter: one star rating from one to five, a country picked
 * from a bottom sheet, and cities picked in a horizontal list. When the view is created, it takes
 * the shared FilterModel from the host activity's HomeViewModel, choosing the host type by
 * isBuyer, and redraws the rating, country and cities stored there. Later picks live in this
 * fragment's fields and reach the FilterModel only in saveFilters, which also hands the model to
 * the host's filter view model. The country list is fetched after the country field is tapped, and
 * the sheet and the city adapter get this fragment as their listener.
 */
package com.dravedor.EziParts.view.buyer.home.filter;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dravedor.EziParts.BaseFragment;
import com.dravedor.EziParts.R;
import com.dravedor.EziParts.model.editProfile.CountryResult;
import com.dravedor.EziParts.model.home.filterOffer.FilterModel;
import com.dravedor.EziParts.model.home.filterOffer.FilterResponse;
import com.dravedor.EziParts.model.signup.City;
import com.dravedor.EziParts.view.buyer.home.HomeActivity;
import com.dravedor.EziParts.view.buyer.home.search.SearchListBottomSheet;
import com.dravedor.EziParts.view.supplierHome.HomeActivitySupplier;
import com.dravedor.EziParts.viewModel.HomeViewModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DetailsTabFragment extends BaseFragment implements FilterOfferAdapter.OnCitySelected,
        SearchListBottomSheet.OnListItemClicked {
    private View view;
    private TextView countryFieldTV;
    private String countryName, selectedCountryId;
    private RecyclerView cityListRv;
    private LinearLayout noCitiesFound;
    private RelativeLayout rateOne, rateTwo, rateThree, rateFour, rateFive;
    private ImageView rateCheckFirst, rateCheckSecond, rateCheckThird, rateCheckFourth, rateCheckFive, closePopupIV;
    /**
     * At most one of the five flags is true, because every rating row clears the other four before
     * toggling its own. These flags, not rateNumber, tell saveFilters whether a rating is chosen.
     */
    private boolean is1Checked = false;
    private boolean is2Checked = false;
    private boolean is3Checked = false;
    private boolean is4Checked = false;
    private boolean is5Checked = false;
    /**
     * Set only by picks made in this fragment; while false, saveFilters leaves the country or
     * cities already stored in the FilterModel untouched.
     */
    private boolean countrySelected = false;
    private boolean citySelected = false;
    /**
     * Last rating row tapped; it keeps its value when that row is tapped again to uncheck it.
     */
    private int rateNumber;
    private ArrayAdapter countriesAdapter;
    private List<CountryResult> countryResults;
    private List<String> countryNames;
    private List<Integer> selectedCitys = new ArrayList<>();
    private HomeViewModel homeViewModel;
    private FilterModel filterModel;
    private SearchListBottomSheet searchListBottomSheet;
    private Map<Integer, Integer> selectedIDs;
    /**
     * -1 means the host is HomeActivitySupplier, and any other value means HomeActivity. Every
     * cast to the host activity depends on it, and it is saved in onSaveInstanceState so a
     * fragment rebuilt through the empty constructor keeps it.
     */
    private int isBuyer;

    public DetailsTabFragment(int isBuyer) {
        this.isBuyer = isBuyer;
    }

    /**
     * Used when the system recreates the fragment; isBuyer comes back from the saved state.
     */
    public DetailsTabFragment() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            // The field's current value is the fallback when the bundle has no entry.
            isBuyer = savedInstanceState.getInt("isBuyer", isBuyer);
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("isBuyer", isBuyer);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        view = inflater.inflate(R.layout.details_tab_layout, container, false);

        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        countryFieldTV = view.findViewById(R.id.countryFieldTV);
        cityListRv = view.findViewById(R.id.city_list);
        noCitiesFound = view.findViewById(R.id.no_cities_layout);

        rateOne = view.findViewById(R.id.one_star_layout);
        rateTwo = view.findViewById(R.id.second_star_layout);
        rateThree = view.findViewById(R.id.third_star_layout);
        rateFour = view.findViewById(R.id.fourth_star_layout);
        rateFive = view.findViewById(R.id.fivth_star_layout);

        rateCheckFirst = view.findViewById(R.id.first_rate);
        rateCheckSecond = view.findViewById(R.id.second_rate);
        rateCheckThird = view.findViewById(R.id.third_rate);
        rateCheckFourth = view.findViewById(R.id.fourth_rate);
        rateCheckFive = view.findViewById(R.id.fivth_rate);
        selectedIDs = new HashMap<>();

        // isBuyer must match the real host; a mismatch makes this cast throw ClassCastException.
        if (isBuyer == -1) {
            homeViewModel = ((HomeActivitySupplier) requireActivity()).getHomeViewModel();
        } else {
            homeViewModel = ((HomeActivity) requireActivity()).getViewModel();
        }
        countryNames = new ArrayList<>();
        filterModel = new FilterModel();

        // Each rating row works the same way: it hides the other checkmarks, clears their flags,
        // records its number, then toggles its own flag and checkmark. Tapping row 3 twice first
        // shows its checkmark with is3Checked true and rateNumber 3, then hides it with is3Checked
        // false while rateNumber stays 3.
        rateOne.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rateCheckSecond.setVisibility(View.GONE);
                rateCheckThird.setVisibility(View.GONE);
                rateCheckFourth.setVisibility(View.GONE);
                rateCheckFive.setVisibility(View.GONE);

                rateNumber = 1;
                is2Checked = is3Checked = is4Checked = is5Checked = false;

                if (is1Checked) {
                    rateCheckFirst.setVisibility(View.GONE);
                    is1Checked = false;
                } else {
                    rateCheckFirst.setVisibility(View.VISIBLE);
                    is1Checked = true;
                }
            }
        });

        rateTwo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rateCheckFirst.setVisibility(View.GONE);
                // The toggle below sets the final visibility, so showing the checkmark here does
                // not decide the outcome.
                rateCheckSecond.setVisibility(View.VISIBLE);
                rateCheckThird.setVisibility(View.GONE);
                rateCheckFourth.setVisibility(View.GONE);
                rateCheckFive.setVisibility(View.GONE);

                rateNumber = 2;
                is1Checked = is3Checked = is4Checked = is5Checked = false;

                if (is2Checked) {
                    rateCheckSecond.setVisibility(View.GONE);
                    is2Checked = false;
                } else {
                    rateCheckSecond.setVisibility(View.VISIBLE);
                    is2Checked = true;
                }
            }
        });

        rateThree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rateCheckFirst.setVisibility(View.GONE);
                rateCheckSecond.setVisibility(View.GONE);
                rateCheckThird.setVisibility(View.VISIBLE);
                rateCheckFourth.setVisibility(View.GONE);
                rateCheckFive.setVisibility(View.GONE);

                rateNumber = 3;
                is1Checked = is2Checked = is4Checked = is5Checked = false;

                if (is3Checked) {
                    rateCheckThird.setVisibility(View.GONE);
                    is3Checked = false;
                } else {
                    rateCheckThird.setVisibility(View.VISIBLE);
                    is3Checked = true;
                }
            }
        });

        rateFour.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rateCheckFirst.setVisibility(View.GONE);
                rateCheckSecond.setVisibility(View.GONE);
                rateCheckThird.setVisibility(View.GONE);
                rateCheckFourth.setVisibility(View.VISIBLE);
                rateCheckFive.setVisibility(View.GONE);

                rateNumber = 4;
                is1Checked = is2Checked = is3Checked = is5Checked = false;

                if (is4Checked) {
                    rateCheckFourth.setVisibility(View.GONE);
                    is4Checked = false;
                } else {
                    rateCheckFourth.setVisibility(View.VISIBLE);
                    is4Checked = true;
                }
            }
        });

        rateFive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rateCheckFirst.setVisibility(View.GONE);
                rateCheckSecond.setVisibility(View.GONE);
                rateCheckThird.setVisibility(View.GONE);
                rateCheckFourth.setVisibility(View.GONE);
                rateCheckFive.setVisibility(View.VISIBLE);

                rateNumber = 5;
                is1Checked = is2Checked = is3Checked = is4Checked = false;

                if (is5Checked) {
                    rateCheckFive.setVisibility(View.GONE);
                    is5Checked = false;
                } else {
                    rateCheckFive.setVisibility(View.VISIBLE);
                    is5Checked = true;
                }
            }
        });

        // The shared model replaces the one made above, so the object restored here and later
        // written by saveFilters is the one held by the view model. Cities are redrawn only when
        // both a country id and a stored city list exist, with the stored city ids passed as the
        // preselection.
        filterModel = homeViewModel.getFilterModel();
        if (filterModel.getCountryId() != null) {
            countryFieldTV.setText(filterModel.getCountryName());
            if (filterModel.getCitiesList() != null) {
                FilterOfferAdapter adapter = new FilterOfferAdapter(filterModel.getCitiesList(),
                        requireActivity(), this, filterModel.getCities());
                cityListRv.setAdapter(adapter);
                cityListRv.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
            }
        }

        // The rating is stored as text, so a non-numeric value makes parseInt throw
        // NumberFormatException. A number outside 1 to 5 matches no case and leaves every row
        // unchecked.
        if (filterModel.getRating() != null) {
            switch (Integer.parseInt(filterModel.getRating())) {
                case 1:
                    rateCheckFirst.setVisibility(View.VISIBLE);
                    is1Checked = true;
                    rateNumber = 1;
                    break;
                case 2:
                    rateCheckSecond.setVisibility(View.VISIBLE);
                    is2Checked = true;
                    rateNumber = 2;
                    break;
                case 3:
                    rateCheckThird.setVisibility(View.VISIBLE);
                    is3Checked = true;
                    rateNumber = 3;
                    break;
                case 4:
                    rateCheckFourth.setVisibility(View.VISIBLE);
                    is4Checked = true;
                    rateNumber = 4;
                    break;
                case 5:
                    rateCheckFive.setVisibility(View.VISIBLE);
                    is5Checked = true;
                    rateNumber = 5;
                    break;
            }
        }

        // The sheet is stored in a field before observing starts, because the observer callback
        // fills that same sheet.
        countryFieldTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String title = getString(R.string.select_country);

                searchListBottomSheet = new SearchListBottomSheet(getContext(), DetailsTabFragment
                        .this, title);
                searchListBottomSheet.show(getParentFragmentManager(), "");
                getDataOfFilter();

            }
        });

        homeViewModel.setFilterModel(filterModel);
    }

    /**
     * Only supplier country picks matter on this screen, so this callback and the next three do
     * nothing.
     */
    @Override
    public void OnCountryItemClicked(String itemName, int itemId, String icon) {

    }

    @Override
    public void OnManufacturerItemClicked(String itemName, int itemId, String icon) {

    }

    @Override
    public void OnModelsItemClicked(String itemName, int itemId) {

    }

    @Override
    public void OnYearItemClicked(String itemName, int itemId) {

    }

    /**
     * Observes with the fragment as lifecycle owner and ignores a null response. On status code
     * 200, the country list is kept for index lookups in OnSupplierCountryClicked and shown in the
     * sheet with its loading indicator hidden. Any other code only hides the progress dialog, and
     * only on the buyer host.
     */
    private void getDataOfFilter() {
        homeViewModel.getSuppliersFilter().observe(this, new Observer<FilterResponse>() {
            @Override
            public void onChanged(FilterResponse filterResponse) {
                if (filterResponse != null) {
                    if (filterResponse.getStatus().getCode() == 200) {
                        countryResults = filterResponse.getFilterResult().getCountryResults();
                        searchListBottomSheet.fillSupplierCountries(filterResponse.getFilterResult().getCountryResults());
                        searchListBottomSheet.hide_loading_recycler();

                    } else if (isBuyer != -1) {
                        ((HomeActivity) requireActivity()).hideProgressDialoge();
                    }
                }
            }
        });
    }

    /**
     * If no filter has been applied yet, the rating checkmarks are hidden and the stored rating is
     * cleared. The isNChecked flags are reset as well.
     */
    public void setCountriesList(List<CountryResult> countriesList, Context context) {
        // Replaces the list that OnSupplierCountryClicked indexes by itemId.
        this.countryResults = countriesList;
        if (!filterModel.isFilterApplied()) {

            if (is1Checked)
                rateCheckFirst.setVisibility(View.GONE);
            if (is2Checked)
                rateCheckSecond.setVisibility(View.GONE);
            if (is3Checked)
                rateCheckThird.setVisibility(View.GONE);
            if (is4Checked)
                rateCheckFourth.setVisibility(View.GONE);
            if (is5Checked)
                rateCheckFive.setVisibility(View.GONE);

            filterModel.setRating(null);
            is1Checked = is2Checked = is3Checked = is4Checked = is5Checked = false;

        }

    }

    /**
     * Keeps the list from the city adapter as given; because citySelected is set, saveFilters will
     * store it even if it is empty.
     */
    @Override
    public void selectCity(List<Integer> selectedIDs, String selectedIds_string) {
        citySelected = true;
        selectedCitys = selectedIDs;
    }

    /**
     * itemId is the position in countryResults used below, while countryId is the id kept for
     * saving. Picking a country resets the chosen cities to an empty list and sets citySelected,
     * so saving without picking cities clears the ones stored before.
     */
    @Override
    public void OnSupplierCountryClicked(String itemName, int itemId, int countryId) {
        countryFieldTV.setText(itemName);
        countrySelected = true;
        citySelected = true;
        selectedCitys = new ArrayList<>();
        countryName = itemName;
        selectedCountryId = Integer.toString(countryId);

        // Only the buyer host has an apply button to show.
        if (isBuyer != -1) {
            ((HomeActivity) requireActivity()).showSendButton(getResources().getString(R.string.apply));
        }

        searchListBottomSheet.dismiss();
        // A country with no cities shows the empty-state layout instead of the list.
        if (countryResults.get(itemId).getCities().size() == 0) {
            cityListRv.setVisibility(View.GONE);
            noCitiesFound.setVisibility(View.VISIBLE);
        } else {
            cityListRv.setVisibility(View.VISIBLE);
            noCitiesFound.setVisibility(View.GONE);
            List<City> citiesList = countryResults.get(itemId).getCities();
            // This list stays empty, so the new country's city list starts with nothing selected.
            List<Integer> selectedCitiesIds = new ArrayList<>();
            for (Integer i : selectedCitiesIds) {
                selectedCitiesIds.add(i);
            }
            // The city list goes into the model now rather than at save, so reopening the tab can
            // rebuild it from the model.
            filterModel.setCitiesList(citiesList);
            FilterOfferAdapter adapter = new FilterOfferAdapter(citiesList, requireActivity(),
                    this, selectedCitiesIds);
            cityListRv.setAdapter(adapter);
            cityListRv.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        }
    }

    public void saveFilters() {
        if (isAdded()) { // Only save while the fragment is attached to its activity
            // Marking the filter applied keeps setCountriesList from clearing the rating.
            filterModel.setFilterApplied(true);
            // The flags decide whether a rating is saved: none set stores null; otherwise
            // rateNumber is stored as text, so is4Checked with rateNumber 4 stores "4".
            if(!is1Checked && !is2Checked && !is3Checked && !is4Checked && !is5Checked){
                filterModel.setRating(null);
            }else{
                filterModel.setRating(String.valueOf(rateNumber));
            }

            if (countrySelected) {
                filterModel.setCountryName(countryName);
                filterModel.setCountryId(selectedCountryId);
            }
            if (citySelected) {
                filterModel.setCities(selectedCitys);
            }

            // The same model goes to the filter view model of whichever host isBuyer names.
            if (isBuyer == -1) {
                ((HomeActivitySupplier) requireActivity()).getFilterViewModel().setFilterModel(filterModel);
            } else {
                ((HomeActivity) requireActivity()).getFilterViewModel().setFilterModel(filterModel);
            }
        }
    }
}
