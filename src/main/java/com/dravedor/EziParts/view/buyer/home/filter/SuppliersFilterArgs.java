/*
 * Carries the single int navigation argument flag for the supplier filter screen, kept boxed in a
 * map under the key flag. fromBundle reads it from a Bundle and toBundle writes it back, each
 * using 0 when the key is absent, so a bundle without flag reads the same as flag 0. Equality and
 * hash depend only on that value, and Builder copies or sets it before build.
 */
package com.dravedor.EziParts.view.buyer.home.filter;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import java.util.HashMap;

public class SuppliersFilterArgs implements NavArgs {
  private final HashMap arguments = new HashMap();

  private SuppliersFilterArgs() {
  }

  private SuppliersFilterArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  public static SuppliersFilterArgs fromBundle(Bundle bundle) {
    SuppliersFilterArgs __result = new SuppliersFilterArgs();
    bundle.setClassLoader(SuppliersFilterArgs.class.getClassLoader());
    if (bundle.containsKey("flag")) {
      int flag;
      flag = bundle.getInt("flag");
      __result.arguments.put("flag", flag);
    }
    else {
      __result.arguments.put("flag", 0);
    }
    return __result;
  }

  /**
   * Unboxes the stored value; args from fromBundle always hold it, but args built from a Builder
   * without setFlag do not, and the unboxing then throws NullPointerException.
   */
  public int getFlag() {
    return (int) arguments.get("flag");
  }

  @SuppressWarnings("unchecked")
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("flag")) {
      int flag = (int) arguments.get("flag");
      __result.putInt("flag", flag);
    }
    else {
      __result.putInt("flag", 0);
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
    SuppliersFilterArgs that = (SuppliersFilterArgs) object;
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
    // Example: flag 1 gives 31 * 1 + 1 = 32.
    result = 31 * result + getFlag();
    return result;
  }

  @Override
  public String toString() {
    return "SuppliersFilterArgs{"
        + "flag=" + getFlag()
        + "}";
  }

  public static class Builder {
    private final HashMap arguments = new HashMap();

    /**
     * Starts from a copy of the given args' map, so setFlag changes the builder without touching
     * the original.
     */
    public Builder(SuppliersFilterArgs original) {
      this.arguments.putAll(original.arguments);
    }

    public Builder() {
    }

    public SuppliersFilterArgs build() {
      SuppliersFilterArgs result = new SuppliersFilterArgs(arguments);
      return result;
    }

    public Builder setFlag(int flag) {
      this.arguments.put("flag", flag);
      return this;
    }

    public int getFlag() {
      return (int) arguments.get("flag");
    }
  }
}
