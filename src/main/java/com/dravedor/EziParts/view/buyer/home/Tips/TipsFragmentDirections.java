/*
 * Builds the navigation requests for each action that leaves the tips screen. Actions with no
 * arguments return ActionOnlyNavDirections on their action id. The others get a nested class that
 * records optional values in a map through chained setters. Each nested class's getArguments turns
 * that map into a Bundle and writes a default for every optional key left unset, while getActionId
 * names the action resource. TipsFragment uses fromTipsToTipsDetails and passes the result to
 * NavController.navigate. Equality and hashing cover the action id as well as the argument values.
 */
package com.dravedor.EziParts.view.buyer.home.Tips;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.dravedor.EziParts.R;

import java.util.HashMap;

public class TipsFragmentDirections {
    /**
     * Only the static factories are meant to be used, so no instance is made.
     */
    private TipsFragmentDirections() {
    }

    @NonNull
    public static FromTipsToHome fromTipsToHome() {
        return new FromTipsToHome();
    }

    @NonNull
    public static FromTipsToMyRequests fromTipsToMyRequests() {
        return new FromTipsToMyRequests();
    }

    @NonNull
    public static FromTipsToSuppliers fromTipsToSuppliers() {
        return new FromTipsToSuppliers();
    }

    @NonNull
    public static NavDirections fromTipsToWishlist() {
        // These directions carry an empty argument bundle; only the action id matters.
        return new ActionOnlyNavDirections(R.id.from_tips_to_wishlist);
    }

    @NonNull
    public static NavDirections fromTipsToChat() {
        return new ActionOnlyNavDirections(R.id.from_tips_to_chat);
    }

    @NonNull
    public static NavDirections fromTipsToEditProfile() {
        return new ActionOnlyNavDirections(R.id.from_tips_to_editProfile);
    }

    @NonNull
    public static NavDirections fromTipsToNotificationCenter() {
        return new ActionOnlyNavDirections(R.id.from_tips_to_notification_center);
    }

    @NonNull
    public static NavDirections fromTipsToRegisterSupplier() {
        return new ActionOnlyNavDirections(R.id.from_tips_to_register_supplier);
    }

    /**
     * tip_id is required, so it is a factory parameter rather than a setter.
     */
    @NonNull
    public static FromTipsToTipsDetails fromTipsToTipsDetails(@NonNull String tipId) {
        return new FromTipsToTipsDetails(tipId);
    }

    /**
     * Directions to home with one optional int, fromWishlist.
     */
    public static class FromTipsToHome implements NavDirections {
        private final HashMap arguments = new HashMap();

        private FromTipsToHome() {
        }

        /**
         * The int is boxed into the map and the last call wins; returning this allows chaining
         * before navigate.
         */
        @NonNull
        public FromTipsToHome setFromWishlist(int fromWishlist) {
            this.arguments.put("fromWishlist", fromWishlist);
            return this;
        }

        @Override
        @SuppressWarnings("unchecked")
        @NonNull
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            // An unset fromWishlist is written as -1, so the receiver always finds the key.
            if (arguments.containsKey("fromWishlist")) {
                int fromWishlist = (int) arguments.get("fromWishlist");
                __result.putInt("fromWishlist", fromWishlist);
            } else {
                __result.putInt("fromWishlist", -1);
            }
            return __result;
        }

        @SuppressWarnings("unchecked")
        public int getFromWishlist() {
            // Unboxes the map entry, so it throws NullPointerException if setFromWishlist was
            // never called, even though getArguments would supply -1. equals, hashCode and
            // toString call it as well.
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
            FromTipsToHome that = (FromTipsToHome) object;
            // Two instances match only if both set fromWishlist or both left it unset; after that
            // the value and the action id are compared.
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
            // With fromWishlist 2: 31*1+2 = 33, then 31*33 plus the action id.
            result = 31 * result + getFromWishlist();
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "FromTipsToHome(actionId=" + getActionId() + "){"
                    + "fromWishlist=" + getFromWishlist()
                    + "}";
        }

        @Override
        public int getActionId() {
            // The action resource id that the NavController looks up in the graph.
            return R.id.from_tips_to_home;
        }
    }

    /**
     * Directions to the requests screen with three independent optional ints: openedFragment,
     * fromWishlist and flag.
     */
    public static class FromTipsToMyRequests implements NavDirections {
        private final HashMap arguments = new HashMap();

        private FromTipsToMyRequests() {
        }

        @NonNull
        public FromTipsToMyRequests setOpenedFragment(int openedFragment) {
            this.arguments.put("openedFragment", openedFragment);
            return this;
        }

        @NonNull
        public FromTipsToMyRequests setFromWishlist(int fromWishlist) {
            this.arguments.put("fromWishlist", fromWishlist);
            return this;
        }

        @NonNull
        public FromTipsToMyRequests setFlag(int flag) {
            this.arguments.put("flag", flag);
            return this;
        }

        @Override
        @SuppressWarnings("unchecked")
        @NonNull
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            // Each key defaults to -1 on its own. For example, setFlag(1) alone yields
            // openedFragment -1, fromWishlist -1 and flag 1.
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
        public int getOpenedFragment() {
            // Like the other getters here, this unboxes and needs its setter to have run; equals,
            // hashCode and toString call all three getters.
            return (int) arguments.get("openedFragment");
        }

        @SuppressWarnings("unchecked")
        public int getFromWishlist() {
            return (int) arguments.get("fromWishlist");
        }

        @SuppressWarnings("unchecked")
        public int getFlag() {
            return (int) arguments.get("flag");
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            FromTipsToMyRequests that = (FromTipsToMyRequests) object;
            // For each of the three keys in turn, compares key presence and then value, and
            // finally the action id; the first mismatch returns false.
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
            if (getActionId() != that.getActionId()) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 1;
            // Folds the three values and the action id with multiplier 31. For example, values -1,
            // -1, 1 give 31*1-1 = 30, 31*30-1 = 929, 31*929+1 = 28800, then 31*28800 plus the
            // action id.
            result = 31 * result + getOpenedFragment();
            result = 31 * result + getFromWishlist();
            result = 31 * result + getFlag();
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "FromTipsToMyRequests(actionId=" + getActionId() + "){"
                    + "openedFragment=" + getOpenedFragment()
                    + ", fromWishlist=" + getFromWishlist()
                    + ", flag=" + getFlag()
                    + "}";
        }

        @Override
        public int getActionId() {
            return R.id.from_tips_to_my_requests;
        }
    }

    /**
     * Directions to the suppliers screen with an optional slug, fromWishlist and filter_flag.
     */
    public static class FromTipsToSuppliers implements NavDirections {
        private final HashMap arguments = new HashMap();

        private FromTipsToSuppliers() {
        }

        @NonNull
        public FromTipsToSuppliers setSlug(@NonNull String slug) {
            // The slug may be left unset but never set to null; null throws
            // IllegalArgumentException.
            if (slug == null) {
                throw new IllegalArgumentException("Argument \"slug\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("slug", slug);
            return this;
        }

        @NonNull
        public FromTipsToSuppliers setFromWishlist(int fromWishlist) {
            this.arguments.put("fromWishlist", fromWishlist);
            return this;
        }

        @NonNull
        public FromTipsToSuppliers setFilterFlag(int filterFlag) {
            // Stored under filter_flag, the same key getArguments writes.
            this.arguments.put("filter_flag", filterFlag);
            return this;
        }

        @Override
        @SuppressWarnings("unchecked")
        @NonNull
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            // Defaults differ by key: an empty slug, -1 for fromWishlist and 0 for filter_flag.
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

        @SuppressWarnings("unchecked")
        @NonNull
        public String getSlug() {
            // Returns null when setSlug was never called, whereas getArguments writes an empty
            // slug in that case.
            return (String) arguments.get("slug");
        }

        @SuppressWarnings("unchecked")
        public int getFromWishlist() {
            return (int) arguments.get("fromWishlist");
        }

        @SuppressWarnings("unchecked")
        public int getFilterFlag() {
            // Unboxes, so filter_flag must have been set.
            return (int) arguments.get("filter_flag");
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            FromTipsToSuppliers that = (FromTipsToSuppliers) object;
            // Checks slug presence and value null-safely, then the two ints with their presence
            // checks, then the action id.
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
            if (getActionId() != that.getActionId()) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 1;
            // A slug left unset adds 0; the ints and the action id are then folded in with
            // multiplier 31.
            result = 31 * result + (getSlug() != null ? getSlug().hashCode() : 0);
            result = 31 * result + getFromWishlist();
            result = 31 * result + getFilterFlag();
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "FromTipsToSuppliers(actionId=" + getActionId() + "){"
                    + "slug=" + getSlug()
                    + ", fromWishlist=" + getFromWishlist()
                    + ", filterFlag=" + getFilterFlag()
                    + "}";
        }

        @Override
        public int getActionId() {
            return R.id.from_tips_to_suppliers;
        }
    }

    /**
     * Directions to the tip details screen, carrying the required tip_id.
     */
    public static class FromTipsToTipsDetails implements NavDirections {
        private final HashMap arguments = new HashMap();

        /**
         * Private, so instances come only from fromTipsToTipsDetails; a null id throws
         * IllegalArgumentException.
         */
        private FromTipsToTipsDetails(@NonNull String tipId) {
            if (tipId == null) {
                throw new IllegalArgumentException("Argument \"tip_id\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("tip_id", tipId);
        }

        @NonNull
        public FromTipsToTipsDetails setTipId(@NonNull String tipId) {
            // Keeps the same non-null rule and replaces the stored id.
            if (tipId == null) {
                throw new IllegalArgumentException("Argument \"tip_id\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("tip_id", tipId);
            return this;
        }

        @Override
        @SuppressWarnings("unchecked")
        @NonNull
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            // There is no default branch: the constructor always stores tip_id and nothing removes
            // it, so the key is always written.
            if (arguments.containsKey("tip_id")) {
                String tipId = (String) arguments.get("tip_id");
                __result.putString("tip_id", tipId);
            }
            return __result;
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public String getTipId() {
            return (String) arguments.get("tip_id");
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            FromTipsToTipsDetails that = (FromTipsToTipsDetails) object;
            if (arguments.containsKey("tip_id") != that.arguments.containsKey("tip_id")) {
                return false;
            }
            // Compares ids by equals with a null check, then the action id.
            if (getTipId() != null ? !getTipId().equals(that.getTipId()) : that.getTipId() != null) {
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
            // For example, tip id a (hash 97) gives 31*1+97 = 128, then 31*128 plus the action id.
            result = 31 * result + (getTipId() != null ? getTipId().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "FromTipsToTipsDetails(actionId=" + getActionId() + "){"
                    + "tipId=" + getTipId()
                    + "}";
        }

        @Override
        public int getActionId() {
            // The action id passed to navigate in TipsFragment.onTipItemClicked.
            return R.id.from_tips_to_tips_details;
        }
    }
}
