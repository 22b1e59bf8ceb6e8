/*
 * Lets a supplier view and edit their profile. LoadData fetches the profile through a
 * fragment-scoped HomeViewModel, fills the fields and keeps the loaded values (country and city
 * labels and ids, phone, placeholder password), then loads the country list. The country and city
 * pickers open dialogs in the host activity, which reports the chosen names and positions back
 * through setCountryName, setCityName, clearCityName and cityList. Saving checks the name and then
 * the email. An unchanged phone sends the edit request at once; a changed phone parks the model in
 * the activity's view model and navigates to verification.
 */
package com.dravedor.EziParts.view.supplierHome.SupplierProfile;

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

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.hbb20.CountryCodePicker;
import com.dravedor.EziParts.BaseFragment;
import com.dravedor.EziParts.R;
import com.dravedor.EziParts.model.editProfile.EditProfileResponse;
import com.dravedor.EziParts.model.editProfile.UserModel;
import com.dravedor.EziParts.model.home.addRequest.SearchModel;
import com.dravedor.EziParts.model.profile.ProfileResponse;
import com.dravedor.EziParts.model.signup.City;
import com.dravedor.EziParts.model.signup.CountriesResponse;
import com.dravedor.EziParts.model.signup.CountryResult;
import com.dravedor.EziParts.view.buyer.home.HomeActivity;
import com.dravedor.EziParts.view.supplierHome.HomeActivitySupplier;
import com.dravedor.EziParts.view.supplierHome.SupplierProfile.EditPersonalProfile.EditProfileFragmentDirections;
import com.dravedor.EziParts.viewModel.HomeViewModel;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Registers itself as the ReloadData target so the shared base can trigger a fresh profile load
 * through onReloadData.
 */
public class EditProfileSupplierFragment extends BaseFragment implements BaseFragment.ReloadData {
    View view;
    private EditText name_et, email_et;
    private TextView city_et,edit,error_msg,country_tv,resetPassword_tv;
    private EditText phone, password;
    private SearchModel searchModel;
    private Button nextButton;
    private File imageFile;
    private UserModel model;
    /**
     * Replaced by each successful countries response and read by cityList through the position the
     * activity reports.
     */
    private List<CountryResult> countries = new ArrayList<>();
    /**
     * Starts empty. It is filled either with the loaded country's cities once countries arrive, or
     * with the selected country's cities in cityList.
     */
    private List<City> cities = new ArrayList<>();
    private TextView nameErrorMsg;
    private HomeViewModel viewModel;
    private ImageView eyeIcon,close_btn;
    private CircleImageView profilePic;
    private HomeViewModel homeViewModel;
    private CountryCodePicker countryCodePicker;
    private LinearLayout city, country, name_error, error;
    /**
     * True while the password is shown as plain text. The eye icon flips it together with the
     * transformation method.
     */
    private Boolean eyeShow = false;
    /**
     * Values from the last successful profile load. Save and the pickers compare current field
     * text with them to decide between keeping the stored ids and taking the activity's selection.
     */
    private String originalCountryString, originalCityString, originalNumber, originalPassword;
    private int originalCountryId, originalCityId;
    public static boolean isEmailValid(String email) {
        String expression = "^[\\w\\.-]+@([\\w\\-]+\\.)+[A-Z]{2,}$";
        Pattern pattern = Pattern.compile(expression, Pattern.CASE_INSENSITIVE);
        Matcher matcher = pattern.matcher(email);
        return matcher.matches();
    }

    /**
     * Only ASCII letters, dots and whitespace, at least one character: "Mary Ann" passes, while
     * "O'Neil" and the empty string fail.
     */
    public boolean isValidName(final String name) {
        return Pattern.compile("[a-zA-Z.\\s]+").matcher(name).matches();
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_profile_layout, container, false);
        ButterKnife.bind(this, view);
        return view;
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Hooks this fragment into the base's reload callback before any data is requested.
        getInstance().setReloadData(this);
        name_et = view.findViewById(R.id.full_name_et);
        city = view.findViewById(R.id.selectCityLLO);
        city_et = view.findViewById(R.id.select_city_text);
        email_et = view.findViewById(R.id.email_et);
        country = view.findViewById(R.id.select_country);
        country_tv = view.findViewById(R.id.select_country_text);
        phone = view.findViewById(R.id.phone_text_et);
        password = view.findViewById(R.id.et_password);
        nextButton = view.findViewById(R.id.save_changes);
        profilePic = view.findViewById(R.id.ProfileImage);
        close_btn = view.findViewById(R.id.nav_icon);
        edit = view.findViewById(R.id.editAccount);
        countryCodePicker = view.findViewById(R.id.country_code_spinner);
        error_msg = view.findViewById(R.id.email_error_msg);
        error = view.findViewById(R.id.email_address_error_msg);
        eyeIcon = view.findViewById(R.id.eye_icon);
        nameErrorMsg = view.findViewById(R.id.error_name);
        name_error = view.findViewById(R.id.fname_error_msg);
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
        // Starts the asynchronous profile load. The originals stay null until it answers, which
        // the save handler guards against.
        LoadData();
                // A fresh model per view creation. Its fields are only set when the user presses
                // save.
                model = new UserModel();
        edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((HomeActivity) requireActivity()).showPhotoDialoge();
            }
        });
        // Shows the dialog in a loading state and refetches countries; getCountriesData hides the
        // loading state only after a 200 response.
        country.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String modelClassName = getString(R.string.select_country);
                ((HomeActivity) requireActivity()).show_loading_recycler();
                ((HomeActivity) requireActivity()).showDialoge(modelClassName);
                getCountriesData();
            }
        });
        // No network call here: the dialog gets whatever cities list is already held.
        city.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String modelClassName = getString(R.string.select_city);
                ((HomeActivity) requireActivity()).show_loading_recycler();
                ((HomeActivity) requireActivity()).showDialoge(modelClassName);
                getCitiesData();
            }
        });
        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The name is checked first; a failing name shows its error and nothing else runs.
                if (isValidName(name_et.getText().toString())){
                    // Save is ignored until a profile load has supplied the original phone number.
                    if (originalNumber == null) return;
                    // An unchanged phone number is saved directly; a new one must be verified first
                    if (originalNumber.equals(phone.getText().toString())) {
                        model.setName(name_et.getText().toString());
                        model.setEmail(email_et.getText().toString());
                        model.setCountry_code(countryCodePicker.getSelectedCountryCodeWithPlus());
                        model.setPhone(originalNumber);
                        // The password is sent only when the text differs from the placeholder set
                        // in LoadData, so leaving "*******" untouched keeps the current password.
                        if (!password.getText().toString().equals(originalPassword)){
                            model.setPassword(password.getText().toString());
                        }
                        // Email is checked after the model is partly filled. On failure it returns
                        // before any request, and the next attempt overwrites those fields.
                        if (isEmailValid(email_et.getText().toString())) {
                            model.setEmail(email_et.getText().toString());
                        } else {
                            error_msg.setText("Invalid email address");
                            error.setVisibility(View.VISIBLE);
                            return;
                        }
                        // A country label that still matches the loaded one keeps the stored id;
                        // otherwise the id comes from the activity's current selection. The same
                        // rule applies to the city below.
                        if (originalCountryString.equals(country_tv.getText().toString())){
                            model.setCountryID(originalCountryId);
                        }else{
                            model.setCountryID(((HomeActivity) requireActivity()).getCountryId());
                        }
                        if (originalCityString.equals(city_et.getText().toString())){
                            model.setCity_id(originalCityId);
                        }else{
                            model.setCity_id(((HomeActivity) requireActivity()).getCityId());
                        }

                        if (imageFile != null) {
                            model.setAvatar(imageFile);
                        }
                        // When the edit response is emitted, this navigates back to the first
                        // profile screen and asks the activity to refresh its profile.
                        viewModel.editProfile(model).observe(getViewLifecycleOwner(), new Observer<EditProfileResponse>() {
                        @Override
                        public void onChanged(EditProfileResponse editProfileResponse) {
                            Navigation.findNavController(view).navigate(R.id.from_editProfile_to_first);
                            ((HomeActivity) requireActivity()).getProfile();
                        }
                    });
                    }
                    else{
                        model.setName(name_et.getText().toString());
                        model.setEmail(email_et.getText().toString());
                        model.setCountry_code(countryCodePicker.getSelectedCountryCodeWithPlus());
                        model.setPhone(phone.getText().toString());
                        if (!password.getText().toString().equals(originalPassword)){
                            model.setPassword(password.getText().toString());
                        }
                        if (isEmailValid(email_et.getText().toString())) {
                            model.setEmail(email_et.getText().toString());
                        } else {
                            error_msg.setText("Invalid email address");
                            error.setVisibility(View.VISIBLE);
                            return;
                        }
                        if (originalCountryString.equals(country_tv.getText().toString())){
                            model.setCountryID(originalCountryId);
                        }else{
                            model.setCountryID(((HomeActivity) requireActivity()).getCountryId());
                        }
                        if (originalCityString.equals(city_et.getText().toString())){
                            model.setCity_id(originalCityId);
                        }else{
                            model.setCity_id(((HomeActivity) requireActivity()).getCityId());
                        }

                        if (imageFile != null) {
                            model.setAvatar(imageFile);
                        }
                        // The model is stored in the activity's view model so it outlives this
                        // fragment once navigation moves to verification.
                        viewModel = (((HomeActivity) requireActivity()).getViewModel());
                        viewModel.setUserModel(model);
                        ((HomeActivity) requireActivity()).setViewModel(viewModel);
                        // The verification route carries the new phone, dial code, name and email.
                        // The ids below always come from the activity's selection, not from the
                        // loaded originals.
                        EditProfileFragmentDirections.FromEditProfileToVerify fromEditProfileToVerify =
                                EditProfileFragmentDirections.fromEditProfileToVerify(phone.getText().toString(),
                                        countryCodePicker.getSelectedCountryCodeWithPlus(),
                                        name_et.getText().toString(),
                                        email_et.getText().toString());
                        fromEditProfileToVerify.setCityId(((HomeActivity) requireActivity()).getCityId());
                        fromEditProfileToVerify.setCountryId(((HomeActivity) requireActivity()).getCountryId());
                        Navigation.findNavController(requireActivity(), R.id.nav_host_fragment).navigate(fromEditProfileToVerify);
                    }
                }else {
                    nameErrorMsg.setText("Invalid name");
                    name_error.setVisibility(View.VISIBLE);

                }
            }
        });
        close_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                closeFragment();
            }
        });
    }

    /**
     * Keeps the picked file for the next save and previews it in the avatar view.
     */
    public void setImage(File imageFile_) {
        this.imageFile = imageFile_;
        Glide.with(requireActivity()).load(imageFile_).into(profilePic);
    }

    /**
     * Only a 200 response replaces countries, passes them to the activity and hides the dialog
     * loading state. A null or other response leaves the loading state shown. While the country
     * label is unchanged, cities becomes the list of the country whose id equals
     * originalCountryId; if none matches, cities keeps its previous contents.
     */
    public void getCountriesData() {
        viewModel.getCountriesList().observe(getViewLifecycleOwner(), new Observer<CountriesResponse>() {
            @Override
            public void onChanged(CountriesResponse countriesResponse) {
                if (countriesResponse != null) {
                    if (countriesResponse.getStatus().getCode() == 200) {
                        countries = countriesResponse.getCountryResults();
                        if (countries != null) {
                            ((HomeActivity) requireActivity()).fillCountriesData(countries);
                        }
                        ((HomeActivity) requireActivity()).hide_loading_recycler();
                        if (countries != null && originalCountryString.equals(country_tv.getText().toString())){
                            for (int i = 0; i< countries.size();i++){
                                if (countries.get(i).getId().intValue() == originalCountryId){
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
     * Serves the current cities list. Before countries arrive this is the initial empty list.
     */
    public void getCitiesData() {
            ((HomeActivity) requireActivity()).fillCitiesData(cities);
        ((HomeActivity) requireActivity()).hide_loading_recycler();
    }

    public void setCountryName(String countryName) {
        country_tv.setText(countryName);
    }

    public void setCityName(String cityName) {
        city_et.setText(cityName);
    }

    /**
     * Clears the city only when the country label differs from the loaded one, so picking the
     * original country again keeps its city.
     */
    public void clearCityName() {
        if (!originalCountryString.equals(country_tv.getText().toString())){
            city_et.setText(null);
        }
    }

    /**
     * Once the country has changed, cities comes from countries at the position the activity
     * reports, which needs countries to be loaded and the position to be in range. Otherwise the
     * list chosen in getCountriesData is returned.
     */
    public List cityList() {
        if (!originalCountryString.equals(country_tv.getText().toString())){
            cities = countries.get(((HomeActivity) requireActivity()).getCountryPosition()).getCities();
        }
        return cities;

    }

    /**
     * Pops back in the activity's navigation host and shows the bottom navigation again.
     */
    public void closeFragment() {
        NavController navController = Navigation.findNavController(requireActivity(), R.id.nav_host_fragment);
        navController.navigateUp();
        ((HomeActivity) requireActivity()).showNavigationBottom();
    }

    /**
     * Creates a view model scoped to this fragment and observes the profile. The loading panel is
     * hidden on any emission, including null. Only a 200 response fills the fields, records the
     * originals and then loads countries, so the original country's cities are ready for the city
     * picker.
     */
    public void LoadData() {
        ((HomeActivitySupplier) requireActivity()).showLoadingPanel();

        viewModel = new ViewModelProvider(this).get(HomeViewModel.class);
        viewModel.init();
        viewModel.getProfile().observe(getViewLifecycleOwner(), new Observer<ProfileResponse>() {
            @Override
            public void onChanged(ProfileResponse profileResponse) {
                ((HomeActivitySupplier) requireActivity()).hideLoadingPanel();
                if (profileResponse != null) {
                    if (profileResponse.getStatus().getCode() == 200) {
                        name_et.setText(profileResponse.getResult().getProfile_name());
                        city_et.setText(profileResponse.getResult().getProfile_city());
                        originalCityId = profileResponse.getResult().getProfile_city_id();
                        originalCountryId = profileResponse.getResult().getProfile_country_id();
                        originalCityString = profileResponse.getResult().getProfile_city();
                        originalCountryString =profileResponse.getResult().getProfile_country();
                        email_et.setText(profileResponse.getResult().getProfile_email());
                        // Placeholder; the password is only sent when the user changes it
                        password.setText("*******");
                        // Keeps the placeholder text so save can tell whether the user typed a new
                        // password.
                        originalPassword = password.getText().toString();
                        country_tv.setText(profileResponse.getResult().getProfile_country());
                        if (profileResponse.getResult().getProfile_avatar()!= null) {
                            Glide.with(requireActivity()).load(profileResponse.getResult().getProfile_avatar()).into(profilePic);
                        }
                        originalNumber = profileResponse.getResult().getProfile_phone();
                        phone.setText(originalNumber);
                        // The stored dial code must parse as an integer, for example "962" selects
                        // the country with code 962.
                        countryCodePicker.setCountryForPhoneCode(Integer.parseInt(profileResponse.getResult().getProfile_country_code()));
                        getCountriesData();

                    }
                }
            }
        });
    }

    @Override
    public void onReloadData() {
        // Each reload repeats the full load, overwriting the fields and originals with the
        // server's current values.
        LoadData();
    }
}
