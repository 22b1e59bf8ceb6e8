/*
 * Rebuilds VerifyFragmentEdit's navigation arguments from a Bundle into a private map, and the
 * getters read them back by key. fromBundle is the only way to get an instance. It fills defaults
 * for the optional ints and rejects any required string that is missing or null, so every getter
 * has a value once it returns.
 */
package com.dravedor.EziParts.view.buyer.home.EditProfile;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

/**
 * Arguments of VerifyFragmentEdit, under the keys EditProfileFragmentDirections.FromEditProfileToVerify
 * puts them: phone, phone_code, name and email are required; flag defaults to 0, countryId and
 * cityId to -1.
 */
public class VerifyFragmentEditArgs implements NavArgs {
    /**
     * Raw map from key to boxed value. The int getters unbox, and they never meet null because
     * fromBundle stores all three ints.
     */
    private final HashMap arguments = new HashMap();

    private VerifyFragmentEditArgs() {
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public static VerifyFragmentEditArgs fromBundle(@NonNull Bundle bundle) {
        VerifyFragmentEditArgs __result = new VerifyFragmentEditArgs();
        // Set before any read so that values in the bundle deserialize with this class's loader.
        bundle.setClassLoader(VerifyFragmentEditArgs.class.getClassLoader());
        __result.arguments.put("flag", bundle.containsKey("flag") ? bundle.getInt("flag") : 0);
        // The keys are checked in this order and the first failure throws, so a bundle missing
        // both phone and email reports only phone.
        for (String key : new String[]{"phone", "phone_code", "name", "email"}) {
            if (!bundle.containsKey(key)) {
                throw new IllegalArgumentException("Required argument \"" + key + "\" is missing and does not have an android:defaultValue");
            }
            String value = bundle.getString(key);
            if (value == null) {
                throw new IllegalArgumentException("Argument \"" + key + "\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put(key, value);
        }
        // Absent ids become -1; for example, a bundle without countryId gives getCountryId() ==
        // -1.
        __result.arguments.put("countryId", bundle.containsKey("countryId") ? bundle.getInt("countryId") : -1);
        __result.arguments.put("cityId", bundle.containsKey("cityId") ? bundle.getInt("cityId") : -1);
        return __result;
    }

    public int getFlag() {
        return (int) arguments.get("flag");
    }

    @NonNull
    public String getPhone() {
        return (String) arguments.get("phone");
    }

    @NonNull
    public String getPhoneCode() {
        return (String) arguments.get("phone_code");
    }

    @NonNull
    public String getName() {
        return (String) arguments.get("name");
    }

    @NonNull
    public String getEmail() {
        return (String) arguments.get("email");
    }

    public int getCountryId() {
        return (int) arguments.get("countryId");
    }

    public int getCityId() {
        return (int) arguments.get("cityId");
    }
}
