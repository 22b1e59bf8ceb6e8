/*
 * Reads the forgot-password screen's two navigation arguments from a Bundle in one step. It keeps
 * them in final fields behind getters.
 */
package com.dravedor.EziParts.view.login;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

/**
 * Arguments of the forgot-password screen: phone and countryCode, both required.
 */
public class ForgotPasswordFragmentArgs implements NavArgs {
    private final String phone;
    private final String countryCode;

    private ForgotPasswordFragmentArgs(String phone, String countryCode) {
        this.phone = phone;
        this.countryCode = countryCode;
    }

    @NonNull
    public static ForgotPasswordFragmentArgs fromBundle(@NonNull Bundle bundle) {
        // The class loader is set before any value is read, so the bundle unparcels with this
        // app's classes.
        bundle.setClassLoader(ForgotPasswordFragmentArgs.class.getClassLoader());
        // LoginArgs.require throws IllegalArgumentException when a key is absent or holds null. A
        // bundle missing either value therefore fails here, not later in a getter.
        return new ForgotPasswordFragmentArgs(LoginArgs.require(bundle, "phone"), LoginArgs.require(bundle, "countryCode"));
    }

    @NonNull
    public String getPhone() {
        return phone;
    }

    @NonNull
    public String getCountryCode() {
        return countryCode;
    }
}
