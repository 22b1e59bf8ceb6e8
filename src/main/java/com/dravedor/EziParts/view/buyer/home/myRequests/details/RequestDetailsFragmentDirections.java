/*
 * Builds the navigation actions that leave the request details screen, each pairing an action
 * resource id with a Bundle of arguments. Each static factory returns a new object whose argument
 * map starts empty. Chained setters fill the map, and getArguments turns it into a Bundle with a
 * per-key default for anything unset. The one action without arguments uses
 * ActionOnlyNavDirections. Every other action is a nested class with its own keys and defaults, so
 * the same key, such as request_id, can get different defaults on different actions.
 */
package com.dravedor.EziParts.view.buyer.home.myRequests.details;

import android.os.Bundle;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.dravedor.EziParts.R;

import java.util.HashMap;

/**
 * Only the static factories are meant to be used; the private constructor prevents instances of
 * this holder.
 */
public class RequestDetailsFragmentDirections {
    private RequestDetailsFragmentDirections() {
    }

    /**
     * A fresh object per call means arguments set for one navigation never carry over to the next.
     */
    public static FromDetailsToRequests fromDetailsToRequests() {
        return new FromDetailsToRequests();
    }

    /**
     * Needs no arguments, so a plain action-only direction holding just the resource id is enough.
     */
    public static NavDirections fromDetailsToSearch() {
        return new ActionOnlyNavDirections(R.id.from_details_to_search);
    }

    public static FromDetailsToEdit fromDetailsToEdit() {
        return new FromDetailsToEdit();
    }

    public static FromRequestsToOfferDetails fromRequestsToOfferDetails() {
        return new FromRequestsToOfferDetails();
    }

    public static FromRequestsToEditRequest fromRequestsToEditRequest() {
        return new FromRequestsToEditRequest();
    }

    public static FromDetailsToFilter fromDetailsToFilter() {
        return new FromDetailsToFilter();
    }

    /**
     * Direction for from_details_to_requests, carrying openedFragment, fromWishlist and flag.
     */
    public static class FromDetailsToRequests implements NavDirections {
        /**
         * Holds only the arguments whose setters were called; defaults are applied later, in
         * getArguments.
         */
        private final HashMap arguments = new HashMap();

        private FromDetailsToRequests() {
        }

        /**
         * Setters return this so calls chain; setting the same argument twice keeps the last
         * value.
         */
        @SuppressWarnings("unchecked")
        public FromDetailsToRequests setOpenedFragment(int openedFragment) {
            this.arguments.put("openedFragment", openedFragment);
            return this;
        }

        @SuppressWarnings("unchecked")
        public FromDetailsToRequests setFromWishlist(int fromWishlist) {
            this.arguments.put("fromWishlist", fromWishlist);
            return this;
        }

        @SuppressWarnings("unchecked")
        public FromDetailsToRequests setFlag(int flag) {
            this.arguments.put("flag", flag);
            return this;
        }

        /**
         * Every unset argument falls back to -1. Example: only setFlag(2) gives openedFragment -1,
         * fromWishlist -1 and flag 2.
         */
        @Override
        @SuppressWarnings("unchecked")
        public Bundle getArguments() {
            Bundle __result = new Bundle();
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

        /**
         * Action id is fixed per class, unlike the arguments, which can vary per instance.
         */
        @Override
        public int getActionId() {
            return R.id.from_details_to_requests;
        }

        /**
         * Getters read the raw map and unbox, so reading an argument never set throws
         * NullPointerException even though getArguments would supply -1 for it.
         */
        @SuppressWarnings("unchecked")
        public int getOpenedFragment() {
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

        /**
         * Compares presence, then value, for each argument, and finally the action id. Because
         * both sides' getters run, comparing two instances that both lack an argument throws
         * NullPointerException.
         */
        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            FromDetailsToRequests that = (FromDetailsToRequests) object;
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

        /**
         * Hash folds in each argument and the action id with multiplier 31. Example:
         * openedFragment 1, fromWishlist 0 and flag 2 give 32, 992, 30754, then 30754 times 31
         * plus the action id. All three arguments must be set or the getters throw.
         */
        @Override
        public int hashCode() {
            int result = 1;
            result = 31 * result + getOpenedFragment();
            result = 31 * result + getFromWishlist();
            result = 31 * result + getFlag();
            result = 31 * result + getActionId();
            return result;
        }

        /**
         * Uses the getters too, so it also requires every argument to be set.
         */
        @Override
        public String toString() {
            return "FromDetailsToRequests(actionId=" + getActionId() + "){"
                + "openedFragment=" + getOpenedFragment()
                + ", fromWishlist=" + getFromWishlist()
                + ", flag=" + getFlag()
                + "}";
        }
    }

    /**
     * Direction for from_details_to_edit. The request id travels under the key requestIdValue, not
     * request_id, so the receiving side must read that key.
     */
    public static class FromDetailsToEdit implements NavDirections {
        private final HashMap arguments = new HashMap();

        private FromDetailsToEdit() {
        }

        /**
         * Chained setter; a repeat call overwrites the earlier flag.
         */
        @SuppressWarnings("unchecked")
        public FromDetailsToEdit setFlag(int flag) {
            this.arguments.put("flag", flag);
            return this;
        }

        @SuppressWarnings("unchecked")
        public FromDetailsToEdit setRequestIdValue(int requestIdValue) {
            this.arguments.put("requestIdValue", requestIdValue);
            return this;
        }

        /**
         * Both arguments default to -1 when unset, so an empty direction sends flag -1 and
         * requestIdValue -1.
         */
        @Override
        @SuppressWarnings("unchecked")
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            if (arguments.containsKey("flag")) {
                int flag = (int) arguments.get("flag");
                __result.putInt("flag", flag);
            } else {
                __result.putInt("flag", -1);
            }
            if (arguments.containsKey("requestIdValue")) {
                int requestIdValue = (int) arguments.get("requestIdValue");
                __result.putInt("requestIdValue", requestIdValue);
            } else {
                __result.putInt("requestIdValue", -1);
            }
            return __result;
        }

        @Override
        public int getActionId() {
            return R.id.from_details_to_edit;
        }

        /**
         * Unboxes from the raw map, so it throws NullPointerException if setFlag was never called.
         */
        @SuppressWarnings("unchecked")
        public int getFlag() {
            return (int) arguments.get("flag");
        }

        @SuppressWarnings("unchecked")
        public int getRequestIdValue() {
            return (int) arguments.get("requestIdValue");
        }

        /**
         * Requires both instances to have both arguments set, since each getter runs after the
         * presence check; the action id is compared last.
         */
        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            FromDetailsToEdit that = (FromDetailsToEdit) object;
            if (arguments.containsKey("flag") != that.arguments.containsKey("flag")) {
                return false;
            }
            if (getFlag() != that.getFlag()) {
                return false;
            }
            if (arguments.containsKey("requestIdValue") != that.arguments.containsKey("requestIdValue")) {
                return false;
            }
            if (getRequestIdValue() != that.getRequestIdValue()) {
                return false;
            }
            if (getActionId() != that.getActionId()) {
                return false;
            }
            return true;
        }

        /**
         * Same 31-multiplier fold as the other directions. Example: flag 1 and requestIdValue 7
         * give 32, then 999, then 999 times 31 plus the action id.
         */
        @Override
        public int hashCode() {
            int result = 1;
            result = 31 * result + getFlag();
            result = 31 * result + getRequestIdValue();
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "FromDetailsToEdit(actionId=" + getActionId() + "){"
                + "flag=" + getFlag()
                + ", requestIdValue=" + getRequestIdValue()
                + "}";
        }
    }

    /**
     * Direction for from_requests_to_offer_details, carrying isMarket, request_id, request_name
     * and flag. It shares the request_id and request_name keys used by RequestDetailsFragmentArgs,
     * but with different defaults.
     */
    public static class FromRequestsToOfferDetails implements NavDirections {
        private final HashMap arguments = new HashMap();

        private FromRequestsToOfferDetails() {
        }

        @SuppressWarnings("unchecked")
        public FromRequestsToOfferDetails setIsMarket(int isMarket) {
            this.arguments.put("isMarket", isMarket);
            return this;
        }

        @SuppressWarnings("unchecked")
        public FromRequestsToOfferDetails setRequestId(int requestId) {
            this.arguments.put("request_id", requestId);
            return this;
        }

        /**
         * Null is rejected at set time, so a name present in the map is never null.
         */
        @SuppressWarnings("unchecked")
        public FromRequestsToOfferDetails setRequestName(String requestName) {
            if (requestName == null) {
                throw new IllegalArgumentException("Argument \"request_name\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("request_name", requestName);
            return this;
        }

        @SuppressWarnings("unchecked")
        public FromRequestsToOfferDetails setFlag(int flag) {
            this.arguments.put("flag", flag);
            return this;
        }

        /**
         * Defaults when unset: isMarket -1, request_id -1, request_name empty, flag -1. Contrast
         * with the edit-request direction, where request_id defaults to 0 and the name to "0".
         */
        @Override
        @SuppressWarnings("unchecked")
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            if (arguments.containsKey("isMarket")) {
                int isMarket = (int) arguments.get("isMarket");
                __result.putInt("isMarket", isMarket);
            } else {
                __result.putInt("isMarket", -1);
            }
            if (arguments.containsKey("request_id")) {
                int requestId = (int) arguments.get("request_id");
                __result.putInt("request_id", requestId);
            } else {
                __result.putInt("request_id", -1);
            }
            if (arguments.containsKey("request_name")) {
                String requestName = (String) arguments.get("request_name");
                __result.putString("request_name", requestName);
            } else {
                __result.putString("request_name", "");
            }
            if (arguments.containsKey("flag")) {
                int flag = (int) arguments.get("flag");
                __result.putInt("flag", flag);
            } else {
                __result.putInt("flag", -1);
            }
            return __result;
        }

        @Override
        public int getActionId() {
            return R.id.from_requests_to_offer_details;
        }

        /**
         * Int getters throw NullPointerException for arguments never set; getRequestName instead
         * returns null.
         */
        @SuppressWarnings("unchecked")
        public int getIsMarket() {
            return (int) arguments.get("isMarket");
        }

        @SuppressWarnings("unchecked")
        public int getRequestId() {
            return (int) arguments.get("request_id");
        }

        @SuppressWarnings("unchecked")
        public String getRequestName() {
            return (String) arguments.get("request_name");
        }

        @SuppressWarnings("unchecked")
        public int getFlag() {
            return (int) arguments.get("flag");
        }

        /**
         * The name comparison is null-safe, so two instances without a name match on that
         * argument. The int arguments still need to be set on both sides.
         */
        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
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

        /**
         * An unset name contributes 0 to the hash instead of throwing; the int arguments and the
         * action id are folded in order.
         */
        @Override
        public int hashCode() {
            int result = 1;
            result = 31 * result + getIsMarket();
            result = 31 * result + getRequestId();
            result = 31 * result + (getRequestName() != null ? getRequestName().hashCode() : 0);
            result = 31 * result + getFlag();
            result = 31 * result + getActionId();
            return result;
        }

        /**
         * Prints the action id followed by each argument as read through its getter.
         */
        @Override
        public String toString() {
            return "FromRequestsToOfferDetails(actionId=" + getActionId() + "){"
                + "isMarket=" + getIsMarket()
                + ", requestId=" + getRequestId()
                + ", requestName=" + getRequestName()
                + ", flag=" + getFlag()
                + "}";
        }
    }

    /**
     * Direction for from_requests_to_edit_request, carrying request_id, request_name and
     * request_type.
     */
    public static class FromRequestsToEditRequest implements NavDirections {
        private final HashMap arguments = new HashMap();

        private FromRequestsToEditRequest() {
        }

        @SuppressWarnings("unchecked")
        public FromRequestsToEditRequest setRequestId(int requestId) {
            this.arguments.put("request_id", requestId);
            return this;
        }

        /**
         * Rejects null the same way the other name setters do, so the bundle never carries a null
         * name from here.
         */
        @SuppressWarnings("unchecked")
        public FromRequestsToEditRequest setRequestName(String requestName) {
            if (requestName == null) {
                throw new IllegalArgumentException("Argument \"request_name\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("request_name", requestName);
            return this;
        }

        /**
         * Stored under request_type; no other class in this file uses this key.
         */
        @SuppressWarnings("unchecked")
        public FromRequestsToEditRequest setRequestType(int requestType) {
            this.arguments.put("request_type", requestType);
            return this;
        }

        /**
         * Defaults when unset: request_id 0, request_name "0", request_type 0. The id and name
         * defaults match those RequestDetailsFragmentArgs.fromBundle uses for the same keys.
         */
        @Override
        @SuppressWarnings("unchecked")
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            if (arguments.containsKey("request_id")) {
                int requestId = (int) arguments.get("request_id");
                __result.putInt("request_id", requestId);
            } else {
                __result.putInt("request_id", 0);
            }
            if (arguments.containsKey("request_name")) {
                String requestName = (String) arguments.get("request_name");
                __result.putString("request_name", requestName);
            } else {
                __result.putString("request_name", "0");
            }
            if (arguments.containsKey("request_type")) {
                int requestType = (int) arguments.get("request_type");
                __result.putInt("request_type", requestType);
            } else {
                __result.putInt("request_type", 0);
            }
            return __result;
        }

        @Override
        public int getActionId() {
            return R.id.from_requests_to_edit_request;
        }

        /**
         * Unboxes the stored value, throwing NullPointerException if setRequestId was never
         * called.
         */
        @SuppressWarnings("unchecked")
        public int getRequestId() {
            return (int) arguments.get("request_id");
        }

        @SuppressWarnings("unchecked")
        public String getRequestName() {
            return (String) arguments.get("request_name");
        }

        @SuppressWarnings("unchecked")
        public int getRequestType() {
            return (int) arguments.get("request_type");
        }

        /**
         * Checks presence and value for each argument, then the action id. Unset int arguments on
         * both sides make the getter throw instead of counting as equal.
         */
        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            FromRequestsToEditRequest that = (FromRequestsToEditRequest) object;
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
            if (arguments.containsKey("request_type") != that.arguments.containsKey("request_type")) {
                return false;
            }
            if (getRequestType() != that.getRequestType()) {
                return false;
            }
            if (getActionId() != that.getActionId()) {
                return false;
            }
            return true;
        }

        /**
         * Example: requestId 3, no name, requestType 1 give 34, then 1054, then 32675, then 32675
         * times 31 plus the action id.
         */
        @Override
        public int hashCode() {
            int result = 1;
            result = 31 * result + getRequestId();
            result = 31 * result + (getRequestName() != null ? getRequestName().hashCode() : 0);
            result = 31 * result + getRequestType();
            result = 31 * result + getActionId();
            return result;
        }

        /**
         * Needs request_id and request_type set, since their getters unbox.
         */
        @Override
        public String toString() {
            return "FromRequestsToEditRequest(actionId=" + getActionId() + "){"
                + "requestId=" + getRequestId()
                + ", requestName=" + getRequestName()
                + ", requestType=" + getRequestType()
                + "}";
        }
    }

    /**
     * Direction for from_details_to_filter, carrying request_id, request_name and flag.
     */
    public static class FromDetailsToFilter implements NavDirections {
        private final HashMap arguments = new HashMap();

        private FromDetailsToFilter() {
        }

        @SuppressWarnings("unchecked")
        public FromDetailsToFilter setRequestId(int requestId) {
            this.arguments.put("request_id", requestId);
            return this;
        }

        /**
         * Null names are refused, so an absent key is the only way the name can be missing.
         */
        @SuppressWarnings("unchecked")
        public FromDetailsToFilter setRequestName(String requestName) {
            if (requestName == null) {
                throw new IllegalArgumentException("Argument \"request_name\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("request_name", requestName);
            return this;
        }

        /**
         * Overwrites any earlier flag and returns this for chaining.
         */
        @SuppressWarnings("unchecked")
        public FromDetailsToFilter setFlag(int flag) {
            this.arguments.put("flag", flag);
            return this;
        }

        /**
         * Defaults when unset: request_id 0, request_name empty, flag 0. Flag falls back to 0
         * here, while every other direction in this holder falls back to -1.
         */
        @Override
        @SuppressWarnings("unchecked")
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            if (arguments.containsKey("request_id")) {
                int requestId = (int) arguments.get("request_id");
                __result.putInt("request_id", requestId);
            } else {
                __result.putInt("request_id", 0);
            }
            if (arguments.containsKey("request_name")) {
                String requestName = (String) arguments.get("request_name");
                __result.putString("request_name", requestName);
            } else {
                __result.putString("request_name", "");
            }
            if (arguments.containsKey("flag")) {
                int flag = (int) arguments.get("flag");
                __result.putInt("flag", flag);
            } else {
                __result.putInt("flag", 0);
            }
            return __result;
        }

        @Override
        public int getActionId() {
            return R.id.from_details_to_filter;
        }

        /**
         * Throws NullPointerException if setRequestId was never called, even though getArguments
         * would send 0.
         */
        @SuppressWarnings("unchecked")
        public int getRequestId() {
            return (int) arguments.get("request_id");
        }

        @SuppressWarnings("unchecked")
        public String getRequestName() {
            return (String) arguments.get("request_name");
        }

        @SuppressWarnings("unchecked")
        public int getFlag() {
            return (int) arguments.get("flag");
        }

        /**
         * Name comparison is null-safe; the int arguments must be set on both instances or the
         * getters throw.
         */
        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            FromDetailsToFilter that = (FromDetailsToFilter) object;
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

        /**
         * Folds requestId, the name hash or 0, flag and the action id with multiplier 31, so equal
         * instances hash alike.
         */
        @Override
        public int hashCode() {
            int result = 1;
            result = 31 * result + getRequestId();
            result = 31 * result + (getRequestName() != null ? getRequestName().hashCode() : 0);
            result = 31 * result + getFlag();
            result = 31 * result + getActionId();
            return result;
        }

        /**
         * Reads every argument through its getter, so unset int arguments throw here as well.
         */
        @Override
        public String toString() {
            return "FromDetailsToFilter(actionId=" + getActionId() + "){"
                + "requestId=" + getRequestId()
                + ", requestName=" + getRequestName()
                + ", flag=" + getFlag()
                + "}";
        }
    }
}
