/*
 * Builds the navigation actions that leave the supplier profile screen, each one a NavDirections
 * that pairs an action id from R with an argument Bundle. Six factories return
 * ActionOnlyNavDirections, which carry an id and no arguments. The other three return instances of
 * the nested classes, whose setters fill a private HashMap that getArguments turns into a Bundle
 * when a NavController navigates. Each nested class has a private constructor, so a caller gets
 * one only through its factory and then chains setters on it.
 */
package com.dravedor.EziParts.view.supplierHome.SupplierProfile;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.dravedor.EziParts.R;

import java.util.HashMap;

public class SupplierProfileFragmentDirections {
  private SupplierProfileFragmentDirections() {
  }

  @NonNull
  public static NavDirections fromProfileToEditProfileCompany() {
    return new ActionOnlyNavDirections(R.id.from_profile_to_edit_profile_company);
  }

  @NonNull
  public static NavDirections fromProfileToSuppliers() {
    return new ActionOnlyNavDirections(R.id.from_profile_to_suppliers);
  }

  @NonNull
  public static FromProfileToRequests fromProfileToRequests() {
    return new FromProfileToRequests();
  }

  @NonNull
  public static FromProfileToEditPersonalProfile fromProfileToEditPersonalProfile() {
    return new FromProfileToEditPersonalProfile();
  }

  @NonNull
  public static FromProfileToChat fromProfileToChat() {
    return new FromProfileToChat();
  }

  @NonNull
  public static NavDirections fromProfileToPartsList() {
    return new ActionOnlyNavDirections(R.id.from_profile_to_parts_list);
  }

  @NonNull
  public static NavDirections fromProfileToContactUs() {
    return new ActionOnlyNavDirections(R.id.from_profile_to_contactUs);
  }

  @NonNull
  public static NavDirections fromProfileToNotifications() {
    return new ActionOnlyNavDirections(R.id.from_profile_to_notifications);
  }

  @NonNull
  public static NavDirections fromCompanyProfileToPartsList() {
    return new ActionOnlyNavDirections(R.id.from_company_profile_to_parts_list);
  }

  /**
   * Carries an int flag to the requests screen. If setFlag was never called, the Bundle still gets
   * flag = -1, so the destination always finds the key.
   */
  public static class FromProfileToRequests implements NavDirections {
    /**
     * Raw map keyed by argument name. Whether a key is present, not its value, marks the argument
     * as set, and equals compares that presence.
     */
    private final HashMap arguments = new HashMap();

    private FromProfileToRequests() {
    }

    @NonNull
    public FromProfileToRequests setFlag(int flag) {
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

    @SuppressWarnings("unchecked")
    public int getFlag() {
      return (int) arguments.get("flag");
    }

    @Override
    public int getActionId() {
      return R.id.from_profile_to_requests;
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      FromProfileToRequests that = (FromProfileToRequests) object;
      // Two instances are equal only if both set the flag or both left it unset, and then only if
      // their values and action ids also match.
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
      // Uses the usual 31-multiplier combination: flag 2 gives 31 * (31 * 1 + 2) + actionId, that
      // is 1023 + actionId.
      result = 31 * result + getFlag();
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "FromProfileToRequests(actionId=" + getActionId() + "){" +
          "flag=" + getFlag() +
          "}";
    }
  }

  /**
   * Carries the int requestIdValue to the personal profile editor. When it is unset, getArguments
   * writes 0 in its place. Equality and hashing follow the same pattern as FromProfileToRequests.
   */
  public static class FromProfileToEditPersonalProfile implements NavDirections {
    private final HashMap arguments = new HashMap();

    private FromProfileToEditPersonalProfile() {
    }

    @NonNull
    public FromProfileToEditPersonalProfile setRequestIdValue(int requestIdValue) {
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

    @SuppressWarnings("unchecked")
    public int getRequestIdValue() {
      return (int) arguments.get("requestIdValue");
    }

    @Override
    public int getActionId() {
      return R.id.from_profile_to_edit_personal_profile;
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      FromProfileToEditPersonalProfile that = (FromProfileToEditPersonalProfile) object;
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
      return "FromProfileToEditPersonalProfile(actionId=" + getActionId() + "){" +
          "requestIdValue=" + getRequestIdValue() +
          "}";
    }
  }

  public static class FromProfileToChat implements NavDirections {
    private final HashMap arguments = new HashMap();

    private FromProfileToChat() {
    }

    @NonNull
    public FromProfileToChat setUserId(@NonNull String userId) {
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
      // Without setUserId the destination receives an empty string, not a missing key.
      if (arguments.containsKey("userId")) {
        String userId = (String) arguments.get("userId");
        __result.putString("userId", userId);
      } else {
        __result.putString("userId", "");
      }
      return __result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getUserId() {
      return (String) arguments.get("userId");
    }

    @Override
    public int getActionId() {
      return R.id.from_profile_to_chat;
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      FromProfileToChat that = (FromProfileToChat) object;
      if (arguments.containsKey("userId") != that.arguments.containsKey("userId")) {
        return false;
      }
      // Strings are compared by value with equals, and two nulls count as equal, unlike the int
      // arguments of the other two classes, which compare with !=.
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
      // A null userId contributes 0. For example, "a" hashes to 97, giving 31 * (31 + 97) +
      // actionId = 3968 + actionId.
      result = 31 * result + (getUserId() != null ? getUserId().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "FromProfileToChat(actionId=" + getActionId() + "){" +
          "userId=" + getUserId() +
          "}";
    }
  }
}
