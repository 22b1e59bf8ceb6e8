/*
 * Describes the two navigation actions that lead away from the request edit screen. Each static
 * factory returns an action with no arguments set, and the caller chains setters on it before
 * handing it to a NavController. When navigating, getArguments turns the map into a Bundle and
 * fills in a default for each key that was not set, and getActionId supplies the resource id of
 * the action. The two action classes keep separate argument maps and have different defaults.
 */
package com.dravedor.EziParts.view.buyer.home.myRequests.requests;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.dravedor.EziParts.R;

import java.util.HashMap;

/**
 * Not instantiable; actions are obtained only through the static factories below.
 */
public class EditRequestFragmentDirections {
  private EditRequestFragmentDirections() {
  }

  @NonNull
  public static EditToRequests editToRequests() {
    return new EditToRequests();
  }

  @NonNull
  public static EditToRequestDetails editToRequestDetails() {
    return new EditToRequestDetails();
  }

  /**
   * Action back to the requests list, with three optional int arguments that all default to -1.
   */
  public static class EditToRequests implements NavDirections {
    private final HashMap arguments = new HashMap();

    private EditToRequests() {
    }

    @NonNull
    public EditToRequests setOpenedFragment(int openedFragment) {
      // The value is stored boxed; calling a setter again overwrites the previous value for that
      // key.
      this.arguments.put("openedFragment", openedFragment);
      return this;
    }

    @NonNull
    public EditToRequests setFromWishlist(int fromWishlist) {
      this.arguments.put("fromWishlist", fromWishlist);
      return this;
    }

    @NonNull
    public EditToRequests setFlag(int flag) {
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
    public int getActionId() {
      // This resource id is what the NavController looks up in the navigation graph.
      return R.id.edit_to_requests;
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
      EditToRequests that = (EditToRequests) object;
      // Presence and value are checked for each key in turn, and the action id is compared last.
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
      // Goes through the getters, so it needs every argument to have been set; the action id is
      // included as the final term.
      int result = 1;
      result = 31 * result + getOpenedFragment();
      result = 31 * result + getFromWishlist();
      result = 31 * result + getFlag();
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Prints the action id followed by the three argument values.
      return "EditToRequests(actionId=" + getActionId() + "){"
          + "openedFragment=" + getOpenedFragment()
          + ", fromWishlist=" + getFromWishlist()
          + ", flag=" + getFlag()
          + "}";
    }
  }

  /**
   * Action to the request details screen, with six optional arguments; request_name is the only
   * String and cannot be null.
   */
  public static class EditToRequestDetails implements NavDirections {
    private final HashMap arguments = new HashMap();

    private EditToRequestDetails() {
    }

    @NonNull
    public EditToRequestDetails setRequestId(int requestId) {
      this.arguments.put("request_id", requestId);
      return this;
    }

    @NonNull
    public EditToRequestDetails setRequestName(@NonNull String requestName) {
      // A null name is rejected here, so the map never holds a null for "request_name".
      if (requestName == null) {
        throw new IllegalArgumentException("Argument \"request_name\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("request_name", requestName);
      return this;
    }

    @NonNull
    public EditToRequestDetails setReviewed(int reviewed) {
      this.arguments.put("reviewed", reviewed);
      return this;
    }

    @NonNull
    public EditToRequestDetails setFlag(int flag) {
      this.arguments.put("flag", flag);
      return this;
    }

    @NonNull
    public EditToRequestDetails setOpenedFlag(int openedFlag) {
      // The value is stored under the snake-case key "opened_flag", which is different from its
      // Java name.
      this.arguments.put("opened_flag", openedFlag);
      return this;
    }

    @NonNull
    public EditToRequestDetails setIsFiltered(int isFiltered) {
      this.arguments.put("isFiltered", isFiltered);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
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
    public int getActionId() {
      // Resource id of the details action in the navigation graph.
      return R.id.edit_to_request_details;
    }

    @SuppressWarnings("unchecked")
    public int getRequestId() {
      // There is no default here; the value must have been set through setRequestId, or unboxing
      // fails.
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
      EditToRequestDetails that = (EditToRequestDetails) object;
      if (arguments.containsKey("request_id") != that.arguments.containsKey("request_id")) {
        return false;
      }
      if (getRequestId() != that.getRequestId()) {
        return false;
      }
      if (arguments.containsKey("request_name") != that.arguments.containsKey("request_name")) {
        return false;
      }
      // Null-safe string comparison; in practice both names are either missing or non-null.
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
      // Checked only after "opened_flag" has been present in both maps or missing from both.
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
      // Seven terms with multiplier 31 starting from 1: the six arguments in setter order, then
      // the action id.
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
      // Like hashCode, this reads every argument through its getter.
      return "EditToRequestDetails(actionId=" + getActionId() + "){"
          + "requestId=" + getRequestId()
          + ", requestName=" + getRequestName()
          + ", reviewed=" + getReviewed()
          + ", flag=" + getFlag()
          + ", openedFlag=" + getOpenedFlag()
          + ", isFiltered=" + getIsFiltered()
          + "}";
    }
  }
}
