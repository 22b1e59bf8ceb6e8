/*
 * Reads the new-password screen's three navigation arguments from a Bundle in one step. It keeps
 * them in final fields behind getters.
 */
package com.dravedor.EziParts.view.login;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

/**
 * Arguments of the new-password screen: phone, countryCode and the verified phone's token, all
 * required.
 */
public class NewPasswordFragmentArgs implements NavArgs {
    private final String phone;
    private final String countryCode;
    private final String token;

    private NewPasswordFragmentArgs(String phone, String countryCode, String token) {
        this.phone = phone;
        this.countryCode = countryCode;
        this.token = token;
    }

    @NonNull
    public static NewPasswordFragmentArgs fromBundle(@NonNull Bundle bundle) {
        // The class loader is set before any value is read, so the bundle unparcels with this
        // app's classes.
        bundle.setClassLoader(NewPasswordFragmentArgs.class.getClassLoader());
        // Each require throws IllegalArgumentException on a missing key or a null value. With all
        // three read here, a partial bundle fails at construction.
        return new NewPasswordFragmentArgs(LoginArgs.require(bundle, "phone"), LoginArgs.require(bundle, "countryCode"),
                LoginArgs.require(bundle, "token"));
    }

    @NonNull
    public String getPhone() {
        return phone;
    }

    @NonNull
    public String getCountryCode() {
        return countryCode;
    }

    @NonNull
    public String getToken() {
        // The token is the one VerifyFragmentLoginDirections puts under the "token" key.
        return token;
    }
}
