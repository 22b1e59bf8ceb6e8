/*
 * Lets a user on the buyer home screen enter a phone number and password, logs in with them, and
 * opens the supplier registration screen when the server answers with code 200. onViewCreated
 * looks up the views and sets two click handlers. The continue button validates the number through
 * the country code picker and then calls login on the activity-scoped HomeViewModel, observing the
 * result. The eye icon toggles password visibility. Each request shows the host's progress dialog
 * and disables the button, and the observer restores both. The host must be a HomeActivity,
 * because requireActivity() is cast to it.
 */
package com.dravedor.EziParts.view.buyer.home.switchBuyerSupplier;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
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

import com.hbb20.CountryCodePicker;
import com.dravedor.EziParts.BaseFragment;
import com.dravedor.EziParts.R;
import com.dravedor.EziParts.model.Status;
import com.dravedor.EziParts.model.login.LoginResponse;
import com.dravedor.EziParts.view.buyer.home.HomeActivity;
import com.dravedor.EziParts.view.supplier.RegisterActivity;
import com.dravedor.EziParts.viewModel.HomeViewModel;

public class RegisterAsSupplier extends BaseFragment {

    /**
     * Fetched on each valid continue click from the activity's ViewModelProvider, so every click
     * gets the same instance for as long as the activity lives.
     */
    private HomeViewModel homeViewModel;
    /**
     * Tracks whether the password is currently shown as plain text. It starts false, so the first
     * tap on the eye icon shows the password.
     */
    private boolean isShown = false;
    private Button continueBtn;
    private EditText phoneEmailEt, passwordEt;
    /**
     * phoneNumber is assigned only when a number passes validation, so an invalid attempt never
     * reaches login with new text.
     */
    private String password, phoneNumber;
    private LinearLayout errorMsg;
    private TextView msg;
    private CountryCodePicker countryCodePicker;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_register_as_supplier, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ImageView eyeIcon = view.findViewById(R.id.eye_ico);
        continueBtn = view.findViewById(R.id.continue_button);
        phoneEmailEt = view.findViewById(R.id.phone_email_text);
        errorMsg = view.findViewById(R.id.cname_error_msg);
        countryCodePicker = view.findViewById(R.id.country_code_spinner);
        msg = view.findViewById(R.id.msg_text);
        passwordEt = (view.findViewById(R.id.et_new_password));

        continueBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                boolean isValid = true;
                // Linking the edit text to the picker lets isValidFullNumber judge the field's
                // current text against the selected country.
                countryCodePicker.registerCarrierNumberEditText(phoneEmailEt);
                password = passwordEt.getText().toString();
                countryCodePicker.getSelectedCountryCodeWithPlus();

                // An empty field shows the "required" message, and a non-empty invalid number
                // shows the format message. A valid number hides the error row and has its spaces
                // removed, so "12 345 678" is stored as "12345678". The password is read but not
                // checked, so an empty password goes to login as an empty string.
                if (!TextUtils.isEmpty(phoneEmailEt.getText())) {
                    if (countryCodePicker.isValidFullNumber()) {
                        phoneNumber = phoneEmailEt.getText().toString().replace(" ", "");
                        isValid = true;
                        errorMsg.setVisibility(View.GONE);
                    } else {
                        errorMsg.setVisibility(View.VISIBLE);
                        msg.setText(R.string.phone_format_not_valid);
                        isValid = false;
                    }
                } else {
                    errorMsg.setVisibility(View.VISIBLE);
                    msg.setText(R.string.a1_phone_required);
                    isValid = false;
                }

                if (isValid) {
                    ((HomeActivity)requireActivity()).showProgressDialoge();
                    continueBtn.setEnabled(false);
                    // init() runs on every valid click, before login is called.
                    homeViewModel = new ViewModelProvider(requireActivity()).get(HomeViewModel.class);
                    homeViewModel.init();
                    String udid = "";
                    String deviceToken = "";
                    // Observing with the view's lifecycle owner ends the observation when the view
                    // is destroyed. Each valid click registers a new observer on the LiveData that
                    // login returns.
                    homeViewModel.login(phoneNumber, countryCodePicker.getSelectedCountryCodeWithPlus(), password, "en", udid, deviceToken).observe(getViewLifecycleOwner(), new Observer<LoginResponse>() {
                        @Override
                        public void onChanged(LoginResponse loginResponse) {

                            // A null response skips the status handling, but the progress dialog
                            // is still hidden and the button re-enabled below.
                            if (loginResponse != null) {
                                Status status = loginResponse.getStatus();
                                // Code 200 starts RegisterActivity without finishing the current
                                // activity. Any other code shows the server's status message in
                                // the error row.
                                switch (status.getCode()) {
                                    case 200:
                                        requireActivity().startActivity(new Intent(requireActivity(), RegisterActivity.class));
                                        break;

                                    default:
                                        errorMsg.setVisibility(View.VISIBLE);
                                        msg.setText(status.getMessage());
                                }
                            }
                            ((HomeActivity)requireActivity()).hideProgressDialoge();
                            continueBtn.setEnabled(true);
                        }
                    });


                }
            }
        });

        // PasswordTransformationMethod masks the characters, while HideReturnsTransformationMethod
        // shows them as typed. Each tap swaps between the two and flips isShown to match.
        eyeIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isShown) {
                    // hide password
                    passwordEt.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    isShown = false;
                } else {
                    // show password
                    passwordEt.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    isShown = true;
                }

            }
        });
    }

}
