/*
 * Builds the navigation actions that lead away from the contact screen, one static factory per
 * destination. Three factories return small NavDirections classes that collect optional arguments
 * through chained setters into a private map. Their getArguments turns that map into a Bundle and
 * fills any argument not set with a default. The chat action carries no arguments, so it returns a
 * plain ActionOnlyNavDirections. Each of the three classes also defines equals, hashCode and
 * toString from its action id and arguments.
 */
package com.dravedor.EziParts.view.buyer.home.sideMenu;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.dravedor.EziParts.R;

import java.util.HashMap;

@SuppressWarnings("all")
public class ContactUsFragmentDirections {
  /**
   * Private, so this class is used only through its static factories.
   */
  private ContactUsFragmentDirections() {
  }

  @NonNull
  public static FromContactUsToHome fromContactUsToHome() {
    return new FromContactUsToHome();
  }

  @NonNull
  public static FromContactUsToMyRequests fromContactUsToMyRequests() {
    return new FromContactUsToMyRequests();
  }

  @NonNull
  public static NavDirections fromContactUsToChat() {
    // There are no arguments to carry, so the action id alone is enough.
    return new ActionOnlyNavDirections(R.id.from_contactUs_to_chat);
  }

  @NonNull
  public static FromContactUsToSuppliers fromContactUsToSuppliers() {
    return new FromContactUsToSuppliers();
  }

  public static class FromContactUsToHome implements NavDirections {
    /**
     * Holds only the arguments set through the setter; keys absent here fall back to defaults in
     * getArguments.
     */
    private final HashMap arguments = new HashMap();

    private FromContactUsToHome() {
    }

    @NonNull
    public FromContactUsToHome setFromWishlist(int fromWishlist) {
        this.arguments.put("fromWishlist", fromWishlist);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      // If setFromWishlist was never called, the bundle still gets fromWishlist = -1, so the
      // destination always finds the key.
      Bundle __result = new Bundle();
      if (arguments.containsKey("fromWishlist")) {
        int fromWishlist = (int) arguments.get("fromWishlist");
        __result.putInt("fromWishlist", fromWishlist);
      }
      else {
        __result.putInt("fromWishlist", -1);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.from_contactUs_to_home;
    }

    @SuppressWarnings("unchecked")
    public int getFromWishlist() {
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
      FromContactUsToHome that = (FromContactUsToHome) object;
      // Presence is compared before the value, so two objects differ when only one of them had the
      // argument set.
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
      // Uses the 31-multiplier combination. With fromWishlist = 2 the first step gives 31 * 1 + 2
      // = 33, and the result is then 33 * 31 + actionId = 1023 + actionId.
      result = 31 * result + getFromWishlist();
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "FromContactUsToHome(actionId=" + getActionId() + "){"
          + "fromWishlist=" + getFromWishlist()
          + "}";
    }
  }

  public static class FromContactUsToMyRequests implements NavDirections {
    /**
     * Same pattern as FromContactUsToHome, with three int arguments.
     */
    private final HashMap arguments = new HashMap();

    private FromContactUsToMyRequests() {
    }

    @NonNull
    public FromContactUsToMyRequests setOpenedFragment(int openedFragment) {
        this.arguments.put("openedFragment", openedFragment);
      return this;
    }

    @NonNull
    public FromContactUsToMyRequests setFromWishlist(int fromWishlist) {
        this.arguments.put("fromWishlist", fromWishlist);
      return this;
    }

    @NonNull
    public FromContactUsToMyRequests setFlag(int flag) {
        this.arguments.put("flag", flag);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      // Each of the three ints defaults to -1 when not set. A bundle from an object with only
      // setFlag(3) holds openedFragment = -1, fromWishlist = -1 and flag = 3.
      Bundle __result = new Bundle();
      if (arguments.containsKey("openedFragment")) {
        int openedFragment = (int) arguments.get("openedFragment");
        __result.putInt("openedFragment", openedFragment);
      }
      else {
        __result.putInt("openedFragment", -1);
      }
      if (arguments.containsKey("fromWishlist")) {
        int fromWishlist = (int) arguments.get("fromWishlist");
        __result.putInt("fromWishlist", fromWishlist);
      }
      else {
        __result.putInt("fromWishlist", -1);
      }
      if (arguments.containsKey("flag")) {
        int flag = (int) arguments.get("flag");
        __result.putInt("flag", flag);
      }
      else {
        __result.putInt("flag", -1);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.from_contactUs_to_my_requests;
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
      FromContactUsToMyRequests that = (FromContactUsToMyRequests) object;
      // Each argument is checked for presence and then for value, in the order openedFragment,
      // fromWishlist, flag, with the action id last.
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
      // Fields are folded in the same order equals checks them, and each step multiplies the
      // running result by 31 first.
      result = 31 * result + getOpenedFragment();
      result = 31 * result + getFromWishlist();
      result = 31 * result + getFlag();
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "FromContactUsToMyRequests(actionId=" + getActionId() + "){"
          + "openedFragment=" + getOpenedFragment()
          + ", fromWishlist=" + getFromWishlist()
          + ", flag=" + getFlag()
          + "}";
    }
  }

  public static class FromContactUsToSuppliers implements NavDirections {
    private final HashMap arguments = new HashMap();

    private FromContactUsToSuppliers() {
    }

    @NonNull
    public FromContactUsToSuppliers setSlug(@NonNull String slug) {
        // The @NonNull annotation is not enforced at run time, so this check rejects null with an
        // IllegalArgumentException before it can enter the map.
        if (slug == null) {
            throw new IllegalArgumentException("Argument \"slug\" is marked as non-null but was passed a null value.");
        }
        this.arguments.put("slug", slug);
      return this;
    }

    @NonNull
    public FromContactUsToSuppliers setFromWishlist(int fromWishlist) {
        this.arguments.put("fromWishlist", fromWishlist);
      return this;
    }

    @NonNull
    public FromContactUsToSuppliers setFilterFlag(int filterFlag) {
        // The map and bundle key is filter_flag, while the setter and getter use the camel-case
        // name filterFlag.
        this.arguments.put("filter_flag", filterFlag);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      // Defaults differ by argument here: slug becomes an empty string, fromWishlist becomes -1
      // and filter_flag becomes 0.
      Bundle __result = new Bundle();
      if (arguments.containsKey("slug")) {
        String slug = (String) arguments.get("slug");
        __result.putString("slug", slug);
      }
      else {
        __result.putString("slug", "");
      }
      if (arguments.containsKey("fromWishlist")) {
        int fromWishlist = (int) arguments.get("fromWishlist");
        __result.putInt("fromWishlist", fromWishlist);
      }
      else {
        __result.putInt("fromWishlist", -1);
      }
      if (arguments.containsKey("filter_flag")) {
        int filterFlag = (int) arguments.get("filter_flag");
        __result.putInt("filter_flag", filterFlag);
      }
      else {
        __result.putInt("filter_flag", 0);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.from_contactUs_to_suppliers;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getSlug() {
      return (String) arguments.get("slug");
    }

    @SuppressWarnings("unchecked")
    public int getFromWishlist() {
      return (int) arguments.get("fromWishlist");
    }

    @SuppressWarnings("unchecked")
    public int getFilterFlag() {
      return (int) arguments.get("filter_flag");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      FromContactUsToSuppliers that = (FromContactUsToSuppliers) object;
      if (arguments.containsKey("slug") != that.arguments.containsKey("slug")) {
        return false;
      }
      // Slug is a String, so it is compared with equals rather than !=, and two nulls count as
      // equal.
      if (getSlug() != null ? !getSlug().equals(that.getSlug()) : that.getSlug() != null) {
          return false;
      }
      if (arguments.containsKey("fromWishlist") != that.arguments.containsKey("fromWishlist")) {
        return false;
      }
      if (getFromWishlist() != that.getFromWishlist()) {
        return false;
      }
      if (arguments.containsKey("filter_flag") != that.arguments.containsKey("filter_flag")) {
        return false;
      }
      if (getFilterFlag() != that.getFilterFlag()) {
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
      // A null slug contributes 0 to the hash.
      result = 31 * result + (getSlug() != null ? getSlug().hashCode() : 0);
      result = 31 * result + getFromWishlist();
      result = 31 * result + getFilterFlag();
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "FromContactUsToSuppliers(actionId=" + getActionId() + "){"
          + "slug=" + getSlug()
          + ", fromWishlist=" + getFromWishlist()
          + ", filterFlag=" + getFilterFlag()
          + "}";
    }
  }
}
