/*
 * Builds navigation actions that lead from the review-writing screen to either offer details or
 * supplier details, each carrying its own arguments. A caller gets an action from one of the two
 * static factories and chains setters that store values in the action's private map. The caller
 * then hands the action to navigation, which reads getActionId and getArguments. getArguments
 * writes a default for any argument never set, -1 for ints and an empty string for strings, so the
 * receiving screen always finds all four keys. equals, hashCode and toString read the same map
 * through the getters.
 */
package com.dravedor.EziParts.view.buyer.home.myRequests.offerDetails.reviews;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.dravedor.EziParts.R;

import java.util.HashMap;

/**
 * Silences the unchecked-cast warnings that come from reading the raw arguments maps in both
 * nested classes.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public class WriteReviewFragmentDirections
{
  // The constructor is private because the class only holds the static factories and the nested
  // action types.
  private WriteReviewFragmentDirections()
  {
  }

  @NonNull
  public static FromWriteReviewToOfferDetails fromWriteReviewToOfferDetails()
  {
    // Each call returns a new action with an empty map, so values set on one action never carry
    // over into another.
    return new FromWriteReviewToOfferDetails();
  }

  @NonNull
  public static FromWriteReviewToSupplierDetails fromWriteReviewToSupplierDetails()
  {
    return new FromWriteReviewToSupplierDetails();
  }

  // Action toward offer details with four arguments: isMarket, request_id, request_name and flag.
  // Each map key is the same string later used as the Bundle key.
  public static class FromWriteReviewToOfferDetails implements NavDirections
  {
    /**
     * Holds only the arguments a setter has stored. A missing key is what makes getArguments write
     * the default for that argument.
     */
    private final HashMap arguments = new HashMap();

    private FromWriteReviewToOfferDetails()
    {
    }

    @NonNull
    public FromWriteReviewToOfferDetails setIsMarket(int isMarket)
    {
      // Setters return this so calls can be chained, and a second call with the same key replaces
      // the earlier value.
      this.arguments.put("isMarket", isMarket);
      return this;
    }

    @NonNull
    public FromWriteReviewToOfferDetails setRequestId(int requestId)
    {
      this.arguments.put("request_id", requestId);
      return this;
    }

    @NonNull
    public FromWriteReviewToOfferDetails setRequestName(@NonNull String requestName)
    {
      // Rejects null at runtime because the annotation alone does not stop a null from reaching
      // the map and later the Bundle.
      if (requestName == null) {
        throw new IllegalArgumentException("Argument \"request_name\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("request_name", requestName);
      return this;
    }

    @NonNull
    public FromWriteReviewToOfferDetails setFlag(int flag)
    {
      this.arguments.put("flag", flag);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments()
    {
      // Worked example: after only setRequestId(7), the Bundle holds isMarket -1, request_id 7,
      // request_name as an empty string and flag -1.
      Bundle __outBundle = new Bundle();
      if (this.arguments.containsKey("isMarket")) {
        int isMarket = (int) this.arguments.get("isMarket");
        __outBundle.putInt("isMarket", isMarket);
      } else {
        __outBundle.putInt("isMarket", -1);
      }
      if (this.arguments.containsKey("request_id")) {
        int requestId = (int) this.arguments.get("request_id");
        __outBundle.putInt("request_id", requestId);
      } else {
        __outBundle.putInt("request_id", -1);
      }
      if (this.arguments.containsKey("request_name")) {
        String requestName = (String) this.arguments.get("request_name");
        __outBundle.putString("request_name", requestName);
      } else {
        __outBundle.putString("request_name", "");
      }
      if (this.arguments.containsKey("flag")) {
        int flag = (int) this.arguments.get("flag");
        __outBundle.putInt("flag", flag);
      } else {
        __outBundle.putInt("flag", -1);
      }
      return __outBundle;
    }

    @SuppressWarnings("unchecked")
    public int getIsMarket()
    {
      // The cast unboxes the stored Integer, so this getter needs setIsMarket to have been called
      // first. The -1 default exists only in getArguments, not here.
      return (int) this.arguments.get("isMarket");
    }

    @SuppressWarnings("unchecked")
    public int getRequestId()
    {
      return (int) this.arguments.get("request_id");
    }

    @SuppressWarnings("unchecked")
    public String getRequestName()
    {
      return (String) this.arguments.get("request_name");
    }

    @SuppressWarnings("unchecked")
    public int getFlag()
    {
      return (int) this.arguments.get("flag");
    }

    @Override
    public boolean equals(Object object)
    {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      WriteReviewFragmentDirections.FromWriteReviewToOfferDetails that = (WriteReviewFragmentDirections.FromWriteReviewToOfferDetails) object;
      // Presence of each key is compared before its value. An action that explicitly set -1 is
      // therefore not equal to one relying on the default, even though both produce the same
      // Bundle.
      if (this.arguments.containsKey("isMarket") != that.arguments.containsKey("isMarket")) {
        return false;
      }
      if (getIsMarket() != that.getIsMarket()) {
        return false;
      }
      if (this.arguments.containsKey("request_id") != that.arguments.containsKey("request_id")) {
        return false;
      }
      if (getRequestId() != that.getRequestId()) {
        return false;
      }
      if (this.arguments.containsKey("request_name") != that.arguments.containsKey("request_name")) {
        return false;
      }
      // Strings are compared with equals, and two nulls count as a match.
      if (getRequestName() != null ? !getRequestName().equals(that.getRequestName()) : that.getRequestName() != null) {
        return false;
      }
      if (this.arguments.containsKey("flag") != that.arguments.containsKey("flag")) {
        return false;
      }
      if (getFlag() != that.getFlag()) {
        return false;
      }
      // Action ids are compared last; within one class they are always the same constant.
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode()
    {
      int result = 1;
      // Folds each value into a running result with multiplier 31, in the same order that equals
      // checks them. For example, isMarket 2 gives 31*1+2 = 33, then request_id 5 gives 31*33+5 =
      // 1028 before the later terms are added.
      result = 31 * result + getIsMarket();
      result = 31 * result + getRequestId();
      result = 31 * result + (getRequestName() != null ? getRequestName().hashCode() : 0);
      result = 31 * result + getFlag();
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString()
    {
      return "FromWriteReviewToOfferDetails(actionId=" + getActionId() + "){" +
          "isMarket=" + getIsMarket() +
          ", requestId=" + getRequestId() +
          ", requestName=" + getRequestName() +
          ", flag=" + getFlag() +
          "}";
    }

    @Override
    public int getActionId()
    {
      // Fixed resource id that navigation uses to find which action in the graph this object
      // performs.
      return R.id.from_write_review_to_offer_details;
    }
  }

  // Action toward supplier details with two string arguments, slug and favourite, and two int
  // arguments, id and flag. Setters, defaults, equality and hashing work as in the offer-details
  // action.
  public static class FromWriteReviewToSupplierDetails implements NavDirections
  {
    private final HashMap arguments = new HashMap();

    private FromWriteReviewToSupplierDetails()
    {
    }

    @NonNull
    public FromWriteReviewToSupplierDetails setSlug(@NonNull String slug)
    {
      // Same runtime null check as setRequestName, applied to both string arguments of this
      // action.
      if (slug == null) {
        throw new IllegalArgumentException("Argument \"slug\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("slug", slug);
      return this;
    }

    @NonNull
    public FromWriteReviewToSupplierDetails setFavourite(@NonNull String favourite)
    {
      if (favourite == null) {
        throw new IllegalArgumentException("Argument \"favourite\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("favourite", favourite);
      return this;
    }

    @NonNull
    public FromWriteReviewToSupplierDetails setId(int id)
    {
      this.arguments.put("id", id);
      return this;
    }

    @NonNull
    public FromWriteReviewToSupplierDetails setFlag(int flag)
    {
      this.arguments.put("flag", flag);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments()
    {
      Bundle __outBundle = new Bundle();
      if (this.arguments.containsKey("slug")) {
        String slug = (String) this.arguments.get("slug");
        __outBundle.putString("slug", slug);
      } else {
        // An unset slug or favourite goes into the Bundle as an empty string, while an unset id or
        // flag goes in as -1.
        __outBundle.putString("slug", "");
      }
      if (this.arguments.containsKey("favourite")) {
        String favourite = (String) this.arguments.get("favourite");
        __outBundle.putString("favourite", favourite);
      } else {
        __outBundle.putString("favourite", "");
      }
      if (this.arguments.containsKey("id")) {
        int id = (int) this.arguments.get("id");
        __outBundle.putInt("id", id);
      } else {
        __outBundle.putInt("id", -1);
      }
      if (this.arguments.containsKey("flag")) {
        int flag = (int) this.arguments.get("flag");
        __outBundle.putInt("flag", flag);
      } else {
        __outBundle.putInt("flag", -1);
      }
      return __outBundle;
    }

    @SuppressWarnings("unchecked")
    public String getSlug()
    {
      // Returns null when setSlug was never called, unlike getArguments, which substitutes an
      // empty string.
      return (String) this.arguments.get("slug");
    }

    @SuppressWarnings("unchecked")
    public String getFavourite()
    {
      return (String) this.arguments.get("favourite");
    }

    @SuppressWarnings("unchecked")
    public int getId()
    {
      return (int) this.arguments.get("id");
    }

    @SuppressWarnings("unchecked")
    public int getFlag()
    {
      return (int) this.arguments.get("flag");
    }

    @Override
    public boolean equals(Object object)
    {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      WriteReviewFragmentDirections.FromWriteReviewToSupplierDetails that = (WriteReviewFragmentDirections.FromWriteReviewToSupplierDetails) object;
      if (this.arguments.containsKey("slug") != that.arguments.containsKey("slug")) {
        return false;
      }
      // Both string arguments use null-tolerant equals, while id and flag are compared as plain
      // ints after unboxing.
      if (getSlug() != null ? !getSlug().equals(that.getSlug()) : that.getSlug() != null) {
        return false;
      }
      if (this.arguments.containsKey("favourite") != that.arguments.containsKey("favourite")) {
        return false;
      }
      if (getFavourite() != null ? !getFavourite().equals(that.getFavourite()) : that.getFavourite() != null) {
        return false;
      }
      if (this.arguments.containsKey("id") != that.arguments.containsKey("id")) {
        return false;
      }
      if (getId() != that.getId()) {
        return false;
      }
      if (this.arguments.containsKey("flag") != that.arguments.containsKey("flag")) {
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
    public int hashCode()
    {
      int result = 1;
      // A null string contributes 0 to the hash, matching equals, which treats two nulls as equal.
      result = 31 * result + (getSlug() != null ? getSlug().hashCode() : 0);
      result = 31 * result + (getFavourite() != null ? getFavourite().hashCode() : 0);
      result = 31 * result + getId();
      result = 31 * result + getFlag();
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString()
    {
      return "FromWriteReviewToSupplierDetails(actionId=" + getActionId() + "){" +
          "slug=" + getSlug() +
          ", favourite=" + getFavourite() +
          ", id=" + getId() +
          ", flag=" + getFlag() +
          "}";
    }

    @Override
    public int getActionId()
    {
      // Each of the two action classes returns its own fixed action id, so equal-looking arguments
      // never make actions of different classes interchangeable.
      return R.id.from_write_review_to_supplier_details;
    }
  }
}
