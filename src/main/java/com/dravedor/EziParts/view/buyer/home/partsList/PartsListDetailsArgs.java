/*
 * Holds the two integer navigation arguments of the part details screen, supp_part_id and
 * offer_details, in a map keyed by their bundle names. fromBundle reads them from an argument
 * bundle and toBundle writes them back, each using 0 for a missing key. The nested Builder fills
 * the same kind of map through its setters, and build copies that map into a new instance.
 */
package com.dravedor.EziParts.view.buyer.home.partsList;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class PartsListDetailsArgs implements NavArgs {
  private final HashMap arguments = new HashMap();

  private PartsListDetailsArgs() {
  }

  @SuppressWarnings("unchecked")
  private PartsListDetailsArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static PartsListDetailsArgs fromBundle(@NonNull Bundle bundle) {
    PartsListDetailsArgs __result = new PartsListDetailsArgs();
    // Sets the bundle's class loader to this class's loader before any values are read from it.
    bundle.setClassLoader(PartsListDetailsArgs.class.getClassLoader());
    if (bundle.containsKey("supp_part_id")) {
      int suppPartId;
      suppPartId = bundle.getInt("supp_part_id");
      __result.arguments.put("supp_part_id", suppPartId);
    } else {
      // A missing key is stored as 0, so the getters on a fromBundle result always find both keys.
      __result.arguments.put("supp_part_id", 0);
    }
    if (bundle.containsKey("offer_details")) {
      int offerDetails;
      offerDetails = bundle.getInt("offer_details");
      __result.arguments.put("offer_details", offerDetails);
    } else {
      __result.arguments.put("offer_details", 0);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public int getSuppPartId() {
    return (int) arguments.get("supp_part_id");
  }

  @SuppressWarnings("unchecked")
  public int getOfferDetails() {
    return (int) arguments.get("offer_details");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // Absent keys are written as 0, matching fromBundle, so values survive a round trip through
    // both methods.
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

  @SuppressWarnings("unchecked")
  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    PartsListDetailsArgs that = (PartsListDetailsArgs) object;
    // Two instances are equal only when each key is present in both or in neither and the values
    // match.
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
    return true;
  }

  @SuppressWarnings("unchecked")
  @Override
  public int hashCode() {
    int result = 1;
    // For example, suppPartId 7 and offerDetails 1 give 31 * (31 * 1 + 7) + 1 = 1179.
    result = 31 * result + getSuppPartId();
    result = 31 * result + getOfferDetails();
    return result;
  }

  @SuppressWarnings("unchecked")
  @Override
  public String toString() {
    return "PartsListDetailsArgs{"
        + "suppPartId=" + getSuppPartId()
        + ", offerDetails=" + getOfferDetails()
        + "}";
  }

  public static class Builder {
    private final HashMap arguments = new HashMap();

    public Builder() {
    }

    @SuppressWarnings("unchecked")
    public Builder(@NonNull PartsListDetailsArgs original) {
      // Copies the source map, so later setters change only this builder.
      this.arguments.putAll(original.arguments);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public PartsListDetailsArgs build() {
      // The constructor copies the builder's map, so changing the builder afterwards leaves the
      // built arguments unchanged.
      PartsListDetailsArgs result = new PartsListDetailsArgs(arguments);
      return result;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public Builder setSuppPartId(int suppPartId) {
      this.arguments.put("supp_part_id", suppPartId);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public Builder setOfferDetails(int offerDetails) {
      this.arguments.put("offer_details", offerDetails);
      return this;
    }

    @SuppressWarnings("unchecked")
    public int getSuppPartId() {
      return (int) arguments.get("supp_part_id");
    }

    @SuppressWarnings("unchecked")
    public int getOfferDetails() {
      return (int) arguments.get("offer_details");
    }
  }
}
