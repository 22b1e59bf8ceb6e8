/*
 * Carries six navigation arguments (a request id, a request name and four int values) into a
 * details screen, read from or written to an Android Bundle. Values live in one untyped HashMap:
 * fromBundle fills every key, falling back to a default for each missing one, while Builder fills
 * only the keys whose setters were called. Getters unbox straight from the map. toBundle writes
 * the same keys back with the same defaults, so a Bundle to fromBundle to toBundle round trip
 * keeps each value. equals and hashCode compare the stored values.
 */
package com.dravedor.EziParts.view.buyer.home.myRequests.details;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import java.util.HashMap;

public class RequestDetailsFragmentArgs implements NavArgs {
 /**
  * Keys are the Bundle keys themselves, so a key added to fromBundle must also be added to
  * toBundle, the getters, equals, hashCode and the Builder.
  */
 private final HashMap arguments = new HashMap();

 private RequestDetailsFragmentArgs() {
 }

 /**
  * Copies the entries instead of keeping the caller's map, so later Builder setter calls do not
  * change an already built instance.
  */
 private RequestDetailsFragmentArgs(HashMap argumentsMap) {
     this.arguments.putAll(argumentsMap);
 }

 /**
  * Builds an instance from a Bundle with every key present in the map. Absent keys get defaults:
  * request_id 0, request_name "0", reviewed 0, flag -1, opened_flag -1, isFiltered 0. An empty
  * Bundle therefore yields flag -1 and reviewed 0.
  */
 @SuppressWarnings("unchecked")
 public static RequestDetailsFragmentArgs fromBundle(Bundle bundle) {
     RequestDetailsFragmentArgs __result = new RequestDetailsFragmentArgs();
     // Sets the class loader the Bundle uses when it unparcels its contents, before any key is
     // read.
     bundle.setClassLoader(RequestDetailsFragmentArgs.class.getClassLoader());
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
         // A key that is present but holds null is rejected, whereas a missing key falls back to
         // "0". The map therefore never holds a null name when built here.
         if (requestName == null) {
             throw new IllegalArgumentException("Argument \"request_name\" is marked as non-null but was passed a null value.");
         }
         __result.arguments.put("request_name", requestName);
     } else {
         __result.arguments.put("request_name", "0");
     }
     if (bundle.containsKey("reviewed")) {
         int reviewed;
         reviewed = bundle.getInt("reviewed");
         __result.arguments.put("reviewed", reviewed);
     } else {
         __result.arguments.put("reviewed", 0);
     }
     if (bundle.containsKey("flag")) {
         int flag;
         flag = bundle.getInt("flag");
         __result.arguments.put("flag", flag);
     } else {
         // Note the mixed defaults: flag and opened_flag fall back to -1, while the other int
         // arguments fall back to 0.
         __result.arguments.put("flag", -1);
     }
     if (bundle.containsKey("opened_flag")) {
         int openedFlag;
         openedFlag = bundle.getInt("opened_flag");
         __result.arguments.put("opened_flag", openedFlag);
     } else {
         __result.arguments.put("opened_flag", -1);
     }
     if (bundle.containsKey("isFiltered")) {
         int isFiltered;
         isFiltered = bundle.getInt("isFiltered");
         __result.arguments.put("isFiltered", isFiltered);
     } else {
         __result.arguments.put("isFiltered", 0);
     }
     return __result;
 }

 /**
  * Int getters cast the boxed value to int, which throws NullPointerException if the key is
  * absent. That can only happen for instances built by a Builder whose setter was never called.
  */
 @SuppressWarnings("unchecked")
 public int getRequestId() {
     return (int) arguments.get("request_id");
 }

 @SuppressWarnings("unchecked")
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

 /**
  * Writes each key back, using the same defaults as fromBundle for any absent key, so an instance
  * from a bare Builder still yields a complete Bundle.
  */
 public Bundle toBundle() {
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

 /**
  * For each argument, checks presence in both maps, then the value. Each int getter runs on both
  * sides, so an int argument absent from both instances throws NullPointerException rather than
  * returning true.
  */
 @Override
 public boolean equals(Object object) {
     if (this == object) {
         return true;
     }
     if (object == null || getClass() != object.getClass()) {
         return false;
     }
     RequestDetailsFragmentArgs that = (RequestDetailsFragmentArgs) object;
     if (arguments.containsKey("request_id") != that.arguments.containsKey("request_id")) {
         return false;
     }
     if (getRequestId() != that.getRequestId()) {
         return false;
     }
     if (arguments.containsKey("request_name") != that.arguments.containsKey("request_name")) {
         return false;
     }
     // Null-safe string comparison: two absent names both read as null and count as equal.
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
     return true;
 }

 /**
  * Standard 31-multiplier hash over the argument values. Example: requestId 5, null name, reviewed
  * 0, flag -1, openedFlag -1, isFiltered 0 gives 36, 1116, 34596, 1072475, 33246724, 1030648444.
  * Equal instances hold equal values, so their hashes match.
  */
 @Override
 public int hashCode() {
     int result = 1;
     result = 31 * result + getRequestId();
     result = 31 * result + (getRequestName() != null ? getRequestName().hashCode() : 0);
     result = 31 * result + getReviewed();
     result = 31 * result + getFlag();
     result = 31 * result + getOpenedFlag();
     result = 31 * result + getIsFiltered();
     return result;
 }

 @Override
 public String toString() {
     return "RequestDetailsFragmentArgs{"
         + "requestId=" + getRequestId()
         + ", requestName=" + getRequestName()
         + ", reviewed=" + getReviewed()
         + ", flag=" + getFlag()
         + ", openedFlag=" + getOpenedFlag()
         + ", isFiltered=" + getIsFiltered()
         + "}";
 }

 /**
  * Mutable staging area for an instance; setters chain, and calling one twice keeps the last
  * value.
  */
 public static class Builder {
     private final HashMap arguments = new HashMap();

     /**
      * Starts from all of the original's entries, so only the changed arguments need setting.
      */
     public Builder(RequestDetailsFragmentArgs original) {
         this.arguments.putAll(original.arguments);
     }

     public Builder() {
     }

     /**
      * The new instance copies the map, so this Builder can keep being changed and reused for
      * further builds.
      */
     public RequestDetailsFragmentArgs build() {
         RequestDetailsFragmentArgs result = new RequestDetailsFragmentArgs(arguments);
         return result;
     }

     public Builder setRequestId(int requestId) {
         this.arguments.put("request_id", requestId);
         return this;
     }

     /**
      * Same null rule as fromBundle. If setRequestName is never called, the key stays absent and
      * getRequestName returns null.
      */
     public Builder setRequestName(String requestName) {
         if (requestName == null) {
             throw new IllegalArgumentException("Argument \"request_name\" is marked as non-null but was passed a null value.");
         }
         this.arguments.put("request_name", requestName);
         return this;
     }

     public Builder setReviewed(int reviewed) {
         this.arguments.put("reviewed", reviewed);
         return this;
     }

     public Builder setFlag(int flag) {
         this.arguments.put("flag", flag);
         return this;
     }

     public Builder setOpenedFlag(int openedFlag) {
         this.arguments.put("opened_flag", openedFlag);
         return this;
     }

     public Builder setIsFiltered(int isFiltered) {
         this.arguments.put("isFiltered", isFiltered);
         return this;
     }

     /**
      * Like the outer getters, these unbox and throw NullPointerException for any int argument not
      * yet set or copied in.
      */
     @SuppressWarnings("unchecked")
     public int getRequestId() {
         return (int) arguments.get("request_id");
     }

     @SuppressWarnings("unchecked")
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
 }
}
