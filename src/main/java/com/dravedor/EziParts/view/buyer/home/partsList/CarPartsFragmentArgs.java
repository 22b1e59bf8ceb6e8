/*
 * Holds the car-id argument of CarPartsFragment in a map under the key "car_id" and converts it
 * from and to a Bundle. fromBundle always stores a value, using 0 when the bundle lacks the key,
 * and toBundle writes 0 in the same case. The Builder fills a separate map and copies it into a
 * new instance on build, and it can start from an existing instance.
 */
package com.dravedor.EziParts.view.buyer.home.partsList;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class CarPartsFragmentArgs implements NavArgs {
  /**
   * Raw map with boxed Integer values; every getter casts the value back with (int).
   */
  private final HashMap arguments = new HashMap();

  private CarPartsFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private CarPartsFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static CarPartsFragmentArgs fromBundle(@NonNull Bundle bundle) {
    CarPartsFragmentArgs __result = new CarPartsFragmentArgs();
    // Sets the class loader on the bundle before any of its values are read.
    bundle.setClassLoader(CarPartsFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("car_id")) {
      int carId;
      carId = bundle.getInt("car_id");
      __result.arguments.put("car_id", carId);
    } else {
      __result.arguments.put("car_id", 0);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public int getCarId() {
    return (int) arguments.get("car_id");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // Writes 0 when the key is missing, matching the default used by fromBundle.
    if (arguments.containsKey("car_id")) {
      int carId = (int) arguments.get("car_id");
      __result.putInt("car_id", carId);
    } else {
      __result.putInt("car_id", 0);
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
    CarPartsFragmentArgs that = (CarPartsFragmentArgs) object;
    // Two instances are equal only if both have or both lack the key and their car ids match.
    if (arguments.containsKey("car_id") != that.arguments.containsKey("car_id")) {
      return false;
    }
    if (getCarId() != that.getCarId()) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // The hash depends only on the car id: car id 7 gives 31 * 1 + 7 = 38.
    result = 31 * result + getCarId();
    return result;
  }

  @Override
  public String toString() {
    return "CarPartsFragmentArgs{"
        + "carId=" + getCarId()
        + "}";
  }

  @SuppressWarnings("unchecked")
  public static class Builder {
    private final HashMap arguments = new HashMap();

    public Builder() {
    }

    @SuppressWarnings("unchecked")
    public Builder(CarPartsFragmentArgs original) {
      // Copies the entries of the given instance, so later setCarId calls leave that instance
      // unchanged.
      this.arguments.putAll(original.arguments);
    }

    @NonNull
    public CarPartsFragmentArgs build() {
      // The new instance copies the builder's map, so changing the builder afterwards does not
      // affect it.
      CarPartsFragmentArgs result = new CarPartsFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setCarId(int carId) {
      this.arguments.put("car_id", carId);
      return this;
    }

    @SuppressWarnings("unchecked")
    public int getCarId() {
      return (int) arguments.get("car_id");
    }
  }
}
