/*
 * Builds the navigation actions that leave the buyer's parts-list screen, each tied to one action
 * id from R.id. Actions that take no arguments come back as plain ActionOnlyNavDirections. Each
 * action that takes arguments has its own nested class: its chained setters fill a private map,
 * and getArguments copies that map into a Bundle, writing a fixed default for every key that was
 * never set. A caller gets a builder from a static factory, calls any setters it needs, then
 * passes the object wherever a NavDirections is accepted. equals, hashCode and toString are all
 * derived from the same map plus the action id.
 */
package com.dravedor.EziParts.view.buyer.home.partsList;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.dravedor.EziParts.R;

import java.util.HashMap;

/**
 * Entry point for callers: every way out of the parts list is reached through one static factory
 * here, so the R.id action constants stay in this one class.
 */
public class PartsListBuyerDirections {
    /**
     * Private so the class is used only through its static factories and nested builders, never
     * instantiated.
     */
    private PartsListBuyerDirections() {
    }

    /**
     * The action carries only its id and no arguments, so the destination gets nothing from this
     * screen.
     */
    public static NavDirections fromPartListToEditProfile() {
        return new ActionOnlyNavDirections(R.id.from_part_list_to_editProfile);
    }

    /**
     * Returns a builder with no arguments stored, so unless setFromWishlist is called,
     * getArguments sends fromWishlist as -1.
     */
    public static FromPartListToHome fromPartListToHome() {
        return new FromPartListToHome();
    }

    public static NavDirections fromPartListToNotificationCenter() {
        return new ActionOnlyNavDirections(R.id.from_part_list_to_notification_center);
    }

    /**
     * Starts with an empty map; openedFragment, fromWishlist and flag each fall back to -1 in the
     * Bundle until set.
     */
    public static FromPartListToRequests fromPartListToRequests() {
        return new FromPartListToRequests();
    }

    /**
     * Nothing is required here; slug falls back to an empty string, fromWishlist to -1 and
     * filter_flag to 0 when the Bundle is built.
     */
    public static FromPartListToSupplier fromPartListToSupplier() {
        return new FromPartListToSupplier();
    }

    public static NavDirections fromPartListToChat() {
        return new ActionOnlyNavDirections(R.id.from_part_list_to_chat);
    }

    /**
     * The only factory in the class that takes an argument, because tip_id has no default; a null
     * tipId throws IllegalArgumentException from the constructor before any object is returned.
     */
    public static FromPartsListToTips fromPartsListToTips(
            @NonNull String tipId) {
        return new FromPartsListToTips(tipId);
    }

    /**
     * Both arguments of this action are optional and default to 0, not -1, when the Bundle is
     * built.
     */
    public static FromPartListToPartsDetails fromPartListToPartsDetails() {
        return new FromPartListToPartsDetails();
    }

    /**
     * Four optional arguments: two strings that default to empty and two ints that default to -1.
     */
    public static FromPartListToSupplierDetails fromPartListToSupplierDetails() {
        return new FromPartListToSupplierDetails();
    }

    /**
     * Returns an empty builder; isMarket, request_id and flag default to -1 and request_name to an
     * empty string.
     */
    public static FromPartListToOfferDetails fromPartListToOfferDetails() {
        return new FromPartListToOfferDetails();
    }

    /**
     * Carries no arguments, like the edit-profile, notification, chat, wish-list and contact-us
     * actions in this class.
     */
    public static NavDirections fromPartListToPartsFilter() {
        return new ActionOnlyNavDirections(R.id.from_part_list_to_parts_filter);
    }

    public static NavDirections fromPartListToWishList() {
        return new ActionOnlyNavDirections(R.id.from_part_list_to_wish_list);
    }

    public static NavDirections fromPartsListToContactUs() {
        return new ActionOnlyNavDirections(R.id.from_parts_list_to_contact_us);
    }

    /**
     * Builder for the move back to home, holding the single optional int fromWishlist.
     */
    public static class FromPartListToHome implements NavDirections {
        /**
         * Raw map from argument name to boxed value; a key is present only after its setter runs,
         * which lets equals tell "never set" apart from "set to the default value".
         */
        private final HashMap arguments = new HashMap();

        private FromPartListToHome() {
        }

        @NonNull
        public FromPartListToHome setFromWishlist(int fromWishlist) {
            this.arguments.put("fromWishlist", fromWishlist);
            return this;
        }

        @SuppressWarnings("unchecked")
        @NonNull
        @Override
        public Bundle getArguments() {
            // A new Bundle is built on every call, so later setter calls change what the next
            // getArguments returns.
            Bundle __outArguments = new Bundle();
            // The int is unboxed from the map and written under the same key name the map uses.
            if (arguments.containsKey("fromWishlist")) {
                int fromWishlist = (int) arguments.get("fromWishlist");
                __outArguments.putInt("fromWishlist", fromWishlist);
            } else {
                // Without a stored value the Bundle still gets the key, holding -1, so the
                // receiver always finds it.
                __outArguments.putInt("fromWishlist", -1);
            }
            return __outArguments;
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
            // getClass is compared, not instanceof, so only another FromPartListToHome can be
            // equal.
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            FromPartListToHome that = (FromPartListToHome) object;
            // Presence is checked before value, so an object where fromWishlist is set to -1 is
            // not equal to one where it was never set, even though both produce the same Bundle.
            if (arguments.containsKey("fromWishlist") != that.arguments.containsKey("fromWishlist")) {
                return false;
            }
            // This comparison reads through getFromWishlist, so it relies on the key being
            // present, which the check above has already matched between the two objects.
            if (getFromWishlist() != that.getFromWishlist()) {
                return false;
            }
            return getActionId() == that.getActionId();
        }

        @Override
        public int hashCode() {
            // Standard 31-multiplier hash over the argument and then the action id; for example,
            // fromWishlist 2 gives 31*1+2 = 33, and the final result is 31*33 plus the action id,
            // that is 1023 plus the id.
            int result = 1;
            result = 31 * result + getFromWishlist();
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            // Shows the action id and the stored argument; it uses the same getter as hashCode, so
            // the key needs to be set first.
            return "FromPartListToHome(actionId=" + getActionId() + "){"
                    + "fromWishlist=" + getFromWishlist()
                    + "}";
        }

        @Override
        public int getActionId() {
            // Fixed per class, so every instance of this builder targets the same navigation
            // action regardless of its arguments.
            return R.id.from_part_list_to_home;
        }
    }

    /**
     * Builder for the move to requests, holding three optional int arguments that are stored and
     * defaulted independently.
     */
    public static class FromPartListToRequests implements NavDirections {
        private final HashMap arguments = new HashMap();

        private FromPartListToRequests() {
        }

        @NonNull
        public FromPartListToRequests setOpenedFragment(int openedFragment) {
            // Each setter writes only its own key, so setting one argument leaves the other two at
            // their -1 default when the Bundle is built.
            this.arguments.put("openedFragment", openedFragment);
            return this;
        }

        @NonNull
        public FromPartListToRequests setFromWishlist(int fromWishlist) {
            this.arguments.put("fromWishlist", fromWishlist);
            return this;
        }

        @NonNull
        public FromPartListToRequests setFlag(int flag) {
            this.arguments.put("flag", flag);
            return this;
        }

        @SuppressWarnings("unchecked")
        @NonNull
        @Override
        public Bundle getArguments() {
            Bundle __outArguments = new Bundle();
            // The three blocks below run independently in the same pattern: copy the value when
            // present, otherwise write -1.
            if (arguments.containsKey("openedFragment")) {
                int openedFragment = (int) arguments.get("openedFragment");
                __outArguments.putInt("openedFragment", openedFragment);
            } else {
                __outArguments.putInt("openedFragment", -1);
            }
            if (arguments.containsKey("fromWishlist")) {
                int fromWishlist = (int) arguments.get("fromWishlist");
                __outArguments.putInt("fromWishlist", fromWishlist);
            } else {
                __outArguments.putInt("fromWishlist", -1);
            }
            if (arguments.containsKey("flag")) {
                int flag = (int) arguments.get("flag");
                __outArguments.putInt("flag", flag);
            } else {
                __outArguments.putInt("flag", -1);
            }
            return __outArguments;
        }

        @SuppressWarnings("unchecked")
        public int getOpenedFragment() {
            // Like the other int getters, this needs openedFragment to have been set first,
            // because an absent key unboxes to a NullPointerException.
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
            FromPartListToRequests that = (FromPartListToRequests) object;
            // Fields are compared in declaration order, each by presence and then by value; the
            // first mismatch returns false.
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
            return getActionId() == that.getActionId();
        }

        @Override
        public int hashCode() {
            int result = 1;
            // Same 31-multiplier chain as in the home builder: openedFragment 1, fromWishlist 0
            // and flag 2 give 31, then 961, then 29793, before the action id is folded in.
            result = 31 * result + getOpenedFragment();
            result = 31 * result + getFromWishlist();
            result = 31 * result + getFlag();
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            // Prints the three arguments in the order the setters are declared, followed by
            // nothing else beyond the action id.
            return "FromPartListToRequests(actionId=" + getActionId() + "){"
                    + "openedFragment=" + getOpenedFragment()
                    + ", fromWishlist=" + getFromWishlist()
                    + ", flag=" + getFlag()
                    + "}";
        }

        @Override
        public int getActionId() {
            return R.id.from_part_list_to_requests;
        }
    }

    /**
     * Builder for the move to a supplier, holding a string slug and two int arguments whose
     * defaults differ.
     */
    public static class FromPartListToSupplier implements NavDirections {
        private final HashMap arguments = new HashMap();

        private FromPartListToSupplier() {
        }

        @NonNull
        public FromPartListToSupplier setSlug(@NonNull String slug) {
            // The @NonNull annotation is not checked at run time, so the explicit test is what
            // stops a null reaching the map; it throws IllegalArgumentException instead.
            if (slug == null) {
                throw new IllegalArgumentException("Argument \"slug\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("slug", slug);
            return this;
        }

        @NonNull
        public FromPartListToSupplier setFromWishlist(int fromWishlist) {
            this.arguments.put("fromWishlist", fromWishlist);
            return this;
        }

        @NonNull
        public FromPartListToSupplier setFilterFlag(int filterFlag) {
            // The map and Bundle key is filter_flag in snake case, while the method name is camel
            // case; only the key string matters to the receiver.
            this.arguments.put("filter_flag", filterFlag);
            return this;
        }

        @SuppressWarnings("unchecked")
        @NonNull
        @Override
        public Bundle getArguments() {
            Bundle __outArguments = new Bundle();
            if (arguments.containsKey("slug")) {
                String slug = (String) arguments.get("slug");
                __outArguments.putString("slug", slug);
            } else {
                // A missing slug is sent as an empty string rather than left out of the Bundle.
                __outArguments.putString("slug", "");
            }
            if (arguments.containsKey("fromWishlist")) {
                int fromWishlist = (int) arguments.get("fromWishlist");
                __outArguments.putInt("fromWishlist", fromWishlist);
            } else {
                __outArguments.putInt("fromWishlist", -1);
            }
            if (arguments.containsKey("filter_flag")) {
                int filterFlag = (int) arguments.get("filter_flag");
                __outArguments.putInt("filter_flag", filterFlag);
            } else {
                // The only default in this builder that is 0 instead of -1.
                __outArguments.putInt("filter_flag", 0);
            }
            return __outArguments;
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public String getSlug() {
            // Unlike the int getters, this returns null rather than throwing when slug was never
            // set, because a cast to String involves no unboxing.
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

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            FromPartListToSupplier that = (FromPartListToSupplier) object;
            if (arguments.containsKey("slug") != that.arguments.containsKey("slug")) {
                return false;
            }
            // Compares the strings by value with String.equals; a null on both sides counts as a
            // match and a null on one side as a mismatch.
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
            return getActionId() == that.getActionId();
        }

        @Override
        public int hashCode() {
            int result = 1;
            // A null slug adds 0 to the hash, matching the null handling in equals.
            result = 31 * result + (getSlug() != null ? getSlug().hashCode() : 0);
            result = 31 * result + getFromWishlist();
            result = 31 * result + getFilterFlag();
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "FromPartListToSupplier(actionId=" + getActionId() + "){"
                    + "slug=" + getSlug()
                    + ", fromWishlist=" + getFromWishlist()
                    + ", filterFlag=" + getFilterFlag()
                    + "}";
        }

        @Override
        public int getActionId() {
            return R.id.from_part_list_to_supplier;
        }
    }

    /**
     * Builder for the move to a tip; tip_id is set at construction, while fromWishlist stays
     * optional.
     */
    public static class FromPartsListToTips implements NavDirections {
        private final HashMap arguments = new HashMap();

        /**
         * Private, so the only way in is the factory fromPartsListToTips, which always supplies
         * tipId.
         */
        private FromPartsListToTips(@NonNull String tipId) {
            if (tipId == null) {
                throw new IllegalArgumentException("Argument \"tip_id\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("tip_id", tipId);
        }

        @NonNull
        public FromPartsListToTips setTipId(@NonNull String tipId) {
            // Same null guard as the constructor, so tip_id can be replaced but never cleared to
            // null.
            if (tipId == null) {
                throw new IllegalArgumentException("Argument \"tip_id\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("tip_id", tipId);
            return this;
        }

        @NonNull
        public FromPartsListToTips setFromWishlist(int fromWishlist) {
            this.arguments.put("fromWishlist", fromWishlist);
            return this;
        }

        @SuppressWarnings("unchecked")
        @NonNull
        @Override
        public Bundle getArguments() {
            Bundle __outArguments = new Bundle();
            // There is no default branch: the constructor always stores tip_id and nothing removes
            // it, so the key is always present here.
            if (arguments.containsKey("tip_id")) {
                String tipId = (String) arguments.get("tip_id");
                __outArguments.putString("tip_id", tipId);
            }
            if (arguments.containsKey("fromWishlist")) {
                int fromWishlist = (int) arguments.get("fromWishlist");
                __outArguments.putInt("fromWishlist", fromWishlist);
            } else {
                __outArguments.putInt("fromWishlist", -1);
            }
            return __outArguments;
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public String getTipId() {
            // Always returns a non-null string, given the guards in the constructor and in
            // setTipId.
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
            FromPartsListToTips that = (FromPartsListToTips) object;
            if (arguments.containsKey("tip_id") != that.arguments.containsKey("tip_id")) {
                return false;
            }
            // Null-safe string comparison; in practice both sides are non-null because tip_id is
            // always set.
            if (getTipId() != null ? !getTipId().equals(that.getTipId()) : that.getTipId() != null) {
                return false;
            }
            if (arguments.containsKey("fromWishlist") != that.arguments.containsKey("fromWishlist")) {
                return false;
            }
            if (getFromWishlist() != that.getFromWishlist()) {
                return false;
            }
            return getActionId() == that.getActionId();
        }

        @Override
        public int hashCode() {
            int result = 1;
            // The tip id's String hash starts the chain, then fromWishlist and the action id are
            // folded in with the factor 31.
            result = 31 * result + (getTipId() != null ? getTipId().hashCode() : 0);
            result = 31 * result + getFromWishlist();
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "FromPartsListToTips(actionId=" + getActionId() + "){"
                    + "tipId=" + getTipId()
                    + ", fromWishlist=" + getFromWishlist()
                    + "}";
        }

        @Override
        public int getActionId() {
            return R.id.from_parts_list_to_tips;
        }
    }

    /**
     * Builder for the move to supplier details, with two string arguments that default to empty
     * and two int arguments that default to -1.
     */
    public static class FromPartListToSupplierDetails implements NavDirections {
        private final HashMap arguments = new HashMap();

        private FromPartListToSupplierDetails() {
        }

        @NonNull
        public FromPartListToSupplierDetails setSlug(@NonNull String slug) {
            if (slug == null) {
                throw new IllegalArgumentException("Argument \"slug\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("slug", slug);
            return this;
        }

        @NonNull
        public FromPartListToSupplierDetails setFavourite(@NonNull String favourite) {
            // Rejects a null favourite with IllegalArgumentException, the same rule applied to
            // slug above.
            if (favourite == null) {
                throw new IllegalArgumentException("Argument \"favourite\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("favourite", favourite);
            return this;
        }

        @NonNull
        public FromPartListToSupplierDetails setId(int id) {
            // Stored boxed under the key id; the Bundle receives -1 when this is never called.
            this.arguments.put("id", id);
            return this;
        }

        @NonNull
        public FromPartListToSupplierDetails setFlag(int flag) {
            this.arguments.put("flag", flag);
            return this;
        }

        @SuppressWarnings("unchecked")
        @NonNull
        @Override
        public Bundle getArguments() {
            Bundle __outArguments = new Bundle();
            // Strings and ints are handled alike: copy the value when present, otherwise write the
            // default so each of the four keys always appears.
            if (arguments.containsKey("slug")) {
                String slug = (String) arguments.get("slug");
                __outArguments.putString("slug", slug);
            } else {
                __outArguments.putString("slug", "");
            }
            if (arguments.containsKey("favourite")) {
                String favourite = (String) arguments.get("favourite");
                __outArguments.putString("favourite", favourite);
            } else {
                __outArguments.putString("favourite", "");
            }
            if (arguments.containsKey("id")) {
                int id = (int) arguments.get("id");
                __outArguments.putInt("id", id);
            } else {
                __outArguments.putInt("id", -1);
            }
            if (arguments.containsKey("flag")) {
                int flag = (int) arguments.get("flag");
                __outArguments.putInt("flag", flag);
            } else {
                __outArguments.putInt("flag", -1);
            }
            return __outArguments;
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public String getSlug() {
            return (String) arguments.get("slug");
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public String getFavourite() {
            // Returns null if favourite was never set, since the cast does not unbox.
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
            FromPartListToSupplierDetails that = (FromPartListToSupplierDetails) object;
            // Checks presence and value in turn for slug, favourite, id and flag, then the action
            // id.
            if (arguments.containsKey("slug") != that.arguments.containsKey("slug")) {
                return false;
            }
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
            return getActionId() == that.getActionId();
        }

        @Override
        public int hashCode() {
            int result = 1;
            // Each null string contributes 0; the two ints and the action id are added as they
            // are, each step multiplying the running result by 31.
            result = 31 * result + (getSlug() != null ? getSlug().hashCode() : 0);
            result = 31 * result + (getFavourite() != null ? getFavourite().hashCode() : 0);
            result = 31 * result + getId();
            result = 31 * result + getFlag();
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            // Lists the two strings first, then the two ints, in declaration order.
            return "FromPartListToSupplierDetails(actionId=" + getActionId() + "){"
                    + "slug=" + getSlug()
                    + ", favourite=" + getFavourite()
                    + ", id=" + getId()
                    + ", flag=" + getFlag()
                    + "}";
        }

        @Override
        public int getActionId() {
            return R.id.from_part_list_to_supplier_details;
        }
    }

    /**
     * Builder for the move to part details, with two optional int arguments that both default to
     * 0.
     */
    public static class FromPartListToPartsDetails implements NavDirections {
        private final HashMap arguments = new HashMap();

        private FromPartListToPartsDetails() {
        }

        @NonNull
        public FromPartListToPartsDetails setSuppPartId(int suppPartId) {
            // The key is supp_part_id in snake case, and the Bundle uses the same string.
            this.arguments.put("supp_part_id", suppPartId);
            return this;
        }

        @NonNull
        public FromPartListToPartsDetails setOfferDetails(int offerDetails) {
            // Takes an int despite the plural name and stores it under offer_details.
            this.arguments.put("offer_details", offerDetails);
            return this;
        }

        @SuppressWarnings("unchecked")
        @NonNull
        @Override
        public Bundle getArguments() {
            Bundle __outArguments = new Bundle();
            if (arguments.containsKey("supp_part_id")) {
                int suppPartId = (int) arguments.get("supp_part_id");
                __outArguments.putInt("supp_part_id", suppPartId);
            } else {
                // Defaults to 0 here, unlike the -1 used by most other int arguments in this
                // class.
                __outArguments.putInt("supp_part_id", 0);
            }
            if (arguments.containsKey("offer_details")) {
                int offerDetails = (int) arguments.get("offer_details");
                __outArguments.putInt("offer_details", offerDetails);
            } else {
                __outArguments.putInt("offer_details", 0);
            }
            return __outArguments;
        }

        @SuppressWarnings("unchecked")
        public int getSuppPartId() {
            // Requires setSuppPartId to have been called, as the cast unboxes the stored Integer.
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
            FromPartListToPartsDetails that = (FromPartListToPartsDetails) object;
            // Presence and value are compared for supp_part_id and then offer_details, and the
            // action id last.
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
            return getActionId() == that.getActionId();
        }

        @Override
        public int hashCode() {
            int result = 1;
            // For example, suppPartId 5 and offerDetails 1 give 36 and then 1117 before the action
            // id is folded in.
            result = 31 * result + getSuppPartId();
            result = 31 * result + getOfferDetails();
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "FromPartListToPartsDetails(actionId=" + getActionId() + "){"
                    + "suppPartId=" + getSuppPartId()
                    + ", offerDetails=" + getOfferDetails()
                    + "}";
        }

        @Override
        public int getActionId() {
            return R.id.from_part_list_to_parts_details;
        }
    }

    /**
     * Builder for the move to offer details, holding three int arguments and one string.
     */
    public static class FromPartListToOfferDetails implements NavDirections {
        private final HashMap arguments = new HashMap();

        private FromPartListToOfferDetails() {
        }

        @NonNull
        public FromPartListToOfferDetails setIsMarket(int isMarket) {
            // The key is the camel-case isMarket, while request_id and request_name use snake
            // case; each setter must use exactly the key that getArguments reads.
            this.arguments.put("isMarket", isMarket);
            return this;
        }

        @NonNull
        public FromPartListToOfferDetails setRequestId(int requestId) {
            this.arguments.put("request_id", requestId);
            return this;
        }

        @NonNull
        public FromPartListToOfferDetails setRequestName(@NonNull String requestName) {
            // A null request name throws IllegalArgumentException rather than reaching the map.
            if (requestName == null) {
                throw new IllegalArgumentException("Argument \"request_name\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("request_name", requestName);
            return this;
        }

        @NonNull
        public FromPartListToOfferDetails setFlag(int flag) {
            this.arguments.put("flag", flag);
            return this;
        }

        @SuppressWarnings("unchecked")
        @NonNull
        @Override
        public Bundle getArguments() {
            Bundle __outArguments = new Bundle();
            // Each of the four keys is copied when set; otherwise isMarket, request_id and flag
            // get -1 and request_name gets an empty string.
            if (arguments.containsKey("isMarket")) {
                int isMarket = (int) arguments.get("isMarket");
                __outArguments.putInt("isMarket", isMarket);
            } else {
                __outArguments.putInt("isMarket", -1);
            }
            if (arguments.containsKey("request_id")) {
                int requestId = (int) arguments.get("request_id");
                __outArguments.putInt("request_id", requestId);
            } else {
                __outArguments.putInt("request_id", -1);
            }
            if (arguments.containsKey("request_name")) {
                String requestName = (String) arguments.get("request_name");
                __outArguments.putString("request_name", requestName);
            } else {
                __outArguments.putString("request_name", "");
            }
            if (arguments.containsKey("flag")) {
                int flag = (int) arguments.get("flag");
                __outArguments.putInt("flag", flag);
            } else {
                __outArguments.putInt("flag", -1);
            }
            return __outArguments;
        }

        @SuppressWarnings("unchecked")
        public int getIsMarket() {
            return (int) arguments.get("isMarket");
        }

        @SuppressWarnings("unchecked")
        public int getRequestId() {
            return (int) arguments.get("request_id");
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public String getRequestName() {
            // Returns null when request_name was never set, because the String cast does not
            // unbox.
            return (String) arguments.get("request_name");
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
            FromPartListToOfferDetails that = (FromPartListToOfferDetails) object;
            // Compares isMarket, request_id, request_name and flag in that order, each by presence
            // and then by value.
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
            // Uses String.equals for the name, treating null on both sides as a match.
            if (getRequestName() != null ? !getRequestName().equals(that.getRequestName()) : that.getRequestName() != null) {
                return false;
            }
            if (arguments.containsKey("flag") != that.arguments.containsKey("flag")) {
                return false;
            }
            if (getFlag() != that.getFlag()) {
                return false;
            }
            return getActionId() == that.getActionId();
        }

        @Override
        public int hashCode() {
            int result = 1;
            // The fields are folded in the same order equals checks them, with a null name adding
            // 0.
            result = 31 * result + getIsMarket();
            result = 31 * result + getRequestId();
            result = 31 * result + (getRequestName() != null ? getRequestName().hashCode() : 0);
            result = 31 * result + getFlag();
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            // Prints all four arguments after the action id, in the same order as equals and
            // hashCode.
            return "FromPartListToOfferDetails(actionId=" + getActionId() + "){"
                    + "isMarket=" + getIsMarket()
                    + ", requestId=" + getRequestId()
                    + ", requestName=" + getRequestName()
                    + ", flag=" + getFlag()
                    + "}";
        }

        @Override
        public int getActionId() {
            // Every instance of this builder targets this one action id, whatever its arguments.
            return R.id.from_part_list_to_offer_details;
        }
    }
}
