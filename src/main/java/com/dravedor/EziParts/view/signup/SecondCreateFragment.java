/*
 * Runs the second signup step. The user picks a country and then a city through popups opened on
 * SignUpActivity. The activity's phone number is shown in a field that groups digits with spaces,
 * next to a country-code picker locked to the stored code. Country data comes from the
 * SignupViewModel, and setCountryData and setCityData record a choice by updating the labels, two
 * selection flags and, for a country, the activity's UserModel. Sign Up needs both flags before it
 * writes the phone values into the model, navigates to verification and advances the activity's
 * counter, while onStart restores labels and flags from the model.
 */
package com.dravedor.EziParts.view.signup;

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

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.Navigation;

import com.hbb20.CountryCodePicker;
import com.dravedor.EziParts.BaseFragment;
import com.dravedor.EziParts.R;
import com.dravedor.EziParts.model.signup.City;
import com.dravedor.EziParts.model.signup.CountriesResponse;
import com.dravedor.EziParts.model.signup.CountryResult;
import com.dravedor.EziParts.model.signup.UserModel;
import com.dravedor.EziParts.viewModel.SignupViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * A simple {@link Fragment} subclass.
 * Use the {@link SecondCreateFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class SecondCreateFragment extends BaseFragment {
    // TODO: Rename parameter arguments, choose names that match
    // the fragment initialization parameters, e.g. ARG_ITEM_NUMBER
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    // TODO: Rename and change types of parameters
    private String mParam1;
    private String mParam2;
    private TextView countryText;
    private TextView cityText;
    private Button signUp;
    private LinearLayout hideLayout;
    private ImageView progressView;
    private TextView cityErrorMsg;
    private EditText etPhoneNumber;
    private LinearLayout phoneError, cityError, countryError, selectCountryLayout, selectCityLayout;
    private UserModel model;
    private CountryCodePicker ccp;
    private String phoneCode, phoneNumber;
    /**
     * Holds the list from the last status-200 countries response. setCountryData indexes into it,
     * so it must be filled before a country position is reported.
     */
    private List<CountryResult> countries = new ArrayList<>();
    /**
     * Cities of the chosen country, handed to the activity's city popup.
     */
    private List<City> cities = new ArrayList<>();
    /**
     * These flags gate the Sign Up button. They are set by setCountryData, setCityData and onStart
     * when the model already holds names.
     */
    private boolean isCountrySelected = false;
    private boolean isCitySelected = false;
    private int cityId;
    private int countryId;

    public SecondCreateFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment SecondCreateFragment.
     */
    // TODO: Rename and change types and number of parameters
    public static SecondCreateFragment newInstance(String param1, String param2) {
        SecondCreateFragment fragment = new SecondCreateFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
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
        return inflater.inflate(R.layout.fragment_second_create, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        countryError = view.findViewById(R.id.country_error_msg);
        cityError = view.findViewById(R.id.city_error_msg);
        phoneError = view.findViewById(R.id.phone_error_msg);
        selectCityLayout = view.findViewById(R.id.select_city_layout);
        selectCountryLayout = view.findViewById(R.id.select_country_layout);
        countryText = view.findViewById(R.id.select_country_text);
        cityText = view.findViewById(R.id.select_city_text);
        cityErrorMsg = view.findViewById(R.id.city_error_txt);
        signUp = view.findViewById(R.id.button_signup);
        etPhoneNumber = view.findViewById(R.id.phone_text_et);
        ccp = view.findViewById(R.id.country_code_spinner);
        // Placeholder model only: onStart, which runs before the user can interact, replaces it
        // with the activity's model.
        model = new UserModel();
        phoneNumber = ((SignUpActivity) requireActivity()).getPhoneNumber();
        phoneCode = ((SignUpActivity) requireActivity()).getPhoneCode();
        etPhoneNumber.setText(phoneNumber);
        ccp.setCcpClickable(false);
        // phoneCode must be a decimal number string, or Integer.parseInt throws
        // NumberFormatException. The picker is made unclickable so the code cannot be changed on
        // this screen.
        ccp.setCountryForPhoneCode(Integer.parseInt(phoneCode));
        signUp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Country is checked before city. With neither selected, only the country error
                // shows. With a country but no city, the city error shows and the country error is
                // hidden.
                if (isCountrySelected) {
                    if (isCitySelected) {
                        // Re-reads the activity's model so the country and city written by
                        // setCountryData are kept; only the three phone fields are added before it
                        // is saved back.
                        model = ((SignUpActivity) requireActivity()).getModel();
                        model.setPhone(phoneNumber);
                        model.setPhoneCode(phoneCode);
                        model.setPhoneText(phoneNumber);
                        ((SignUpActivity) requireActivity()).setModel(model);
                        Navigation.findNavController(v).navigate(R.id.from_second_to_verify);
                        ((SignUpActivity) requireActivity()).increaseCounter(2);
                    } else {
                        cityError.setVisibility(View.VISIBLE);
                        countryError.setVisibility(View.GONE);
                    }
                } else {
                    countryError.setVisibility(View.VISIBLE);
                }
            }
        });
        etPhoneNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            private static final char space = ' ';

            @Override
            public void afterTextChanged(Editable s) {
                // Remove spacing char
                if (s.length() > 0 && (s.length() % 4) == 0) {
                    // At lengths 4, 8, 12 and so on, a trailing space is removed. When backspacing
                    // turns "123 4" into "123 ", this step also drops the space and leaves "123".
                    final char c = s.charAt(s.length() - 1);
                    if (space == c) {
                        s.delete(s.length() - 1, s.length());
                    }
                }
                // Insert char where needed.
                if (s.length() > 0 && (s.length() % 4) == 0) {
                    // A digit landing at a length that is a multiple of 4 gets a space inserted
                    // before it. Typing "4" after "123" gives "1234", which becomes "123 4", and
                    // later "123 4567" becomes "123 456 7". The insert or delete re-enters this
                    // callback, but the new length is then not a multiple of 4, so nothing more
                    // happens. The limit of 3 split parts stops insertion once three spaces exist.
                    char c = s.charAt(s.length() - 1);
                    // Only if its a digit where there should be a space we insert a space
                    if (Character.isDigit(c)
                            && TextUtils.split(s.toString(), String.valueOf(space)).length <= 3) {
                        s.insert(s.length() - 1, String.valueOf(space));
                    }
                }
            }
        });
        selectCountryLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each click requests the countries again and reopens the popup.
                fillCountriesList();
            }
        });
        selectCityLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The city popup needs a country id on the model, which setCountryData writes.
                // Without one, the click shows select_country_first under the city field.
                if (model.getCountryID() == null) {
                    cityError.setVisibility(View.VISIBLE);
                    cityErrorMsg.setText(R.string.select_country_first);
                } else {
                    ((SignUpActivity) requireActivity()).openPopup();
                    ((SignUpActivity) requireActivity()).openPopupCities(cities);
                    cityError.setVisibility(View.GONE);
                }

            }
        });
    }

    /**
     * Opens the activity's popup before the data arrives, then observes the countries held by the
     * activity-scoped SignupViewModel, with this fragment as owner. init() is called on every
     * click before the list is read. Only a non-null response with status 200 replaces countries
     * and passes them to the popup.
     */
    private void fillCountriesList() {
        ((SignUpActivity) requireActivity()).openPopup();
        SignupViewModel signupViewModel = new ViewModelProvider(requireActivity()).get(SignupViewModel.class);
        signupViewModel.init();
        signupViewModel.getCountriesList().observe(this, new Observer<CountriesResponse>() {
            @Override
            public void onChanged(CountriesResponse countriesResponse) {
                if (countriesResponse != null) {
                    if (countriesResponse.getStatus().getCode() == 200) {
                        countries = countriesResponse.getCountryResults();
                        ((SignUpActivity) requireActivity()).openPopupCountries(countries);
                    }
                }
            }
        });
    }

    /**
     * postion indexes the list from the last countries response and must be in range. The first
     * city becomes the default city name and id in the model, but isCitySelected waits for
     * setCityData. When there are no cities, the model's city fields are cleared.
     */
    public void setCountryData(String name, int postion) {
        model = ((SignUpActivity) requireActivity()).getModel();
        countryText.setText(name);
        isCountrySelected = true;
        // A new country clears any earlier city choice until setCityData runs.
        isCitySelected = false;
        cities = countries.get(postion).getCities();
        if (cities.size() > 0) {
            cityText.setText(countries.get(postion).getCities().get(0).getName());
            model.setCityName(countries.get(postion).getCities().get(0).getName());
            model.setCity_id(String.valueOf(countries.get(postion).getCities().get(0).getId()));
        } else {
            model.setCityName(null);
            model.setCity_id(null);
        }
        // The city click handler checks the country id written here.
        model.setCountryID(String.valueOf(countries.get(postion).getId()));
        model.setCountryName(countries.get(postion).getName());
        ((SignUpActivity) requireActivity()).setModel(model);
        ((SignUpActivity) requireActivity()).openPopupCities(cities);
    }

    /**
     * Changes only the label and the flag; the model's city fields keep what setCountryData wrote.
     */
    public void setCityData(String name) {
        cityText.setText(name);
        isCitySelected = true;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs after onViewCreated and swaps the placeholder model for the activity's model before
        // the fields are restored.
        model = ((SignUpActivity) requireActivity()).getModel();
        setDataToFileds();
    }

    /**
     * setCountryData stores the first city's name, so returning after choosing a country that has
     * cities marks the city as selected here. When phone text is present, the stored phone code
     * must parse as an integer. Setting the phone text also passes through the grouping watcher
     * attached in onViewCreated.
     */
    private void setDataToFileds() {
        if (model.getCityName() != null) {
            cityText.setText(model.getCityName());
            isCitySelected = true;
        }
        if (model.getCountryName() != null) {
            countryText.setText(model.getCountryName());
            isCountrySelected = true;
        }
        if (model.getPhoneText() != null) {
            etPhoneNumber.setText(model.getPhoneText());
            ccp.setCcpClickable(false);
            ccp.setCountryForPhoneCode(Integer.parseInt(model.getPhoneCode()));
        }
    }

}
