/*
 * Contact form for the supplier side. It checks a name, email, subject and details, posts them
 * through HomeViewModel and shows a confirmation popup on success. Each press of submit validates
 * every field and shows or hides that field's error row. Only when all four flags are true does it
 * copy the texts into args and call LoadData. LoadData observes the view model's response and
 * calls showPopup when the status code is 200. The host must be HomeActivitySupplier, whose bottom
 * navigation is hidden while the form is open and restored when the user leaves.
 */
package com.dravedor.EziParts.view.supplierHome.sideMenu;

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
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.dravedor.EziParts.BaseFragment;
import com.dravedor.EziParts.R;
import com.dravedor.EziParts.model.home.contactUs.ContactResponse;
import com.dravedor.EziParts.view.supplierHome.HomeActivitySupplier;
import com.dravedor.EziParts.viewModel.HomeViewModel;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ContactUsFragment extends BaseFragment {
    private View view;
    private ImageView close_button;
    private Button submitBtn;
    /**
     * Request body reused across submissions; each valid submit overwrites the same four keys:
     * name, email, subject and details.
     */
    Map<String, String> args = new HashMap<>();
    private EditText fullnameET, emailET, subjectET, detailsET;
    private LinearLayout error, name_error, subjectErrorMsgLLO, detailsErrorMsgLLO;
    private TextView emailErrorMsg;

    /**
     * Boxed flags that are unboxed in the final check. Each click assigns all four before that
     * check, so they are never read while null.
     */
    private Boolean isEmailValid, isNameValid;
    private Boolean subjectValid, detailsValid;
    /**
     * True when the email field has text. It decides whether a failed format check replaces the
     * empty-field message with the wrong-format one.
     */
    private boolean isEmpty = true;
    private HomeViewModel viewModel;
    private RelativeLayout popupRL;
    public static boolean isEmailValid(String email)
    {
        String regex = "^[\\w\\.-]+@([\\w\\-]+\\.)+[A-Z]{2,}$";

        Pattern p = Pattern.compile(regex, Pattern.CASE_INSENSITIVE);
        Matcher m = p.matcher(email);
        return m.matches();
    }
    /**
     * The pattern is one character class repeated one or more times. The whole name must be
     * non-empty and made only of characters the class lists, such as Latin letters, dots and
     * spaces.
     */
    public boolean isValidName(final String name){
        Pattern pattern;
        Matcher matcher;
        final String NAME_PATTERN = "[a-zA-Z.\\s-\\u0600-\\u065F\\u066A-\\u06EF\\u06FA-\\u06FF]+";
        pattern = Pattern.compile(NAME_PATTERN);
        matcher = pattern.matcher(name);
        return matcher.matches();
    }

    @Override
    public View onCreateView( LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The next line hides the host's bottom navigation as the form appears; the cast throws if
        // the host is anything but HomeActivitySupplier.
        view = inflater.inflate(R.layout.contact_us_layout, container, false);
        ((HomeActivitySupplier) requireActivity()).hideNavBottom();
        return view;
    }

    @Override
    public void onViewCreated(@NonNull  View view, @Nullable Bundle savedInstanceState) {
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

        close_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null name with POP_BACK_STACK_INCLUSIVE pops every entry on the back stack.
                // The host's bottom navigation is then restored.
                requireActivity().getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
                ((HomeActivitySupplier) requireActivity()).showNavigationBottom();
                ((HomeActivitySupplier) requireActivity()).hideWhatsAppIcon();
            }
        });

        submitBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //validate name
                if (isValidName(fullnameET.getText().toString())) {
                    isNameValid = true;
                    name_error.setVisibility(View.GONE);
                } else {
                    name_error.setVisibility(View.VISIBLE);
                    isNameValid = false;
                }
                //validate email
                if (!emailET.getText().toString().isEmpty())
                {
                    // Empty check comes first. An empty field shows the empty-email message and
                    // sets isEmpty to false, so the format check below leaves that message in
                    // place.
                    isEmailValid = true;
                    error.setVisibility(View.GONE);
                    emailErrorMsg.setText("");

                    isEmpty = true;
                }
                else
                {
                    isEmailValid = false;
                    error.setVisibility(View.VISIBLE);
                    emailErrorMsg.setText(R.string.email_empty_error_msg);
                    isEmpty = false;
                }
                //validate email
                if (isEmailValid(emailET.getText().toString()))
                {
                    isEmailValid = true;
                    emailErrorMsg.setText("");

                }
                else
                {
                    // A format failure overrides the earlier true. The wrong-format message
                    // appears only when the field had text: "abc" gives the wrong-format message,
                    // while an empty field keeps the empty one.
                    isEmailValid = false;
                    if(isEmpty)
                    {
                        error.setVisibility(View.VISIBLE);
                        emailErrorMsg.setText(R.string.email_wrong_error_msg);
                    }
                }
                //validate subject
                if (!subjectET.getText().toString().isEmpty())
                {
                    subjectValid = true;
                    subjectErrorMsgLLO.setVisibility(View.GONE);
                }
                else
                {
                    subjectValid = false;
                    subjectErrorMsgLLO.setVisibility(View.VISIBLE);
                }
//validate details
                if (!detailsET.getText().toString().isEmpty())
                {
                    detailsValid = true;
                    detailsErrorMsgLLO.setVisibility(View.GONE);
                }
                else
                {
                    detailsValid = false;
                    detailsErrorMsgLLO.setVisibility(View.VISIBLE);
                }

                // Only when all four hold are the raw texts copied into args and the request sent.
                // A failing field leaves args as the last valid submit left it.
                if (isNameValid && isEmailValid && subjectValid && detailsValid)
                {
                    args.put("name",fullnameET.getText().toString());
                    args.put("email",emailET.getText().toString());
                    args.put("subject",subjectET.getText().toString());
                    args.put("details",detailsET.getText().toString());

                    LoadData();
                }
            }
        });
    }
    public void LoadData() {

        ((HomeActivitySupplier) requireActivity()).showLoadingPanel();
        // ViewModelProvider scoped to this fragment returns the same HomeViewModel on repeated
        // submits; init runs before each getContact call.
        viewModel = new ViewModelProvider(this).get(HomeViewModel.class);
        viewModel.init();

        // Observed with the view's lifecycle, so updates stop once the view is destroyed. The
        // loading panel is hidden on every update, but the popup opens only for a non-null
        // response with status code 200. Any other outcome just ends the loading state.
        viewModel.getContact(args).observe(getViewLifecycleOwner(), new Observer<ContactResponse>() {
            @Override
            public void onChanged(ContactResponse contactResponse) {
                ((HomeActivitySupplier) requireActivity()).hideLoadingPanel();
                if ((contactResponse!= null))
                {
                    if(contactResponse.getStatus().getCode()==200)
                    {
                        showPopup();
                    }
                }
            }
        });
    }

    public  void showPopup()
    {
        final Dialog dialog = new Dialog(requireActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Not cancelable, so back presses and outside taps don't dismiss it; the user must press
        // done or close.
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.contactus_popup_layout);
        // A transparent window background lets the popup layout's own shape show instead of the
        // default dialog frame.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        ImageView close = dialog.findViewById(R.id.close_btn_reject);
        Button doneButton = dialog.findViewById(R.id.done_button);
        doneButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clears the whole back stack to leave the contact form, then dismisses the dialog
                // and restores the bottom navigation.
                requireActivity().getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
                dialog.dismiss();
                ((HomeActivitySupplier) requireActivity()).showNavigationBottom();
            }
        });
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Close reuses the done handler, so both buttons leave the screen the same way.
                doneButton.performClick();
            }
        });
        dialog.show();
    }
}
