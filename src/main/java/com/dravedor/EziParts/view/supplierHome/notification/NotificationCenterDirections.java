/*
 * Builds the navigation directions for the three actions that leave the notification center:
 * request details, accepted request details, and the supplier request screen. Each nested class
 * implements NavDirections, holds its one optional int argument in a HashMap, and writes it into
 * the Bundle from getArguments. An argument that was never set is written as -1. Equality and hash
 * codes combine the argument and the action id.
 */
package com.dravedor.EziParts.view.supplierHome.notification;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.dravedor.EziParts.R;

import java.util.HashMap;

public class NotificationCenterDirections {
  /**
   * Cannot be instantiated; directions are obtained only through the static factories.
   */
  private NotificationCenterDirections() {
  }

  /**
   * Returns directions with no request id; call setRequestId before navigating, or the destination
   * receives -1.
   */
  @NonNull
  public static FromNotificationCenterToRequestDetails fromNotificationCenterToRequestDetails(
      ) {
    return new FromNotificationCenterToRequestDetails();
  }

  @NonNull
  public static FromNotificationCenterToRequestDetailsAccepted fromNotificationCenterToRequestDetailsAccepted(
      ) {
    return new FromNotificationCenterToRequestDetailsAccepted();
  }

  @NonNull
  public static FromNotificationCenterToSupplierRequestFragment fromNotificationCenterToSupplierRequestFragment(
      ) {
    return new FromNotificationCenterToSupplierRequestFragment();
  }

  /**
   * Directions for the request details action, carrying an optional "request_id" int.
   */
  public static class FromNotificationCenterToRequestDetails implements NavDirections {
    /**
     * Holds "request_id" only after setRequestId, so containsKey tells a set value from the
     * default.
     */
    private final HashMap arguments = new HashMap();

    private FromNotificationCenterToRequestDetails() {
    }

    @NonNull
    public FromNotificationCenterToRequestDetails setRequestId(int requestId) {
      this.arguments.put("request_id", requestId);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      // Example: setRequestId(42) yields request_id 42 in the Bundle; with no call it yields -1.
      Bundle __result = new Bundle();
      if (arguments.containsKey("request_id")) {
        int requestId = (Integer) arguments.get("request_id");
        __result.putInt("request_id", requestId);
      } else {
        __result.putInt("request_id", -1);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.from_notification_center_to_request_details;
    }

    @SuppressWarnings("unchecked")
    public int getRequestId() {
      // Unboxes the stored value; when setRequestId was never called, get returns null and
      // unboxing throws NullPointerException.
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
      FromNotificationCenterToRequestDetails that = (FromNotificationCenterToRequestDetails) object;
      // Presence of the argument is compared first, so set and unset directions are never equal.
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
      // Example: requestId 5 with action id A gives 31 * (31 * 1 + 5) + A, that is 1116 + A.
      result = 31 * result + getRequestId();
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "FromNotificationCenterToRequestDetails(actionId=" + getActionId() + "){"
          + "requestId=" + getRequestId()
          + "}";
    }
  }

  /**
   * Same shape as FromNotificationCenterToRequestDetails, but for the accepted request details
   * action.
   */
  public static class FromNotificationCenterToRequestDetailsAccepted implements NavDirections {
    private final HashMap arguments = new HashMap();

    private FromNotificationCenterToRequestDetailsAccepted() {
    }

    @NonNull
    public FromNotificationCenterToRequestDetailsAccepted setRequestId(int requestId) {
      this.arguments.put("request_id", requestId);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("request_id")) {
        int requestId = (Integer) arguments.get("request_id");
        __result.putInt("request_id", requestId);
      } else {
        // An unset request id reaches the destination as -1.
        __result.putInt("request_id", -1);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.from_notification_center_to_request_details_accepted;
    }

    @SuppressWarnings("unchecked")
    public int getRequestId() {
      // Throws NullPointerException through unboxing when setRequestId was never called.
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
      FromNotificationCenterToRequestDetailsAccepted that = (FromNotificationCenterToRequestDetailsAccepted) object;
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
      result = 31 * result + getRequestId();
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "FromNotificationCenterToRequestDetailsAccepted(actionId=" + getActionId() + "){"
          + "requestId=" + getRequestId()
          + "}";
    }
  }

  /**
   * Directions back to the supplier request screen, with an optional "flag" int that defaults to
   * -1 in the Bundle.
   */
  public static class FromNotificationCenterToSupplierRequestFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    private FromNotificationCenterToSupplierRequestFragment() {
    }

    @NonNull
    public FromNotificationCenterToSupplierRequestFragment setFlag(int flag) {
      this.arguments.put("flag", flag);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("flag")) {
        int flag = (Integer) arguments.get("flag");
        __result.putInt("flag", flag);
      } else {
        // The -1 default is written only into the Bundle; getFlag still throws
        // NullPointerException when the flag was never set.
        __result.putInt("flag", -1);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.from_notification_center_to_supplier_request_fragment;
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
      FromNotificationCenterToSupplierRequestFragment that = (FromNotificationCenterToSupplierRequestFragment) object;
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
      // Same hash formula as the other directions, with the flag in place of the request id.
      result = 31 * result + getFlag();
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "FromNotificationCenterToSupplierRequestFragment(actionId=" + getActionId() + "){"
          + "flag=" + getFlag()
          + "}";
    }
  }
}
