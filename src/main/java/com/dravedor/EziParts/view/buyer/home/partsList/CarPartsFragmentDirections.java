/*
 * Builds the two navigation actions that lead out of CarPartsFragment, one to the car-donor screen
 * and one to the details screen. Each action keeps its int arguments in a map keyed by argument
 * name, and getArguments turns them into a Bundle, putting 0 under any key that was never set.
 * getActionId returns the R.id of the action, and equals and hashCode cover the argument values
 * together with that id. CarPartsFragment uses the details action and sets the supplier part id on
 * it.
 */
package com.dravedor.EziParts.view.buyer.home.partsList;

import android.os.Bundle;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.dravedor.EziParts.R;

import java.util.HashMap;

public class CarPartsFragmentDirections {
  /**
   * The private constructor allows only the static factory methods below to be used.
   */
  private CarPartsFragmentDirections() {
  }

  @NonNull
  @CheckResult
  public static FromCarPartsToCarDonor fromCarPartsToCarDonor() {
    // Each call returns a new action with no arguments set; setters chain on the returned object.
    return new FromCarPartsToCarDonor();
  }

  @NonNull
  @CheckResult
  public static FromCarPartsToDetails fromCarPartsToDetails() {
    return new FromCarPartsToDetails();
  }

  /**
   * Carries one argument, "supp_part_id".
   */
  public static class FromCarPartsToCarDonor implements NavDirections {
    private final HashMap arguments = new HashMap();

    private FromCarPartsToCarDonor() {
    }

    @NonNull
    public FromCarPartsToCarDonor setSuppPartId(int suppPartId) {
      this.arguments.put("supp_part_id", suppPartId);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // Writes 0 when the id was never set, so the destination always finds the key.
      if (arguments.containsKey("supp_part_id")) {
        int suppPartId = (int) arguments.get("supp_part_id");
        __result.putInt("supp_part_id", suppPartId);
      } else {
        __result.putInt("supp_part_id", 0);
      }
      return __result;
    }

    @SuppressWarnings("unchecked")
    public int getSuppPartId() {
      return (int) arguments.get("supp_part_id");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
        return true;
      }
      if (object == null || getClass() != object.getClass()) {
        return false;
      }
      FromCarPartsToCarDonor that = (FromCarPartsToCarDonor) object;
      // Equal only when key presence, the id value and the action id all match.
      if (arguments.containsKey("supp_part_id") != that.arguments.containsKey("supp_part_id")) {
        return false;
      }
      if (getSuppPartId() != that.getSuppPartId()) {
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
      // With id 5, the first step gives 31 * 1 + 5 = 36, and that result is then multiplied by 31
      // and added to the action id.
      result = 31 * result + getSuppPartId();
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "FromCarPartsToCarDonor(actionId=" + getActionId() + "){"
          + "suppPartId=" + getSuppPartId()
          + "}";
    }

    @Override
    public int getActionId() {
      // Identifies this action in the navigation graph.
      return R.id.from_car_parts_to_car_donor;
    }
  }

  @SuppressWarnings("unchecked")
  public static class FromCarPartsToDetails implements NavDirections {
    private final HashMap arguments = new HashMap();

    private FromCarPartsToDetails() {
    }

    @NonNull
    public FromCarPartsToDetails setSuppPartId(int suppPartId) {
      this.arguments.put("supp_part_id", suppPartId);
      return this;
    }

    @NonNull
    public FromCarPartsToDetails setOfferDetails(int offerDetails) {
      this.arguments.put("offer_details", offerDetails);
      return this;
    }

    @Override
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // Each key gets its default on its own, so setting only the part id still yields
      // offer_details 0 in the bundle.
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

    public int getSuppPartId() {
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
      FromCarPartsToDetails that = (FromCarPartsToDetails) object;
      // Compares key presence and value for each argument in turn, then the action id.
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
      // Combines the two argument values and the action id in that order, multiplying by 31
      // between steps.
      result = 31 * result + getSuppPartId();
      result = 31 * result + getOfferDetails();
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "FromCarPartsToDetails(actionId=" + getActionId() + "){"
          + "suppPartId=" + getSuppPartId()
          + ", offerDetails=" + getOfferDetails()
          + "}";
    }

    @Override
    public int getActionId() {
      // Identifies the details action in the navigation graph.
      return R.id.from_car_parts_to_details;
    }
  }
}
