/*
 * Builds the single navigation action out of the login verify screen. The LoginArgs.Action base
 * stores phone, countryCode and token in its argument bundle.
 */
package com.dravedor.EziParts.view.login;

import androidx.annotation.NonNull;

import com.dravedor.EziParts.R;

/**
 * Navigation actions that leave the login verify screen.
 */
public class VerifyFragmentLoginDirections {
    /**
     * Not meant to be instantiated; callers use the static factory.
     */
    private VerifyFragmentLoginDirections() {
    }

    @NonNull
    public static FromVerifyToNewPassword fromVerifyToNewPassword(@NonNull String phone, @NonNull String countryCode, @NonNull String token) {
        // The Action constructor rejects a null value with IllegalArgumentException, which matches
        // the NonNull parameters.
        return new FromVerifyToNewPassword(phone, countryCode, token);
    }

    /** To the new-password screen, carrying phone, countryCode and the verified phone's token. */
    public static class FromVerifyToNewPassword extends LoginArgs.Action {
        private FromVerifyToNewPassword(String phone, String countryCode, String token) {
            // These three keys are the ones NewPasswordFragmentArgs.fromBundle requires, so the
            // new-password screen can read this bundle.
            super(R.id.from_verify_to_new_password, "phone", phone, "countryCode", countryCode, "token", token);
        }

        @NonNull
        public String getPhone() {
            return get("phone");
        }

        @NonNull
        public String getCountryCode() {
            return get("countryCode");
        }

        @NonNull
        public String getToken() {
            // Read from the action's bundle, the same value NewPasswordFragment later sends with
            // the reset request.
            return get("token");
        }
    }
}
