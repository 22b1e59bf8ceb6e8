/*
 * Reads the login verify screen's two navigation arguments from a Bundle in one step. It keeps
 * them in final fields behind getters.
 */
package com.dravedor.EziParts.view.login;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

/**
 * Arguments of the login verify screen: phone and countryCode, both required.
 */
public class VerifyFragmentLoginArgs implements NavArgs {
    private final String phone;
    private final String countryCode;

    private VerifyFragmentLoginArgs(String phone, String countryCode) {
        this.phone = phone;
        this.countryCode = countryCode;
    }

    @NonNull
    public static VerifyFragmentLoginArgs fromBundle(@NonNull Bundle bundle) {
        // The class loader is set before any value is read, so the bundle unparcels with this
        // app's classes.
        bundle.setClassLoader(VerifyFragmentLoginArgs.class.getClassLoader());
        // A missing key or a null value makes require throw IllegalArgumentException, so the
        // object is never built with a null field.
        return new VerifyFragmentLoginArgs(LoginArgs.require(bundle, "phone"), LoginArgs.require(bundle, "countryCode"));
    }

    @NonNull
    public String getPhone() {
        return phone;
    }

    @NonNull
    public String getCountryCode() {
        // Same key name as the one ForgotPasswordFragmentDirections writes.
        return countryCode;
    }
}
