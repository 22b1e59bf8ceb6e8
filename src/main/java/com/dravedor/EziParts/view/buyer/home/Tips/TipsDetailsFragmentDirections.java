/*
 * Builds the navigation action that leads from the tip details screen back to the tips screen.
 * fromTipsDetailsToTips wraps a required non-null tip id in a FromTipsDetailsToTips. Its setters
 * change the id or add an optional fromWishlist integer, and the navigation component reads the
 * action id and the Bundle from getArguments. equals and hashCode take into account the id,
 * fromWishlist and the action id.
 */
package com.dravedor.EziParts.view.buyer.home.Tips;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import com.dravedor.EziParts.R;

import java.util.HashMap;

public class TipsDetailsFragmentDirections {
    /**
     * Private constructor; the class is used only through its static factory.
     */
    private TipsDetailsFragmentDirections() {
    }

    @NonNull
    public static FromTipsDetailsToTips fromTipsDetailsToTips(@NonNull String tipId) {
        return new FromTipsDetailsToTips(tipId);
    }

    public static class FromTipsDetailsToTips implements NavDirections {
        /**
         * Untyped map; tip_id is present from construction on, fromWishlist only after
         * setFromWishlist.
         */
        private final HashMap arguments = new HashMap();

        private FromTipsDetailsToTips(@NonNull String tipId) {
            // The @NonNull annotation is not checked at run time, so a null id is rejected by this
            // explicit throw.
            if (tipId == null) {
                throw new IllegalArgumentException("Argument \"tip_id\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("tip_id", tipId);
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public FromTipsDetailsToTips setTipId(@NonNull String tipId) {
            if (tipId == null) {
                throw new IllegalArgumentException("Argument \"tip_id\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("tip_id", tipId);
            return this;
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public FromTipsDetailsToTips setFromWishlist(int fromWishlist) {
            this.arguments.put("fromWishlist", fromWishlist);
            return this;
        }

        @Override
        @SuppressWarnings("unchecked")
        @NonNull
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            if (arguments.containsKey("tip_id")) {
                String tipId = (String) arguments.get("tip_id");
                __result.putString("tip_id", tipId);
            }
            // An unset fromWishlist is written as -1, the same default NewHomeFragmentArgs uses
            // when reading it, so the bundle always carries the key.
            if (arguments.containsKey("fromWishlist")) {
                int fromWishlist = (int) arguments.get("fromWishlist");
                __result.putInt("fromWishlist", fromWishlist);
            } else {
                __result.putInt("fromWishlist", -1);
            }
            return __result;
        }

        @Override
        public int getActionId() {
            // This id names the action, and its destination, in the navigation graph resource.
            return R.id.from__tips_details_to_tips;
        }

        @SuppressWarnings("unchecked")
        @Nullable
        public String getTipId() {
            return (String) arguments.get("tip_id");
        }

        @SuppressWarnings("unchecked")
        public int getFromWishlist() {
            // Uses the same -1 default as getArguments, so an unset value and an explicit -1 read
            // the same to callers.
            if (!arguments.containsKey("fromWishlist")) {
                return -1;
            }
            return (int) arguments.get("fromWishlist");
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            FromTipsDetailsToTips that = (FromTipsDetailsToTips) object;
            if (arguments.containsKey("tip_id") != that.arguments.containsKey("tip_id")) {
                return false;
            }
            if (getTipId() != null ? !getTipId().equals(that.getTipId()) : that.getTipId() != null) {
                return false;
            }
            // Key presence is compared before the value, so an unset fromWishlist is not equal to
            // one set to -1, even though both read as -1.
            if (arguments.containsKey("fromWishlist") != that.arguments.containsKey("fromWishlist")) {
                return false;
            }
            if (getFromWishlist() != that.getFromWishlist()) {
                return false;
            }
            if (getActionId() != that.getActionId()) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 1;
            result = 31 * result + (getTipId() != null ? getTipId().hashCode() : 0);
            // Example: with a null id, unset fromWishlist and action id a, the result is ((31 + 0)
            // * 31 - 1) * 31 + a = 29760 + a.
            result = 31 * result + getFromWishlist();
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "FromTipsDetailsToTips(actionId=" + getActionId() + "){"
                    + "tipId=" + getTipId()
                    + ", fromWishlist=" + getFromWishlist()
                    + "}";
        }
    }
}
