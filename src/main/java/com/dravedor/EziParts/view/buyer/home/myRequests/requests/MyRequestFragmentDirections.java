/*
 * Builds the navigation directions used to leave the requests screen, one static factory per
 * action. Factories for actions without arguments return an ActionOnlyNavDirections holding just
 * the action id. The others return a nested builder whose chained setters fill a private map.
 * getArguments copies that map into a Bundle and puts a fixed default under every key that was
 * never set, and getActionId supplies the constant action id. A caller gets a builder from a
 * factory, sets any values, then hands it to NavController.navigate, which reads both; equals,
 * hashCode and toString read the same map.
 */
package com.dravedor.EziParts.view.buyer.home.myRequests.requests;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.dravedor.EziParts.R;

import java.util.HashMap;

public class MyRequestFragmentDirections {
    /**
     * The private constructor leaves this class as a holder of static factories only, so it is
     * never instantiated.
     */
    private MyRequestFragmentDirections() {
    }

    /**
     * Each call returns a fresh builder with an empty map, so values set on one result never carry
     * into another navigation. If fromWishlist is never set, the Bundle gets -1 for it.
     */
    @NonNull
    public static FromRequestsToHome fromRequestsToHome() {
        return new FromRequestsToHome();
    }

    /**
     * Starts a details direction with nothing stored. getArguments puts defaults under all six
     * keys unless setters are chained before navigating.
     */
    @NonNull
    public static FromRequestsToDetails fromRequestsToDetails() {
        return new FromRequestsToDetails();
    }

    /**
     * Returns an empty builder for the offer details action. Its four keys default to -1, -1, an
     * empty string and -1 in the Bundle.
     */
    @NonNull
    public static FromRequestsToOfferDetails fromRequestsToOfferDetails() {
        return new FromRequestsToOfferDetails();
    }

    /**
     * Returns an empty builder for the suppliers action. Chain setSlug, setFromWishlist or
     * setFilterFlag before passing it to navigate.
     */
    @NonNull
    public static FromRequestsToSuppliers fromRequestsToSuppliers() {
        return new FromRequestsToSuppliers();
    }

    /**
     * This is the only factory with a required value. tipId goes straight to the private
     * constructor, which rejects null, so every FromRequestsToTips carries a tip_id from creation.
     */
    @NonNull
    public static FromRequestsToTips fromRequestsToTips(@NonNull String tipId) {
        return new FromRequestsToTips(tipId);
    }

    /**
     * ActionOnlyNavDirections carries only the action id and an empty argument Bundle, so the
     * destination receives nothing from here. The declared return type is NavDirections rather
     * than a named class, so callers have no setters to add arguments with; the six similar
     * factories below work the same way.
     */
    @NonNull
    public static NavDirections fromRequestsToContactUs() {
        return new ActionOnlyNavDirections(R.id.from_requests_to_contactUs);
    }

    /**
     * This wishlist action uses the id from_requests_to_wishlist; fromMyRequestsToWishlist below
     * uses a different id, from_my_requests_to_wishlist. Which destination each one reaches
     * depends on how the navigation graph binds that id.
     */
    @NonNull
    public static NavDirections fromRequestsToWishlist() {
        return new ActionOnlyNavDirections(R.id.from_requests_to_wishlist);
    }

    @NonNull
    public static NavDirections fromRequestsToRegisterAsSupplier() {
        return new ActionOnlyNavDirections(R.id.from_requests_to_register_as_supplier);
    }

    @NonNull
    public static NavDirections fromRequestToChat() {
        return new ActionOnlyNavDirections(R.id.from_request_to_chat);
    }

    @NonNull
    public static NavDirections fromMyRequestsToEditProfile() {
        return new ActionOnlyNavDirections(R.id.from_my_requests_to_editProfile);
    }

    /**
     * Uses from_my_requests_to_wishlist, which is a separate action id from the one in
     * fromRequestsToWishlist.
     */
    @NonNull
    public static NavDirections fromMyRequestsToWishlist() {
        return new ActionOnlyNavDirections(R.id.from_my_requests_to_wishlist);
    }

    @NonNull
    public static NavDirections fromMyRequestsToNotificationCenter() {
        return new ActionOnlyNavDirections(R.id.from_my_requests_to_notification_center);
    }

    /**
     * Returns an empty filter builder. If setIsBuyer is not called, the Bundle carries isBuyer as
     * 0.
     */
    @NonNull
    public static FromRequestsToFilter fromRequestsToFilter() {
        return new FromRequestsToFilter();
    }

    /**
     * Returns an empty parts market builder whose three keys fall back to 0, an empty string and 0
     * in the Bundle.
     */
    @NonNull
    public static FromRequestsToPartsMarket fromRequestsToPartsMarket() {
        return new FromRequestsToPartsMarket();
    }

    /**
     * Direction to the suppliers action with three optional arguments. Whatever was set,
     * getArguments always puts slug, fromWishlist and filter_flag into the Bundle.
     */
    public static class FromRequestsToSuppliers implements NavDirections {
        /**
         * A raw HashMap keyed by the exact Bundle key names. Ints are autoboxed to Integer and
         * strings are stored as they are. A key is present only if its setter ran, and
         * getArguments and equals both rely on that presence.
         */
        private final HashMap arguments = new HashMap();

        private FromRequestsToSuppliers() {
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public FromRequestsToSuppliers setSlug(@NonNull String slug) {
            if (slug == null) {
                throw new IllegalArgumentException("Argument \"slug\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("slug", slug);
            return this;
        }

        /**
         * The int is autoboxed on put, and a second call overwrites the first value.
         */
        @SuppressWarnings("unchecked")
        @NonNull
        public FromRequestsToSuppliers setFromWishlist(int fromWishlist) {
            this.arguments.put("fromWishlist", fromWishlist);
            return this;
        }

        /**
         * The stored key is filter_flag, not filterFlag, because the map keys must match the
         * Bundle keys the destination reads.
         */
        @SuppressWarnings("unchecked")
        @NonNull
        public FromRequestsToSuppliers setFilterFlag(int filterFlag) {
            this.arguments.put("filter_flag", filterFlag);
            return this;
        }

        @SuppressWarnings("unchecked")
        @Override
        @NonNull
        public Bundle getArguments() {
            // A new Bundle is built on every call, so changing a returned Bundle never changes
            // this direction or later calls.
            Bundle __outBundle = new Bundle();
            // Each key gets either its stored value or a fixed default. For example, after only
            // setSlug("abc") the Bundle holds slug "abc", fromWishlist -1 and filter_flag 0.
            if (arguments.containsKey("slug")) {
                String slug = (String) arguments.get("slug");
                __outBundle.putString("slug", slug);
            } else {
                __outBundle.putString("slug", "");
            }
            if (arguments.containsKey("fromWishlist")) {
                int fromWishlist = (int) arguments.get("fromWishlist");
                __outBundle.putInt("fromWishlist", fromWishlist);
            } else {
                __outBundle.putInt("fromWishlist", -1);
            }
            if (arguments.containsKey("filter_flag")) {
                int filterFlag = (int) arguments.get("filter_flag");
                __outBundle.putInt("filter_flag", filterFlag);
            } else {
                __outBundle.putInt("filter_flag", 0);
            }
            return __outBundle;
        }

        /**
         * The getters read the map directly, so the defaults from getArguments do not apply here.
         * They return only what a setter stored.
         */
        @SuppressWarnings("unchecked")
        @NonNull
        public String getSlug() {
            return (String) arguments.get("slug");
        }

        /**
         * The (int) cast unboxes the Integer that setFromWishlist stored, so this getter relies on
         * that setter having run first.
         */
        @SuppressWarnings("unchecked")
        public int getFromWishlist() {
            return (int) arguments.get("fromWishlist");
        }

        @SuppressWarnings("unchecked")
        public int getFilterFlag() {
            return (int) arguments.get("filter_flag");
        }

        /**
         * Compares field by field and stops at the first difference. First comes an identity
         * shortcut, then an exact class match, then for each key whether it was set on both sides,
         * then its value.
         */
        @SuppressWarnings({"unchecked", "RedundantIfStatement"})
        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }

            FromRequestsToSuppliers that = (FromRequestsToSuppliers) object;

            if (arguments.containsKey("slug") != that.arguments.containsKey("slug")) {
                return false;
            }
            // Null-safe string comparison: two null slugs count as equal, and a null slug never
            // equals a non-null one.
            if (getSlug() != null ? !getSlug().equals(that.getSlug()) : that.getSlug() != null) {
                return false;
            }
            // Presence is compared apart from value. An instance given setFromWishlist(-1) is
            // therefore not equal to one that left the key unset, even though both produce the
            // same Bundle.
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
            // The action id is included so that equals and hashCode cover the same fields.
            if (getActionId() != that.getActionId()) {
                return false;
            }

            return true;
        }

        @Override
        public int hashCode() {
            // Folds each field with the usual multiply-by-31 step, using 0 for a null slug, and
            // int overflow wraps silently. With slug null, fromWishlist 2 and filterFlag 0, the
            // steps give 31, then 963, then 29853, then 925443 plus the action id.
            int result = 1;
            result = 31 * result + (getSlug() != null ? getSlug().hashCode() : 0);
            result = 31 * result + getFromWishlist();
            result = 31 * result + getFilterFlag();
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            // Built from the getters, so it shows the stored values rather than the Bundle
            // defaults.
            return "FromRequestsToSuppliers(actionId=" + getActionId() + "){"
                    + "slug=" + getSlug()
                    + ", fromWishlist=" + getFromWishlist()
                    + ", filterFlag=" + getFilterFlag()
                    + "}";
        }

        /**
         * This is the constant action id that NavController looks up from the current destination
         * to find where to go.
         */
        @Override
        public int getActionId() {
            return R.id.from_requests_to_suppliers;
        }
    }

    /**
     * Direction to the tips action. tip_id is required at construction, and fromWishlist is
     * optional with a default of -1.
     */
    public static class FromRequestsToTips implements NavDirections {
        private final HashMap arguments = new HashMap();

        /**
         * The same runtime null guard as the setters, applied at construction, so the map holds
         * tip_id before anything else can run.
         */
        private FromRequestsToTips(@NonNull String tipId) {
            if (tipId == null) {
                throw new IllegalArgumentException("Argument \"tip_id\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("tip_id", tipId);
        }

        /**
         * Replaces the tip_id with another non-null value. The key is never removed, so it stays
         * present for the life of the object.
         */
        @SuppressWarnings("unchecked")
        @NonNull
        public FromRequestsToTips setTipId(@NonNull String tipId) {
            if (tipId == null) {
                throw new IllegalArgumentException("Argument \"tip_id\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("tip_id", tipId);
            return this;
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public FromRequestsToTips setFromWishlist(int fromWishlist) {
            this.arguments.put("fromWishlist", fromWishlist);
            return this;
        }

        @SuppressWarnings("unchecked")
        @Override
        @NonNull
        public Bundle getArguments() {
            Bundle __outBundle = new Bundle();
            // There is no default branch for tip_id because the constructor and setTipId are its
            // only writers, and both store a non-null value.
            if (arguments.containsKey("tip_id")) {
                String tipId = (String) arguments.get("tip_id");
                __outBundle.putString("tip_id", tipId);
            }
            // An unset fromWishlist falls back to -1, the same default used by the suppliers and
            // home directions.
            if (arguments.containsKey("fromWishlist")) {
                int fromWishlist = (int) arguments.get("fromWishlist");
                __outBundle.putInt("fromWishlist", fromWishlist);
            } else {
                __outBundle.putInt("fromWishlist", -1);
            }
            return __outBundle;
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

        @SuppressWarnings({"unchecked", "RedundantIfStatement"})
        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }

            FromRequestsToTips that = (FromRequestsToTips) object;

            // Every instance has stored tip_id, so this presence check always matches between two
            // tips directions, and the value comparison below does the real work.
            if (arguments.containsKey("tip_id") != that.arguments.containsKey("tip_id")) {
                return false;
            }
            if (getTipId() != null ? !getTipId().equals(that.getTipId()) : that.getTipId() != null) {
                return false;
            }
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
            // Hash of tip_id, then fromWishlist, then the action id, using the same 31-based fold
            // as the other directions.
            int result = 1;
            result = 31 * result + (getTipId() != null ? getTipId().hashCode() : 0);
            result = 31 * result + getFromWishlist();
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "FromRequestsToTips(actionId=" + getActionId() + "){"
                    + "tipId=" + getTipId()
                    + ", fromWishlist=" + getFromWishlist()
                    + "}";
        }

        @Override
        public int getActionId() {
            return R.id.from_requests_to_tips;
        }
    }

    /**
     * Direction to the home action carrying one optional int, fromWishlist.
     */
    public static class FromRequestsToHome implements NavDirections {
        private final HashMap arguments = new HashMap();

        private FromRequestsToHome() {
        }

        @NonNull
        public FromRequestsToHome setFromWishlist(int fromWishlist) {
            this.arguments.put("fromWishlist", fromWishlist);
            return this;
        }

        @Override
        @NonNull
        public Bundle getArguments() {
            // The Bundle always contains fromWishlist: the stored value, or -1 when
            // setFromWishlist was never called.
            Bundle __outBundle = new Bundle();
            if (arguments.containsKey("fromWishlist")) {
                int fromWishlist = (int) arguments.get("fromWishlist");
                __outBundle.putInt("fromWishlist", fromWishlist);
            } else {
                __outBundle.putInt("fromWishlist", -1);
            }
            return __outBundle;
        }

        /**
         * Unboxes the stored Integer, so it depends on setFromWishlist having run before.
         */
        public int getFromWishlist() {
            return (int) arguments.get("fromWishlist");
        }

        @SuppressWarnings({"unchecked", "RedundantIfStatement"})
        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }

            FromRequestsToHome that = (FromRequestsToHome) object;

            // Two home directions are equal only when both set fromWishlist, or neither did, and
            // the values and action ids agree.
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
            // Worked example: with fromWishlist 2, the first step gives 31 * 1 + 2 = 33, and the
            // second gives 33 * 31 + actionId = 1023 + actionId.
            int result = 1;
            result = 31 * result + getFromWishlist();
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "FromRequestsToHome(actionId=" + getActionId() + "){"
                    + "fromWishlist=" + getFromWishlist()
                    + "}";
        }

        @Override
        public int getActionId() {
            return R.id.from_requests_to_home;
        }
    }

    /**
     * Direction to the filter action with a single optional int, isBuyer.
     */
    public static class FromRequestsToFilter implements NavDirections {
        private final HashMap arguments = new HashMap();

        private FromRequestsToFilter() {
        }

        @NonNull
        public FromRequestsToFilter setIsBuyer(int isBuyer) {
            this.arguments.put("isBuyer", isBuyer);
            return this;
        }

        @Override
        @NonNull
        public Bundle getArguments() {
            Bundle __outBundle = new Bundle();
            // An unset isBuyer becomes 0. This differs from the -1 that fromWishlist falls back to
            // in the other directions.
            if (arguments.containsKey("isBuyer")) {
                int isBuyer = (int) arguments.get("isBuyer");
                __outBundle.putInt("isBuyer", isBuyer);
            } else {
                __outBundle.putInt("isBuyer", 0);
            }
            return __outBundle;
        }

        public int getIsBuyer() {
            return (int) arguments.get("isBuyer");
        }

        @SuppressWarnings({"unchecked", "RedundantIfStatement"})
        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }

            FromRequestsToFilter that = (FromRequestsToFilter) object;

            if (arguments.containsKey("isBuyer") != that.arguments.containsKey("isBuyer")) {
                return false;
            }
            if (getIsBuyer() != that.getIsBuyer()) {
                return false;
            }
            if (getActionId() != that.getActionId()) {
                return false;
            }

            return true;
        }

        @Override
        public int hashCode() {
            // Worked example: with isBuyer 1, the first step gives 32, and the second gives 32 *
            // 31 + actionId = 992 + actionId.
            int result = 1;
            result = 31 * result + getIsBuyer();
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "FromRequestsToFilter(actionId=" + getActionId() + "){"
                    + "isBuyer=" + getIsBuyer()
                    + "}";
        }

        @Override
        public int getActionId() {
            return R.id.from_requests_to_filter;
        }
    }

    /**
     * Direction to the request details action with six optional values: an id, a name and four int
     * markers. Each one lands in the Bundle with a default if it was not set.
     */
    public static class FromRequestsToDetails implements NavDirections {
        private final HashMap arguments = new HashMap();

        private FromRequestsToDetails() {
        }

        /**
         * Stores the id as an autoboxed Integer under request_id, the key the destination reads.
         */
        @NonNull
        public FromRequestsToDetails setRequestId(int requestId) {
            this.arguments.put("request_id", requestId);
            return this;
        }

        /**
         * Rejects null at runtime with IllegalArgumentException, because the annotation alone does
         * not stop a null caller.
         */
        @NonNull
        public FromRequestsToDetails setRequestName(@NonNull String requestName) {
            if (requestName == null) {
                throw new IllegalArgumentException("Argument \"request_name\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("request_name", requestName);
            return this;
        }

        @NonNull
        public FromRequestsToDetails setReviewed(int reviewed) {
            this.arguments.put("reviewed", reviewed);
            return this;
        }

        /**
         * Stores flag. When it is left unset, the Bundle carries -1 instead.
         */
        @NonNull
        public FromRequestsToDetails setFlag(int flag) {
            this.arguments.put("flag", flag);
            return this;
        }

        @NonNull
        public FromRequestsToDetails setOpenedFlag(int openedFlag) {
            this.arguments.put("opened_flag", openedFlag);
            return this;
        }

        @NonNull
        public FromRequestsToDetails setIsFiltered(int isFiltered) {
            this.arguments.put("isFiltered", isFiltered);
            return this;
        }

        @Override
        @NonNull
        public Bundle getArguments() {
            // The defaults are request_id 0, request_name "0", reviewed 0, flag -1, opened_flag -1
            // and isFiltered 0. For example, after only setRequestId(5).setFlag(2), the Bundle
            // holds 5, "0", 0, 2, -1 and 0.
            Bundle __outBundle = new Bundle();
            if (arguments.containsKey("request_id")) {
                int requestId = (int) arguments.get("request_id");
                __outBundle.putInt("request_id", requestId);
            } else {
                __outBundle.putInt("request_id", 0);
            }
            if (arguments.containsKey("request_name")) {
                String requestName = (String) arguments.get("request_name");
                __outBundle.putString("request_name", requestName);
            } else {
                // The fallback name here is the one-character string "0", whereas the offer
                // details direction falls back to an empty string for the same key.
                __outBundle.putString("request_name", "0");
            }
            if (arguments.containsKey("reviewed")) {
                int reviewed = (int) arguments.get("reviewed");
                __outBundle.putInt("reviewed", reviewed);
            } else {
                __outBundle.putInt("reviewed", 0);
            }
            if (arguments.containsKey("flag")) {
                int flag = (int) arguments.get("flag");
                __outBundle.putInt("flag", flag);
            } else {
                __outBundle.putInt("flag", -1);
            }
            if (arguments.containsKey("opened_flag")) {
                int openedFlag = (int) arguments.get("opened_flag");
                __outBundle.putInt("opened_flag", openedFlag);
            } else {
                __outBundle.putInt("opened_flag", -1);
            }
            if (arguments.containsKey("isFiltered")) {
                int isFiltered = (int) arguments.get("isFiltered");
                __outBundle.putInt("isFiltered", isFiltered);
            } else {
                __outBundle.putInt("isFiltered", 0);
            }
            return __outBundle;
        }

        /**
         * Like the other getters, this reads the stored value only. The Bundle defaults are not
         * applied here.
         */
        public int getRequestId() {
            return (int) arguments.get("request_id");
        }

        @NonNull
        public String getRequestName() {
            return (String) arguments.get("request_name");
        }

        public int getReviewed() {
            return (int) arguments.get("reviewed");
        }

        public int getFlag() {
            return (int) arguments.get("flag");
        }

        public int getOpenedFlag() {
            return (int) arguments.get("opened_flag");
        }

        public int getIsFiltered() {
            return (int) arguments.get("isFiltered");
        }

        @SuppressWarnings({"unchecked", "RedundantIfStatement"})
        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }

            // Walks all six keys in the same order as getArguments, comparing presence first and
            // then value for each. It ends with the action id.
            FromRequestsToDetails that = (FromRequestsToDetails) object;

            if (arguments.containsKey("request_id") != that.arguments.containsKey("request_id")) {
                return false;
            }
            if (getRequestId() != that.getRequestId()) {
                return false;
            }
            if (arguments.containsKey("request_name") != that.arguments.containsKey("request_name")) {
                return false;
            }
            // Null-safe comparison of the two names, the only non-int field in this class.
            if (getRequestName() != null ? !getRequestName().equals(that.getRequestName()) : that.getRequestName() != null) {
                return false;
            }
            if (arguments.containsKey("reviewed") != that.arguments.containsKey("reviewed")) {
                return false;
            }
            if (getReviewed() != that.getReviewed()) {
                return false;
            }
            if (arguments.containsKey("flag") != that.arguments.containsKey("flag")) {
                return false;
            }
            if (getFlag() != that.getFlag()) {
                return false;
            }
            if (arguments.containsKey("opened_flag") != that.arguments.containsKey("opened_flag")) {
                return false;
            }
            if (getOpenedFlag() != that.getOpenedFlag()) {
                return false;
            }
            if (arguments.containsKey("isFiltered") != that.arguments.containsKey("isFiltered")) {
                return false;
            }
            if (getIsFiltered() != that.getIsFiltered()) {
                return false;
            }
            if (getActionId() != that.getActionId()) {
                return false;
            }

            return true;
        }

        @Override
        public int hashCode() {
            // Seven-step 31-based fold over the six values plus the action id, with a null name
            // counted as 0. Int overflow wraps without error.
            int result = 1;
            result = 31 * result + getRequestId();
            result = 31 * result + (getRequestName() != null ? getRequestName().hashCode() : 0);
            result = 31 * result + getReviewed();
            result = 31 * result + getFlag();
            result = 31 * result + getOpenedFlag();
            result = 31 * result + getIsFiltered();
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "FromRequestsToDetails(actionId=" + getActionId() + "){"
                    + "requestId=" + getRequestId()
                    + ", requestName=" + getRequestName()
                    + ", reviewed=" + getReviewed()
                    + ", flag=" + getFlag()
                    + ", openedFlag=" + getOpenedFlag()
                    + ", isFiltered=" + getIsFiltered()
                    + "}";
        }

        @Override
        public int getActionId() {
            return R.id.from_requests_to_details;
        }
    }

    /**
     * Direction to the parts market action with an optional int filter, an optional slug and an
     * optional int offer value.
     */
    public static class FromRequestsToPartsMarket implements NavDirections {
        private final HashMap arguments = new HashMap();

        private FromRequestsToPartsMarket() {
        }

        @NonNull
        public FromRequestsToPartsMarket setSelectedFilter(int selectedFilter) {
            this.arguments.put("selectedFilter", selectedFilter);
            return this;
        }

        /**
         * The same runtime null guard as the suppliers slug setter. The value is stored under slug
         * only after the check passes.
         */
        @NonNull
        public FromRequestsToPartsMarket setSlug(@NonNull String slug) {
            if (slug == null) {
                throw new IllegalArgumentException("Argument \"slug\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("slug", slug);
            return this;
        }

        @NonNull
        public FromRequestsToPartsMarket setOfferDetails(int offerDetails) {
            this.arguments.put("offer_details", offerDetails);
            return this;
        }

        @Override
        @NonNull
        public Bundle getArguments() {
            // Unset keys fall back to selectedFilter 0, slug as an empty string and offer_details
            // 0. For example, after setSlug("k") alone the Bundle holds 0, "k" and 0.
            Bundle __outBundle = new Bundle();
            if (arguments.containsKey("selectedFilter")) {
                int selectedFilter = (int) arguments.get("selectedFilter");
                __outBundle.putInt("selectedFilter", selectedFilter);
            } else {
                __outBundle.putInt("selectedFilter", 0);
            }
            if (arguments.containsKey("slug")) {
                String slug = (String) arguments.get("slug");
                __outBundle.putString("slug", slug);
            } else {
                __outBundle.putString("slug", "");
            }
            if (arguments.containsKey("offer_details")) {
                int offerDetails = (int) arguments.get("offer_details");
                __outBundle.putInt("offer_details", offerDetails);
            } else {
                __outBundle.putInt("offer_details", 0);
            }
            return __outBundle;
        }

        public int getSelectedFilter() {
            return (int) arguments.get("selectedFilter");
        }

        @NonNull
        public String getSlug() {
            return (String) arguments.get("slug");
        }

        public int getOfferDetails() {
            return (int) arguments.get("offer_details");
        }

        @SuppressWarnings({"unchecked", "RedundantIfStatement"})
        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }

            // The presence and value checks follow the same key order as getArguments:
            // selectedFilter, slug, then offer_details.
            FromRequestsToPartsMarket that = (FromRequestsToPartsMarket) object;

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
            if (getActionId() != that.getActionId()) {
                return false;
            }

            return true;
        }

        @Override
        public int hashCode() {
            int result = 1;
            // Combines selectedFilter, the slug hash (0 for null), offerDetails and the action id
            // with the 31-based fold.
            result = 31 * result + getSelectedFilter();
            result = 31 * result + (getSlug() != null ? getSlug().hashCode() : 0);
            result = 31 * result + getOfferDetails();
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "FromRequestsToPartsMarket(actionId=" + getActionId() + "){"
                    + "selectedFilter=" + getSelectedFilter()
                    + ", slug=" + getSlug()
                    + ", offerDetails=" + getOfferDetails()
                    + "}";
        }

        @Override
        public int getActionId() {
            return R.id.from_requests_to_parts_market;
        }
    }

    /**
     * Direction to the offer details action with four optional values, and an unset key falls back
     * to its default in the Bundle.
     */
    public static class FromRequestsToOfferDetails implements NavDirections {
        private final HashMap arguments = new HashMap();

        private FromRequestsToOfferDetails() {
        }

        @NonNull
        public FromRequestsToOfferDetails setIsMarket(int isMarket) {
            this.arguments.put("isMarket", isMarket);
            return this;
        }

        @NonNull
        public FromRequestsToOfferDetails setRequestId(int requestId) {
            this.arguments.put("request_id", requestId);
            return this;
        }

        @NonNull
        public FromRequestsToOfferDetails setRequestName(@NonNull String requestName) {
            if (requestName == null) {
                throw new IllegalArgumentException("Argument \"request_name\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("request_name", requestName);
            return this;
        }

        @NonNull
        public FromRequestsToOfferDetails setFlag(int flag) {
            this.arguments.put("flag", flag);
            return this;
        }

        @Override
        @NonNull
        public Bundle getArguments() {
            // The defaults are isMarket -1, request_id -1, request_name as an empty string and
            // flag -1. An unset request_id therefore arrives as -1 here but as 0 through the
            // details direction.
            Bundle __outBundle = new Bundle();
            if (arguments.containsKey("isMarket")) {
                int isMarket = (int) arguments.get("isMarket");
                __outBundle.putInt("isMarket", isMarket);
            } else {
                __outBundle.putInt("isMarket", -1);
            }
            if (arguments.containsKey("request_id")) {
                int requestId = (int) arguments.get("request_id");
                __outBundle.putInt("request_id", requestId);
            } else {
                __outBundle.putInt("request_id", -1);
            }
            if (arguments.containsKey("request_name")) {
                String requestName = (String) arguments.get("request_name");
                __outBundle.putString("request_name", requestName);
            } else {
                __outBundle.putString("request_name", "");
            }
            if (arguments.containsKey("flag")) {
                int flag = (int) arguments.get("flag");
                __outBundle.putInt("flag", flag);
            } else {
                __outBundle.putInt("flag", -1);
            }
            return __outBundle;
        }

        public int getIsMarket() {
            return (int) arguments.get("isMarket");
        }

        public int getRequestId() {
            return (int) arguments.get("request_id");
        }

        @NonNull
        public String getRequestName() {
            return (String) arguments.get("request_name");
        }

        public int getFlag() {
            return (int) arguments.get("flag");
        }

        @SuppressWarnings({"unchecked", "RedundantIfStatement"})
        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }

            // The presence and value checks cover isMarket, request_id, request_name and flag in
            // that order, followed by the action id.
            FromRequestsToOfferDetails that = (FromRequestsToOfferDetails) object;

            if (arguments.containsKey("isMarket") != that.arguments.containsKey("isMarket")) {
                return false;
            }
            if (getIsMarket() != that.getIsMarket()) {
                return false;
            }
            if (arguments.containsKey("request_id") != that.arguments.containsKey("request_id")) {
                return false;
            }
            if (getRequestId() != that.getRequestId()) {
                return false;
            }
            if (arguments.containsKey("request_name") != that.arguments.containsKey("request_name")) {
                return false;
            }
            if (getRequestName() != null ? !getRequestName().equals(that.getRequestName()) : that.getRequestName() != null) {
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
            // Worked example: with isMarket 1, requestId 4, a null name and flag 0, the steps give
            // 32, then 996, then 30876, then 957156 plus the action id.
            int result = 1;
            result = 31 * result + getIsMarket();
            result = 31 * result + getRequestId();
            result = 31 * result + (getRequestName() != null ? getRequestName().hashCode() : 0);
            result = 31 * result + getFlag();
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "FromRequestsToOfferDetails(actionId=" + getActionId() + "){"
                    + "isMarket=" + getIsMarket()
                    + ", requestId=" + getRequestId()
                    + ", requestName=" + getRequestName()
                    + ", flag=" + getFlag()
                    + "}";
        }

        @Override
        public int getActionId() {
            // This is the constant action id that NavController resolves for the offer details
            // destination.
            return R.id.from_requests_to_offer_details;
        }
    }
}
