/*
 * Carries one int argument, request_id, for a navigation destination, moving it between a Bundle
 * and a map keyed by argument name. fromBundle, toBundle and the outer getRequestId all use -1
 * when the key is absent. Both constructors are private, so instances come from fromBundle or from
 * Builder. equals compares key presence and then the id, and hashCode uses the id alone.
 */
package com.dravedor.EziParts.view.supplierHome.supplierRequests;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class SupplierOpenRequestArgs implements NavArgs {
    /**
     * Argument map keyed by name; the int value is stored boxed.
     */
    private final HashMap arguments = new HashMap();

    private SupplierOpenRequestArgs() {
    }

    @SuppressWarnings("unchecked")
    private SupplierOpenRequestArgs(HashMap argumentsMap) {
        this.arguments.putAll(argumentsMap);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public static SupplierOpenRequestArgs fromBundle(@NonNull Bundle bundle) {
        SupplierOpenRequestArgs __result = new SupplierOpenRequestArgs();
        bundle.setClassLoader(SupplierOpenRequestArgs.class.getClassLoader());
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
        if (!arguments.containsKey("request_id")) {
            return -1;
        }
        return (int) arguments.get("request_id");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle toBundle() {
        // Writes -1 when the key is absent, so the Bundle always carries request_id.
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
        SupplierOpenRequestArgs that = (SupplierOpenRequestArgs) object;
        // Key presence is compared first, because getRequestId maps a missing key and a stored -1
        // to the same value.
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
        // For request id 7: 31 * 1 + 7 = 38.
        result = 31 * result + getRequestId();
        return result;
    }

    @Override
    public String toString() {
        return "SupplierOpenRequestArgs{"
                + "requestId=" + getRequestId()
                + "}";
    }

    public static class Builder {
        private final HashMap arguments = new HashMap();

        /**
         * Copies the original's entries, so changes made through this builder leave the original
         * untouched.
         */
        public Builder(SupplierOpenRequestArgs original) {
            this.arguments.putAll(original.arguments);
        }

        public Builder() {
        }

        @NonNull
        public SupplierOpenRequestArgs build() {
            // The private constructor copies the map's entries, so later setter calls do not reach
            // built instances.
            SupplierOpenRequestArgs result = new SupplierOpenRequestArgs(arguments);
            return result;
        }

        @NonNull
        public Builder setRequestId(int requestId) {
            this.arguments.put("request_id", requestId);
            return this;
        }

        @SuppressWarnings("unchecked")
        public int getRequestId() {
            // Unlike the outer getter, this one unboxes directly, so it needs setRequestId, or an
            // original holding the key, first.
            return (int) arguments.get("request_id");
        }
    }
}
