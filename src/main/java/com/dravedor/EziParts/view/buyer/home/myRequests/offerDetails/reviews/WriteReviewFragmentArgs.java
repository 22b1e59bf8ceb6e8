/*
 * Holds three typed navigation arguments for the write-review screen, supplierId, companyTitle and
 * flag, in one map keyed by name. fromBundle and toBundle convert between that map and a Bundle,
 * filling absent keys with 0, the empty string and -1. Builder assembles an instance by hand, and
 * equals, hashCode and toString read values through the getters.
 */
package com.dravedor.EziParts.view.buyer.home.myRequests.offerDetails.reviews;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class WriteReviewFragmentArgs implements NavArgs {
  /**
   * Raw map of argument name to boxed value; the getters cast and unbox from it.
   */
  private final HashMap arguments = new HashMap();

  private WriteReviewFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private WriteReviewFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static WriteReviewFragmentArgs fromBundle(@NonNull Bundle bundle) {
    WriteReviewFragmentArgs __result = new WriteReviewFragmentArgs();
    // Set before any read, so classes inside the bundle resolve through this class's loader.
    bundle.setClassLoader(WriteReviewFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("supplierId")) {
      int supplierId;
      supplierId = bundle.getInt("supplierId");
      __result.arguments.put("supplierId", supplierId);
    } else {
      __result.arguments.put("supplierId", 0);
    }
    if (bundle.containsKey("companyTitle")) {
      String companyTitle;
      companyTitle = bundle.getString("companyTitle");
      // A key present with a null string is rejected with IllegalArgumentException, while a
      // missing key takes the empty string.
      if (companyTitle == null) {
        throw new IllegalArgumentException("Argument \"companyTitle\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("companyTitle", companyTitle);
    } else {
      __result.arguments.put("companyTitle", "");
    }
    if (bundle.containsKey("flag")) {
      int flag;
      flag = bundle.getInt("flag");
      __result.arguments.put("flag", flag);
    } else {
      __result.arguments.put("flag", -1);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public int getSupplierId() {
    // fromBundle always stores all three keys. On a Builder result, a key left unset makes this
    // unboxing throw NullPointerException.
    return (int) arguments.get("supplierId");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getCompanyTitle() {
    return (String) arguments.get("companyTitle");
  }

  @SuppressWarnings("unchecked")
  public int getFlag() {
    return (int) arguments.get("flag");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // Missing keys are written with the same defaults fromBundle uses, so fromBundle(toBundle())
    // always yields all three keys.
    if (arguments.containsKey("supplierId")) {
      int supplierId = (int) arguments.get("supplierId");
      __result.putInt("supplierId", supplierId);
    } else {
      __result.putInt("supplierId", 0);
    }
    if (arguments.containsKey("companyTitle")) {
      String companyTitle = (String) arguments.get("companyTitle");
      __result.putString("companyTitle", companyTitle);
    } else {
      __result.putString("companyTitle", "");
    }
    if (arguments.containsKey("flag")) {
      int flag = (int) arguments.get("flag");
      __result.putInt("flag", flag);
    } else {
      __result.putInt("flag", -1);
    }
    return __result;
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    WriteReviewFragmentArgs that = (WriteReviewFragmentArgs) object;
    // Two instances are equal only when each key is present in both or neither and the values
    // match; the title is compared with equals, not by reference.
    if (arguments.containsKey("supplierId") != that.arguments.containsKey("supplierId")) {
      return false;
    }
    if (getSupplierId() != that.getSupplierId()) {
      return false;
    }
    if (arguments.containsKey("companyTitle") != that.arguments.containsKey("companyTitle")) {
      return false;
    }
    if (getCompanyTitle() != null ? !getCompanyTitle().equals(that.getCompanyTitle()) : that.getCompanyTitle() != null) {
      return false;
    }
    if (arguments.containsKey("flag") != that.arguments.containsKey("flag")) {
      return false;
    }
    if (getFlag() != that.getFlag()) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Example: supplierId 5, companyTitle "" and flag -1 give 1*31+5=36, then 36*31+0=1116, then
    // 1116*31-1=34595.
    int result = 1;
    result = 31 * result + getSupplierId();
    result = 31 * result + (getCompanyTitle() != null ? getCompanyTitle().hashCode() : 0);
    result = 31 * result + getFlag();
    return result;
  }

  @Override
  public String toString() {
    return "WriteReviewFragmentArgs{"
        + "supplierId=" + getSupplierId()
        + ", companyTitle=" + getCompanyTitle()
        + ", flag=" + getFlag()
        + "}";
  }

  /**
   * Builds an instance field by field. The copy constructor starts from another instance's map,
   * and build copies the map again, so later setter calls leave built instances unchanged.
   */
  public static class Builder {
    private final HashMap arguments = new HashMap();

    public Builder(WriteReviewFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    public Builder() {
    }

    @NonNull
    public WriteReviewFragmentArgs build() {
      WriteReviewFragmentArgs result = new WriteReviewFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setSupplierId(int supplierId) {
      this.arguments.put("supplierId", supplierId);
      return this;
    }

    @NonNull
    public Builder setCompanyTitle(@NonNull String companyTitle) {
      // Null is rejected here despite the annotation, since @NonNull is not enforced at run time.
      if (companyTitle == null) {
        throw new IllegalArgumentException("Argument \"companyTitle\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("companyTitle", companyTitle);
      return this;
    }

    @NonNull
    public Builder setFlag(int flag) {
      this.arguments.put("flag", flag);
      return this;
    }

    @SuppressWarnings("unchecked")
    public int getSupplierId() {
      return (int) arguments.get("supplierId");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getCompanyTitle() {
      return (String) arguments.get("companyTitle");
    }

    @SuppressWarnings("unchecked")
    public int getFlag() {
      return (int) arguments.get("flag");
    }
  }
}
