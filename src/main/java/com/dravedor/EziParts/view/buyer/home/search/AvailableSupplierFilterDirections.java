/*
 * Describes the navigation action from the filter screen to the third step, carrying an optional
 * int flag. applyFilter creates it through fromFilterToThirdStep, sets flag 1 and passes it to
 * NavController.navigate, which reads getActionId and getArguments. Flag values live in a map
 * until getArguments copies them into a Bundle.
 */
package com.dravedor.EziParts.view.buyer.home.search;

import android.os.Bundle;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.dravedor.EziParts.R;

import java.util.HashMap;

public class AvailableSupplierFilterDirections {
    private AvailableSupplierFilterDirections() {
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public static FromFilterToThirdStep fromFilterToThirdStep() {
        return new FromFilterToThirdStep();
    }

    public static class FromFilterToThirdStep implements NavDirections {
        private final HashMap arguments = new HashMap();

        private FromFilterToThirdStep() {
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public FromFilterToThirdStep setFlag(int flag) {
            this.arguments.put("flag", flag);
            return this;
        }

        @SuppressWarnings("unchecked")
        @Override
        @NonNull
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            if (arguments.containsKey("flag")) {
                int flag = (int) arguments.get("flag");
                __result.putInt("flag", flag);
            } else {
                // When setFlag was never called, the bundle still carries the key with -1, so a
                // receiver never sees it as missing.
                __result.putInt("flag", -1);
            }
            return __result;
        }

        @Override
        @IdRes
        public int getActionId() {
            return R.id.from_filter_to_third_step;
        }

        @SuppressWarnings("unchecked")
        public int getFlag() {
            // The cast unboxes the stored value, so setFlag must have been called first, or a
            // NullPointerException is thrown. equals, hashCode and toString all call this method.
            return (int) arguments.get("flag");
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            FromFilterToThirdStep that = (FromFilterToThirdStep) object;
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
            result = 31 * result + getFlag();
            // With flag 1 this gives 31 * (31 * 1 + 1) + actionId, that is 992 + actionId.
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "FromFilterToThirdStep(actionId=" + getActionId() + "){"
                    + "flag=" + getFlag()
                    + "}";
        }
    }
}
