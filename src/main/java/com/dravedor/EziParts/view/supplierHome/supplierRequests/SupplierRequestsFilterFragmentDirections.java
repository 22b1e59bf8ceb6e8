/*
 * Describes the navigation action from the filter screen back to the requests screen, carrying an
 * optional int flag in a map. setFlag stores the value, and getArguments writes it into a Bundle,
 * or writes -1 when it was never set. getActionId always returns R.id.from_filter_to_requests, and
 * equals and hashCode combine it with the flag.
 */
package com.dravedor.EziParts.view.supplierHome.supplierRequests;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.dravedor.EziParts.R;

import java.util.HashMap;

public class SupplierRequestsFilterFragmentDirections {
  private SupplierRequestsFilterFragmentDirections() {
  }

  @NonNull
  public static FromFilterToRequests fromFilterToRequests() {
    return new FromFilterToRequests();
  }

  public static class FromFilterToRequests implements NavDirections {
    private final HashMap arguments = new HashMap();

    private FromFilterToRequests() {
    }

    @NonNull
    public FromFilterToRequests setFlag(int flag) {
      this.arguments.put("flag", flag);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // e.g. setFlag(1) gives a bundle with flag=1, while an instance never given a flag gives
      // flag=-1.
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
      return R.id.from_filter_to_requests;
    }

    @SuppressWarnings("unchecked")
    public int getFlag() {
      // Unboxes the stored value, so this throws when setFlag was never called; equals, hashCode
      // and toString all go through it.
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
      FromFilterToRequests that = (FromFilterToRequests) object;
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
      // e.g. flag 1 gives 31 * 1 + 1 = 32 before the action id is mixed in.
      result = 31 * result + getFlag();
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "FromFilterToRequests(actionId=" + getActionId() + "){"
          + "flag=" + getFlag()
          + "}";
    }
  }
}
