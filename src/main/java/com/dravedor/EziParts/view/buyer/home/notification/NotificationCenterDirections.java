/*
 * Builds the navigation actions that leave the notification center: one for request details, one
 * for home and one for offer details. A static factory returns an empty builder object. Its
 * chained setters record values in a private map, keyed by the same names the destination reads
 * from its Bundle. When androidx Navigation is given one of these NavDirections, it reads
 * getActionId for the graph action and getArguments for the Bundle. getArguments fills in a
 * default for any argument that was never set, while the plain getters return only what a setter
 * stored.
 */
package com.dravedor.EziParts.view.buyer.home.notification;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.dravedor.EziParts.R;

import java.util.HashMap;

/**
 * Only holds static factories; the private constructor below stops instances being created.
 */
public class NotificationCenterDirections {
  private NotificationCenterDirections() {
  }

  /**
   * Returns a builder with no arguments stored; defaults are applied only when getArguments builds
   * the Bundle.
   */
  @NonNull
  public static FromNotificationCenterToRequestDetails fromNotificationCenterToRequestDetails() {
    return new FromNotificationCenterToRequestDetails();
  }

  @NonNull
  public static FromNotificationCenterToHome fromNotificationCenterToHome() {
    return new FromNotificationCenterToHome();
  }

  @NonNull
  public static FromNotificationToOfferDetails fromNotificationToOfferDetails() {
    return new FromNotificationToOfferDetails();
  }

  /**
   * Carries six arguments for the request-details action: request id, name, reviewed, flag, opened
   * flag and filter state.
   */
  public static class FromNotificationCenterToRequestDetails implements NavDirections {
    /**
     * Raw map from Bundle key to a boxed Integer or a String. Whether a key is present is what
     * separates an explicitly set value from a default.
     */
    private final HashMap arguments = new HashMap();

    private FromNotificationCenterToRequestDetails() {
    }

    @NonNull
    public FromNotificationCenterToRequestDetails setRequestId(int requestId) {
      // Returns this so calls can be chained, e.g.
      // fromNotificationCenterToRequestDetails().setRequestId(7).setFlag(1).
      this.arguments.put("request_id", requestId);
      return this;
    }

    @NonNull
    public FromNotificationCenterToRequestDetails setRequestName(@NonNull String requestName) {
      // The @NonNull annotation is not enforced at runtime, so this check rejects null before it
      // is stored; the map therefore never holds a null request_name.
      if (requestName == null) {
        throw new IllegalArgumentException("Argument \"request_name\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("request_name", requestName);
      return this;
    }

    @NonNull
    public FromNotificationCenterToRequestDetails setReviewed(int reviewed) {
      this.arguments.put("reviewed", reviewed);
      return this;
    }

    @NonNull
    public FromNotificationCenterToRequestDetails setFlag(int flag) {
      this.arguments.put("flag", flag);
      return this;
    }

    @NonNull
    public FromNotificationCenterToRequestDetails setOpenedFlag(int openedFlag) {
      this.arguments.put("opened_flag", openedFlag);
      return this;
    }

    @NonNull
    public FromNotificationCenterToRequestDetails setIsFiltered(int isFiltered) {
      this.arguments.put("isFiltered", isFiltered);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      // Builds a new Bundle on every call, and every key is always written. Example: with only
      // setRequestId(7) called, the Bundle holds request_id 7, request_name "0", reviewed 0, flag
      // -1, opened_flag -1 and isFiltered 0.
      Bundle __result = new Bundle();
      if (arguments.containsKey("request_id")) {
        // The cast unboxes the Integer that the setter autoboxed.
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
      if (arguments.containsKey("reviewed")) {
        int reviewed = (int) arguments.get("reviewed");
        __result.putInt("reviewed", reviewed);
      } else {
        __result.putInt("reviewed", 0);
      }
      if (arguments.containsKey("flag")) {
        int flag = (int) arguments.get("flag");
        __result.putInt("flag", flag);
      } else {
        __result.putInt("flag", -1);
      }
      if (arguments.containsKey("opened_flag")) {
        int openedFlag = (int) arguments.get("opened_flag");
        __result.putInt("opened_flag", openedFlag);
      } else {
        __result.putInt("opened_flag", -1);
      }
      if (arguments.containsKey("isFiltered")) {
        int isFiltered = (int) arguments.get("isFiltered");
        __result.putInt("isFiltered", isFiltered);
      } else {
        __result.putInt("isFiltered", 0);
      }
      return __result;
    }

    /**
     * Getters read the map directly and apply no defaults. An int argument must have been set
     * before its getter is called, because a missing key yields null and unboxing it throws
     * NullPointerException.
     */
    public int getRequestId() {
      return (int) arguments.get("request_id");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getRequestName() {
      // Returns null when the name was never set, even though the method is annotated @NonNull.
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

    @Override
    public int getActionId() {
      // Resource id of the navigation-graph action that this object triggers.
      return R.id.from_notification_center_to_request_details;
    }

    /**
     * Compares each argument in turn, checking first whether both sides set it and then its value,
     * and finally compares the action id. A key absent from both sides still reaches its getter,
     * so each int argument must be set on both objects.
     */
    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      FromNotificationCenterToRequestDetails that = (FromNotificationCenterToRequestDetails) object;
      if (arguments.containsKey("request_id") != that.arguments.containsKey("request_id")) {
        return false;
      }
      if (getRequestId() != that.getRequestId()) {
        return false;
      }
      if (arguments.containsKey("request_name") != that.arguments.containsKey("request_name")) {
        return false;
      }
      // Null-aware comparison, so two unset names count as equal.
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
      // Uses the usual 31-multiplier over the same fields equals compares, in the same order, so
      // equal objects hash alike. Like equals, it needs every int argument to be set.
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
      // Reads every argument through its getter, so it has the same requirement that each int
      // argument is set.
      return "FromNotificationCenterToRequestDetails(actionId=" + getActionId() + "){"
          + "requestId=" + getRequestId()
          + ", requestName=" + getRequestName()
          + ", reviewed=" + getReviewed()
          + ", flag=" + getFlag()
          + ", openedFlag=" + getOpenedFlag()
          + ", isFiltered=" + getIsFiltered()
          + "}";
    }
  }

  /**
   * Carries the single fromWishlist argument for the action back to home.
   */
  public static class FromNotificationCenterToHome implements NavDirections {
    private final HashMap arguments = new HashMap();

    private FromNotificationCenterToHome() {
    }

    @NonNull
    public FromNotificationCenterToHome setFromWishlist(int fromWishlist) {
      this.arguments.put("fromWishlist", fromWishlist);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("fromWishlist")) {
        int fromWishlist = (int) arguments.get("fromWishlist");
        __result.putInt("fromWishlist", fromWishlist);
      } else {
        // Defaults to -1 when setFromWishlist was not called.
        __result.putInt("fromWishlist", -1);
      }
      return __result;
    }

    /**
     * Throws on unboxing if setFromWishlist was never called.
     */
    public int getFromWishlist() {
      return (int) arguments.get("fromWishlist");
    }

    @Override
    public int getActionId() {
      return R.id.from_notification_center_to_home;
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      FromNotificationCenterToHome that = (FromNotificationCenterToHome) object;
      // Presence is checked before the value, so a set and an unset fromWishlist compare unequal
      // without calling the getter.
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
      // Hashes the same two fields that equals compares.
      result = 31 * result + getFromWishlist();
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "FromNotificationCenterToHome(actionId=" + getActionId() + "){"
          + "fromWishlist=" + getFromWishlist()
          + "}";
    }
  }

  /**
   * Carries four arguments for the offer-details action. Its defaults differ from the
   * request-details action: request_id falls back to -1 rather than 0, and request_name to ""
   * rather than "0".
   */
  public static class FromNotificationToOfferDetails implements NavDirections {
    private final HashMap arguments = new HashMap();

    private FromNotificationToOfferDetails() {
    }

    @NonNull
    public FromNotificationToOfferDetails setIsMarket(int isMarket) {
      // Stores the value boxed; getArguments and getIsMarket unbox it again.
      this.arguments.put("isMarket", isMarket);
      return this;
    }

    @NonNull
    public FromNotificationToOfferDetails setRequestId(int requestId) {
      this.arguments.put("request_id", requestId);
      return this;
    }

    @NonNull
    public FromNotificationToOfferDetails setRequestName(@NonNull String requestName) {
      // Same runtime null rejection as the request-details builder, so a null name never enters
      // the map.
      if (requestName == null) {
        throw new IllegalArgumentException("Argument \"request_name\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("request_name", requestName);
      return this;
    }

    @NonNull
    public FromNotificationToOfferDetails setFlag(int flag) {
      this.arguments.put("flag", flag);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      // Example: with only setIsMarket(1) and setRequestId(12) called, the Bundle holds isMarket
      // 1, request_id 12, request_name "" and flag -1.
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

    /**
     * Like the other int getters, this needs the matching setter to have been called, or unboxing
     * null throws.
     */
    public int getIsMarket() {
      return (int) arguments.get("isMarket");
    }

    public int getRequestId() {
      return (int) arguments.get("request_id");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getRequestName() {
      return (String) arguments.get("request_name");
    }

    public int getFlag() {
      return (int) arguments.get("flag");
    }

    @Override
    public int getActionId() {
      return R.id.from_notification_to_offer_details;
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      FromNotificationToOfferDetails that = (FromNotificationToOfferDetails) object;
      // Compares presence and then value for each argument, in the same order as hashCode, and
      // finishes with the action id.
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
      int result = 1;
      // Hashes the same fields as equals, so it requires every int argument to be set.
      result = 31 * result + getIsMarket();
      result = 31 * result + getRequestId();
      result = 31 * result + (getRequestName() != null ? getRequestName().hashCode() : 0);
      result = 31 * result + getFlag();
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "FromNotificationToOfferDetails(actionId=" + getActionId() + "){"
          + "isMarket=" + getIsMarket()
          + ", requestId=" + getRequestId()
          + ", requestName=" + getRequestName()
          + ", flag=" + getFlag()
          + "}";
    }
  }
}
