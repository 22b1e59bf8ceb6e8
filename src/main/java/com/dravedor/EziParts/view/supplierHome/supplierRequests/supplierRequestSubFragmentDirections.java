/*
 * Builds the navigation action from the list of active requests to a request's details, carrying
 * one int under "request_id". The factory passes the id to the private constructor, setRequestId
 * can overwrite it, and getArguments copies it into the Bundle that goes with the id from
 * getActionId.
 */
package com.dravedor.EziParts.view.supplierHome.supplierRequests;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.dravedor.EziParts.R;

import java.util.HashMap;

public class supplierRequestSubFragmentDirections {
  private supplierRequestSubFragmentDirections() {
  }

  @NonNull
  public static FromActiveRequestToRequestDetails fromActiveRequestToRequestDetails(int requestId) {
    return new FromActiveRequestToRequestDetails(requestId);
  }

  public static class FromActiveRequestToRequestDetails implements NavDirections {
    private final HashMap arguments = new HashMap();

    /**
     * The constructor always puts the key and nothing removes it. So the containsKey check in
     * getArguments always passes, and getRequestId always unboxes a present value.
     */
    private FromActiveRequestToRequestDetails(int requestId) {
      this.arguments.put("request_id", requestId);
    }

    @NonNull
    public FromActiveRequestToRequestDetails setRequestId(int requestId) {
      this.arguments.put("request_id", requestId);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("request_id")) {
        int requestId = (int)arguments.get("request_id");
        __result.putInt("request_id", requestId);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.from_activeRequest_to_requestDetails;
    }

    @SuppressWarnings("unchecked")
    public int getRequestId() {
      return (int)arguments.get("request_id");
    }

    @Override
    @SuppressWarnings({"unchecked", "SimplifiableIfStatement"})
    public boolean equals(Object object) {
      if (this == object) {
        return true;
      }
      if (object == null || getClass() != object.getClass()) {
        return false;
      }
      FromActiveRequestToRequestDetails that = (FromActiveRequestToRequestDetails) object;
      if (arguments.containsKey("request_id") != that.arguments.containsKey("request_id")) {
        return false;
      }
      if (getRequestId() != that.getRequestId()) {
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
      // Example: with requestId 5, result becomes 31*1 + 5 = 36, then 36*31 + actionId. Equal id
      // pairs give equal hashes, as equals requires.
      result = 31 * result + getRequestId();
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "FromActiveRequestToRequestDetails(actionId=" + getActionId() + "){"
          + "requestId=" + getRequestId()
          + "}";
    }
  }
}
