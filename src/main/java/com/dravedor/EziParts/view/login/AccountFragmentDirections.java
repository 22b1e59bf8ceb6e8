/*
 * Builds the navigation action from the account step to the password step, carrying a phone number
 * and a country code as string arguments. fromAccountToPassword creates a FromAccountToPassword,
 * which rejects null values and stores both in a map keyed by argument name. The setters replace a
 * value under the same check. getArguments copies the values into a Bundle, and getActionId names
 * the action that a NavController's navigate uses. equals and hashCode compare both arguments and
 * the action id, so two actions with equal values are interchangeable as keys.
 */
package com.dravedor.EziParts.view.login;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.dravedor.EziParts.R;

import java.util.HashMap;

public class AccountFragmentDirections {
  /**
   * The private constructor leaves the static factory as the only way to get an action.
   */
  private AccountFragmentDirections() {
  }

  @NonNull
  public static FromAccountToPassword fromAccountToPassword(
      @NonNull String userNamePhone, @NonNull String countryCode) {
    return new FromAccountToPassword(userNamePhone, countryCode);
  }

  public static class FromAccountToPassword implements NavDirections {
    /**
     * The map is raw, but only the constructor and setters write to it, each with a String, so the
     * String casts in the getters and getArguments hold.
     */
    private final HashMap arguments = new HashMap();

    private FromAccountToPassword(@NonNull String userNamePhone, @NonNull String countryCode) {
      if (userNamePhone == null) {
        throw new IllegalArgumentException("Argument \"userNamePhone\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("userNamePhone", userNamePhone);
      if (countryCode == null) {
        throw new IllegalArgumentException("Argument \"countryCode\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("countryCode", countryCode);
    }

    @NonNull
    public FromAccountToPassword setUserNamePhone(@NonNull String userNamePhone) {
      if (userNamePhone == null) {
        throw new IllegalArgumentException("Argument \"userNamePhone\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("userNamePhone", userNamePhone);
      return this;
    }

    @NonNull
    public FromAccountToPassword setCountryCode(@NonNull String countryCode) {
      if (countryCode == null) {
        throw new IllegalArgumentException("Argument \"countryCode\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("countryCode", countryCode);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      // Both keys are stored by the constructor, so this Bundle always carries userNamePhone and
      // countryCode.
      Bundle __result = new Bundle();
      if (arguments.containsKey("userNamePhone")) {
        String userNamePhone = (String) arguments.get("userNamePhone");
        __result.putString("userNamePhone", userNamePhone);
      }
      if (arguments.containsKey("countryCode")) {
        String countryCode = (String) arguments.get("countryCode");
        __result.putString("countryCode", countryCode);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.from_account_to_password;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getUserNamePhone() {
      return (String) arguments.get("userNamePhone");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getCountryCode() {
      return (String) arguments.get("countryCode");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      FromAccountToPassword that = (FromAccountToPassword) object;
      // Both arguments are compared in the same way: first whether each side has the key, then the
      // values, treating two nulls as equal.
      if (arguments.containsKey("userNamePhone") != that.arguments.containsKey("userNamePhone")) {
        return false;
      }
      if (getUserNamePhone() != null ? !getUserNamePhone().equals(that.getUserNamePhone()) : that.getUserNamePhone() != null) {
        return false;
      }
      if (arguments.containsKey("countryCode") != that.arguments.containsKey("countryCode")) {
        return false;
      }
      if (getCountryCode() != null ? !getCountryCode().equals(that.getCountryCode()) : that.getCountryCode() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      // This combines the fields as ((31 + h(userNamePhone)) * 31 + h(countryCode)) * 31 +
      // actionId, with 0 used for a null value. Equal actions therefore hash alike.
      int result = 1;
      result = 31 * result + (getUserNamePhone() != null ? getUserNamePhone().hashCode() : 0);
      result = 31 * result + (getCountryCode() != null ? getCountryCode().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "FromAccountToPassword(actionId=" + getActionId() + "){"
          + "userNamePhone=" + getUserNamePhone()
          + ", countryCode=" + getCountryCode()
          + "}";
    }
  }
}
