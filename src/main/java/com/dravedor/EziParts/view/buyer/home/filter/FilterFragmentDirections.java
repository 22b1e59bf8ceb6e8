/*
 * Describes the navigation action from the filter screen to request details,
 * R.id.from_filter_to_request_details, together with its six arguments. Chained setters store
 * values in a map. getArguments turns the map into a Bundle and fills in a default for each unset
 * key: request_id 0, request_name "0", reviewed 0, flag -1, opened_flag -1 and isFiltered 0.
 * Navigation's NavController.navigate reads the action id and this Bundle.
 * FilterFragment.applyFilter sets request_id, request_name and isFiltered and relies on the
 * defaults for the rest.
 */
package com.dravedor.EziParts.view.buyer.home.filter;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.dravedor.EziParts.R;

import java.util.HashMap;

@SuppressWarnings("unused")
public class FilterFragmentDirections {
  /**
   * No instances; actions are obtained only through the static factory method.
   */
  private FilterFragmentDirections() {
  }

  @NonNull
  public static FromFilterToRequestDetails fromFilterToRequestDetails() {
    return new FromFilterToRequestDetails();
  }

  public static class FromFilterToRequestDetails implements NavDirections {
    /**
     * Only keys passed to a setter are present. Unset keys exist only as defaults inside the
     * Bundle that getArguments builds.
     */
    private final HashMap arguments = new HashMap();

    private FromFilterToRequestDetails() {
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public FromFilterToRequestDetails setRequestId(int requestId) {
      this.arguments.put("request_id", requestId);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public FromFilterToRequestDetails setRequestName(@NonNull String requestName) {
      // Rejects a null name at runtime even though the parameter is annotated @NonNull.
      if (requestName == null) {
        throw new IllegalArgumentException("Argument \"request_name\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("request_name", requestName);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public FromFilterToRequestDetails setReviewed(int reviewed) {
      this.arguments.put("reviewed", reviewed);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public FromFilterToRequestDetails setFlag(int flag) {
      this.arguments.put("flag", flag);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public FromFilterToRequestDetails setOpenedFlag(int openedFlag) {
      this.arguments.put("opened_flag", openedFlag);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public FromFilterToRequestDetails setIsFiltered(int isFiltered) {
      this.arguments.put("isFiltered", isFiltered);
      return this;
    }

    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      // Every argument key is written, so the destination always receives all six. For example, an
      // action with only isFiltered=1, request_id 7 and name "x" sends reviewed 0, flag -1 and
      // opened_flag -1.
      Bundle __outBundle = new Bundle();
      if (arguments.containsKey("request_id")) {
        int requestId = (int) arguments.get("request_id");
        __outBundle.putInt("request_id", requestId);
      } else {
        __outBundle.putInt("request_id", 0);
      }
      if (arguments.containsKey("request_name")) {
        String requestName = (String) arguments.get("request_name");
        __outBundle.putString("request_name", requestName);
      } else {
        // The default name here is the string "0", while FilterFragmentArgs uses "" for a missing
        // name.
        __outBundle.putString("request_name", "0");
      }
      if (arguments.containsKey("reviewed")) {
        int reviewed = (int) arguments.get("reviewed");
        __outBundle.putInt("reviewed", reviewed);
      } else {
        __outBundle.putInt("reviewed", 0);
      }
      if (arguments.containsKey("flag")) {
        int flag = (int) arguments.get("flag");
        __outBundle.putInt("flag", flag);
      } else {
        __outBundle.putInt("flag", -1);
      }
      if (arguments.containsKey("opened_flag")) {
        int openedFlag = (int) arguments.get("opened_flag");
        __outBundle.putInt("opened_flag", openedFlag);
      } else {
        __outBundle.putInt("opened_flag", -1);
      }
      if (arguments.containsKey("isFiltered")) {
        int isFiltered = (int) arguments.get("isFiltered");
        __outBundle.putInt("isFiltered", isFiltered);
      } else {
        __outBundle.putInt("isFiltered", 0);
      }
      return __outBundle;
    }

    @SuppressWarnings("unchecked")
    public int getRequestId() {
      // Getters cast straight from the map, so they only work for keys that were set. equals,
      // hashCode and toString call all six getters, so they need every argument set.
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
      FromFilterToRequestDetails that = (FromFilterToRequestDetails) object;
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
      // Besides the arguments, the action id also takes part in equality, so two actions with
      // identical arguments but different ids differ.
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + getRequestId();
      result = 31 * result + (getRequestName() != null ? getRequestName().hashCode() : 0);
      result = 31 * result + getReviewed();
      result = 31 * result + getFlag();
      result = 31 * result + getOpenedFlag();
      result = 31 * result + getIsFiltered();
      // The action id is folded into the hash the same way as the arguments, keeping hashCode
      // consistent with equals.
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "FromFilterToRequestDetails(actionId=" + getActionId() + "){"
          + "requestId=" + getRequestId()
          + ", requestName=" + getRequestName()
          + ", reviewed=" + getReviewed()
          + ", flag=" + getFlag()
          + ", openedFlag=" + getOpenedFlag()
          + ", isFiltered=" + getIsFiltered()
          + "}";
    }

    @Override
    public int getActionId() {
      // Fixed id of the navigation action, read by NavController.navigate.
      return R.id.from_filter_to_request_details;
    }
  }
}
