/*
 * Carries one int argument, request_id, for a navigation destination, moving it between a Bundle
 * and a map keyed by argument name. fromBundle and toBundle both fall back to -1 when the key is
 * absent. Both constructors are private, so instances come from fromBundle or from Builder.
 * equals, hashCode and toString all read the value through getRequestId.
 */
package com.dravedor.EziParts.view.supplierHome.supplierRequests;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class SupplierOpenRequestAcceptedArgs implements NavArgs {
    /**
     * Argument map keyed by name. The int value is autoboxed on put and unboxed by each accessor.
     */
    private final HashMap arguments = new HashMap();

    private SupplierOpenRequestAcceptedArgs() {
    }

    @SuppressWarnings("unchecked")
    private SupplierOpenRequestAcceptedArgs(HashMap argumentsMap) {
        this.arguments.putAll(argumentsMap);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public static SupplierOpenRequestAcceptedArgs fromBundle(@NonNull Bundle bundle) {
        SupplierOpenRequestAcceptedArgs __result = new SupplierOpenRequestAcceptedArgs();
        bundle.setClassLoader(SupplierOpenRequestAcceptedArgs.class.getClassLoader());
        if (bundle.containsKey("request_id")) {
            int requestId;
            requestId = bundle.getInt("request_id");
            __result.arguments.put("request_id", requestId);
        } else {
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
        if (arguments.containsKey("request_id")) {
            int requestId = (int) arguments.get("request_id");
            __result.putInt("request_id", requestId);
        } else {
            __result.putInt("request_id", -1);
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
        SupplierOpenRequestAcceptedArgs that = (SupplierOpenRequestAcceptedArgs) object;
        // Two instances match only if both have or both lack the key, and then only if their ids
        // are equal.
        if (arguments.containsKey("request_id") != that.arguments.containsKey("request_id")) {
            return false;
        }
        if (getRequestId() != that.getRequestId()) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        // Single-field hash: request id 5 gives 31 * 1 + 5 = 36.
        result = 31 * result + getRequestId();
        return result;
    }

    @Override
    public String toString() {
        return "SupplierOpenRequestAcceptedArgs{"
                + "requestId=" + getRequestId()
                + "}";
    }

    public static class Builder {
        private final HashMap arguments = new HashMap();

        /**
         * Starts from the original's arguments, so single values can be overridden before build().
         */
        public Builder(SupplierOpenRequestAcceptedArgs original) {
            this.arguments.putAll(original.arguments);
        }

        public Builder() {
        }

        @NonNull
        public SupplierOpenRequestAcceptedArgs build() {
            // The private constructor copies the map's entries, so later setRequestId calls on
            // this builder do not change built instances.
            SupplierOpenRequestAcceptedArgs result = new SupplierOpenRequestAcceptedArgs(arguments);
            return result;
        }

        @NonNull
        public Builder setRequestId(int requestId) {
            this.arguments.put("request_id", requestId);
            return this;
        }

        @SuppressWarnings("unchecked")
        public int getRequestId() {
            return (int) arguments.get("request_id");
        }
    }
}
