package com.dravedor.EziParts.view.login;

import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

/**
 * Shared pieces of the login graph's Args and Directions classes: a required string argument, and
 * an action that carries string arguments.
 */
class LoginArgs {
    private LoginArgs() {
    }

    static String require(Bundle bundle, String key) {
        if (!bundle.containsKey(key)) {
            throw new IllegalArgumentException("Required argument \"" + key + "\" is missing and does not have an android:defaultValue");
        }
        String value = bundle.getString(key);
        if (value == null) {
            throw new IllegalArgumentException("Argument \"" + key + "\" is marked as non-null but was passed a null value.");
        }
        return value;
    }

    /** An action id with its arguments, given as key, value, key, value... (values non-null). */
    static class Action implements NavDirections {
        private final int actionId;
        private final Bundle arguments = new Bundle();

        Action(int actionId, String... keysAndValues) {
            this.actionId = actionId;
            for (int i = 0; i < keysAndValues.length; i += 2) {
                if (keysAndValues[i + 1] == null) {
                    throw new IllegalArgumentException("Argument \"" + keysAndValues[i] + "\" is marked as non-null but was passed a null value.");
                }
                arguments.putString(keysAndValues[i], keysAndValues[i + 1]);
            }
        }

        String get(String key) {
            return arguments.getString(key);
        }

        @Override
        public int getActionId() {
            return actionId;
        }

        @NonNull
        @Override
        public Bundle getArguments() {
            return new Bundle(arguments);
        }
    }
}
