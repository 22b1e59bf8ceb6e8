/*
 * Navigation actions leaving the second search step, each exposed through a static factory.
 * fromSecondToFirst carries no arguments. The other three factories return builder-style
 * NavDirections objects whose setters store int arguments in a private map, and getArguments
 * copies those into a Bundle, writing -1 for any argument never set. The navigation controller
 * reads getActionId and getArguments, so the keys written here must match what the destination
 * reads; for example, SearchThirdStepArgs.fromBundle reads the "flag" key produced by
 * FromSecondToThird.
 */
package com.dravedor.EziParts.view.buyer.home.search;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.dravedor.EziParts.R;

import java.util.HashMap;

public class SearchSecondStepDirections {
  /**
   * Private, so the class only serves as a holder of the static factories.
   */
  private SearchSecondStepDirections() {
  }

  @NonNull
  public static FromSecondToThird fromSecondToThird() {
    return new FromSecondToThird();
  }

  @NonNull
  public static NavDirections fromSecondToFirst() {
    // No arguments travel with this action, so a plain action-id holder is enough.
    return new ActionOnlyNavDirections(R.id.from_second_to_first);
  }

  @NonNull
  public static FromSecondToEdit fromSecondToEdit() {
    return new FromSecondToEdit();
  }

  @NonNull
  public static FromSecondToMyRequests fromSecondToMyRequests() {
    return new FromSecondToMyRequests();
  }

  public static class FromSecondToThird implements NavDirections {
    /**
     * Raw map from argument name to boxed Integer; a key exists only after its setter ran, which
     * is how an unset argument is told apart from one set to -1.
     */
    private final HashMap arguments = new HashMap();

    private FromSecondToThird() {
    }

    @NonNull
    public FromSecondToThird setFlag(int flag) {
      this.arguments.put("flag", flag);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __outBundle = new Bundle();
      // An unset flag becomes -1 in the bundle, so fromSecondToThird().getArguments() yields
      // flag=-1 while setFlag(4) yields flag=4.
      if (arguments.containsKey("flag")) {
        int flag = (int) arguments.get("flag");
        __outBundle.putInt("flag", flag);
      } else {
        __outBundle.putInt("flag", -1);
      }
      return __outBundle;
    }

    @Override
    public int getActionId() {
      return R.id.from_second_to_third;
    }

    @SuppressWarnings("unchecked")
    public int getFlag() {
      return arguments.containsKey("flag") ? (int) arguments.get("flag") : -1;
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      FromSecondToThird that = (FromSecondToThird) object;
      // Presence is compared before value, so a direction with no flag and one with setFlag(-1)
      // are unequal, even though both produce the same bundle and hash code.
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
      // Uses the usual 31-based combination; with flag 2 the result is 31 * (31 + 2) + actionId,
      // that is 1023 + actionId.
      int result = 1;
      result = 31 * result + getFlag();
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "FromSecondToThird(actionId=" + getActionId() + "){"
          + "flag=" + getFlag()
          + "}";
    }
  }

  /**
   * Carries a flag and a request id to the edit destination; each becomes -1 in the bundle when
   * unset.
   */
  public static class FromSecondToEdit implements NavDirections {
    private final HashMap arguments = new HashMap();

    private FromSecondToEdit() {
    }

    @NonNull
    public FromSecondToEdit setFlag(int flag) {
      this.arguments.put("flag", flag);
      return this;
    }

    @NonNull
    public FromSecondToEdit setRequestIdValue(int requestIdValue) {
      this.arguments.put("requestIdValue", requestIdValue);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __outBundle = new Bundle();
      if (arguments.containsKey("flag")) {
        int flag = (int) arguments.get("flag");
        __outBundle.putInt("flag", flag);
      } else {
        __outBundle.putInt("flag", -1);
      }
      if (arguments.containsKey("requestIdValue")) {
        int requestIdValue = (int) arguments.get("requestIdValue");
        __outBundle.putInt("requestIdValue", requestIdValue);
      } else {
        __outBundle.putInt("requestIdValue", -1);
      }
      return __outBundle;
    }

    @Override
    public int getActionId() {
      return R.id.from_second_to_edit;
    }

    /**
     * Reads the map without the -1 fallback that getRequestIdValue has, so it expects setFlag to
     * have been called; equals, hashCode and toString all go through it and share that
     * requirement.
     */
    @SuppressWarnings("unchecked")
    public int getFlag() {
      return (int) arguments.get("flag");
    }

    @SuppressWarnings("unchecked")
    public int getRequestIdValue() {
      return arguments.containsKey("requestIdValue") ? (int) arguments.get("requestIdValue") : -1;
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      FromSecondToEdit that = (FromSecondToEdit) object;
      if (arguments.containsKey("flag") != that.arguments.containsKey("flag")) {
        return false;
      }
      if (getFlag() != that.getFlag()) {
        return false;
      }
      if (arguments.containsKey("requestIdValue") != that.arguments.containsKey("requestIdValue")) {
        return false;
      }
      if (getRequestIdValue() != that.getRequestIdValue()) {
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
      // Order matters for the hash: flag, then request id, then action id, each folded in after
      // multiplying by 31.
      result = 31 * result + getFlag();
      result = 31 * result + getRequestIdValue();
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "FromSecondToEdit(actionId=" + getActionId() + "){"
          + "flag=" + getFlag()
          + ", requestIdValue=" + getRequestIdValue()
          + "}";
    }
  }

  /**
   * Carries three ints to the my-requests destination: openedFragment, fromWishlist and flag, each
   * written as -1 in the bundle when unset.
   */
  public static class FromSecondToMyRequests implements NavDirections {
    private final HashMap arguments = new HashMap();

    private FromSecondToMyRequests() {
    }

    @NonNull
    public FromSecondToMyRequests setOpenedFragment(int openedFragment) {
      this.arguments.put("openedFragment", openedFragment);
      return this;
    }

    @NonNull
    public FromSecondToMyRequests setFromWishlist(int fromWishlist) {
      this.arguments.put("fromWishlist", fromWishlist);
      return this;
    }

    @NonNull
    public FromSecondToMyRequests setFlag(int flag) {
      this.arguments.put("flag", flag);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __outBundle = new Bundle();
      // Each of the three keys is handled independently, so any subset may be set and the rest
      // fall back to -1.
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

    @Override
    public int getActionId() {
      return R.id.from_second_to_my_requests;
    }

    @SuppressWarnings("unchecked")
    public int getOpenedFragment() {
      return arguments.containsKey("openedFragment") ? (int) arguments.get("openedFragment") : -1;
    }

    @SuppressWarnings("unchecked")
    public int getFromWishlist() {
      return arguments.containsKey("fromWishlist") ? (int) arguments.get("fromWishlist") : -1;
    }

    @SuppressWarnings("unchecked")
    public int getFlag() {
      return arguments.containsKey("flag") ? (int) arguments.get("flag") : -1;
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      FromSecondToMyRequests that = (FromSecondToMyRequests) object;
      // Each argument is checked for presence and then for value in turn, so equality needs the
      // same set of keys and the same values.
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
      // With nothing set, each getter returns -1: the result goes from 1 to 30, then 929, then
      // 28798, and ends as 892738 + actionId, with int overflow simply wrapping.
      int result = 1;
      result = 31 * result + getOpenedFragment();
      result = 31 * result + getFromWishlist();
      result = 31 * result + getFlag();
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "FromSecondToMyRequests(actionId=" + getActionId() + "){"
          + "openedFragment=" + getOpenedFragment()
          + ", fromWishlist=" + getFromWishlist()
          + ", flag=" + getFlag()
          + "}";
    }
  }
}
