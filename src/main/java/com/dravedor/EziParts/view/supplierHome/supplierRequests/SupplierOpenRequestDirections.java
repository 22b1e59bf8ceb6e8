/*
 * Builds the navigation actions available from the request detail screen: one back to the request
 * list carrying an optional int flag, and one to the notification centre with no arguments.
 * Callers take an instance from a static factory method and pass it to a NavController, which
 * reads the action id and argument bundle from it.
 */
package com.dravedor.EziParts.view.supplierHome.supplierRequests;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.dravedor.EziParts.R;

import java.util.HashMap;

public class SupplierOpenRequestDirections {
  private SupplierOpenRequestDirections() {
  }

  @NonNull
  public static FromRequestDetailsToRequests fromRequestDetailsToRequests() {
    return new FromRequestDetailsToRequests();
  }

  /**
   * Same shape as the action in the accepted-request directions, but bound to its own action id.
   */
  public static class FromRequestDetailsToRequests implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private FromRequestDetailsToRequests() {
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public FromRequestDetailsToRequests setFlag(int flag) {
      this.arguments.put("flag", flag);
      return this;
    }

    /**
     * A flag never set is sent as -1, so the receiving screen always finds the key.
     */
    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("flag")) {
        int flag = (int) arguments.get("flag");
        __result.putInt("flag", flag);
      } else {
        __result.putInt("flag", -1);
      }
      return __result;
    }

    /**
     * Unboxes the stored value, so setFlag must have been called before this.
     */
    @SuppressWarnings("unchecked")
    public int getFlag() {
      return (int) arguments.get("flag");
    }

    @Override
    @SuppressWarnings("unchecked")
    public int getActionId() {
      return R.id.from_requestDetails_to_requests;
    }

    @Override
    @SuppressWarnings("unchecked")
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      FromRequestDetailsToRequests that = (FromRequestDetailsToRequests) object;
      // Instances are equal only when flag presence, flag value and action id all match.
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
     * Combines the flag and the action id: flag 3 gives 31 * (31 + 3) = 1054, plus the action id.
     */
    @Override
    @SuppressWarnings("unchecked")
    public int hashCode() {
      int result = 1;
      result = 31 * result + getFlag();
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    @SuppressWarnings("unchecked")
    public String toString() {
      return "FromRequestDetailsToRequests(actionId=" + getActionId() + "){"
          + "flag=" + getFlag()
          + "}";
    }
  }

  @NonNull
  public static NavDirections fromRequestDetailsToNotificationCenter() {
    // ActionOnlyNavDirections carries only the action id and an empty argument bundle.
    return new ActionOnlyNavDirections(R.id.from_requestDetails_to_notification_center);
  }
}
