/*
 * Holds the single integer navigation argument "flag" for supplierRequestsFragment, converting
 * between a Bundle and a typed object. fromBundle and toBundle both fall back to -1 when the key
 * is absent, so a round trip keeps the value and a missing flag reads as -1. The Builder creates
 * instances from its own map, and the Builder's getFlag has no such fallback.
 */
package com.dravedor.EziParts.view.supplierHome.supplierRequests;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class supplierRequestsFragmentArgs implements NavArgs {
    /**
     * Raw map from argument name to its boxed value; "flag" is its only key.
     */
    private final HashMap arguments = new HashMap();

    private supplierRequestsFragmentArgs() {
    }

    private supplierRequestsFragmentArgs(HashMap argumentsMap) {
        this.arguments.putAll(argumentsMap);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public static supplierRequestsFragmentArgs fromBundle(@NonNull Bundle bundle) {
        supplierRequestsFragmentArgs __result = new supplierRequestsFragmentArgs();
        // Sets the class loader before the bundle is read, so its contents can be unparcelled with
        // this app's classes.
        bundle.setClassLoader(supplierRequestsFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("flag")) {
            int flag;
            flag = bundle.getInt("flag");
            __result.arguments.put("flag", flag);
        } else {
            __result.arguments.put("flag", -1);
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    public int getFlag() {
        // Unboxes the stored value. When "flag" is absent, as from a Builder built without
        // setFlag, returns -1 to match toBundle's default.
        if (!arguments.containsKey("flag")) {
            return -1;
        }
        return (int) arguments.get("flag");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle toBundle() {
        Bundle __result = new Bundle();
        if (arguments.containsKey("flag")) {
            int flag = (int) arguments.get("flag");
            __result.putInt("flag", flag);
        } else {
            __result.putInt("flag", -1);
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
        supplierRequestsFragmentArgs that = (supplierRequestsFragmentArgs) object;
        // Equality also compares whether the key is present, so an instance with no flag and one
        // holding -1 are not equal, although both getFlag calls return -1.
        if (arguments.containsKey("flag") != that.arguments.containsKey("flag")) {
            return false;
        }
        return getFlag() == that.getFlag();
    }

    @Override
    public int hashCode() {
        int result = 1;
        // The hash depends only on the flag value; for example, flag 13 gives 31 * 1 + 13 = 44.
        result = 31 * result + getFlag();
        return result;
    }

    @Override
    public String toString() {
        return "supplierRequestsFragmentArgs{"
                + "flag=" + getFlag()
                + "}";
    }

    public static class Builder {
        private final HashMap arguments = new HashMap();

        public Builder() {
        }

        /**
         * Copies the entries of an existing instance so that single values can be changed before
         * build.
         */
        public Builder(@NonNull supplierRequestsFragmentArgs original) {
            this.arguments.putAll(original.arguments);
        }

        @NonNull
        public supplierRequestsFragmentArgs build() {
            supplierRequestsFragmentArgs result = new supplierRequestsFragmentArgs(arguments);
            return result;
        }

        @NonNull
        public Builder setFlag(int flag) {
            this.arguments.put("flag", flag);
            return this;
        }

        @SuppressWarnings("unchecked")
        public int getFlag() {
            // There is no default here: before setFlag the map returns null, and unboxing it
            // throws a NullPointerException.
            return (int) arguments.get("flag");
        }
    }
}
