/*
 * Shows the phone-verification step of the login flow. It requests a verification code for the
 * country code joined to the phone number, counts down a one-minute resend window, and checks the
 * code the user enters. SignupViewModel handles sending, resending and checking through LiveData
 * that the fragment observes. Firebase sign-in and a forced ID-token refresh come next, and on
 * success the fragment navigates to the new-password screen with the phone, country code and
 * token. onCreate fills phone and countryCode before onViewCreated uses them, and the host
 * activity is cast to LoginActivity throughout.
 */
package com.dravedor.EziParts.view.login;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.Navigation;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.GetTokenResult;
import com.google.firebase.auth.PhoneAuthCredential;
import com.dravedor.EziParts.BaseFragment;
import com.dravedor.EziParts.R;
import com.dravedor.EziParts.model.firebase.CodeMsgStatus;
import com.dravedor.EziParts.model.firebase.FirebaseResponse;
import com.dravedor.EziParts.viewModel.HomeViewModel;
import com.dravedor.EziParts.viewModel.LoginViewModel;
import com.dravedor.EziParts.viewModel.SignupViewModel;

import me.philio.pinentry.PinEntryView;

public class VerifyFragmentLogin extends BaseFragment {

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;

    //views
    private PinEntryView codeText;
    /**
     * While the timer runs this text shows the remaining time, and afterwards the resend prompt.
     * It also acts as the resend button and shows request errors in red.
     */
    private TextView cutDownTxt;
    private TextView etPhoneShow;
    private Button verifyBtn;
    /**
     * Looked up with the same id as codeText, so both fields point at one PIN entry view. codeText
     * is written when a code arrives by itself; codeEt is read when the user taps verify.
     */
    private PinEntryView codeEt;
    private LinearLayout errorLayout;
    private TextView errorMsg;

    /**
     * Only one timer is kept at a time. cutDown() cancels the previous timer before making a new
     * one, so two timers never write to cutDownTxt together.
     */
    private CountDownTimer countDownTimer;
    private boolean isResend = false;

    //args تم عمل ارجيومنت تاضه ب هذا الفرجمنت
    private String phone;
    /**
     * Always sent as countryCode + phone with no separator. For example, countryCode "+1" and
     * phone "5550100" become "+15550100" in every request and in the text shown on screen.
     */
    private String countryCode;

    // vars
    private int cityId;
    private int countryId;
    private HomeViewModel HomeviewModel;
    private LoginViewModel loginViewModel;

    public VerifyFragmentLogin() {

    }


    public static VerifyFragmentLogin newInstance(String param1, String param2) {
        VerifyFragmentLogin fragment = new VerifyFragmentLogin();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are read only when a Bundle was supplied. Without one, phone and countryCode
        // stay null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
            phone = VerifyFragmentLoginArgs.fromBundle(getArguments()).getPhone();
            countryCode = VerifyFragmentLoginArgs.fromBundle(getArguments()).getCountryCode();

        }


    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_verify, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        cutDownTxt = view.findViewById(R.id.cut_down_text);
        etPhoneShow = view.findViewById(R.id.phone_text_tv);
        codeText = view.findViewById(R.id.et_phone_verfy_code);
        verifyBtn = view.findViewById(R.id.button_verify);
        codeEt = view.findViewById(R.id.et_phone_verfy_code);
        errorLayout = view.findViewById(R.id.code_error_layout);
        errorMsg = view.findViewById(R.id.code_error_msg);


        // cutDown() runs before any request is observed because the error branches call
        // countDownTimer.cancel(), and the timer must already exist for that.
        etPhoneShow.setText(countryCode + phone);
        cutDown();
        // Scoped to the activity, so any fragment that asks the same activity for SignupViewModel
        // gets this instance.
        SignupViewModel viewModel = new ViewModelProvider(requireActivity()).get(SignupViewModel.class);
        viewModel.init();


        // The verification request starts as soon as the view exists. COMPLETED means the code was
        // detected without typing: the PIN field is filled when a code is present, sign-in goes
        // through verfyAccount, and the countdown text is hidden. An error stops the timer and
        // shows the not-valid message in red in place of the countdown.
        viewModel.checkPhoneVerification(countryCode + phone)
                .observe(getViewLifecycleOwner(), new Observer<FirebaseResponse>() {
                    @Override
                    public void onChanged(FirebaseResponse firebaseResponse) {
                        if (firebaseResponse.getErrorMsg() == null) {
                            if (firebaseResponse.getCodeMsg().equals(CodeMsgStatus.COMPLETED.toString())) {
                                if (firebaseResponse.getSentCode() != null) {
                                    codeText.setText(firebaseResponse.getSentCode());
                                }
                                verfyAccount(firebaseResponse.getPhoneAuthCredential());
                                cutDownTxt.setVisibility(View.GONE);

                            } else if (firebaseResponse.getCodeMsg().equals(CodeMsgStatus.SENT.toString())) {

                            }
                        } else {
                            String msg = firebaseResponse.getErrorMsg();
                            countDownTimer.cancel();
                            cutDownTxt.setText(R.string.code_not_valid);
                            cutDownTxt.setTextColor(requireActivity().getResources().getColor(R.color.red_color));
                        }

                    }
                });

        // Restarts the one-minute timer before asking for a new code, so an error response has a
        // running timer to cancel. Each tap registers a new observer on the LiveData that
        // resendCode returns.
        cutDownTxt.setOnClickListener((View v) -> {
            cutDown();
            viewModel.resendCode(countryCode + phone)
                    .observe(getViewLifecycleOwner(), new Observer<FirebaseResponse>() {
                        @Override
                        public void onChanged(FirebaseResponse firebaseResponse) {
                            if (firebaseResponse.getErrorMsg() == null) {
                                // COMPLETED fills in the code and hides the countdown. SENT only
                                // shows a long toast. An error stops the timer and shows the
                                // phone-format message in red.
                                if (firebaseResponse.getCodeMsg().equals(CodeMsgStatus.COMPLETED.toString())) {
                                    codeText.setText(firebaseResponse.getSentCode());
                                    cutDownTxt.setVisibility(View.GONE);

                                } else if (firebaseResponse.getCodeMsg().equals(CodeMsgStatus.SENT.toString())) {
                                    Toast.makeText(requireActivity(), getString(R.string.sent_successfully_msg), Toast.LENGTH_LONG).show();

                                }
                            } else {
                                countDownTimer.cancel();
                                cutDownTxt.setText(R.string.phone_format_not_valid);
                                cutDownTxt.setTextColor(requireActivity().getResources().getColor(R.color.red_color));
                            }
                        }
                    });
        });

        verifyBtn.setOnClickListener((View view1) -> {

            loginViewModel = new ViewModelProvider(requireActivity()).get(LoginViewModel.class);
            loginViewModel.init();

            // If the PIN field is empty, the error layout is shown with whatever message it
            // already holds, and no request is sent.
            if (!TextUtils.isEmpty(codeEt.getText())) {
                errorLayout.setVisibility(View.GONE);
                // VERIFIED leads to a forced ID-token refresh for the current Firebase user and,
                // once that succeeds, to the new-password screen with the token. INVALID shows the
                // not-valid message under the field. A response error stops the timer and reports
                // the problem in the countdown text.
                viewModel.verifyCode(codeEt.getText().toString()).observe(getViewLifecycleOwner(), new Observer<FirebaseResponse>() {
                    @Override
                    public void onChanged(FirebaseResponse firebaseResponse) {
                        if (firebaseResponse.getErrorMsg() == null) {
                            if (firebaseResponse.getCodeMsg().equals(CodeMsgStatus.VERIFIED.toString())) {
                                FirebaseAuth.getInstance().getCurrentUser().getIdToken(true)
                                        .addOnCompleteListener(new OnCompleteListener<GetTokenResult>() {
                                            @Override
                                            public void onComplete(@NonNull Task<GetTokenResult> task) {
                                                if (task.isSuccessful()) {
                                                    String tokenId = task.getResult().getToken();
                                                    // The page counter on LoginActivity is raised before
                                                    // navigating. The timer is cancelled only after
                                                    // navigate(), so a failed token fetch leaves the
                                                    // countdown running.
                                                    VerifyFragmentLoginDirections.FromVerifyToNewPassword action = VerifyFragmentLoginDirections.fromVerifyToNewPassword(phone, countryCode, tokenId);
                                                    ((LoginActivity) requireActivity()).increasePageCounter();
                                                    Navigation.findNavController(view1).navigate(action);
                                                    countDownTimer.cancel();
                                                }
                                            }
                                        });
                            } else if (firebaseResponse.getCodeMsg().equals(CodeMsgStatus.INVALID.toString())) {
                                errorLayout.setVisibility(View.VISIBLE);
                                errorMsg.setText(R.string.code_not_valid);
                            }

                        } else {
                            countDownTimer.cancel();
                            cutDownTxt.setText(R.string.phone_format_not_valid);
                            cutDownTxt.setTextColor(requireActivity().getResources().getColor(R.color.red_color));
                        }
                    }
                });

            } else {
                errorLayout.setVisibility(View.VISIBLE);
            }
        });

    }


    /**
     * Handles the auto-detected path: it signs in with the credential, forces a fresh ID token
     * with getIdToken(true), and navigates with that token. The NavController is looked up from
     * the activity's nav_host_fragment because this callback has no view at hand. If either task
     * fails, nothing is shown and the screen stays as it was.
     */
    private void verfyAccount(PhoneAuthCredential phoneAuthCredential) {
        FirebaseAuth.getInstance().signInWithCredential(phoneAuthCredential)
                .addOnCompleteListener(new OnCompleteListener<AuthResult>() {
                    @Override
                    public void onComplete(@NonNull Task<AuthResult> task) {
                        if (task.isSuccessful()) {
                            task.getResult().getUser().getIdToken(true).addOnCompleteListener(new OnCompleteListener<GetTokenResult>() {
                                @Override
                                public void onComplete(@NonNull Task<GetTokenResult> task) {
                                    if (task.isSuccessful()) {
                                        VerifyFragmentLoginDirections.FromVerifyToNewPassword action = VerifyFragmentLoginDirections.fromVerifyToNewPassword(phone, countryCode, task.getResult().getToken());
                                        ((LoginActivity) requireActivity()).increasePageCounter();
                                        Navigation.findNavController(requireActivity(), R.id.nav_host_fragment).navigate(action);
                                    }
                                }
                            });

                        }
                    }
                });
    }

    private void cutDown() {

        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        // A total of 60000 ms with a tick every 1000 ms gives a one-minute countdown.
        countDownTimer = new CountDownTimer(60000, 1000) {

            @Override
            public void onTick(long millisUntilFinished) {
                // Formats the remaining time as m:ss behind a literal leading "0". For example,
                // 59000 ms gives sec 59, minutes 0 and seconds 59, so the text is 00:59. 5000 ms
                // goes through the zero-padding branch and gives 00:05.
                long sec = millisUntilFinished / 1000;
                long minutes = sec / 60;
                long seconds = sec % 60;
                if (seconds < 10) {
                    cutDownTxt.setText("0" + minutes + ":0" + seconds);
                } else {
                    cutDownTxt.setText("0" + minutes + ":" + seconds);
                }
                isResend = false;
            }

            @Override
            public void onFinish() {
                // When the window ends, isResend is set and the text switches to the resend prompt
                // in green.
                isResend = true;
                if (cutDownTxt != null) {
                    cutDownTxt.setText(R.string.resend_text);
                    cutDownTxt.setTextColor(requireActivity().getResources().getColor(R.color.green));

                }

            }
        }.start();

    }

    @Override
    public void onDestroyView() {
        // Cancelling here stops onTick and onFinish from writing to the text of a view that is
        // being destroyed.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroyView();
    }

    /**
     * Each time the fragment starts, it hands phone and countryCode to LoginActivity. The cast
     * requires the host activity to be a LoginActivity.
     */
    @Override
    public void onStart() {
        super.onStart();
        ((LoginActivity) requireActivity()).setPhone(phone, countryCode);
    }
}
