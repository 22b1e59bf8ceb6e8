/*
 * Builds the navigation actions that leave the supplier photos screen. Static factory methods
 * return NavDirections objects, each pairing a destination action id with the arguments that
 * action carries. Each direction type that takes arguments keeps them in a private map, filled by
 * its constructor or setters, and getArguments copies them into a new Bundle when it is called. A
 * caller creates a direction through a factory, can chain setters on it, and then passes the
 * result to a navigation call.
 */
package com.dravedor.EziParts.view.supplierHome.SupplierProfile;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.dravedor.EziParts.R;

import java.util.HashMap;

public class SupplierPhotosScreenDirections {
  /**
   * Private constructor, so the class is used only through its static factories.
   */
  private SupplierPhotosScreenDirections() {
  }

  @NonNull
  public static FromPhotoToRequests fromPhotoToRequests() {
    // Returns a direction with no flag stored, so getArguments supplies -1 unless setFlag is
    // called first.
    return new FromPhotoToRequests();
  }

  @NonNull
  public static NavDirections fromPhotoaToEditProfileCompany() {
    // This action carries no arguments, so the library's ActionOnlyNavDirections, which holds only
    // an id, is enough.
    return new ActionOnlyNavDirections(R.id.from_photoa_to_edit_profile_company);
  }

  @NonNull
  public static FromSupplierPhotoToPhotoUpload fromSupplierPhotoToPhotoUpload(int from) {
    // from is required for this action, so it is taken here and stored by the constructor rather
    // than left to a setter.
    return new FromSupplierPhotoToPhotoUpload(from);
  }

  @NonNull
  public static FromSupplierPhotoToCompanyProfile fromSupplierPhotoToCompanyProfile() {
    return new FromSupplierPhotoToCompanyProfile();
  }

  public static class FromPhotoToRequests implements NavDirections {
    /**
     * Maps each argument name to its boxed value; containsKey tells an argument that was never set
     * apart from one that was set, and both getArguments and equals depend on that.
     */
    private final HashMap arguments = new HashMap();

    private FromPhotoToRequests() {
    }

    @NonNull
    public FromPhotoToRequests setFlag(int flag) {
      // The int is autoboxed to Integer on put and unboxed by the (int) casts when read back.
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
        // When setFlag was never called, the destination still gets a flag of -1, so a Bundle from
        // this action always holds the key.
        __result.putInt("flag", -1);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.from_photo_to_requests;
    }

    @SuppressWarnings("unchecked")
    public int getFlag() {
      // Returns the value stored by setFlag, or the same -1 default that getArguments uses when
      // setFlag was never called.
      if (!arguments.containsKey("flag")) {
        return -1;
      }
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
      FromPhotoToRequests that = (FromPhotoToRequests) object;
      // Presence is compared first, so a direction whose flag was explicitly set to -1 is not
      // equal to one that relies on the -1 default, even though getFlag returns -1 for both.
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
      // Combines fields with multiplier 31, for example flag 2 gives 31*1+2 = 33 before the action
      // id is mixed in.
      result = 31 * result + getFlag();
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "FromPhotoToRequests(actionId=" + getActionId() + "){"
          + "flag=" + getFlag()
          + "}";
    }
  }

  public static class FromSupplierPhotoToPhotoUpload implements NavDirections {
    private final HashMap arguments = new HashMap();

    private FromSupplierPhotoToPhotoUpload(int from) {
        // Storing from here means the key is present from construction on, because nothing removes
        // it, so getFrom and getArguments always find a value.
        this.arguments.put("from", from);
    }

    @NonNull
    public FromSupplierPhotoToPhotoUpload setFrom(int from) {
        this.arguments.put("from", from);
        return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("from")) {
        int from = (int) arguments.get("from");
        __result.putInt("from", from);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.from_supplier_photo_to_photo_upload;
    }

    @SuppressWarnings("unchecked")
    public int getFrom() {
      return (int) arguments.get("from");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      FromSupplierPhotoToPhotoUpload that = (FromSupplierPhotoToPhotoUpload) object;
      if (arguments.containsKey("from") != that.arguments.containsKey("from")) {
        return false;
      }
      if (getFrom() != that.getFrom()) {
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
      result = 31 * result + getFrom();
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "FromSupplierPhotoToPhotoUpload(actionId=" + getActionId() + "){"
          + "from=" + getFrom()
          + "}";
    }
  }

  public static class FromSupplierPhotoToCompanyProfile implements NavDirections {
    private final HashMap arguments = new HashMap();

    private FromSupplierPhotoToCompanyProfile() {
    }

    @NonNull
    public FromSupplierPhotoToCompanyProfile setFlag(int flag) {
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
        // Same -1 fallback as FromPhotoToRequests, used when setFlag has not been called.
        __result.putInt("flag", -1);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.from_supplier_photo_to_company_profile;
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
      FromSupplierPhotoToCompanyProfile that = (FromSupplierPhotoToCompanyProfile) object;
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
      return "FromSupplierPhotoToCompanyProfile(actionId=" + getActionId() + "){"
          + "flag=" + getFlag()
          + "}";
    }
  }
}
