/*
 * Collects a supplier's country, city, building number and address details in one of two modes
 * chosen by the navigation flag. With flag 1 it edits the offer supplier model held by
 * HomeActivitySupplier, and that activity shows the country and city lists. With any other flag it
 * edits the registration model held by RegisterActivity and shows the lists in a CountryCitySheet
 * bottom sheet. Countries come from HomeViewModel, and picking a country resets the city when the
 * name changes, refreshes the city list and opens the city picker. The isCountry, isCity and
 * isNote flags track which fields are filled, and checkValidation writes the fields back to the
 * activity's model only when all three are set.
 */
package com.dravedor.EziParts.view.supplier;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;

import com.dravedor.EziParts.BaseFragment;
import com.dravedor.EziParts.R;
import com.dravedor.EziParts.model.signup.City;
import com.dravedor.EziParts.model.signup.CountriesResponse;
import com.dravedor.EziParts.model.signup.CountryResult;
import com.dravedor.EziParts.model.supplier.SupplierModel;
import com.dravedor.EziParts.view.signup.CitiesAdpater;
import com.dravedor.EziParts.view.signup.CountriesAdapter;
import com.dravedor.EziParts.view.supplierHome.HomeActivitySupplier;
import com.dravedor.EziParts.viewModel.HomeViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Receives country and city item clicks from the adapters, and close or cancel events from the
 * bottom sheet.
 */
public class AddressDetailsFragment extends BaseFragment implements CountriesAdapter.countryItemClickListener, CitiesAdpater.cityItemClickListener, CountryCitySheet.onDialogeCanceled {

    /**
     * Bundle keys used only by newInstance; onCreate reads the flag from the navigation arguments
     * instead.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;
    /**
     * 1 selects offer-edit mode under HomeActivitySupplier; every other value selects registration
     * mode under RegisterActivity.
     */
    private int flag;

    private ImageView navIcon;
    private Button continueBtn;
    private LinearLayout country, city;
    private TextView country_tv, city_et;
    private EditText etBuildingNumber, etAddressDetails;
    private TextView locationTXT;
    private SupplierModel model;
    /**
     * Index into countries of the last picked country, set by setOnCountryItemClicked and read by
     * cityList in registration mode.
     */
    private int countryPosition;
    private List<CountryResult> countries = new ArrayList<>();
    /**
     * In registration mode getCitiesData posts cities here, and the observer registered in
     * onViewCreated fills the sheet with them.
     */
    private MutableLiveData<List<City>> citiesLiveData;
    private List<City> cities = new ArrayList<>();
    private TextView countriesDropDownTitle;
    private RecyclerView countryList;
    private ConstraintLayout hideLayout;
    private ImageView closeCountryBtn;
    /**
     * Country text as it stood when the view was created; comparing it with the current text tells
     * whether the city list and city name still belong to that country.
     */
    private String originalCountryString;
    private LinearLayout buildingNumberErrorMsg, noteErrorLayout;
    private HomeViewModel viewModel;
    private int originalCountryId, originalCityId;
    private String originalCityString;
    public com.dravedor.EziParts.model.home.myRequests.offerDetails.SupplierModel supplierModel;
    /**
     * Filled-field flags read by checkValidation; isNote follows the address details field through
     * the text watcher.
     */
    private boolean isCountry = false, isCity = false, isNote = false;
    /**
     * Lets onStart copy building and details from the offer model only once per created view, so
     * returning to this screen does not overwrite the user's edits.
     */
    private boolean addressFieldsLoaded = false;
    private LinearLayout countryError, cityError;
    /**
     * Created once in onViewCreated and replaced with a new instance each time the country row is
     * tapped in registration mode.
     */
    private CountryCitySheet countryCitySheet;

    public static AddressDetailsFragment newInstance(String param1, String param2) {
        AddressDetailsFragment fragment = new AddressDetailsFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // fromBundle throws IllegalArgumentException when the bundle has no "flag" key, so this
        // fragment must be opened with that argument.
        if (AddressDetailsFragmentArgs.fromBundle(getArguments()) != null) {
            flag = AddressDetailsFragmentArgs.fromBundle(getArguments()).getFlag();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        if (flag == 1) {
            return inflater.inflate(R.layout.fragment_address_details_supplier, container, false);
        } else {
            return inflater.inflate(R.layout.fragment_address_details, container, false);

        }
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        locationTXT = view.findViewById(R.id.location_text);
        buildingNumberErrorMsg = view.findViewById(R.id.building_number_error);
        etAddressDetails = view.findViewById(R.id.address_details);
        etBuildingNumber = view.findViewById(R.id.building_number_et);
        noteErrorLayout = view.findViewById(R.id.note_error);
        navIcon = view.findViewById(R.id.nav_icon);
        continueBtn = view.findViewById(R.id.save_changes);
        country = view.findViewById(R.id.select_country);
        country_tv = view.findViewById(R.id.select_country_text);
        city = view.findViewById(R.id.selectCityLLO);
        city_et = view.findViewById(R.id.select_city_text);
        countriesDropDownTitle = view.findViewById(R.id.title_text);
        countryList = view.findViewById(R.id.country_list);
        hideLayout = view.findViewById(R.id.transparent_hide_black_layout);
        closeCountryBtn = view.findViewById(R.id.close_dialoge_btn);
        // Created here so that getCountriesData and the cities observer have a sheet to fill even
        // before the country row is tapped.
        countryCitySheet = new CountryCitySheet(this);

        citiesLiveData = new MutableLiveData<>();

        if (flag == 1) {
            viewModel = ((HomeActivitySupplier) requireActivity()).getHomeViewModel();
            supplierModel = ((HomeActivitySupplier) requireActivity()).getOfferSupplierModel();
            // The original ids and names are kept so getCountriesData can find the original
            // country's cities and later picks can be compared with them.
            originalCountryId = supplierModel.getCountry_id();
            originalCityId = supplierModel.getCity_id();
            country_tv.setText(supplierModel.getCountry());
            city_et.setText(supplierModel.getCity());
            originalCityString = supplierModel.getCity();
            originalCountryString = supplierModel.getCountry();
            // A country or city already on the offer counts as filled, so checkValidation can pass
            // without a new pick.
            isCountry = supplierModel.getCountry() != null;
            isCity = supplierModel.getCity() != null;
            // Reset for each new view, so the next onStart fills building and details from the
            // offer model again.
            addressFieldsLoaded = false;


            viewModel = ((HomeActivitySupplier) requireActivity()).getHomeViewModel();
            // Loads the countries now, so the original country's cities are there even when the
            // city is tapped first.
            getCountriesData();
            navIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Navigation.findNavController(view).navigateUp();
                }
            });

            country.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    String title = getString(R.string.select_country);
                    // In offer mode tapping the country row only reloads the countries; the
                    // observer passes them to HomeActivitySupplier.fillCountriesData, which shows
                    // the list.
                    getCountriesData();


                }
            });

            city.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {


                    String title = getString(R.string.select_city);
                    ((HomeActivitySupplier) requireActivity()).showDialoge(title);
                    // Until a different country is picked, cities holds the original country's
                    // cities loaded by the getCountriesData call above.
                    getCitiesData();

                }
            });
            continueBtn.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {

                    // Saves building and details without running checkValidation, then returns and
                    // hands the updated offer model back to the activity.
                    supplierModel.setBuilding(etBuildingNumber.getText().toString());
                    supplierModel.setAddress_details(etAddressDetails.getText().toString());
                    Navigation.findNavController(view).navigateUp();
                    ((HomeActivitySupplier) requireActivity()).setSupplierOfferModel(supplierModel);

                }
            });
        } else {
            countryError = view.findViewById(R.id.contry_error);
            cityError = view.findViewById(R.id.select_city_error);
            // Registration mode uses a HomeViewModel scoped to this fragment, and init is called
            // before getCountriesList is used.
            viewModel = new ViewModelProvider(this).get(HomeViewModel.class);
            viewModel.init();

            // Restores earlier picks from the registration model so that returning to this step
            // keeps the country, the city and their cached lists.
            model = ((RegisterActivity) requireActivity()).getSupplierModel();
            if (model.getCountry() != null) {
                country_tv.setText(model.getCountry());
                countries = model.getCountries();
                isCountry = true;
            }

            if (model.getCity() != null) {
                city_et.setText(model.getCity());
                cities = model.getCities();
                isCity = true;
            }
            if (model.getAddress_details() != null) {
                etAddressDetails.setText(model.getAddress_details());
                // An empty saved string leaves isNote false, so the details must be typed again
                // before validation passes.
                isNote = !TextUtils.isEmpty(model.getAddress_details());
            }


            // Read after the restore above, so it holds the saved country name when there is one.
            originalCountryString = country_tv.getText().toString();

            // Tied to the view lifecycle so the observer stops when the view is destroyed; a null
            // list is ignored.
            citiesLiveData.observe(getViewLifecycleOwner(), new Observer<List<City>>() {
                @Override
                public void onChanged(List<City> cities) {

                    if (cities != null) {
                        countryCitySheet.setCityyDataToList(AddressDetailsFragment.this, cities, getResources().getString(R.string.select_city));
                    }
                }
            });


            country.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {

                    // Opening the sheet hides the activity button; hideList and
                    // showButtonOnDialogeCanceled show it again.
                    countryCitySheet = new CountryCitySheet(AddressDetailsFragment.this);
                    countryCitySheet.show(requireActivity().getSupportFragmentManager(), "");
                    ((RegisterActivity) requireActivity()).hideButton();

                    getCountriesData();

                }
            });

            city.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A city can be picked only after a country is on the model; otherwise the
                    // country error row is shown.
                    if (model.getCountry() != null) {
                        // The sheet is reused; after a country pick calls performClick the sheet
                        // is still visible, so its list is just replaced with cities.
                        if (!countryCitySheet.isVisible()) {
                            countryCitySheet.show(requireActivity().getSupportFragmentManager(), "");
                        }
                        getCitiesData();
                    } else {
                        countryError.setVisibility(View.VISIBLE);
                    }

                }
            });
            closeCountryBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    hideList();
                }
            });
        }

        // Used in both modes: an empty field shows the note error and clears isNote, and any text
        // hides the error and sets isNote.
        etAddressDetails.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (TextUtils.isEmpty(etAddressDetails.getText())) {
                    noteErrorLayout.setVisibility(View.VISIBLE);
                    isNote = false;
                } else {
                    noteErrorLayout.setVisibility(View.GONE);
                    isNote = true;
                }
            }
        });
    }

    /**
     * Runs on every start. In mode 1 it loads the building and details fields from the offer
     * model once per created view.
     */
    @Override
    public void onStart() {
        super.onStart();
        if (flag == 1) {
            if (!addressFieldsLoaded) {
                etBuildingNumber.setText(supplierModel.getBuilding());
                etAddressDetails.setText(supplierModel.getAddress_details());
                addressFieldsLoaded = true;
            }
            ((HomeActivitySupplier) requireActivity()).setFlag(10);
            // In offer mode model is the activity's supplier model, kept apart from the offer
            // supplierModel, and both are written by checkValidation.
            model = ((HomeActivitySupplier) requireActivity()).getSupplierModel();
        } else {
            model = ((RegisterActivity) requireActivity()).getSupplierModel();
        }

        // The location text is refreshed from the model's address on every start.
        locationTXT.setText(model.getAddress());
    }

    /**
     * Returns true and saves building and details only when isCountry, isCity and isNote are all
     * set; for example, with a country and city picked but empty details it returns false and
     * saves nothing. In registration mode it also shows or hides the country and city error rows,
     * while the note error is handled by the text watcher.
     */
    public boolean checkValidation() {

        boolean result = false;
        if (flag != 1) {
            if (!isCountry) {
                countryError.setVisibility(View.VISIBLE);
            } else {
                countryError.setVisibility(View.GONE);
            }
            if (!isCity) {
                cityError.setVisibility(View.VISIBLE);
            } else {
                cityError.setVisibility(View.GONE);
            }

        }
        if (!isNote || !isCity || !isCountry) {
        } else {
            String buildingNumberTxt = etBuildingNumber.getText().toString();


            String address = etAddressDetails.getText().toString();


            // In offer mode the offer model gets the values too, so both models end up with the
            // same building and details.
            if (flag == 1) {
                supplierModel.setAddress_details(etAddressDetails.getText().toString());
                supplierModel.setBuilding(etBuildingNumber.getText().toString());
                ((HomeActivitySupplier) requireActivity()).setSupplierOfferModel(supplierModel);
            }
            model.setBuilding(buildingNumberTxt);
            model.setAddress_details(address);
            if (flag == 1) {
                ((HomeActivitySupplier) requireActivity()).setSupplierModel(model);
            } else {
                ((RegisterActivity) requireActivity()).setSupplierModel(model);
            }
            result = true;

        }
        return result;
    }

    /**
     * On a status code of 200 it stores the countries and hands them to the activity in offer mode
     * or to the sheet in registration mode. While the country text still equals the original, it
     * also sets cities from the country whose id equals originalCountryId.
     */
    public void getCountriesData() {
        viewModel.getCountriesList().observe(getViewLifecycleOwner(), new Observer<CountriesResponse>() {
            @Override
            public void onChanged(CountriesResponse countriesResponse) {
                if (countriesResponse != null) {
                    if (countriesResponse.getStatus().getCode() == 200) {
                        countries = countriesResponse.getCountryResults();
                        if (countries != null) {
                            if (flag == 1) {
                                ((HomeActivitySupplier) requireActivity()).fillCountriesData(countries);
                            } else {
                                countryCitySheet.setCountryDataToList(AddressDetailsFragment.this, countries, getResources().getString(R.string.select_country));
                            }
                        }
                        // For example, if the offer's country has not been changed, cities becomes
                        // that country's list, so tapping the city row first still shows the right
                        // cities.
                        if (countries != null && originalCountryString.equals(country_tv.getText().toString())) {
                            for (int i = 0; i < countries.size(); i++) {
                                if (countries.get(i).getId() == originalCountryId) {
                                    cities = countries.get(i).getCities();
                                }
                            }
                        }
                    }
                }
            }
        });
    }

    /**
     * Offer mode passes the current cities straight to the activity; registration mode posts them
     * to citiesLiveData, whose observer fills the sheet.
     */
    public void getCitiesData() {
        if (flag == 1) {
            ((HomeActivitySupplier) requireActivity()).fillCitiesData(cities);
        } else {
            citiesLiveData.postValue(cities);
        }
    }

    /**
     * Updates the shown name, and in offer mode also the offer model; the id is not changed here.
     */
    public void setCountryName(String countryName) {
        country_tv.setText(countryName);
        if (flag == 1) {
            supplierModel.setCountry(countryName);
        }
    }

    public void setCityName(String cityName) {

        city_et.setText(cityName);
        if (flag == 1) {
            supplierModel.setCity(cityName);
        }
    }

    /**
     * The city is cleared only when the country differs from the original, so picking the original
     * country again keeps the saved city.
     */
    public void clearCityName() {
        if (!originalCountryString.equals(country_tv.getText().toString())) {
            city_et.setText(null);
        }
    }

    /**
     * When the country differs from the original it reloads cities from the picked country; offer
     * mode reads the position from the activity and registration mode uses countryPosition, and
     * that position must be a valid index into countries. Otherwise it returns cities unchanged.
     */
    public List cityList() {
        if (!originalCountryString.equals(country_tv.getText().toString())) {
            // flag:1 open form OFFER Request details => Get position from HomeActivity
            if (flag == 1) {
                cities = countries.get(((HomeActivitySupplier) requireActivity()).getCountryPosition()).getCities();
            }
            // flag:0 open form registeration => Get position from AddressDetailsFragment
            else {
                cities = countries.get(countryPosition).getCities();
            }
        }
        return cities;
    }

    /**
     * Selects the first city of the country at position, so that country must have at least one
     * city or get(0) throws IndexOutOfBoundsException. In offer mode the id and name also go to
     * the offer model and the activity.
     */
    public void setCityFirst(int position) {
        city_et.setText(countries.get(position).getCities().get(0).getName());
        if (flag == 1) {
            supplierModel.setCity_id(countries.get(position).getCities().get(0).getId());
            supplierModel.setCity(countries.get(position).getCities().get(0).getName());
            ((HomeActivitySupplier) requireActivity()).setCityId(countries.get(position).getCities().get(0).getId());

        }
    }

    @Override
    public void setOnCityItemClicked(String cityName, int cityId) {
        // Offer mode records the pick on the offer model, while registration mode closes the sheet
        // first.
        if (flag == 1) {
            supplierModel.setCity(cityName);
            supplierModel.setCity_id(cityId);

        } else {
            countryCitySheet.dismiss();
        }
            // In both modes model gets the city id, the name and the current city list, and isCity
            // becomes true.
            model.setCity_id(cityId);
            model.setCity(cityName);
            model.setCities(cities);
            city_et.setText(cityName);
            isCity = true;
            if (flag != 1) {
                // Closing the sheet in registration mode shows the activity button again.
                hideList();
            }

    }

    @Override
    public void setOnCountryItemClicked(String countryName, int countryPosition, int countryId, String countryIcon) {
        // In offer mode the offer model gets the country name and id before the rest of the method
        // runs.
        if (flag == 1) {
            supplierModel.setCountry(countryName);
            supplierModel.setCountry_id(countryId);
        }
        // This compares against the old text because country_tv is updated only afterwards; for
        // example, a model with country "A" and city "C" that picks "B" loses city "C" and isCity,
        // while picking "A" again keeps both.
        if (!countryName.equals(country_tv.getText().toString())) {
            model.setCity(null);
            city_et.setText(null);
            isCity = false;
        }
        model.setCountry_id(countryId);
        model.setCountry(countryName);
        country_tv.setText(countryName);
        // Stored before cityList runs, because cityList reads it in registration mode.
        this.countryPosition = countryPosition;
        model.setCountries(countries);
        isCountry = true;
        // The return value is not used; the call only refreshes cities for the new country.
        cityList();
        getCitiesData();
        // Runs the city row listener: in registration mode the country is now set, so the sheet
        // switches to the city list, and in offer mode the activity dialog opens with the select
        // city title.
        city.performClick();
    }

    /**
     * Casts to RegisterActivity, so it works only in registration mode.
     */
    public void showList(String title) {
        countriesDropDownTitle.setText(title);
        ((RegisterActivity) requireActivity()).hideButton();
    }

    /**
     * Casts to RegisterActivity; in the shown code it is called only in registration mode.
     */
    public void hideList() {
        ((RegisterActivity) requireActivity()).showButton();

    }

    /**
     * The sheet calls this when its close button is tapped or it is cancelled, so the activity
     * button comes back.
     */
    @Override
    public void showButtonOnDialogeCanceled() {
        ((RegisterActivity) requireActivity()).showButton();
    }
}
