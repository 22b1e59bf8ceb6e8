/*
 * Verifies the user's phone by code and then registers the account. When the view is created, it
 * builds the full number from the shared UserModel, records the device ID and starts a
 * verification check alongside a 60 second countdown. Tapping the countdown text resends the code
 * and restarts the timer at 30 seconds. The verify button submits the typed code. Each path that
 * ends in a completed or verified state calls registerNewUser, which posts the model, stores the
 * returned token, clears the guest flags, starts the Firebase and FCM token steps and leaves for
 * supplier registration or the buyer home. The host SignUpActivity supplies the model, the shared
 * view model and the progress overlay.
 */
package com.dravedor.EziParts.view.signup;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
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

import com.dravedor.EziParts.BaseFragment;
import com.dravedor.EziParts.R;
import com.dravedor.EziParts.model.Status;
import com.dravedor.EziParts.model.firebase.CodeMsgStatus;
import com.dravedor.EziParts.model.firebase.FireBaseOperations;
import com.dravedor.EziParts.model.firebase.FirebaseResponse;
import com.dravedor.EziParts.model.login.FCMResponse;
import com.dravedor.EziParts.model.login.FireBaseTokenResponse;
import com.dravedor.EziParts.model.signup.SignupResponse;
import com.dravedor.EziParts.model.signup.UserModel;
import com.dravedor.EziParts.view.buyer.home.HomeActivity;
import com.dravedor.EziParts.view.supplier.RegisterActivity;
import com.dravedor.EziParts.viewModel.SignupViewModel;

import me.philio.pinentry.PinEntryView;

public class VerifyFragment extends BaseFragment {

    /**
     * codeText and codeEt are looked up from the same view ID, so both refer to one pin entry.
     */
    private PinEntryView codeText;
    private TextView cutDownTxt;
    private CountDownTimer countDownTimer;
    private Button verifyBtn;
    private PinEntryView codeEt;
    private LinearLayout errorLayout;
    private TextView errorMsg;
    private SignupViewModel viewModel;
    private boolean isResend=false;
    private String deviceId;
    private TextView etPhoneShow;

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;

    public VerifyFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment VerifyFragment.
     */
    public static VerifyFragment newInstance(String param1, String param2) {
        // The two strings are stored in the fragment arguments, so onCreate can read them back
        // after the fragment is recreated.
        VerifyFragment fragment = new VerifyFragment();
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
        UserModel model=((SignUpActivity)requireActivity()).getModel();
        // The country code is joined directly before the number; the same string is shown on
        // screen and sent to the verification and resend calls.
        String phone=model.getPhoneCode() + model.getPhone();
        etPhoneShow.setText(phone);
        etPhoneShow.setPaintFlags(Paint.UNDERLINE_TEXT_FLAG);
        // Obtained from the activity's store, so this is the same SignupViewModel instance
        // SignUpActivity holds.
        viewModel = new ViewModelProvider(requireActivity()).get(SignupViewModel.class);
        viewModel.init();
        // The Android ID is stored on the model for sign-up and later sent along with the FCM
        // token in saveFcmTokenToServer.
        deviceId = Settings.Secure.getString(getContext().getContentResolver(),
                Settings.Secure.ANDROID_ID);
        model.setDeviceID(deviceId);
        // With no error, COMPLETED fills in the sent code when one is present, hides the countdown
        // and registers at once. SENT and any other status only hide the overlay so the user can
        // type. An error stops the timer and shows the error text in red.
        viewModel.checkPhoneVerification(phone).observe(getViewLifecycleOwner(), new Observer<FirebaseResponse>() {
            @Override
            public void onChanged(FirebaseResponse firebaseResponse) {
                if (firebaseResponse.getErrorMsg()==null) {
                    if (firebaseResponse.getCodeMsg().equals(CodeMsgStatus.COMPLETED.toString())) {
                        if (firebaseResponse.getSentCode() != null) {
                            codeText.setText(firebaseResponse.getSentCode());
                        }
                        cutDownTxt.setVisibility(View.GONE);
                        registerNewUser(model, viewModel);
                    }
                    else if(firebaseResponse.getCodeMsg().equals(CodeMsgStatus.SENT.toString())){
                        ((SignUpActivity) requireActivity()).hideProgress();
                    } else {
                        ((SignUpActivity) requireActivity()).hideProgress();
                    }
                } else {
                    ((SignUpActivity) requireActivity()).hideProgress();
                    // The timer exists here because cutDown(1) runs below during onViewCreated,
                    // and LiveData delivers to a lifecycle observer only once the view is started.
                    countDownTimer.cancel();
                    cutDownTxt.setText(firebaseResponse.getCodeMsg());
                    cutDownTxt.setText(firebaseResponse.getErrorMsg());
                    cutDownTxt.setTextColor(requireActivity().getResources().getColor(R.color.red_color));
                }
            }
        });
        // Starts the first countdown; when it ends, the text becomes the green resend prompt.
        cutDown(1);
        cutDownTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap restarts the timer at 30 seconds and observes the result of a new
                // resend request.
                cutDown(2);
                viewModel.resendCode(phone).observe(getViewLifecycleOwner(), new Observer<FirebaseResponse>() {
                    @Override
                    public void onChanged(FirebaseResponse firebaseResponse) {
                        if (firebaseResponse.getErrorMsg()==null) {
                            if (firebaseResponse.getCodeMsg().equals(CodeMsgStatus.COMPLETED.toString())) {
                                codeText.setText(firebaseResponse.getSentCode());
                                cutDownTxt.setVisibility(View.GONE);
                                registerNewUser(model, viewModel);
                            }
                            else if(firebaseResponse.getCodeMsg().equals(CodeMsgStatus.SENT.toString())){

                            }
                        } else {
                            countDownTimer.cancel();
                            // A resend error always shows the fixed invalid-format string rather
                            // than the server message.
                            cutDownTxt.setText(R.string.phone_format_not_valid);
                            cutDownTxt.setTextColor(requireActivity().getResources().getColor(R.color.red_color));
                        }
                    }
                });
            }
        });

        verifyBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty code shows the error layout without sending any request or showing
                // progress.
                if (!TextUtils.isEmpty(codeEt.getText())) {
                    errorLayout.setVisibility(View.GONE);
                    ((SignUpActivity) requireActivity()).showProgress();
                    viewModel.verifyCode(codeEt.getText().toString()).observe(getViewLifecycleOwner(), new Observer<FirebaseResponse>() {
                        @Override
                        public void onChanged(FirebaseResponse firebaseResponse) {
                            if (firebaseResponse.getErrorMsg()==null) {
                                // VERIFIED goes on to registration; INVALID shows the invalid-code
                                // message and leaves the countdown running.
                                if (firebaseResponse.getCodeMsg().equals(CodeMsgStatus.VERIFIED.toString())) {
                                    registerNewUser(model,viewModel);
                                } else if (firebaseResponse.getCodeMsg().equals(CodeMsgStatus.INVALID.toString())) {
                                    errorLayout.setVisibility(View.VISIBLE);
                                    errorMsg.setText(R.string.code_not_valid);
                                }
                            } else {
                                countDownTimer.cancel();
                                cutDownTxt.setText(R.string.phone_format_not_valid);
                                cutDownTxt.setTextColor(requireActivity().getResources().getColor(R.color.red_color));
                            }
                            // After a verified code, registerNewUser hides the progress when it answers.
                            if (firebaseResponse.getErrorMsg() != null || !firebaseResponse.getCodeMsg().equals(CodeMsgStatus.VERIFIED.toString()))
                                ((SignUpActivity) requireActivity()).hideProgress();
                        }
                    });
                } else {
                    errorLayout.setVisibility(View.VISIBLE);
                }
            }
        });

    }

    /**
     * Posts the model for sign-up under the fragment's lifecycle and stops the countdown first.
     * Status 200 saves the token with a "Bearer " prefix, marks the user as non-guest and branches
     * on the role. Status 5002 and every other code hide the overlay and toast the server message.
     */
    private void registerNewUser(UserModel model, SignupViewModel viewModel ) {
        ((SignUpActivity) requireActivity()).showProgress();
        countDownTimer.cancel();
        viewModel.signup(model).observe(this, new Observer<SignupResponse>() {
            @Override
            public void onChanged(SignupResponse response) {
                if (response != null) {
                    Status status = response.getStatus();
                    if (status.getCode() == 200) {
                        String token = response.getResult().getToken();
                        viewModel.saveToken("Bearer " + token);
                        ((SignUpActivity) requireActivity()).hideProgress();
                        // finish only schedules teardown, so the following view-model calls and
                        // startActivity still run in this callback.
                        requireActivity().finish();
                        viewModel.saveDataToShared("isGuest","0");
                        viewModel.saveDataToShared("GuestID","");
                        saveFireBaseTokenToShared(model);
                        getFcmTokenFromFireBase();
                        if (model.isSupplier()) {
                            Intent intent = new Intent(requireActivity(), RegisterActivity.class);
                            requireActivity().startActivity(intent);
                            requireActivity().finish();
                        } else {
                            // In the guest flow no home screen is started: the activity only
                            // finishes, which returns to whatever launched it.
                            if(((SignUpActivity) requireActivity()).guestID().equals("")){
                                Intent intent = new Intent(requireActivity(), HomeActivity.class);
                                requireActivity().startActivity(intent);
                            }
                            requireActivity().finish();
                        }

                    } else if (status.getCode() == 5002) {
                        ((SignUpActivity) requireActivity()).hideProgress();
                        Toast.makeText(getContext(), status.getMessage(), Toast.LENGTH_LONG).show();
                    } else {
                        ((SignUpActivity) requireActivity()).hideProgress();
                        Toast.makeText(getContext(), status.getMessage(), Toast.LENGTH_LONG).show();
                    }
                }
            }
        });
    }

    /**
     * An empty FCM token is skipped and never sent to the server. The token is observed without
     * a lifecycle, because the activity finishes right after registration, before it arrives.
     */
    private void getFcmTokenFromFireBase() {
        // The observer is never removed, so each non-empty token the LiveData emits triggers a
        // save.
        FireBaseOperations fireBaseOperations=new FireBaseOperations(getContext());
        fireBaseOperations.getFCMToken().observeForever(new Observer<String>() {
            @Override
            public void onChanged(String fcmToken) {
                if(!fcmToken.equals("")){
                    saveFcmTokenToServer(fireBaseOperations,fcmToken);
                }
            }
        });
    }

    /**
     * Sends the token with the device ID read in onViewCreated; a 200 answer is only logged, and
     * other answers are ignored.
     */
    private void saveFcmTokenToServer(FireBaseOperations fireBaseOperations, String fcmToken) {
        fireBaseOperations.saveFCMToken(fcmToken,deviceId).observe(this, new Observer<FCMResponse>() {
            @Override
            public void onChanged(FCMResponse fcmResponse) {
                if(fcmResponse!=null&&fcmResponse.getStatus().getCode()==200){
                    Log.d("FCM TOKEN", "fcm saved succedd");
                }
            }
        });
    }

    /**
     * Mode 1 runs 60 000 ms and any other mode runs 30 000 ms, ticking each second. Any running
     * timer is cancelled first, so only one countdown updates the text.
     */
    private void cutDown(int send) {
        int sec;
        if (send == 1) {
            sec = 60000;
        } else {
            sec = 30000;
        }
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        countDownTimer = new CountDownTimer(sec, 1000) {

            @Override
            public void onTick(long millisUntilFinished) {
                long minutes;
                long seconds;
                // Example: with 45 000 ms left in mode 1, the seconds are 45 and the minutes 0,
                // shown as "00:45". At 5 000 ms a zero is padded in, giving "00:05". In the 30
                // second mode the seconds are split by 90, so the minutes stay 0 and 25 000 ms
                // shows "00:25".
                if (send == 1) {
                    seconds = (millisUntilFinished / 1000) % 60;
                    minutes = ((millisUntilFinished / 1000) / 60);
                } else {
                    seconds = (millisUntilFinished / 1000) % 90;
                    minutes = ((millisUntilFinished / 1000) / 90);
                }
                if (seconds < 10) {
                    cutDownTxt.setText("0" + minutes + ":" + "0" + seconds);
                } else {
                    cutDownTxt.setText("0" + minutes + ":" + seconds);
                }
                isResend=false;
            }

            @Override
            public void onFinish() {
                // onDestroyView cancels the timer, so this normally runs only while the view and
                // activity are present. The null check guards the text view before the resend
                // prompt is shown.
                isResend=true;
                if(cutDownTxt!=null) {
                    cutDownTxt.setText(R.string.resend_text);
                    cutDownTxt.setTextColor(requireActivity().getResources().getColor(R.color.green));
                }
            }
        }.start();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }


    /**
     * Asks the server for a Firebase token, with the activity passed in. On a 200 answer it stores
     * the token and signs in with it through FireBaseOperations. It observes under the fragment's
     * lifecycle, so it depends on the answer arriving while the fragment is alive.
     */
    private void saveFireBaseTokenToShared(UserModel model) {
        viewModel.getFireBaseToken(requireActivity()).observe(this, new Observer<FireBaseTokenResponse>() {
            @Override
            public void onChanged(FireBaseTokenResponse fireBaseTokenResponse) {
                if (fireBaseTokenResponse != null) {
                    if (fireBaseTokenResponse.getStatus().getCode() == 200) {

                        viewModel.saveFireBaseToken(fireBaseTokenResponse.getFireBaseTokenResult().getFirebaseToken());
                        FireBaseOperations fireBaseOperations=new FireBaseOperations(getContext());
                        fireBaseOperations.signInWithToken(model,null,false);
                    }
                }
            }
        });
    }

}
