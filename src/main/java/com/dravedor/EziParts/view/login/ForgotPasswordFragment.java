/*
 * Shows the user's phone number with most digits hidden and, when "send code" is tapped, moves to
 * the verification step with the number and its country code. onCreate reads both values from the
 * fragment arguments, so the fragment must be opened with them. onViewCreated builds the masked,
 * spaced and underlined text, and onStart hands both values back to the LoginActivity host.
 */
package com.dravedor.EziParts.view.login;

import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.navigation.Navigation;

import com.dravedor.EziParts.BaseFragment;
import com.dravedor.EziParts.R;

public class ForgotPasswordFragment extends BaseFragment {
    private Button send_code;
    private String phone, countryCode;
    private TextView hiddenPhone;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Both values are read once, when the fragment is created, and are reused by the click
        // handler, the masking code and onStart.
        phone = ForgotPasswordFragmentArgs.fromBundle(getArguments()).getPhone();
        countryCode = ForgotPasswordFragmentArgs.fromBundle(getArguments()).getCountryCode();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_forgot_password, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        hiddenPhone = view.findViewById(R.id.hidden_phone);

        send_code = view.findViewById(R.id.send_code);
        send_code.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                ((LoginActivity)requireActivity()).increasePageCounter();
                ForgotPasswordFragmentDirections.FromPasswordToVerify action = ForgotPasswordFragmentDirections.fromPasswordToVerify(phone, countryCode);
                Navigation.findNavController(view).navigate(action);
            }
        });

        // hide part of phone number

        String strPhone = "";
        // Every character except the last two becomes '*', so "12345678" becomes "******78". A
        // phone shorter than two characters makes substring get a negative index and throw.
        for (int i = 0; i < phone.length() - 2; i++) {
            strPhone = strPhone + "*";
        }
        strPhone = strPhone + phone.substring(phone.length() - 2);
        strPhone = countryCode + strPhone;
        String formattedText = "";
            // A space goes before each index divisible by 3, including 0, so the text starts with
            // a space. For example "+1******78" becomes " +1* *** **7 8".
            for (int i = 0; i < strPhone.length(); i++) {
                if (i % 3 == 0) {
                    formattedText = formattedText + " " + strPhone.charAt(i);
                } else
                    formattedText = formattedText + strPhone.charAt(i);
            }
            SpannableString content = new SpannableString(formattedText);
            // The underline covers the whole formatted text, including the leading space.
            content.setSpan(new UnderlineSpan(), 0, content.length(), 0);


        hiddenPhone.setText(content);
    }

    @Override
    public void onStart() {
        // Each time the fragment starts, the host receives this screen's phone and country code.
        super.onStart();
        ((LoginActivity)requireActivity()).setPhone(phone, countryCode);
    }
}
