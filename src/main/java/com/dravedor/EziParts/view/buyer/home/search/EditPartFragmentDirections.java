/*
 * Provides the two navigation actions out of the edit-part screen. fromEditToSecond is a bare
 * action with no arguments. fromEditToDetails returns a FromEditToDetails builder whose setters
 * fill a map of six named arguments. getArguments turns that map into the Bundle the navigator
 * passes on and fills in a default for every key not set. Equality, hashing and the text form
 * cover all six arguments plus the action id.
 */
package com.dravedor.EziParts.view.buyer.home.search;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.dravedor.EziParts.R;

import java.util.HashMap;

public class EditPartFragmentDirections {
    private EditPartFragmentDirections() {
    }

    @NonNull
    public static NavDirections fromEditToSecond() {
        // Carries no arguments; only the action id is passed to the navigator.
        return new ActionOnlyNavDirections(R.id.from_edit_to_second);
    }

    @NonNull
    public static FromEditToDetails fromEditToDetails() {
        return new FromEditToDetails();
    }

    /**
     * Mutable argument set for the details action; each setter returns this so that calls can be
     * chained before navigate.
     */
    public static class FromEditToDetails implements NavDirections {
        /**
         * Holds only the arguments whose setters were called; the defaults are applied later in
         * getArguments.
         */
        private final HashMap arguments = new HashMap();

        private FromEditToDetails() {
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public FromEditToDetails setRequestId(int requestId) {
            this.arguments.put("request_id", requestId);
            return this;
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public FromEditToDetails setRequestName(@NonNull String requestName) {
            // Null is rejected at run time with an IllegalArgumentException, in addition to the
            // @NonNull annotation.
            if (requestName == null) {
                throw new IllegalArgumentException("Argument \"request_name\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("request_name", requestName);
            return this;
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public FromEditToDetails setReviewed(int reviewed) {
            this.arguments.put("reviewed", reviewed);
            return this;
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public FromEditToDetails setFlag(int flag) {
            this.arguments.put("flag", flag);
            return this;
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public FromEditToDetails setOpenedFlag(int openedFlag) {
            this.arguments.put("opened_flag", openedFlag);
            return this;
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public FromEditToDetails setIsFiltered(int isFiltered) {
            this.arguments.put("isFiltered", isFiltered);
            return this;
        }

        @NonNull
        @Override
        @SuppressWarnings("unchecked")
        public Bundle getArguments() {
            // Every key is always written. For example, setting only opened_flag 0 and request_id
            // 7 produces request_id 7, request_name "0", reviewed 0, flag -1, opened_flag 0 and
            // isFiltered 0.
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
                // The name defaults to the text "0", not to null or an empty string.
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
         * Getters read the map alone and not the getArguments defaults, so an int getter needs its
         * setter called first, or unboxing null throws.
         */
        @SuppressWarnings({"unchecked","GetterOnBuilder"})
        public int getRequestId() {
            return (int) arguments.get("request_id");
        }

        @SuppressWarnings({"unchecked","GetterOnBuilder"})
        @NonNull
        public String getRequestName() {
            return (String) arguments.get("request_name");
        }

        @SuppressWarnings({"unchecked","GetterOnBuilder"})
        public int getReviewed() {
            return (int) arguments.get("reviewed");
        }

        @SuppressWarnings({"unchecked","GetterOnBuilder"})
        public int getFlag() {
            return (int) arguments.get("flag");
        }

        @SuppressWarnings({"unchecked","GetterOnBuilder"})
        public int getOpenedFlag() {
            return (int) arguments.get("opened_flag");
        }

        @SuppressWarnings({"unchecked","GetterOnBuilder"})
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
            FromEditToDetails that = (FromEditToDetails) object;
            // For each argument, presence is compared before value, so a key that was set is never
            // equal to one that was missing, even when the default would match.
            if (arguments.containsKey("request_id") != that.arguments.containsKey("request_id")) {
                return false;
            }
            if (getRequestId() != that.getRequestId()) {
                return false;
            }
            if (arguments.containsKey("request_name") != that.arguments.containsKey("request_name")) {
                return false;
            }
            // The name is compared with equals, and a null name on both sides counts as a match.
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
            // The action id is compared last; within this class it is constant, so this check
            // always passes here.
            if (getActionId() != that.getActionId()) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 1;
            // Folds each argument into the result with the multiplier 31 and uses 0 for a null
            // name; for example, a request id of 2 gives 31*1+2 = 33 after this step.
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
            // Lists the action id and all six arguments.
            return "FromEditToDetails(actionId=" + getActionId() + "){"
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
            // Every instance targets the same navigation action.
            return R.id.from_edit_to_details;
        }
    }
}
