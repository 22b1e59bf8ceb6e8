/*
 * Describes the navigation action from the filter screen to the parts list, with three optional
 * arguments: selectedFilter, slug and offer_details. The setters fill a raw map. getArguments
 * turns the map into a Bundle and puts 0, "" or 0 in place of any argument that was never set.
 * equals and hashCode cover the three values and the action id.
 */
package com.dravedor.EziParts.view.buyer.home.partsList.partsFilter;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import com.dravedor.EziParts.R;

import java.util.HashMap;

public class PartsListFilterDirections {
  private PartsListFilterDirections() {
  }

  public static FromPartsFilterListToPartsList fromPartsFilterListToPartsList() {
    return new FromPartsFilterListToPartsList();
  }

  public static class FromPartsFilterListToPartsList implements NavDirections {
    /**
     * Holds only the arguments whose setters were called; getArguments tests for a missing key to
     * decide when to use a default.
     */
    private final HashMap arguments = new HashMap();

    private FromPartsFilterListToPartsList() {
    }

    public FromPartsFilterListToPartsList setSelectedFilter(int selectedFilter) {
      this.arguments.put("selectedFilter", selectedFilter);
      return this;
    }

    public FromPartsFilterListToPartsList setSlug(String slug) {
      // A null slug is rejected at once, so the Bundle never carries a null slug.
      if (slug == null) {
        throw new IllegalArgumentException("Argument \"slug\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("slug", slug);
      return this;
    }

    public FromPartsFilterListToPartsList setOfferDetails(int offerDetails) {
      // Stored under the key "offer_details", which getArguments and equals also use, not under
      // the setter's name.
      this.arguments.put("offer_details", offerDetails);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      // Every key is always written: a missing selectedFilter becomes 0, a missing slug becomes
      // "", and a missing offer_details becomes 0.
      Bundle result = new Bundle();
      if (arguments.containsKey("selectedFilter")) {
        int selectedFilter = (int) arguments.get("selectedFilter");
        result.putInt("selectedFilter", selectedFilter);
      } else {
        result.putInt("selectedFilter", 0);
      }
      if (arguments.containsKey("slug")) {
        String slug = (String) arguments.get("slug");
        result.putString("slug", slug);
      } else {
        result.putString("slug", "");
      }
      if (arguments.containsKey("offer_details")) {
        int offerDetails = (int) arguments.get("offer_details");
        result.putInt("offer_details", offerDetails);
      } else {
        result.putInt("offer_details", 0);
      }
      return result;
    }

    @Override
    public int getActionId() {
      return R.id.from_parts_filter_list_to_parts_list;
    }

    /**
     * These getters read the raw map and apply none of the defaults that getArguments uses.
     */
    @SuppressWarnings("unchecked")
    public int getSelectedFilter() {
      return (int) arguments.get("selectedFilter");
    }

    @SuppressWarnings("unchecked")
    public String getSlug() {
      return (String) arguments.get("slug");
    }

    @SuppressWarnings("unchecked")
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
      FromPartsFilterListToPartsList that = (FromPartsFilterListToPartsList) object;
      // Two instances are equal only if each argument is either set in both or unset in both, with
      // the same values and the same action id.
      if (arguments.containsKey("selectedFilter") != that.arguments.containsKey("selectedFilter")) {
        return false;
      }
      if (getSelectedFilter() != that.getSelectedFilter()) {
        return false;
      }
      if (arguments.containsKey("slug") != that.arguments.containsKey("slug")) {
        return false;
      }
      if (getSlug() != null ? !getSlug().equals(that.getSlug()) : that.getSlug() != null) {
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
      // Mixes the three values and the action id with the usual multiply-by-31 scheme, in the same
      // fields that equals compares.
      int result = 1;
      result = 31 * result + getSelectedFilter();
      result = 31 * result + (getSlug() != null ? getSlug().hashCode() : 0);
      result = 31 * result + getOfferDetails();
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "FromPartsFilterListToPartsList(actionId=" + getActionId() + "){"
          + "selectedFilter=" + getSelectedFilter()
          + ", slug=" + getSlug()
          + ", offerDetails=" + getOfferDetails()
          + "}";
    }
  }
}
