/*
 * Edits a supplier's address in the profile flow. onViewCreated fills the fields from the host
 * activity's offer supplier model and loads countries through the home view model; onStart then
 * fetches a second supplier model from the host. Tapping the country or city row opens a host
 * dialog, and the adapters call back into setOnCountryItemClicked / setOnCityItemClicked, which
 * write the choice into both models. The save button stores the building number and address
 * details, then pops the back stack. The field flag picks between the HomeActivitySupplier and
 * RegisterActivity paths.
 */
package com.dravedor.EziParts.view.supplierHome.SupplierProfile;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.dravedor.EziParts.BaseFragment;
import com.dravedor.EziParts.R;
import com.dravedor.EziParts.model.signup.City;
import com.dravedor.EziParts.model.signup.CountriesResponse;
import com.dravedor.EziParts.model.signup.CountryResult;
import com.dravedor.EziParts.model.supplier.SupplierModel;
import com.dravedor.EziParts.view.signup.CitiesAdpater;
import com.dravedor.EziParts.view.signup.CountriesAdapter;
import com.dravedor.EziParts.view.supplier.CountryCitySheet;
import com.dravedor.EziParts.view.supplier.RegisterActivity;
import com.dravedor.EziParts.view.supplierHome.HomeActivitySupplier;
import com.dravedor.EziParts.viewModel.HomeViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements both adapter listener interfaces so the country and city lists can report a selection
 * straight back to this fragment.
 */
public class AddressDetailsSupplierFragment extends BaseFragment implements CountriesAdapter.countryItemClickListener, CitiesAdpater.cityItemClickListener {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;


    private LinearLayout country;
    private LinearLayout countryError;
    private LinearLayout city;
    private LinearLayout cityError;
    private EditText etAddressDetails;
    private LinearLayout buildingNumberErrorMsg;
    private RecyclerView countryList;
    private TextView country_tv;
    private TextView city_et;
    private ConstraintLayout hideLayout;
    private TextView countriesDropDownTitle;
    private LinearLayout noteErrorLayout;
    private TextView locationTXT;
    private EditText etBuildingNumber;
    private ImageView navIcon;
    /**
     * Offer-side supplier data taken from the host; it fills the form, and the save button and the
     * selection callbacks write into it.
     */
    public com.dravedor.EziParts.model.home.myRequests.offerDetails.SupplierModel supplierModel;
    private HomeViewModel viewModel;
    /**
     * Index in countries of the last clicked country; cityList uses it only when flag is not 1.
     */
    private int countryPosition;
    /**
     * Replaced by each successful countries response; cities holds either the original country's
     * cities or those of the newly picked country.
     */
    private List<CountryResult> countries = new ArrayList<>();
    private List<City> cities = new ArrayList<>();
    private MutableLiveData<List<City>> citiesLiveData;
    /**
     * Set to 1 in onCreate, which sends every host call to HomeActivitySupplier; any other value
     * sends them to RegisterActivity and turns on the country and city error rows.
     */
    private int flag;
    private CountryCitySheet countryCitySheet;

    /**
     * Only the item-click callbacks set these to true, so a prefilled country or city does not
     * count as selected in checkValidation.
     */
    private boolean isCountry = false;
    private boolean isCity = false;
    private Button continueBtn;
    private ImageView closeCountryBtn;
    /**
     * Fetched from the host in onStart, so it is null until then; the click callbacks and the save
     * button read it afterwards.
     */
    private SupplierModel model;
    /**
     * Snapshot of the prefilled location. Comparing country_tv's text with originalCountryString
     * tells whether the user has switched country.
     */
    private int originalCountryId;
    private int originalCityId;
    private String originalCountryString;
    private String originalCityString;


    /**
     * Puts the two strings into the fragment arguments under the param1/param2 keys.
     */
    public static AddressDetailsSupplierFragment newInstance(String param1, String param2) {
        AddressDetailsSupplierFragment fragment = new AddressDetailsSupplierFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set before the view exists, so onViewCreated, onStart and every handler see flag equal
        // to 1.
        flag = 1;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_address_details_supplier, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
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
        countryCitySheet = new CountryCitySheet();
        citiesLiveData = new MutableLiveData<List<City>>();
        viewModel = ((HomeActivitySupplier) requireActivity()).getHomeViewModel();


        supplierModel = ((HomeActivitySupplier) requireActivity()).getOfferSupplierModel();
        originalCountryId = supplierModel.getCountry_id();
        originalCityId = supplierModel.getCity_id();
        country_tv.setText(supplierModel.getCountry());
        city_et.setText(supplierModel.getCity());
        etBuildingNumber.setText(supplierModel.getBuilding());
        etAddressDetails.setText(supplierModel.getAddress_details());
        // Taken after the labels are set, so the text comparisons match until the user picks
        // another country.
        originalCityString = supplierModel.getCity();
        originalCountryString = supplierModel.getCountry();


        viewModel = ( (HomeActivitySupplier) requireActivity()).getHomeViewModel();
        navIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                requireActivity().getSupportFragmentManager().popBackStack();
            }
        });

        // Loads countries up front so the original country's cities are ready before the city row
        // is tapped.
        getCountriesData();

        // Country row: the host shows a dialog with this title, then the countries are observed
        // again and passed to the host.
        country.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String title = getString(R.string.select_country);
                ((HomeActivitySupplier) requireActivity()).showDialoge(title);
                getCountriesData();
            }
        });

        // City row: the dialog receives whatever cities currently holds, through getCitiesData.
        city.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((HomeActivitySupplier) requireActivity()).showDialoge(getString(R.string.select_city));
                getCitiesData();
            }
        });

        continueBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only the building number and address details are saved here; country and city
                // were already written to supplierModel by the item-click handlers.
                if (TextUtils.isEmpty(etAddressDetails.getText())) {
                    // An empty address details field shows the note error and stops the save,
                    // leaving supplierModel unchanged; an empty building number is still accepted.
                    noteErrorLayout.setVisibility(View.VISIBLE);
                    return;
                }
                noteErrorLayout.setVisibility(View.GONE);
                supplierModel.setAddress_details(etAddressDetails.getText().toString());
                supplierModel.setBuilding(etBuildingNumber.getText().toString());
                ((HomeActivitySupplier) requireActivity()).changeAddressName(model.getAddress());
                // Returns to the previous screen after the host has been given model's address as
                // the new address label.
                requireActivity().getSupportFragmentManager().popBackStack();
            }
        });

    }


    @Override
    public void onStart() {
        super.onStart();
        // Runs on every start, so model is fetched again each time the fragment becomes visible,
        // and from the host type that flag selects.
        if (flag == 1) {

            ((HomeActivitySupplier) requireActivity()).setFlag(10);
            model = ((HomeActivitySupplier) requireActivity()).getSupplierModel();
        } else {
            model = ((RegisterActivity) requireActivity()).getSupplierModel();
        }
        // The location line shows the address of model, not of supplierModel.
        locationTXT.setText(model.getAddress());
    }


    /**
     * The local flag shadows the field, and this.flag chooses the host. The method returns true
     * only when address details is non-empty and a country and a city were both clicked in this
     * session.
     */
    public boolean checkValidation() {
        boolean flag = true;
        if (TextUtils.isEmpty(etAddressDetails.getText())) {
            noteErrorLayout.setVisibility(View.VISIBLE);
            flag = false;
        } else {
            noteErrorLayout.setVisibility(View.GONE);
        }
        if (this.flag != 1) {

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

        // On success the edited text goes into both models, and both are handed back to the host.
        if (flag && isCity && isCountry) {
            String buildingNo = etBuildingNumber.getText().toString();
            String addressDetails = etAddressDetails.getText().toString();
            if (this.flag == 1) {
                supplierModel.setAddress_details(etAddressDetails.getText().toString());
                supplierModel.setBuilding(etBuildingNumber.getText().toString());
                ((HomeActivitySupplier) requireActivity()).setSupplierOfferModel(supplierModel);
            }
            model.setBuilding(buildingNo);
            model.setAddress_details(addressDetails);
            if (this.flag == 1) {
                ((HomeActivitySupplier) requireActivity()).setSupplierModel(model);
            } else {
                ((RegisterActivity) requireActivity()).setSupplierModel(model);
            }

            return true;
        }

        return false;
    }


    /**
     * On a response with status code 200 this stores the countries and passes them to the host. If
     * the country is still the original one, it looks up that country's cities by id.
     */
    public void getCountriesData() {
        viewModel.getCountriesList().observe(getViewLifecycleOwner(), new Observer<CountriesResponse>() {
            @Override
            public void onChanged(CountriesResponse countriesResponse) {
                if (countriesResponse != null)
                    if (countriesResponse.getStatus().getCode() == 200) {
                        countries = countriesResponse.getCountryResults();
                        if (countries != null)
                            if (flag == 1) {
                                ((HomeActivitySupplier) requireActivity()).fillCountriesData(countries);
                            }
                        // Example: with the label still showing the prefilled name, the loop takes
                        // the cities of the entry whose id equals originalCountryId; if several
                        // match, the last one wins, and if none match, cities keeps its old value.
                        if (originalCountryString.equals(country_tv.getText().toString())) {
                            for (int i = 0; i < countries.size(); i++) {
                                if (countries.get(i).getId() == originalCountryId) {
                                    cities = countries.get(i).getCities();
                                }
                            }
                        }
                    }
            }
        });
    }


    /**
     * Passes the current cities list to the host dialog only when flag is 1.
     */
    public void getCitiesData() {
        if (flag == 1) {
            ((HomeActivitySupplier) requireActivity()).fillCitiesData(cities);
        }
    }

    /**
     * Updates only the shown name and the offer model's name; the country id is set elsewhere, by
     * setOnCountryItemClicked.
     */
    public void setCountryName(String name) {
        country_tv.setText(name);
        if (flag == 1)
            supplierModel.setCountry(name);

    }

    public void setCityName(String name) {
        city_et.setText(name);
        if (flag == 1)
            supplierModel.setCity(name);
    }

    /**
     * Clears the city label only once a different country is shown, so the prefilled city stays
     * while the original country is kept.
     */
    public void clearCityName() {
        if (!originalCountryString.equals(country_tv.getText().toString())) {
            city_et.setText(null);
        }
    }

    /**
     * After a country change this replaces cities with that country's list, using the host's
     * position when flag is 1 and countryPosition otherwise; with the original country it returns
     * the list loaded in getCountriesData.
     */
    public List cityList() {
        if (!originalCountryString.equals(country_tv.getText().toString())) {
            if (flag == 1) {
                cities = countries.get(((HomeActivitySupplier) requireActivity()).getCountryPosition()).getCities();
            } else {
                cities = countries.get(countryPosition).getCities();
            }
        }
        return cities;
    }

    /**
     * Preselects the first city of the country at position, so that country's city list must be
     * non-empty.
     */
    public void setCityFirst(int position) {
        city_et.setText(countries.get(position).getCities().get(0).getName());
        if (flag == 1) {
            supplierModel.setCity_id(countries.get(position).getCities().get(0).getId());
            supplierModel.setCity((countries.get(position).getCities().get(0).getName()));
            ((HomeActivitySupplier) requireActivity()).setCityId(countries.get(position).getCities().get(0).getId());
        }
    }


    /**
     * Writes the city into both models, closes the sheet created in onViewCreated, and marks the
     * city as chosen for checkValidation.
     */
    @Override
    public void setOnCityItemClicked(String name, int id) {
        if (flag == 1) {
            supplierModel.setCity(name);
            supplierModel.setCity_id(id);
        }

        countryCitySheet.dismiss();
        model.setCity_id(id);
        model.setCity(name);
        city_et.setText(name);
        isCity = true;
    }

    @Override
    public void setOnCountryItemClicked(String name, int position, int id, String image) {
        if (flag == 1) {
            supplierModel.setCountry(name);
            supplierModel.setCountry_id(id);
        }

        model.setCountry_id(id);
        model.setCountry(name);

        // The label must change before cityList runs, because cityList compares it with the
        // original country to decide whether to reload cities.
        country_tv.setText(name);
        countryPosition = position;
        isCountry = true;
        cityList();
        getCitiesData();
        // After the new cities are handed to the host, this simulates a tap on the city row, so
        // picking a country leads straight into picking a city.
        city.performClick();
    }
}
