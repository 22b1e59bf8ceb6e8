/*
 * Keeps this destination's single int argument, flag, in a map and converts it to and from a
 * Bundle. Both fromBundle and toBundle write 0 when the key is absent, so args built from a bundle
 * always hold a flag. Builder copies an existing set of args or starts empty and collects a flag
 * before build makes a new instance.
 */
package com.dravedor.EziParts.view.buyer.home.search;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class AvailableSupplierFilterArgs implements NavArgs {
    private final HashMap arguments = new HashMap();

    private AvailableSupplierFilterArgs() {
    }

    @SuppressWarnings("unchecked")
    private AvailableSupplierFilterArgs(HashMap argumentsMap) {
        this.arguments.putAll(argumentsMap);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public static AvailableSupplierFilterArgs fromBundle(@NonNull Bundle bundle) {
        AvailableSupplierFilterArgs __result = new AvailableSupplierFilterArgs();
        bundle.setClassLoader(AvailableSupplierFilterArgs.class.getClassLoader());
        // An empty bundle, for example, yields args whose flag is 0.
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
    public int getFlag() {
        // The cast unboxes the stored Integer, so the key must be present. fromBundle always puts
        // it, but args from an empty Builder have it only if setFlag was called.
        return (int) arguments.get("flag");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle toBundle() {
        Bundle __result = new Bundle();
        if (arguments.containsKey("flag")) {
            int flag = (int) arguments.get("flag");
            __result.putInt("flag", flag);
        } else {
            __result.putInt("flag", 0);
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
        AvailableSupplierFilterArgs that = (AvailableSupplierFilterArgs) object;
        // Presence of the key and its value are both compared, so two instances with the same flag
        // are equal.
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
        // With flag 1 this gives 31 * 1 + 1 = 32.
        result = 31 * result + getFlag();
        return result;
    }

    @Override
    public String toString() {
        return "AvailableSupplierFilterArgs{"
                + "flag=" + getFlag()
                + "}";
    }

    public static class Builder {
        private final HashMap arguments = new HashMap();

        @SuppressWarnings("unchecked")
        public Builder(AvailableSupplierFilterArgs original) {
            // The entries are copied into this builder's own map, and build copies them again, so
            // later setFlag calls do not alter the original args.
            this.arguments.putAll(original.arguments);
        }

        public Builder() {
        }

        @NonNull
        public AvailableSupplierFilterArgs build() {
            AvailableSupplierFilterArgs result = new AvailableSupplierFilterArgs(arguments);
            return result;
        }

        @NonNull
        @SuppressWarnings("unchecked")
        public Builder setFlag(int flag) {
            arguments.put("flag", flag);
            return this;
        }

        @SuppressWarnings("unchecked")
        public int getFlag() {
            return (int) arguments.get("flag");
        }
    }
}
