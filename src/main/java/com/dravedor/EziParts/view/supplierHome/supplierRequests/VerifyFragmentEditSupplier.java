/*
 * Runs phone-code verification for an edited supplier profile; once the response reports VERIFIED,
 * it submits the profile edit and stores the returned tokens. onCreate reads the phone number and
 * its prefix from VerifyFragmentEditArgs and creates a fragment-scoped HomeViewModel.
 * onViewCreated shows the number, calls LoadData to start verification through an activity-scoped
 * SignupViewModel, and then starts a 60-second countdown. The countdown text doubles as the resend
 * button. isResend, shared by the timer, the resend tap and every error handler, is true only
 * after the timer finishes or an error cancels it. LoadData must run before any tap because it
 * assigns viewModel.
 */
package com.dravedor.EziParts.view.supplierHome.supplierRequests;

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

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.Navigation;

import com.alimuzaffar.lib.pin.PinEntryEditText;
import com.dravedor.EziParts.BaseFragment;
import com.dravedor.EziParts.R;
import com.dravedor.EziParts.model.editProfile.EditProfileResponse;
import com.dravedor.EziParts.model.editProfile.UserModel;
import com.dravedor.EziParts.model.firebase.CodeMsgStatus;
import com.dravedor.EziParts.model.firebase.FirebaseResponse;
import com.dravedor.EziParts.view.buyer.home.EditProfile.VerifyFragmentEditArgs;
import com.dravedor.EziParts.view.supplierHome.HomeActivitySupplier;
import com.dravedor.EziParts.viewModel.HomeViewModel;
import com.dravedor.EziParts.viewModel.SignupViewModel;

public class VerifyFragmentEditSupplier extends BaseFragment {

    // the fragment initialization parameters
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;
    private TextView cutDownTxt;
    private CountDownTimer countDownTimer;
    private boolean isResend = false;
    private PinEntryEditText codeText;
    private TextView etPhoneShow;
    private Button verifyBtn;
    private String phone_code;
    private String phone;
    private String email, name;
    private int cityId, countryId;
    private LinearLayout errorLayout;
    private PinEntryEditText codeEt;
    private TextView errorMsg;
    private UserModel model;
    private HomeViewModel HomeviewModel;
    SignupViewModel viewModel;
    public VerifyFragmentEditSupplier() {
        // Required empty public constructor
    }

    public static VerifyFragmentEditSupplier newInstance(String param1, String param2) {
        VerifyFragmentEditSupplier fragment = new VerifyFragmentEditSupplier();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments nothing is read and HomeviewModel stays null. The verify flow later
        // calls HomeviewModel.editProfile, so it needs these arguments.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
            phone = VerifyFragmentEditArgs.fromBundle(getArguments()).getPhone();
            phone_code = VerifyFragmentEditArgs.fromBundle(getArguments()).getPhoneCode();
            email = VerifyFragmentEditArgs.fromBundle(getArguments()).getEmail();
            name = VerifyFragmentEditArgs.fromBundle(getArguments()).getName();
            cityId = VerifyFragmentEditArgs.fromBundle(getArguments()).getCityId();
            countryId = VerifyFragmentEditArgs.fromBundle(getArguments()).getCountryId();
            // Scoped to this fragment and used to submit the edit and save the tokens. The user
            // model itself comes from the activity's getHomeViewModel().
            HomeviewModel = new ViewModelProvider(this).get(HomeViewModel.class);
            HomeviewModel.init();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_verify, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        cutDownTxt = view.findViewById(R.id.cut_down_text);
        etPhoneShow = view.findViewById(R.id.phone_text_tv);
        codeText = view.findViewById(R.id.et_phone_verfy_code);
        verifyBtn = view.findViewById(R.id.button_verify);
        codeEt = view.findViewById(R.id.et_phone_verfy_code);
        errorLayout = view.findViewById(R.id.code_error_layout);
        errorMsg = view.findViewById(R.id.code_error_msg);

        // Shows the prefix followed by the number, the same concatenation sent to the verification
        // and resend calls.
        etPhoneShow.setText(phone_code + phone);
        // LoadData runs before cutDown, yet its error branch can cancel countDownTimer. Observers
        // bound to getViewLifecycleOwner only receive values once the view is started, and by then
        // cutDown has created the timer.
        LoadData();
        cutDown();
        cutDownTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Taps are ignored while the countdown runs; once it has ended or an error stopped
                // it, a tap starts a new 60 s countdown and resends the code.
                if (!isResend) {
                    return;
                }
                isResend = false;
                // The previous timer has already finished or been cancelled here, since isResend
                // is only true in those cases, so replacing countDownTimer never leaves two timers
                // running.
                cutDown();
                viewModel.resendCode(phone_code + phone)
                        .observe(getViewLifecycleOwner(), new Observer<FirebaseResponse>() {
                            @Override
                            public void onChanged(FirebaseResponse firebaseResponse) {
                                if (firebaseResponse.getErrorMsg() == null) {
                                    // COMPLETED means the code was obtained without typing. It is
                                    // filled into the field and the countdown text is hidden,
                                    // which also removes the resend control.
                                    if (firebaseResponse.getCodeMsg().equals(CodeMsgStatus.COMPLETED.toString())) {

                                        codeText.setText(firebaseResponse.getSentCode());

                                        cutDownTxt.setVisibility(View.GONE);
                                    } else if (firebaseResponse.getCodeMsg().equals(CodeMsgStatus.SENT.toString())) {

                                        Toast.makeText(requireActivity(), getString(R.string.sent_successfully_msg), Toast.LENGTH_LONG)
                                                .show();

                                    }

                                } else {
                                    // Any error stops the countdown and re-enables resend. The red
                                    // message shown is always the phone-format one, whatever the
                                    // error text was.
                                    countDownTimer.cancel();
                                    isResend = true;

                                    cutDownTxt.setText(R.string.phone_format_not_valid);
                                    cutDownTxt.setTextColor(requireActivity().getResources().getColor(R.color.red_color));
                                    return;
                                }
                            }
                        });
            }
        });


        verifyBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // An empty code only shows the error layout and leaves its message text unchanged.
                // A non-empty code hides any previous error before asking for verification.
                if (!TextUtils.isEmpty(codeEt.getText())) {
                    errorLayout.setVisibility(View.GONE);
                    viewModel.verifyCode(codeEt.getText().toString()).observe(getViewLifecycleOwner(), new Observer<FirebaseResponse>() {
                        @Override
                        public void onChanged(FirebaseResponse firebaseResponse) {
                            if (firebaseResponse.getErrorMsg() == null) {
                                if (firebaseResponse.getCodeMsg().equals(CodeMsgStatus.VERIFIED.toString())) {
                                    // The user model to submit is read from the activity's
                                    // HomeViewModel, so it must already be stored there when the
                                    // code is verified.
                                    model = ((HomeActivitySupplier) requireActivity()).getHomeViewModel().getUserModel();

                                    HomeviewModel.editProfile(model).observe(getViewLifecycleOwner(), new Observer<EditProfileResponse>() {
                                        @Override
                                        public void onChanged(EditProfileResponse editProfileResponse) {
                                            // The API token is stored with a "Bearer " prefix, the
                                            // form an Authorization header expects, while fb_token
                                            // is stored as returned.
                                            HomeviewModel.saveToken("Bearer " + editProfileResponse.getResult().getToken());
                                            HomeviewModel.saveFireToken(editProfileResponse.getResult().getFb_token());
                                            // Here view is the tapped button, which shadows the
                                            // fragment's root view; findNavController walks up
                                            // from it to the nav host.
                                            Navigation.findNavController(view).navigate(R.id.from_verify_to_first);
                                        }
                                    });

                                } else if (firebaseResponse.getCodeMsg().equals(CodeMsgStatus.INVALID.toString())) {

                                    // INVALID keeps the timer running and only shows the code
                                    // error; other code messages change nothing.
                                    errorLayout.setVisibility(View.VISIBLE);
                                    errorMsg.setText(R.string.code_not_valid);

                                }

                            } else {
                                countDownTimer.cancel();
                                isResend = true;
                                cutDownTxt.setText(R.string.phone_format_not_valid);
                                cutDownTxt.setTextColor(requireActivity().getResources().getColor(R.color.red_color));
                                return;
                            }
                        }
                    });
                } else {
                    errorLayout.setVisibility(View.VISIBLE);

                }
            }
        });

    }

    private void cutDown() {
        // Ticks every second for 60 seconds and formats the time left as mm:ss; e.g. 59000 ms
        // gives minute 0 and seconds 59, shown as 00:59, and 5000 ms gives 00:05.
        countDownTimer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                long seconds = (millisUntilFinished / 1000) % 60;
                long minute = (millisUntilFinished / 1000) / 60;
                if (seconds < 10) {
                    // The leading 0 before minute assumes fewer than ten minutes, which the
                    // 60-second timer guarantees.
                    cutDownTxt.setText("0" + minute + ":" + "0" + seconds);
                } else {
                    cutDownTxt.setText("0" + minute + ":" + seconds);
                }

                // Reset on every tick so taps stay ignored while counting.
                isResend = false;
            }

            @Override
            public void onFinish() {
                // Re-enables resend and sets the colour back to black, which undoes red from an
                // earlier error once a restarted countdown ends.
                isResend = true;
                cutDownTxt.setText("resend");
                cutDownTxt.setTextColor(requireActivity().getResources().getColor(R.color.black));
            }
        };

        countDownTimer.start();
    }

    @Override
    public void onDestroyView() {
        // Stops further ticks and onFinish from updating the text view after the layout is gone.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroyView();
    }

    public void LoadData() {
        ((HomeActivitySupplier) requireActivity()).showLoadingPanel();
        // Scoped to the activity, so this instance and its state are shared with any other
        // fragment of HomeActivitySupplier that requests SignupViewModel.
        viewModel = new ViewModelProvider(requireActivity()).get(SignupViewModel.class);
        viewModel.init();
        viewModel.checkPhoneVerification(phone_code + phone)
                .observe(getViewLifecycleOwner(), new Observer<FirebaseResponse>() {
                    @Override
                    public void onChanged(FirebaseResponse firebaseResponse) {
                        // The loading panel is hidden on both success and error, but only once a
                        // response arrives. SENT leaves the timer running for manual entry.
                        if (firebaseResponse.getErrorMsg() == null) {
                            ((HomeActivitySupplier) requireActivity()).hideLoadingPanel();
                            if (firebaseResponse.getCodeMsg().equals(CodeMsgStatus.COMPLETED.toString())) {
                                codeText.setText(firebaseResponse.getSentCode());
                                cutDownTxt.setVisibility(View.GONE);
                            } else if (firebaseResponse.getCodeMsg().equals(CodeMsgStatus.SENT.toString())) {
                            }

                        } else {
                            String errorMsg = firebaseResponse.getErrorMsg();
                            ((HomeActivitySupplier) requireActivity()).hideLoadingPanel();
                            // Same error handling as the resend and verify paths.
                            countDownTimer.cancel();
                            isResend = true;
                            cutDownTxt.setText(R.string.phone_format_not_valid);
                            cutDownTxt.setTextColor(requireActivity().getResources().getColor(R.color.red_color));
                            return;
                        }
                    }
                });

    }
}
