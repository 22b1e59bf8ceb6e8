/*
 * Converts three integer navigation arguments (openedFragment, fromWishlist, flag) between an
 * Android Bundle and a typed object. fromBundle reads each key from the Bundle and uses -1 for any
 * key that is missing, and toBundle writes all three back with the same default. The Builder fills
 * its own map through chained setters, and build copies that map into a new instance. equals,
 * hashCode and toString read the values through the getters.
 */
package com.dravedor.EziParts.view.buyer.home.myRequests.requests;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import java.util.HashMap;

public class MyRequestFragmentArgs implements NavArgs {
    /**
     * Maps each argument name to a boxed Integer. Every getter casts the stored value to int, so a
     * key read by a getter needs an entry. fromBundle always puts all three keys.
     */
    private final HashMap arguments = new HashMap();

    private MyRequestFragmentArgs() {
    }

    /**
     * Copies the entries from the given map, so later setter calls on the Builder leave the built
     * instance unchanged.
     */
    private MyRequestFragmentArgs(HashMap argumentsMap) {
        this.arguments.putAll(argumentsMap);
    }

    public static MyRequestFragmentArgs fromBundle(Bundle bundle) {
        MyRequestFragmentArgs __result = new MyRequestFragmentArgs();
        bundle.setClassLoader(MyRequestFragmentArgs.class.getClassLoader());
        // Each key that is absent falls back to -1. For example, a bundle that holds only
        // openedFragment=2 yields openedFragment 2, fromWishlist -1 and flag -1.
        if (bundle.containsKey("openedFragment")) {
            int openedFragment = bundle.getInt("openedFragment");
            __result.arguments.put("openedFragment", openedFragment);
        } else {
            __result.arguments.put("openedFragment", -1);
        }
        if (bundle.containsKey("fromWishlist")) {
            int fromWishlist = bundle.getInt("fromWishlist");
            __result.arguments.put("fromWishlist", fromWishlist);
        } else {
            __result.arguments.put("fromWishlist", -1);
        }
        if (bundle.containsKey("flag")) {
            int flag = bundle.getInt("flag");
            __result.arguments.put("flag", flag);
        } else {
            __result.arguments.put("flag", -1);
        }
        return __result;
    }

    public int getOpenedFragment() {
        return (int) arguments.get("openedFragment");
    }

    public int getFromWishlist() {
        return (int) arguments.get("fromWishlist");
    }

    public int getFlag() {
        return (int) arguments.get("flag");
    }

    /**
     * Writes all three keys, and any key missing from the map is written as -1, matching the
     * default in fromBundle. So fromBundle(toBundle()) gives back the same values, with -1 in
     * place of any unset key.
     */
    public Bundle toBundle() {
        Bundle __result = new Bundle();
        if (arguments.containsKey("openedFragment")) {
            int openedFragment = (int) arguments.get("openedFragment");
            __result.putInt("openedFragment", openedFragment);
        } else {
            __result.putInt("openedFragment", -1);
        }
        if (arguments.containsKey("fromWishlist")) {
            int fromWishlist = (int) arguments.get("fromWishlist");
            __result.putInt("fromWishlist", fromWishlist);
        } else {
            __result.putInt("fromWishlist", -1);
        }
        if (arguments.containsKey("flag")) {
            int flag = (int) arguments.get("flag");
            __result.putInt("flag", flag);
        } else {
            __result.putInt("flag", -1);
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        MyRequestFragmentArgs that = (MyRequestFragmentArgs) object;
        // Compares whether each key is present before comparing its value, so two instances are
        // equal only when they hold the same keys with equal ints.
        if (arguments.containsKey("openedFragment") != that.arguments.containsKey("openedFragment")) {
            return false;
        }
        if (getOpenedFragment() != that.getOpenedFragment()) {
            return false;
        }
        if (arguments.containsKey("fromWishlist") != that.arguments.containsKey("fromWishlist")) {
            return false;
        }
        if (getFromWishlist() != that.getFromWishlist()) {
            return false;
        }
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
        // Folds the three values with a multiplier of 31. For example, the values 2, -1 and 0 give
        // 31+2=33, then 33*31-1=1022, then 1022*31+0=31682.
        int result = 1;
        result = 31 * result + getOpenedFragment();
        result = 31 * result + getFromWishlist();
        result = 31 * result + getFlag();
        return result;
    }

    @Override
    public String toString() {
        return "MyRequestFragmentArgs{"
                + "openedFragment=" + getOpenedFragment()
                + ", fromWishlist=" + getFromWishlist()
                + ", flag=" + getFlag()
                + "}";
    }

    public static class Builder {
        private final HashMap arguments = new HashMap();

        /**
         * Starts from a copy of an existing instance's values, so each setter replaces only its
         * own key.
         */
        public Builder(MyRequestFragmentArgs original) {
            this.arguments.putAll(original.arguments);
        }

        /**
         * Starts empty. Keys that are never set are read as -1 after a round trip through toBundle
         * and fromBundle.
         */
        public Builder() {
        }

        /**
         * Each call copies the current map, so the builder can keep being changed and reused after
         * building.
         */
        public MyRequestFragmentArgs build() {
            MyRequestFragmentArgs result = new MyRequestFragmentArgs(arguments);
            return result;
        }

        public Builder setOpenedFragment(int openedFragment) {
            this.arguments.put("openedFragment", openedFragment);
            return this;
        }

        public Builder setFromWishlist(int fromWishlist) {
            this.arguments.put("fromWishlist", fromWishlist);
            return this;
        }

        public Builder setFlag(int flag) {
            this.arguments.put("flag", flag);
            return this;
        }

        /**
         * Returns the value set so far on this builder, or copied from the original instance.
         */
        public int getOpenedFragment() {
            return (int) arguments.get("openedFragment");
        }

        public int getFromWishlist() {
            return (int) arguments.get("fromWishlist");
        }

        public int getFlag() {
            return (int) arguments.get("flag");
        }
    }
}
