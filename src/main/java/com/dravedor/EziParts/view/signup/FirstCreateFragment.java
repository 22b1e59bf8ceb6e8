/*
 * Collects name, email and password for the first signup step and checks each field as the user
 * types, keeping the results in three flags. The Next button goes on only when all three flags are
 * true. It then copies name, password and the phone values from the hosting SignUpActivity into
 * the activity's UserModel and asks the SignupViewModel whether the email is accepted. Only a
 * status code of 200 stores the email, saves the model back and navigates to the second step.
 * onStart refills the fields from the activity's model, which fires the text watchers again and so
 * rebuilds the flags.
 */
package com.dravedor.EziParts.view.signup;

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

import androidx.lifecycle.Observer;
import androidx.navigation.Navigation;

import com.bumptech.glide.Glide;
import com.dravedor.EziParts.BaseFragment;
import com.dravedor.EziParts.R;
import com.dravedor.EziParts.model.signup.CheckEmailResponse;
import com.dravedor.EziParts.model.signup.UserModel;
import com.dravedor.EziParts.viewModel.SignupViewModel;

import java.util.regex.Pattern;

/**
 * A simple {@link Fragment} subclass.
 * Use the {@link FirstCreateFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class FirstCreateFragment extends BaseFragment {

    // TODO: Rename parameter arguments, choose names that match
    // the fragment initialization parameters, e.g. ARG_ITEM_NUMBER
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    /**
     * These flags are set only by the text watchers in onViewCreated and read by the Next button.
     * They start false, so Next shows every error until each field has passed its check.
     */
    private boolean isNameValid = false;
    private boolean isEmailValid = false;
    private boolean isPasswordValid = false;

    // TODO: Rename and change types of parameters
    private String mParam1;
    private String mParam2;
    private EditText etEmail, etPassword, etName;
    /**
     * Tracks whether the password is shown as plain text; the eye button flips it together with
     * the icon and the transformation method.
     */
    private boolean isShown = false;
    private Button nextBtn;
    private LinearLayout fullNameError, emailError, passwordError;
    /**
     * Read from SignUpActivity in onViewCreated and written to the model only when Next is
     * accepted.
     */
    private String phoneNumber, phoneCode;
    private TextView emailMsg;
    private TextView passwordMsg;
    private TextView nameErrorMsgText;
    /**
     * Refreshed from SignUpActivity in onStart and again on each accepted Next click before fields
     * are written to it.
     */
    private UserModel model;
    public FirstCreateFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment FirstCreateFragment.
     */
    // TODO: Rename and change types and number of parameters
    public static FirstCreateFragment newInstance(String param1, String param2) {
        // Stores both strings in the arguments Bundle, which onCreate reads back into mParam1 and
        // mParam2.
        FirstCreateFragment fragment = new FirstCreateFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    public static boolean isEmailValid(String email) {
        String ePattern = "^[\\w\\.-]+@([\\w\\-]+\\.)+[A-Z]{2,}$";
        java.util.regex.Pattern p = java.util.regex.Pattern.compile(ePattern, java.util.regex.Pattern.CASE_INSENSITIVE);
        java.util.regex.Matcher m = p.matcher(email);
        return m.matches();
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
        return inflater.inflate(R.layout.fragment_first_create, container, false);

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ((SignUpActivity) requireActivity()).showStepView();
        nextBtn = view.findViewById(R.id.button_next);
        etPassword = view.findViewById(R.id.et_password);
        ImageView eye = view.findViewById(R.id.eye_show);
        etName = view.findViewById(R.id.full_name_et);
        etEmail = view.findViewById(R.id.email_et);
        fullNameError = view.findViewById(R.id.fname_error_msg);
        emailError = view.findViewById(R.id.email_address_error_msg);
        passwordError = view.findViewById(R.id.password_error_msg);
        emailMsg = view.findViewById(R.id.email_error_msg);
        passwordMsg = view.findViewById(R.id.password_msg);
        nameErrorMsgText = view.findViewById(R.id.name_error_msg_text);
        // Read once per view creation; these values reach the model only on an accepted Next
        // click.
        phoneNumber = ((SignUpActivity) requireActivity()).getPhoneNumber();
        phoneCode = ((SignUpActivity) requireActivity()).getPhoneCode();
        // One-element arrays let the anonymous listeners below update these values, since captured
        // locals must be effectively final. name[0] changes only on a fully valid name, while
        // email[0] and password[0] take any non-empty text.
        String[] name = {""};
        String[] email = {""};
        String[] password = {""};
        eye.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // PasswordTransformationMethod masks the characters and
                // HideReturnsTransformationMethod shows them, so each click swaps the mask, the
                // icon and isShown together.
                if (isShown) {
                    Glide.with(getContext()).load(R.drawable.ic_eye_hidden).into(eye);
                    etPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    isShown = false;
                } else {
                    Glide.with(getContext()).load(R.drawable.ic_eye).into(eye);
                    etPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    isShown = true;
                }
            }
        });
        etName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Checks run in order: not empty, allowed characters, then at most 25 characters.
                // For example, a 30-letter name passes isValidName but fails the length check and
                // shows name_error_msg. Empty names and names with characters outside the allowed
                // set share the empty-name message.
                if (!TextUtils.isEmpty(etName.getText())) {
                    if (isValidName(etName.getText().toString())) {
                        if (etName.getText().length() <= 25) {
                            // Only a fully valid name replaces name[0]. After an invalid edit,
                            // name[0] still holds the last valid name, but isNameValid is false,
                            // so Next stays blocked.
                            name[0] = etName.getText().toString();
                            isNameValid = true;
                            fullNameError.setVisibility(View.GONE);
                        } else {
                            nameErrorMsgText.setText(getResources().getString(R.string.name_error_msg));
                            fullNameError.setVisibility(View.VISIBLE);
                            isNameValid = false;
                        }
                    } else {
                        isNameValid = false;
                        nameErrorMsgText.setText(getResources().getString(R.string.full_name_empty_error_msg));
                        fullNameError.setVisibility(View.VISIBLE);
                    }
                } else {
                    isNameValid = false;
                    nameErrorMsgText.setText(getResources().getString(R.string.full_name_empty_error_msg));
                    fullNameError.setVisibility(View.VISIBLE);
                }
            }
        });

        etEmail.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Unlike the name watcher, this one overwrites email[0] before validating;
                // isEmailValid is what guards its use.
                if (!TextUtils.isEmpty(etEmail.getText())) {
                    email[0] = etEmail.getText().toString();
                    if (isEmailValid(email[0])) {
                        isEmailValid = true;
                        emailError.setVisibility(View.GONE);
                    } else {
                        isEmailValid = false;
                        emailError.setVisibility(View.VISIBLE);
                        emailMsg.setText(R.string.email_not_valid_msg);
                    }
                } else {
                    // Empty input only reveals the error layout and leaves emailMsg with whatever
                    // text it last held.
                    isEmailValid = false;
                    emailError.setVisibility(View.VISIBLE);
                }
            }
        });
        etPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!TextUtils.isEmpty(etPassword.getText())) {
                    password[0] = etPassword.getText().toString();
                    // Only length is checked: six or more characters pass, so "abc12" (5) fails
                    // and "abc123" passes.
                    if (password[0].length() >= 6) {
                        isPasswordValid = true;
                        passwordError.setVisibility(View.GONE);
                    } else {
                        isPasswordValid = false;
                        passwordError.setVisibility(View.VISIBLE);
                        passwordMsg.setText(R.string.password_not_valid);
                    }
                } else {
                    isPasswordValid = false;
                    passwordError.setVisibility(View.VISIBLE);
                    passwordMsg.setText(R.string.password_empty_msg);
                }
            }
        });

        nextBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // All three flags must be true. Otherwise each failing field's error layout is
                // shown, and its message text is left unchanged.
                if (isEmailValid && isPasswordValid && isNameValid) {
                    // Re-reads the activity's model so the values below are written onto the model
                    // the activity currently holds.
                    model = ((SignUpActivity) requireActivity()).getModel();
                    model.setName(name[0]);
                    model.setPassword(password[0]);
                    model.setPhone(phoneNumber);
                    model.setPhoneCode(phoneCode);

                    // The email is not put on the model here; checkEmail adds it only after the
                    // server accepts it. The error layouts are hidden at once, before the check
                    // answers.
                    checkEmail(email[0], model);
                    fullNameError.setVisibility(View.GONE);
                    passwordError.setVisibility(View.GONE);
                    emailError.setVisibility(View.GONE);
                } else {
                    if (!isNameValid) {
                        fullNameError.setVisibility(View.VISIBLE);
                    }
                    if (!isPasswordValid) {
                        passwordError.setVisibility(View.VISIBLE);
                    }
                    if (!isEmailValid) {
                        emailError.setVisibility(View.VISIBLE);
                    }
                }

            }
        });

    }

    /**
     * Shows the activity's progress indicator and observes the result with this fragment as
     * lifecycle owner, so updates stop once the fragment is destroyed. Every branch of onChanged
     * hides the progress again. Code 200 stores the email, saves the model, navigates with
     * from_first_to_second and calls increaseCounter(1). Any other code shows the server's message
     * under the email field, and a null response only hides progress.
     */
    private void checkEmail(String email, UserModel model) {
        SignupViewModel signupViewModel = ((SignUpActivity) requireActivity()).getViewModel();
        ((SignUpActivity) requireActivity()).showProgress();
        signupViewModel.checkEmail(email).observe(this, new Observer<CheckEmailResponse>() {
            @Override
            public void onChanged(CheckEmailResponse response) {
                if (response != null) {
                    if (response.getStatus().getCode() == 200) {
                        // When called from the Next button, this parameter and the model field are
                        // the same object, so the email set here is part of what setModel saves.
                        model.setEmail(email);
                        ((SignUpActivity) requireActivity()).setModel(FirstCreateFragment.this.model);
                        Navigation.findNavController(requireActivity(), R.id.nav_host_fragment).navigate(R.id.from_first_to_second);
                        ((SignUpActivity) requireActivity()).increaseCounter(1);
                        ((SignUpActivity) requireActivity()).hideProgress();
                    } else {
                        response.getStatus().getMessage();
                        emailError.setVisibility(View.VISIBLE);
                        emailMsg.setText(response.getStatus().getMessage());
                        ((SignUpActivity) requireActivity()).hideProgress();
                    }
                } else {
                    ((SignUpActivity) requireActivity()).hideProgress();
                }
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        // onStart runs after onViewCreated, so the text watchers are already attached. Setting
        // each field's text below fires its watcher, which recomputes the flags and the captured
        // values. The activity's model must not be null here.
        model = ((SignUpActivity) requireActivity()).getModel();
        setDataToFileds();
    }

    /**
     * A field is filled only when the model holds a value for it, so on a first visit the fields
     * stay empty and the flags stay false.
     */
    private void setDataToFileds() {
        if (model.getName() != null) {
            etName.setText(model.getName());
        } if (model.getEmail() != null) {
            etEmail.setText(model.getEmail());
        } if (model.getPassword() != null) {
            etPassword.setText(model.getPassword());
        }
    }


    /**
     * Matches the whole name against A–Z in either case, dots, whitespace, hyphens and code points
     * in three ranges within U+0600–U+06FF. Digits or other symbols make it fail: "Ann-Marie Lee"
     * passes and "Ann2" does not.
     */
    public boolean isValidName(final String name) {
        String ePattern = "[a-zA-Z.\\s-\\u0600-\\u065F\\u066A-\\u06EF\\u06FA-\\u06FF]+";
        java.util.regex.Pattern p = java.util.regex.Pattern.compile(ePattern);
        java.util.regex.Matcher m = p.matcher(name);
        return m.matches();
    }


}
