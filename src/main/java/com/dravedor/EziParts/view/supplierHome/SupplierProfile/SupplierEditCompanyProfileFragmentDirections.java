/*
 * Builds the navigation requests used to leave the company-profile editing screen, with one static
 * factory for each destination. The social and photo-upload destinations take no data, so their
 * factories return plain action-only directions. The other four factories return small classes
 * that keep an int "flag" in a map and copy it into a Bundle when the navigation component asks
 * for arguments. The requests, verify and edit-profile directions start without a flag and send -1
 * unless setFlag is called, while the address direction needs its flag up front. Equality and
 * hashing combine the flag with the fixed action id.
 */
package com.dravedor.EziParts.view.supplierHome.SupplierProfile;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.dravedor.EziParts.R;

import java.util.HashMap;

/**
 * Offers only static factories; the private constructor means it is never instantiated.
 */
public class SupplierEditCompanyProfileFragmentDirections {
  private SupplierEditCompanyProfileFragmentDirections() {
  }

  public static FromEditProfileToRequests fromEditProfileToRequests() {
    return new FromEditProfileToRequests();
  }

  public static NavDirections fromEditProfileToSocial() {
    return new ActionOnlyNavDirections(R.id.from_edit_profile_to_social);
  }

  /**
   * Unlike the other flag-carrying directions, the address action takes its flag here, so its
   * Bundle always holds the value passed in.
   */
  public static FromEditProfileToAddress fromEditProfileToAddress(int flag) {
    return new FromEditProfileToAddress(flag);
  }

  public static NavDirections fromCompanyInfoToSupplierPhotoUpload() {
    return new ActionOnlyNavDirections(R.id.from_company_info_to_supplier_photo_upload);
  }

  public static FromEditProfileToVerify fromEditProfileToVerify() {
    return new FromEditProfileToVerify();
  }

  public static FromEditCompanyToEditProfile fromEditCompanyToEditProfile() {
    return new FromEditCompanyToEditProfile();
  }

  /**
   * Directions to the requests screen, where the flag is optional and defaults to -1 in the
   * arguments.
   */
  public static class FromEditProfileToRequests implements NavDirections {
    /**
     * Raw map keyed by argument name; the only key is "flag", stored boxed as an Integer, which is
     * why reads cast back to int.
     */
    private final HashMap arguments = new HashMap();

    private FromEditProfileToRequests() {
    }

    @NonNull
    public FromEditProfileToRequests setFlag(int flag) {
      this.arguments.put("flag", flag);
      return this;
    }

    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      // A new Bundle is built on every call: with no setFlag call it holds flag=-1, and after
      // setFlag(5) it holds flag=5.
      Bundle __outArguments = new Bundle();
      if (arguments.containsKey("flag")) {
        int flag = (int)arguments.get("flag");
        __outArguments.putInt("flag", flag);
      } else {
        __outArguments.putInt("flag", -1);
      }
      return __outArguments;
    }

    @SuppressWarnings("unchecked")
    public int getFlag() {
      // Reads the value stored by setFlag straight from the map, so the -1 default applied in
      // getArguments does not take part here.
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
      FromEditProfileToRequests that = (FromEditProfileToRequests) object;
      // Whether the flag is present is compared first, then its value, and then the action id, so
      // both the argument and the destination must match.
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
      // Uses the usual 31-multiplier combination: with flag 2 the running value is 31*1+2=33, and
      // the final result is 31*33 plus the action id, i.e. 1023 plus the id.
      result = 31 * result + getFlag();
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Debug text in the form FromEditProfileToRequests(actionId=<id>){flag=<value>}.
      return "FromEditProfileToRequests(actionId=" + getActionId() + "){"
          + "flag=" + getFlag()
          + "}";
    }

    @Override
    public int getActionId() {
      // Fixed action id from the navigation resources; the NavController uses it to choose the
      // destination.
      return R.id.from_edit_profile_to_requests;
    }
  }

  /**
   * Directions to the address screen, where the flag is mandatory.
   */
  public static class FromEditProfileToAddress implements NavDirections {
    private final HashMap arguments = new HashMap();

    /**
     * The private constructor can only be reached through the outer factory, which always supplies
     * the flag.
     */
    private FromEditProfileToAddress(int flag) {
        this.arguments.put("flag", flag);
    }

    @NonNull
    public FromEditProfileToAddress setFlag(int flag) {
      this.arguments.put("flag", flag);
      return this;
    }

    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      Bundle __outArguments = new Bundle();
      // There is no else branch because the constructor always stores the flag, so the key is
      // always present and no default is needed.
      if (arguments.containsKey("flag")) {
        int flag = (int)arguments.get("flag");
        __outArguments.putInt("flag", flag);
      }
      return __outArguments;
    }

    @SuppressWarnings("unchecked")
    public int getFlag() {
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
      FromEditProfileToAddress that = (FromEditProfileToAddress) object;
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
      return "FromEditProfileToAddress(actionId=" + getActionId() + "){"
          + "flag=" + getFlag()
          + "}";
    }

    @Override
    public int getActionId() {
      return R.id.from_edit_profile_to_address;
    }
  }

  /**
   * Directions to the verify screen, built like the requests directions: the flag is optional and
   * defaults to -1.
   */
  public static class FromEditProfileToVerify implements NavDirections {
    private final HashMap arguments = new HashMap();

    private FromEditProfileToVerify() {
    }

    @NonNull
    public FromEditProfileToVerify setFlag(int flag) {
      this.arguments.put("flag", flag);
      return this;
    }

    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      Bundle __outArguments = new Bundle();
      if (arguments.containsKey("flag")) {
        int flag = (int)arguments.get("flag");
        __outArguments.putInt("flag", flag);
      } else {
        // Fallback used when setFlag was never called, so the receiving screen still finds a
        // "flag" entry.
        __outArguments.putInt("flag", -1);
      }
      return __outArguments;
    }

    @SuppressWarnings("unchecked")
    public int getFlag() {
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
      FromEditProfileToVerify that = (FromEditProfileToVerify) object;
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
      return "FromEditProfileToVerify(actionId=" + getActionId() + "){"
          + "flag=" + getFlag()
          + "}";
    }

    @Override
    public int getActionId() {
      return R.id.from_edit_profile_to_verify;
    }
  }

  /**
   * Directions back to profile editing, with the flag optional and defaulting to -1 as in the
   * requests directions.
   */
  public static class FromEditCompanyToEditProfile implements NavDirections {
    private final HashMap arguments = new HashMap();

    private FromEditCompanyToEditProfile() {
    }

    @NonNull
    public FromEditCompanyToEditProfile setFlag(int flag) {
      this.arguments.put("flag", flag);
      return this;
    }

    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      Bundle __outArguments = new Bundle();
      if (arguments.containsKey("flag")) {
        int flag = (int)arguments.get("flag");
        __outArguments.putInt("flag", flag);
      } else {
        // Same -1 fallback as the other optional-flag directions.
        __outArguments.putInt("flag", -1);
      }
      return __outArguments;
    }

    @SuppressWarnings("unchecked")
    public int getFlag() {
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
      FromEditCompanyToEditProfile that = (FromEditCompanyToEditProfile) object;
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
      return "FromEditCompanyToEditProfile(actionId=" + getActionId() + "){"
          + "flag=" + getFlag()
          + "}";
    }

    @Override
    public int getActionId() {
      return R.id.fromEditCompanyToEditProfile;
    }
  }
}
