/*
 * Typed wrapper around a single int navigation argument, supp_part_id, kept in a map. fromBundle
 * reads it from a Bundle, toBundle writes it back, and Builder assembles one from scratch or from
 * an existing instance. A missing key becomes 0 in both directions.
 */
package com.dravedor.EziParts.view.buyer.home.partsList;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import java.util.HashMap;

public class ViewDonorCarArgs implements NavArgs {
  private final HashMap arguments = new HashMap();

  private ViewDonorCarArgs() {
  }

  private ViewDonorCarArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  public static ViewDonorCarArgs fromBundle(Bundle bundle) {
    // fromBundle always stores a value, 0 when the bundle lacks the key, so getSuppPartId on the
    // result never meets an absent entry.
    ViewDonorCarArgs __result = new ViewDonorCarArgs();
    bundle.setClassLoader(ViewDonorCarArgs.class.getClassLoader());
    if (bundle.containsKey("supp_part_id")) {
      int suppPartId;
      suppPartId = bundle.getInt("supp_part_id");
      __result.arguments.put("supp_part_id", suppPartId);
    } else {
      __result.arguments.put("supp_part_id", 0);
    }
    return __result;
  }

  public int getSuppPartId() {
    return (int) arguments.get("supp_part_id");
  }

  @SuppressWarnings("unchecked")
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("supp_part_id")) {
      int suppPartId = (int) arguments.get("supp_part_id");
      __result.putInt("supp_part_id", suppPartId);
    } else {
      __result.putInt("supp_part_id", 0);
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
    ViewDonorCarArgs that = (ViewDonorCarArgs) object;
    // Equal only when both hold or both lack the key and the ids match.
    if (arguments.containsKey("supp_part_id") != that.arguments.containsKey("supp_part_id")) {
      return false;
    }
    if (getSuppPartId() != that.getSuppPartId()) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // With a single field this is 31 + id, so id 7 hashes to 38.
    result = 31 * result + getSuppPartId();
    return result;
  }

  @Override
  public String toString() {
    return "ViewDonorCarArgs{"
        + "suppPartId=" + getSuppPartId()
        + "}";
  }

  public static class Builder {
    private final HashMap arguments = new HashMap();

    /**
     * Copies the original's map entries, so later setter calls on the Builder do not change the
     * original.
     */
    public Builder(ViewDonorCarArgs original) {
      this.arguments.putAll(original.arguments);
    }

    public Builder() {
    }

    public ViewDonorCarArgs build() {
      // The new instance takes its own copy of the map, so reusing the Builder afterwards leaves
      // built instances unchanged.
      ViewDonorCarArgs result = new ViewDonorCarArgs(arguments);
      return result;
    }

    public Builder setSuppPartId(int suppPartId) {
      this.arguments.put("supp_part_id", suppPartId);
      return this;
    }

    public int getSuppPartId() {
      return (int) arguments.get("supp_part_id");
    }
  }
}
