/*
 * Creates the navigation actions that lead away from the suppliers list screen. Two actions take
 * no arguments and come back as plain action-only directions. The other four each return a small
 * class that stores optional arguments in a map keyed by name and writes them into a Bundle, with
 * a default for any key that was never set. Each of these classes compares, hashes and prints both
 * its argument and its action id.
 */
package com.dravedor.EziParts.view.supplierHome.suppliersList;

import android.os.Bundle;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.dravedor.EziParts.R;

import java.util.HashMap;

public class SuppliersFragmentDirections {
  private SuppliersFragmentDirections() {
  }

  /**
   * The bundle for this action is empty, since no arguments are defined for it.
   */
  @NonNull
  public static NavDirections fromSuppliersToSupplierDetails() {
    return new ActionOnlyNavDirections(R.id.from_suppliers_to_supplier_details);
  }

  /**
   * Returns an object whose flag is unset; callers chain setFlag on it before navigating.
   */
  @NonNull
  public static FromSuppliersToSupplierRequests fromSuppliersToSupplierRequests() {
    return new FromSuppliersToSupplierRequests();
  }

  @NonNull
  public static FromSuppliersToPersonalProfile fromSuppliersToPersonalProfile() {
    return new FromSuppliersToPersonalProfile();
  }

  @NonNull
  public static FromSuppliersToSupplierProfile fromSuppliersToSupplierProfile() {
    return new FromSuppliersToSupplierProfile();
  }

  @NonNull
  public static NavDirections fromSuppliersToEditSupplierProfile() {
    return new ActionOnlyNavDirections(R.id.from_suppliers_to_edit_supplier_profile);
  }

  @NonNull
  public static FromSuppliersToFilter fromSuppliersToFilter() {
    return new FromSuppliersToFilter();
  }

  /**
   * Holds an optional flag for the supplier requests action; getArguments fills in -1 when setFlag
   * was not called.
   */
  public static class FromSuppliersToSupplierRequests implements NavDirections {
    private final HashMap arguments = new HashMap();

    private FromSuppliersToSupplierRequests() {
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public FromSuppliersToSupplierRequests setFlag(int flag) {
      this.arguments.put("flag", flag);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("flag")) {
        int flag = (int) arguments.get("flag");
        __result.putInt("flag", flag);
      } else {
        // -1 is the value the destination receives when no flag was set.
        __result.putInt("flag", -1);
      }
      return __result;
    }

    @Override
    @IdRes
    public int getActionId() {
      return R.id.from_suppliers_to_supplier_requests;
    }

    /**
     * Reads the map directly and applies no default, so setFlag has to be called before this
     * method, hashCode or toString.
     */
    @SuppressWarnings("unchecked")
    public int getFlag() {
      return (int) arguments.get("flag");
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
      FromSuppliersToSupplierRequests that = (FromSuppliersToSupplierRequests) object;
      // Presence of the key is compared first, then the value, then the action id.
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
      // For flag 3 and action id A this gives 31 * (31 * 1 + 3) + A = 1054 + A.
      result = 31 * result + getFlag();
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "FromSuppliersToSupplierRequests(actionId=" + getActionId() + "){"
          + "flag=" + getFlag()
          + "}";
    }
  }

  /**
   * Holds an optional request id for the personal profile action; getArguments puts 0 into the
   * bundle when none was set.
   */
  public static class FromSuppliersToPersonalProfile implements NavDirections {
    private final HashMap arguments = new HashMap();

    private FromSuppliersToPersonalProfile() {
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public FromSuppliersToPersonalProfile setRequestIdValue(int requestIdValue) {
      this.arguments.put("requestIdValue", requestIdValue);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("requestIdValue")) {
        int requestIdValue = (int) arguments.get("requestIdValue");
        __result.putInt("requestIdValue", requestIdValue);
      } else {
        __result.putInt("requestIdValue", 0);
      }
      return __result;
    }

    @Override
    @IdRes
    public int getActionId() {
      return R.id.from_suppliers_to_personal_profile;
    }

    @SuppressWarnings("unchecked")
    public int getRequestIdValue() {
      // Applies no default, so setRequestIdValue has to be called before this method, hashCode or
      // toString.
      return (int) arguments.get("requestIdValue");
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
      FromSuppliersToPersonalProfile that = (FromSuppliersToPersonalProfile) object;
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
      result = 31 * result + getRequestIdValue();
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "FromSuppliersToPersonalProfile(actionId=" + getActionId() + "){"
          + "requestIdValue=" + getRequestIdValue()
          + "}";
    }
  }

  /**
   * Holds an optional flag for the supplier profile action; as with the requests action, an unset
   * flag is sent as -1.
   */
  public static class FromSuppliersToSupplierProfile implements NavDirections {
    private final HashMap arguments = new HashMap();

    private FromSuppliersToSupplierProfile() {
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public FromSuppliersToSupplierProfile setFlag(int flag) {
      this.arguments.put("flag", flag);
      return this;
    }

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

    @Override
    @IdRes
    public int getActionId() {
      return R.id.from_suppliers_to_supplier_profile;
    }

    @SuppressWarnings("unchecked")
    public int getFlag() {
      return (int) arguments.get("flag");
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
      FromSuppliersToSupplierProfile that = (FromSuppliersToSupplierProfile) object;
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
      result = 31 * result + getFlag();
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "FromSuppliersToSupplierProfile(actionId=" + getActionId() + "){"
          + "flag=" + getFlag()
          + "}";
    }
  }

  /**
   * Holds an optional flag for opening the filter screen. The unset default here is 1, the same
   * fallback that SuppliersFilterArgs.fromBundle uses, so the filter screen reads 1 whether or not
   * setFlag was called.
   */
  public static class FromSuppliersToFilter implements NavDirections {
    private final HashMap arguments = new HashMap();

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
      if (arguments.containsKey("flag")) {
        int flag = (int) arguments.get("flag");
        __result.putInt("flag", flag);
      } else {
        __result.putInt("flag", 1);
      }
      return __result;
    }

    @Override
    @IdRes
    public int getActionId() {
      return R.id.from_suppliers_to_filter;
    }

    @SuppressWarnings("unchecked")
    public int getFlag() {
      return (int) arguments.get("flag");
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
      FromSuppliersToFilter that = (FromSuppliersToFilter) object;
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
      // Same scheme as the other actions: flag 1 gives 31 * 32 + the action id, that is 992 plus
      // the id.
      result = 31 * result + getFlag();
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "FromSuppliersToFilter(actionId=" + getActionId() + "){"
          + "flag=" + getFlag()
          + "}";
    }
  }
}
