/*
 * Checks a phone number with a six-digit code before saving the edited profile. When the view is
 * created it shows the full number, asks the activity-scoped SignupViewModel to start phone
 * verification, and starts a one-minute countdown. When the countdown ends it sets isResend, so a
 * tap on the countdown text asks for a new code. The verify button sends the typed code. Once it
 * is verified, the fragment submits the user model held by the host activity through its own
 * HomeViewModel, saves the returned tokens and navigates on. The host activity must be
 * HomeActivitySupplier, because it is cast to that type throughout.
 */
package com.dravedor.EziParts.view.supplierHome.SupplierProfile.EditPersonalProfile;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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
import com.dravedor.EziParts.view.buyer.home.HomeActivity;
import com.dravedor.EziParts.view.supplierHome.HomeActivitySupplier;
import com.dravedor.EziParts.viewModel.HomeViewModel;
import com.dravedor.EziParts.viewModel.SignupViewModel;

public class VerifyFragmentEdit extends BaseFragment {
    /**
     * Scoped to this fragment, not to the activity; it is only created, and init() called, when
     * arguments are present, and it is used for editProfile and for saving tokens.
     */
    private HomeViewModel HomeviewModel;

    /**
     * Keys under which newInstance stores its two strings in the arguments bundle.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private String mParam1;
    private String mParam2;
    private Button verifyBtn;
    private PinEntryEditText codeEt;
    /**
     * Activity-scoped and assigned in LoadData; the resend and verify listeners call it, so
     * LoadData must have run before either can be tapped.
     */
    private SignupViewModel viewModel;
    private PinEntryEditText codeText;
    private TextView cutDownTxt, etPhoneShow;
    private CountDownTimer countDownTimer;
    /**
     * False while the countdown ticks; set true when it finishes or when a verification call
     * reports an error, and only then does a tap on the countdown text resend.
     */
    private boolean isResend = false;
    private LinearLayout errorLayout;
    private TextView errorMsg;
    private ImageView closeBtn;

    /**
     * Filled from navigation arguments; phone_code + phone is the number that is shown and
     * verified, e.g. "+1" and "5550100" give "+15550100".
     */
    private String phone, phone_code, name, email;
    private int countryId, cityId;
    /**
     * Not built from the arguments here; it is read from the host activity's HomeViewModel once
     * the code is verified.
     */
    private UserModel model;

    public VerifyFragmentEdit() {
        // Required empty public constructor
    }

    /**
     * create method to launch the fragment with any extra params
     */
    public static VerifyFragmentEdit newInstance(String param1, String param2) {
        VerifyFragmentEdit fragment = new VerifyFragmentEdit();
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
            // Each field calls fromBundle again on the same arguments bundle, so all of them come
            // from one source.
            phone = VerifyFragmentEditArgs.fromBundle(getArguments()).getPhone();
            phone_code = VerifyFragmentEditArgs.fromBundle(getArguments()).getPhoneCode();
            email = VerifyFragmentEditArgs.fromBundle(getArguments()).getEmail();
            name = VerifyFragmentEditArgs.fromBundle(getArguments()).getName();
            cityId = VerifyFragmentEditArgs.fromBundle(getArguments()).getCityId();
            countryId = VerifyFragmentEditArgs.fromBundle(getArguments()).getCountryId();
            HomeviewModel = new ViewModelProvider(this).get(HomeViewModel.class);
            HomeviewModel.init();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.verify_fragment_new, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // codeText and codeEt are looked up by the same id, so they are the same pin field: a code
        // filled in automatically is what the verify button later reads.
        cutDownTxt = (TextView) view.findViewById(R.id.cut_down_text);
        etPhoneShow = (TextView) view.findViewById(R.id.phone_text_tv);
        codeText = (PinEntryEditText) view.findViewById(R.id.et_phone_verfy_code);
        verifyBtn = (Button) view.findViewById(R.id.button_verify);
        codeEt = (PinEntryEditText) view.findViewById(R.id.et_phone_verfy_code);
        errorLayout = (LinearLayout) view.findViewById(R.id.code_error_layout);
        errorMsg = (TextView) view.findViewById(R.id.code_error_msg);
        closeBtn = (ImageView) view.findViewById(R.id.nav_icon);

        etPhoneShow.setText(phone_code + phone);
        // LoadData runs first so viewModel exists; cutDown then creates the timer that LoadData's
        // error branch cancels when the response arrives.
        LoadData();
        cutDown();

        closeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Navigation.findNavController(view).navigateUp();
            }
        });
        cutDownTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Taps are ignored while the countdown runs; once it has ended, a tap starts a new
                // one-minute countdown before it asks for the code to be resent.
                if (!isResend) {
                    return;
                }
                cutDown();
                // The response is handled like the first request, but an error shows a fixed
                // message instead of the response text.
                viewModel.resendCode(phone_code + phone).observe(getViewLifecycleOwner(), new Observer<FirebaseResponse>() {
                    @Override
                    public void onChanged(FirebaseResponse firebaseResponse) {
                        if (firebaseResponse.getErrorMsg() == null) {
                            // COMPLETED means verification finished without typing: the received
                            // code fills the field and the countdown is hidden.
                            if (firebaseResponse.getCodeMsg().equals(CodeMsgStatus.COMPLETED.toString())) {
                                //set the code from firebase to the widget
                                if (firebaseResponse.getSentCode() != null) {
                                    codeText.setText(firebaseResponse.getSentCode());
                                }
                                cutDownTxt.setVisibility(View.GONE);

                            } else if (firebaseResponse.getCodeMsg().equals(CodeMsgStatus.SENT.toString())) {

                                Toast.makeText(requireActivity(), getString(R.string.sent_successfully_msg), Toast.LENGTH_LONG).show();

                            }
                        } else {
                            // Stopping the timer and setting isResend lets the user tap the red
                            // message to request a new code at once.
                            countDownTimer.cancel();
                            isResend = true;
                            cutDownTxt.setText(R.string.phone_format_not_valid);
                            cutDownTxt.setTextColor(requireActivity().getResources().getColor(R.color.red_color));
                        }
                    }
                });


            }
        });

        verifyBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // An empty field shows the error row; a non-empty code of another length, e.g.
                // "12345", does nothing at all, with no call and no message.
                if (!TextUtils.isEmpty(codeEt.getText())) {
                    if (codeEt.length() == 6) {
                        errorLayout.setVisibility(View.GONE);
                        viewModel.verifyCode(codeEt.getText().toString()).observe(getViewLifecycleOwner(), new Observer<FirebaseResponse>() {
                            @Override
                            public void onChanged(FirebaseResponse firebaseResponse) {
                                if (firebaseResponse.getErrorMsg() == null) {
                                    if (firebaseResponse.getCodeMsg().equals(CodeMsgStatus.VERIFIED.toString())) {
                                        //navigate to the home

                                        model = ((HomeActivitySupplier) requireActivity()).getHomeViewModel().getUserModel();

                                        HomeviewModel.editProfile(model).observe(getViewLifecycleOwner(), new Observer<EditProfileResponse>() {
                                            @Override
                                            public void onChanged(EditProfileResponse editProfileResponse) {

                                                if (editProfileResponse != null) {
                                                    // Only status code 200 counts as success; any other
                                                    // code shows the server's message, and a null
                                                    // response is ignored.
                                                    if (editProfileResponse.getStatus().getCode() == 200) {

                                                        // The token is stored with its scheme prefix, so
                                                        // "abc" is saved as "Bearer abc".
                                                        HomeviewModel.saveToken("Bearer " + editProfileResponse.getResult().getToken());

                                                        HomeviewModel.saveFireToken(editProfileResponse.getResult().getFb_token());
                                                        Navigation.findNavController(view).navigate(R.id.from_verify_to_first);
                                                        // Cancelled after navigating so that onTick and
                                                        // onFinish stop touching this fragment's views.
                                                        countDownTimer.cancel();
                                                    } else {
                                                        Toast.makeText(requireActivity(), editProfileResponse.getStatus().getMessage(), Toast.LENGTH_LONG).show();
                                                    }
                                                }


                                            }
                                        });

                                    } else if (firebaseResponse.getCodeMsg().equals(CodeMsgStatus.INVALID.toString())) {
                                        // A rejected code keeps the timer running and only shows
                                        // the inline error.
                                        errorLayout.setVisibility(View.VISIBLE);
                                        errorMsg.setText(R.string.code_not_valid);

                                    }
                                } else {
                                    // A failed verification call is handled like a resend error:
                                    // the timer stops and resending is allowed.
                                    countDownTimer.cancel();
                                    isResend = true;
                                    cutDownTxt.setText(R.string.phone_format_not_valid);
                                    cutDownTxt.setTextColor(requireActivity().getResources().getColor(R.color.red_color));

                                }
                            }
                        });

                    }

                } else {
                    errorLayout.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    private void cutDown() {
        //init countDownTimer
        countDownTimer = new CountDownTimer(1000 * 60 * 1, 1000) {
            public void onTick(long millisUntilFinished) {
                // Converts the remaining time to m:ss with zero padding, e.g. 45300 ms gives sec
                // 45, min 0 and "00:45", and 7900 ms gives "00:07"; the minute only ever reaches 0
                // or 1 here.
                long sec = millisUntilFinished / 1000;
                long min = sec / 60;
                sec = sec % 60;
                if (sec < 10)
                    cutDownTxt.setText("0" + min + ":" + "0" + sec);
                else
                    cutDownTxt.setText("0" + min + ":" + sec);
                // Set on every tick, so a restarted countdown blocks resend until it finishes
                // again.
                isResend = false;
            }

            //set to black to enable resending code
            public void onFinish() {
                isResend = true;
                cutDownTxt.setText("resend");
                cutDownTxt.setTextColor(requireActivity().getResources().getColor(R.color.black));
            }
        }.start();


    }

    public void LoadData() {
        ((HomeActivitySupplier) requireActivity()).showLoadingPanel();
        // Scoped to the activity, so the same SignupViewModel instance is shared with other
        // fragments of that activity.
        viewModel = new ViewModelProvider(requireActivity()).get(SignupViewModel.class);
        viewModel.init();
        viewModel.checkPhoneVerification(phone_code + phone).observe(getViewLifecycleOwner(), new Observer<FirebaseResponse>() {
            @Override
            public void onChanged(FirebaseResponse firebaseResponse) {
                if (firebaseResponse.getErrorMsg() == null) {
                    ((HomeActivitySupplier) requireActivity()).hideLoadingPanel();
                    if (firebaseResponse.getCodeMsg().equals(CodeMsgStatus.COMPLETED.toString())) {
                        //set the code from firebase to the widget
                        if (firebaseResponse.getSentCode() != null) {
                            codeText.setText(firebaseResponse.getSentCode());
                        }
                        cutDownTxt.setVisibility(View.GONE);
                        ((HomeActivitySupplier) requireActivity()).hideLoadingPanel();
                    } else if (firebaseResponse.getCodeMsg().equals(CodeMsgStatus.SENT.toString())) {
                    }
                } else {
                    String erroMsg = firebaseResponse.getErrorMsg();
                    // The timer is stopped so the error text stays in place instead of being
                    // overwritten by the next tick.
                    countDownTimer.cancel();
                    isResend = true;
                    // On error the countdown text shows the response's error message.
                    cutDownTxt.setText(erroMsg);
                    cutDownTxt.setTextColor(requireActivity().getResources().getColor(R.color.red_color));
                    ((HomeActivitySupplier) requireActivity()).hideLoadingPanel();
                }
            }
        });

    }

    @Override
    public void onDestroyView() {
        // Cancelling here keeps the timer's callbacks from calling requireActivity or updating
        // cutDownTxt after the view is gone.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroyView();
    }


}
