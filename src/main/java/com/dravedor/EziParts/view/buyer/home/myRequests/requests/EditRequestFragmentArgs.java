/*
 * Holds the three arguments of the request edit screen (request id, name and type) in a map keyed
 * by their bundle key names. fromBundle reads a Bundle and stores a default for each key it lacks:
 * 0 for the id, "0" for the name and 0 for the type. toBundle writes the same keys back with the
 * same defaults. The Builder either copies an existing instance's map or starts empty, takes
 * chained setters, and build copies its map into a new instance.
 */
package com.dravedor.EziParts.view.buyer.home.myRequests.requests;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class EditRequestFragmentArgs implements NavArgs {
  /**
   * Values are boxed Integers for "request_id" and "request_type" and a String for "request_name";
   * fromBundle always stores all three keys.
   */
  private final HashMap arguments = new HashMap();

  private EditRequestFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private EditRequestFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static EditRequestFragmentArgs fromBundle(@NonNull Bundle bundle) {
    EditRequestFragmentArgs __result = new EditRequestFragmentArgs();
    bundle.setClassLoader(EditRequestFragmentArgs.class.getClassLoader());
    // A missing key falls back to 0, so a bundle without "request_id" yields getRequestId() == 0
    // rather than an error.
    if (bundle.containsKey("request_id")) {
      int requestId;
      requestId = bundle.getInt("request_id");
      __result.arguments.put("request_id", requestId);
    } else {
      __result.arguments.put("request_id", 0);
    }
    if (bundle.containsKey("request_name")) {
      String requestName;
      requestName = bundle.getString("request_name");
      // A key that is present but holds a null String is rejected here, whereas a missing key
      // falls back to "0".
      if (requestName == null) {
        throw new IllegalArgumentException("Argument \"request_name\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("request_name", requestName);
    } else {
      __result.arguments.put("request_name", "0");
    }
    if (bundle.containsKey("request_type")) {
      int requestType;
      requestType = bundle.getInt("request_type");
      __result.arguments.put("request_type", requestType);
    } else {
      __result.arguments.put("request_type", 0);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public int getRequestId() {
    // Unboxing needs the key to be present; instances from fromBundle always have it, but a
    // Builder-made instance only has it if setRequestId was called.
    return (int) arguments.get("request_id");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getRequestName() {
    return (String) arguments.get("request_name");
  }

  @SuppressWarnings("unchecked")
  public int getRequestType() {
    return (int) arguments.get("request_type");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // Mirrors fromBundle's defaults, so fromBundle(toBundle()) keeps the values: id 7, name
    // "Brake", type 2 come back as 7, "Brake", 2.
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
    if (arguments.containsKey("request_type")) {
      int requestType = (int) arguments.get("request_type");
      __result.putInt("request_type", requestType);
    } else {
      __result.putInt("request_type", 0);
    }
    return __result;
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
      return false;
    }
    EditRequestFragmentArgs that = (EditRequestFragmentArgs) object;
    // Each key is compared first on whether it is present and then on its value.
    if (arguments.containsKey("request_id") != that.arguments.containsKey("request_id")) {
      return false;
    }
    if (getRequestId() != that.getRequestId()) {
      return false;
    }
    if (arguments.containsKey("request_name") != that.arguments.containsKey("request_name")) {
      return false;
    }
    // Null-safe comparison of names, although the setters and fromBundle never store a null name.
    if (getRequestName() != null ? !getRequestName().equals(that.getRequestName()) : that.getRequestName() != null) {
      return false;
    }
    if (arguments.containsKey("request_type") != that.arguments.containsKey("request_type")) {
      return false;
    }
    if (getRequestType() != that.getRequestType()) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // The fields are folded in with multiplier 31, starting from 1: id 1, a name hash h and type 2
    // give (992 + h) * 31 + 2, with int overflow wrapping.
    result = 31 * result + getRequestId();
    result = 31 * result + (getRequestName() != null ? getRequestName().hashCode() : 0);
    result = 31 * result + getRequestType();
    return result;
  }

  @Override
  public String toString() {
    return "EditRequestFragmentArgs{"
        + "requestId=" + getRequestId()
        + ", requestName=" + getRequestName()
        + ", requestType=" + getRequestType()
        + "}";
  }

  /**
   * Chained setters fill a separate map; build() hands a copy of it to a new
   * EditRequestFragmentArgs.
   */
  public static class Builder {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public Builder(EditRequestFragmentArgs original) {
      // Copies the entries, so changing this builder leaves the original instance unchanged.
      this.arguments.putAll(original.arguments);
    }

    @SuppressWarnings("unchecked")
    public Builder() {
    }

    @NonNull
    public EditRequestFragmentArgs build() {
      EditRequestFragmentArgs result = new EditRequestFragmentArgs(arguments);
      return result;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public Builder setRequestId(int requestId) {
      this.arguments.put("request_id", requestId);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public Builder setRequestName(@NonNull String requestName) {
      // Null is checked at runtime, since @NonNull alone does not stop a null from being passed.
      if (requestName == null) {
        throw new IllegalArgumentException("Argument \"request_name\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("request_name", requestName);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public Builder setRequestType(int requestType) {
      this.arguments.put("request_type", requestType);
      return this;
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
    public int getRequestType() {
      return (int) arguments.get("request_type");
    }
  }
}
