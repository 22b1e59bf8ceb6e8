/*
 * Builds the navigation actions that leave the available-makes screen, one nested class per
 * destination. Each action keeps its optional arguments in a map filled by chained setters.
 * getArguments turns that map into a Bundle and writes a fixed default for each key that was never
 * set, while getActionId names the navigation action. Instances come only from the two static
 * factory methods, since every constructor is private.
 */
package com.dravedor.EziParts.view.buyer.home.HomeRevamping;

import android.annotation.SuppressLint;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.dravedor.EziParts.R;

import java.util.HashMap;

public class AvailableMakesFragmentDirections {
  /**
   * Private, so the outer class serves only as a holder for the static factory methods.
   */
  private AvailableMakesFragmentDirections() {
  }

  public static FromAvailableMakesToHome fromAvailableMakesToHome() {
    return new FromAvailableMakesToHome();
  }

  public static FromAvailableMakesToPartsMarket fromAvailableMakesToPartsMarket() {
    return new FromAvailableMakesToPartsMarket();
  }

  public static class FromAvailableMakesToHome implements NavDirections {
    /**
     * Maps argument name to boxed value; a missing key means the argument was not set, and
     * getArguments then writes the default instead.
     */
    private final HashMap arguments = new HashMap();

    private FromAvailableMakesToHome() {
    }

    @NonNull
    public FromAvailableMakesToHome setFromWishlist(int fromWishlist) {
      this.arguments.put("fromWishlist", fromWishlist);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      // Navigating with this action and no setFromWishlist call delivers fromWishlist as -1, while
      // setFromWishlist(3) delivers 3.
      Bundle __result = new Bundle();
      if (arguments.containsKey("fromWishlist")) {
        int fromWishlist = (int) arguments.get("fromWishlist");
        __result.putInt("fromWishlist", fromWishlist);
      } else {
        __result.putInt("fromWishlist", -1);
      }
      return __result;
    }

    public int getFromWishlist() {
      return (int) arguments.get("fromWishlist");
    }

    @Override
    public int getActionId() {
      return R.id.from_available_makes_to_home;
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      FromAvailableMakesToHome that = (FromAvailableMakesToHome) object;
      // Presence of the key is compared before the values, so an action with the argument set and
      // one without are unequal even before any value is read.
      if (arguments.containsKey("fromWishlist") != that.arguments.containsKey("fromWishlist")) {
        return false;
      }
      if (getFromWishlist() != that.getFromWishlist()) {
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
      // Combines the same fields that equals compares, using the usual 31 multiplier, so equal
      // actions hash alike.
      result = 31 * result + getFromWishlist();
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "FromAvailableMakesToHome(actionId=" + getActionId() + "){"
          + "fromWishlist=" + getFromWishlist()
          + "}";
    }
  }

  public static class FromAvailableMakesToPartsMarket implements NavDirections {
    /**
     * Holds selectedFilter, slug and offer_details under those exact keys; the key for offer
     * details uses an underscore, unlike its setter and getter names.
     */
    private final HashMap arguments = new HashMap();

    private FromAvailableMakesToPartsMarket() {
    }

    @NonNull
    public FromAvailableMakesToPartsMarket setSelectedFilter(int selectedFilter) {
      this.arguments.put("selectedFilter", selectedFilter);
      return this;
    }

    @NonNull
    public FromAvailableMakesToPartsMarket setSlug(@SuppressLint("SupportAnnotationUsage") @NonNull String slug) {
      // Rejects null explicitly, because the map would otherwise accept it and getArguments would
      // then copy a null string into the Bundle.
      if (slug == null) {
        throw new IllegalArgumentException("Argument \"slug\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("slug", slug);
      return this;
    }

    @NonNull
    public FromAvailableMakesToPartsMarket setOfferDetails(int offerDetails) {
      this.arguments.put("offer_details", offerDetails);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      // Each of the three arguments falls back to its own default: 0 for selectedFilter, an empty
      // slug, and 0 for offer_details. For example, calling only setSlug("x") yields
      // selectedFilter=0, slug="x" and offer_details=0.
      Bundle __result = new Bundle();
      if (arguments.containsKey("selectedFilter")) {
        int selectedFilter = (int) arguments.get("selectedFilter");
        __result.putInt("selectedFilter", selectedFilter);
      } else {
        __result.putInt("selectedFilter", 0);
      }
      if (arguments.containsKey("slug")) {
        String slug = (String) arguments.get("slug");
        __result.putString("slug", slug);
      } else {
        __result.putString("slug", "");
      }
      if (arguments.containsKey("offer_details")) {
        int offerDetails = (int) arguments.get("offer_details");
        __result.putInt("offer_details", offerDetails);
      } else {
        __result.putInt("offer_details", 0);
      }
      return __result;
    }

    public int getSelectedFilter() {
      return (int) arguments.get("selectedFilter");
    }

    @NonNull
    public String getSlug() {
      return (String) arguments.get("slug");
    }

    public int getOfferDetails() {
      return (int) arguments.get("offer_details");
    }

    @Override
    public int getActionId() {
      // Both action classes differ only in their argument set and in this id.
      return R.id.from_available_makes_to_parts_market;
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      FromAvailableMakesToPartsMarket that = (FromAvailableMakesToPartsMarket) object;
      if (arguments.containsKey("selectedFilter") != that.arguments.containsKey("selectedFilter")) {
        return false;
      }
      if (getSelectedFilter() != that.getSelectedFilter()) {
        return false;
      }
      if (arguments.containsKey("slug") != that.arguments.containsKey("slug")) {
        return false;
      }
      // Slugs are compared by content with a null-tolerant check, not by reference.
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
      int result = 1;
      result = 31 * result + getSelectedFilter();
      // A null slug contributes 0, so hashing never calls hashCode on null.
      result = 31 * result + (getSlug() != null ? getSlug().hashCode() : 0);
      result = 31 * result + getOfferDetails();
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "FromAvailableMakesToPartsMarket(actionId=" + getActionId() + "){"
          + "selectedFilter=" + getSelectedFilter()
          + ", slug=" + getSlug()
          + ", offerDetails=" + getOfferDetails()
          + "}";
    }
  }
}
