/*
 * Holds the filter screen's single int navigation argument, isBuyer, in a map and converts it to
 * and from a Bundle. fromBundle and toBundle both fall back to -1 when the key is absent, so a
 * round trip keeps -1 as the supplier marker. The Builder either copies an instance's map or
 * starts empty, and build() hands that map to a new instance. getIsBuyer unboxes the stored value,
 * so it throws if isBuyer was never put, as with new Builder().build().
 */
package com.dravedor.EziParts.view.supplierHome.supplierRequests;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class SupplierRequestsFilterFragmentArgs implements NavArgs {
  private final HashMap arguments = new HashMap();

  private SupplierRequestsFilterFragmentArgs() {
  }

  private SupplierRequestsFilterFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  public static SupplierRequestsFilterFragmentArgs fromBundle(Bundle bundle) {
    SupplierRequestsFilterFragmentArgs __result = new SupplierRequestsFilterFragmentArgs();
    bundle.setClassLoader(SupplierRequestsFilterFragmentArgs.class.getClassLoader());
    // Only a present key is read. Bundle.getInt would give 0 for a missing key, whereas this path
    // records -1.
    if (bundle.containsKey("isBuyer")) {
      int isBuyer;
      isBuyer = bundle.getInt("isBuyer");
      __result.arguments.put("isBuyer", isBuyer);
    } else {
      __result.arguments.put("isBuyer", -1);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public int getIsBuyer() {
    return (int) arguments.get("isBuyer");
  }

  @SuppressWarnings("unchecked")
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("isBuyer")) {
      int isBuyer = (int) arguments.get("isBuyer");
      __result.putInt("isBuyer", isBuyer);
    } else {
      __result.putInt("isBuyer", -1);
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
    SupplierRequestsFilterFragmentArgs that = (SupplierRequestsFilterFragmentArgs) object;
    // Two instances are equal only when both hold or both lack isBuyer and the values match. When
    // both lack it, getIsBuyer below throws instead.
    if (arguments.containsKey("isBuyer") != that.arguments.containsKey("isBuyer")) {
      return false;
    }
    if (getIsBuyer() != that.getIsBuyer()) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // e.g. isBuyer -1 gives 31 * 1 + (-1) = 30.
    result = 31 * result + getIsBuyer();
    return result;
  }

  @Override
  public String toString() {
    return "SupplierRequestsFilterFragmentArgs{"
        + "isBuyer=" + getIsBuyer()
        + "}";
  }

  public static class Builder {
    private final HashMap arguments = new HashMap();

    public Builder(SupplierRequestsFilterFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    public Builder() {
    }

    public SupplierRequestsFilterFragmentArgs build() {
      SupplierRequestsFilterFragmentArgs result = new SupplierRequestsFilterFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setIsBuyer(int isBuyer) {
      this.arguments.put("isBuyer", isBuyer);
      return this;
    }

    @SuppressWarnings("unchecked")
    public int getIsBuyer() {
      return (int) arguments.get("isBuyer");
    }
  }
}
