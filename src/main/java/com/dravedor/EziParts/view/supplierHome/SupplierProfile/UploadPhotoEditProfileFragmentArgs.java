/*
 * Holds the single required int argument from for the photo upload screen. It reads the argument
 * from a Bundle, writes it back to one, and has a Builder for creating or copying argument sets.
 */
package com.dravedor.EziParts.view.supplierHome.SupplierProfile;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class UploadPhotoEditProfileFragmentArgs implements NavArgs {
  private final HashMap arguments = new HashMap();

  private UploadPhotoEditProfileFragmentArgs() {
  }

  private UploadPhotoEditProfileFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static UploadPhotoEditProfileFragmentArgs fromBundle(@NonNull Bundle bundle) {
    UploadPhotoEditProfileFragmentArgs __result = new UploadPhotoEditProfileFragmentArgs();
    // Points the Bundle at this class's loader before any value is read from it.
    bundle.setClassLoader(UploadPhotoEditProfileFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("from")) {
      int from = bundle.getInt("from");
      __result.arguments.put("from", from);
    } else {
      // The argument has no default, so a Bundle without "from" is rejected here instead of
      // leaving a missing value to fail later.
      throw new IllegalArgumentException("Required argument \"from\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public int getFrom() {
    return (int) arguments.get("from");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // Writes from only when it is set. Instances made by fromBundle or by either Builder
    // constructor always have it, as long as any instance they copy had it.
    if (arguments.containsKey("from")) {
      int from = (int) arguments.get("from");
      __result.putInt("from", from);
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
    UploadPhotoEditProfileFragmentArgs that = (UploadPhotoEditProfileFragmentArgs) object;
    if (arguments.containsKey("from") != that.arguments.containsKey("from")) {
      return false;
    }
    if (getFrom() != that.getFrom()) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // For example, from 2 gives 31 * 1 + 2 = 33.
    result = 31 * result + getFrom();
    return result;
  }

  @Override
  public String toString() {
    return "UploadPhotoEditProfileFragmentArgs{"
        + "from=" + getFrom()
        + "}";
  }

  /**
   * Starts either from a required from value or from a copy of all arguments of an existing
   * instance. build passes the map to a private constructor that copies its entries, so later
   * setFrom calls do not change instances already built.
   */
  public static class Builder {
    private final HashMap arguments = new HashMap();

    public Builder(UploadPhotoEditProfileFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    public Builder(int from) {
      this.arguments.put("from", from);
    }

    @NonNull
    public UploadPhotoEditProfileFragmentArgs build() {
      UploadPhotoEditProfileFragmentArgs result = new UploadPhotoEditProfileFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setFrom(int from) {
      this.arguments.put("from", from);
      return this;
    }

    @SuppressWarnings("unchecked")
    public int getFrom() {
      return (int) arguments.get("from");
    }
  }
}
