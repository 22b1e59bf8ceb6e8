/*
 * Builds a buyer screen for editing the profile, loaded from the server and saved back through
 * HomeViewModel. LoadData fetches the profile, fills the fields, records the original values and
 * then fetches countries. The original values let the save handler keep the stored ids when the
 * user has not changed them. Country and city choices go through dialogs owned by HomeActivity,
 * which call back into setCountryName, setCityName, clearCityName and cityList. Saving either
 * posts the edit at once or, when the phone number changed, stores the model in the activity's
 * view model and navigates to verification.
 */
package com.dravedor.EziParts.view.buyer.home.EditProfile;

import android.os.Bundle;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.Navigation;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.hbb20.CountryCodePicker;
import com.dravedor.EziParts.R;
import com.dravedor.EziParts.model.editProfile.EditProfileResponse;
import com.dravedor.EziParts.model.editProfile.UserModel;
import com.dravedor.EziParts.model.home.addRequest.SearchModel;
import com.dravedor.EziParts.model.profile.ProfileResponse;
import com.dravedor.EziParts.model.signup.City;
import com.dravedor.EziParts.model.signup.CountriesResponse;
import com.dravedor.EziParts.model.signup.CountryResult;
import com.dravedor.EziParts.view.LanguageChanger.Language;
import com.dravedor.EziParts.view.buyer.home.HomeActivity;
import com.dravedor.EziParts.viewModel.HomeViewModel;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * HomeActivity is the host this fragment assumes, since every helper casts requireActivity() to
 * it; any other host activity throws ClassCastException.
 */
public class EditProfileFragment extends Fragment {
    private CountryCodePicker countryCodePicker;
    private TextView error_msg;
    private LinearLayout error;
    private EditText name_et;
    private LinearLayout city;
    private TextView city_et;
    private EditText email_et;
    private LinearLayout country;
    private TextView country_tv;
    private EditText phone;
    private EditText password;
    private CircleImageView profilePic;
    private Button nextButton;
    private ImageView close_btn;
    private TextView resetPassword_tv;
    private TextView nameErrorMsg;
    private ImageView eyeIcon;
    private TextView edit;
    private LinearLayout name_error;
    private LinearLayout passwordError;
    private LinearLayout phoneError;
    private HomeViewModel viewModel;
    private HomeViewModel homeViewModel;
    /**
     * The four original* fields are the profile as last loaded, and they are the baseline for
     * spotting edits; for example, a country label still equal to originalCountryString keeps
     * originalCountryId.
     */
    private int flag;
    private File imageFile;
    private UserModel model;
    private SearchModel searchModel;
    private List<CountryResult> countries = new ArrayList<>();
    private List<City> cities = new ArrayList<>();
    private int originalCityId;
    private int originalCountryId;
    private String originalCityString;
    private String originalCountryString;
    private String originalPassword;
    private String originalNumber;

    /**
     * Boxed Booleans start as null, but the save handler assigns all three that it reads before
     * testing them, so unboxing there does not fail.
     */
    private Boolean isNameValid;
    private Boolean isEmailValid;
    private Boolean isPasswordValid;
    private Boolean isPhoneValid;


    /**
     * Tracks whether the password is shown in plain text; false matches the masked start state.
     */
    private Boolean eyeShow = false;

    public EditProfileFragment() {
        // Required empty public constructor
    }

    public static boolean isEmailValid(String email) {
        boolean isValid = false;
        String expression = "^[\\w\\.-]+@([\\w\\-]+\\.)+[A-Z]{2,}$";
        Pattern pattern = Pattern.compile(expression, Pattern.CASE_INSENSITIVE);
        Matcher matcher = pattern.matcher(email);
        if (matcher.matches()) {
            isValid = true;
        }
        return isValid;
    }

    /**
     * The character class takes Latin letters, dots, whitespace, hyphens and ranges inside the
     * Arabic Unicode block. The + quantifier makes an empty name fail, and one digit anywhere
     * makes the whole name fail.
     */
    public boolean isValidName(final String name) {
        String expression = "[a-zA-Z.\\s-\\u0600-\\u065F\\u066A-\\u06EF\\u06FA-\\u06FF]+";
        Pattern pattern = Pattern.compile(expression);
        Matcher matcher = pattern.matcher(name);
        return matcher.matches();
    }


    /**
     * Root view from onCreateView, kept after inflation.
     */
    View view;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        view = inflater.inflate(R.layout.fragment_profile_layout, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // Views are looked up by hand here even though ButterKnife.bind ran in onCreateView, so
        // these fields come from findViewById.
        super.onViewCreated(view, savedInstanceState);
        name_et = (EditText) view.findViewById(R.id.full_name_et);
        city = (LinearLayout) view.findViewById(R.id.selectCityLLO);
        city_et = (TextView) view.findViewById(R.id.select_city_text);
        email_et = (EditText) view.findViewById(R.id.email_et);
        country = (LinearLayout) view.findViewById(R.id.select_country);
        country_tv = (TextView) view.findViewById(R.id.select_country_text);
        phone = (EditText) view.findViewById(R.id.phone_text_et);
        password = (EditText) view.findViewById(R.id.et_password);
        nextButton = (Button) view.findViewById(R.id.save_changes);
        profilePic = (CircleImageView) view.findViewById(R.id.ProfileImage);
        close_btn = (ImageView) view.findViewById(R.id.nav_icon);
        edit = (TextView) view.findViewById(R.id.editAccount);
        countryCodePicker = (CountryCodePicker) view.findViewById(R.id.country_code_spinner);
        error_msg = (TextView) view.findViewById(R.id.email_error_msg);
        error = (LinearLayout) view.findViewById(R.id.email_address_error_msg);
        eyeIcon = (ImageView) view.findViewById(R.id.eye_icon);
        nameErrorMsg = (TextView) view.findViewById(R.id.error_name);
        name_error = view.findViewById(R.id.fname_error_msg);
        phoneError = view.findViewById(R.id.cname_error_msg);
        passwordError = view.findViewById(R.id.password_error_msg);

        ((HomeActivity) requireActivity()).showProgressDialoge();

        // Each tap swaps the transformation: PasswordTransformationMethod masks the characters,
        // HideReturnsTransformationMethod shows them as typed.
        eyeIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (eyeShow) {
                    password.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    eyeShow = false;
                } else {
                    password.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    eyeShow = true;
                }

            }
        });

        // With the app language set to "ar", the country picker's names are shown in Arabic.
        if (Language.getLanguage(requireActivity()).contentEquals("ar")) {
            countryCodePicker.changeDefaultLanguage(CountryCodePicker.Language.ARABIC);
        }

        // One UserModel is created per view and filled field by field on each save, so values set
        // by an earlier tap stay in it.
        model = new UserModel();
        LoadData();

        edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((HomeActivity) requireActivity()).showPhotoDialoge();
            }
        });

        // The activity shows its list dialog in a loading state, then getCountriesData refetches
        // the list and its observer fills the dialog and hides the loader.
        country.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String title = getString(R.string.select_country);
                ((HomeActivity) requireActivity()).show_loading_recycler();
                ((HomeActivity) requireActivity()).showDialoge(title);
                getCountriesData();
            }
        });
        // The city dialog is filled at once from the cached cities, and no network call is made
        // for it.
        city.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String title = getString(R.string.select_city);
                ((HomeActivity) requireActivity()).show_loading_recycler();
                ((HomeActivity) requireActivity()).showDialoge(title);
                getCitiesData();
            }
        });

        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // All three checks run on every tap, so every failing field shows its error
                // together rather than stopping at the first.
                if (isValidName(name_et.getText().toString())) {
                    isNameValid = true;
                } else {
                    name_error.setVisibility(View.VISIBLE);
                    isNameValid = false;
                }


                // An empty password field means "no change" and counts as valid. Otherwise it
                // needs more than five characters: "abc12" (5) fails and "abc123" (6) passes.
                if (!password.getText().toString().isEmpty()) {
                    if (password.getText().length() > 5) {
                        model.setPassword(password.getText().toString());
                        isPasswordValid = true;
                    } else {
                        passwordError.setVisibility(View.VISIBLE);
                        isPasswordValid = false;
                    }
                } else {
                    isPasswordValid = true;
                }


                if (isEmailValid(email_et.getText().toString())) {
                    model.setEmail(email_et.getText().toString());
                    isEmailValid = true;
                } else {
                    error_msg.setText("Invalid email address");
                    isEmailValid = false;
                    error.setVisibility(View.VISIBLE);
                }


                // An unchanged label keeps the profile's id, and a changed label takes the id
                // HomeActivity recorded from the dialog. Comparing labels instead of ids means
                // that picking the original country again also restores originalCountryId.
                if (country_tv.getText().toString().equals(originalCountryString)) {
                    model.setCountryID(originalCountryId);

                } else {
                    model.setCountryID(((HomeActivity) requireActivity()).getCountryId());
                }

                if (city_et.getText().toString().equals(originalCityString)) {
                    model.setCity_id(originalCityId);

                } else {
                    model.setCity_id(((HomeActivity) requireActivity()).getCityId());
                }

                // The avatar is sent only when setImage has stored a new file since the view was
                // made.
                if (imageFile != null) {
                    model.setAvatar(imageFile);
                }

                // The name, password and email flags decide whether saving goes ahead.
                if (isNameValid && isPasswordValid && isEmailValid) {
                    // If the number still equals the loaded one, no verification is needed, and
                    // the edit is posted at once with the original number.
                    if (phone.getText().toString().equals(originalNumber)) {
                        model.setName(name_et.getText().toString());
                        model.setEmail(email_et.getText().toString());
                        model.setCountry_code(countryCodePicker.getSelectedCountryCodeWithPlus());
                        model.setPhone(originalNumber);

                        ((HomeActivity) requireActivity()).showProgressDialoge();
                        // viewModel here is the fragment-scoped instance made in LoadData, unless
                        // an earlier changed-phone save swapped in the activity's instance.
                        viewModel.editProfile(model).observe(getViewLifecycleOwner(), new Observer<EditProfileResponse>() {
                            @Override
                            public void onChanged(EditProfileResponse editProfileResponse) {

                                ((HomeActivity) requireActivity()).hideProgressDialoge();
                                if (editProfileResponse != null) {
                                    // Success returns to the first screen, saves any new token
                                    // with a "Bearer " prefix and has the activity reload the
                                    // profile; any other code shows the server's message. A null
                                    // response only hides the dialog.
                                    if (editProfileResponse.getStatus().getCode() == 200) {
                                        Navigation.findNavController(view).navigate(R.id.from_editProfile_to_first);
                                        ((HomeActivity) requireActivity()).showNavigationBottom();
                                        if (editProfileResponse.getResult().getToken() != null) {
                                            viewModel.saveToken("Bearer " + editProfileResponse.getResult().getToken());
                                        }

                                        ((HomeActivity) requireActivity()).getProfile();
                                    } else {
                                        Toast.makeText(requireActivity(), editProfileResponse.getStatus().getMessage(), Toast.LENGTH_LONG).show();
                                    }
                                }
                            }
                        });
                    } else {
                        // Binding the phone field to the picker lets isValidFullNumber check the
                        // number against the selected country code.
                        countryCodePicker.registerCarrierNumberEditText(phone);
                        if (!countryCodePicker.isValidFullNumber()) {
                            phoneError.setVisibility(View.VISIBLE);
                            ((HomeActivity) requireActivity()).hideProgressDialoge();
                        } else {

                            model.setName(name_et.getText().toString());
                            model.setEmail(email_et.getText().toString());
                            model.setCountry_code(countryCodePicker.getSelectedCountryCodeWithPlus());
                            model.setPhone(phone.getText().toString());
                            // originalPassword is the field's text at load time, so this only sets
                            // a password that differs from what the field held then.
                            if (!password.getText().toString().equals(originalPassword)) {
                                model.setPassword(password.getText().toString());
                            }

                            if (isEmailValid(email_et.getText().toString())) {
                                model.setEmail(email_et.getText().toString());

                            } else {
                                error_msg.setText("Invalid email address");
                                error.setVisibility(View.VISIBLE);
                            }

                            if (country_tv.getText().toString().equals(originalCountryString)) {
                                model.setCountryID(originalCountryId);

                            } else {
                                model.setCountryID(((HomeActivity) requireActivity()).getCountryId());
                            }

                            if (city_et.getText().toString().equals(originalCityString)) {
                                model.setCity_id(originalCityId);

                            } else {
                                model.setCity_id(((HomeActivity) requireActivity()).getCityId());
                            }

                            if (imageFile != null) {
                                model.setAvatar(imageFile);
                            }
                            // The model goes into the activity's HomeViewModel and this fragment's
                            // field now points there, so the filled model is held at activity
                            // level while navigation goes to the verification screen.
                            viewModel = ((HomeActivity) requireActivity()).getViewModel();
                            viewModel.setUserModel(model);
                            ((HomeActivity) requireActivity()).setViewModel(viewModel);
                            // Phone, code with plus, name and email are required arguments. The
                            // city and country ids come straight from HomeActivity, even when the
                            // labels are unchanged, and flag 0 is passed as well.
                            EditProfileFragmentDirections.FromEditProfileToVerify action = EditProfileFragmentDirections.fromEditProfileToVerify(phone.getText().toString(), countryCodePicker.getSelectedCountryCodeWithPlus(), name_et.getText().toString(), email_et.getText().toString());
                            action.setCityId(((HomeActivity) requireActivity()).getCityId());
                            action.setCountryId(((HomeActivity) requireActivity()).getCountryId());
                            action.setFlag(0);
                            Navigation.findNavController(requireActivity(), R.id.nav_host_fragment).navigate(action);
                        }

                    }

                }

            }
        });


        // Closing discards edits: nothing in the model is sent.
        close_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                closeFragment();
            }
        });


    }


    /**
     * Stores the chosen file for the next save and previews it in the round avatar view at once;
     * the model is only updated when save is tapped.
     */
    public void setImage(File file) {
        imageFile = file;
        Glide.with(requireActivity()).load(file).into(profilePic);
    }

    /**
     * Needs originalCountryString set by LoadData, since it is compared with the label in the
     * observer. On code 200 the list replaces the cache and goes to the activity's dialog; if the
     * country is unchanged, the cities of originalCountryId are cached as well.
     */
    public void getCountriesData() {
        viewModel.getCountriesList().observe(getViewLifecycleOwner(), new Observer<CountriesResponse>() {
            @Override
            public void onChanged(CountriesResponse countriesResponse) {
                ((HomeActivity) requireActivity()).hide_loading_recycler();
                if (countriesResponse != null) {
                    if (countriesResponse.getStatus().getCode() == 200) {
                        countries = countriesResponse.getCountryResults();
                        if (countries != null) {
                            ((HomeActivity) requireActivity()).fillCountriesData(countries);
                            if (originalCountryString.equals(country_tv.getText().toString())) {
                                // The loop does not stop at a match, so if two entries shared an
                                // id the later one's cities would win. With ids 3, 7, 9 and
                                // originalCountryId 7, cities becomes the second entry's list.
                                for (int i = 0; i < countries.size(); i++) {
                                    if (countries.get(i).getId() == originalCountryId) {
                                        cities = countries.get(i).getCities();
                                    }
                                }
                            }
                        }

                    }
                }
            }
        });
    }

    /**
     * With the original country still shown, the cities are re-picked from the cache by id;
     * otherwise the list left by the last cityList call is used. Before countries load, the cache
     * is empty and cities keeps its previous value.
     */
    public void getCitiesData() {
        if (originalCountryString.equals(country_tv.getText().toString())) {
            for (int i = 0; i < countries.size(); i++) {
                if (countries.get(i).getId() == originalCountryId) {
                    cities = countries.get(i).getCities();
                }
            }
        }
        ((HomeActivity) requireActivity()).fillCitiesData(cities);
    }

    /**
     * Called by the dialog when a country is chosen; the save handler later compares this label
     * against originalCountryString.
     */
    public void setCountryName(String name) {
        country_tv.setText(name);
    }

    public void setCityName(String city) {
        city_et.setText(city);
    }

    /**
     * The city is cleared only when the new country differs from the profile's, so going back to
     * the original country keeps the city text shown.
     */
    public void clearCityName() {
        if (!originalCountryString.equals(country_tv.getText().toString())) {
            city_et.setText(null);
        }
    }


    /**
     * For a changed country, the cities come from the entry at HomeActivity's selected position,
     * which must lie within the cached countries list. Otherwise they come from the entry matching
     * originalCountryId. The raw List is also stored in cities for getCitiesData.
     */
    public List cityList() {

        if (!originalCountryString.equals(country_tv.getText().toString())) {
            cities = countries.get(((HomeActivity) requireActivity()).getCountryPosition()).getCities();
        } else {
            for (int i = 0; i < countries.size(); i++) {
                if (countries.get(i).getId() == originalCountryId) {
                    cities = countries.get(i).getCities();
                }
            }
        }


        return cities;
    }


    /**
     * Goes up one step in the nav graph and restores the bottom navigation.
     */
    public void closeFragment() {
        Navigation.findNavController(requireActivity(), R.id.nav_host_fragment).navigateUp();
        ((HomeActivity) requireActivity()).showNavigationBottom();

    }

    /**
     * Creates a fragment-scoped HomeViewModel and calls init before any request, so it must run
     * before the click handlers use viewModel. It is called once from onViewCreated, after model
     * exists.
     */
    public void LoadData() {
        viewModel = new ViewModelProvider(this).get(HomeViewModel.class);
        viewModel.init();
        viewModel.getProfile().observe(getViewLifecycleOwner(), new Observer<ProfileResponse>() {
            @Override
            public void onChanged(ProfileResponse profileResponse) {
                ((HomeActivity) requireActivity()).hideProgressDialoge();
                // A null or non-200 response leaves the fields empty and the original values null.
                if (profileResponse != null) {
                    if (profileResponse.getStatus().getCode() == 200) {
                        name_et.setText(profileResponse.getResult().getProfile_name());
                        city_et.setText(profileResponse.getResult().getProfile_city());
                        originalCityId = profileResponse.getResult().getProfile_city_id();
                        originalCountryId = profileResponse.getResult().getProfile_country_id();
                        originalCityString = profileResponse.getResult().getProfile_city();
                        originalCountryString = profileResponse.getResult().getProfile_country();
                        email_et.setText(profileResponse.getResult().getProfile_email());
                        // The password field is not filled from the profile, so this records
                        // whatever the field holds at that moment, normally empty.
                        originalPassword = password.getText().toString();
                        country_tv.setText(profileResponse.getResult().getProfile_country());
                        if (profileResponse.getResult().getProfile_avatar() != null) {
                            Glide.with(requireActivity()).load(profileResponse.getResult().getProfile_avatar()).placeholder(getResources().getDrawable(R.drawable.ic_defult_avatar)).into(profilePic);
                        }
                        originalNumber = profileResponse.getResult().getProfile_phone();
                        phone.setText(originalNumber);
                        // The stored country code must be numeric text without a plus, such as
                        // "44"; anything else makes Integer.parseInt throw NumberFormatException.
                        countryCodePicker.setCountryForPhoneCode(Integer.parseInt(profileResponse.getResult().getProfile_country_code()));

                        ((HomeActivity) requireActivity()).hideProgressDialoge();
                        // Countries are fetched only after the original values are set, because
                        // that observer compares against originalCountryString.
                        getCountriesData();
                    }
                }
            }
        });

    }

}
