/*
 * Builds the two navigation actions that leave the supplier filter screen, one to the third filter
 * step and one to the supplier list. Each action keeps the arguments set so far in a map, turns
 * them into a Bundle in getArguments while filling any unset one with a default, and reports a
 * fixed action id from R.id. equals, hashCode and toString read through the getters, and the int
 * getters unbox map values, so those need their arguments set even though getArguments does not.
 */
package com.dravedor.EziParts.view.buyer.home.filter;

import android.os.Bundle;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.dravedor.EziParts.R;

import java.util.HashMap;

public class SuppliersFilterDirections {
  private SuppliersFilterDirections() {
  }

  @NonNull
  public static FromFilterToThirdStep fromFilterToThirdStep() {
    return new FromFilterToThirdStep();
  }

  @NonNull
  public static FromFilterToSupplierList fromFilterToSupplierList() {
    return new FromFilterToSupplierList();
  }

  public static class FromFilterToThirdStep implements NavDirections {
    private final HashMap arguments = new HashMap();

    private FromFilterToThirdStep() {
    }

    @NonNull
    public FromFilterToThirdStep setFlag(int flag) {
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
      }
      else {
        // An unset flag reaches the destination as -1.
        __result.putInt("flag", -1);
      }
      return __result;
    }

    @Override
    @IdRes
    public int getActionId() {
      return R.id.from_filter_to_third_step;
    }

    /**
     * Throws NullPointerException when setFlag was never called, since the missing value cannot
     * unbox to int.
     */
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
      FromFilterToThirdStep that = (FromFilterToThirdStep) object;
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
      // Example: flag 1 gives 31 * 1 + 1 = 32, then 31 * 32 = 992 plus the action id.
      result = 31 * result + getFlag();
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "FromFilterToThirdStep(actionId=" + getActionId() + "){"
          + "flag=" + getFlag()
          + "}";
    }
  }

  public static class FromFilterToSupplierList implements NavDirections {
    private final HashMap arguments = new HashMap();

    private FromFilterToSupplierList() {
    }

    @NonNull
    public FromFilterToSupplierList setSlug(@NonNull String slug) {
      // NonNull is only an annotation, so this explicit check is what rejects null at runtime,
      // with IllegalArgumentException.
      if (slug == null) {
        throw new IllegalArgumentException("Argument \"slug\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("slug", slug);
      return this;
    }

    @NonNull
    public FromFilterToSupplierList setFromWishlist(int fromWishlist) {
      this.arguments.put("fromWishlist", fromWishlist);
      return this;
    }

    @NonNull
    public FromFilterToSupplierList setFilterFlag(int filterFlag) {
      // Stored and sent under the key filter_flag, not filterFlag, so the receiving screen has to
      // read that key.
      this.arguments.put("filter_flag", filterFlag);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      // Defaults fill each unset argument: slug an empty string, fromWishlist -1, filter_flag 0;
      // SuppliersFilter sets only filter_flag, so its bundle carries the other two defaults.
      Bundle __result = new Bundle();
      if (arguments.containsKey("slug")) {
        String slug = (String) arguments.get("slug");
        __result.putString("slug", slug);
      }
      else {
        __result.putString("slug", "");
      }
      if (arguments.containsKey("fromWishlist")) {
        int fromWishlist = (int) arguments.get("fromWishlist");
        __result.putInt("fromWishlist", fromWishlist);
      }
      else {
        __result.putInt("fromWishlist", -1);
      }
      if (arguments.containsKey("filter_flag")) {
        int filterFlag = (int) arguments.get("filter_flag");
        __result.putInt("filter_flag", filterFlag);
      }
      else {
        __result.putInt("filter_flag", 0);
      }
      return __result;
    }

    @Override
    @IdRes
    public int getActionId() {
      return R.id.from_filter_to_supplier_list;
    }

    @NonNull
    public String getSlug() {
      // Returns null rather than throwing when no slug was set, because casting null to String
      // succeeds.
      return (String) arguments.get("slug");
    }

    public int getFromWishlist() {
      return (int) arguments.get("fromWishlist");
    }

    public int getFilterFlag() {
      return (int) arguments.get("filter_flag");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      FromFilterToSupplierList that = (FromFilterToSupplierList) object;
      if (arguments.containsKey("slug") != that.arguments.containsKey("slug")) {
        return false;
      }
      // Null-aware comparison, since getSlug returns null when slug was never set.
      if (getSlug() != null ? !getSlug().equals(that.getSlug()) : that.getSlug() != null) {
        return false;
      }
      if (arguments.containsKey("fromWishlist") != that.arguments.containsKey("fromWishlist")) {
        return false;
      }
      if (getFromWishlist() != that.getFromWishlist()) {
        return false;
      }
      if (arguments.containsKey("filter_flag") != that.arguments.containsKey("filter_flag")) {
        return false;
      }
      if (getFilterFlag() != that.getFilterFlag()) {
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
      // A null slug adds 0, so an action without a slug still hashes once its two int arguments
      // are set.
      result = 31 * result + (getSlug() != null ? getSlug().hashCode() : 0);
      result = 31 * result + getFromWishlist();
      result = 31 * result + getFilterFlag();
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "FromFilterToSupplierList(actionId=" + getActionId() + "){"
          + "slug=" + getSlug()
          + ", fromWishlist=" + getFromWishlist()
          + ", filterFlag=" + getFilterFlag()
          + "}";
    }
  }
}
