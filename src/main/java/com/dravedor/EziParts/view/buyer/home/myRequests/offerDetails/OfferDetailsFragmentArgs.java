/*
 * Carries the four arguments of the offer-details screen (isMarket, request_id, request_name,
 * flag) for the Navigation library's NavArgs contract. fromBundle reads a Bundle into the keyed
 * map, putting -1 or an empty string in place of any absent key. toBundle writes that map back
 * under the same keys, so a bundle made by fromBundle keeps the same keys and values on the way
 * back. Builder fills a map of the same shape through its setters and hands it to the private
 * constructor, which copies it. equals, hashCode and toString all read through the typed getters.
 */
package com.dravedor.EziParts.view.buyer.home.myRequests.offerDetails;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class OfferDetailsFragmentArgs implements NavArgs {
  /**
   * Holds boxed Integer and String values keyed by the bundle key strings. The int getters cast
   * and unbox, so a key must be present before its getter is called, or the unboxing throws
   * NullPointerException.
   */
  private final HashMap arguments = new HashMap();

  private OfferDetailsFragmentArgs() {
  }

  /**
   * putAll copies the entries into this instance's own map, so setters called on the Builder after
   * build() leave an already built object unchanged.
   */
  private OfferDetailsFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static OfferDetailsFragmentArgs fromBundle(@NonNull Bundle bundle) {
    OfferDetailsFragmentArgs __result = new OfferDetailsFragmentArgs();
    // Set before any read so the Bundle unparcels its values with this class's loader.
    bundle.setClassLoader(OfferDetailsFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("isMarket")) {
      int isMarket;
      isMarket = bundle.getInt("isMarket");
      __result.arguments.put("isMarket", isMarket);
    } else {
      // An absent key becomes -1, so every instance from fromBundle holds all four keys and its
      // getters always find a value.
      __result.arguments.put("isMarket", -1);
    }
    if (bundle.containsKey("request_id")) {
      int requestId;
      requestId = bundle.getInt("request_id");
      __result.arguments.put("request_id", requestId);
    } else {
      __result.arguments.put("request_id", -1);
    }
    if (bundle.containsKey("request_name")) {
      String requestName;
      requestName = bundle.getString("request_name");
      // A key that is present but maps to null is rejected with IllegalArgumentException. An
      // absent key is not rejected; it becomes the empty string below.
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
      __result.arguments.put("flag", -1);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public int getIsMarket() {
    return (int) arguments.get("isMarket");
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

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // The else branches only matter for a map missing a key, such as one built by a Builder whose
    // setters were not all called. They write the same defaults that fromBundle uses.
    if (arguments.containsKey("isMarket")) {
      int isMarket = (int) arguments.get("isMarket");
      __result.putInt("isMarket", isMarket);
    } else {
      __result.putInt("isMarket", -1);
    }
    if (arguments.containsKey("request_id")) {
      int requestId = (int) arguments.get("request_id");
      __result.putInt("request_id", requestId);
    } else {
      __result.putInt("request_id", -1);
    }
    if (arguments.containsKey("request_name")) {
      String requestName = (String) arguments.get("request_name");
      __result.putString("request_name", requestName);
    } else {
      __result.putString("request_name", "");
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
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    OfferDetailsFragmentArgs that = (OfferDetailsFragmentArgs) object;
    // Presence of each key is compared before its value, so a key held by only one side makes the
    // objects unequal.
    if (arguments.containsKey("isMarket") != that.arguments.containsKey("isMarket")) {
      return false;
    }
    if (getIsMarket() != that.getIsMarket()) {
      return false;
    }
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
    // Multiplier 31 fold with int wraparound. Example: isMarket 1, request_id 5, name "" (hash 0),
    // flag -1 gives 32, then 997, then 30907, then 958116.
    int result = 1;
    result = 31 * result + getIsMarket();
    result = 31 * result + getRequestId();
    result = 31 * result + (getRequestName() != null ? getRequestName().hashCode() : 0);
    result = 31 * result + getFlag();
    return result;
  }

  @Override
  public String toString() {
    return "OfferDetailsFragmentArgs{"
        + "isMarket=" + getIsMarket()
        + ", requestId=" + getRequestId()
        + ", requestName=" + getRequestName()
        + ", flag=" + getFlag()
        + "}";
  }

  public static class Builder {
    private final HashMap arguments = new HashMap();

    /**
     * Copies the original's entries, so changing this builder leaves the original untouched.
     */
    public Builder(OfferDetailsFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    /**
     * Starts empty. Each getter here, and on the built object, needs its key set first, although
     * the built object's toBundle still fills in defaults.
     */
    public Builder() {
    }

    @NonNull
    public OfferDetailsFragmentArgs build() {
      OfferDetailsFragmentArgs result = new OfferDetailsFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setIsMarket(int isMarket) {
      this.arguments.put("isMarket", isMarket);
      return this;
    }

    @NonNull
    public Builder setRequestId(int requestId) {
      this.arguments.put("request_id", requestId);
      return this;
    }

    @NonNull
    public Builder setRequestName(@NonNull String requestName) {
      if (requestName == null) {
        throw new IllegalArgumentException("Argument \"request_name\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("request_name", requestName);
      return this;
    }

    @NonNull
    public Builder setFlag(int flag) {
      this.arguments.put("flag", flag);
      return this;
    }

    @SuppressWarnings("unchecked")
    public int getIsMarket() {
      return (int) arguments.get("isMarket");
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
