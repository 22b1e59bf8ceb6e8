/*
 * Static factory for the navigation action from the second add-part step to the parts list; the
 * private constructor keeps the class from being instantiated.
 */
package com.dravedor.EziParts.view.supplierHome.supplierPartsList;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.dravedor.EziParts.R;

public class AddNewPartSecondStepFragmentDirections {
    private AddNewPartSecondStepFragmentDirections() {
    }

    @NonNull
    public static NavDirections  fromAddPartSecondStepToPartsList() {
        return new ActionOnlyNavDirections(R.id.from_add_part_second_step_to_parts_list);

    }
}
