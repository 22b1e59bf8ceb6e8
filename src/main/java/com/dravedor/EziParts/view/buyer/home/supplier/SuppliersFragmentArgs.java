/*
 * Carries the suppliers screen's three arguments, slug, fromWishlist and filter_flag, in a private
 * HashMap keyed by their Bundle key names. fromBundle reads an incoming Bundle and fills any
 * absent key with a default, and toBundle writes the map back with the same defaults, so values
 * survive a Bundle round trip. The nested Builder fills its own map through chained setters, and
 * build copies that map into a new instance. equals, hashCode and toString read the map through
 * the typed getters.
 */
package com.dravedor.EziParts.view.buyer.home.supplier;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class SuppliersFragmentArgs implements NavArgs {
    @SuppressWarnings("unchecked")
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private SuppliersFragmentArgs() {
    }

    @SuppressWarnings("unchecked")
    private SuppliersFragmentArgs(HashMap argumentsMap) {
        // Copies the entries, so later changes to the Builder's map do not reach this instance.
        arguments.putAll(argumentsMap);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public static SuppliersFragmentArgs fromBundle(@NonNull Bundle bundle) {
        SuppliersFragmentArgs __result = new SuppliersFragmentArgs();
        // Set before any read so the Bundle unparcels with this class's loader.
        bundle.setClassLoader(SuppliersFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("slug")) {
            String slug;
            slug = bundle.getString("slug");
            // getString yields null both for a stored null and for a value that is not a String,
            // so either case throws here, while a missing key instead falls back to the empty
            // string.
            if (slug == null) {
                throw new IllegalArgumentException("Argument \"slug\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("slug", slug);
        } else {
            __result.arguments.put("slug", "");
        }
        if (bundle.containsKey("fromWishlist")) {
            int fromWishlist;
            // getInt yields 0 for a value that is not an int, so a mistyped entry reads as 0
            // rather than failing.
            fromWishlist = bundle.getInt("fromWishlist");
            __result.arguments.put("fromWishlist", fromWishlist);
        } else {
            // Defaults when absent: fromWishlist -1 here, filter_flag 0 below.
            __result.arguments.put("fromWishlist", -1);
        }
        if (bundle.containsKey("filter_flag")) {
            int filterFlag;
            filterFlag = bundle.getInt("filter_flag");
            __result.arguments.put("filter_flag", filterFlag);
        } else {
            __result.arguments.put("filter_flag", 0);
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getSlug() {
        return (String) arguments.get("slug");
    }

    @SuppressWarnings("unchecked")
    public int getFromWishlist() {
        return (int) arguments.get("fromWishlist");
    }

    @SuppressWarnings("unchecked")
    public int getFilterFlag() {
        return (int) arguments.get("filter_flag");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle toBundle() {
        Bundle __result = new Bundle();
        // Absent keys get the same defaults fromBundle uses, so a Builder instance with only slug
        // set writes fromWishlist -1 and filter_flag 0, and fromBundle of that Bundle reads back
        // those same values.
        if (arguments.containsKey("slug")) {
            String slug = (String) arguments.get("slug");
            __result.putString("slug", slug);
        } else {
            __result.putString("slug", "");
        }
        if (arguments.containsKey("fromWishlist")) {
            int fromWishlist = (int) arguments.get("fromWishlist");
            __result.putInt("fromWishlist", fromWishlist);
        } else {
            __result.putInt("fromWishlist", -1);
        }
        if (arguments.containsKey("filter_flag")) {
            int filterFlag = (int) arguments.get("filter_flag");
            __result.putInt("filter_flag", filterFlag);
        } else {
            __result.putInt("filter_flag", 0);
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
        SuppliersFragmentArgs that = (SuppliersFragmentArgs) object;
        // Key presence is compared before each value, so an instance that set a key and one that
        // lacks it are unequal.
        if (arguments.containsKey("slug") != that.arguments.containsKey("slug")) {
            return false;
        }
        if (getSlug() != null ? !getSlug().equals(that.getSlug()) : that.getSlug() != null) {
            return false;
        }
        if (arguments.containsKey("fromWishlist") != that.arguments.containsKey("fromWishlist")) {
            return false;
        }
        if (getFromWishlist() != that.getFromWishlist()) {
            return false;
        }
        if (arguments.containsKey("filter_flag") != that.arguments.containsKey("filter_flag")) {
            return false;
        }
        if (getFilterFlag() != that.getFilterFlag()) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        // Folds with multiplier 31: for slug hash h, fromWishlist -1 and filter_flag 0 the result
        // is 31*(31*(31+h)-1).
        result = 31 * result + (getSlug() != null ? getSlug().hashCode() : 0);
        result = 31 * result + getFromWishlist();
        result = 31 * result + getFilterFlag();
        return result;
    }

    @Override
    public String toString() {
        return "SuppliersFragmentArgs{"
                + "slug=" + getSlug()
                + ", fromWishlist=" + getFromWishlist()
                + ", filterFlag=" + getFilterFlag()
                + "}";
    }

    /**
     * Mutable counterpart used to assemble arguments in code; setters return the builder so calls
     * chain, and each build call copies the current map, so building twice gives independent
     * instances.
     */
    public static class Builder {
        @SuppressWarnings("unchecked")
        private final HashMap arguments = new HashMap();

        public Builder() {
        }

        @SuppressWarnings("unchecked")
        public Builder(SuppliersFragmentArgs original) {
            // Starts from a copy of the original's entries; setters then change only this
            // builder's map.
            this.arguments.putAll(original.arguments);
        }

        @NonNull
        @SuppressWarnings("unchecked")
        public SuppliersFragmentArgs build() {
            SuppliersFragmentArgs result = new SuppliersFragmentArgs(arguments);
            return result;
        }

        @NonNull
        @SuppressWarnings("unchecked")
        public Builder setSlug(@NonNull String slug) {
            // Refuses null as fromBundle does, so slug is never null in any map it enters.
            if (slug == null) {
                throw new IllegalArgumentException("Argument \"slug\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("slug", slug);
            return this;
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public Builder setFromWishlist(int fromWishlist) {
            this.arguments.put("fromWishlist", fromWishlist);
            return this;
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public Builder setFilterFlag(int filterFlag) {
            this.arguments.put("filter_flag", filterFlag);
            return this;
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public String getSlug() {
            return (String) arguments.get("slug");
        }

        @SuppressWarnings("unchecked")
        public int getFromWishlist() {
            return (int) arguments.get("fromWishlist");
        }

        @SuppressWarnings("unchecked")
        public int getFilterFlag() {
            return (int) arguments.get("filter_flag");
        }
    }
}
