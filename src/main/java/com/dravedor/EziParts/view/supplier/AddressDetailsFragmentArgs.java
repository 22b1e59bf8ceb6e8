/*
 * Holds the "flag" navigation argument of AddressDetailsFragment and converts it to and from a
 * Bundle. fromBundle requires the key, and the Builder creates new instances from a flag or from a
 * copy of existing arguments. equals, hashCode and toString all go by the flag value.
 */
package com.dravedor.EziParts.view.supplier;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class AddressDetailsFragmentArgs implements NavArgs {
    /**
     * Keyed by argument name; the flag is stored as a boxed Integer.
     */
    private final HashMap arguments = new HashMap();

    private AddressDetailsFragmentArgs() {
    }

    private AddressDetailsFragmentArgs(HashMap argumentsMap) {
        this.arguments.putAll(argumentsMap);
    }

    @NonNull
    public static AddressDetailsFragmentArgs fromBundle(@NonNull Bundle bundle) {
        AddressDetailsFragmentArgs __result = new AddressDetailsFragmentArgs();
        bundle.setClassLoader(AddressDetailsFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("flag")) {
            int flag;
            flag = bundle.getInt("flag");
            __result.arguments.put("flag", flag);
        } else {
            // The flag has no default, so a bundle without it is rejected rather than read as 0.
            throw new IllegalArgumentException("Required argument \"flag\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    public int getFlag() {
        return (int) arguments.get("flag");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle toBundle() {
        Bundle __result = new Bundle();
        // The flag is written only if present; every path in the code that builds an instance sets
        // it.
        if (arguments.containsKey("flag")) {
            int flag = (int) arguments.get("flag");
            __result.putInt("flag", flag);
        }
        return __result;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        AddressDetailsFragmentArgs that = (AddressDetailsFragmentArgs) object;
        // Presence is compared before the values, so two instances are equal only when both hold
        // the flag with the same value.
        if (arguments.containsKey("flag") != that.arguments.containsKey("flag")) {
            return false;
        }
        if (getFlag() != that.getFlag()) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        // For flag 1 the hash is 31 * 1 + 1 = 32.
        result = 31 * result + getFlag();
        return result;
    }

    @Override
    public String toString() {
        return "AddressDetailsFragmentArgs{"
                + "flag=" + getFlag()
                + "}";
    }

    /**
     * build copies the map into the new instance, so later setFlag calls on the Builder do not
     * change arguments that were already built.
     */
    public static class Builder {
        private final HashMap arguments = new HashMap();

        public Builder(AddressDetailsFragmentArgs original) {
            this.arguments.putAll(original.arguments);
        }

        public Builder(int flag) {
            this.arguments.put("flag", flag);
        }

        @NonNull
        public AddressDetailsFragmentArgs build() {
            AddressDetailsFragmentArgs result = new AddressDetailsFragmentArgs(arguments);
            return result;
        }

        @NonNull
        public Builder setFlag(int flag) {
            this.arguments.put("flag", flag);
            return this;
        }

        public int getFlag() {
            return (int) arguments.get("flag");
        }
    }
}
