/*
 * Password step of login. It reads phone and countryCode from its arguments and posts them, with
 * the password, the device's ANDROID_ID, the app language and the activity's guest id, through the
 * activity-scoped LoginViewModel. Links to change the phone or to reset the password also adjust
 * LoginActivity's page counter, so back navigation stays in step with the back stack. A 200 reply
 * stores the token, the account type and guest markers, then leaves the login activity.
 */
package com.dravedor.EziParts.view.login;

import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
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
import android.widget.Toast;

import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.Navigation;

import com.bumptech.glide.Glide;
import com.dravedor.EziParts.BaseFragment;
import com.dravedor.EziParts.R;
import com.dravedor.EziParts.model.Status;
import com.dravedor.EziParts.model.login.LoginResponse;
import com.dravedor.EziParts.view.LanguageChanger.Language;
import com.dravedor.EziParts.view.buyer.home.HomeActivity;
import com.dravedor.EziParts.view.supplierHome.HomeActivitySupplier;
import com.dravedor.EziParts.viewModel.LoginViewModel;

/**
 * Second login step: the password for the phone found by AccountFragment. Status 200 stores the
 * session and opens the home screen of the account's type (a guest returns to the screen that
 * opened login); any other status shows the server's message.
 */
public class PasswordFragment extends BaseFragment {

    private String phone, countryCode;
    private EditText passwordEt;
    private LinearLayout errorLayout;
    private TextView errorMsg;
    private Button loginBtn;
    /**
     * Tracks whether the password is shown as plain text; it starts false, matching the masked
     * field.
     */
    private boolean isShown = false;
    private LoginViewModel viewModel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PasswordFragmentArgs args = PasswordFragmentArgs.fromBundle(requireArguments());
        // The phone comes from the argument named userNamePhone.
        phone = args.getUserNamePhone();
        countryCode = args.getCountryCode();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_password, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        passwordEt = view.findViewById(R.id.et_password);
        errorLayout = view.findViewById(R.id.password_error_msg);
        errorMsg = view.findViewById(R.id.password_msg);
        loginBtn = view.findViewById(R.id.login_button);
        ImageView eye = view.findViewById(R.id.eye_show);
        ((TextView) view.findViewById(R.id.phone_text_tv)).setText(countryCode + phone);
        // Scoped to the activity, so login steps in LoginActivity share one LoginViewModel.
        viewModel = new ViewModelProvider(requireActivity()).get(LoginViewModel.class);
        viewModel.init();

        // Each tap flips between masked and plain text and swaps the eye icon to match. The flag
        // is flipped after the change, so the first tap reveals the password.
        eye.setOnClickListener(v -> {
            if (isShown) {
                Glide.with(requireContext()).load(R.drawable.ic_eye_hidden).into(eye);
                passwordEt.setTransformationMethod(PasswordTransformationMethod.getInstance());
            } else {
                Glide.with(requireContext()).load(R.drawable.ic_eye).into(eye);
                passwordEt.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            }
            isShown = !isShown;
        });

        view.findViewById(R.id.change_phone_text).setOnClickListener(v -> {
            ((LoginActivity) requireActivity()).decreasePageCounter();
            Navigation.findNavController(v).navigate(PasswordFragmentDirections.fromPasswordToAccount());
        });

        view.findViewById(R.id.forgot_password_text).setOnClickListener(v -> {
            ((LoginActivity) requireActivity()).increasePageCounter();
            Navigation.findNavController(v).navigate(
                    PasswordFragmentDirections.actionPasswordFragmentToForgotPasswordFragment(phone, countryCode));
        });

        loginBtn.setOnClickListener(v -> {
            // Only emptiness is checked here; any other password rule is left to the server's
            // reply.
            if (TextUtils.isEmpty(passwordEt.getText())) {
                errorLayout.setVisibility(View.VISIBLE);
                errorMsg.setText(R.string.password_empty_msg);
            } else {
                errorLayout.setVisibility(View.GONE);
                login(passwordEt.getText().toString());
            }
        });
    }

    private void login(String password) {
        LoginActivity activity = (LoginActivity) requireActivity();
        // The overlay and the disabled button block a second login while this request is pending.
        activity.showProgressBar();
        loginBtn.setEnabled(false);
        // Settings.Secure.ANDROID_ID is sent as the device id with the login request.
        String deviceId = Settings.Secure.getString(activity.getContentResolver(), Settings.Secure.ANDROID_ID);
        // guestID is "" unless LoginActivity was opened with a "GuestID" extra.
        viewModel.login(phone, countryCode, password, Language.getLanguage(activity), deviceId, activity.guestID)
                .observe(getViewLifecycleOwner(), (LoginResponse response) -> {
                    activity.hideProgressBar();
                    loginBtn.setEnabled(true);
                    // A null response only ends loading.
                    if (response == null) {
                        return;
                    }
                    // An error string takes priority: it is shown as a toast, and the status is
                    // not read.
                    if (response.getError() != null) {
                        Toast.makeText(activity, response.getError(), Toast.LENGTH_LONG).show();
                        return;
                    }
                    Status status = response.getStatus();
                    if (status.getCode() == 200) {
                        saveSession(response);
                        openHome(activity);
                    } else {
                        errorLayout.setVisibility(View.VISIBLE);
                        errorMsg.setText(status.getMessage());
                    }
                });
    }

    /** The token is stored with its scheme: "abc" is saved as "Bearer abc". */
    private void saveSession(LoginResponse response) {
        // The token is prefixed before saving: "abc" is stored as "Bearer abc".
        viewModel.saveToken("Bearer " + response.getResult().getToken());
        // Both type values are saved as strings, e.g. type 1 becomes "1", which openHome compares
        // against.
        viewModel.saveDataToShared("type", String.valueOf(response.getResult().getType()));
        viewModel.saveDataToShared("account_type", String.valueOf(response.getResult().getAccountType()));
        // Logging in clears the guest markers: isGuest becomes "0" and GuestID becomes "".
        viewModel.saveDataToShared("isGuest", "0");
        viewModel.saveDataToShared("GuestID", "");
    }

    /** Type "1" opens the supplier home, any other the buyer home, as SplashActivity routes. */
    private void openHome(LoginActivity activity) {
        // A guest login starts no activity; finishing alone returns to the screen that opened
        // login.
        if (activity.guestID.equals("")) {
            Intent intent = new Intent(activity, viewModel.getDataFromShared("type").equals("1")
                    ? HomeActivitySupplier.class : HomeActivity.class);
            // These flags clear the task, so back from the home screen does not return to login.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
        }
        // Runs in both branches, so the login activity closes after every successful login.
        activity.finish();
    }

    @Override
    public void onStart() {
        // Runs each time this screen starts, including on return from later steps, so
        // LoginActivity holds this screen's phone and country code.
        super.onStart();
        ((LoginActivity) requireActivity()).setPhone(phone, countryCode);
    }
}
