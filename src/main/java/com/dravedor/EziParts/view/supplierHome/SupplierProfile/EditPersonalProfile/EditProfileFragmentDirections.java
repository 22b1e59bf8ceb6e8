/*
 * Builds Navigation directions out of the personal edit-profile screen: two plain actions and one
 * verify action whose arguments are kept in a map. The four strings are set at creation and the
 * three ints through chainable setters. getArguments turns the map into the Bundle the destination
 * reads, filling in defaults for any int that was never set.
 */
package com.dravedor.EziParts.view.supplierHome.SupplierProfile.EditPersonalProfile;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.dravedor.EziParts.R;

import java.util.HashMap;

/**
 * Actions leaving the personal edit-profile screen. The verify action carries the keys that
 * VerifyFragmentEditArgs reads: phone, phone_code, name, email, flag, countryId, cityId.
 */
public class EditProfileFragmentDirections {
  /**
   * Only the static factories are meant to be used, so instances cannot be created.
   */
  private EditProfileFragmentDirections() {
  }

  @NonNull
  public static FromEditProfileToVerify fromEditProfileToVerify(@NonNull String phone,
      @NonNull String phoneCode, @NonNull String name, @NonNull String email) {
    return new FromEditProfileToVerify(phone, phoneCode, name, email);
  }

  @NonNull
  public static NavDirections fromEditProfileToSupplierRequests() {
    return new ActionOnlyNavDirections(R.id.from_editProfile_to_supplierRequests);
  }

  @NonNull
  public static NavDirections fromEditProfileToSupplierProfile() {
    return new ActionOnlyNavDirections(R.id.from_editProfile_to_supplier_profile);
  }

  public static class FromEditProfileToVerify implements NavDirections {
    /**
     * Holds only the keys that were given, which lets getArguments tell an unset int from a set
     * one.
     */
    private final HashMap<String, Object> arguments = new HashMap<>();

    private FromEditProfileToVerify(@NonNull String phone, @NonNull String phoneCode,
        @NonNull String name, @NonNull String email) {
      arguments.put("phone", phone);
      arguments.put("phone_code", phoneCode);
      arguments.put("name", name);
      arguments.put("email", email);
    }

    @NonNull
    public FromEditProfileToVerify setFlag(int flag) {
      // Each setter returns this for chaining, for example fromEditProfileToVerify(p, c, n,
      // e).setFlag(1).setCityId(4).
      arguments.put("flag", flag);
      return this;
    }

    @NonNull
    public FromEditProfileToVerify setCountryId(int countryId) {
      arguments.put("countryId", countryId);
      return this;
    }

    @NonNull
    public FromEditProfileToVerify setCityId(int cityId) {
      arguments.put("cityId", cityId);
      return this;
    }

    public String getPhone() {
      return (String) arguments.get("phone");
    }

    public String getPhoneCode() {
      return (String) arguments.get("phone_code");
    }

    public String getName() {
      return (String) arguments.get("name");
    }

    public String getEmail() {
      return (String) arguments.get("email");
    }

    /** Unset flag is sent as 0, unset countryId and cityId as -1. */
    @Override
    @NonNull
    public Bundle getArguments() {
      Bundle result = new Bundle();
      // The cast unboxes the stored Integer. For example, after setCityId(4) alone, the Bundle
      // holds flag 0, countryId -1 and cityId 4.
      result.putInt("flag", arguments.containsKey("flag") ? (int) arguments.get("flag") : 0);
      result.putString("phone", getPhone());
      result.putString("phone_code", getPhoneCode());
      result.putString("name", getName());
      result.putString("email", getEmail());
      result.putInt("countryId", arguments.containsKey("countryId") ? (int) arguments.get("countryId") : -1);
      result.putInt("cityId", arguments.containsKey("cityId") ? (int) arguments.get("cityId") : -1);
      return result;
    }

    @Override
    public int getActionId() {
      // The NavController uses this action id to pick the destination; the other two actions carry
      // no arguments.
      return R.id.from_editProfile_to_verify;
    }
  }
}
