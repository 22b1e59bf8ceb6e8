/*
 * Builds the navigation directions used to leave the third search step, with one static factory
 * per destination. Each factory returns an object that pairs a fixed action id with a map of
 * arguments; destinations that take arguments get a builder whose chained setters fill that map
 * before it is handed to navigation. getArguments turns the map into a Bundle and writes a fixed
 * default for every key that was never set: -1, 0 or an empty string. The getters, equals,
 * hashCode and toString read the map directly rather than the Bundle. The private constructors
 * mean instances come only from the factories.
 */
package com.dravedor.EziParts.view.buyer.home.search;

import android.os.Bundle;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.dravedor.EziParts.R;

import java.util.HashMap;

public class SearchThirdStepDirections {
  /**
   * There are no instances of this class; it only holds the static factories and the direction
   * types.
   */
  private SearchThirdStepDirections() {
  }

  @NonNull
  public static FromThirdToFirst fromThirdToFirst(  ) {
    // The builder starts with an empty argument map, so any setters must be chained onto the
    // returned object before it is used.
    return new FromThirdToFirst();
  }

  @NonNull
  public static NavDirections fromThirdToSecond() {
    // This route carries no arguments, so a plain ActionOnlyNavDirections is enough and its Bundle
    // is empty.
    return new ActionOnlyNavDirections(R.id.from_third_to_second);
  }

  @NonNull
  public static FromThirdToFilter fromThirdToFilter() {
    return new FromThirdToFilter();
  }

  @NonNull
  public static FromThirdToSupplierdetails fromThirdToSupplierdetails() {
    return new FromThirdToSupplierdetails();
  }

  @NonNull
  public static FromThirdToMyRequests fromThirdToMyRequests() {
    return new FromThirdToMyRequests();
  }

  public static class FromThirdToFirst implements NavDirections {
    /**
     * Holds only the keys that were explicitly set. containsKey is what tells "never set" apart
     * from any real value, including -1.
     */
    private final HashMap arguments = new HashMap();

    private FromThirdToFirst() {
    }

    @NonNull
    public FromThirdToFirst setFromWishlist(int fromWishlist) {
      // The int is boxed into the raw map, and a second call replaces the first value.
      this.arguments.put("fromWishlist", fromWishlist);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // For example, with no setter call the destination receives fromWishlist = -1, and after
      // setFromWishlist(3) it receives 3.
      if (arguments.containsKey("fromWishlist")) {
        int fromWishlist = (int) arguments.get("fromWishlist");
        __result.putInt("fromWishlist", fromWishlist);
      } else {
        __result.putInt("fromWishlist", -1);
      }
      return __result;
    }

    @Override
    @IdRes
    @SuppressWarnings("unchecked")
    public int getActionId() {
      return R.id.from_third_to_first;
    }

    @SuppressWarnings("unchecked")
    public int getFromWishlist() {
      // Unlike getArguments, this getter applies no default, so it relies on setFromWishlist
      // having been called. The same holds for equals, hashCode and toString, which all call it.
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
      FromThirdToFirst that = (FromThirdToFirst) object;
      // Equality also requires the same set/unset pattern. An instance with fromWishlist
      // explicitly set to -1 is therefore not equal to one left unset, even though both produce
      // the same Bundle.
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
      // Standard 31-multiplier combination. For example, fromWishlist = 2 gives 31 * 1 + 2 = 33,
      // and then 33 * 31 + actionId = 1023 + actionId.
      result = 31 * result + getFromWishlist();
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "FromThirdToFirst(actionId=" + getActionId() + "){"
          + "fromWishlist=" + getFromWishlist()
          + "}";
    }
  }

  public static class FromThirdToFilter implements NavDirections {
    private final HashMap arguments = new HashMap();

    private FromThirdToFilter() {
    }

    @NonNull
    public FromThirdToFilter setFlag(int flag) {
      this.arguments.put("flag", flag);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("flag")) {
        int flag = (int) arguments.get("flag");
        __result.putInt("flag", flag);
      } else {
        // The filter route defaults flag to 0, while every other int argument in this class
        // defaults to -1.
        __result.putInt("flag", 0);
      }
      return __result;
    }

    @Override
    @IdRes
    @SuppressWarnings("unchecked")
    public int getActionId() {
      return R.id.from_third_to_filter;
    }

    @SuppressWarnings("unchecked")
    public int getFlag() {
      return (int) arguments.get("flag");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      FromThirdToFilter that = (FromThirdToFilter) object;
      if (arguments.containsKey("flag") != that.arguments.containsKey("flag")) {
        return false;
      }
      if (getFlag() != that.getFlag()) {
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
      result = 31 * result + getFlag();
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "FromThirdToFilter(actionId=" + getActionId() + "){"
          + "flag=" + getFlag()
          + "}";
    }
  }

  public static class FromThirdToSupplierdetails implements NavDirections {
    private final HashMap arguments = new HashMap();

    private FromThirdToSupplierdetails() {
    }

    @NonNull
    public FromThirdToSupplierdetails setSlug(@NonNull String slug) {
      // The runtime check enforces the @NonNull contract, because the annotation alone does not
      // stop a Java caller from passing null.
      if (slug == null) {
        throw new IllegalArgumentException("Argument \"slug\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("slug", slug);
      return this;
    }

    @NonNull
    public FromThirdToSupplierdetails setFavourite(@NonNull String favourite) {
      if (favourite == null) {
        throw new IllegalArgumentException("Argument \"favourite\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("favourite", favourite);
      return this;
    }

    @NonNull
    public FromThirdToSupplierdetails setId(int id) {
      this.arguments.put("id", id);
      return this;
    }

    @NonNull
    public FromThirdToSupplierdetails setFlag(int flag) {
      this.arguments.put("flag", flag);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("slug")) {
        String slug = (String) arguments.get("slug");
        __result.putString("slug", slug);
      } else {
        // An unset slug or favourite reaches the destination as an empty string, not as a missing
        // key.
        __result.putString("slug", "");
      }
      if (arguments.containsKey("favourite")) {
        String favourite = (String) arguments.get("favourite");
        __result.putString("favourite", favourite);
      } else {
        __result.putString("favourite", "");
      }
      if (arguments.containsKey("id")) {
        int id = (int) arguments.get("id");
        __result.putInt("id", id);
      } else {
        // An unset id and an unset flag both arrive as -1.
        __result.putInt("id", -1);
      }
      if (arguments.containsKey("flag")) {
        int flag = (int) arguments.get("flag");
        __result.putInt("flag", flag);
      } else {
        __result.putInt("flag", -1);
      }
      return __result;
    }

    @Override
    @IdRes
    @SuppressWarnings("unchecked")
    public int getActionId() {
      return R.id.from_third_to_supplierdetails;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getSlug() {
      // Returns whatever the map holds for the key, with no Bundle default applied.
      return (String) arguments.get("slug");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getFavourite() {
      return (String) arguments.get("favourite");
    }

    @SuppressWarnings("unchecked")
    public int getId() {
      return (int) arguments.get("id");
    }

    @SuppressWarnings("unchecked")
    public int getFlag() {
      return (int) arguments.get("flag");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      FromThirdToSupplierdetails that = (FromThirdToSupplierdetails) object;
      if (arguments.containsKey("slug") != that.arguments.containsKey("slug")) {
        return false;
      }
      // The string arguments are compared with equals, guarded so that two absent values count as
      // equal. The int arguments are compared with !=.
      if (getSlug() != null ? !getSlug().equals(that.getSlug()) : that.getSlug() != null) {
        return false;
      }
      if (arguments.containsKey("favourite") != that.arguments.containsKey("favourite")) {
        return false;
      }
      if (getFavourite() != null ? !getFavourite().equals(that.getFavourite()) : that.getFavourite() != null) {
        return false;
      }
      if (arguments.containsKey("id") != that.arguments.containsKey("id")) {
        return false;
      }
      if (getId() != that.getId()) {
        return false;
      }
      if (arguments.containsKey("flag") != that.arguments.containsKey("flag")) {
        return false;
      }
      if (getFlag() != that.getFlag()) {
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
      // The fields are combined in the order slug, favourite, id, flag, action id, and a null
      // string contributes 0.
      result = 31 * result + (getSlug() != null ? getSlug().hashCode() : 0);
      result = 31 * result + (getFavourite() != null ? getFavourite().hashCode() : 0);
      result = 31 * result + getId();
      result = 31 * result + getFlag();
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "FromThirdToSupplierdetails(actionId=" + getActionId() + "){"
          + "slug=" + getSlug()
          + ", favourite=" + getFavourite()
          + ", id=" + getId()
          + ", flag=" + getFlag()
          + "}";
    }
  }

  /**
   * Carries three int arguments. When a key is unset, getArguments sends -1 for it.
   */
  public static class FromThirdToMyRequests implements NavDirections {
    private final HashMap arguments = new HashMap();

    private FromThirdToMyRequests() {
    }

    @NonNull
    public FromThirdToMyRequests setOpenedFragment(int openedFragment) {
      this.arguments.put("openedFragment", openedFragment);
      return this;
    }

    @NonNull
    public FromThirdToMyRequests setFromWishlist(int fromWishlist) {
      this.arguments.put("fromWishlist", fromWishlist);
      return this;
    }

    @NonNull
    public FromThirdToMyRequests setFlag(int flag) {
      this.arguments.put("flag", flag);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("openedFragment")) {
        int openedFragment = (int) arguments.get("openedFragment");
        __result.putInt("openedFragment", openedFragment);
      } else {
        // The three keys are handled independently, so setting only flag still sends -1 for
        // openedFragment and fromWishlist.
        __result.putInt("openedFragment", -1);
      }
      if (arguments.containsKey("fromWishlist")) {
        int fromWishlist = (int) arguments.get("fromWishlist");
        __result.putInt("fromWishlist", fromWishlist);
      } else {
        __result.putInt("fromWishlist", -1);
      }
      if (arguments.containsKey("flag")) {
        int flag = (int) arguments.get("flag");
        __result.putInt("flag", flag);
      } else {
        __result.putInt("flag", -1);
      }
      return __result;
    }

    @Override
    @IdRes
    @SuppressWarnings("unchecked")
    public int getActionId() {
      return R.id.from_third_to_my_requests;
    }

    @SuppressWarnings("unchecked")
    public int getOpenedFragment() {
      return (int) arguments.get("openedFragment");
    }

    @SuppressWarnings("unchecked")
    public int getFromWishlist() {
      return (int) arguments.get("fromWishlist");
    }

    @SuppressWarnings("unchecked")
    public int getFlag() {
      return (int) arguments.get("flag");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      FromThirdToMyRequests that = (FromThirdToMyRequests) object;
      // Each argument is checked first for presence and then for value, in declaration order, and
      // the action id is compared last.
      if (arguments.containsKey("openedFragment") != that.arguments.containsKey("openedFragment")) {
        return false;
      }
      if (getOpenedFragment() != that.getOpenedFragment()) {
        return false;
      }
      if (arguments.containsKey("fromWishlist") != that.arguments.containsKey("fromWishlist")) {
        return false;
      }
      if (getFromWishlist() != that.getFromWishlist()) {
        return false;
      }
      if (arguments.containsKey("flag") != that.arguments.containsKey("flag")) {
        return false;
      }
      if (getFlag() != that.getFlag()) {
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
      result = 31 * result + getOpenedFragment();
      result = 31 * result + getFromWishlist();
      result = 31 * result + getFlag();
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "FromThirdToMyRequests(actionId=" + getActionId() + "){"
          + "openedFragment=" + getOpenedFragment()
          + ", fromWishlist=" + getFromWishlist()
          + ", flag=" + getFlag()
          + "}";
    }
  }
}
