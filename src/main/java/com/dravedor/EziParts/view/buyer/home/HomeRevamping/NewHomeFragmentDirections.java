/*
 * Builds the navigation requests that the home screen hands to the AndroidX Navigation controller.
 * Each static factory returns a NavDirections that pairs one action id from R.id with the argument
 * Bundle the destination reads. Destinations without arguments get an ActionOnlyNavDirections. The
 * rest get a small builder class that stores values in a private map through chained setters, and
 * getArguments copies them into a fresh Bundle, filling a fixed default for every key that was
 * never set. The typed getters, equals, hashCode and toString all read the map itself rather than
 * those defaults.
 */
package com.dravedor.EziParts.view.buyer.home.HomeRevamping;

import android.os.Bundle;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.dravedor.EziParts.R;

import java.util.HashMap;

/**
 * Holder for static factories only. The private constructor below blocks instantiation, and each
 * nested builder also has a private constructor, so a builder can only be obtained through its
 * factory here.
 */
public class NewHomeFragmentDirections {
  private NewHomeFragmentDirections() {
  }

  /**
   * Argument-less action: ActionOnlyNavDirections carries an empty Bundle, so the destination
   * reached this way must not expect any key from this call.
   */
  @NonNull
  public static NavDirections fromHomeToSearch() {
    return new ActionOnlyNavDirections(R.id.from_home_to_search);
  }

  @NonNull
  public static NavDirections fromHomeToSecond() {
    return new ActionOnlyNavDirections(R.id.from_home_to_second);
  }

  @NonNull
  public static NavDirections fromHomeToEditProfile() {
    return new ActionOnlyNavDirections(R.id.from_home_to_editProfile);
  }

  /**
   * Returns a builder with nothing set. Callers chain setters before navigating, and any of the
   * three ints left out reaches the destination as -1.
   */
  @NonNull
  public static FromHomeToMyRequests fromHomeToMyRequests() {
    return new FromHomeToMyRequests();
  }

  /**
   * tipId is the only argument required up front. It is stored at construction, so every
   * FromHomeToTips holds a tip_id, while fromWishlist stays optional.
   */
  @NonNull
  public static FromHomeToTips fromHomeToTips(@NonNull String tipId) {
    return new FromHomeToTips(tipId);
  }

  /**
   * Nothing is set yet. When the Bundle is built, an unset slug becomes "", fromWishlist becomes
   * -1 and filter_flag becomes 0.
   */
  @NonNull
  public static FromHomeToMySuppliers fromHomeToMySuppliers() {
    return new FromHomeToMySuppliers();
  }

  /**
   * Builder for the supplier-profile action; its single flag reaches the destination as -1 unless
   * setFlag is called.
   */
  @NonNull
  public static FromHomeToSupplierProfile fromHomeToSupplierProfile() {
    return new FromHomeToSupplierProfile();
  }

  @NonNull
  public static NavDirections fromHomeToWishlist() {
    return new ActionOnlyNavDirections(R.id.from_home_to_wishlist);
  }

  @NonNull
  public static NavDirections fromHomeToNotificationCenter() {
    return new ActionOnlyNavDirections(R.id.from_home_to_notification_center);
  }

  @NonNull
  public static NavDirections fromHomeToChat() {
    return new ActionOnlyNavDirections(R.id.from_home_to_chat);
  }

  @NonNull
  public static NavDirections fromHomeToRegisterAsSupplier() {
    return new ActionOnlyNavDirections(R.id.from_home_to_register_as_supplier);
  }

  /**
   * Six optional values whose defaults differ per key (0, "0" or -1); see
   * FromHomeToDetails.getArguments for the full set.
   */
  @NonNull
  public static FromHomeToDetails fromHomeToDetails() {
    return new FromHomeToDetails();
  }

  @NonNull
  public static NavDirections fromHomeToContactUs() {
    return new ActionOnlyNavDirections(R.id.from_home_to_contactUs);
  }

  /**
   * Builder for the parts-market action; unset values become 0, "" and 0 in the Bundle.
   */
  @NonNull
  public static FromHomeToPartsMarket fromHomeToPartsMarket() {
    return new FromHomeToPartsMarket();
  }

  @NonNull
  public static NavDirections fromHomeToAvailableCategories() {
    return new ActionOnlyNavDirections(R.id.from_home_to_available_categories);
  }

  @NonNull
  public static NavDirections fromHomeToAvailableMakes() {
    return new ActionOnlyNavDirections(R.id.from_home_to_available_makes);
  }

  /**
   * Builder for the offer-details action; unset ints become -1 and an unset request_name becomes
   * "".
   */
  @NonNull
  public static FromHomeToOfferDetails fromHomeToOfferDetails() {
    return new FromHomeToOfferDetails();
  }

  /**
   * Carries up to three optional int arguments for the my-requests action. Each setter overwrites
   * the earlier value for its key and returns this, so calls chain, e.g.
   * fromHomeToMyRequests().setFlag(1).setFromWishlist(0).
   */
  public static class FromHomeToMyRequests implements NavDirections {
    /**
     * Values set so far, keyed by the exact Bundle key the destination reads. A key is present
     * only after its setter ran, and getArguments and equals both test that presence. The map is
     * raw, so values are stored as boxed Integer or String and cast back on read.
     */
    @NonNull
    private final HashMap arguments = new HashMap();

    private FromHomeToMyRequests() {
    }

    @NonNull
    public FromHomeToMyRequests setOpenedFragment(int openedFragment) {
      this.arguments.put("openedFragment", openedFragment);
      return this;
    }

    @NonNull
    public FromHomeToMyRequests setFromWishlist(int fromWishlist) {
      this.arguments.put("fromWishlist", fromWishlist);
      return this;
    }

    @NonNull
    public FromHomeToMyRequests setFlag(int flag) {
      this.arguments.put("flag", flag);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      // A new Bundle is built on every call, so values set after an earlier call show up the next
      // time the controller asks.
      Bundle __result = new Bundle();
      // Every key is written whether or not it was set: a stored value wins, otherwise -1. For
      // example, setFlag(3) alone yields openedFragment=-1, fromWishlist=-1, flag=3.
      if (arguments.containsKey("openedFragment")) {
        int openedFragment = (int) arguments.get("openedFragment");
        __result.putInt("openedFragment", openedFragment);
      } else {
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

    /**
     * Names the action in the navigation graph; the controller resolves the destination from this
     * id and hands it the Bundle from getArguments.
     */
    @Override
    @IdRes
    public int getActionId() {
      return R.id.from_home_to_my_requests;
    }

    /**
     * Returns the stored value, not the -1 default that getArguments supplies. The (int) cast
     * unboxes the map entry, so it expects setOpenedFragment to have been called.
     */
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

    /**
     * Equal only when both objects are this exact class, agree on which keys were explicitly set
     * and on each value, and share the action id. A key set to -1 therefore differs from the same
     * key left unset, even though both put -1 into the Bundle.
     */
    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      FromHomeToMyRequests that = (FromHomeToMyRequests) object;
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

    /**
     * Folds the values in the same order equals compares them, starting at 1 with the usual 31
     * multiplier. For openedFragment=1, fromWishlist=0, flag=2: 31+1=32, 31*32+0=992,
     * 31*992+2=30754, then 31*30754 plus the action id. Int overflow simply wraps.
     */
    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + getOpenedFragment();
      result = 31 * result + getFromWishlist();
      result = 31 * result + getFlag();
      result = 31 * result + getActionId();
      return result;
    }

    /**
     * Shows the stored values rather than the Bundle defaults, in the same key order as
     * getArguments.
     */
    @Override
    public String toString() {
      return "FromHomeToMyRequests(actionId=" + getActionId() + "){"
          + "openedFragment=" + getOpenedFragment()
          + ", fromWishlist=" + getFromWishlist()
          + ", flag=" + getFlag()
          + "}";
    }
  }

  /**
   * Action to the tips screen carrying a mandatory tip_id string and an optional fromWishlist int.
   */
  public static class FromHomeToTips implements NavDirections {
    @NonNull
    private final HashMap arguments = new HashMap();

    private FromHomeToTips(@NonNull String tipId) {
      if (tipId == null) {
        throw new IllegalArgumentException("Argument \"tip_id\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("tip_id", tipId);
    }

    /**
     * Replaces the tip id under the same null check, so the non-null rule still holds after any
     * number of calls.
     */
    @NonNull
    public FromHomeToTips setTipId(@NonNull String tipId) {
      if (tipId == null) {
        throw new IllegalArgumentException("Argument \"tip_id\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("tip_id", tipId);
      return this;
    }

    @NonNull
    public FromHomeToTips setFromWishlist(int fromWishlist) {
      this.arguments.put("fromWishlist", fromWishlist);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // There is no default branch: the constructor always stores tip_id and nothing removes it,
      // so this branch always runs.
      if (arguments.containsKey("tip_id")) {
        String tipId = (String) arguments.get("tip_id");
        __result.putString("tip_id", tipId);
      }
      // fromWishlist falls back to -1 when unset, matching the other builders that carry this key.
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
    public int getActionId() {
      return R.id.from_home_to_tips;
    }

    /**
     * Both writers reject null, so in practice this returns a non-null string even though the
     * annotation allows null.
     */
    @Nullable
    @SuppressWarnings("unchecked")
    public String getTipId() {
      return (String) arguments.get("tip_id");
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
      FromHomeToTips that = (FromHomeToTips) object;
      if (arguments.containsKey("tip_id") != that.arguments.containsKey("tip_id")) {
        return false;
      }
      // Null-aware string comparison; because tip_id is never null here, equals on the string
      // decides.
      if (getTipId() != null ? !getTipId().equals(that.getTipId()) : that.getTipId() != null) {
        return false;
      }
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
      // A null id would add 0; with the constructor's guarantee, the string's own hash is always
      // what gets folded in.
      result = 31 * result + (getTipId() != null ? getTipId().hashCode() : 0);
      result = 31 * result + getFromWishlist();
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "FromHomeToTips(actionId=" + getActionId() + "){"
          + "tipId=" + getTipId()
          + ", fromWishlist=" + getFromWishlist()
          + "}";
    }
  }

  /**
   * Action to the suppliers list carrying a slug string and two optional ints.
   */
  public static class FromHomeToMySuppliers implements NavDirections {
    @NonNull
    private final HashMap arguments = new HashMap();

    private FromHomeToMySuppliers() {
    }

    /**
     * Null is rejected, but an empty string is accepted. Its Bundle then matches an unset slug,
     * since the default is also "".
     */
    @NonNull
    public FromHomeToMySuppliers setSlug(@NonNull String slug) {
      if (slug == null) {
        throw new IllegalArgumentException("Argument \"slug\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("slug", slug);
      return this;
    }

    @NonNull
    public FromHomeToMySuppliers setFromWishlist(int fromWishlist) {
      this.arguments.put("fromWishlist", fromWishlist);
      return this;
    }

    @NonNull
    public FromHomeToMySuppliers setFilterFlag(int filterFlag) {
      this.arguments.put("filter_flag", filterFlag);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      // All three keys are always written, so the destination finds slug, fromWishlist and
      // filter_flag in every Bundle from this builder.
      Bundle __result = new Bundle();
      if (arguments.containsKey("slug")) {
        String slug = (String) arguments.get("slug");
        __result.putString("slug", slug);
      } else {
        __result.putString("slug", "");
      }
      if (arguments.containsKey("fromWishlist")) {
        int fromWishlist = (int) arguments.get("fromWishlist");
        __result.putInt("fromWishlist", fromWishlist);
      } else {
        __result.putInt("fromWishlist", -1);
      }
      // filter_flag defaults to 0, unlike fromWishlist's -1, so a 0 received here may mean either
      // an explicit 0 or nothing set.
      if (arguments.containsKey("filter_flag")) {
        int filterFlag = (int) arguments.get("filter_flag");
        __result.putInt("filter_flag", filterFlag);
      } else {
        __result.putInt("filter_flag", 0);
      }
      return __result;
    }

    @Override
    @IdRes
    public int getActionId() {
      return R.id.from_home_to_mySuppliers;
    }

    /**
     * Returns the map entry directly, which is the value given to setSlug and not the "" default.
     */
    @NonNull
    @SuppressWarnings("unchecked")
    public String getSlug() {
      return (String) arguments.get("slug");
    }

    @SuppressWarnings("unchecked")
    public int getFromWishlist() {
      return (int) arguments.get("fromWishlist");
    }

    /**
     * Reads the raw stored int; the 0 default exists only in the Bundle built by getArguments.
     */
    @SuppressWarnings("unchecked")
    public int getFilterFlag() {
      return (int) arguments.get("filter_flag");
    }

    /**
     * Key presence is checked before value, so setSlug("") and an unset slug compare unequal here
     * although their Bundles are identical.
     */
    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      FromHomeToMySuppliers that = (FromHomeToMySuppliers) object;
      if (arguments.containsKey("slug") != that.arguments.containsKey("slug")) {
        return false;
      }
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

    /**
     * The slug contributes its string hash, or 0 when absent, between the 1 seed and the two int
     * fields.
     */
    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getSlug() != null ? getSlug().hashCode() : 0);
      result = 31 * result + getFromWishlist();
      result = 31 * result + getFilterFlag();
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "FromHomeToMySuppliers(actionId=" + getActionId() + "){"
          + "slug=" + getSlug()
          + ", fromWishlist=" + getFromWishlist()
          + ", filterFlag=" + getFilterFlag()
          + "}";
    }
  }

  /**
   * Action to a supplier profile with one optional int flag.
   */
  public static class FromHomeToSupplierProfile implements NavDirections {
    @NonNull
    private final HashMap arguments = new HashMap();

    private FromHomeToSupplierProfile() {
    }

    @NonNull
    public FromHomeToSupplierProfile setFlag(int flag) {
      this.arguments.put("flag", flag);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // Unset flag becomes -1 so the destination always finds the key.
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
    public int getActionId() {
      return R.id.from_home_to_supplier_profile;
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
      FromHomeToSupplierProfile that = (FromHomeToSupplierProfile) object;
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

    /**
     * For flag=2: 31*1+2=33, then 31*33=1023 plus the action id.
     */
    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + getFlag();
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "FromHomeToSupplierProfile(actionId=" + getActionId() + "){"
          + "flag=" + getFlag()
          + "}";
    }
  }

  /**
   * Six optional arguments for the details action. Only request_name is a string, and its setter
   * rejects null.
   */
  public static class FromHomeToDetails implements NavDirections {
    @NonNull
    private final HashMap arguments = new HashMap();

    private FromHomeToDetails() {
    }

    @NonNull
    public FromHomeToDetails setRequestId(int requestId) {
      this.arguments.put("request_id", requestId);
      return this;
    }

    @NonNull
    public FromHomeToDetails setRequestName(@NonNull String requestName) {
      // Explicit check because @NonNull on the parameter is not enforced at run time; a null here
      // throws IllegalArgumentException before the map changes.
      if (requestName == null) {
        throw new IllegalArgumentException("Argument \"request_name\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("request_name", requestName);
      return this;
    }

    @NonNull
    public FromHomeToDetails setReviewed(int reviewed) {
      this.arguments.put("reviewed", reviewed);
      return this;
    }

    @NonNull
    public FromHomeToDetails setFlag(int flag) {
      this.arguments.put("flag", flag);
      return this;
    }

    @NonNull
    public FromHomeToDetails setOpenedFlag(int openedFlag) {
      this.arguments.put("opened_flag", openedFlag);
      return this;
    }

    @NonNull
    public FromHomeToDetails setIsFiltered(int isFiltered) {
      this.arguments.put("isFiltered", isFiltered);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      // Defaults differ per key: request_id, reviewed and isFiltered fall back to 0, flag and
      // opened_flag to -1, and request_name to the string "0" rather than "". An untouched builder
      // therefore yields request_id=0, request_name="0", reviewed=0, flag=-1, opened_flag=-1,
      // isFiltered=0.
      Bundle __result = new Bundle();
      if (arguments.containsKey("request_id")) {
        int requestId = (int) arguments.get("request_id");
        __result.putInt("request_id", requestId);
      } else {
        __result.putInt("request_id", 0);
      }
      if (arguments.containsKey("request_name")) {
        String requestName = (String) arguments.get("request_name");
        __result.putString("request_name", requestName);
      } else {
        __result.putString("request_name", "0");
      }
      if (arguments.containsKey("reviewed")) {
        int reviewed = (int) arguments.get("reviewed");
        __result.putInt("reviewed", reviewed);
      } else {
        __result.putInt("reviewed", 0);
      }
      if (arguments.containsKey("flag")) {
        int flag = (int) arguments.get("flag");
        __result.putInt("flag", flag);
      } else {
        __result.putInt("flag", -1);
      }
      if (arguments.containsKey("opened_flag")) {
        int openedFlag = (int) arguments.get("opened_flag");
        __result.putInt("opened_flag", openedFlag);
      } else {
        __result.putInt("opened_flag", -1);
      }
      if (arguments.containsKey("isFiltered")) {
        int isFiltered = (int) arguments.get("isFiltered");
        __result.putInt("isFiltered", isFiltered);
      } else {
        __result.putInt("isFiltered", 0);
      }
      return __result;
    }

    @Override
    @IdRes
    public int getActionId() {
      return R.id.from_home_to_details;
    }

    @SuppressWarnings("unchecked")
    public int getRequestId() {
      return (int) arguments.get("request_id");
    }

    /**
     * Returns what setRequestName stored, not the "0" default placed in the Bundle.
     */
    @NonNull
    @SuppressWarnings("unchecked")
    public String getRequestName() {
      return (String) arguments.get("request_name");
    }

    @SuppressWarnings("unchecked")
    public int getReviewed() {
      return (int) arguments.get("reviewed");
    }

    @SuppressWarnings("unchecked")
    public int getFlag() {
      return (int) arguments.get("flag");
    }

    @SuppressWarnings("unchecked")
    public int getOpenedFlag() {
      return (int) arguments.get("opened_flag");
    }

    @SuppressWarnings("unchecked")
    public int getIsFiltered() {
      return (int) arguments.get("isFiltered");
    }

    /**
     * Checks the six keys in setter order, each first by presence and then by value, and returns
     * at the first difference; the action id is compared last.
     */
    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      FromHomeToDetails that = (FromHomeToDetails) object;
      if (arguments.containsKey("request_id") != that.arguments.containsKey("request_id")) {
        return false;
      }
      if (getRequestId() != that.getRequestId()) {
        return false;
      }
      if (arguments.containsKey("request_name") != that.arguments.containsKey("request_name")) {
        return false;
      }
      if (getRequestName() != null ? !getRequestName().equals(that.getRequestName()) : that.getRequestName() != null) {
        return false;
      }
      if (arguments.containsKey("reviewed") != that.arguments.containsKey("reviewed")) {
        return false;
      }
      if (getReviewed() != that.getReviewed()) {
        return false;
      }
      if (arguments.containsKey("flag") != that.arguments.containsKey("flag")) {
        return false;
      }
      if (getFlag() != that.getFlag()) {
        return false;
      }
      if (arguments.containsKey("opened_flag") != that.arguments.containsKey("opened_flag")) {
        return false;
      }
      if (getOpenedFlag() != that.getOpenedFlag()) {
        return false;
      }
      if (arguments.containsKey("isFiltered") != that.arguments.containsKey("isFiltered")) {
        return false;
      }
      if (getIsFiltered() != that.getIsFiltered()) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    /**
     * Same 31-based fold over all six values plus the action id. request_name adds its string
     * hash, or 0 when null.
     */
    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + getRequestId();
      result = 31 * result + (getRequestName() != null ? getRequestName().hashCode() : 0);
      result = 31 * result + getReviewed();
      result = 31 * result + getFlag();
      result = 31 * result + getOpenedFlag();
      result = 31 * result + getIsFiltered();
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "FromHomeToDetails(actionId=" + getActionId() + "){"
          + "requestId=" + getRequestId()
          + ", requestName=" + getRequestName()
          + ", reviewed=" + getReviewed()
          + ", flag=" + getFlag()
          + ", openedFlag=" + getOpenedFlag()
          + ", isFiltered=" + getIsFiltered()
          + "}";
    }
  }

  /**
   * Action to the parts market with an int filter selector, a slug string and an int offer_details
   * value, all optional.
   */
  public static class FromHomeToPartsMarket implements NavDirections {
    @NonNull
    private final HashMap arguments = new HashMap();

    private FromHomeToPartsMarket() {
    }

    @NonNull
    public FromHomeToPartsMarket setSelectedFilter(int selectedFilter) {
      this.arguments.put("selectedFilter", selectedFilter);
      return this;
    }

    /**
     * Same null rejection as the other slug setter; an empty string is stored as given.
     */
    @NonNull
    public FromHomeToPartsMarket setSlug(@NonNull String slug) {
      if (slug == null) {
        throw new IllegalArgumentException("Argument \"slug\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("slug", slug);
      return this;
    }

    @NonNull
    public FromHomeToPartsMarket setOfferDetails(int offerDetails) {
      this.arguments.put("offer_details", offerDetails);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      // Defaults are selectedFilter 0, slug "" and offer_details 0; no key in this builder falls
      // back to -1.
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

    @Override
    @IdRes
    public int getActionId() {
      return R.id.from_home_to_parts_market;
    }

    @SuppressWarnings("unchecked")
    public int getSelectedFilter() {
      return (int) arguments.get("selectedFilter");
    }

    @NonNull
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
      // As in the other builders, an explicitly set default value and an unset key compare
      // unequal.
      FromHomeToPartsMarket that = (FromHomeToPartsMarket) object;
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
      int result = 1;
      result = 31 * result + getSelectedFilter();
      result = 31 * result + (getSlug() != null ? getSlug().hashCode() : 0);
      result = 31 * result + getOfferDetails();
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "FromHomeToPartsMarket(actionId=" + getActionId() + "){"
          + "selectedFilter=" + getSelectedFilter()
          + ", slug=" + getSlug()
          + ", offerDetails=" + getOfferDetails()
          + "}";
    }
  }

  /**
   * Action to offer details with three optional ints and an optional request_name string.
   */
  public static class FromHomeToOfferDetails implements NavDirections {
    @NonNull
    private final HashMap arguments = new HashMap();

    private FromHomeToOfferDetails() {
    }

    @NonNull
    public FromHomeToOfferDetails setIsMarket(int isMarket) {
      this.arguments.put("isMarket", isMarket);
      return this;
    }

    @NonNull
    public FromHomeToOfferDetails setRequestId(int requestId) {
      this.arguments.put("request_id", requestId);
      return this;
    }

    @NonNull
    public FromHomeToOfferDetails setRequestName(@NonNull String requestName) {
      // Throws IllegalArgumentException on null before the map changes, keeping the stored name a
      // String.
      if (requestName == null) {
        throw new IllegalArgumentException("Argument \"request_name\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("request_name", requestName);
      return this;
    }

    @NonNull
    public FromHomeToOfferDetails setFlag(int flag) {
      this.arguments.put("flag", flag);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      // Every int defaults to -1 and request_name to "". request_id falls back to -1 here but to 0
      // in FromHomeToDetails, so the two destinations see different values for an unset id.
      Bundle __result = new Bundle();
      if (arguments.containsKey("isMarket")) {
        int isMarket = (int) arguments.get("isMarket");
        __result.putInt("isMarket", isMarket);
      } else {
        __result.putInt("isMarket", -1);
      }
      if (arguments.containsKey("request_id")) {
        int requestId = (int) arguments.get("request_id");
        __result.putInt("request_id", requestId);
      } else {
        __result.putInt("request_id", -1);
      }
      if (arguments.containsKey("request_name")) {
        String requestName = (String) arguments.get("request_name");
        __result.putString("request_name", requestName);
      } else {
        __result.putString("request_name", "");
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
    public int getActionId() {
      return R.id.from_home_to_offer_details;
    }

    @SuppressWarnings("unchecked")
    public int getIsMarket() {
      return (int) arguments.get("isMarket");
    }

    /**
     * Returns the raw stored id; the -1 default exists only in the Bundle from getArguments.
     */
    @SuppressWarnings("unchecked")
    public int getRequestId() {
      return (int) arguments.get("request_id");
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public String getRequestName() {
      return (String) arguments.get("request_name");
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
      FromHomeToOfferDetails that = (FromHomeToOfferDetails) object;
      if (arguments.containsKey("isMarket") != that.arguments.containsKey("isMarket")) {
        return false;
      }
      if (getIsMarket() != that.getIsMarket()) {
        return false;
      }
      if (arguments.containsKey("request_id") != that.arguments.containsKey("request_id")) {
        return false;
      }
      if (getRequestId() != that.getRequestId()) {
        return false;
      }
      if (arguments.containsKey("request_name") != that.arguments.containsKey("request_name")) {
        return false;
      }
      if (getRequestName() != null ? !getRequestName().equals(that.getRequestName()) : that.getRequestName() != null) {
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

    /**
     * Fold order is isMarket, request_id, request_name, flag and then action id, matching the
     * order equals compares them.
     */
    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + getIsMarket();
      result = 31 * result + getRequestId();
      result = 31 * result + (getRequestName() != null ? getRequestName().hashCode() : 0);
      result = 31 * result + getFlag();
      result = 31 * result + getActionId();
      return result;
    }

    /**
     * Prints the stored values in the same order as the setters, not the defaults that
     * getArguments adds.
     */
    @Override
    public String toString() {
      return "FromHomeToOfferDetails(actionId=" + getActionId() + "){"
          + "isMarket=" + getIsMarket()
          + ", requestId=" + getRequestId()
          + ", requestName=" + getRequestName()
          + ", flag=" + getFlag()
          + "}";
    }
  }
}
