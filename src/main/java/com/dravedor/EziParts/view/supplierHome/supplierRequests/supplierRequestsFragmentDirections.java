/*
 * Supplies the navigation actions available from a supplier-requests screen, each as a
 * NavDirections object that pairs a resource action id with a Bundle of arguments. Actions without
 * arguments come back as ActionOnlyNavDirections. The others come back as nested builders that
 * keep their values in a private map, filled through chained setters. Each time navigation calls
 * getArguments, a builder copies its stored value into a new Bundle, or writes a fixed default if
 * the setter was never called. The typed getter, equals, hashCode and toString of a builder all
 * read that same map.
 */
package com.dravedor.EziParts.view.supplierHome.supplierRequests;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.dravedor.EziParts.R;

import java.util.HashMap;

/**
 * Holds only static factory methods; the private constructor below stops anyone from creating an
 * instance of this holder.
 */
public class supplierRequestsFragmentDirections {
  private supplierRequestsFragmentDirections() {
  }

  /**
   * Each call returns a new builder, so a value set for one navigation cannot carry over into
   * another.
   */
  public static FromRequestsToRequestDetails fromRequestsToRequestDetails() {
    return new FromRequestsToRequestDetails();
  }

  public static NavDirections fromRequestsToPartsList() {
    // Carries just the action id with no argument values, so the destination gets nothing to read
    // from its arguments.
    return new ActionOnlyNavDirections(R.id.from_requests_to_parts_list);
  }

  public static NavDirections fromRequestsToSuppliers() {
    return new ActionOnlyNavDirections(R.id.from_requests_to_suppliers);
  }

  public static FromSupplierRequestsToRequest fromSupplierRequestsToRequest() {
    return new FromSupplierRequestsToRequest();
  }

  public static NavDirections fromSupplierRequestsToContactUs() {
    return new ActionOnlyNavDirections(R.id.from_supplier_requests_to_contactUs);
  }

  public static FromRequestsToRequestDetailsAccepted fromRequestsToRequestDetailsAccepted() {
    return new FromRequestsToRequestDetailsAccepted();
  }

  public static FromRequestsToRequestDetailsCompleted fromRequestsToRequestDetailsCompleted() {
    return new FromRequestsToRequestDetailsCompleted();
  }

  public static FromRequestsToChat fromRequestsToChat() {
    return new FromRequestsToChat();
  }

  public static FromRequestsToFilter fromRequestsToFilter() {
    return new FromRequestsToFilter();
  }

  public static NavDirections fromRequestsToEditProfile() {
    return new ActionOnlyNavDirections(R.id.from_requests_to_editProfile);
  }

  public static FromRequestsToEditPersonalProfile fromRequestsToEditPersonalProfile() {
    return new FromRequestsToEditPersonalProfile();
  }

  public static FromRequestsToProfile fromRequestsToProfile() {
    return new FromRequestsToProfile();
  }

  public static NavDirections fromRequestsToNotificationCenter() {
    return new ActionOnlyNavDirections(R.id.from_requests_to_notification_center);
  }

  public static NavDirections fromRequestPhotoScreen() {
    return new ActionOnlyNavDirections(R.id.from_request_photoScreen);
  }

  public static class FromRequestsToRequestDetails implements NavDirections {
    /**
     * Raw map keyed by argument name; it is empty until setRequestId stores a boxed Integer under
     * "request_id".
     */
    private final HashMap arguments = new HashMap();

    private FromRequestsToRequestDetails() {
    }

    /**
     * Returns this so the call can be chained into navigate; calling it again overwrites the
     * earlier value under the same key.
     */
    public FromRequestsToRequestDetails setRequestId(int requestId) {
      this.arguments.put("request_id", requestId);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      // A new Bundle is built on every call, so a setter called after an earlier navigation is
      // reflected in the next one.
      Bundle __outArguments = new Bundle();
      if (arguments.containsKey("request_id")) {
        int requestId = (int) arguments.get("request_id");
        __outArguments.putInt("request_id", requestId);
      } else {
        // When setRequestId was never called, the destination receives -1 instead of a missing
        // key.
        __outArguments.putInt("request_id", -1);
      }
      return __outArguments;
    }

    @Override
    public int getActionId() {
      return R.id.from_requests_to_requestDetails;
    }

    @SuppressWarnings("unchecked")
    public int getRequestId() {
      // The cast unboxes the stored Integer, so setRequestId must have run first; an absent key
      // gives null, and null cannot be unboxed to int.
      return (int) arguments.get("request_id");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      FromRequestsToRequestDetails that = (FromRequestsToRequestDetails) object;
      // Presence is compared before value, so a builder whose id was set never equals one whose id
      // was not.
      if (arguments.containsKey("request_id") != that.arguments.containsKey("request_id")) {
        return false;
      }
      if (getRequestId() != that.getRequestId()) {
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
      // With requestId 5 this gives 31 * 1 + 5 = 36, and the next line gives 31 * 36 + actionId =
      // 1116 + actionId.
      result = 31 * result + (getRequestId());
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Calls getRequestId, so it carries the same requirement that the id was set beforehand.
      return "FromRequestsToRequestDetails(actionId=" + getActionId() + "){"
          + "requestId=" + getRequestId()
          + "}";
    }
  }

  public static class FromSupplierRequestsToRequest implements NavDirections {
    /**
     * Empty until setFlag stores a boxed Integer under "flag".
     */
    private final HashMap arguments = new HashMap();

    private FromSupplierRequestsToRequest() {
    }

    /**
     * Chainable setter; a later call overwrites the earlier flag.
     */
    public FromSupplierRequestsToRequest setFlag(int flag) {
      this.arguments.put("flag", flag);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      Bundle __outArguments = new Bundle();
      if (arguments.containsKey("flag")) {
        int flag = (int) arguments.get("flag");
        __outArguments.putInt("flag", flag);
      } else {
        // A flag that was never set reaches the destination as -1.
        __outArguments.putInt("flag", -1);
      }
      return __outArguments;
    }

    @Override
    public int getActionId() {
      return R.id.from_supplier_requests_to_request;
    }

    @SuppressWarnings("unchecked")
    public int getFlag() {
      // Unboxing cast: this needs setFlag to have been called, because an absent key returns null.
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
      FromSupplierRequestsToRequest that = (FromSupplierRequestsToRequest) object;
      // Only two builders that agree on whether the flag was set can go on to compare values.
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
      // Uses the same 31-multiplier mix as the other builders; for example, flag 2 gives 33 before
      // the action id is added.
      result = 31 * result + (getFlag());
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "FromSupplierRequestsToRequest(actionId=" + getActionId() + "){"
          + "flag=" + getFlag()
          + "}";
    }
  }

  public static class FromRequestsToRequestDetailsAccepted implements NavDirections {
    private final HashMap arguments = new HashMap();

    private FromRequestsToRequestDetailsAccepted() {
    }

    /**
     * Same chaining and overwrite behaviour as the other request-id setters, but for the
     * accepted-details action.
     */
    public FromRequestsToRequestDetailsAccepted setRequestId(int requestId) {
      this.arguments.put("request_id", requestId);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      Bundle __outArguments = new Bundle();
      if (arguments.containsKey("request_id")) {
        int requestId = (int) arguments.get("request_id");
        __outArguments.putInt("request_id", requestId);
      } else {
        // An unset id is sent as -1.
        __outArguments.putInt("request_id", -1);
      }
      return __outArguments;
    }

    @Override
    public int getActionId() {
      return R.id.from_requests_to_requestDetails_accepted;
    }

    @SuppressWarnings("unchecked")
    public int getRequestId() {
      // Requires setRequestId beforehand; the cast cannot unbox a missing value.
      return (int) arguments.get("request_id");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      FromRequestsToRequestDetailsAccepted that = (FromRequestsToRequestDetailsAccepted) object;
      // A set id and an unset id never compare equal.
      if (arguments.containsKey("request_id") != that.arguments.containsKey("request_id")) {
        return false;
      }
      if (getRequestId() != that.getRequestId()) {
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
      // Mixes the id, then the action id, so builders with the same id but different actions
      // usually hash apart.
      result = 31 * result + (getRequestId());
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "FromRequestsToRequestDetailsAccepted(actionId=" + getActionId() + "){"
          + "requestId=" + getRequestId()
          + "}";
    }
  }

  public static class FromRequestsToRequestDetailsCompleted implements NavDirections {
    private final HashMap arguments = new HashMap();

    private FromRequestsToRequestDetailsCompleted() {
    }

    /**
     * Chainable setter for the completed-details action; a repeated call keeps only the last id.
     */
    public FromRequestsToRequestDetailsCompleted setRequestId(int requestId) {
      this.arguments.put("request_id", requestId);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      Bundle __outArguments = new Bundle();
      if (arguments.containsKey("request_id")) {
        int requestId = (int) arguments.get("request_id");
        __outArguments.putInt("request_id", requestId);
      } else {
        // Falls back to -1 when no id was stored.
        __outArguments.putInt("request_id", -1);
      }
      return __outArguments;
    }

    @Override
    public int getActionId() {
      return R.id.from_requests_to_requestDetails_completed;
    }

    @SuppressWarnings("unchecked")
    public int getRequestId() {
      // Needs setRequestId first, for the same unboxing reason as the other int getters.
      return (int) arguments.get("request_id");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      FromRequestsToRequestDetailsCompleted that = (FromRequestsToRequestDetailsCompleted) object;
      // Checks presence before value, so two builders with and without an id are never equal.
      if (arguments.containsKey("request_id") != that.arguments.containsKey("request_id")) {
        return false;
      }
      if (getRequestId() != that.getRequestId()) {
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
      // For example, requestId 7 gives 31 + 7 = 38, then 31 * 38 + actionId.
      result = 31 * result + (getRequestId());
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "FromRequestsToRequestDetailsCompleted(actionId=" + getActionId() + "){"
          + "requestId=" + getRequestId()
          + "}";
    }
  }

  public static class FromRequestsToChat implements NavDirections {
    private final HashMap arguments = new HashMap();

    private FromRequestsToChat() {
    }

    /**
     * The annotation by itself does not stop a null at runtime, so this explicit check rejects it
     * before anything is stored.
     */
    public FromRequestsToChat setUserId(@NonNull String userId) {
      if (userId == null) {
        throw new IllegalArgumentException("Argument \"userId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("userId", userId);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      Bundle __outArguments = new Bundle();
      if (arguments.containsKey("userId")) {
        String userId = (String) arguments.get("userId");
        __outArguments.putString("userId", userId);
      } else {
        // When setUserId was never called, the destination receives an empty string.
        __outArguments.putString("userId", "");
      }
      return __outArguments;
    }

    @Override
    public int getActionId() {
      return R.id.from_requests_to_chat;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getUserId() {
      // Unlike the int getters, this returns null rather than throwing when nothing was set,
      // because a String cast needs no unboxing.
      return (String) arguments.get("userId");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      FromRequestsToChat that = (FromRequestsToChat) object;
      if (arguments.containsKey("userId") != that.arguments.containsKey("userId")) {
        return false;
      }
      // Null-safe comparison, needed because getUserId returns null on a builder whose setter was
      // never called.
      if (getUserId() != null ? !getUserId().equals(that.getUserId()) : that.getUserId() != null) {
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
      // A missing user id contributes 0, so hashing works even on an unset builder.
      result = 31 * result + (getUserId() != null ? getUserId().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Prints userId=null when no user id was set.
      return "FromRequestsToChat(actionId=" + getActionId() + "){"
          + "userId=" + getUserId()
          + "}";
    }
  }

  public static class FromRequestsToFilter implements NavDirections {
    private final HashMap arguments = new HashMap();

    private FromRequestsToFilter() {
    }

    public FromRequestsToFilter setIsBuyer(int isBuyer) {
      // The value is stored as an int and is not checked against any range.
      this.arguments.put("isBuyer", isBuyer);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      Bundle __outArguments = new Bundle();
      if (arguments.containsKey("isBuyer")) {
        int isBuyer = (int) arguments.get("isBuyer");
        __outArguments.putInt("isBuyer", isBuyer);
      } else {
        // An isBuyer that was never set is sent as -1.
        __outArguments.putInt("isBuyer", -1);
      }
      return __outArguments;
    }

    @Override
    public int getActionId() {
      return R.id.from_requests_to_filter;
    }

    @SuppressWarnings("unchecked")
    public int getIsBuyer() {
      // Requires setIsBuyer first; a missing key leaves nothing to unbox.
      return (int) arguments.get("isBuyer");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      FromRequestsToFilter that = (FromRequestsToFilter) object;
      // Builders differ if only one of them has isBuyer set.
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
      int result = 1;
      // For example, isBuyer 1 gives 32 before the action id is mixed in.
      result = 31 * result + (getIsBuyer());
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "FromRequestsToFilter(actionId=" + getActionId() + "){"
          + "isBuyer=" + getIsBuyer()
          + "}";
    }
  }

  public static class FromRequestsToEditPersonalProfile implements NavDirections {
    private final HashMap arguments = new HashMap();

    private FromRequestsToEditPersonalProfile() {
    }

    /**
     * Chainable setter; the key "requestIdValue" is the same string that getArguments reads back.
     */
    public FromRequestsToEditPersonalProfile setRequestIdValue(int requestIdValue) {
      this.arguments.put("requestIdValue", requestIdValue);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      Bundle __outArguments = new Bundle();
      if (arguments.containsKey("requestIdValue")) {
        int requestIdValue = (int) arguments.get("requestIdValue");
        __outArguments.putInt("requestIdValue", requestIdValue);
      } else {
        // Unlike the other int defaults here, an unset requestIdValue is sent as 0, not -1.
        __outArguments.putInt("requestIdValue", 0);
      }
      return __outArguments;
    }

    @Override
    public int getActionId() {
      return R.id.from_requests_to_editPersonalProfile;
    }

    @SuppressWarnings("unchecked")
    public int getRequestIdValue() {
      // Needs setRequestIdValue first; the default 0 only ever appears in the Bundle, never from
      // this getter.
      return (int) arguments.get("requestIdValue");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      FromRequestsToEditPersonalProfile that = (FromRequestsToEditPersonalProfile) object;
      // Presence must match before the values are compared.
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

    @Override
    public int hashCode() {
      int result = 1;
      // For example, requestIdValue 3 gives 34, then 31 * 34 + actionId.
      result = 31 * result + (getRequestIdValue());
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "FromRequestsToEditPersonalProfile(actionId=" + getActionId() + "){"
          + "requestIdValue=" + getRequestIdValue()
          + "}";
    }
  }

  public static class FromRequestsToProfile implements NavDirections {
    private final HashMap arguments = new HashMap();

    private FromRequestsToProfile() {
    }

    /**
     * Stores the flag for the profile action; a later call replaces the earlier value.
     */
    public FromRequestsToProfile setFlag(int flag) {
      this.arguments.put("flag", flag);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      Bundle __outArguments = new Bundle();
      if (arguments.containsKey("flag")) {
        int flag = (int) arguments.get("flag");
        __outArguments.putInt("flag", flag);
      } else {
        // An unset flag is sent as -1, the same default the request action uses.
        __outArguments.putInt("flag", -1);
      }
      return __outArguments;
    }

    @Override
    public int getActionId() {
      return R.id.from_requests_to_profile;
    }

    @SuppressWarnings("unchecked")
    public int getFlag() {
      // Unboxing cast: this requires setFlag to have been called, or the missing value makes it
      // fail.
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
      FromRequestsToProfile that = (FromRequestsToProfile) object;
      // A builder with a flag and one without are never equal.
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
      // The flag and the action id are both mixed in, so this builder and
      // FromSupplierRequestsToRequest with the same flag generally hash differently.
      result = 31 * result + (getFlag());
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Calls getFlag, so this also requires the flag to be set.
      return "FromRequestsToProfile(actionId=" + getActionId() + "){"
          + "flag=" + getFlag()
          + "}";
    }
  }
}
