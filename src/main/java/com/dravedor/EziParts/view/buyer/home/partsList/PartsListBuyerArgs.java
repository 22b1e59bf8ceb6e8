/*
 * Carries three navigation arguments for the buyer parts list: an int filter, a non-null slug
 * string and an int offer value. They are kept in one map keyed by their Bundle key names.
 * fromBundle reads a Bundle into the map, filling in defaults of 0, "" and 0 for absent keys.
 * toBundle writes the map back out under the same keys, and the nested Builder assembles or copies
 * the same map before build hands it to the private constructor.
 */
package com.dravedor.EziParts.view.buyer.home.partsList;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

@SuppressWarnings("unused")
public class PartsListBuyerArgs implements NavArgs {
    /**
     * Values are stored boxed under their exact Bundle key strings, so getters, toBundle and
     * equals all depend on these keys matching character for character.
     */
    private final HashMap arguments = new HashMap();

    private PartsListBuyerArgs() {
    }

    @SuppressWarnings("unchecked")
    private PartsListBuyerArgs(HashMap argumentsMap) {
        // The entries are copied rather than the map shared, so later setter calls on the Builder
        // that produced this map do not change an already built instance.
        this.arguments.putAll(argumentsMap);
    }

    @NonNull
    public static PartsListBuyerArgs fromBundle(@NonNull Bundle bundle) {
        PartsListBuyerArgs __result = new PartsListBuyerArgs();
        // The class loader is set before any read, so the Bundle is unparcelled with this app's
        // classes.
        bundle.setClassLoader(PartsListBuyerArgs.class.getClassLoader());
        // An absent key becomes its default here, so every instance from fromBundle holds all
        // three keys and the getters can unbox safely.
        if (bundle.containsKey("selectedFilter")) {
            int selectedFilter;
            selectedFilter = bundle.getInt("selectedFilter");
            __result.arguments.put("selectedFilter", selectedFilter);
        } else {
            __result.arguments.put("selectedFilter", 0);
        }
        if (bundle.containsKey("slug")) {
            String slug;
            slug = bundle.getString("slug");
            // Only a key that is present but mapped to null is rejected; a missing slug falls back
            // to the empty string instead.
            if (slug == null) {
                throw new IllegalArgumentException("Argument \"slug\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("slug", slug);
        } else {
            __result.arguments.put("slug", "");
        }
        if (bundle.containsKey("offer_details")) {
            int offerDetails;
            offerDetails = bundle.getInt("offer_details");
            __result.arguments.put("offer_details", offerDetails);
        } else {
            __result.arguments.put("offer_details", 0);
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    public int getSelectedFilter() {
        // The cast unboxes the stored Integer, so this only works when the key is present, as
        // fromBundle and a fully set Builder guarantee.
        return (int) arguments.get("selectedFilter");
    }

    @SuppressWarnings("unchecked")
    public String getSlug() {
        return (String) arguments.get("slug");
    }

    @SuppressWarnings("unchecked")
    public int getOfferDetails() {
        return (int) arguments.get("offer_details");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle toBundle() {
        Bundle __result = new Bundle();
        // Each missing key is written with the same default fromBundle uses, so a Bundle round
        // trip yields an equal instance.
        if (arguments.containsKey("selectedFilter")) {
            int selectedFilter = (int) arguments.get("selectedFilter");
            __result.putInt("selectedFilter", selectedFilter);
        } else {
            __result.putInt("selectedFilter", 0);
        }
        if (arguments.containsKey("slug")) {
            String slug = (String) arguments.get("slug");
            __result.putString("slug", slug);
        } else {
            __result.putString("slug", "");
        }
        if (arguments.containsKey("offer_details")) {
            int offerDetails = (int) arguments.get("offer_details");
            __result.putInt("offer_details", offerDetails);
        } else {
            __result.putInt("offer_details", 0);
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
        PartsListBuyerArgs that = (PartsListBuyerArgs) object;
        // Key presence is compared before the values, so a map lacking a key never equals one that
        // holds it.
        if (arguments.containsKey("selectedFilter") != that.arguments.containsKey("selectedFilter")) {
            return false;
        }
        if (getSelectedFilter() != that.getSelectedFilter()) {
            return false;
        }
        if (arguments.containsKey("slug") != that.arguments.containsKey("slug")) {
            return false;
        }
        if (getSlug() != null ? !getSlug().equals(that.getSlug()) : that.getSlug() != null) {
            return false;
        }
        if (arguments.containsKey("offer_details") != that.arguments.containsKey("offer_details")) {
            return false;
        }
        if (getOfferDetails() != that.getOfferDetails()) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        // For example, with filter 2, slug "" (hash 0) and offer 5: 31*1+2=33, then 33*31+0=1023,
        // then 1023*31+5=31718.
        result = 31 * result + getSelectedFilter();
        result = 31 * result + (getSlug() != null ? getSlug().hashCode() : 0);
        result = 31 * result + getOfferDetails();
        return result;
    }

    @Override
    public String toString() {
        return "PartsListBuyerArgs{"
                + "selectedFilter=" + getSelectedFilter()
                + ", slug=" + getSlug()
                + ", offerDetails=" + getOfferDetails()
                + "}";
    }

    public static class Builder {
        private final HashMap arguments = new HashMap();

        public Builder() {
        }

        @SuppressWarnings("unchecked")
        public Builder(PartsListBuyerArgs original) {
            // Copying the entries lets the new Builder change values without touching the original
            // arguments.
            this.arguments.putAll(original.arguments);
        }

        @NonNull
        public PartsListBuyerArgs build() {
            // The constructor copies the map, so the Builder can keep being changed and reused
            // after build without altering earlier results.
            PartsListBuyerArgs result = new PartsListBuyerArgs(arguments);
            return result;
        }

        @NonNull
        public Builder setSelectedFilter(int selectedFilter) {
            this.arguments.put("selectedFilter", selectedFilter);
            return this;
        }

        @NonNull
        public Builder setSlug(@NonNull String slug) {
            if (slug == null) {
                throw new IllegalArgumentException("Argument \"slug\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("slug", slug);
            return this;
        }

        @NonNull
        public Builder setOfferDetails(int offerDetails) {
            this.arguments.put("offer_details", offerDetails);
            return this;
        }

        @SuppressWarnings("unchecked")
        public int getSelectedFilter() {
            // Call only after setSelectedFilter or the copy constructor has stored the key,
            // because the cast unboxes whatever the map returns.
            return (int) arguments.get("selectedFilter");
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public String getSlug() {
            return (String) arguments.get("slug");
        }

        @SuppressWarnings("unchecked")
        public int getOfferDetails() {
            return (int) arguments.get("offer_details");
        }
    }
}
