/*
 * Holds the single int argument request_id for a navigation destination, keeping it in an untyped
 * HashMap under its bundle key. fromBundle reads it from a Bundle and toBundle writes it back,
 * both using -1 when the key is absent. The Builder creates an instance from scratch or copies
 * one, and sets the value.
 */
package com.dravedor.EziParts.view.supplierHome.supplierRequests;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class SupplierOpenRequestCompletedArgs implements NavArgs {
  /**
   * Values are stored as boxed Integers and the getters unbox them, so every read needs the key to
   * be present.
   */
  private final HashMap arguments = new HashMap();

  private SupplierOpenRequestCompletedArgs() {
  }

  @SuppressWarnings("unchecked")
  private SupplierOpenRequestCompletedArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static SupplierOpenRequestCompletedArgs fromBundle(@NonNull Bundle bundle) {
    SupplierOpenRequestCompletedArgs __result = new SupplierOpenRequestCompletedArgs();
    bundle.setClassLoader(SupplierOpenRequestCompletedArgs.class.getClassLoader());
    if (bundle.containsKey("request_id")) {
      int requestId;
      requestId = bundle.getInt("request_id");
      __result.arguments.put("request_id", requestId);
    } else {
      // A missing key stores -1, so getRequestId on an instance made by fromBundle always returns
      // a number.
      __result.arguments.put("request_id", -1);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public int getRequestId() {
    return (int) arguments.get("request_id");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // Any instance lacking the key is still written out with -1, matching what fromBundle would
    // read back.
    if (arguments.containsKey("request_id")) {
      int requestId = (int) arguments.get("request_id");
      __result.putInt("request_id", requestId);
    } else {
      __result.putInt("request_id", -1);
    }
    return __result;
  }

  @Override
  @SuppressWarnings("unchecked")
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    SupplierOpenRequestCompletedArgs that = (SupplierOpenRequestCompletedArgs) object;
    // Equality checks first that both hold request_id or both lack it, then compares the ids.
    if (arguments.containsKey("request_id") != that.arguments.containsKey("request_id")) {
      return false;
    }
    if (getRequestId() != that.getRequestId()) {
      return false;
    }
    return true;
  }

  /**
   * For request id 7 the hash is 31 * 1 + 7 = 38.
   */
  @Override
  @SuppressWarnings("unchecked")
  public int hashCode() {
    int result = 1;
    result = 31 * result + getRequestId();
    return result;
  }

  @Override
  @SuppressWarnings("unchecked")
  public String toString() {
    return "SupplierOpenRequestCompletedArgs{"
        + "requestId=" + getRequestId()
        + "}";
  }

  public static class Builder {
    private final HashMap arguments = new HashMap();

    public Builder() {
    }

    @SuppressWarnings("unchecked")
    public Builder(SupplierOpenRequestCompletedArgs original) {
      // Copies the entries of an existing instance, so the builder can change the id without
      // affecting that instance.
      this.arguments.putAll(original.arguments);
    }

    @NonNull
    public SupplierOpenRequestCompletedArgs build() {
      SupplierOpenRequestCompletedArgs result = new SupplierOpenRequestCompletedArgs(arguments);
      return result;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public Builder setRequestId(int requestId) {
      this.arguments.put("request_id", requestId);
      return this;
    }

    /**
     * The stored value is unboxed, so setRequestId must have been called or the builder copied
     * from an instance that has the key.
     */
    @SuppressWarnings("unchecked")
    public int getRequestId() {
      return (int) arguments.get("request_id");
    }
  }
}
