/*
 * Supplies the navigation actions that leave the offer-details screen, for the Navigation library.
 * Each static factory returns a new action object whose setters store arguments in a private keyed
 * map. The library reads getActionId and getArguments from that object when navigating.
 * getArguments turns the map into a Bundle and writes a fixed default for every key that was never
 * set, so the destination always receives every key. The wishlist action carries no arguments and
 * uses the library's ActionOnlyNavDirections. Each argument-carrying action class bases equals and
 * hashCode on its stored arguments plus its action id.
 */
package com.dravedor.EziParts.view.buyer.home.myRequests.offerDetails;

import android.os.Bundle;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.dravedor.EziParts.R;

import java.util.HashMap;

public class OfferDetailsFragmentDirections {
  /**
   * Private so the class serves only as a holder for the static factories.
   */
  private OfferDetailsFragmentDirections() {
  }

  /**
   * Returns a fresh action with an empty map. Callers chain setters such as setRequestId before
   * navigating, and any key left unset receives its getArguments default.
   */
  @NonNull
  public static FromOfferDetailsToRequestOffers fromOfferDetailsToRequestOffers() {
    return new FromOfferDetailsToRequestOffers();
  }

  /**
   * No argument map exists for this action, so the destination receives no arguments and there is
   * nothing to set.
   */
  @NonNull
  public static NavDirections fromOfferPartsToWishlist() {
    return new ActionOnlyNavDirections(R.id.from__offerParts_to_wishlist);
  }

  @NonNull
  public static FromOffersReviewsToWriteReview fromOffersReviewsToWriteReview() {
    return new FromOffersReviewsToWriteReview();
  }

  @NonNull
  public static FromOffersToRequests fromOffersToRequests() {
    return new FromOffersToRequests();
  }

  @NonNull
  public static FromOfferDetailsToPartsList fromOfferDetailsToPartsList() {
    return new FromOfferDetailsToPartsList();
  }

  @NonNull
  public static FromOfferDetailsToPartsDetails fromOfferDetailsToPartsDetails() {
    return new FromOfferDetailsToPartsDetails();
  }

  /**
   * Action to the request-offers destination with six arguments. request_id, request_name and flag
   * use the same key strings that OfferDetailsFragmentArgs reads.
   */
  public static class FromOfferDetailsToRequestOffers implements NavDirections {
    /**
     * Stores only the values passed to the setters; defaults exist only inside getArguments. The
     * int getters below therefore need their key set first, or they throw NullPointerException
     * while unboxing an absent value.
     */
    private final HashMap arguments = new HashMap();

    private FromOfferDetailsToRequestOffers() {
    }

    @NonNull
    public FromOfferDetailsToRequestOffers setRequestId(int requestId) {
      this.arguments.put("request_id", requestId);
      return this;
    }

    @NonNull
    public FromOfferDetailsToRequestOffers setRequestName(@NonNull String requestName) {
      // Null is refused so that getArguments never writes a null string under request_name. An
      // empty string is accepted.
      if (requestName == null) {
        throw new IllegalArgumentException("Argument \"request_name\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("request_name", requestName);
      return this;
    }

    @NonNull
    public FromOfferDetailsToRequestOffers setReviewed(int reviewed) {
      this.arguments.put("reviewed", reviewed);
      return this;
    }

    @NonNull
    public FromOfferDetailsToRequestOffers setFlag(int flag) {
      this.arguments.put("flag", flag);
      return this;
    }

    @NonNull
    public FromOfferDetailsToRequestOffers setOpenedFlag(int openedFlag) {
      this.arguments.put("opened_flag", openedFlag);
      return this;
    }

    @NonNull
    public FromOfferDetailsToRequestOffers setIsFiltered(int isFiltered) {
      this.arguments.put("isFiltered", isFiltered);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      // Writes each of the six keys once and fills any unset key with a default: request_id,
      // reviewed and isFiltered get 0, flag and opened_flag get -1, and request_name gets the
      // string "0" rather than an empty string. Example: setting only request_id 12 yields
      // request_id 12, request_name "0", reviewed 0, flag -1, opened_flag -1, isFiltered 0.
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
      // Constant for the whole class; the library uses it to look up this action in the navigation
      // graph.
      return R.id.from__offer_details_to_request_offers;
    }

    @SuppressWarnings("unchecked")
    public int getRequestId() {
      return (int) arguments.get("request_id");
    }

    @SuppressWarnings("unchecked")
    @NonNull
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

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      FromOfferDetailsToRequestOffers that = (FromOfferDetailsToRequestOffers) object;
      // Checks presence, then value, for each key in setter order, then the action id. A key set
      // on one side only makes the objects unequal even when the other side's getArguments default
      // matches it. Example: explicit setFlag(-1) versus no setFlag call produce equal bundles but
      // unequal objects.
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

    @Override
    public int hashCode() {
      int result = 1;
      // Folds values in the same order as equals with multiplier 31, wrapping on int overflow. The
      // action id joins last, and each int getter it calls needs its key set.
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
      // Calls every getter, so all six keys must be set before it can produce its text.
      return "FromOfferDetailsToRequestOffers(actionId=" + getActionId() + "){"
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
   * Action to the requests destination with three int arguments.
   */
  public static class FromOffersToRequests implements NavDirections {
    private final HashMap arguments = new HashMap();

    private FromOffersToRequests() {
    }

    /**
     * Stores the value that getArguments later writes under openedFragment; nothing is checked.
     */
    @NonNull
    public FromOffersToRequests setOpenedFragment(int openedFragment) {
      this.arguments.put("openedFragment", openedFragment);
      return this;
    }

    @NonNull
    public FromOffersToRequests setFromWishlist(int fromWishlist) {
      this.arguments.put("fromWishlist", fromWishlist);
      return this;
    }

    @NonNull
    public FromOffersToRequests setFlag(int flag) {
      this.arguments.put("flag", flag);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // Every absent key becomes -1 here, unlike the request-offers action, where several defaults
      // are 0. Example: calling only setFlag(2) gives openedFragment -1, fromWishlist -1, flag 2.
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

    @Override
    @IdRes
    public int getActionId() {
      // Constant per class; navigation uses it to pick the action in the graph.
      return R.id.from__offers_to_requests;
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
      FromOffersToRequests that = (FromOffersToRequests) object;
      // Presence and value are compared per key, then the action id, so a key set on only one side
      // makes the objects unequal.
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
      // Example with openedFragment 1, fromWishlist -1, flag 0: the fold gives 32, then 991, then
      // 30721, then 952351 plus the action id.
      result = 31 * result + getOpenedFragment();
      result = 31 * result + getFromWishlist();
      result = 31 * result + getFlag();
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Reads all three int getters, so every key must be set first.
      return "FromOffersToRequests(actionId=" + getActionId() + "){"
          + "openedFragment=" + getOpenedFragment()
          + ", fromWishlist=" + getFromWishlist()
          + ", flag=" + getFlag()
          + "}";
    }
  }

  /**
   * Action to the write-review destination carrying a supplier id, a company title and a flag.
   */
  public static class FromOffersReviewsToWriteReview implements NavDirections {
    private final HashMap arguments = new HashMap();

    private FromOffersReviewsToWriteReview() {
    }

    @NonNull
    public FromOffersReviewsToWriteReview setSupplierId(int supplierId) {
      this.arguments.put("supplierId", supplierId);
      return this;
    }

    @NonNull
    public FromOffersReviewsToWriteReview setCompanyTitle(@NonNull String companyTitle) {
      // A null title is refused so getArguments never writes a null companyTitle. An empty string
      // still passes.
      if (companyTitle == null) {
        throw new IllegalArgumentException("Argument \"companyTitle\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("companyTitle", companyTitle);
      return this;
    }

    @NonNull
    public FromOffersReviewsToWriteReview setFlag(int flag) {
      this.arguments.put("flag", flag);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      // Unset keys default to supplierId 0, companyTitle the empty string, and flag -1.
      Bundle __result = new Bundle();
      if (arguments.containsKey("supplierId")) {
        int supplierId = (int) arguments.get("supplierId");
        __result.putInt("supplierId", supplierId);
      } else {
        __result.putInt("supplierId", 0);
      }
      if (arguments.containsKey("companyTitle")) {
        String companyTitle = (String) arguments.get("companyTitle");
        __result.putString("companyTitle", companyTitle);
      } else {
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
      // Constant per class, read by the library and folded into equals and hashCode.
      return R.id.from__offers_reviews_to_write_review;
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
      FromOffersReviewsToWriteReview that = (FromOffersReviewsToWriteReview) object;
      if (arguments.containsKey("supplierId") != that.arguments.containsKey("supplierId")) {
        return false;
      }
      if (getSupplierId() != that.getSupplierId()) {
        return false;
      }
      if (arguments.containsKey("companyTitle") != that.arguments.containsKey("companyTitle")) {
        return false;
      }
      // Titles are compared by content with String.equals. The null branch covers a title that was
      // never set, since the getter then returns nothing from the map.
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
      // Same 31-multiplier fold as the other actions, with the title contributing 0 when absent
      // and the action id added last.
      result = 31 * result + getSupplierId();
      result = 31 * result + (getCompanyTitle() != null ? getCompanyTitle().hashCode() : 0);
      result = 31 * result + getFlag();
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "FromOffersReviewsToWriteReview(actionId=" + getActionId() + "){"
          + "supplierId=" + getSupplierId()
          + ", companyTitle=" + getCompanyTitle()
          + ", flag=" + getFlag()
          + "}";
    }
  }

  /**
   * Action to the parts-list destination with a filter index, a slug and an offer_details value.
   */
  public static class FromOfferDetailsToPartsList implements NavDirections {
    private final HashMap arguments = new HashMap();

    private FromOfferDetailsToPartsList() {
    }

    @NonNull
    public FromOfferDetailsToPartsList setSelectedFilter(int selectedFilter) {
      this.arguments.put("selectedFilter", selectedFilter);
      return this;
    }

    @NonNull
    public FromOfferDetailsToPartsList setSlug(@NonNull String slug) {
      // A null slug is refused here, so getArguments always writes a real string under slug.
      if (slug == null) {
        throw new IllegalArgumentException("Argument \"slug\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("slug", slug);
      return this;
    }

    @NonNull
    public FromOfferDetailsToPartsList setOfferDetails(int offerDetails) {
      this.arguments.put("offer_details", offerDetails);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      // Unset keys default to selectedFilter 0, slug the empty string, and offer_details 0.
      // Example: only setSlug("x") gives selectedFilter 0, slug "x", offer_details 0.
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
      return R.id.from_offer_details_to_parts_list;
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
      FromOfferDetailsToPartsList that = (FromOfferDetailsToPartsList) object;
      if (arguments.containsKey("selectedFilter") != that.arguments.containsKey("selectedFilter")) {
        return false;
      }
      if (getSelectedFilter() != that.getSelectedFilter()) {
        return false;
      }
      if (arguments.containsKey("slug") != that.arguments.containsKey("slug")) {
        return false;
      }
      // The slug is compared by content, with the null branch used when neither side set it.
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
      // Example with selectedFilter 2, slug "" (hash 0), offer_details 1: the fold gives 33, then
      // 1023, then 31714, then 983134 plus the action id.
      result = 31 * result + getSelectedFilter();
      result = 31 * result + (getSlug() != null ? getSlug().hashCode() : 0);
      result = 31 * result + getOfferDetails();
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "FromOfferDetailsToPartsList(actionId=" + getActionId() + "){"
          + "selectedFilter=" + getSelectedFilter()
          + ", slug=" + getSlug()
          + ", offerDetails=" + getOfferDetails()
          + "}";
    }
  }

  /**
   * Action to the parts-details destination with a supplier part id and an offer_details value. It
   * shares the offer_details key string with the parts-list action.
   */
  public static class FromOfferDetailsToPartsDetails implements NavDirections {
    private final HashMap arguments = new HashMap();

    private FromOfferDetailsToPartsDetails() {
    }

    @NonNull
    public FromOfferDetailsToPartsDetails setSuppPartId(int suppPartId) {
      this.arguments.put("supp_part_id", suppPartId);
      return this;
    }

    @NonNull
    public FromOfferDetailsToPartsDetails setOfferDetails(int offerDetails) {
      this.arguments.put("offer_details", offerDetails);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      // Both keys default to 0 when unset, so a caller that sets nothing still sends supp_part_id
      // 0 and offer_details 0.
      Bundle __result = new Bundle();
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

    @Override
    @IdRes
    public int getActionId() {
      return R.id.from__offer_details_to_parts_details;
    }

    @SuppressWarnings("unchecked")
    public int getSuppPartId() {
      return (int) arguments.get("supp_part_id");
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
      FromOfferDetailsToPartsDetails that = (FromOfferDetailsToPartsDetails) object;
      // Presence and value of each key are checked, then the action id, so an unset key never
      // equals an explicitly set 0.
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
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // Example with suppPartId 7 and offerDetails 1: the fold gives 38, then 1179, then 36549
      // plus the action id.
      result = 31 * result + getSuppPartId();
      result = 31 * result + getOfferDetails();
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Reads both int getters, so both keys must be set before it can produce its text.
      return "FromOfferDetailsToPartsDetails(actionId=" + getActionId() + "){"
          + "suppPartId=" + getSuppPartId()
          + ", offerDetails=" + getOfferDetails()
          + "}";
    }
  }
}
