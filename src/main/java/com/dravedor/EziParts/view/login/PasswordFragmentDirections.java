/*
 * Supplies the navigation actions that leave the password screen. One carries no arguments; the
 * other carries a phone number and a country code to the forgot-password screen. Both constructors
 * are private, so the static factory methods are the only way to get these objects. The result is
 * passed to a NavController, which reads getActionId() for the destination and getArguments() for
 * the Bundle. Argument values are checked for null when set and kept in a private map until the
 * Bundle is built.
 */
package com.dravedor.EziParts.view.login;

import android.annotation.SuppressLint;
import android.os.Bundle;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.dravedor.EziParts.R;

import java.util.HashMap;

public class PasswordFragmentDirections {
    private PasswordFragmentDirections() {
    }

    @NonNull
    public static NavDirections fromPasswordToAccount() {
        // No Bundle goes with this action; ActionOnlyNavDirections carries only the action id.
        return new ActionOnlyNavDirections(R.id.from_password_to_account);
    }

    @NonNull
    public static ActionPasswordFragmentToForgotPasswordFragment actionPasswordFragmentToForgotPasswordFragment(@NonNull String phone, @NonNull String countryCode) {
        return new ActionPasswordFragmentToForgotPasswordFragment(phone, countryCode);
    }

    public static class ActionPasswordFragmentToForgotPasswordFragment implements NavDirections {
        /**
         * Holds the "phone" and "countryCode" entries. The phone number is stored under "phone",
         * not the "userNamePhone" key that PasswordFragmentArgs uses, so the Bundle from
         * getArguments() carries it under "phone".
         */
        private final HashMap arguments = new HashMap();

        /**
         * phone is checked first, so passing null for both reports phone. On success both keys are
         * set, and no later setter can remove either one.
         */
        private ActionPasswordFragmentToForgotPasswordFragment(@NonNull String phone, @NonNull String countryCode) {
            if (phone != null) {
                this.arguments.put("phone", phone);
                if (countryCode != null) {
                    this.arguments.put("countryCode", countryCode);
                    return;
                }
                throw new IllegalArgumentException("Argument \"countryCode\" is marked as non-null but was passed a null value.");
            }
            throw new IllegalArgumentException("Argument \"phone\" is marked as non-null but was passed a null value.");
        }

        @SuppressLint({"WrongConstant"})
        @NonNull
        public ActionPasswordFragmentToForgotPasswordFragment setPhone(@NonNull String phone) {
            // Replaces the value and returns this, so the action can be adjusted in a chain before
            // it is handed to navigate().
            if (phone != null) {
                this.arguments.put("phone", phone);
                return this;
            }
            throw new IllegalArgumentException("Argument \"phone\" is marked as non-null but was passed a null value.");
        }

        @SuppressLint({"WrongConstant"})
        @NonNull
        public ActionPasswordFragmentToForgotPasswordFragment setCountryCode(@NonNull String countryCode) {
            if (countryCode != null) {
                this.arguments.put("countryCode", countryCode);
                return this;
            }
            throw new IllegalArgumentException("Argument \"countryCode\" is marked as non-null but was passed a null value.");
        }

        @SuppressLint({"WrongConstant"})
        @NonNull
        public Bundle getArguments() {
            // Builds a new Bundle on every call, so values changed through the setters after an
            // earlier call appear in the next Bundle.
            Bundle bundle = new Bundle();
            if (this.arguments.containsKey("phone")) {
                bundle.putString("phone", (String) this.arguments.get("phone"));
            }
            if (this.arguments.containsKey("countryCode")) {
                bundle.putString("countryCode", (String) this.arguments.get("countryCode"));
            }
            return bundle;
        }

        @SuppressLint({"WrongConstant"})
        @NonNull
        public String getPhone() {
            return (String) this.arguments.get("phone");
        }

        @SuppressLint({"WrongConstant"})
        @NonNull
        public String getCountryCode() {
            return (String) this.arguments.get("countryCode");
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (obj == null || getClass() != obj.getClass()) {
                return false;
            }
            ActionPasswordFragmentToForgotPasswordFragment actionPasswordFragmentToForgotPasswordFragment = (ActionPasswordFragmentToForgotPasswordFragment) obj;
            // Two actions are equal only when, for each key, presence and value match, and their
            // action ids are the same.
            if (this.arguments.containsKey("phone") != actionPasswordFragmentToForgotPasswordFragment.arguments.containsKey("phone")) {
                return false;
            }
            if (getPhone() == null ? actionPasswordFragmentToForgotPasswordFragment.getPhone() != null : !getPhone().equals(actionPasswordFragmentToForgotPasswordFragment.getPhone())) {
                return false;
            }
            if (this.arguments.containsKey("countryCode") != actionPasswordFragmentToForgotPasswordFragment.arguments.containsKey("countryCode")) {
                return false;
            }
            if (getCountryCode() == null ? actionPasswordFragmentToForgotPasswordFragment.getCountryCode() != null : !getCountryCode().equals(actionPasswordFragmentToForgotPasswordFragment.getCountryCode())) {
                return false;
            }
            if (getActionId() != actionPasswordFragmentToForgotPasswordFragment.getActionId()) {
                return false;
            }
            return true;
        }

        public int hashCode() {
            // Folds phone, countryCode and the action id together with the 31 multiplier. With
            // phone hash p and countryCode hash c, the result is ((31 + p) * 31 + c) * 31 +
            // actionId; a null value adds 0.
            return (((((1 * 31) + (getPhone() != null ? getPhone().hashCode() : 0)) * 31) + (getCountryCode() != null ? getCountryCode().hashCode() : 0)) * 31) + getActionId();
        }

        public String toString() {
            StringBuilder sb = new StringBuilder();
            // Gives text such as
            // ActionPasswordFragmentToForgotPasswordFragment(actionId=<id>){phone=...,
            // countryCode=...}.
            sb.append("ActionPasswordFragmentToForgotPasswordFragment(actionId=");
            sb.append(getActionId());
            sb.append("){");
            sb.append("phone=");
            sb.append(getPhone());
            sb.append(", ");
            sb.append("countryCode=");
            sb.append(getCountryCode());
            sb.append("}");
            return sb.toString();
        }

        @IdRes
        public int getActionId() {
            // Always returns the same resource id, so every instance leads to the same destination
            // in the navigation graph.
            return R.id.action_password_fragment_to_forgot_password_fragment;
        }
    }
}
