/*
 * Holds the Tips fragment's navigation arguments in typed form: a required String tip_id and an
 * int fromWishlist that defaults to -1. fromBundle reads and checks a Bundle, and toBundle writes
 * the same keys back. Builder assembles an instance from a tip id or from a copy of existing
 * arguments. All values live in one untyped map keyed by the bundle names, and the getters cast
 * them back.
 */
package com.dravedor.EziParts.view.buyer.home.Tips;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class TipsFragmentArgs implements NavArgs {
    /**
     * Keys are the bundle names; tip_id maps to a String and fromWishlist to a boxed Integer.
     */
    private final HashMap arguments = new HashMap();

    private TipsFragmentArgs() {
    }

    private TipsFragmentArgs(HashMap argumentsMap) {
        // Copies the entries, so later Builder changes don't reach an instance that is already
        // built.
        this.arguments.putAll(argumentsMap);
    }

    @NonNull
    public static TipsFragmentArgs fromBundle(@NonNull Bundle bundle) {
        TipsFragmentArgs __result = new TipsFragmentArgs();
        // Sets the class loader the Bundle uses when it unparcels its contents.
        bundle.setClassLoader(TipsFragmentArgs.class.getClassLoader());
        // A missing or null tip_id throws IllegalArgumentException, so every instance made here
        // has one.
        if (bundle.containsKey("tip_id")) {
            String tipId;
            tipId = bundle.getString("tip_id");
            if (tipId == null) {
                throw new IllegalArgumentException("Argument \"tip_id\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("tip_id", tipId);
        } else {
            throw new IllegalArgumentException("Required argument \"tip_id\" is missing and does not have an android:defaultValue");
        }
        if (bundle.containsKey("fromWishlist")) {
            int fromWishlist;
            fromWishlist = bundle.getInt("fromWishlist");
            __result.arguments.put("fromWishlist", fromWishlist);
        } else {
            // An absent fromWishlist is stored as -1, so both keys are present after fromBundle.
            __result.arguments.put("fromWishlist", -1);
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getTipId() {
        return (String) arguments.get("tip_id");
    }

    @SuppressWarnings("unchecked")
    public int getFromWishlist() {
        // Unboxes the stored value, so the key must be present. A Builder started from a tip id
        // alone lacks it until setFromWishlist is called, and equals, hashCode and toString also
        // call this getter.
        return (int) arguments.get("fromWishlist");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle toBundle() {
        Bundle __result = new Bundle();
        if (arguments.containsKey("tip_id")) {
            String tipId = (String) arguments.get("tip_id");
            __result.putString("tip_id", tipId);
        }
        if (arguments.containsKey("fromWishlist")) {
            int fromWishlist = (int) arguments.get("fromWishlist");
            __result.putInt("fromWishlist", fromWishlist);
        } else {
            // -1 is written when the key is absent, so running fromBundle on this result reads
            // back the same values.
            __result.putInt("fromWishlist", -1);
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
        TipsFragmentArgs that = (TipsFragmentArgs) object;
        if (arguments.containsKey("tip_id") != that.arguments.containsKey("tip_id")) {
            return false;
        }
        // Compares tip ids null-safely, after both sides have agreed on whether the key exists.
        if (getTipId() != null ? !getTipId().equals(that.getTipId()) : that.getTipId() != null) {
            return false;
        }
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
        // For tip id a (hash 97) and fromWishlist -1: 31*1+97 = 128, then 31*128-1 = 3967.
        result = 31 * result + (getTipId() != null ? getTipId().hashCode() : 0);
        result = 31 * result + getFromWishlist();
        return result;
    }

    @Override
    public String toString() {
        return "TipsFragmentArgs{"
                + "tipId=" + getTipId()
                + ", fromWishlist=" + getFromWishlist()
                + "}";
    }

    public static class Builder {
        private final HashMap arguments = new HashMap();

        public Builder(TipsFragmentArgs original) {
            // Copies the entries of an existing instance so they can be edited without changing
            // it.
            this.arguments.putAll(original.arguments);
        }

        public Builder(String tipId) {
            if (tipId == null) {
                throw new IllegalArgumentException("Argument \"tip_id\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("tip_id", tipId);
        }

        @NonNull
        public TipsFragmentArgs build() {
            TipsFragmentArgs result = new TipsFragmentArgs(arguments);
            return result;
        }

        @NonNull
        public Builder setTipId(@NonNull String tipId) {
            if (tipId == null) {
                throw new IllegalArgumentException("Argument \"tip_id\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("tip_id", tipId);
            return this;
        }

        @NonNull
        public Builder setFromWishlist(int fromWishlist) {
            this.arguments.put("fromWishlist", fromWishlist);
            return this;
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public String getTipId() {
            return (String) arguments.get("tip_id");
        }

        @SuppressWarnings("unchecked")
        public int getFromWishlist() {
            return (int) arguments.get("fromWishlist");
        }
    }
}
