/*
 * Final password-reset screen. It reads phone, countryCode and token from its arguments, checks
 * the typed password locally and then posts it through the activity-scoped LoginViewModel. While
 * the request runs, the LoginActivity overlay is shown and the save button is disabled. On a
 * reply, the button is enabled again, and either the activity pops back to the password step or
 * the server's message is shown in the error area.
 */
package com.dravedor.EziParts.view.login;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.lifecycle.ViewModelProvider;

import com.dravedor.EziParts.BaseFragment;
import com.dravedor.EziParts.R;
import com.dravedor.EziParts.model.login.ResetPasswordResponse;
import com.dravedor.EziParts.viewModel.LoginViewModel;

/**
 * Last reset step: a new password typed twice, posted with the token of the verified phone. On
 * status 200 the user goes back to the password step to log in with it.
 */
public class NewPasswordFragment extends BaseFragment {

    private String phone, countryCode, token;
    private EditText passwordEt, confirmEt;
    private LinearLayout errorLayout;
    private TextView errorMsg;
    private Button saveBtn;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requireArguments throws if the fragment has no bundle, and fromBundle throws if any of
        // the three keys is missing or null.
        NewPasswordFragmentArgs args = NewPasswordFragmentArgs.fromBundle(requireArguments());
        phone = args.getPhone();
        countryCode = args.getCountryCode();
        token = args.getToken();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_new_password, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        passwordEt = view.findViewById(R.id.et_new_password);
        confirmEt = view.findViewById(R.id.et_confirm_password);
        errorLayout = view.findViewById(R.id.password_error_msg);
        errorMsg = view.findViewById(R.id.password_msg);
        saveBtn = view.findViewById(R.id.save_password_button);

        // Same rule as sign-up: at least 6 characters; the two fields must match.
        saveBtn.setOnClickListener(v -> {
            String password = passwordEt.getText().toString();
            // Checks run in order and stop at the first failure: "" shows the empty message, "abc"
            // shows not valid, and "abcdef" against "abcdeg" shows that the passwords do not
            // match.
            if (TextUtils.isEmpty(password)) {
                showError(R.string.password_empty_msg);
            } else if (password.length() < 6) {
                showError(R.string.password_not_valid);
            } else if (!password.equals(confirmEt.getText().toString())) {
                showError(R.string.passwords_not_match);
            } else {
                // Clears an earlier error before the request, so a stale message does not stay on
                // screen.
                errorLayout.setVisibility(View.GONE);
                resetPassword(password);
            }
        });
    }

    /**
     * Takes a string resource id, not text.
     */
    private void showError(int message) {
        errorLayout.setVisibility(View.VISIBLE);
        errorMsg.setText(message);
    }

    private void resetPassword(String password) {
        LoginActivity activity = (LoginActivity) requireActivity();
        // Scoped to the activity, so this screen gets the same LoginViewModel instance as the
        // other login steps in LoginActivity.
        LoginViewModel viewModel = new ViewModelProvider(activity).get(LoginViewModel.class);
        viewModel.init();
        // The overlay takes touches and the button is disabled, which blocks a second submit while
        // this request is pending.
        activity.showProgressBar();
        saveBtn.setEnabled(false);
        // Observing with the view's lifecycle stops callbacks once this view is destroyed.
        viewModel.resetPassword(phone, countryCode, password, token).observe(getViewLifecycleOwner(), (ResetPasswordResponse response) -> {
            activity.hideProgressBar();
            saveBtn.setEnabled(true);
            // A null response only ends loading; no message is shown.
            if (response == null) {
                return;
            }
            // On 200, backToPasswordStep pops to the password fragment and sets the activity's
            // page counter to 1.
            if (response.getStatus().getCode() == 200) {
                Toast.makeText(activity, R.string.password_changed_msg, Toast.LENGTH_LONG).show();
                activity.backToPasswordStep();
            } else {
                errorLayout.setVisibility(View.VISIBLE);
                // For any other code, the server's own message is shown in the same area as the
                // local validation errors.
                errorMsg.setText(response.getStatus().getMessage());
            }
        });
    }
}
