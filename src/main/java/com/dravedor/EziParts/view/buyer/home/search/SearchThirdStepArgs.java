/*
 * Typed holder for the single int "flag" argument received by the third search step. fromBundle
 * reads it from the navigation bundle, using -1 when it is absent, and toBundle writes it back the
 * same way. Builder assembles an instance in code; its map is copied on build, so later builder
 * changes do not alter built instances.
 */
package com.dravedor.EziParts.view.buyer.home.search;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class SearchThirdStepArgs implements NavArgs {
  /**
   * Raw map from name to boxed Integer; fromBundle always puts "flag", so every instance made
   * there holds it.
   */
  private final HashMap arguments = new HashMap();

  private SearchThirdStepArgs() {
  }

  private SearchThirdStepArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static SearchThirdStepArgs fromBundle(@NonNull Bundle bundle) {
    SearchThirdStepArgs __result = new SearchThirdStepArgs();
    // Set before reading, so any parcelled content in the bundle is loaded with this app's class
    // loader.
    bundle.setClassLoader(SearchThirdStepArgs.class.getClassLoader());
    if (bundle.containsKey("flag")) {
      int flag;
      flag = bundle.getInt("flag");
      __result.arguments.put("flag", flag);
    } else {
      __result.arguments.put("flag", -1);
    }
    return __result;
  }

  /**
   * Unboxes without a fallback, so it relies on "flag" being present, as it is after fromBundle or
   * after Builder.setFlag.
   */
  @SuppressWarnings("unchecked")
  public int getFlag() {
    return (int) arguments.get("flag");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("flag")) {
      int flag;
      flag = (int) arguments.get("flag");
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
    SearchThirdStepArgs that = (SearchThirdStepArgs) object;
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
    // For flag 3 the hash is 31 * 1 + 3 = 34.
    result = 31 * result + getFlag();
    return result;
  }

  @Override
  public String toString() {
    return "SearchThirdStepArgs{"
        + "flag=" + getFlag()
        + "}";
  }

  public static class Builder {
    private final HashMap arguments = new HashMap();

    /**
     * Copies the original's map rather than sharing it, so editing the builder leaves the original
     * unchanged.
     */
    public Builder(SearchThirdStepArgs original) {
      this.arguments.putAll(original.arguments);
    }

    public Builder() {
    }

    @NonNull
    public SearchThirdStepArgs build() {
      // The private constructor copies the map again, so setFlag calls made after build do not
      // reach the built instance.
      SearchThirdStepArgs result = new SearchThirdStepArgs(arguments);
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
