/*
 * Handles the phone-number step of login: it asks the server about the entered number and then
 * goes to the password step, opens sign-up, or shows an error. onViewCreated finds the views and
 * switches the picker to Arabic when the app language is "ar". onActivityCreated adds a text
 * watcher that revalidates the number on every edit and records the result in a flag shared with
 * the continue handler. A valid click shows the host's progress bar, disables the button and calls
 * checkEmailAccount, whose observer restores both. The host must be a LoginActivity, which also
 * supplies a guest id and a saved phone code.
 */
package com.dravedor.EziParts.view.login;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.Navigation;

import com.hbb20.CountryCodePicker;
import com.dravedor.EziParts.BaseFragment;
import com.dravedor.EziParts.R;
import com.dravedor.EziParts.model.Status;
import com.dravedor.EziParts.model.login.LoginResponse;
import com.dravedor.EziParts.view.LanguageChanger.Language;
import com.dravedor.EziParts.view.signup.SignUpActivity;
import com.dravedor.EziParts.viewModel.LoginViewModel;

public class AccountFragment extends BaseFragment {


    /**
     * Keeps the inflated root so the observer in checkEmailAccount can find the navigation
     * controller from it. The parameter of onViewCreated shadows this field.
     */
    View view;
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private Button continueBtn;
    private LoginViewModel viewModel;
    private EditText phoneEmailEt;
    private LinearLayout errorMsg;
    private TextView msg;
    private CountryCodePicker countryCodePicker;
    /**
     * phoneNumber starts as "" and changes only when a valid number is typed. phoneCode is read
     * afresh on each continue click.
     */
    private String phoneNumber = "", phoneCode;

    private String mParam1;
    private String mParam2;

    public AccountFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment AccountFragment.
     */
    public static AccountFragment newInstance(String param1, String param2) {
        AccountFragment fragment = new AccountFragment();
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
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        view = inflater.inflate(R.layout.fragment_account, container, false);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        continueBtn = view.findViewById(R.id.continue_button);
        phoneEmailEt = view.findViewById(R.id.phone_email_text);
        errorMsg = view.findViewById(R.id.cname_error_msg);
        countryCodePicker = view.findViewById(R.id.country_code_spinner);
        msg = view.findViewById(R.id.msg_text);
        // When the stored app language is "ar", the country picker shows its content in Arabic.
        if(Language.getLanguage(requireActivity()).contentEquals("ar"))
        {
            countryCodePicker.changeDefaultLanguage(CountryCodePicker.Language.ARABIC);
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // A one-element array lets the anonymous watcher change the flag while the click handler
        // reads it, since captured locals must be effectively final. It starts false, so clicking
        // before any valid input only reveals the error row.
        final boolean[] isValid = {false};

        // The edit text must be registered with the picker before the watcher runs, because
        // isValidFullNumber checks the picker's linked field.
        countryCodePicker.registerCarrierNumberEditText(phoneEmailEt);
        phoneEmailEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // This is the same three-way check as the buyer screen, but it runs on each edit.
                // An empty field shows phone_empty_msg. A valid "12 345 678" is stored as
                // "12345678".
                if (!TextUtils.isEmpty(phoneEmailEt.getText())) {
                    if (countryCodePicker.isValidFullNumber()) {
                        phoneNumber = phoneEmailEt.getText().toString().replace(" ", "");
                        isValid[0] = true;
                        errorMsg.setVisibility(View.GONE);
                    } else {
                        errorMsg.setVisibility(View.VISIBLE);
                        msg.setText(R.string.phone_format_not_valid);
                        isValid[0] = false;
                    }
                } else {
                    errorMsg.setVisibility(View.VISIBLE);
                    msg.setText(R.string.phone_empty_msg);
                    isValid[0] = false;
                }
            }
        });

        continueBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {

                phoneCode = countryCodePicker.getSelectedCountryCodeWithPlus();
                // When the flag is false, only the error row's visibility is set. The message text
                // stays whatever the watcher last put there.
                if (isValid[0]) {
                    ((LoginActivity)requireActivity()).showProgressBar();
                    continueBtn.setEnabled(false);
                    // viewModel must be assigned and initialised here before checkEmailAccount
                    // runs, because that method calls checkEmailPhone on it.
                    viewModel = new ViewModelProvider(requireActivity()).get(LoginViewModel.class);
                    viewModel.init();
                    checkEmailAccount();
                } else {
                    errorMsg.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    private void checkEmailAccount() {
        viewModel.checkEmailPhone(phoneCode, phoneNumber).observe(getViewLifecycleOwner(), new Observer<LoginResponse>() {
            @Override
            public void onChanged(LoginResponse loginResponse) {
                // guestID is compared with "" below, so the host must not hold null there, or
                // equals throws.
                String guestID = ((LoginActivity)requireActivity()).guestID;
                // A null response leaves the progress bar shown and the button disabled, since
                // both are restored only inside this branch.
                if (loginResponse != null) {
                    if (loginResponse.getError() == null) {
                        Status status = loginResponse.getStatus();
                        // Code 200 advances the host's page counter and navigates to the password
                        // step with the number and code. Code 300 opens sign-up with them. Any
                        // other code shows the status message.
                        switch (status.getCode()) {
                            case 200:
                                ((LoginActivity) requireActivity()).increasePageCounter();
                                // passing phone number to password fragment
                                AccountFragmentDirections.FromAccountToPassword action = AccountFragmentDirections.fromAccountToPassword(phoneNumber, phoneCode);
                                Navigation.findNavController(view).navigate(action);
                                break;
                            case 300:
                                Intent intent = new Intent(requireActivity(), SignUpActivity.class);
                                // With no guest id, sign-up opens and this activity stays
                                // underneath it. With a guest id, the id is passed along as well
                                // and this activity finishes.
                                if (guestID.equals("")) {
                                    intent.putExtra("phone", phoneNumber);
                                    intent.putExtra("countryCode", phoneCode);
                                    startActivity(intent);
                                } else {
                                    intent.putExtra("phone", phoneNumber);
                                    intent.putExtra("countryCode", phoneCode);
                                    intent.putExtra("GuestID", (((LoginActivity)requireActivity()).guestID));
                                    startActivity(intent);
                                    requireActivity().finish();
                                }
                                break;
                            default:
                                errorMsg.setVisibility(View.VISIBLE);
                                msg.setText(status.getMessage());
                        }
                    } else {
                        // A non-null error is shown as a long toast, and the status is not
                        // inspected.
                        Toast.makeText(getContext(), loginResponse.getError(), Toast.LENGTH_LONG).show();
                    }

                    ((LoginActivity)requireActivity()).hideProgressBar();
                    continueBtn.setEnabled(true);
                }
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        // This restores the picker's country from the host's saved code each time the fragment
        // starts. Integer.parseInt accepts a leading plus, so a saved "+44" selects 44, but any
        // other non-digit text throws NumberFormatException.
        if (((LoginActivity)requireActivity()).getPhoneCode() != null) {
            String phoneCode = ((LoginActivity)requireActivity()).getPhoneCode();
            countryCodePicker.setCountryForPhoneCode(Integer.parseInt(phoneCode));
        }
    }
}
