/*
 * Carries the single integer navigation argument "fromWishlist" for the new home screen,
 * converting it between a Bundle and a typed object. fromBundle reads it into a private HashMap
 * and falls back to -1 when the key is absent; toBundle writes it back with the same -1 fallback.
 * The Builder copies or sets the map before build hands it to the private constructor. equals,
 * hashCode and toString all read the value through getFromWishlist.
 */
package com.dravedor.EziParts.view.buyer.home.HomeRevamping;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class NewHomeFragmentArgs implements NavArgs {
    /**
     * Untyped map keyed by argument name; the value is stored as a boxed Integer, which the
     * getters unbox with an (int) cast.
     */
    private final HashMap arguments = new HashMap();

    private NewHomeFragmentArgs() {
    }

    private NewHomeFragmentArgs(HashMap argumentsMap) {
        this.arguments.putAll(argumentsMap);
    }

    @NonNull
    public static NewHomeFragmentArgs fromBundle(@NonNull Bundle bundle) {
        NewHomeFragmentArgs __result = new NewHomeFragmentArgs();
        // The class loader is set before any read so the Bundle unpacks its contents with this
        // class's loader.
        bundle.setClassLoader(NewHomeFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("fromWishlist")) {
            int fromWishlist = bundle.getInt("fromWishlist");
            __result.arguments.put("fromWishlist", fromWishlist);
        } else {
            // An absent key maps to -1, so a bundle without the argument still yields
            // getFromWishlist() == -1 instead of an empty map.
            __result.arguments.put("fromWishlist", -1);
        }
        return __result;
    }

    public int getFromWishlist() {
        return (int) arguments.get("fromWishlist");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle toBundle() {
        Bundle __result = new Bundle();
        if (arguments.containsKey("fromWishlist")) {
            int fromWishlist = (int) arguments.get("fromWishlist");
            __result.putInt("fromWishlist", fromWishlist);
        } else {
            // Writes -1 when the map lacks the key, matching the fallback in fromBundle, so a
            // round trip through a Bundle keeps the value.
            __result.putInt("fromWishlist", -1);
        }
        return __result;
    }

    @SuppressWarnings("RedundantIfStatement")
    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        NewHomeFragmentArgs that = (NewHomeFragmentArgs) object;
        // Key presence and value must both match; instances read by fromBundle always contain the
        // key, because it is filled in on either branch.
        if (arguments.containsKey("fromWishlist") != that.arguments.containsKey("fromWishlist")) {
            return false;
        }
        if (getFromWishlist() != that.getFromWishlist()) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        // Example: fromWishlist 5 gives 31 * 1 + 5 = 36; the default -1 gives 30.
        result = 31 * result + getFromWishlist();
        return result;
    }

    @Override
    public String toString() {
        return "NewHomeFragmentArgs{"
                + "fromWishlist=" + getFromWishlist()
                + "}";
    }

    public static class Builder {
        private final HashMap arguments = new HashMap();

        public Builder() {
        }

        /**
         * Copies the entries of an existing instance, so a changed copy can be built without
         * touching the original.
         */
        public Builder(NewHomeFragmentArgs original) {
            this.arguments.putAll(original.arguments);
        }

        @NonNull
        public NewHomeFragmentArgs build() {
            // The private constructor copies this builder's map, so later setter calls on the
            // builder do not change the returned instance.
            NewHomeFragmentArgs result = new NewHomeFragmentArgs(arguments);
            return result;
        }

        @NonNull
        public Builder setFromWishlist(int fromWishlist) {
            arguments.put("fromWishlist", fromWishlist);
            return this;
        }

        public int getFromWishlist() {
            return (int) arguments.get("fromWishlist");
        }
    }
}
