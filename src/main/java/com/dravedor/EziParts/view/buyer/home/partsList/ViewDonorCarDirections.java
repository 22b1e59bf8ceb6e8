/*
 * Builds the two navigation actions that leave the donor car screen, each a NavDirections carrying
 * its action id and an argument Bundle. FromCarDonorToCarParts carries car_id, and
 * FromCarDonorToDetails carries supp_part_id and offer_details. Setters store values in a map, and
 * getArguments turns the map into a Bundle, writing 0 for any key never set. Callers get instances
 * only through the two static factories, then chain setters before handing the object to a
 * NavController.
 */
package com.dravedor.EziParts.view.buyer.home.partsList;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import com.dravedor.EziParts.R;

import java.util.HashMap;

public class ViewDonorCarDirections {
  private ViewDonorCarDirections() {
  }

  /**
   * Returns a fresh action with no car_id set; the donor car screen sets it before navigating.
   */
  public static FromCarDonorToCarParts fromCarDonorToCarParts() {
    return new FromCarDonorToCarParts();
  }

  public static FromCarDonorToDetails fromCarDonorToDetails() {
    return new FromCarDonorToDetails();
  }

  public static class FromCarDonorToCarParts implements NavDirections {
    private final HashMap arguments = new HashMap();

    private FromCarDonorToCarParts() {
    }

    /**
     * Returns this so the call can be chained after the factory.
     */
    public FromCarDonorToCarParts setCarId(int carId) {
      this.arguments.put("car_id", carId);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // An unset car_id still reaches the destination, as 0.
      if (arguments.containsKey("car_id")) {
        int carId = (int) arguments.get("car_id");
        __result.putInt("car_id", carId);
      } else {
        __result.putInt("car_id", 0);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.from_car_donor_to_car_parts;
    }

    public int getCarId() {
      // Requires setCarId to have been called first, since the raw map value is unboxed with no
      // default.
      return (int) arguments.get("car_id");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      FromCarDonorToCarParts that = (FromCarDonorToCarParts) object;
      // Two actions match when car_id presence, car_id value and action id all agree.
      if (arguments.containsKey("car_id") != that.arguments.containsKey("car_id")) {
        return false;
      }
      if (getCarId() != that.getCarId()) {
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
      // Mixes car id and action id with the usual 31 multiplier: (31 + carId) * 31 + actionId.
      result = 31 * result + getCarId();
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "FromCarDonorToCarParts(actionId=" + getActionId() + "){"
          + "carId=" + getCarId()
          + "}";
    }
  }

  public static class FromCarDonorToDetails implements NavDirections {
    private final HashMap arguments = new HashMap();

    private FromCarDonorToDetails() {
    }

    /**
     * Both setters return this; the donor screen sets only supp_part_id, leaving offer_details to
     * the 0 default below.
     */
    public FromCarDonorToDetails setSuppPartId(int suppPartId) {
      this.arguments.put("supp_part_id", suppPartId);
      return this;
    }

    public FromCarDonorToDetails setOfferDetails(int offerDetails) {
      this.arguments.put("offer_details", offerDetails);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // Each key is written independently and defaults to 0 when unset, so the destination always
      // receives both ints.
      if (arguments.containsKey("supp_part_id")) {
        int suppPartId = (int) arguments.get("supp_part_id");
        __result.putInt("supp_part_id", suppPartId);
      } else {
        __result.putInt("supp_part_id", 0);
      }
      if (arguments.containsKey("offer_details")) {
        int offerDetails = (int) arguments.get("offer_details");
        __result.putInt("offer_details", offerDetails);
      } else {
        __result.putInt("offer_details", 0);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.from_car_donor_to_details;
    }

    public int getSuppPartId() {
      // Like getCarId, these getters need their setter called first, since they unbox the stored
      // value with no default.
      return (int) arguments.get("supp_part_id");
    }

    public int getOfferDetails() {
      return (int) arguments.get("offer_details");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      FromCarDonorToDetails that = (FromCarDonorToDetails) object;
      if (arguments.containsKey("supp_part_id") != that.arguments.containsKey("supp_part_id")) {
        return false;
      }
      if (getSuppPartId() != that.getSuppPartId()) {
        return false;
      }
      if (arguments.containsKey("offer_details") != that.arguments.containsKey("offer_details")) {
        return false;
      }
      if (getOfferDetails() != that.getOfferDetails()) {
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
      // Folds in supp_part_id, offer_details and the action id in that order, multiplying by 31 at
      // each step.
      result = 31 * result + getSuppPartId();
      result = 31 * result + getOfferDetails();
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "FromCarDonorToDetails(actionId=" + getActionId() + "){"
          + "suppPartId=" + getSuppPartId()
          + ", offerDetails=" + getOfferDetails()
          + "}";
    }
  }
}
