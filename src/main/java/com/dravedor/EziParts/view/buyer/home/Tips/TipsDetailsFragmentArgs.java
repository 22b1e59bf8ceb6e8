/*
 * Holds the required string argument "tip_id" for the tip details screen and converts it to and
 * from a Bundle. fromBundle rejects a bundle that lacks the key or maps it to null, so instances
 * read from a bundle always hold a non-null id. The Builder enforces the same rule in its
 * constructor and setter. toBundle, equals, hashCode and toString read the id from the private
 * map.
 */
package com.dravedor.EziParts.view.buyer.home.Tips;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class TipsDetailsFragmentArgs implements NavArgs {
    /**
     * Untyped map from argument name to value; tip_id is the only key ever stored.
     */
    private final HashMap arguments = new HashMap();

    private TipsDetailsFragmentArgs() {
    }

    private TipsDetailsFragmentArgs(HashMap argumentsMap) {
        this.arguments.putAll(argumentsMap);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public static TipsDetailsFragmentArgs fromBundle(@NonNull Bundle bundle) {
        TipsDetailsFragmentArgs __result = new TipsDetailsFragmentArgs();
        bundle.setClassLoader(TipsDetailsFragmentArgs.class.getClassLoader());
        // The key must be present and non-null; there is no default as there is for the home
        // screen's integer argument, so either case throws IllegalArgumentException.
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
        return __result;
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public String getTipId() {
        return (String) arguments.get("tip_id");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle toBundle() {
        Bundle __result = new Bundle();
        // Writes tip_id only when the map holds it; instances from fromBundle or the Builder
        // always do.
        if (arguments.containsKey("tip_id")) {
            String tipId = (String) arguments.get("tip_id");
            __result.putString("tip_id", tipId);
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
        TipsDetailsFragmentArgs that = (TipsDetailsFragmentArgs) object;
        if (arguments.containsKey("tip_id") != that.arguments.containsKey("tip_id")) {
            return false;
        }
        // Null-safe comparison: two null ids count as equal, otherwise String.equals decides.
        if (getTipId() != null ? !getTipId().equals(that.getTipId()) : that.getTipId() != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        // Example: an id whose hashCode is h gives 31 + h; a null id gives 31.
        result = 31 * result + (getTipId() != null ? getTipId().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "TipsDetailsFragmentArgs{"
                + "tipId=" + getTipId()
                + "}";
    }

    public static class Builder {
        private final HashMap arguments = new HashMap();

        /**
         * Copies the existing instance's map, id included, so the copy starts out valid.
         */
        public Builder(TipsDetailsFragmentArgs original) {
            this.arguments.putAll(original.arguments);
        }

        /**
         * Requires the id up front, so build can never produce an instance without one.
         */
        public Builder(String tipId) {
            if (tipId == null) {
                throw new IllegalArgumentException("Argument \"tip_id\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("tip_id", tipId);
        }

        @NonNull
        public TipsDetailsFragmentArgs build() {
            TipsDetailsFragmentArgs result = new TipsDetailsFragmentArgs(arguments);
            return result;
        }

        @NonNull
        public Builder setTipId(@NonNull String tipId) {
            if (tipId == null) {
                throw new IllegalArgumentException("Argument \"tip_id\" is marked as non-null but was passed a null value.");
            }
            arguments.put("tip_id", tipId);
            return this;
        }

        @SuppressWarnings("unchecked")
        @Nullable
        public String getTipId() {
            return (String) arguments.get("tip_id");
        }
    }
}
