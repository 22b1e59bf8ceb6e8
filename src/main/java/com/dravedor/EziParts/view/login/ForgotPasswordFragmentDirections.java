/*
 * Builds the single navigation action out of the forgot-password screen. The LoginArgs.Action base
 * stores the action id and packs phone and countryCode into its argument bundle.
 */
package com.dravedor.EziParts.view.login;

import androidx.annotation.NonNull;

import com.dravedor.EziParts.R;

/**
 * Navigation actions that leave the forgot-password screen.
 */
public class ForgotPasswordFragmentDirections {
    /**
     * Not meant to be instantiated; callers use the static factory.
     */
    private ForgotPasswordFragmentDirections() {
    }

    @NonNull
    public static FromPasswordToVerify fromPasswordToVerify(@NonNull String phone, @NonNull String countryCode) {
        // The null check happens in the Action constructor, so a null phone or countryCode throws
        // IllegalArgumentException here.
        return new FromPasswordToVerify(phone, countryCode);
    }

    /** To the code check, carrying phone and countryCode. */
    public static class FromPasswordToVerify extends LoginArgs.Action {
        private FromPasswordToVerify(String phone, String countryCode) {
            // These keys are the same ones VerifyFragmentLoginArgs.fromBundle requires, so that
            // class can read a bundle built here.
            super(R.id.from_password_to_verify, "phone", phone, "countryCode", countryCode);
        }

        @NonNull
        public String getPhone() {
            // Reads back from the action's own bundle, not from a separate field.
            return get("phone");
        }

        @NonNull
        public String getCountryCode() {
            return get("countryCode");
        }
    }
}
