/*
 * Builds navigation actions that leave the parts-list details screen for the AndroidX Navigation
 * component. Each static factory returns a fresh action object, the caller chains setters to
 * record arguments, and navigation code then reads getActionId and getArguments. The chat action
 * carries no arguments and is a plain ActionOnlyNavDirections. Every other action class keeps its
 * arguments in a private map keyed by the same strings used in the outgoing Bundle, and
 * getArguments fills in a fixed default for any key that was never set.
 */
package com.dravedor.EziParts.view.buyer.home.partsList;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.dravedor.EziParts.R;

import java.util.HashMap;

/**
 * Holds only static factories and nested action types; the private constructor keeps it from being
 * instantiated.
 */
public class PartsListDetailsDirections {
  private PartsListDetailsDirections() {
  }

  /**
   * The chat destination takes no arguments, so the library's ActionOnlyNavDirections, whose
   * Bundle is empty, is enough here.
   */
  public static NavDirections fromPartsListDetailsToChat() {
    return new ActionOnlyNavDirections(R.id.from_parts_list_details_to_chat);
  }

  /**
   * Each factory call returns a new builder with an empty map, so arguments from an earlier
   * navigation never carry over to the next one.
   */
  public static FromPartsListDetailsToSupplier fromPartsListDetailsToSupplier() {
    return new FromPartsListDetailsToSupplier();
  }

  public static FromPartsListDetailsToRequests fromPartsListDetailsToRequests() {
    return new FromPartsListDetailsToRequests();
  }

  public static FromPartsListDetailsToHome fromPartsListDetailsToHome() {
    return new FromPartsListDetailsToHome();
  }

  public static FromPartDetailsToSupplierDetails fromPartDetailsToSupplierDetails() {
    return new FromPartDetailsToSupplierDetails();
  }

  public static FromPartsListDetailsToViewCarDonor fromPartsListDetailsToViewCarDonor() {
    return new FromPartsListDetailsToViewCarDonor();
  }

  public static FromPartsListDetailsToOfferDetails fromPartsListDetailsToOfferDetails() {
    return new FromPartsListDetailsToOfferDetails();
  }

  /**
   * Action to the supplier screen carrying a slug string and two int flags; setters return this so
   * calls can be chained before handing the object to navigation.
   */
  public static class FromPartsListDetailsToSupplier implements NavDirections {
    /**
     * Raw map shared by the setters, getters, equals and hashCode; whether a key is present, not
     * its value, records whether the caller set that argument.
     */
    private final HashMap arguments = new HashMap();

    private FromPartsListDetailsToSupplier() {
    }

    public FromPartsListDetailsToSupplier setSlug(@NonNull String slug) {
      if (slug == null) {
        throw new IllegalArgumentException("Argument \"slug\" is marked as non-null but was passed a null value.");
      }
      arguments.put("slug", slug);
      return this;
    }

    public FromPartsListDetailsToSupplier setFromWishlist(int fromWishlist) {
      arguments.put("fromWishlist", fromWishlist);
      return this;
    }

    /**
     * Stored under the snake_case key filter_flag, which is the key the receiving screen reads
     * from the Bundle, not the Java name filterFlag.
     */
    public FromPartsListDetailsToSupplier setFilterFlag(int filterFlag) {
      arguments.put("filter_flag", filterFlag);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      // Builds a new Bundle on every call and writes a default for each unset argument instead of
      // leaving the key out, so the destination always finds all three keys. Example: only
      // setSlug("abc") called gives slug "abc", fromWishlist -1, filter_flag 0.
      Bundle __outBundle = new Bundle();
      if (arguments.containsKey("slug")) {
        String slug = (String) arguments.get("slug");
        __outBundle.putString("slug", slug);
      } else {
        __outBundle.putString("slug", "");
      }
      if (arguments.containsKey("fromWishlist")) {
        // The cast unboxes the Integer that setFromWishlist stored; the containsKey guard above
        // means the value is present.
        int fromWishlist = (int) arguments.get("fromWishlist");
        __outBundle.putInt("fromWishlist", fromWishlist);
      } else {
        __outBundle.putInt("fromWishlist", -1);
      }
      // Unlike fromWishlist, an unset filter_flag defaults to 0 rather than -1.
      if (arguments.containsKey("filter_flag")) {
        int filterFlag = (int) arguments.get("filter_flag");
        __outBundle.putInt("filter_flag", filterFlag);
      } else {
        __outBundle.putInt("filter_flag", 0);
      }
      return __outBundle;
    }

    @NonNull
    public String getSlug() {
      return (String) arguments.get("slug");
    }

    /**
     * Unboxing a missing value throws NullPointerException, so this getter, and the equals,
     * hashCode and toString that call it, require setFromWishlist to have been called first.
     */
    public int getFromWishlist() {
      return (int) arguments.get("fromWishlist");
    }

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
      FromPartsListDetailsToSupplier that = (FromPartsListDetailsToSupplier) object;
      if (arguments.containsKey("slug") != that.arguments.containsKey("slug")) {
        return false;
      }
      // Null-tolerant string comparison: a null slug equals only another null slug, and otherwise
      // String.equals decides.
      if (getSlug() != null ? !getSlug().equals(that.getSlug()) : that.getSlug() != null) {
        return false;
      }
      // Presence is compared before value, so an action with fromWishlist set explicitly to -1 is
      // unequal to one where it was left unset, even though both produce the same Bundle.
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
      // Both sides return the same constant, so once the class check above has passed this test
      // never fails.
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      // Standard 31-multiplier combination over the fields equals compares, with a null slug
      // contributing 0 and int overflow wrapping. Example: null slug, fromWishlist 1, filter_flag
      // 0 gives 1, 31, 962, 29822, then 924482 plus the action id.
      int result = 1;
      result = 31 * result + (getSlug() != null ? getSlug().hashCode() : 0);
      result = 31 * result + getFromWishlist();
      result = 31 * result + getFilterFlag();
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Prints Java-style names, which differ from Bundle keys such as filter_flag.
      return "FromPartsListDetailsToSupplier(actionId=" + getActionId() + "){"
          + "slug=" + getSlug()
          + ", fromWishlist=" + getFromWishlist()
          + ", filterFlag=" + getFilterFlag()
          + "}";
    }

    @Override
    public int getActionId() {
      // Resource id of the action in the navigation graph; the NavController resolves it to the
      // destination.
      return R.id.from_parts_list_details_to_supplier;
    }
  }

  /**
   * Action to the requests screen with three int arguments, each sent as -1 in the Bundle when
   * left unset.
   */
  public static class FromPartsListDetailsToRequests implements NavDirections {
    private final HashMap arguments = new HashMap();

    private FromPartsListDetailsToRequests() {
    }

    /**
     * Stored as a boxed Integer; calling a setter again replaces the earlier value for that key.
     */
    public FromPartsListDetailsToRequests setOpenedFragment(int openedFragment) {
      arguments.put("openedFragment", openedFragment);
      return this;
    }

    public FromPartsListDetailsToRequests setFromWishlist(int fromWishlist) {
      arguments.put("fromWishlist", fromWishlist);
      return this;
    }

    public FromPartsListDetailsToRequests setFlag(int flag) {
      arguments.put("flag", flag);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      // Example: only setFlag(3) called gives openedFragment -1, fromWishlist -1, flag 3.
      Bundle __outBundle = new Bundle();
      if (arguments.containsKey("openedFragment")) {
        int openedFragment = (int) arguments.get("openedFragment");
        __outBundle.putInt("openedFragment", openedFragment);
      } else {
        __outBundle.putInt("openedFragment", -1);
      }
      if (arguments.containsKey("fromWishlist")) {
        int fromWishlist = (int) arguments.get("fromWishlist");
        __outBundle.putInt("fromWishlist", fromWishlist);
      } else {
        __outBundle.putInt("fromWishlist", -1);
      }
      if (arguments.containsKey("flag")) {
        int flag = (int) arguments.get("flag");
        __outBundle.putInt("flag", flag);
      } else {
        __outBundle.putInt("flag", -1);
      }
      return __outBundle;
    }

    /**
     * Throws NullPointerException on unboxing if setOpenedFragment was never called, whereas
     * getArguments would send -1 for the same state.
     */
    public int getOpenedFragment() {
      return (int) arguments.get("openedFragment");
    }

    public int getFromWishlist() {
      return (int) arguments.get("fromWishlist");
    }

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
      FromPartsListDetailsToRequests that = (FromPartsListDetailsToRequests) object;
      // Same presence-then-value pattern as the supplier action: an unset argument never equals
      // one set to its default.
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
      // Example: openedFragment 2, fromWishlist -1, flag 0 gives 33, then 1022, then 31682, and
      // finally 31 times 31682 (982142) plus the action id.
      int result = 1;
      result = 31 * result + getOpenedFragment();
      result = 31 * result + getFromWishlist();
      result = 31 * result + getFlag();
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "FromPartsListDetailsToRequests(actionId=" + getActionId() + "){"
          + "openedFragment=" + getOpenedFragment()
          + ", fromWishlist=" + getFromWishlist()
          + ", flag=" + getFlag()
          + "}";
    }

    @Override
    public int getActionId() {
      return R.id.from_parts_list_details_to_requests;
    }
  }

  /**
   * Single-argument action to the home screen; fromWishlist is sent as -1 when unset.
   */
  public static class FromPartsListDetailsToHome implements NavDirections {
    private final HashMap arguments = new HashMap();

    private FromPartsListDetailsToHome() {
    }

    public FromPartsListDetailsToHome setFromWishlist(int fromWishlist) {
      arguments.put("fromWishlist", fromWishlist);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __outBundle = new Bundle();
      if (arguments.containsKey("fromWishlist")) {
        int fromWishlist = (int) arguments.get("fromWishlist");
        __outBundle.putInt("fromWishlist", fromWishlist);
      } else {
        __outBundle.putInt("fromWishlist", -1);
      }
      return __outBundle;
    }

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
      FromPartsListDetailsToHome that = (FromPartsListDetailsToHome) object;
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
      // Example: fromWishlist 2 gives 31 + 2 = 33, then 33 * 31 = 1023 plus the action id.
      int result = 1;
      result = 31 * result + getFromWishlist();
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "FromPartsListDetailsToHome(actionId=" + getActionId() + "){"
          + "fromWishlist=" + getFromWishlist()
          + "}";
    }

    @Override
    public int getActionId() {
      return R.id.from_parts_list_details_to_home;
    }
  }

  /**
   * Action to supplier details carrying two strings and two ints; unset strings are sent as empty
   * strings and unset ints as -1.
   */
  public static class FromPartDetailsToSupplierDetails implements NavDirections {
    private final HashMap arguments = new HashMap();

    private FromPartDetailsToSupplierDetails() {
    }

    public FromPartDetailsToSupplierDetails setSlug(@NonNull String slug) {
      if (slug == null) {
        throw new IllegalArgumentException("Argument \"slug\" is marked as non-null but was passed a null value.");
      }
      arguments.put("slug", slug);
      return this;
    }

    /**
     * Same run-time null guard as setSlug, so a null favourite fails here with an
     * IllegalArgumentException rather than reaching the Bundle.
     */
    public FromPartDetailsToSupplierDetails setFavourite(@NonNull String favourite) {
      if (favourite == null) {
        throw new IllegalArgumentException("Argument \"favourite\" is marked as non-null but was passed a null value.");
      }
      arguments.put("favourite", favourite);
      return this;
    }

    public FromPartDetailsToSupplierDetails setId(int id) {
      arguments.put("id", id);
      return this;
    }

    public FromPartDetailsToSupplierDetails setFlag(int flag) {
      arguments.put("flag", flag);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      // Example: only setId(5) called gives slug "", favourite "", id 5, flag -1.
      Bundle __outBundle = new Bundle();
      if (arguments.containsKey("slug")) {
        String slug = (String) arguments.get("slug");
        __outBundle.putString("slug", slug);
      } else {
        __outBundle.putString("slug", "");
      }
      if (arguments.containsKey("favourite")) {
        String favourite = (String) arguments.get("favourite");
        __outBundle.putString("favourite", favourite);
      } else {
        __outBundle.putString("favourite", "");
      }
      if (arguments.containsKey("id")) {
        int id = (int) arguments.get("id");
        __outBundle.putInt("id", id);
      } else {
        __outBundle.putInt("id", -1);
      }
      if (arguments.containsKey("flag")) {
        int flag = (int) arguments.get("flag");
        __outBundle.putInt("flag", flag);
      } else {
        __outBundle.putInt("flag", -1);
      }
      return __outBundle;
    }

    /**
     * Returns null, not the empty-string default, when setSlug was never called; the same holds
     * for getFavourite.
     */
    @NonNull
    public String getSlug() {
      return (String) arguments.get("slug");
    }

    @NonNull
    public String getFavourite() {
      return (String) arguments.get("favourite");
    }

    /**
     * Requires setId to have been called, or the unboxing throws NullPointerException.
     */
    public int getId() {
      return (int) arguments.get("id");
    }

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
      FromPartDetailsToSupplierDetails that = (FromPartDetailsToSupplierDetails) object;
      if (arguments.containsKey("slug") != that.arguments.containsKey("slug")) {
        return false;
      }
      if (getSlug() != null ? !getSlug().equals(that.getSlug()) : that.getSlug() != null) {
        return false;
      }
      // Strings are checked for presence and then with null-tolerant equals, in the same field
      // order that hashCode uses.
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
      // Each null string contributes 0, and both strings are folded in before the ints and the
      // action id.
      result = 31 * result + (getSlug() != null ? getSlug().hashCode() : 0);
      result = 31 * result + (getFavourite() != null ? getFavourite().hashCode() : 0);
      result = 31 * result + getId();
      result = 31 * result + getFlag();
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "FromPartDetailsToSupplierDetails(actionId=" + getActionId() + "){"
          + "slug=" + getSlug()
          + ", favourite=" + getFavourite()
          + ", id=" + getId()
          + ", flag=" + getFlag()
          + "}";
    }

    @Override
    public int getActionId() {
      return R.id.from_part_details_to_supplier_details;
    }
  }

  /**
   * Single int argument under the Bundle key supp_part_id; unlike most int arguments in this file,
   * its default is 0 rather than -1.
   */
  public static class FromPartsListDetailsToViewCarDonor implements NavDirections {
    private final HashMap arguments = new HashMap();

    private FromPartsListDetailsToViewCarDonor() {
    }

    public FromPartsListDetailsToViewCarDonor setSuppPartId(int suppPartId) {
      arguments.put("supp_part_id", suppPartId);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __outBundle = new Bundle();
      if (arguments.containsKey("supp_part_id")) {
        int suppPartId = (int) arguments.get("supp_part_id");
        __outBundle.putInt("supp_part_id", suppPartId);
      } else {
        // With a default of 0, the destination cannot tell from the Bundle alone whether the id
        // was unset or set explicitly to 0.
        __outBundle.putInt("supp_part_id", 0);
      }
      return __outBundle;
    }

    /**
     * Requires setSuppPartId to have been called, or the unboxing throws NullPointerException.
     */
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
      FromPartsListDetailsToViewCarDonor that = (FromPartsListDetailsToViewCarDonor) object;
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
      // Example: suppPartId 7 gives 31 + 7 = 38, then 38 * 31 = 1178 plus the action id.
      result = 31 * result + getSuppPartId();
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "FromPartsListDetailsToViewCarDonor(actionId=" + getActionId() + "){"
          + "suppPartId=" + getSuppPartId()
          + "}";
    }

    @Override
    public int getActionId() {
      return R.id.from_parts_list_details_to_view_car_donor;
    }
  }

  /**
   * Action to offer details with an isMarket int, a request id and name, and a flag; the Bundle
   * keys request_id and request_name are snake_case while the setters are camelCase.
   */
  public static class FromPartsListDetailsToOfferDetails implements NavDirections {
    private final HashMap arguments = new HashMap();

    private FromPartsListDetailsToOfferDetails() {
    }

    public FromPartsListDetailsToOfferDetails setIsMarket(int isMarket) {
      arguments.put("isMarket", isMarket);
      return this;
    }

    public FromPartsListDetailsToOfferDetails setRequestId(int requestId) {
      arguments.put("request_id", requestId);
      return this;
    }

    /**
     * Rejects null at run time; the exception message names the Bundle key request_name rather
     * than the Java parameter.
     */
    public FromPartsListDetailsToOfferDetails setRequestName(@NonNull String requestName) {
      if (requestName == null) {
        throw new IllegalArgumentException("Argument \"request_name\" is marked as non-null but was passed a null value.");
      }
      arguments.put("request_name", requestName);
      return this;
    }

    public FromPartsListDetailsToOfferDetails setFlag(int flag) {
      arguments.put("flag", flag);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      // Example: setRequestId(12) and setRequestName("Brakes") give isMarket -1, request_id 12,
      // request_name "Brakes", flag -1.
      Bundle __outBundle = new Bundle();
      if (arguments.containsKey("isMarket")) {
        int isMarket = (int) arguments.get("isMarket");
        __outBundle.putInt("isMarket", isMarket);
      } else {
        __outBundle.putInt("isMarket", -1);
      }
      if (arguments.containsKey("request_id")) {
        int requestId = (int) arguments.get("request_id");
        __outBundle.putInt("request_id", requestId);
      } else {
        __outBundle.putInt("request_id", -1);
      }
      if (arguments.containsKey("request_name")) {
        String requestName = (String) arguments.get("request_name");
        __outBundle.putString("request_name", requestName);
      } else {
        __outBundle.putString("request_name", "");
      }
      if (arguments.containsKey("flag")) {
        int flag = (int) arguments.get("flag");
        __outBundle.putInt("flag", flag);
      } else {
        __outBundle.putInt("flag", -1);
      }
      return __outBundle;
    }

    public int getIsMarket() {
      return (int) arguments.get("isMarket");
    }

    public int getRequestId() {
      return (int) arguments.get("request_id");
    }

    @NonNull
    public String getRequestName() {
      return (String) arguments.get("request_name");
    }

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
      FromPartsListDetailsToOfferDetails that = (FromPartsListDetailsToOfferDetails) object;
      // Each argument is checked for presence and then value, in the same order that hashCode
      // folds them in.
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

    @Override
    public int hashCode() {
      int result = 1;
      // A null request name contributes 0; int overflow in the running product simply wraps.
      result = 31 * result + getIsMarket();
      result = 31 * result + getRequestId();
      result = 31 * result + (getRequestName() != null ? getRequestName().hashCode() : 0);
      result = 31 * result + getFlag();
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "FromPartsListDetailsToOfferDetails(actionId=" + getActionId() + "){"
          + "isMarket=" + getIsMarket()
          + ", requestId=" + getRequestId()
          + ", requestName=" + getRequestName()
          + ", flag=" + getFlag()
          + "}";
    }

    @Override
    public int getActionId() {
      return R.id.from_parts_list_details_to_offer_details;
    }
  }
}
