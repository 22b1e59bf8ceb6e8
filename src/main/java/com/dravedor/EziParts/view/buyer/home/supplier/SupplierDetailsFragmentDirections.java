/*
 * Builds the navigation requests that lead away from the supplier details screen, one nested class
 * per target action, each implementing the AndroidX NavDirections interface. A caller gets an
 * instance from one of the static factory methods, optionally chains setters that store values in
 * that instance's private map, and hands it to the navigation component, which reads getActionId
 * and getArguments. getArguments turns the map into a Bundle and fills in a fixed default for
 * every argument that was never set, so the Bundle always carries every key. The getters, equals,
 * hashCode and toString read the map directly, not the Bundle, so they see only what the setters
 * stored.
 */
package com.dravedor.EziParts.view.buyer.home.supplier;

import android.os.Bundle;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.dravedor.EziParts.R;

import java.util.HashMap;

public class SupplierDetailsFragmentDirections {
  /**
   * The private constructor leaves the static factory methods as the only entry points; the class
   * holds no state.
   */
  private SupplierDetailsFragmentDirections() {
  }

  /**
   * Returns a fresh object on each call, so arguments set on one request never leak into another.
   */
  @NonNull
  public static FromSupplierDetailsToSuppliers fromSupplierDetailsToSuppliers() {
    return new FromSupplierDetailsToSuppliers();
  }

  @NonNull
  public static FromSupplierDetailsToFirstStep fromSupplierDetailsToFirstStep() {
    return new FromSupplierDetailsToFirstStep();
  }

  @NonNull
  public static FromSupplierDetailsToMyRequests fromSupplierDetailsToMyRequests() {
    return new FromSupplierDetailsToMyRequests();
  }

  @NonNull
  public static FromSupplierDetailsToWriteReview fromSupplierDetailsToWriteReview() {
    return new FromSupplierDetailsToWriteReview();
  }

  @NonNull
  public static FromSupplierDetailsToThirdStep fromSupplierDetailsToThirdStep() {
    return new FromSupplierDetailsToThirdStep();
  }

  @NonNull
  public static FromSupplierDetailsToPartsList fromSupplierDetailsToPartsList() {
    return new FromSupplierDetailsToPartsList();
  }

  /**
   * Carries the slug, fromWishlist and filter_flag arguments for the action that leads to the
   * suppliers screen.
   */
  public static class FromSupplierDetailsToSuppliers implements NavDirections {
    /**
     * Raw map from argument key to boxed value; a key is present only after its setter ran, and
     * that presence is what getArguments and equals test.
     */
    private final HashMap arguments = new HashMap();

    private FromSupplierDetailsToSuppliers() {
    }

    /**
     * Returns this so calls can be chained, for example
     * fromSupplierDetailsToSuppliers().setSlug(s).setFilterFlag(1).
     */
    @NonNull
    public FromSupplierDetailsToSuppliers setSlug(@NonNull String slug) {
      // The @NonNull annotation is not enforced at run time, so this explicit check is what stops
      // a null slug from being stored.
      if (slug == null) {
        throw new IllegalArgumentException("Argument \"slug\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("slug", slug);
      return this;
    }

    @NonNull
    public FromSupplierDetailsToSuppliers setFromWishlist(int fromWishlist) {
      // The int is autoboxed to an Integer here and unboxed again by the (int) casts in
      // getArguments and getFromWishlist.
      this.arguments.put("fromWishlist", fromWishlist);
      return this;
    }

    @NonNull
    public FromSupplierDetailsToSuppliers setFilterFlag(int filterFlag) {
      // The map and Bundle key is "filter_flag", not the Java name; setter, getter, getArguments
      // and equals must all use the same string.
      this.arguments.put("filter_flag", filterFlag);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      // Builds a new Bundle on every call, copying each stored value or, when the key is absent,
      // writing that argument's default.
      Bundle __result = new Bundle();
      if (arguments.containsKey("slug")) {
        String slug = (String) arguments.get("slug");
        __result.putString("slug", slug);
      } else {
        // Unset slug becomes the empty string, so the Bundle never lacks the "slug" key.
        __result.putString("slug", "");
      }
      if (arguments.containsKey("fromWishlist")) {
        int fromWishlist = (int) arguments.get("fromWishlist");
        __result.putInt("fromWishlist", fromWishlist);
      } else {
        // Unset fromWishlist is sent as -1.
        __result.putInt("fromWishlist", -1);
      }
      if (arguments.containsKey("filter_flag")) {
        int filterFlag = (int) arguments.get("filter_flag");
        __result.putInt("filter_flag", filterFlag);
      } else {
        // Unset filter_flag is sent as 0, unlike fromWishlist, whose default is -1.
        __result.putInt("filter_flag", 0);
      }
      return __result;
    }

    @Override
    @IdRes
    public int getActionId() {
      // The resource id of the navigation action that the navigation component looks up when this
      // object is passed to it.
      return R.id.from__supplier_details_to_suppliers;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getSlug() {
      // Reads the map, not the Bundle, so the "" default from getArguments is not applied here.
      return (String) arguments.get("slug");
    }

    @SuppressWarnings("unchecked")
    public int getFromWishlist() {
      // Unboxes whatever setFromWishlist stored; the -1 default exists only inside getArguments.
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
      FromSupplierDetailsToSuppliers that = (FromSupplierDetailsToSuppliers) object;
      // Presence is compared before the value, so an unset slug and a slug explicitly set to ""
      // are not equal, even though both yield the same Bundle.
      if (arguments.containsKey("slug") != that.arguments.containsKey("slug")) {
        return false;
      }
      // Null-aware string comparison: two absent slugs both read as null and pass this step.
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
      // The action id is a constant per class, so once the class check above has passed this test
      // always holds.
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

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
      return "FromSupplierDetailsToSuppliers(actionId=" + getActionId() + "){"
          + "slug=" + getSlug()
          + ", fromWishlist=" + getFromWishlist()
          + ", filterFlag=" + getFilterFlag()
          + "}";
    }
  }

  /**
   * Carries only fromWishlist for the action that leads to the first step screen.
   */
  public static class FromSupplierDetailsToFirstStep implements NavDirections {
    private final HashMap arguments = new HashMap();

    private FromSupplierDetailsToFirstStep() {
    }

    @NonNull
    public FromSupplierDetailsToFirstStep setFromWishlist(int fromWishlist) {
      this.arguments.put("fromWishlist", fromWishlist);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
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
      return R.id.from_supplier_details_to_first_step;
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
      FromSupplierDetailsToFirstStep that = (FromSupplierDetailsToFirstStep) object;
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
      return "FromSupplierDetailsToFirstStep(actionId=" + getActionId() + "){"
          + "fromWishlist=" + getFromWishlist()
          + "}";
    }
  }

  /**
   * Carries openedFragment, fromWishlist and flag for the action that leads to the my requests
   * screen.
   */
  public static class FromSupplierDetailsToMyRequests implements NavDirections {
    private final HashMap arguments = new HashMap();

    private FromSupplierDetailsToMyRequests() {
    }

    @NonNull
    public FromSupplierDetailsToMyRequests setOpenedFragment(int openedFragment) {
      this.arguments.put("openedFragment", openedFragment);
      return this;
    }

    @NonNull
    public FromSupplierDetailsToMyRequests setFromWishlist(int fromWishlist) {
      this.arguments.put("fromWishlist", fromWishlist);
      return this;
    }

    @NonNull
    public FromSupplierDetailsToMyRequests setFlag(int flag) {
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
        // Unset openedFragment is sent as -1.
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
    public int getActionId() {
      return R.id.from_supplier_details_to_my_requests;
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
      FromSupplierDetailsToMyRequests that = (FromSupplierDetailsToMyRequests) object;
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
      return "FromSupplierDetailsToMyRequests(actionId=" + getActionId() + "){"
          + "openedFragment=" + getOpenedFragment()
          + ", fromWishlist=" + getFromWishlist()
          + ", flag=" + getFlag()
          + "}";
    }
  }

  /**
   * Carries supplierId, companyTitle and flag for the action that leads to the write review
   * screen.
   */
  public static class FromSupplierDetailsToWriteReview implements NavDirections {
    private final HashMap arguments = new HashMap();

    private FromSupplierDetailsToWriteReview() {
    }

    @NonNull
    public FromSupplierDetailsToWriteReview setSupplierId(int supplierId) {
      this.arguments.put("supplierId", supplierId);
      return this;
    }

    @NonNull
    public FromSupplierDetailsToWriteReview setCompanyTitle(@NonNull String companyTitle) {
      // Explicit run-time null guard, since the annotation alone does not reject null; it throws
      // IllegalArgumentException before anything is stored.
      if (companyTitle == null) {
        throw new IllegalArgumentException("Argument \"companyTitle\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("companyTitle", companyTitle);
      return this;
    }

    @NonNull
    public FromSupplierDetailsToWriteReview setFlag(int flag) {
      this.arguments.put("flag", flag);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("supplierId")) {
        int supplierId = (int) arguments.get("supplierId");
        __result.putInt("supplierId", supplierId);
      } else {
        // Unset supplierId is sent as 0, not -1.
        __result.putInt("supplierId", 0);
      }
      if (arguments.containsKey("companyTitle")) {
        String companyTitle = (String) arguments.get("companyTitle");
        __result.putString("companyTitle", companyTitle);
      } else {
        // Unset companyTitle is sent as the empty string.
        __result.putString("companyTitle", "");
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
      return R.id.from_supplier_details_to_write_review;
    }

    @SuppressWarnings("unchecked")
    public int getSupplierId() {
      return (int) arguments.get("supplierId");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getCompanyTitle() {
      return (String) arguments.get("companyTitle");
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
      FromSupplierDetailsToWriteReview that = (FromSupplierDetailsToWriteReview) object;
      if (arguments.containsKey("supplierId") != that.arguments.containsKey("supplierId")) {
        return false;
      }
      if (getSupplierId() != that.getSupplierId()) {
        return false;
      }
      if (arguments.containsKey("companyTitle") != that.arguments.containsKey("companyTitle")) {
        return false;
      }
      // When both titles are absent, both getters return null and the check passes.
      if (getCompanyTitle() != null ? !getCompanyTitle().equals(that.getCompanyTitle()) : that.getCompanyTitle() != null) {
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
      result = 31 * result + getSupplierId();
      result = 31 * result + (getCompanyTitle() != null ? getCompanyTitle().hashCode() : 0);
      result = 31 * result + getFlag();
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "FromSupplierDetailsToWriteReview(actionId=" + getActionId() + "){"
          + "supplierId=" + getSupplierId()
          + ", companyTitle=" + getCompanyTitle()
          + ", flag=" + getFlag()
          + "}";
    }
  }

  /**
   * Carries only flag for the action that leads to the third step screen.
   */
  public static class FromSupplierDetailsToThirdStep implements NavDirections {
    private final HashMap arguments = new HashMap();

    private FromSupplierDetailsToThirdStep() {
    }

    @NonNull
    public FromSupplierDetailsToThirdStep setFlag(int flag) {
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
        __result.putInt("flag", -1);
      }
      return __result;
    }

    @Override
    @IdRes
    public int getActionId() {
      return R.id.from_supplier_details_to_third_step;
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
      FromSupplierDetailsToThirdStep that = (FromSupplierDetailsToThirdStep) object;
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
      return "FromSupplierDetailsToThirdStep(actionId=" + getActionId() + "){"
          + "flag=" + getFlag()
          + "}";
    }
  }

  /**
   * Carries selectedFilter, slug and offer_details for the action that leads to the parts list
   * screen.
   */
  public static class FromSupplierDetailsToPartsList implements NavDirections {
    private final HashMap arguments = new HashMap();

    private FromSupplierDetailsToPartsList() {
    }

    @NonNull
    public FromSupplierDetailsToPartsList setSelectedFilter(int selectedFilter) {
      this.arguments.put("selectedFilter", selectedFilter);
      return this;
    }

    @NonNull
    public FromSupplierDetailsToPartsList setSlug(@NonNull String slug) {
      // Same run-time null guard as the other slug setter; a null slug throws
      // IllegalArgumentException.
      if (slug == null) {
        throw new IllegalArgumentException("Argument \"slug\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("slug", slug);
      return this;
    }

    @NonNull
    public FromSupplierDetailsToPartsList setOfferDetails(int offerDetails) {
      this.arguments.put("offer_details", offerDetails);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("selectedFilter")) {
        int selectedFilter = (int) arguments.get("selectedFilter");
        __result.putInt("selectedFilter", selectedFilter);
      } else {
        // Unset selectedFilter is sent as 0.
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
        // Unset offer_details is sent as 0.
        __result.putInt("offer_details", 0);
      }
      return __result;
    }

    @Override
    @IdRes
    public int getActionId() {
      return R.id.from_supplier_details_to_parts_list;
    }

    @SuppressWarnings("unchecked")
    public int getSelectedFilter() {
      return (int) arguments.get("selectedFilter");
    }

    @SuppressWarnings("unchecked")
    @NonNull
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
      FromSupplierDetailsToPartsList that = (FromSupplierDetailsToPartsList) object;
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
      return "FromSupplierDetailsToPartsList(actionId=" + getActionId() + "){"
          + "selectedFilter=" + getSelectedFilter()
          + ", slug=" + getSlug()
          + ", offerDetails=" + getOfferDetails()
          + "}";
    }
  }
}
