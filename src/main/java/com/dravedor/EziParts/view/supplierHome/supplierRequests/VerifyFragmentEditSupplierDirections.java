/*
 * Builds the navigation action from this screen to the requests screen, with an optional int flag.
 * The factory returns an empty FromVerifyEditToRequests; setFlag stores the flag in a map, and
 * getArguments turns that map into a Bundle that goes with the id from getActionId. When flag was
 * never set, getArguments writes -1, and equals, hashCode and toString also treat an absent flag
 * as -1 or by its absence.
 */
package com.dravedor.EziParts.view.supplierHome.supplierRequests;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.dravedor.EziParts.R;

import java.util.HashMap;

public class VerifyFragmentEditSupplierDirections {
  private VerifyFragmentEditSupplierDirections() {
  }

  @NonNull
  public static FromVerifyEditToRequests fromVerifyEditToRequests() {
    return new FromVerifyEditToRequests();
  }

  public static class FromVerifyEditToRequests implements NavDirections {
    /**
     * Holds at most the single key "flag", which only setFlag puts.
     */
    private final HashMap arguments = new HashMap();

    private FromVerifyEditToRequests() {
    }

    @NonNull
    public FromVerifyEditToRequests setFlag(int flag) {
      this.arguments.put("flag", flag);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // An unset flag is written as -1. VerifyFragmentEditSupplierArgs instead defaults an absent
      // flag to 1 when reading.
      if (arguments.containsKey("flag")) {
        int flag = (int)arguments.get("flag");
        __result.putInt("flag", flag);
      } else {
        __result.putInt("flag", -1);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.from_verify_edit_to_requests;
    }

    /**
     * Valid only after setFlag; otherwise unboxing throws NullPointerException. equals, hashCode
     * and toString call it only when the flag is set.
     */
    @SuppressWarnings("unchecked")
    public int getFlag() {
      return (int)arguments.get("flag");
    }

    @Override
    @SuppressWarnings({"unchecked", "SimplifiableIfStatement"})
    public boolean equals(Object object) {
      if (this == object) {
        return true;
      }
      if (object == null || getClass() != object.getClass()) {
        return false;
      }
      FromVerifyEditToRequests that = (FromVerifyEditToRequests) object;
      if (arguments.containsKey("flag") != that.arguments.containsKey("flag")) {
        return false;
      }
      // The values are compared only when both maps hold the key; the check just above has already
      // required both or neither.
      if (arguments.containsKey("flag") && getFlag() != that.getFlag()) {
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
      // An absent flag hashes as -1. For example, an unset flag gives 31*1 + -1 = 30, and the
      // action id is then added as 30*31 + actionId.
      result = 31 * result + (arguments.containsKey("flag") ? getFlag() : -1);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "FromVerifyEditToRequests(actionId=" + getActionId() + "){"
          + "flag=" + (arguments.containsKey("flag") ? getFlag() : -1)
          + "}";
    }
  }
}
