/*
 * Builds the two navigation actions that leave the first search step. One goes to the second step
 * with no arguments; the other goes home and can carry an optional int, fromWishlist.
 * FromFirstToHome keeps that int in a map and turns it into a Bundle on request, writing -1 when
 * the value was never set.
 */
package com.dravedor.EziParts.view.buyer.home.search;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.dravedor.EziParts.R;

import java.util.HashMap;

public class SearchFirstStepDirections {
  private SearchFirstStepDirections() {
  }

  @NonNull
  public static NavDirections fromFirstToSecond() {
    return new ActionOnlyNavDirections(R.id.from_first_to_second);
  }

  @NonNull
  public static FromFirstToHome fromFirstToHome() {
    return new FromFirstToHome();
  }

  public static class FromFirstToHome implements NavDirections {
    /**
     * Holds fromWishlist only after setFromWishlist has been called. The key being absent is kept
     * distinct from a stored -1.
     */
    private final HashMap arguments = new HashMap();

    private FromFirstToHome() {
    }

    @NonNull
    public FromFirstToHome setFromWishlist(int fromWishlist) {
      arguments.put("fromWishlist", fromWishlist);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      // A fresh Bundle on every call, so changes made to the returned Bundle do not reach the
      // stored map.
      Bundle __outArguments = new Bundle();
      if (arguments.containsKey("fromWishlist")) {
        int fromWishlist = (int) arguments.get("fromWishlist");
        __outArguments.putInt("fromWishlist", fromWishlist);
      } else {
        __outArguments.putInt("fromWishlist", -1);
      }
      return __outArguments;
    }

    @SuppressWarnings({"unchecked","GrazieInspection"})
    public int getFromWishlist() {
      // When fromWishlist was never set, this returns -1, the same default as getArguments.
      // equals, hashCode and toString all call this.
      if (!arguments.containsKey("fromWishlist")) {
        return -1;
      }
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
      FromFirstToHome that = (FromFirstToHome) object;
      // Presence is compared first, so an unset action and one set to -1 are not equal, even
      // though both report -1.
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
      // Example: with fromWishlist unset, getFromWishlist gives -1, so the result is 31 * (31 - 1)
      // + actionId = 930 + actionId. An action set to -1 hashes the same, which equals allows.
      result = 31 * result + getFromWishlist();
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "FromFirstToHome(actionId=" + getActionId() + "){"
          + "fromWishlist=" + getFromWishlist()
          + "}";
    }

    @Override
    public int getActionId() {
      return R.id.from_first_to_home;
    }
  }
}
