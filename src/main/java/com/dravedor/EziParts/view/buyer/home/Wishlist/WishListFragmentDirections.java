/*
 * Builds the navigation action from the wishlist screen to part details, carrying a supplier part
 * id and an offer-details value. Callers get a builder from fromWishListToPartsDetails, set
 * arguments with chained setters, and pass it to a NavController, which reads getActionId and
 * getArguments. Arguments stay in a map until getArguments copies them into a fresh Bundle.
 */
package com.dravedor.EziParts.view.buyer.home.Wishlist;

import android.os.Bundle;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.dravedor.EziParts.R;

import java.util.HashMap;

public class WishListFragmentDirections {
    private WishListFragmentDirections() {
    }

    @NonNull
    public static FromWishListToPartsDetails fromWishListToPartsDetails() {
        return new FromWishListToPartsDetails();
    }

    public static class FromWishListToPartsDetails implements NavDirections {
        /**
         * A raw map keyed by the bundle argument names. A key is present only after its setter has
         * run, which is how an unset argument is told apart from one set explicitly.
         */
        private final HashMap arguments = new HashMap();

        private FromWishListToPartsDetails() {
        }

        @NonNull
        public FromWishListToPartsDetails setSuppPartId(int suppPartId) {
            this.arguments.put("supp_part_id", suppPartId);
            return this;
        }

        @NonNull
        public FromWishListToPartsDetails setOfferDetails(int offerDetails) {
            this.arguments.put("offer_details", offerDetails);
            return this;
        }

        @SuppressWarnings("unchecked")
        @Override
        @NonNull
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            // An argument that was never set is written as 0, so the destination always receives
            // both keys.
            if (arguments.containsKey("supp_part_id")) {
                __result.putInt("supp_part_id", (int) arguments.get("supp_part_id"));
            } else {
                __result.putInt("supp_part_id", 0);
            }
            if (arguments.containsKey("offer_details")) {
                __result.putInt("offer_details", (int) arguments.get("offer_details"));
            } else {
                __result.putInt("offer_details", 0);
            }
            return __result;
        }

        @Override
        @IdRes
        public int getActionId() {
            return R.id.from_wish_list_to_parts_details;
        }

        @SuppressWarnings("unchecked")
        public int getSuppPartId() {
            // Returns the value stored by setSuppPartId. No default is applied here, unlike in
            // getArguments.
            return (int) arguments.get("supp_part_id");
        }

        @SuppressWarnings("unchecked")
        public int getOfferDetails() {
            return (int) arguments.get("offer_details");
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            FromWishListToPartsDetails that = (FromWishListToPartsDetails) object;
            // Key presence is compared before values, so an argument set to 0 and an unset
            // argument count as different even though both bundle as 0.
            if (arguments.containsKey("supp_part_id") != that.arguments.containsKey("supp_part_id")) {
                return false;
            }
            if (getSuppPartId() != that.getSuppPartId()) {
                return false;
            }
            if (arguments.containsKey("offer_details") != that.arguments.containsKey("offer_details")) {
                return false;
            }
            if (getOfferDetails() != that.getOfferDetails()) {
                return false;
            }
            if (getActionId() != that.getActionId()) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // Combines the two argument values and the action id with multiplier 31. Example: with
            // suppPartId 7 and offerDetails 0, result goes 1, then 38, then 1178, ending at 36518
            // plus the action id.
            int result = 1;
            result = 31 * result + getSuppPartId();
            result = 31 * result + getOfferDetails();
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "FromWishListToPartsDetails(actionId=" + getActionId() + "){"
                    + "suppPartId=" + getSuppPartId()
                    + ", offerDetails=" + getOfferDetails()
                    + "}";
        }
    }
}
