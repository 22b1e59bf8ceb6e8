/*
 * Builds the navigation requests that leave the suppliers screen. Each static factory returns a
 * NavDirections whose getActionId names an action and whose getArguments supplies the Bundle the
 * navigation library hands to the destination. Actions without arguments come back as
 * ActionOnlyNavDirections carrying only the id; the rest return a nested request class that keeps
 * its arguments in a private HashMap filled by chained setters. Each nested getArguments copies
 * that map into a fresh Bundle and writes a fixed default for every key never set, so the
 * destination receives all of its keys. Nested constructors are private, leaving these factories
 * as the only way to create requests.
 */
package com.dravedor.EziParts.view.buyer.home.supplier;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.dravedor.EziParts.R;

import java.util.HashMap;

/**
 * Only a namespace for the static factories; the private constructor means it is never
 * instantiated.
 */
public class SuppliersFragmentDirections {
    private SuppliersFragmentDirections() {
    }

    /**
     * Returns a new, empty request on every call, so setters on one request never leak into
     * another; slug, favourite, id and flag take their defaults in getArguments unless set before
     * navigating.
     */
    @NonNull
    public static FromSuppliersToSupplierDetails fromSuppliersToSupplierDetails() {
        return new FromSuppliersToSupplierDetails();
    }

    @NonNull
    public static FromSuppliersToHome fromSuppliersToHome() {
        // The home request starts empty, and its only argument, fromWishlist, goes out as -1
        // unless set.
        return new FromSuppliersToHome();
    }

    /**
     * Carries no arguments: the navigation library gets only the action id and an empty Bundle
     * from ActionOnlyNavDirections.
     */
    @NonNull
    public static NavDirections fromSupplierListToPartsFilter() {
        return new ActionOnlyNavDirections(R.id.from_supplier_list_to_parts_filter);
    }

    /**
     * Returns an empty request; openedFragment, fromWishlist and flag can be set afterwards
     * through chained calls such as setFlag(1).setFromWishlist(0).
     */
    @NonNull
    public static FromSuppliersToMyRequests fromSuppliersToMyRequests() {
        return new FromSuppliersToMyRequests();
    }

    /**
     * tip_id is the one argument required at creation; passing null throws
     * IllegalArgumentException before any request exists, whereas fromWishlist stays optional.
     */
    @NonNull
    public static FromSuppliersToTips fromSuppliersToTips(@NonNull String tipId) {
        return new FromSuppliersToTips(tipId);
    }

    /**
     * Like the other ActionOnlyNavDirections factories here, each call builds a new object holding
     * only the action id.
     */
    @NonNull
    public static NavDirections fromSuppliersToContactUs() {
        return new ActionOnlyNavDirections(R.id.from_suppliers_to_contactUs);
    }

    @NonNull
    public static NavDirections fromSuppliersToWishlist() {
        return new ActionOnlyNavDirections(R.id.from_suppliers_to_wishlist);
    }

    @NonNull
    public static NavDirections fromSupplierToChat() {
        return new ActionOnlyNavDirections(R.id.from_supplier_to_chat);
    }

    @NonNull
    public static NavDirections fromSupplierToEditProfile() {
        return new ActionOnlyNavDirections(R.id.from_supplier_to_editProfile);
    }

    @NonNull
    public static NavDirections fromSupplierToNotificationCenter() {
        return new ActionOnlyNavDirections(R.id.from_supplier_to_notification_center);
    }

    @NonNull
    public static NavDirections fromSupplierToRegisterAsSupplier() {
        return new ActionOnlyNavDirections(R.id.from_supplier_to_register_as_supplier);
    }

    /**
     * Its flag defaults to 0, unlike the -1 default the same key gets in the my-requests and
     * supplier-details requests, so the unset value a destination sees depends on the route taken.
     */
    @NonNull
    public static FromSuppliersToFilter fromSuppliersToFilter() {
        return new FromSuppliersToFilter();
    }

    @NonNull
    public static FromSupplierToPartsMarket fromSupplierToPartsMarket() {
        // Returns an empty parts market request; selectedFilter, slug and offer_details go out as
        // defaults unless set first.
        return new FromSupplierToPartsMarket();
    }

    /**
     * Request for the parts market action carrying selectedFilter, slug and offer_details. Map
     * keys double as Bundle keys, so offer_details is stored under that underscore name even
     * though its accessors are camel case, and renaming a key changes what the destination reads.
     */
    public static class FromSupplierToPartsMarket implements NavDirections {
        @SuppressWarnings("unchecked")
        private final HashMap arguments = new HashMap();

        @SuppressWarnings("unchecked")
        private FromSupplierToPartsMarket() {
        }

        @NonNull
        @SuppressWarnings("unchecked")
        public FromSupplierToPartsMarket setSelectedFilter(int selectedFilter) {
            // Each setter overwrites any earlier value for its key and returns this, so the last
            // call wins, e.g. setSelectedFilter(1).setSelectedFilter(3) sends 3.
            this.arguments.put("selectedFilter", selectedFilter);
            return this;
        }

        @NonNull
        @SuppressWarnings("unchecked")
        public FromSupplierToPartsMarket setSlug(@NonNull String slug) {
            // Null is refused so that a slug in the map, once present, is always a String that
            // getArguments can cast back and put into the Bundle.
            if (slug == null) {
                throw new IllegalArgumentException("Argument \"slug\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("slug", slug);
            return this;
        }

        @NonNull
        @SuppressWarnings("unchecked")
        public FromSupplierToPartsMarket setOfferDetails(int offerDetails) {
            // Stored under offer_details, the key that getArguments, the getter and equals all
            // read.
            this.arguments.put("offer_details", offerDetails);
            return this;
        }

        @Override
        @SuppressWarnings("unchecked")
        @NonNull
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            // Unset keys get defaults: selectedFilter 0, slug the empty string and offer_details
            // 0, so a request with only setSlug("abc") sends abc with two zeros.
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

        /**
         * Reads the map as set by the setters; the defaults exist only in the Bundle built by
         * getArguments.
         */
        @SuppressWarnings("unchecked")
        public int getSelectedFilter() {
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

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            FromSupplierToPartsMarket that = (FromSupplierToPartsMarket) object;
            // Key presence is checked before each value, so a request that set a key and one that
            // did not are unequal even when the Bundles they produce would match, e.g.
            // selectedFilter set to 0 versus left unset.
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
            // Folds fields in declaration order with multiplier 31: for selectedFilter 2, slug
            // hash h, offer_details 0 and action id a the result is 961*(1023+h)+a.
            result = 31 * result + getSelectedFilter();
            result = 31 * result + (getSlug() != null ? getSlug().hashCode() : 0);
            result = 31 * result + getOfferDetails();
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            // Prints the action id followed by the three getter values, e.g.
            // FromSupplierToPartsMarket(actionId=<id>){selectedFilter=2, slug=abc, offerDetails=0}
            // once all three are set.
            return "FromSupplierToPartsMarket(actionId=" + getActionId() + "){"
                    + "selectedFilter=" + getSelectedFilter()
                    + ", slug=" + getSlug()
                    + ", offerDetails=" + getOfferDetails()
                    + "}";
        }

        @Override
        public int getActionId() {
            // The navigation library resolves the destination from this id, so it must name an
            // action in the nav graph reachable from the current destination.
            return R.id.from_supplier_to_parts_market;
        }
    }

    /**
     * Request for the filter action with a single optional int, flag, whose unset value differs
     * from the flag defaults of the other requests here.
     */
    public static class FromSuppliersToFilter implements NavDirections {
        @SuppressWarnings("unchecked")
        private final HashMap arguments = new HashMap();

        @SuppressWarnings("unchecked")
        private FromSuppliersToFilter() {
        }

        @NonNull
        @SuppressWarnings("unchecked")
        public FromSuppliersToFilter setFlag(int flag) {
            this.arguments.put("flag", flag);
            return this;
        }

        @Override
        @SuppressWarnings("unchecked")
        @NonNull
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            // An unset flag is sent as 0, so the destination cannot tell an explicit setFlag(0)
            // from no call at all.
            if (arguments.containsKey("flag")) {
                int flag = (int) arguments.get("flag");
                __result.putInt("flag", flag);
            } else {
                __result.putInt("flag", 0);
            }
            return __result;
        }

        @SuppressWarnings("unchecked")
        public int getFlag() {
            // Reads the stored flag directly; getArguments, not this getter, supplies the 0
            // default.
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
            FromSuppliersToFilter that = (FromSuppliersToFilter) object;
            // A request with setFlag(0) and one with no setFlag call compare unequal, although
            // both send flag 0.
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
            // For flag 2 and action id a: 31*(31*1+2)+a = 1023+a.
            result = 31 * result + getFlag();
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            // Renders e.g. FromSuppliersToFilter(actionId=<id>){flag=2}.
            return "FromSuppliersToFilter(actionId=" + getActionId() + "){"
                    + "flag=" + getFlag()
                    + "}";
        }

        @Override
        public int getActionId() {
            return R.id.from_suppliers_to_filter;
        }
    }

    /**
     * Request for the tips action; its tip_id string is mandatory from construction on, while
     * fromWishlist is optional.
     */
    public static class FromSuppliersToTips implements NavDirections {
        @SuppressWarnings("unchecked")
        private final HashMap arguments = new HashMap();

        /**
         * Putting tip_id here, behind the null check, means the key is present in every instance,
         * which is why getArguments copies it without a default branch.
         */
        @SuppressWarnings("unchecked")
        private FromSuppliersToTips(@NonNull String tipId) {
            if (tipId == null) {
                throw new IllegalArgumentException("Argument \"tip_id\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("tip_id", tipId);
        }

        @NonNull
        @SuppressWarnings("unchecked")
        public FromSuppliersToTips setTipId(@NonNull String tipId) {
            if (tipId == null) {
                throw new IllegalArgumentException("Argument \"tip_id\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("tip_id", tipId);
            return this;
        }

        @NonNull
        @SuppressWarnings("unchecked")
        public FromSuppliersToTips setFromWishlist(int fromWishlist) {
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
            if (arguments.containsKey("fromWishlist")) {
                int fromWishlist = (int) arguments.get("fromWishlist");
                __result.putInt("fromWishlist", fromWishlist);
            } else {
                // fromWishlist falls back to -1 when never set.
                __result.putInt("fromWishlist", -1);
            }
            return __result;
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public String getTipId() {
            // Never null, because the key is set at construction and every write to it is
            // null-checked.
            return (String) arguments.get("tip_id");
        }

        @SuppressWarnings("unchecked")
        public int getFromWishlist() {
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
            FromSuppliersToTips that = (FromSuppliersToTips) object;
            if (arguments.containsKey("tip_id") != that.arguments.containsKey("tip_id")) {
                return false;
            }
            // Since tip_id always holds a non-null String on both sides, this comparison always
            // takes the equals branch.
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
            int result = 1;
            result = 31 * result + (getTipId() != null ? getTipId().hashCode() : 0);
            result = 31 * result + getFromWishlist();
            // With tip id hash t, fromWishlist -1 and action id a the result is
            // 31*(31*(31+t)-1)+a.
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "FromSuppliersToTips(actionId=" + getActionId() + "){"
                    + "tipId=" + getTipId()
                    + ", fromWishlist=" + getFromWishlist()
                    + "}";
        }

        @Override
        public int getActionId() {
            return R.id.from_suppliers_to_tips;
        }
    }

    /**
     * Request for the my-requests action with three optional ints, openedFragment, fromWishlist
     * and flag, each sent as -1 when unset.
     */
    public static class FromSuppliersToMyRequests implements NavDirections {
        @SuppressWarnings("unchecked")
        private final HashMap arguments = new HashMap();

        @SuppressWarnings("unchecked")
        private FromSuppliersToMyRequests() {
        }

        @NonNull
        @SuppressWarnings("unchecked")
        public FromSuppliersToMyRequests setOpenedFragment(int openedFragment) {
            // Chains with the other two setters, e.g. setOpenedFragment(2).setFlag(0), leaving
            // fromWishlist at its -1 default.
            this.arguments.put("openedFragment", openedFragment);
            return this;
        }

        @NonNull
        @SuppressWarnings("unchecked")
        public FromSuppliersToMyRequests setFromWishlist(int fromWishlist) {
            this.arguments.put("fromWishlist", fromWishlist);
            return this;
        }

        @NonNull
        @SuppressWarnings("unchecked")
        public FromSuppliersToMyRequests setFlag(int flag) {
            this.arguments.put("flag", flag);
            return this;
        }

        @Override
        @SuppressWarnings("unchecked")
        @NonNull
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            // Every unset key here is sent as -1, e.g. only setOpenedFragment(1) sends
            // openedFragment 1, fromWishlist -1 and flag -1.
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
            // Reads the map, so values here reflect setter calls, while unset keys carry their -1
            // only in the Bundle.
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
            FromSuppliersToMyRequests that = (FromSuppliersToMyRequests) object;
            // Each key's presence must match before its value is compared, so set-versus-unset on
            // any one key makes two requests unequal.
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
            // With openedFragment 1, fromWishlist -1, flag -1 and action id a:
            // 31*(31*(31*(31+1)-1)-1)+a = 952320+a.
            result = 31 * result + getOpenedFragment();
            result = 31 * result + getFromWishlist();
            result = 31 * result + getFlag();
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            // Renders e.g. FromSuppliersToMyRequests(actionId=<id>){openedFragment=1,
            // fromWishlist=-1, flag=-1} when all three were set.
            return "FromSuppliersToMyRequests(actionId=" + getActionId() + "){"
                    + "openedFragment=" + getOpenedFragment()
                    + ", fromWishlist=" + getFromWishlist()
                    + ", flag=" + getFlag()
                    + "}";
        }

        @Override
        public int getActionId() {
            return R.id.from_suppliers_to_my_requests;
        }
    }

    /**
     * Request for the home action with one optional int, fromWishlist.
     */
    public static class FromSuppliersToHome implements NavDirections {
        @SuppressWarnings("unchecked")
        private final HashMap arguments = new HashMap();

        @SuppressWarnings("unchecked")
        private FromSuppliersToHome() {
        }

        @NonNull
        @SuppressWarnings("unchecked")
        public FromSuppliersToHome setFromWishlist(int fromWishlist) {
            this.arguments.put("fromWishlist", fromWishlist);
            return this;
        }

        @Override
        @SuppressWarnings("unchecked")
        @NonNull
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            // Unset fromWishlist is sent as -1, the same default SuppliersFragmentArgs uses for
            // that key.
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
            FromSuppliersToHome that = (FromSuppliersToHome) object;
            // Set-versus-unset fromWishlist makes two home requests unequal even when both would
            // send -1.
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
            // For fromWishlist 3 and action id a: 31*(31+3)+a = 1054+a.
            result = 31 * result + getFromWishlist();
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "FromSuppliersToHome(actionId=" + getActionId() + "){"
                    + "fromWishlist=" + getFromWishlist()
                    + "}";
        }

        @Override
        public int getActionId() {
            return R.id.from_suppliers_to_home;
        }
    }

    /**
     * Request for the supplier-details action with two non-null strings, slug and favourite, and
     * two optional ints, id and flag.
     */
    public static class FromSuppliersToSupplierDetails implements NavDirections {
        @SuppressWarnings("unchecked")
        private final HashMap arguments = new HashMap();

        @SuppressWarnings("unchecked")
        private FromSuppliersToSupplierDetails() {
        }

        @NonNull
        @SuppressWarnings("unchecked")
        public FromSuppliersToSupplierDetails setSlug(@NonNull String slug) {
            if (slug == null) {
                throw new IllegalArgumentException("Argument \"slug\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("slug", slug);
            return this;
        }

        @NonNull
        @SuppressWarnings("unchecked")
        public FromSuppliersToSupplierDetails setFavourite(@NonNull String favourite) {
            // slug and favourite both refuse null, so any string stored in this map is non-null.
            if (favourite == null) {
                throw new IllegalArgumentException("Argument \"favourite\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("favourite", favourite);
            return this;
        }

        @NonNull
        @SuppressWarnings("unchecked")
        public FromSuppliersToSupplierDetails setId(int id) {
            // id has -1 as its unset value, so a setId(-1) call sends the same Bundle as no call.
            this.arguments.put("id", id);
            return this;
        }

        @NonNull
        @SuppressWarnings("unchecked")
        public FromSuppliersToSupplierDetails setFlag(int flag) {
            this.arguments.put("flag", flag);
            return this;
        }

        @Override
        @SuppressWarnings("unchecked")
        @NonNull
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            // Defaults: both strings empty, id and flag -1; e.g. a request with only setId(7)
            // sends slug and favourite empty, id 7 and flag -1.
            if (arguments.containsKey("slug")) {
                String slug = (String) arguments.get("slug");
                __result.putString("slug", slug);
            } else {
                __result.putString("slug", "");
            }
            if (arguments.containsKey("favourite")) {
                String favourite = (String) arguments.get("favourite");
                __result.putString("favourite", favourite);
            } else {
                __result.putString("favourite", "");
            }
            if (arguments.containsKey("id")) {
                int id = (int) arguments.get("id");
                __result.putInt("id", id);
            } else {
                __result.putInt("id", -1);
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
        @NonNull
        public String getSlug() {
            return (String) arguments.get("slug");
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public String getFavourite() {
            return (String) arguments.get("favourite");
        }

        @SuppressWarnings("unchecked")
        public int getId() {
            return (int) arguments.get("id");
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
            FromSuppliersToSupplierDetails that = (FromSuppliersToSupplierDetails) object;
            if (arguments.containsKey("slug") != that.arguments.containsKey("slug")) {
                return false;
            }
            // The null branch is reached only when both requests lack slug, because the presence
            // check above already matched and setters store only non-null strings.
            if (getSlug() != null ? !getSlug().equals(that.getSlug()) : that.getSlug() != null) {
                return false;
            }
            if (arguments.containsKey("favourite") != that.arguments.containsKey("favourite")) {
                return false;
            }
            if (getFavourite() != null ? !getFavourite().equals(that.getFavourite()) : that.getFavourite() != null) {
                return false;
            }
            if (arguments.containsKey("id") != that.arguments.containsKey("id")) {
                return false;
            }
            if (getId() != that.getId()) {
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
            // Fields fold in declaration order with multiplier 31, an absent string contributing
            // 0, before the action id is added last.
            result = 31 * result + (getSlug() != null ? getSlug().hashCode() : 0);
            result = 31 * result + (getFavourite() != null ? getFavourite().hashCode() : 0);
            result = 31 * result + getId();
            result = 31 * result + getFlag();
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            // Lists all four getter values after the action id, e.g. slug=abc, favourite=1, id=7,
            // flag=-1.
            return "FromSuppliersToSupplierDetails(actionId=" + getActionId() + "){"
                    + "slug=" + getSlug()
                    + ", favourite=" + getFavourite()
                    + ", id=" + getId()
                    + ", flag=" + getFlag()
                    + "}";
        }

        @Override
        public int getActionId() {
            // Fixed per class; the navigation library reads it together with getArguments when
            // this request is navigated.
            return R.id.from_suppliers_to_supplier_details;
        }
    }
}
