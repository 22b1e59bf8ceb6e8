/*
 * Holds this fragment's two int navigation arguments, flag and requestIdValue, in a map keyed by
 * their bundle names. fromBundle reads a Bundle into the map and stores -1 for any missing key.
 * toBundle writes the map back with the same default. Builder assembles an instance directly.
 * Equality, hashing and the text form all read the values through the two getters.
 */
package com.dravedor.EziParts.view.buyer.home.search;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import java.util.HashMap;

public class EditPartFragmentArgs implements NavArgs {
    /**
     * Raw map from bundle key to a boxed Integer; each getter unboxes with a cast.
     */
    private final HashMap arguments = new HashMap();

    private EditPartFragmentArgs() {
    }

    private EditPartFragmentArgs(HashMap argumentsMap) {
        this.arguments.putAll(argumentsMap);
    }

    @SuppressWarnings("unchecked")
    public static EditPartFragmentArgs fromBundle(Bundle bundle) {
        EditPartFragmentArgs __result = new EditPartFragmentArgs();
        // The class loader is set on the bundle before any value is read.
        bundle.setClassLoader(EditPartFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("flag")) {
            int flag;
            flag = bundle.getInt("flag");
            __result.arguments.put("flag", flag);
        } else {
            // Storing -1 for an absent key means both getters return a value after fromBundle.
            __result.arguments.put("flag", -1);
        }
        if (bundle.containsKey("requestIdValue")) {
            int requestIdValue;
            requestIdValue = bundle.getInt("requestIdValue");
            __result.arguments.put("requestIdValue", requestIdValue);
        } else {
            __result.arguments.put("requestIdValue", -1);
        }
        return __result;
    }

    public int getFlag() {
        return (int) arguments.get("flag");
    }

    public int getRequestIdValue() {
        return (int) arguments.get("requestIdValue");
    }

    @SuppressWarnings("unchecked")
    public Bundle toBundle() {
        Bundle __result = new Bundle();
        // Writes -1 for a key the map lacks, matching the default used by fromBundle.
        if (arguments.containsKey("flag")) {
            int flag = (int) arguments.get("flag");
            __result.putInt("flag", flag);
        } else {
            __result.putInt("flag", -1);
        }
        if (arguments.containsKey("requestIdValue")) {
            int requestIdValue = (int) arguments.get("requestIdValue");
            __result.putInt("requestIdValue", requestIdValue);
        } else {
            __result.putInt("requestIdValue", -1);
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
        EditPartFragmentArgs that = (EditPartFragmentArgs) object;
        // Presence of each key is compared before its value, and the value is read only when both
        // sides agree.
        if (arguments.containsKey("flag") != that.arguments.containsKey("flag")) {
            return false;
        }
        if (getFlag() != that.getFlag()) {
            return false;
        }
        if (arguments.containsKey("requestIdValue") != that.arguments.containsKey("requestIdValue")) {
            return false;
        }
        if (getRequestIdValue() != that.getRequestIdValue()) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        // Combines both values with the multiplier 31; flag 0 and requestIdValue 5 give
        // 31*(31*1+0)+5 = 966.
        result = 31 * result + getFlag();
        result = 31 * result + getRequestIdValue();
        return result;
    }

    @Override
    public String toString() {
        return "EditPartFragmentArgs{"
                + "flag=" + getFlag()
                + ", requestIdValue=" + getRequestIdValue()
                + "}";
    }

    /**
     * Starts empty or from a copy of another instance's map, and build copies the map again, so
     * later setter calls leave built instances unchanged.
     */
    public static class Builder {
        private final HashMap arguments = new HashMap();

        public Builder() {
        }

        @SuppressWarnings("unchecked")
        public Builder(EditPartFragmentArgs original) {
            this.arguments.putAll(original.arguments);
        }

        public EditPartFragmentArgs build() {
            EditPartFragmentArgs result = new EditPartFragmentArgs(arguments);
            return result;
        }

        public Builder setFlag(int flag) {
            this.arguments.put("flag", flag);
            return this;
        }

        public Builder setRequestIdValue(int requestIdValue) {
            this.arguments.put("requestIdValue", requestIdValue);
            return this;
        }

        /**
         * Reads the map only, so the matching setter or a copied original must have supplied the
         * key first.
         */
        public int getFlag() {
            return (int) arguments.get("flag");
        }

        public int getRequestIdValue() {
            return (int) arguments.get("requestIdValue");
        }
    }
}
