/*
 * Moves the arguments of a navigation destination between a Bundle and typed getters. fromBundle
 * reads and checks a Bundle into a private map, the getters read that map, and toBundle writes it
 * back out. Builder is a second way to fill the same kind of map: it either copies an existing
 * instance or takes the four strings up front, and build copies the map into a new instance. The
 * four strings phone, phone_code, name and email are required and must not be null. fromBundle
 * defaults flag to 1 and countryId and cityId to -1 when they are absent.
 */
package com.dravedor.EziParts.view.supplierHome.supplierRequests;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class VerifyFragmentEditSupplierArgs implements NavArgs {
  /**
   * Untyped map keyed by the same names used in the Bundle, holding boxed Integer or String
   * values. An instance made by fromBundle always holds all seven keys, so its int getters unbox a
   * present value.
   */
  private final HashMap arguments = new HashMap();

  private VerifyFragmentEditSupplierArgs() {
  }

  /**
   * The entries are copied, so later changes to the Builder's map do not reach this instance.
   */
  private VerifyFragmentEditSupplierArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  public static VerifyFragmentEditSupplierArgs fromBundle(Bundle bundle) {
    VerifyFragmentEditSupplierArgs __result = new VerifyFragmentEditSupplierArgs();
    // The class loader is set before any value is read, so the bundle unparcels its contents with
    // this app's loader.
    bundle.setClassLoader(VerifyFragmentEditSupplierArgs.class.getClassLoader());
    // An absent flag becomes 1. For example, a bundle holding only the four strings yields flag 1,
    // countryId -1 and cityId -1.
    if (bundle.containsKey("flag")) {
      int flag;
      flag = bundle.getInt("flag");
      __result.arguments.put("flag", flag);
    } else {
      __result.arguments.put("flag", 1);
    }
    // A missing key and a key present with a null value both throw IllegalArgumentException. The
    // strings are checked in the order phone, phone_code, name, email, so a bundle missing both
    // phone and email reports phone.
    if (bundle.containsKey("phone")) {
      String phone;
      phone = bundle.getString("phone");
      if (phone == null) {
        throw new IllegalArgumentException("Argument \"phone\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("phone", phone);
    } else {
      throw new IllegalArgumentException("Required argument \"phone\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("phone_code")) {
      String phoneCode;
      phoneCode = bundle.getString("phone_code");
      if (phoneCode == null) {
        throw new IllegalArgumentException("Argument \"phone_code\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("phone_code", phoneCode);
    } else {
      throw new IllegalArgumentException("Required argument \"phone_code\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("name")) {
      String name;
      name = bundle.getString("name");
      if (name == null) {
        throw new IllegalArgumentException("Argument \"name\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("name", name);
    } else {
      throw new IllegalArgumentException("Required argument \"name\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("email")) {
      String email;
      email = bundle.getString("email");
      if (email == null) {
        throw new IllegalArgumentException("Argument \"email\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("email", email);
    } else {
      throw new IllegalArgumentException("Required argument \"email\" is missing and does not have an android:defaultValue");
    }
    // countryId and cityId have no null case because getInt returns a primitive. Only absence
    // triggers the -1 default.
    if (bundle.containsKey("countryId")) {
      int countryId;
      countryId = bundle.getInt("countryId");
      __result.arguments.put("countryId", countryId);
    } else {
      __result.arguments.put("countryId", -1);
    }
    if (bundle.containsKey("cityId")) {
      int cityId;
      cityId = bundle.getInt("cityId");
      __result.arguments.put("cityId", cityId);
    } else {
      __result.arguments.put("cityId", -1);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public int getFlag() {
    // The cast unboxes the stored Integer. This works here because every fromBundle instance holds
    // the key.
    return (int)arguments.get("flag");
  }

  @SuppressWarnings("unchecked")
  public String getPhone() {
    return (String)arguments.get("phone");
  }

  @SuppressWarnings("unchecked")
  public String getPhoneCode() {
    return (String)arguments.get("phone_code");
  }

  @SuppressWarnings("unchecked")
  public String getName() {
    return (String)arguments.get("name");
  }

  @SuppressWarnings("unchecked")
  public String getEmail() {
    return (String)arguments.get("email");
  }

  @SuppressWarnings("unchecked")
  public int getCountryId() {
    return (int)arguments.get("countryId");
  }

  @SuppressWarnings("unchecked")
  public int getCityId() {
    return (int)arguments.get("cityId");
  }

  @SuppressWarnings("unchecked")
  public Bundle toBundle() {
    // Int keys absent from the map are written with the same defaults fromBundle uses (1, -1, -1).
    // Absent strings are left out. A fromBundle followed by toBundle therefore writes all seven
    // keys.
    Bundle __result = new Bundle();
    if (arguments.containsKey("flag")) {
      int flag = (int)arguments.get("flag");
      __result.putInt("flag", flag);
    } else {
      __result.putInt("flag", 1);
    }
    if (arguments.containsKey("phone")) {
      String phone = (String)arguments.get("phone");
      __result.putString("phone", phone);
    }
    if (arguments.containsKey("phone_code")) {
      String phoneCode = (String)arguments.get("phone_code");
      __result.putString("phone_code", phoneCode);
    }
    if (arguments.containsKey("name")) {
      String name = (String)arguments.get("name");
      __result.putString("name", name);
    }
    if (arguments.containsKey("email")) {
      String email = (String)arguments.get("email");
      __result.putString("email", email);
    }
    if (arguments.containsKey("countryId")) {
      int countryId = (int)arguments.get("countryId");
      __result.putInt("countryId", countryId);
    } else {
      __result.putInt("countryId", -1);
    }
    if (arguments.containsKey("cityId")) {
      int cityId = (int)arguments.get("cityId");
      __result.putInt("cityId", cityId);
    } else {
      __result.putInt("cityId", -1);
    }
    return __result;
  }

  @Override
  @SuppressWarnings({"unchecked", "SimplifiableIfStatement"})
  public boolean equals(Object object) {
    // Compares key by key in a fixed order: first whether both maps hold the key, then the value.
    // Strings are compared with equals, guarded for null.
    if (this == object) {
      return true;
    }
    if (object == null || getClass() != object.getClass()) {
      return false;
    }
    VerifyFragmentEditSupplierArgs that = (VerifyFragmentEditSupplierArgs) object;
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
    return true;
  }

  @Override
  public int hashCode() {
    // Folds the seven values that equals compares into a 31-multiplier chain, with 0 for a null
    // string, so equal instances hash equally. The int arithmetic wraps silently on overflow.
    int result = 1;
    result = 31 * result + getFlag();
    result = 31 * result + (getPhone() != null ? getPhone().hashCode() : 0);
    result = 31 * result + (getPhoneCode() != null ? getPhoneCode().hashCode() : 0);
    result = 31 * result + (getName() != null ? getName().hashCode() : 0);
    result = 31 * result + (getEmail() != null ? getEmail().hashCode() : 0);
    result = 31 * result + getCountryId();
    result = 31 * result + getCityId();
    return result;
  }

  @Override
  public String toString() {
    return "VerifyFragmentEditSupplierArgs{"
        + "flag=" + getFlag()
        + ", phone=" + getPhone()
        + ", phoneCode=" + getPhoneCode()
        + ", name=" + getName()
        + ", email=" + getEmail()
        + ", countryId=" + getCountryId()
        + ", cityId=" + getCityId()
        + "}";
  }

  /**
   * Mutable collector for the arguments. Each setter writes into its own map, and build copies
   * that map, so one Builder can produce several independent instances.
   */
  public static class Builder {
    private final HashMap arguments = new HashMap();

    /**
     * Copies the original's entries, so setter calls on this Builder leave the original unchanged.
     */
    public Builder(VerifyFragmentEditSupplierArgs original) {
      this.arguments.putAll(original.arguments);
    }

    /**
     * Each string is stored before the next one is checked, and the first null throws. Only the
     * four strings are filled here; flag, countryId and cityId stay absent until their setters
     * run.
     */
    public Builder(String phone, String phoneCode, String name, String email) {
      if (phone == null) {
        throw new IllegalArgumentException("Argument \"phone\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("phone", phone);
      if (phoneCode == null) {
        throw new IllegalArgumentException("Argument \"phone_code\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("phone_code", phoneCode);
      if (name == null) {
        throw new IllegalArgumentException("Argument \"name\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("name", name);
      if (email == null) {
        throw new IllegalArgumentException("Argument \"email\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("email", email);
    }

    /**
     * The constructor copies the map, so later setter calls on this Builder do not change the
     * returned instance.
     */
    public VerifyFragmentEditSupplierArgs build() {
      VerifyFragmentEditSupplierArgs result = new VerifyFragmentEditSupplierArgs(arguments);
      return result;
    }

    /**
     * Setters return this so calls can be chained. The int setters overwrite any earlier value
     * with no range check.
     */
    @NonNull
    public Builder setFlag(int flag) {
      this.arguments.put("flag", flag);
      return this;
    }

    @NonNull
    public Builder setPhone(@NonNull String phone) {
      // The runtime check backs the @NonNull annotation, which does not stop a null at run time by
      // itself.
      if (phone == null) {
        throw new IllegalArgumentException("Argument \"phone\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("phone", phone);
      return this;
    }

    @NonNull
    public Builder setPhoneCode(@NonNull String phoneCode) {
      if (phoneCode == null) {
        throw new IllegalArgumentException("Argument \"phone_code\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("phone_code", phoneCode);
      return this;
    }

    @NonNull
    public Builder setName(@NonNull String name) {
      if (name == null) {
        throw new IllegalArgumentException("Argument \"name\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("name", name);
      return this;
    }

    @NonNull
    public Builder setEmail(@NonNull String email) {
      if (email == null) {
        throw new IllegalArgumentException("Argument \"email\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("email", email);
      return this;
    }

    @NonNull
    public Builder setCountryId(int countryId) {
      this.arguments.put("countryId", countryId);
      return this;
    }

    @NonNull
    public Builder setCityId(int cityId) {
      this.arguments.put("cityId", cityId);
      return this;
    }

    /**
     * Like the outer getters, these unbox the stored value, so they rely on the key having been
     * put by a constructor or setter.
     */
    @SuppressWarnings("unchecked")
    public int getFlag() {
      return (int)arguments.get("flag");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getPhone() {
      return (String)arguments.get("phone");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getPhoneCode() {
      return (String)arguments.get("phone_code");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getName() {
      return (String)arguments.get("name");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getEmail() {
      return (String)arguments.get("email");
    }

    @SuppressWarnings("unchecked")
    public int getCountryId() {
      return (int)arguments.get("countryId");
    }

    @SuppressWarnings("unchecked")
    public int getCityId() {
      return (int)arguments.get("cityId");
    }
  }
}
