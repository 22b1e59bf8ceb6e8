/*
 * Builds the navigation action identified by R.id.from_requestDetailsAccepted_to_requests, with an
 * optional int flag argument. The private constructor leaves the static factory as the only source
 * of actions. Each action starts with no flag, and setFlag fills it in and returns the same object
 * for chaining. getArguments turns the map into the Bundle the navigation library passes on, and
 * getActionId names the resource.
 */
package com.dravedor.EziParts.view.supplierHome.supplierRequests;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.dravedor.EziParts.R;

import java.util.HashMap;

public class SupplierOpenRequestAcceptedDirections {
    private SupplierOpenRequestAcceptedDirections() {
    }

    @NonNull
    public static FromRequestDetailsAcceptedToRequests fromRequestDetailsAcceptedToRequests() {
        return new FromRequestDetailsAcceptedToRequests();
    }

    public static class FromRequestDetailsAcceptedToRequests implements NavDirections {
        private final HashMap arguments = new HashMap();

        @SuppressWarnings("unchecked")
        @NonNull
        public FromRequestDetailsAcceptedToRequests setFlag(int flag) {
            this.arguments.put("flag", flag);
            return this;
        }

        private FromRequestDetailsAcceptedToRequests() {
        }

        @NonNull
        @SuppressWarnings("unchecked")
        @Override
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            // flag is optional: when it is unset, the Bundle still carries flag with the value -1.
            if (arguments.containsKey("flag")) {
                int flag = (int) arguments.get("flag");
                __result.putInt("flag", flag);
            } else {
                __result.putInt("flag", -1);
            }
            return __result;
        }

        @SuppressWarnings("unchecked")
        public int getFlag() {
            // Unboxes the stored value, so it needs setFlag to have run first. equals, hashCode
            // and toString all go through it.
            return (int) arguments.get("flag");
        }

        @Override
        public int getActionId() {
            return R.id.from_requestDetailsAccepted_to_requests;
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            FromRequestDetailsAcceptedToRequests that = (FromRequestDetailsAcceptedToRequests) object;
            // Equality needs the same flag presence, the same flag value and the same action id.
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
            int result = 1;
            // For flag 2: 31 * 1 + 2 = 33, then 33 * 31 + actionId = 1023 + actionId.
            result = 31 * result + getFlag();
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "FromRequestDetailsAcceptedToRequests(actionId=" + getActionId() + "){"
                    + "flag=" + getFlag()
                    + "}";
        }
    }
}
