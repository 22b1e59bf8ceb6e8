/*
 * Shows a contact form with name, e-mail, subject and details fields. Each submit press checks all
 * four, and the fields are sent through HomeViewModel only when every check passes. The bottom
 * navigation is hidden when the view is inflated and shown again on each way out: the close icon,
 * or either button of the success popup. The args map and the four validity flags are shared
 * between the submit listener and LoadData, so the map is filled before LoadData runs. A reply
 * with status code 200 opens a popup that cannot be cancelled and that navigates back.
 */
package com.dravedor.EziParts.view.buyer.home.sideMenu;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.Navigation;

import com.dravedor.EziParts.BaseFragment;
import com.dravedor.EziParts.R;
import com.dravedor.EziParts.model.home.contactUs.ContactResponse;
import com.dravedor.EziParts.view.buyer.home.HomeActivity;
import com.dravedor.EziParts.viewModel.HomeViewModel;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ContactUsFragment extends BaseFragment {

    private ImageView close_button;
    private Button submitBtn;
    private EditText fullnameET , emailET ,subjectET ,detailsET;
    private LinearLayout error ,subjectErrorMsgLLO,detailsErrorMsgLLO,name_error;
    private TextView emailErrorMsg;
    /**
     * Boxed flags, but each submit press assigns all four before they are combined, so none is
     * read while still null.
     */
    private Boolean isNameValid, isEmailValid , subjectValid, detailsValid;
    private HomeViewModel viewModel;
    private View view;

    private RelativeLayout popupRL;

    public static boolean isEmailValid(String email ) {
        String regex = "^[\\w\\.-]+@([\\w\\-]+\\.)+[A-Z]{2,}$";
        Pattern pattern = Pattern.compile(regex, Pattern.CASE_INSENSITIVE);
        Matcher matcher = pattern.matcher(email);
        return matcher.matches();}
    /**
     * Needs one or more characters, each from the listed class of ASCII letters, dots, whitespace
     * and the given Unicode ranges. Because of the +, an empty name fails, and a single digit, as
     * in "Sam2", fails the whole match.
     */
    public boolean isValidName(final String name) {
        String regx = "[a-zA-Z.\\s-\\u0600-\\u065F\\u066A-\\u06EF\\u06FA-\\u06FF]+";
        Pattern pattern = Pattern.compile(regx);
        Matcher matcher = pattern.matcher(name);
        return matcher.matches();
    }
    // false once the e-mail field was found empty, so the "wrong format" message does not replace the "empty" one
    private boolean isEmpty = true;

    /**
     * Request body handed to getContact; the same map is reused, and its four keys are overwritten
     * on each valid submit.
     */
    Map<String, String> args = new HashMap<>();

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container
            , Bundle savedInstanceState
    ) {
        // Keeps the root view in a field so that showPopup can later find the NavController from
        // it, after the dialog is on screen.
        view = inflater.inflate(R.layout.contact_us_layout, container, false);
        ((HomeActivity) requireActivity()).hideNavigationBottom();
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        close_button = view.findViewById(R.id.nav_icon);

        submitBtn = view.findViewById(R.id.submitBtn);
        fullnameET = view.findViewById(R.id.full_name_et);
        emailET = view.findViewById(R.id.email_et);
        subjectET = view.findViewById(R.id.subjectET);
        detailsET = view.findViewById(R.id.write_review_details);

        error = view.findViewById(R.id.email_address_error_msg);
        name_error = view.findViewById(R.id.fname_error_msg);
        subjectErrorMsgLLO = view.findViewById(R.id.subjectErrorMsgLLO);
        detailsErrorMsgLLO = view.findViewById(R.id.detailsErrorMsgLLO);

        emailErrorMsg = view.findViewById(R.id.email_error_msg);


        // Leaving by the close icon must undo the hideNavigationBottom call made in onCreateView.
        close_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Navigation.findNavController(requireActivity(), R.id.nav_host_fragment).navigateUp();
                ((HomeActivity) requireActivity()).showNavigationBottom();
                ((HomeActivity) requireActivity()).hideWhatsAppIcon();

            }
        });

        submitBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Every field is checked on each press, without stopping at the first failure, so
                // all error messages appear together.
                if(isValidName(fullnameET.getText().toString())){
                    isNameValid = true;
                    name_error.setVisibility(View.GONE);
                }
               else{
                    name_error.setVisibility(View.VISIBLE);
                    isNameValid = false;
                }

                // For an empty e-mail, this branch shows the empty message and sets isEmpty to
                // false; the regex below then fails on "", and because isEmpty is false the empty
                // message is kept. For "abc", this branch hides the error, and the regex branch
                // shows it again with the wrong-format text.
                if (emailET.getText().toString().isEmpty()) {
                    isEmailValid = false;
                    error.setVisibility(View.VISIBLE);
                    emailErrorMsg.setText(R.string.email_empty_error_msg);
                    isEmpty = false;
                }
                else {
                    isEmailValid = true;
                    error.setVisibility(View.GONE);
                    emailErrorMsg.setText("");
                    isEmpty = true;
                }
                // Runs even after an empty result above, so isEmailValid ends false for both empty
                // and badly formed input.
                if (isEmailValid(emailET.getText().toString())) {
                    isEmailValid = true;
                    emailErrorMsg.setText("");
                } else {
                    isEmailValid = false;
                    if (isEmpty){
                        error.setVisibility(View.VISIBLE);
                        emailErrorMsg.setText(R.string.email_wrong_error_msg);
                    }
                }

                if (subjectET.getText().toString().isEmpty()) {

                    subjectValid = false;
                    subjectErrorMsgLLO.setVisibility(View.VISIBLE);
                }
                else {
                    subjectValid = true;
                    subjectErrorMsgLLO.setVisibility(View.GONE);
                }



                if (detailsET.getText().toString().isEmpty()) {

                    detailsValid = false;
                    detailsErrorMsgLLO.setVisibility(View.VISIBLE);
                }
                else {
                    detailsValid = true;
                    detailsErrorMsgLLO.setVisibility(View.GONE);
                }

                // Only when all four flags are true is the map filled and the request sent;
                // otherwise nothing is sent and the shown errors stay on screen.
                if (isNameValid && isEmailValid && subjectValid&&detailsValid) {
                    args.put("name", fullnameET.getText().toString());
                    args.put("email", emailET.getText().toString());
                    args.put("subject", subjectET.getText().toString());
                    args.put("details", detailsET.getText().toString());
                LoadData();
                }
            }
        });

    }
    /**
     * Shows the progress dialog, gets the fragment-scoped HomeViewModel and observes the reply
     * with the view lifecycle, so updates stop once the view is destroyed. The dialog is hidden on
     * any reply. Only a non-null reply with status code 200 leads to the popup; anything else
     * leaves the user on the filled form.
     */
    public void LoadData() {
        ((HomeActivity) requireActivity()).showProgressDialoge();
        viewModel = new ViewModelProvider(this).get(HomeViewModel.class);
        viewModel.init();
        viewModel.getContact(args).observe(getViewLifecycleOwner(),
                new Observer<ContactResponse>() {
                    @Override
                    public void onChanged(ContactResponse contactResponse) {
                        ((HomeActivity) requireActivity()).hideProgressDialoge();
                        if (contactResponse != null){
                            if (contactResponse.getStatus().getCode() == 200) {
                                showPopup();
                            }
                        }
                    }
                }
        );

    }

    /**
     * The dialog cannot be dismissed by a back press or an outside tap, so the user leaves it only
     * through its two buttons. Each button navigates up from this fragment and shows the bottom
     * navigation again.
     */
    public void showPopup() {
        Dialog dialog = new Dialog(requireActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.contactus_popup_layout);


        // The transparent window background lets the popup layout's own shape show instead of the
        // dialog's default window background.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        Button doneButton = dialog.findViewById(R.id.done_button);
        doneButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Navigation.findNavController(ContactUsFragment.this.view).navigateUp();
                dialog.dismiss();
                ((HomeActivity) requireActivity()).showNavigationBottom();
            }
        });

        ImageView close_btn_reject = dialog.findViewById(R.id.close_btn_reject);
        close_btn_reject.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reuses the done handler, so both buttons leave the screen the same way.
                doneButton.performClick();
            }
        });


        dialog.show();
    }
}
