/*
 * Supplies the navigation action from the first used-car step back to the parts list as
 * argument-free NavDirections, using the same action id as the first step's close button.
 */
package com.dravedor.EziParts.view.supplierHome.supplierPartsList;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.dravedor.EziParts.R;

public class AddNewUsedCarFirstStepFragmentDirections {
  private AddNewUsedCarFirstStepFragmentDirections() {
  }

  @NonNull
  public static NavDirections fromAddUsedCarFirstStepToPartsList() {
    return new ActionOnlyNavDirections(R.id.from_add_used_car_first_step_to_parts_list);
  }
}
