/*
 * Builds the navigation requests that leave the edit-profile screen, each as a NavDirections
 * object that pairs a fixed action id with a Bundle of arguments. Each static factory returns a
 * builder. The caller chains setters on it, and the navigation controller then reads getActionId
 * and getArguments. Each builder keeps its values in a private HashMap keyed by argument name.
 * getArguments copies that map into a new Bundle and writes a default for any unset int: -1 for
 * fromWishlist, countryId and cityId, and 0 for flag.
 */
package com.dravedor.EziParts.view.buyer.home.EditProfile;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.dravedor.EziParts.R;

import java.util.HashMap;

/**
 * Holds only static factories; the private constructor below blocks instantiation.
 */
public class EditProfileFragmentDirections {
  private EditProfileFragmentDirections() {
  }

  /**
   * Returns a builder with nothing set, so the target receives fromWishlist = -1 unless
   * setFromWishlist is called.
   */
  @NonNull
  public static FromEditProfileToFirst fromEditProfileToFirst() {
    return new FromEditProfileToFirst();
  }

  /**
   * All four strings are required, and a null for any of them makes the constructor throw
   * IllegalArgumentException before any builder is returned; the int arguments keep their defaults
   * until their setters are called.
   */
  @NonNull
  public static FromEditProfileToVerify fromEditProfileToVerify(@NonNull String phone,
      @NonNull String phone_code, @NonNull String name, @NonNull String email) {
    return new FromEditProfileToVerify(phone,phone_code,name,email);
  }

  /**
   * Route for the action from_editProfile_to_first, carrying one optional int, fromWishlist.
   */
  public static class FromEditProfileToFirst implements NavDirections {
    /**
     * A key being present means the value was set explicitly, which equals checks separately from
     * the value itself.
     */
    private final HashMap arguments = new HashMap();

    private FromEditProfileToFirst() {
    }

    @NonNull
    public FromEditProfileToFirst setFromWishlist(int fromWishlist) {
      arguments.put("fromWishlist", fromWishlist);
      return this;
    }

    @Override
    @NonNull
    public Bundle getArguments() {
      // A fresh Bundle is built on every call, so later setter calls show up in the next call and
      // never change a Bundle already handed out.
      Bundle __result = new Bundle();
      if (arguments.containsKey("fromWishlist")) {
        int fromWishlist = (int) arguments.get("fromWishlist");
        __result.putInt("fromWishlist", fromWishlist);
      } else {
        __result.putInt("fromWishlist", -1);
      }
      return __result;
    }

    @SuppressWarnings("unchecked")
    public int getFromWishlist() {
      // This returns what setFromWishlist stored, or the same -1 default that getArguments sends.
      return arguments.containsKey("fromWishlist") ? (int) arguments.get("fromWishlist") : -1;
    }

    @Override
    public boolean equals(Object object) {
      if (this == object)
        return true;
      if (object == null || getClass() != object.getClass())
        return false;
      FromEditProfileToFirst that = (FromEditProfileToFirst) object;
      // Presence is compared before value, so a builder with fromWishlist explicitly set to -1 is
      // not equal to one where it was never set, even though both report -1 and send the same
      // Bundle.
      if (arguments.containsKey("fromWishlist") != that.arguments.containsKey("fromWishlist")) {
        return false;
      }
      if (getFromWishlist() != that.getFromWishlist()) {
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
      // Only the reported values are hashed, not presence, so the two unequal builders above share
      // a hash. Example with fromWishlist unset: 31*1 + (-1) = 30, then 31*30 + actionId = 930 +
      // actionId.
      result = 31 * result + getFromWishlist();
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "FromEditProfileToFirst(actionId=" + getActionId() + "){"
          + "fromWishlist=" + getFromWishlist()
          + "}";
    }

    @Override
    public int getActionId() {
      // The id comes from the app's R class, so this route only resolves in a navigation graph
      // that defines from_editProfile_to_first.
      return R.id
          .from_editProfile_to_first;
    }
  }

  /**
   * Route for from_editProfile_to_verify, carrying four required strings and the optional ints
   * flag, countryId and cityId.
   */
  public static class FromEditProfileToVerify implements NavDirections {
    private final HashMap arguments = new HashMap();

    /**
     * Each argument is checked and then stored in order, so a null rejects the whole call even
     * when the earlier values are valid.
     */
    private FromEditProfileToVerify(@NonNull String phone,
        @NonNull String phone_code,@NonNull String name,@NonNull String email) {
      if (phone == null) {
        throw new IllegalArgumentException("Argument \"phone\" is marked as non-null but was passed a null value.");
      }
      arguments.put("phone", phone);
      if (phone_code == null) {
        throw new IllegalArgumentException("Argument \"phone_code\" is marked as non-null but was passed a null value.");
      }
      arguments.put("phone_code", phone_code);
      if (name == null) {
        throw new IllegalArgumentException("Argument \"name\" is marked as non-null but was passed a null value.");
      }
      arguments.put("name", name);
      if (email == null) {
        throw new IllegalArgumentException("Argument \"email\" is marked as non-null but was passed a null value.");
      }
      arguments.put("email", email);
    }
    @NonNull
    public FromEditProfileToVerify setFlag(int flag) {
      // An unset flag is sent as 0.
      arguments.put("flag", flag);
      return this;
    }
    @NonNull
    public FromEditProfileToVerify setPhone(@NonNull String phone) {
      // This setter applies the same null check as the constructor, so the four string keys can be
      // replaced but never removed or set to null.
      if (phone == null) {
        throw new IllegalArgumentException("Argument \"phone\" is marked as non-null but was passed a null value.");
      }
      arguments.put("phone", phone);
      return this;
    }

    @NonNull
    public FromEditProfileToVerify setPhoneCode(@NonNull String phone_code) {
      if (phone_code == null) {
        throw new IllegalArgumentException("Argument \"phone_code\" is marked as non-null but was passed a null value.");
      }
      arguments.put("phone_code", phone_code);
      return this;
    }

    @NonNull
    public FromEditProfileToVerify setName(@NonNull String name) {
      if (name == null) {
        throw new IllegalArgumentException("Argument \"name\" is marked as non-null but was passed a null value.");
      }
      arguments.put("name", name);
      return this;
    }

    @NonNull
    public FromEditProfileToVerify setEmail(@NonNull String email) {
      if (email == null) {
        throw new IllegalArgumentException("Argument \"email\" is marked as non-null but was passed a null value.");
      }
      arguments.put("email", email);
      return this;
    }

    /**
     * Unset countryId and cityId are both sent as -1.
     */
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

    @Override
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // Each int argument falls back to its default when absent. The string keys are guarded only
      // by containsKey, and the constructor always stores them, so they are always written.
      if (arguments.containsKey("flag")) {
        int flag = (int) arguments.get("flag");
        __result.putInt("flag", flag);
      } else {
        __result.putInt("flag", 0);
      }
      if (arguments.containsKey("phone")) {
        String phone = (String) arguments.get("phone");
        __result.putString("phone", phone);
      }
      if (arguments.containsKey("phone_code")) {
        String phone_code = (String) arguments.get("phone_code");
        __result.putString("phone_code", phone_code);
      }
      if (arguments.containsKey("name")) {
        String name = (String) arguments.get("name");
        __result.putString("name", name);
      }
      if (arguments.containsKey("email")) {
        String email = (String) arguments.get("email");
        __result.putString("email", email);
      }
      if (arguments.containsKey("countryId")) {
        int countryId = (int) arguments.get("countryId");
        __result.putInt("countryId", countryId);
      } else {
        __result.putInt("countryId", -1);
      }
      if (arguments.containsKey("cityId")) {
        int cityId = (int) arguments.get("cityId");
        __result.putInt("cityId", cityId);
      } else {
        __result.putInt("cityId", -1);
      }
      return __result;
    }

    @SuppressWarnings("unchecked")
    public int getFlag() {
      // An unset flag returns the same 0 default that getArguments sends.
      return arguments.containsKey("flag") ? (int) arguments.get("flag") : 0;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getPhone() {
      // Returns the stored value with no default; because the constructor and setPhone refuse
      // null, this is non-null for any builder made through the factory.
      return (String) arguments.get("phone");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getPhoneCode() {
      return (String) arguments.get("phone_code");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getName() {
      return (String) arguments.get("name");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getEmail() {
      return (String) arguments.get("email");
    }

    @SuppressWarnings("unchecked")
    public int getCountryId() {
      // Uses the same -1 default that getArguments sends, so an unset countryId reads the same as
      // an explicit -1.
      return arguments.containsKey("countryId") ? (int) arguments.get("countryId") : -1;
    }
    @SuppressWarnings("unchecked")
    public int getCityId() {
      return arguments.containsKey("cityId") ? (int) arguments.get("cityId") : -1;
    }

    @Override
    public boolean equals(Object object) {
      if (this == object)
        return true;
      if (object == null || getClass() != object.getClass())
        return false;
      FromEditProfileToVerify that = (FromEditProfileToVerify) object;
      // As in the first route, each argument is compared first by presence and then by value, with
      // strings compared by equals and the action id checked last.
      if (arguments.containsKey("flag") != that.arguments.containsKey("flag")) {
        return false;
      }
      if (getFlag() != that.getFlag()) {
        return false;
      }
      if (arguments.containsKey("phone") != that.arguments.containsKey("phone")) {
        return false;
      }
      if (getPhone() != null ? !getPhone().equals(that.getPhone()) : that.getPhone() != null) {
        return false;
      }
      if (arguments.containsKey("phone_code") != that.arguments.containsKey("phone_code")) {
        return false;
      }
      if (getPhoneCode() != null ? !getPhoneCode().equals(that.getPhoneCode()) : that.getPhoneCode() != null) {
        return false;
      }
      if (arguments.containsKey("name") != that.arguments.containsKey("name")) {
        return false;
      }
      if (getName() != null ? !getName().equals(that.getName()) : that.getName() != null) {
        return false;
      }
      if (arguments.containsKey("email") != that.arguments.containsKey("email")) {
        return false;
      }
      if (getEmail() != null ? !getEmail().equals(that.getEmail()) : that.getEmail() != null) {
        return false;
      }
      if (arguments.containsKey("countryId") != that.arguments.containsKey("countryId")) {
        return false;
      }
      if (getCountryId() != that.getCountryId()) {
        return false;
      }
      if (arguments.containsKey("cityId") != that.arguments.containsKey("cityId")) {
        return false;
      }
      if (getCityId() != that.getCityId()) {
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
      // Values are combined in the same order equals checks them, with 0 for a null string;
      // presence is not mixed in.
      result = 31 * result + getFlag();
      result = 31 * result + (getPhone() != null ? getPhone().hashCode() : 0);
      result = 31 * result + (getPhoneCode() != null ? getPhoneCode().hashCode() : 0);
      result = 31 * result + (getName() != null ? getName().hashCode() : 0);
      result = 31 * result + (getEmail() != null ? getEmail().hashCode() : 0);
      result = 31 * result + getCountryId();
      result = 31 * result + getCityId();
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Prints the reported values, so an unset countryId or cityId shows as -1, the same as an
      // explicit -1.
      return "FromEditProfileToVerify(actionId=" + getActionId() + "){"
          + "flag=" + getFlag()
          + ", phone=" + getPhone()
          + ", phoneCode=" + getPhoneCode()
          + ", name=" + getName()
          + ", email=" + getEmail()
          + ", countryId=" + getCountryId()
          + ", cityId=" + getCityId()
          + "}";
    }

    @Override
    public int getActionId() {
      return R.id
          .from_editProfile_to_verify;
    }
  }
}
