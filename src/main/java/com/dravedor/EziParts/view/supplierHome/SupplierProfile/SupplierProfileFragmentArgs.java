/*
 * Holds flag, the one navigation argument the supplier profile screen accepts. fromBundle reads
 * flag from a Bundle and stores -1 when it is absent, and toBundle writes it back with the same -1
 * default. Builder starts from another instance's map or from an empty one, and build copies that
 * map into a new instance.
 */
package com.dravedor.EziParts.view.supplierHome.SupplierProfile;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class SupplierProfileFragmentArgs implements NavArgs {
  private final HashMap arguments = new HashMap();

  private SupplierProfileFragmentArgs() {
  }

  private SupplierProfileFragmentArgs(HashMap argumentsMap) {
    // putAll copies the entries, so later Builder changes do not reach the built instance.
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static SupplierProfileFragmentArgs fromBundle(@NonNull Bundle bundle) {
    SupplierProfileFragmentArgs __result = new SupplierProfileFragmentArgs();
    // Sets the class loader before any read so the Bundle can unparcel its values.
    bundle.setClassLoader(SupplierProfileFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("flag")) {
      int flag;
      flag = bundle.getInt("flag");
      __result.arguments.put("flag", flag);
    } else {
      // An absent key becomes -1, which SupplierProfileFragment treats as no flag supplied.
      __result.arguments.put("flag", -1);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public int getFlag() {
    return (int) arguments.get("flag");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("flag")) {
      int flag = (int) arguments.get("flag");
      __result.putInt("flag", flag);
    } else {
      // Unreachable for instances from fromBundle, which always store flag, but it covers a
      // Builder that never called setFlag.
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
    SupplierProfileFragmentArgs that = (SupplierProfileFragmentArgs) object;
    // After fromBundle the key is always present; only instances built without setFlag can lack
    // it.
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
    int result = 1;
    result = 31 * result + getFlag();
    return result;
  }

  @Override
  public String toString() {
    return "SupplierProfileFragmentArgs{"
        + "flag=" + getFlag()
        + "}";
  }

  public static class Builder {
    private final HashMap arguments = new HashMap();

    public Builder(SupplierProfileFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    public Builder() {
    }

    @NonNull
    public SupplierProfileFragmentArgs build() {
      SupplierProfileFragmentArgs result = new SupplierProfileFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setFlag(int flag) {
      this.arguments.put("flag", flag);
      return this;
    }

    @SuppressWarnings("unchecked")
    public int getFlag() {
      return (int) arguments.get("flag");
    }
  }
}
