/*
 * Runs the phone-verification step after a profile edit. It asks the sign-up view model to check
 * or send a code for the country code joined to the phone number, and runs a one-minute countdown
 * that gates the resend link. When a code is verified, it submits the host activity's user model
 * through HomeViewModel.editProfile; a successful edit stores the returned bearer token and
 * Firebase token and then navigates away. The flag argument picks the host: 1 casts the activity
 * to HomeActivitySupplier and uses its loading panel, and any other value casts it to HomeActivity
 * and uses its progress dialog. Arguments are read into fields in onCreate, and onViewCreated
 * relies on those fields to build the number and start LoadData and cutDown.
 */
package com.dravedor.EziParts.view.buyer.home.EditProfile;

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

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.Navigation;

import com.dravedor.EziParts.BaseFragment;
import com.dravedor.EziParts.R;
import com.dravedor.EziParts.model.editProfile.EditProfileResponse;
import com.dravedor.EziParts.model.editProfile.UserModel;
import com.dravedor.EziParts.model.firebase.CodeMsgStatus;
import com.dravedor.EziParts.model.firebase.FirebaseResponse;
import com.dravedor.EziParts.view.buyer.home.HomeActivity;
import com.dravedor.EziParts.view.supplierHome.HomeActivitySupplier;
import com.dravedor.EziParts.viewModel.HomeViewModel;
import com.dravedor.EziParts.viewModel.SignupViewModel;

import com.alimuzaffar.lib.pin.PinEntryEditText;

/**
 * Implements ReloadData so that the BaseFragment singleton can call onReloadData, which reruns
 * LoadData.
 */
public class VerifyFragmentEdit extends BaseFragment implements BaseFragment.ReloadData {

    private ImageView close_icon;
    private TextView etPhoneShow;
    private PinEntryEditText codeText;
    private TextView cutDownTxt;
    /**
     * Obtained in LoadData from a provider scoped to the activity, so it is shared with other
     * fragments of the same activity.
     */
    private SignupViewModel viewModel;
    private PinEntryEditText codeEt;
    private Button verifyBtn;
    /**
     * The one active countdown. cutDown cancels it before replacing it, and the error paths cancel
     * it so that its onFinish cannot overwrite the error text with "resend".
     */
    private CountDownTimer countDownTimer;

    private UserModel model;
    /**
     * Scoped to this fragment and initialised in onCreate; it is used only to submit the edit and
     * save the returned tokens.
     */
    private HomeViewModel HomeviewModel;
    /**
     * 1 means the supplier host; any other value means the buyer host, and the directions builder
     * sends 0 when flag is not set.
     */
    private int flag;
    private int countryId ;
    private int cityId ;

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;

    private String phone;
    private String phone_code;
    private String email;
    private String name;

    private LinearLayout errorLayout;
    private TextView errorMsg;
    /**
     * True when resend is allowed. The timer finishing or any error sets it, and every timer tick
     * clears it.
     */
    private boolean isResend= false;

    public VerifyFragmentEdit() {
        // Required empty public constructor
    }

    /**
     * Puts only param1 and param2 in the Bundle; phone, flag and the other fields read in onCreate
     * come from navigation arguments such as those written by FromEditProfileToVerify.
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
            // Each value is parsed again from the arguments Bundle, using the same keys
            // FromEditProfileToVerify writes.
            phone = VerifyFragmentEditArgs.fromBundle(getArguments()).getPhone();
            flag = VerifyFragmentEditArgs.fromBundle(getArguments()).getFlag();
            phone_code = VerifyFragmentEditArgs.fromBundle(getArguments()).getPhoneCode();
            email = VerifyFragmentEditArgs.fromBundle(getArguments()).getEmail();
            name = VerifyFragmentEditArgs.fromBundle(getArguments()).getName();
            cityId = VerifyFragmentEditArgs.fromBundle(getArguments()).getCityId();
            countryId = VerifyFragmentEditArgs.fromBundle(getArguments()).getCountryId();
            // Hides the indicator left showing by the previous screen. The host activity must
            // match flag, or the cast throws ClassCastException.
            if (flag == 1){
                ((HomeActivitySupplier) requireActivity()).hideLoadingPanel();
            }else {
                ((HomeActivity) requireActivity()).hideProgressDialoge();
            }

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
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        //init

        cutDownTxt = view.findViewById(R.id.cut_down_text);
        etPhoneShow = view.findViewById(R.id.phone_text_tv);
        // codeText and codeEt are found by the same id, so an auto-filled code written to codeText
        // is what the verify button later reads from codeEt.
        codeText = view.findViewById(R.id.et_phone_verfy_code);
        verifyBtn = view.findViewById(R.id.button_verify);
        codeEt = view.findViewById(R.id.et_phone_verfy_code);
        errorLayout = view.findViewById(R.id.code_error_layout);
        errorMsg = view.findViewById(R.id.code_error_msg);
        close_icon = view.findViewById(R.id.nav_icon);


        // The number is the country code followed by the phone, e.g. "+1" and "5550100" give
        // "+15550100"; the same joined string is sent to the view model for checks and resends.
        etPhoneShow.setText(phone_code + phone);
        // LoadData starts the verification request, and cutDown starts the first 60-second window
        // before resend is allowed.
        LoadData();
        cutDown();

        // Registers this fragment as the reload target on the BaseFragment singleton.
        BaseFragment.getInstance().setReloadData(this);

        cutDownTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //send request
                // Taps are ignored while the countdown runs.
                if (!isResend) {
                    return;
                }
                // Restarts the countdown before sending, so isResend turns false again at the next
                // tick and further taps are ignored.
                cutDown();
                viewModel.resendCode(phone_code+phone).observe(getViewLifecycleOwner(), new Observer<FirebaseResponse>() {
                    @Override
                    public void onChanged(FirebaseResponse firebaseResponse) {
                        // With no error message, COMPLETED fills in the code and hides the
                        // countdown label, SENT shows a toast, and any other code message changes
                        // nothing.
                        if (firebaseResponse.getErrorMsg() == null) {
                            if (firebaseResponse.getCodeMsg().equals(CodeMsgStatus.COMPLETED.toString())) {
                                if (firebaseResponse.getSentCode() != null) {
                                    codeText.setText(firebaseResponse.getSentCode());
                                }
                                cutDownTxt.setVisibility(View.GONE);
                            } else if (firebaseResponse.getCodeMsg().equals(CodeMsgStatus.SENT.toString())) {
                                Toast.makeText(requireActivity(), getString(R.string.sent_successfully_msg), Toast.LENGTH_LONG).show();
                            }
                        } else {
                            // On error the countdown stops, resend is enabled at once, and the
                            // label shows the invalid-format message in red.
                            countDownTimer.cancel();
                            isResend = true;
                            cutDownTxt.setText(R.string.phone_format_not_valid);
                            cutDownTxt.setTextColor(requireActivity().getResources().getColor(R.color.red_color));
                        }
                    }
                });
            }   
        });

        close_icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancelling the timer keeps its tick and finish callbacks from writing to this
                // screen after leaving it.
                Navigation.findNavController(view).navigateUp();
                countDownTimer.cancel();
            }
        });

        verifyBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The indicator is shown before the empty check, and every path below hides it
                // again.
                if (flag == 1){
                    ((HomeActivitySupplier) requireActivity()).showLoadingPanel();
                }else {
                    ((HomeActivity) requireActivity()).showProgressDialoge();
                }

                if (!TextUtils.isEmpty(codeEt.getText())) {
                    errorLayout.setVisibility(View.GONE);
                    viewModel.verifyCode(codeEt.getText().toString()).observe(getViewLifecycleOwner(), new Observer<FirebaseResponse>() {
                        @Override
                        public void onChanged(FirebaseResponse firebaseResponse) {
                            if (firebaseResponse.getErrorMsg() == null) {
                                // Only VERIFIED triggers the edit. The user model is taken from
                                // the host activity's view model rather than built here, so
                                // whatever model the host holds at that moment is what gets sent.
                                if (firebaseResponse.getCodeMsg().equals(CodeMsgStatus.VERIFIED.toString())) {

                                    if (flag == 1){
                                        model = ((HomeActivitySupplier) requireActivity()).getHomeViewModel().getUserModel();
                                    }else {
                                        model = ((HomeActivity) requireActivity()).getViewModel().getUserModel();
                                    }
                                    HomeviewModel.editProfile(model).observe(getViewLifecycleOwner(), new Observer<EditProfileResponse>() {
                                        @Override
                                        public void onChanged(EditProfileResponse editProfileResponse) {
                                            // A null response skips both success and error
                                            // handling but still reaches the hide step below;
                                            // success means status code 200.
                                            if (editProfileResponse != null){
                                                if (editProfileResponse.getStatus().getCode() == 200){

                                                    // The token is stored with "Bearer " prefixed, e.g.
                                                    // "abc" becomes "Bearer abc".
                                                    HomeviewModel.saveToken("Bearer "+ editProfileResponse.getResult().getToken());
                                                    HomeviewModel.saveFireToken(editProfileResponse.getResult().getFb_token());
                                                    // This branch tests flag == 0: a flag of 0 goes to
                                                    // the first screen, and any other value goes to the
                                                    // supplier requests screen.
                                                    if (flag == 0){
                                                        Navigation.findNavController(view).navigate(R.id.from_verify_to_first);
                                                        ((HomeActivity) requireActivity()).hideProgressDialoge();
                                                    }else {
                                                        Navigation.findNavController(view).navigate(R.id.from_verify_to_suppliers_requests);
                                                        ((HomeActivitySupplier) requireActivity()).hideLoadingPanel();
                                                    }
                                                    countDownTimer.cancel();
                                                }else {
                                                    // A non-200 status shows the server's message and
                                                    // keeps the user on this screen.
                                                    Toast.makeText(requireActivity(),editProfileResponse.getStatus().getMessage(),Toast.LENGTH_LONG).show();
                                                }
                                            }
                                            // Runs after every edit response, including after
                                            // navigation on success.
                                            if (flag == 1){
                                                ((HomeActivitySupplier) requireActivity()).hideLoadingPanel();
                                            }else {
                                                ((HomeActivity) requireActivity()).hideProgressDialoge();
                                            }

                                        }
                                    });
                                } else if (firebaseResponse.getCodeMsg().equals(CodeMsgStatus.INVALID.toString())) {
                                    // INVALID shows the code-not-valid error and leaves the timer
                                    // running, so the user can correct the code and submit again.
                                    errorLayout.setVisibility(View.VISIBLE);
                                    errorMsg.setText(R.string.code_not_valid);
                                    if (flag == 1){
                                        ((HomeActivitySupplier) requireActivity()).hideLoadingPanel();
                                    }else {
                                        ((HomeActivity) requireActivity()).hideProgressDialoge();
                                    }
                                } else if (flag == 1){
                                    ((HomeActivitySupplier) requireActivity()).hideLoadingPanel();
                                }else {
                                    ((HomeActivity) requireActivity()).hideProgressDialoge();
                                }
                            } else {
                                // A verification error stops the timer, enables resend, and shows
                                // the error text in the countdown label.
                                countDownTimer.cancel();
                                isResend = true;
                                cutDownTxt.setText(firebaseResponse.getErrorMsg());
                                cutDownTxt.setTextColor(requireActivity().getResources().getColor(R.color.red_color));
                                if (flag == 1){
                                    ((HomeActivitySupplier) requireActivity()).hideLoadingPanel();
                                }else {
                                    ((HomeActivity) requireActivity()).hideProgressDialoge();
                                }
                            }
                        }
                    });
                } else {
                    errorLayout.setVisibility(View.VISIBLE);
                    // With no code no request is issued, so the indicator is hidden at once.
                    // Otherwise the response branches hide it.
                    if (flag == 1){
                        ((HomeActivitySupplier) requireActivity()).hideLoadingPanel();
                    }else {
                        ((HomeActivity) requireActivity()).hideProgressDialoge();
                    }
                }
            }
        });
    }


    private void cutDown(){
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        // Counts down 60,000 ms in ticks of 1,000 ms.
        countDownTimer = new CountDownTimer(60000, 1000) {

            public void onTick(long millisUntilFinished) {
                // Splits the remaining time into minutes and seconds, e.g. 59,000 ms gives
                // "00:59", 5,000 ms gives "00:05" through the padded branch, and 60,000 ms gives
                // "01:00"; the fixed leading "0" before the minutes fits the single-digit minutes
                // of a one-minute timer.
                long seconds = millisUntilFinished /1000;
                long minutes = seconds/60;
                seconds%=60;
                if (seconds<10) {
                    cutDownTxt.setText("0" + minutes + ":" + "0" + seconds);
                }else {
                    cutDownTxt.setText("0" + minutes + ":" + seconds);
                }
                // Cleared on every tick, so resend stays blocked while the countdown runs, even
                // after a resend.
                isResend = false;
            }
            public void onFinish() {
                // Only a minute that ends without an error turns the label into a black "resend"
                // that accepts taps.
                isResend = true;
                cutDownTxt.setText("resend");
                cutDownTxt.setTextColor(requireActivity().getResources().getColor(R.color.black));
            }

        }.start();
    }

    public void LoadData(){
        // The indicator shown here is hidden at the end of the response callback, whatever the
        // result.
        if (flag == 1){
            ((HomeActivitySupplier) requireActivity()).showLoadingPanel();
        }else {
            ((HomeActivity) requireActivity()).showProgressDialoge();
        }
        // Fetched and initialised again on each reload, since onReloadData calls this method too.
        viewModel = new ViewModelProvider(requireActivity()).get(SignupViewModel.class);
        viewModel.init();

        // Observes with the view's lifecycle owner, so this needs a live view;
        // getViewLifecycleOwner throws when there is none.
        viewModel.checkPhoneVerification(phone_code+phone).observe(getViewLifecycleOwner(), new Observer<FirebaseResponse>() {
            @Override
            public void onChanged(FirebaseResponse firebaseResponse) {
                if (firebaseResponse.getErrorMsg() == null) {
                    // Handles responses like the resend listener, except that SENT shows nothing
                    // here.
                    if (firebaseResponse.getCodeMsg().equals(CodeMsgStatus.COMPLETED.toString())) {
                        if (firebaseResponse.getSentCode() != null) {
                            codeText.setText(firebaseResponse.getSentCode());
                        }
                        cutDownTxt.setVisibility(View.GONE);
                    } else if (firebaseResponse.getCodeMsg().equals(CodeMsgStatus.SENT.toString())) {

                    }
                } else {
                    // An error stops the timer, enables resend at once, and shows the message in
                    // red in place of the countdown.
                    String error_msg = firebaseResponse.getErrorMsg();
                    countDownTimer.cancel();
                    isResend = true;
                    cutDownTxt.setText(error_msg);
                    cutDownTxt.setTextColor(requireActivity().getResources().getColor(R.color.red_color));
                }
                if (flag == 1){
                    ((HomeActivitySupplier) requireActivity()).hideLoadingPanel();
                }else {
                    ((HomeActivity) requireActivity()).hideProgressDialoge();
                }
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops the timer so that its callbacks do not touch views that no longer exist.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    @Override
    public void onReloadData() {
        // Starts a fresh verification check but does not restart the countdown.
        LoadData();
    }
}
