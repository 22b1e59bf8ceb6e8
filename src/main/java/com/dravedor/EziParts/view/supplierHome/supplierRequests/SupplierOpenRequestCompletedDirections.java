/*
 * Describes the navigation action from this detail screen back to the request list, carrying an
 * optional int flag. The fragment creates it with fromRequestDetailsAcceptedToRequests, sets the
 * flag and passes it to the NavController, which reads getActionId and getArguments.
 */
package com.dravedor.EziParts.view.supplierHome.supplierRequests;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.dravedor.EziParts.R;

import java.util.HashMap;

public class SupplierOpenRequestCompletedDirections {
  private SupplierOpenRequestCompletedDirections() {
  }

  @NonNull
  public static FromRequestDetailsAcceptedToRequests fromRequestDetailsAcceptedToRequests() {
    return new FromRequestDetailsAcceptedToRequests();
  }

  public static class FromRequestDetailsAcceptedToRequests implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private FromRequestDetailsAcceptedToRequests() {
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public FromRequestDetailsAcceptedToRequests setFlag(int flag) {
      // Returns this so the call can be chained onto the factory method.
      this.arguments.put("flag", flag);
      return this;
    }

    /**
     * An unset flag is written to the bundle as -1, so the destination always receives a value.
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
     * Unlike getArguments, this unboxes the stored value directly, so setFlag must be called
     * first.
     */
    @SuppressWarnings("unchecked")
    public int getFlag() {
      return (int) arguments.get("flag");
    }

    @Override
    @SuppressWarnings("unchecked")
    public int getActionId() {
      return R.id.from_requestDetailsAccepted_to_requests;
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
      FromRequestDetailsAcceptedToRequests that = (FromRequestDetailsAcceptedToRequests) object;
      // Equality needs the same flag presence, the same flag value and the same action id.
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
      return "FromRequestDetailsAcceptedToRequests(actionId=" + getActionId() + "){"
          + "flag=" + getFlag()
          + "}";
    }
  }
}
