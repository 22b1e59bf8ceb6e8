/*
 * Builds the navigation actions that lead from the categories screen to the parts market and to
 * home. Each action object keeps its optional arguments in a map filled by chained setters.
 * getArguments turns that map into a Bundle and puts in a default for any key that was never set.
 * equals, hashCode and toString all read the typed getters, and those getters read the same map.
 */
package com.dravedor.EziParts.view.buyer.home.HomeRevamping;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.dravedor.EziParts.R;

import java.util.HashMap;

public class AvailableCategoriesFragmentDirections {
  /**
   * The constructor is private, so instances come only from the static factory methods.
   */
  private AvailableCategoriesFragmentDirections() {
  }

  /**
   * Returns a new action with no arguments set; the caller sets them with the chained setters.
   */
  public static FromAvailableCategoreisToPartsMarket fromAvailableCategoreisToPartsMarket() {
    return new FromAvailableCategoreisToPartsMarket();
  }

  public static FromAvailableCategoreisToHome fromAvailableCategoreisToHome() {
    return new FromAvailableCategoreisToHome();
  }

  @SuppressWarnings("unchecked")
  public static class FromAvailableCategoreisToPartsMarket implements NavDirections {
    /**
     * This is a raw map keyed by the argument names. A key is present only after its setter has
     * been called, and getArguments and equals depend on that.
     */
    private final HashMap arguments = new HashMap();

    private FromAvailableCategoreisToPartsMarket() {
    }

    @SuppressWarnings("unchecked")
    public FromAvailableCategoreisToPartsMarket setSelectedFilter(int selectedFilter) {
      this.arguments.put("selectedFilter", selectedFilter);
      return this;
    }

    @SuppressWarnings("unchecked")
    public FromAvailableCategoreisToPartsMarket setSlug(@NonNull String slug) {
      // The @NonNull annotation is not enforced at runtime, so a null slug is rejected here with
      // IllegalArgumentException instead of being stored.
      if (slug == null) {
        throw new IllegalArgumentException("Argument \"slug\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("slug", slug);
      return this;
    }

    @SuppressWarnings("unchecked")
    public FromAvailableCategoreisToPartsMarket setOfferDetails(int offerDetails) {
      // The map key is "offer_details", not the method's name, and getArguments and
      // getOfferDetails read that same key.
      this.arguments.put("offer_details", offerDetails);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      // For each unset key a default is used: selectedFilter 0, slug "" and offer_details 0. For
      // example, after setSelectedFilter(1) alone, the Bundle holds selectedFilter=1, slug="" and
      // offer_details=0.
      Bundle __outBundle = new Bundle();
      if (arguments.containsKey("selectedFilter")) {
        int selectedFilter = (int) arguments.get("selectedFilter");
        __outBundle.putInt("selectedFilter", selectedFilter);
      } else {
        __outBundle.putInt("selectedFilter", 0);
      }
      if (arguments.containsKey("slug")) {
        String slug = (String) arguments.get("slug");
        __outBundle.putString("slug", slug);
      } else {
        __outBundle.putString("slug", "");
      }
      if (arguments.containsKey("offer_details")) {
        int offerDetails = (int) arguments.get("offer_details");
        __outBundle.putInt("offer_details", offerDetails);
      } else {
        __outBundle.putInt("offer_details", 0);
      }
      return __outBundle;
    }

    @Override
    public int getActionId() {
      // NavController uses this action id to pick the destination; the Bundle from getArguments
      // goes with it.
      return R.id.from_available_categoreis_to_parts_market;
    }

    @SuppressWarnings("unchecked")
    public int getSelectedFilter() {
      // The value is unboxed from the map. If setSelectedFilter was never called, get returns null
      // and unboxing throws NullPointerException, so set it before calling.
      return (int) arguments.get("selectedFilter");
    }

    @SuppressWarnings("unchecked")
    public String getSlug() {
      // Returns null when slug was never set; only getArguments puts in "".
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
      FromAvailableCategoreisToPartsMarket that = (FromAvailableCategoreisToPartsMarket) object;
      // Whether each key is present is compared first, so an action with a key set and one without
      // it are not equal.
      if (arguments.containsKey("selectedFilter") != that.arguments.containsKey("selectedFilter")) {
        return false;
      }
      if (getSelectedFilter() != that.getSelectedFilter()) {
        return false;
      }
      if (arguments.containsKey("slug") != that.arguments.containsKey("slug")) {
        return false;
      }
      // A null-safe comparison: two null slugs match, and one null slug against one non-null slug
      // does not.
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
      // Uses the usual multiply-by-31 sum over the same fields that equals compares. With every
      // field 0 apart from the action id, the result is 31^4 plus the action id.
      int result = 1;
      result = 31 * result + getSelectedFilter();
      result = 31 * result + (getSlug() != null ? getSlug().hashCode() : 0);
      result = 31 * result + getOfferDetails();
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Builds the text from the getters, so the int arguments must be set, as with equals and
      // hashCode.
      return "FromAvailableCategoreisToPartsMarket(actionId=" + getActionId() + "){"
          + "selectedFilter=" + getSelectedFilter()
          + ", slug=" + getSlug()
          + ", offerDetails=" + getOfferDetails()
          + "}";
    }
  }

  @SuppressWarnings("unchecked")
  public static class FromAvailableCategoreisToHome implements NavDirections {
    /**
     * Holds only fromWishlist, and only once setFromWishlist has been called.
     */
    private final HashMap arguments = new HashMap();

    private FromAvailableCategoreisToHome() {
    }

    @SuppressWarnings("unchecked")
    public FromAvailableCategoreisToHome setFromWishlist(int fromWishlist) {
      this.arguments.put("fromWishlist", fromWishlist);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      Bundle __outBundle = new Bundle();
      if (arguments.containsKey("fromWishlist")) {
        int fromWishlist = (int) arguments.get("fromWishlist");
        __outBundle.putInt("fromWishlist", fromWishlist);
      } else {
        // An unset fromWishlist defaults to -1, not 0.
        __outBundle.putInt("fromWishlist", -1);
      }
      return __outBundle;
    }

    @Override
    public int getActionId() {
      // The close button navigates to this same action id directly, without this object, so no
      // arguments are passed there.
      return R.id.from_available_categoreis_to_home;
    }

    @SuppressWarnings("unchecked")
    public int getFromWishlist() {
      // As with the other getters, unboxing throws NullPointerException if fromWishlist was never
      // set.
      return (int) arguments.get("fromWishlist");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      FromAvailableCategoreisToHome that = (FromAvailableCategoreisToHome) object;
      // Key presence is compared first, then the value, then the action id.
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
      result = 31 * result + getFromWishlist();
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "FromAvailableCategoreisToHome(actionId=" + getActionId() + "){"
          + "fromWishlist=" + getFromWishlist()
          + "}";
    }
  }
}
