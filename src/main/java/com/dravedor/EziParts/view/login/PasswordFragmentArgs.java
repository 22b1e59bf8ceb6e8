/*
 * Carries the two string arguments, userNamePhone and countryCode, that a navigation destination
 * receives, and converts them between a Bundle and a typed object. fromBundle checks a Bundle and
 * reads it into the private map, and toBundle writes the map back out under the same keys. The
 * nested Builder assembles or edits a copy of the arguments, and build() then hands that copy to
 * the private constructor. Every path that creates an instance either stores both keys with
 * non-null values or throws IllegalArgumentException.
 */
package com.dravedor.EziParts.view.login;

import android.annotation.SuppressLint;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class PasswordFragmentArgs implements NavArgs {
    /**
     * Keyed by the Bundle key names. The same literal strings must therefore match across
     * fromBundle, toBundle, the getters and the Builder.
     */
    private final HashMap arguments = new HashMap();

    private PasswordFragmentArgs() {
    }

    /**
     * Copies the entries into this instance's own map instead of keeping the caller's map. Setters
     * called on a Builder after build() therefore do not change an instance that was already
     * built.
     */
    private PasswordFragmentArgs(HashMap hashMap) {
        this.arguments.putAll(hashMap);
    }

    @NonNull
    public static PasswordFragmentArgs fromBundle(@NonNull Bundle bundle) {
        PasswordFragmentArgs passwordFragmentArgs = new PasswordFragmentArgs();
        // The class loader is set before any value is read, so the Bundle can unparcel its
        // contents with this app's classes.
        bundle.setClassLoader(PasswordFragmentArgs.class.getClassLoader());
        // userNamePhone is checked first, so a Bundle missing both keys fails with the
        // userNamePhone message. A key that is present but maps to null fails with the non-null
        // message rather than the missing-key one.
        if (bundle.containsKey("userNamePhone")) {
            String userNamePhone = bundle.getString("userNamePhone");
            if (userNamePhone != null) {
                passwordFragmentArgs.arguments.put("userNamePhone", userNamePhone);
                if (bundle.containsKey("countryCode")) {
                    String countryCode = bundle.getString("countryCode");
                    if (countryCode != null) {
                        passwordFragmentArgs.arguments.put("countryCode", countryCode);
                        return passwordFragmentArgs;
                    }
                    throw new IllegalArgumentException("Argument \"countryCode\" is marked as non-null but was passed a null value.");
                }
                throw new IllegalArgumentException("Required argument \"countryCode\" is missing and does not have an android:defaultValue");
            }
            throw new IllegalArgumentException("Argument \"userNamePhone\" is marked as non-null but was passed a null value.");
        }
        throw new IllegalArgumentException("Required argument \"userNamePhone\" is missing and does not have an android:defaultValue");
    }

    @SuppressLint({"WrongConstant"})
    @NonNull
    public String getUserNamePhone() {
        return (String) this.arguments.get("userNamePhone");
    }

    @SuppressLint({"WrongConstant"})
    @NonNull
    public String getCountryCode() {
        return (String) this.arguments.get("countryCode");
    }

    @SuppressLint({"WrongConstant"})
    @NonNull
    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        // Instances made through fromBundle or the Builder always hold both keys, so both strings
        // get written. The containsKey checks only skip keys that are absent.
        if (this.arguments.containsKey("userNamePhone")) {
            bundle.putString("userNamePhone", (String) this.arguments.get("userNamePhone"));
        }
        if (this.arguments.containsKey("countryCode")) {
            bundle.putString("countryCode", (String) this.arguments.get("countryCode"));
        }
        return bundle;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        PasswordFragmentArgs passwordFragmentArgs = (PasswordFragmentArgs) obj;
        // Key presence is compared before the values, so an absent key and a key mapped to null
        // count as different.
        if (this.arguments.containsKey("userNamePhone") != passwordFragmentArgs.arguments.containsKey("userNamePhone")) {
            return false;
        }
        if (getUserNamePhone() == null ? passwordFragmentArgs.getUserNamePhone() != null : !getUserNamePhone().equals(passwordFragmentArgs.getUserNamePhone())) {
            return false;
        }
        if (this.arguments.containsKey("countryCode") != passwordFragmentArgs.arguments.containsKey("countryCode")) {
            return false;
        }
        if (getCountryCode() == null ? passwordFragmentArgs.getCountryCode() != null : !getCountryCode().equals(passwordFragmentArgs.getCountryCode())) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Combines the two fields with the 31 multiplier. For userNamePhone "a" (hash 97) and
        // countryCode "b" (hash 98): (31 + 97) * 31 + 98 = 4066. A null field adds 0.
        return (((31 * 1) + (getUserNamePhone() != null ? getUserNamePhone().hashCode() : 0)) * 31) + (getCountryCode() != null ? getCountryCode().hashCode() : 0);
    }

    /**
     * Gives text such as PasswordFragmentArgs{userNamePhone=..., countryCode=...}, with the raw
     * values filled in.
     */
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("PasswordFragmentArgs{");
        sb.append("userNamePhone=");
        sb.append(getUserNamePhone());
        sb.append(", ");
        sb.append("countryCode=");
        sb.append(getCountryCode());
        sb.append("}");
        return sb.toString();
    }

    public static class Builder {
        private final HashMap arguments;

        public Builder(@NonNull PasswordFragmentArgs passwordFragmentArgs) {
            // Uses a fresh map, so setters on this Builder leave the source instance unchanged.
            this.arguments = new HashMap();
            this.arguments.putAll(passwordFragmentArgs.arguments);
        }

        public Builder(@NonNull String userNamePhone, @NonNull String countryCode) {
            this.arguments = new HashMap();
            if (userNamePhone != null) {
                this.arguments.put("userNamePhone", userNamePhone);
                if (countryCode != null) {
                    this.arguments.put("countryCode", countryCode);
                    return;
                }
                throw new IllegalArgumentException("Argument \"countryCode\" is marked as non-null but was passed a null value.");
            }
            throw new IllegalArgumentException("Argument \"userNamePhone\" is marked as non-null but was passed a null value.");
        }

        @NonNull
        public PasswordFragmentArgs build() {
            return new PasswordFragmentArgs(this.arguments);
        }

        @NonNull
        public Builder setUserNamePhone(@NonNull String userNamePhone) {
            // Overwrites any existing value and returns this, so calls can be chained before
            // build().
            if (userNamePhone != null) {
                this.arguments.put("userNamePhone", userNamePhone);
                return this;
            }
            throw new IllegalArgumentException("Argument \"userNamePhone\" is marked as non-null but was passed a null value.");
        }

        @NonNull
        public Builder setCountryCode(@NonNull String countryCode) {
            if (countryCode != null) {
                this.arguments.put("countryCode", countryCode);
                return this;
            }
            throw new IllegalArgumentException("Argument \"countryCode\" is marked as non-null but was passed a null value.");
        }

        @NonNull
        public String getUserNamePhone() {
            return (String) this.arguments.get("userNamePhone");
        }

        @NonNull
        public String getCountryCode() {
            return (String) this.arguments.get("countryCode");
        }
    }
}
