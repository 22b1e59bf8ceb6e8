/*
 * Lets a supplier edit their profile: it loads the current profile into the form, checks each
 * field as it is typed, and saves the changes or routes them through phone verification. LoadData
 * fetches the profile and records the original city, country, phone and password, and
 * getCountriesData then fills the activity's country dialog and the city list. The host
 * HomeActivitySupplier owns the pickers and the photo dialog. It calls back into setCountryName,
 * setCityName, clearCityName, cityList, setCityFirst and setImage, and keeps the chosen country
 * and city ids. On submit, the original values decide whether a field keeps its loaded id and
 * whether the phone changed, which picks between a direct edit call and the verification screen.
 */
package com.dravedor.EziParts.view.supplierHome.SupplierProfile.EditPersonalProfile;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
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
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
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
import com.dravedor.EziParts.view.supplierHome.HomeActivitySupplier;
import com.dravedor.EziParts.viewModel.HomeViewModel;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class EditProfileFragment extends BaseFragment {

    private Button nextButton;
    private TextView cityTv,countryTv;
    private EditText name_et , email_et, phone,password;
    /**
     * Snapshot of the loaded profile. The submit handler compares the current labels and phone
     * number against these values to tell edited fields from untouched ones.
     */
    private int originalCityId, originalCountryId;
    private String originalCityString, originalCountryString,originalNumber, originalPassword;
    private LinearLayout city, country,phoneError,name_error,passwordError;
    /**
     * isPhoneValid starts false and only the phone watcher changes it. The other three flags are
     * unset until the submit handler assigns them, and it does so before it reads them.
     */
    private Boolean isPhoneValid = false,eyeShow = false,isNameValid,isPasswordValid,isEmailValid;
    private HomeViewModel viewModel;
    private ImageView close_btn,eyeIcon;
    private TextView edit;
    private CircleImageView profilePic;
    private UserModel model;
    private CountryCodePicker countryCodePicker;
    private TextView error_msg;
    private TextView nameErrorMsg;
    private File imageFile;
    private LinearLayout error;
    private TextView country_tv;
    private TextView city_et;
    private SearchModel searchModel;
    private TextView resetPassword_tv;
    private HomeViewModel homeViewModel;
    View view;

    /**
     * Countries from the last successful country fetch. cityList and setCityFirst index into this
     * list by the position the activity reports.
     */
    private List<CountryResult> countries = new ArrayList<>();
    /**
     * Cities shown by the city dialog. It stays empty until getCountriesData matches the original
     * country or cityList replaces it.
     */
    private List<City> cities = new ArrayList<>();


    public static boolean isEmailValid(String email) {
        String regExpn =
                "^[\\w\\.-]+@([\\w\\-]+\\.)+[A-Z]{2,}$";
        Pattern pattern = Pattern.compile(regExpn, Pattern.CASE_INSENSITIVE);
        Matcher matcher = pattern.matcher(email);
        return matcher.matches();
    }


    /**
     * Returns true only for a non-empty name of at most 25 characters made up of Latin letters,
     * dots, whitespace and the listed Unicode ranges. A name over 25 characters shows the length
     * message and returns false. An empty or null name returns false without touching the error
     * views.
     */
    public boolean isValidName(final String name) {
        if (!TextUtils.isEmpty(name)) {
            if(name.length()>25){
                nameErrorMsg.setText(getResources().getString(R.string.name_error_msg));
                name_error.setVisibility(View.VISIBLE);

            }else{
                name_error.setVisibility(View.GONE);
                String regex = "[a-zA-Z.\\s-\\u0600-\\u065F\\u066A-\\u06EF\\u06FA-\\u06FF]+"  ;
                Pattern pattern = Pattern.compile(regex);
                Matcher matcher = pattern.matcher(name);
                return matcher.matches();
            }

        }
        return false;
    }



    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Views are looked up by id in onViewCreated rather than here.
        view = inflater.inflate(R.layout.fragment_profile_layout, container, false);
        ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        ((HomeActivitySupplier) requireActivity()).showLoadingPanel();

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
        phoneError = view.findViewById(R.id.cname_error_msg);
        passwordError = view.findViewById(R.id.password_error_msg);
        cityTv = view.findViewById(R.id.cityTV);
        countryTv = view.findViewById(R.id.countryTV);

        ((HomeActivitySupplier)requireActivity()).hideNavBottom();

        // LoadData creates viewModel, so it must run before any listener that uses viewModel can
        // fire.
        LoadData();

        // Binds the phone field to the picker so isValidFullNumber checks the typed number against
        // the selected country code.
        countryCodePicker.registerCarrierNumberEditText(phone);

        // Toggles between masked and plain text. eyeShow records which one is current.
        eyeIcon.setOnClickListener(view1 -> {
            if (eyeShow) {
                password.setTransformationMethod(PasswordTransformationMethod.getInstance());
                eyeShow = false;
            } else {
                password.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                eyeShow = true;
            }
        });

        // A fresh model is used for each screen. The submit handler fills it field by field, and
        // setCityFirst may set its city id earlier.
        model = new UserModel();

        edit.setOnClickListener(view12 -> {
            ((HomeActivitySupplier) requireActivity()).showPhotoDialoge();
        });


        country.setOnClickListener( view13 -> {
            String titleTxt = getString(R.string.select_country);
            ((HomeActivitySupplier) requireActivity()).showDialoge(titleTxt);

            // The country list is fetched again on each click. The dialog is opened first and
            // filled when the response arrives.
            getCountriesData();


        });

        city.setOnClickListener(view14 -> {
            String titleTxt = getString(R.string.select_city);
            ((HomeActivitySupplier) requireActivity()).showDialoge(titleTxt);

            // Shows whatever is in cities at that moment, so the list depends on the country state
            // at the time of the click.
            getCitiesData();


        });

        name_et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // An empty field also shows the error, because isValidName returns false for empty
                // text.
                if (isValidName(editable.toString())) {
                    name_error.setVisibility(View.GONE);
                } else {
                    name_error.setVisibility(View.VISIBLE);
                }
            }
        });


        password.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The field needs at least six characters: "abcde" shows the error and "abcdef"
                // hides it.
                if (password.getText().length()>5) {
                    passwordError.setVisibility(View.GONE);
                } else {
                    passwordError.setVisibility(View.VISIBLE);
                }

            }
        });
        phone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // This flag is the only input that makes isPhoneValid true, so the phone field's
                // text must change at least once before a submit can pass.
                if (countryCodePicker.isValidFullNumber()) {
                    phoneError.setVisibility(View.GONE);
                    isPhoneValid = true;
                } else {
                    phoneError.setVisibility(View.VISIBLE);
                    isPhoneValid = false;
                }

            }
        });



        email_et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (isEmailValid(email_et.getText().toString())) {
                    error.setVisibility(View.GONE);
                } else {
                    error.setVisibility(View.VISIBLE);

                }

            }
        });


        nextButton.setOnClickListener(view15 -> {

            // An unchanged country label keeps the loaded id. A changed label uses the id the
            // activity recorded when a country was picked.
            if(country_tv.getText().toString().equals(originalCountryString)){
                model.setCountryID(originalCountryId);
            }else{
                model.setCountryID(((HomeActivitySupplier)requireActivity()).getCountryId());
            }

            if(city_et.getText().toString().equals(originalCityString)){
                model.setCity_id(originalCityId);
            }else{
                model.setCity_id(((HomeActivitySupplier)requireActivity()).getCityId());
            }

            if(isValidName(name_et.getText().toString())){
                isNameValid = true;
            }else{
                name_error.setVisibility(View.VISIBLE);
                isNameValid = false;
            }



            // An empty password means the password is not being changed, so it counts as valid and
            // is not put on the model. A non-empty one must be longer than five characters.
            if(!password.getText().toString().isEmpty()){
                if(password.getText().length()>5){
                    model.setPassword(password.getText().toString());
                    isPasswordValid = true;
                }
                else{
                    passwordError.setVisibility(View.VISIBLE);
                    isPasswordValid = false;
                }
            }else{
                isPasswordValid = true;
            }

            if(isEmailValid(email_et.getText().toString())){
                model.setEmail(email_et.getText().toString());
                isEmailValid = true;
            } else {
                error_msg.setText("Invalid email address");
                isEmailValid = false;
                error.setVisibility(View.VISIBLE);
            }

            // imageFile is set only by setImage, so the avatar is sent only after a new photo is
            // chosen.
            if (imageFile != null) {
                model.setAvatar(imageFile);
            }

            // Name, password, email and phone gate the submission.
            if(isNameValid && isPasswordValid && isEmailValid && isPhoneValid){
                // If the number matches the loaded one, no verification is needed and the edit is
                // sent directly with the original phone.
                if(phone.getText().toString().equals(originalNumber)){
                    ((HomeActivitySupplier) requireActivity()).showLoadingPanel();
                    model.setName(name_et.getText().toString());
                    model.setEmail(email_et.getText().toString());
                    model.setCountry_code(countryCodePicker.getSelectedCountryCodeWithPlus());
                    model.setPhone(originalNumber);

                    ((HomeActivitySupplier) requireActivity()).showLoadingPanel();
                    // Observed with the view lifecycle, so the callback stops once the view is
                    // destroyed. A null response only hides the panel.
                    viewModel.editProfile(model).observe(getViewLifecycleOwner(), new Observer<EditProfileResponse>() {
                        @Override
                        public void onChanged(EditProfileResponse editProfileResponse) {
                            ((HomeActivitySupplier) requireActivity()).hideLoadingPanel();
                            if (editProfileResponse != null){
                                if (editProfileResponse.getStatus().getCode() == 200){
                                    Navigation.findNavController(view15).navigate(R.id.from_editProfile_to_supplierRequests);
                                    ((HomeActivitySupplier) requireActivity()).showNavBottom();
                                    // The returned token is stored with a "Bearer " prefix. When
                                    // the server sends no token, the stored one is left alone.
                                    if(editProfileResponse.getResult().getToken()!=null){
                                        viewModel.saveToken("Bearer "+ editProfileResponse.getResult().getToken());

                                    }
                                }else{
                                    // Any non-200 status keeps the user on the form and shows the
                                    // server's message.
                                    Toast.makeText(requireActivity(),editProfileResponse.getStatus().getMessage(),Toast.LENGTH_LONG).show();
                                }
                            }
                        }
                    });
                }else{
                    // A changed number is checked against the picker again before leaving for
                    // verification. If it is invalid, only the error is shown.
                    countryCodePicker.registerCarrierNumberEditText(phone);
                    if(!countryCodePicker.isValidFullNumber()){
                        phoneError.setVisibility(View.VISIBLE);
                        ((HomeActivitySupplier) requireActivity()).hideLoadingPanel();
                    }else{
                        model.setName(name_et.getText().toString());
                        model.setEmail(email_et.getText().toString());
                        model.setCountry_code(countryCodePicker.getSelectedCountryCodeWithPlus());
                        model.setPhone(phone.getText().toString());
                        if(!password.getText().toString().equals(originalPassword)){
                            model.setPassword(password.getText().toString());
                        }

                        if(isEmailValid(email_et.getText().toString())){
                            model.setEmail(email_et.getText().toString());
                        } else {
                            error_msg.setText("Invalid email address");
                            error.setVisibility(View.VISIBLE);
                        }
                        if (imageFile != null) {
                            model.setAvatar(imageFile);
                        }

                        // The filled model is placed on the activity's HomeViewModel rather than
                        // the fragment-scoped one, so it is held by the activity when this
                        // fragment is left.
                        viewModel = ((HomeActivitySupplier) requireActivity()).getHomeViewModel();
                        viewModel.setUserModel(model);

                        ((HomeActivitySupplier) requireActivity()).setHomeViewModel(viewModel);

                        // The verification destination receives the new phone, the dial code with
                        // its plus sign, the name and the email as arguments. City and country ids
                        // come from the activity's current selection.
                        EditProfileFragmentDirections.FromEditProfileToVerify action = EditProfileFragmentDirections.fromEditProfileToVerify(phone.getText().toString(),countryCodePicker.getSelectedCountryCodeWithPlus(),name_et.getText().toString(),email_et.getText().toString());
                        action.setCityId(((HomeActivitySupplier) requireActivity()).getCityId());
                        action.setCountryId(((HomeActivitySupplier) requireActivity()).getCountryId());

                        Navigation.findNavController(requireActivity(), R.id.nav_host_fragment).navigate(action);
                    }
                }
            }


        });
        close_btn.setOnClickListener(view2 -> {
            closeFragment();
        });


    }


    /**
     * Keeps the file for the next submit and shows it at once in the avatar view.
     */
    public void setImage(File file) {
        imageFile = file;
        Glide.with(requireActivity()).load(file).into(profilePic);
    }

    public void getCountriesData() {
        // Each call adds a new observer on the view lifecycle.
        viewModel.getCountriesList().observe(getViewLifecycleOwner(), new Observer<CountriesResponse>() {
            @Override
            public void onChanged(CountriesResponse countriesResponse) {
                // Only a 200 status updates the lists. Any other response leaves the earlier
                // countries and cities in place.
                if (countriesResponse != null && countriesResponse.getStatus().getCode() == 200) {
                    countries = countriesResponse.getCountryResults();
                    if (countries != null) {
                        ((HomeActivitySupplier) requireActivity()).fillCountriesData(countries);
                    }
                    // While the country label still shows the original country, the cities list is
                    // set to that country's cities, found by matching originalCountryId.
                    if(originalCountryString!=null){
                        if(originalCountryString.equals(country_tv.getText().toString())){
                            for(int x = 0;x<countries.size();x++){
                                if(countries.get(x).getId().intValue()==originalCountryId){
                                    cities = countries.get(x).getCities();
                                }
                            }
                        }
                    }
                }
            }
        });


    }

    /**
     * Passes the current cities list to the activity's dialog without fetching anything.
     */
    public void getCitiesData() {
        ((HomeActivitySupplier) requireActivity()).fillCitiesData(cities);
    }

    public void setCountryName(String countryName) {
        country_tv.setText(countryName);

    }

    public void setCityName(String cityName) {
        city_et.setText(cityName);
    }


    /**
     * Clears the city label only when the chosen country differs from the loaded one, so a city
     * from another country is not kept. It needs LoadData to have set originalCountryString first.
     */
    public void clearCityName() {

        if(!originalCountryString.equals(country_tv.getText().toString())){
            city_et.setText(null);
        }



    }

    /**
     * With the original country still selected, this returns the list found in getCountriesData.
     * Otherwise it takes the cities of the country at the activity's position, which must be a
     * valid index into countries.
     */
    public List cityList() {


        if(!originalCountryString.equals(country_tv.getText().toString())){
            cities = countries.get(((HomeActivitySupplier) requireActivity()).getCountryPosition()).getCities();
        }
        return cities;
    }

    public void closeFragment() {
        // A flag value of 1 returns to the supplier profile. Any other value goes to the requests
        // screen.
        if( ((HomeActivitySupplier)requireActivity()).getEditCompanyFlag() == 1){

            Navigation.findNavController(view).navigate(R.id.from_editProfile_to_supplier_profile);

        }else{

            Navigation.findNavController(view).navigate(R.id.from_editProfile_to_supplierRequests);

        }
        ((HomeActivitySupplier) requireActivity()).showNavBottom();
    }

    public void LoadData(){

        ((HomeActivitySupplier) requireActivity()).showLoadingPanel();

        // The view model is scoped to this fragment and initialised here. Every other viewModel
        // call relies on this having run.
        viewModel = new ViewModelProvider(this).get(HomeViewModel.class);
        viewModel.init();

        // On a 200 response, the callback fills the form and records the original values the
        // submit handler compares against.
        viewModel.getProfile().observe(getViewLifecycleOwner(), new Observer<ProfileResponse>() {
            @Override
            public void onChanged(ProfileResponse profileResponse) {
                ((HomeActivitySupplier) requireActivity()).hideLoadingPanel();
                if( profileResponse != null && profileResponse.getStatus().getCode() == 200) {

                    name_et.setText(profileResponse.getResult().getProfile_name());
                    city_et.setText(profileResponse.getResult().getProfile_city());
                    originalCityId = profileResponse.getResult().getProfile_city_id();
                    originalCountryId = profileResponse.getResult().getProfile_country_id();
                    originalCityString = profileResponse.getResult().getProfile_city();
                    originalCountryString = profileResponse.getResult().getProfile_country();
                    email_et.setText(profileResponse.getResult().getProfile_email());
                    // The password field is not filled from the profile, so this records whatever
                    // the field holds when the profile arrives.
                    originalPassword = password.getText().toString();

                    country_tv.setText(profileResponse.getResult().getProfile_country());
                    if (profileResponse.getResult().getProfile_avatar() != null) {
                        Glide.with(getContext()).load(profileResponse.getResult().getProfile_avatar()).placeholder(R.drawable.ic_defult_avatar).into(profilePic);
                    }
                    originalNumber = profileResponse.getResult().getProfile_phone();
                    phone.setText(originalNumber);
                    // The profile's country code must parse as a plain integer, such as "44", for
                    // the picker to select the matching country.
                    countryCodePicker.setCountryForPhoneCode(Integer.parseInt(profileResponse.getResult().getProfile_country_code()));
                    // Called here so originalCountryString and originalCountryId are already set
                    // when the country response looks up the original country's cities.
                    getCountriesData();

                }
            }
        });

    }

    /**
     * Defaults the city to the first city of the country at position, updating the model, the
     * label and the activity's city id together. The country must have at least one city.
     */
    public void setCityFirst(int position) {

        model.setCity_id(countries.get(position).getCities().get(0).getId());
        city_et.setText(countries.get(position).getCities().get(0).getName());
        ((HomeActivitySupplier) requireActivity()).setCityId(countries.get(position).getCities().get(0).getId());

    }

}
