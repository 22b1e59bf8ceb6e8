/*
 * Wraps this screen's single int navigation argument, "flag", which is read from or written to a
 * Bundle and falls back to 1 when the key is absent. Values live in a map keyed by argument name
 * and are unboxed by the getters. The Builder copies an existing instance's map so a changed copy
 * can be built without touching the original. equals and hashCode depend only on the flag.
 */
package com.dravedor.EziParts.view.supplierHome.suppliersList;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class SuppliersFilterArgs implements NavArgs {
  /**
   * Keyed by argument name; the flag is stored as a boxed Integer and cast back to int when read.
   */
  private final HashMap arguments = new HashMap();

  private SuppliersFilterArgs() {
  }

  @SuppressWarnings("unchecked")
  private SuppliersFilterArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static SuppliersFilterArgs fromBundle(@NonNull Bundle bundle) {
    SuppliersFilterArgs __result = new SuppliersFilterArgs();
    // Sets the class loader before reading so that any parcelable values in the bundle can be
    // unmarshalled.
    bundle.setClassLoader(SuppliersFilterArgs.class.getClassLoader());
    // For example, a bundle holding flag 3 gives getFlag() == 3, and an empty bundle gives 1.
    if (bundle.containsKey("flag")) {
      int flag;
      flag = bundle.getInt("flag");
      __result.arguments.put("flag", flag);
    } else {
      __result.arguments.put("flag", 1);
    }
    return __result;
  }

  public int getFlag() {
    return (int) arguments.get("flag");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // Uses the same default as fromBundle, so converting to a bundle and back keeps the flag
    // value.
    if (arguments.containsKey("flag")) {
      int flag = (int) arguments.get("flag");
      __result.putInt("flag", flag);
    } else {
      __result.putInt("flag", 1);
    }
    return __result;
  }

  @Override
  @SuppressWarnings("unchecked")
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    SuppliersFilterArgs that = (SuppliersFilterArgs) object;
    // Checks that the key is present on both sides before comparing the values.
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
    // For flag 3 this gives 31 * 1 + 3 = 34.
    result = 31 * result + getFlag();
    return result;
  }

  @Override
  public String toString() {
    return "SuppliersFilterArgs{"
        + "flag=" + getFlag()
        + "}";
  }

  /**
   * Starts empty or from a copy of an existing instance's entries, so later setFlag calls change
   * only the builder's own map.
   */
  public static class Builder {
    private final HashMap arguments = new HashMap();

    public Builder(SuppliersFilterArgs original) {
      this.arguments.putAll(original.arguments);
    }

    @SuppressWarnings("unchecked")
    public Builder() {
    }

    @NonNull
    public SuppliersFilterArgs build() {
      // The private constructor copies the builder's map, so calling setFlag on the builder
      // afterwards does not change the built object.
      SuppliersFilterArgs result = new SuppliersFilterArgs(arguments);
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
