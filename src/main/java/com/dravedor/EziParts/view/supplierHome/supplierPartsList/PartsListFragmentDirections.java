/*
 * Builds the NavDirections objects for each navigation action that leaves the parts list,
 * identified by R.id action ids. Actions without arguments return an ActionOnlyNavDirections. The
 * four actions with arguments return nested builder classes that store values in a HashMap through
 * chained setters. getArguments turns that map into a Bundle and substitutes a default for any
 * argument never set. equals and hashCode compare the stored argument together with the action id.
 */
package com.dravedor.EziParts.view.supplierHome.supplierPartsList;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.dravedor.EziParts.R;

import java.util.HashMap;

public class PartsListFragmentDirections {
  /**
   * Private and empty, so the class is used only through its static factory methods.
   */
  private PartsListFragmentDirections() {
  }

  @NonNull
  public static NavDirections fromPartsListToEditProfileCompany() {
    // Carries just the action id, with no arguments.
    return new ActionOnlyNavDirections(R.id.from_parts_list_to_edit_profile_company);
  }

  @NonNull
  public static NavDirections fromPartsListToSuppliers() {
    return new ActionOnlyNavDirections(R.id.from_parts_list_to_suppliers);
  }

  @NonNull
  public static FromPartsListToProfile fromPartsListToProfile() {
    // Returns a builder with no flag set; unless setFlag is called, the destination receives -1.
    return new FromPartsListToProfile();
  }

  @NonNull
  public static FromPartsListToRequests fromPartsListToRequests() {
    return new FromPartsListToRequests();
  }

  @NonNull
  public static FromPartsListToEditPersonalProfile fromPartsListToEditPersonalProfile() {
    return new FromPartsListToEditPersonalProfile();
  }

  @NonNull
  public static FromPartsListToChat fromPartsListToChat() {
    return new FromPartsListToChat();
  }

  @NonNull
  public static NavDirections fromPartsListToSupplierList() {
    return new ActionOnlyNavDirections(R.id.from_parts_list_to_supplier_list);
  }

  @NonNull
  public static NavDirections fromPartsListToAddPart() {
    return new ActionOnlyNavDirections(R.id.from_parts_list_to_add_part);
  }

  @NonNull
  public static NavDirections fromPartsListToUsedCar() {
    return new ActionOnlyNavDirections(R.id.from_parts_list_to_used_car);
  }

  @NonNull
  public static NavDirections fromPartsListToFilterPartsList() {
    return new ActionOnlyNavDirections(R.id.from_parts_list_to_filter_parts_list);
  }

  /**
   * Navigation to the profile screen, with one optional int argument named "flag".
   */
  public static class FromPartsListToProfile implements NavDirections {
    /**
     * Keyed by argument name; whether a key is present separates an explicitly set value from the
     * default.
     */
    private final HashMap arguments = new HashMap();

    private FromPartsListToProfile() {
    }

    @NonNull
    public FromPartsListToProfile setFlag(int flag) {
      this.arguments.put("flag", flag);
      // Returns this so calls can chain, e.g. fromPartsListToProfile().setFlag(2).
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
        // An unset flag is sent as -1.
        __result.putInt("flag", -1);
      }
      return __result;
    }

    public int getFlag() {
      // Uses the same -1 default as getArguments, so the getter and the Bundle agree.
      return arguments.containsKey("flag") ? (int) arguments.get("flag") : -1;
    }

    @Override
    public int getActionId() {
      return R.id.from_parts_list_to_profile;
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      FromPartsListToProfile that = (FromPartsListToProfile) object;
      // Presence is compared before value: a builder with flag explicitly set to -1 and one never
      // set both report -1 and produce the same Bundle, yet they are not equal.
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
      // Worked example with flag 2: result becomes 31 * 1 + 2 = 33, then 31 * 33 + actionId = 1023
      // + actionId.
      result = 31 * result + getFlag();
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Reports the effective flag, so an unset flag prints as -1.
      return "FromPartsListToProfile(actionId=" + getActionId() + "){"
          + "flag=" + getFlag()
          + "}";
    }
  }

  /**
   * Navigation to the requests screen, with one int argument named "flag".
   */
  public static class FromPartsListToRequests implements NavDirections {
    private final HashMap arguments = new HashMap();

    private FromPartsListToRequests() {
    }

    @NonNull
    public FromPartsListToRequests setFlag(int flag) {
      // Returns this so the setter can be chained onto fromPartsListToRequests().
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
        // As with the profile action, an unset flag is sent as -1.
        __result.putInt("flag", -1);
      }
      return __result;
    }

    public int getFlag() {
      return (int) arguments.get("flag");
    }

    @Override
    public int getActionId() {
      return R.id.from_parts_list_to_requests;
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      FromPartsListToRequests that = (FromPartsListToRequests) object;
      // Instances differ if only one of them has the flag key stored.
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
      return "FromPartsListToRequests(actionId=" + getActionId() + "){"
          + "flag=" + getFlag()
          + "}";
    }
  }

  /**
   * Navigation to the personal profile edit screen, with one int argument named "requestIdValue".
   */
  public static class FromPartsListToEditPersonalProfile implements NavDirections {
    private final HashMap arguments = new HashMap();

    private FromPartsListToEditPersonalProfile() {
    }

    @NonNull
    public FromPartsListToEditPersonalProfile setRequestIdValue(int requestIdValue) {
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
        // An unset requestIdValue is sent as 0, not -1 as with the flag arguments.
        __result.putInt("requestIdValue", 0);
      }
      return __result;
    }

    public int getRequestIdValue() {
      // Uses the same 0 default as getArguments.
      return arguments.containsKey("requestIdValue") ? (int) arguments.get("requestIdValue") : 0;
    }

    @Override
    public int getActionId() {
      return R.id.from_parts_list_to_edit_personal_profile;
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      FromPartsListToEditPersonalProfile that = (FromPartsListToEditPersonalProfile) object;
      // Presence is compared first, so an explicit 0 and an unset value are not equal.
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
      // Worked example with requestIdValue 5: 31 * 1 + 5 = 36, then 31 * 36 + actionId = 1116 +
      // actionId.
      result = 31 * result + getRequestIdValue();
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "FromPartsListToEditPersonalProfile(actionId=" + getActionId() + "){"
          + "requestIdValue=" + getRequestIdValue()
          + "}";
    }
  }

  /**
   * Navigation to the chat screen, with one String argument named "userId".
   */
  public static class FromPartsListToChat implements NavDirections {
    private final HashMap arguments = new HashMap();

    private FromPartsListToChat() {
    }

    @NonNull
    public FromPartsListToChat setUserId(@NonNull String userId) {
      // The @NonNull annotation is not enforced at runtime, so null is rejected here with
      // IllegalArgumentException before it reaches the map.
      if (userId == null) {
        throw new IllegalArgumentException("Argument \"userId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("userId", userId);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("userId")) {
        String userId = (String) arguments.get("userId");
        __result.putString("userId", userId);
      } else {
        // An unset userId is sent as an empty string.
        __result.putString("userId", "");
      }
      return __result;
    }

    @NonNull
    public String getUserId() {
      // Returns null when userId was never set, because HashMap.get gives null for an absent key.
      // Only getArguments substitutes "".
      return (String) arguments.get("userId");
    }

    @Override
    public int getActionId() {
      return R.id.from_parts_list_to_chat;
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      FromPartsListToChat that = (FromPartsListToChat) object;
      if (arguments.containsKey("userId") != that.arguments.containsKey("userId")) {
        return false;
      }
      // Null-safe comparison: two unset userIds compare equal here, and a set and an unset one do
      // not.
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
      // An unset userId contributes 0 to the hash.
      result = 31 * result + (getUserId() != null ? getUserId().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Prints "null" for an unset userId, unlike the Bundle, which holds "".
      return "FromPartsListToChat(actionId=" + getActionId() + "){"
          + "userId=" + getUserId()
          + "}";
    }
  }
}
