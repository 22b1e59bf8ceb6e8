/*
 * Holds the filter screen's three navigation arguments, request_id, request_name and flag, in a
 * map keyed by argument name. fromBundle reads them from a Bundle, and toBundle writes them back,
 * both using the defaults 0, "" and 0 when a key is absent. The Builder starts empty or copies an
 * existing instance's map and produces a new instance. equals and hashCode compare the argument
 * values.
 */
package com.dravedor.EziParts.view.buyer.home.filter;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

@SuppressWarnings("unused")
public class FilterFragmentArgs implements NavArgs {
  /**
   * Raw map from argument name to a boxed Integer or a String. The typed getters cast values back
   * out of it.
   */
  private final HashMap arguments = new HashMap();

  private FilterFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private FilterFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static FilterFragmentArgs fromBundle(@NonNull Bundle bundle) {
    FilterFragmentArgs __result = new FilterFragmentArgs();
    // Sets the Bundle's class loader to the app's before any value is read, so unparceling
    // resolves app classes.
    bundle.setClassLoader(FilterFragmentArgs.class.getClassLoader());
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
      // A present but null request_name is rejected, while a missing key falls back to "". Only an
      // explicit null fails.
      if (requestName == null) {
        throw new IllegalArgumentException("Argument \"request_name\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("request_name", requestName);
    } else {
      __result.arguments.put("request_name", "");
    }
    if (bundle.containsKey("flag")) {
      int flag;
      flag = bundle.getInt("flag");
      __result.arguments.put("flag", flag);
    } else {
      __result.arguments.put("flag", 0);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public int getRequestId() {
    // Casts and unboxes straight from the map. fromBundle always stores all three keys, so these
    // getters cannot find a key missing on instances it returns.
    return (int) arguments.get("request_id");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getRequestName() {
    return (String) arguments.get("request_name");
  }

  @SuppressWarnings("unchecked")
  public int getFlag() {
    return (int) arguments.get("flag");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    // Writes every key, using the same defaults as fromBundle when a key is absent, so a round
    // trip through fromBundle and toBundle keeps all three values.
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
      __outBundle.putString("request_name", "");
    }
    if (arguments.containsKey("flag")) {
      int flag = (int) arguments.get("flag");
      __outBundle.putInt("flag", flag);
    } else {
      __outBundle.putInt("flag", 0);
    }
    return __outBundle;
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    FilterFragmentArgs that = (FilterFragmentArgs) object;
    // Key presence is compared before each value, so two instances with equal values but different
    // sets of keys are not equal.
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
    if (arguments.containsKey("flag") != that.arguments.containsKey("flag")) {
      return false;
    }
    if (getFlag() != that.getFlag()) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Standard 31-multiplier hash. For example, requestId 5, name "ab" (hash 3105) and flag 1 give
    // 31+5=36, then 36*31+3105=4221, then 4221*31+1=130852.
    result = 31 * result + getRequestId();
    result = 31 * result + (getRequestName() != null ? getRequestName().hashCode() : 0);
    result = 31 * result + getFlag();
    return result;
  }

  @Override
  public String toString() {
    return "FilterFragmentArgs{"
        + "requestId=" + getRequestId()
        + ", requestName=" + getRequestName()
        + ", flag=" + getFlag()
        + "}";
  }

  public static class Builder {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public Builder(FilterFragmentArgs original) {
      // Copies the source's map, so later setters change only the builder and not the original
      // instance.
      this.arguments.putAll(original.arguments);
    }

    public Builder() {
    }

    /**
     * build copies only the keys that were set. The getters unbox with a cast, so each setter
     * should be called before its getter is used on the built instance.
     */
    @NonNull
    public FilterFragmentArgs build() {
      FilterFragmentArgs result = new FilterFragmentArgs(arguments);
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
      // Enforces the @NonNull contract at runtime, since callers can still pass null.
      if (requestName == null) {
        throw new IllegalArgumentException("Argument \"request_name\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("request_name", requestName);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public Builder setFlag(int flag) {
      this.arguments.put("flag", flag);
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
    public int getFlag() {
      return (int) arguments.get("flag");
    }
  }
}
