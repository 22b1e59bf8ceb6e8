/*
 * Holds the navigation arguments for PhotoUploadFragment: a single int "flag" that defaults to 0.
 * fromBundle and toBundle convert between a Bundle and this object, and Builder assembles one in
 * code. Values sit in an untyped map and are read back by casting to int, so equals, hashCode and
 * toString all depend on getFlag.
 */
package com.dravedor.EziParts.view.supplier;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class PhotoUploadFragmentArgs implements NavArgs {
    /**
     * Raw map whose values are boxed Integers under the key "flag".
     */
    private final HashMap arguments = new HashMap();

    private PhotoUploadFragmentArgs() {
    }

    private PhotoUploadFragmentArgs(HashMap argumentsMap) {
        this.arguments.putAll(argumentsMap);
    }

    @NonNull
    public static PhotoUploadFragmentArgs fromBundle(@NonNull Bundle bundle) {
        PhotoUploadFragmentArgs __result = new PhotoUploadFragmentArgs();
        // Set before reading so the Bundle can resolve classes when it unpacks.
        bundle.setClassLoader(PhotoUploadFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("flag")) {
            int flag;
            flag = bundle.getInt("flag");
            __result.arguments.put("flag", flag);
        } else {
            // A missing key becomes 0, so objects built by fromBundle always hold a flag.
            __result.arguments.put("flag", 0);
        }
        return __result;
    }

    /**
     * Unboxes the stored value; if the key is absent, as with a Builder that never called setFlag,
     * the cast throws NullPointerException.
     */
    public int getFlag() {
        return (int) arguments.get("flag");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle toBundle() {
        Bundle __result = new Bundle();
        // Writes 0 when the key is absent, matching the default in fromBundle.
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
        PhotoUploadFragmentArgs that = (PhotoUploadFragmentArgs) object;
        // Key presence is compared before values, so getFlag is only reached when both sides hold
        // the key or both lack it.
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
        // Example: flag 2 gives 31 * 1 + 2 = 33, so equal flags give equal hashes, as equals
        // requires.
        result = 31 * result + getFlag();
        return result;
    }

    @Override
    public String toString() {
        return "PhotoUploadFragmentArgs{"
            + "flag=" + getFlag()
            + "}";
    }

    public static class Builder {
        private final HashMap arguments = new HashMap();

        public Builder() {
        }

        /**
         * Copies the entries, so setFlag on this builder leaves the original unchanged.
         */
        public Builder(PhotoUploadFragmentArgs original) {
            this.arguments.putAll(original.arguments);
        }

        @NonNull
        public PhotoUploadFragmentArgs build() {
            // The private constructor copies the map, so later builder calls do not change the
            // built object.
            PhotoUploadFragmentArgs result = new PhotoUploadFragmentArgs(arguments);
            return result;
        }

        @NonNull
        public PhotoUploadFragmentArgs.Builder setFlag(int flag) {
            this.arguments.put("flag", flag);
            return this;
        }

        public int getFlag() {
            return (int) arguments.get("flag");
        }
    }
}
