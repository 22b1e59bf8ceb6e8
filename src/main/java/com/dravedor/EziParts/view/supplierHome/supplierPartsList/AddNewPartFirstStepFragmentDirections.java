/*
 * Navigation action factories: each static method wraps one action id in an
 * ActionOnlyNavDirections that carries no arguments.
 */
package com.dravedor.EziParts.view.supplierHome.supplierPartsList;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.dravedor.EziParts.R;

public class AddNewPartFirstStepFragmentDirections {
  /**
   * Private, so the class is used only through its static methods.
   */
  private AddNewPartFirstStepFragmentDirections() {
  }

  @NonNull
  public static NavDirections fromAddPartFirstStepToPartsList() {
    return new ActionOnlyNavDirections(R.id.from_add_part_first_step_to_parts_list);
  }

  @NonNull
  public static NavDirections fromAddPartFirstStepToAddPartSecondStep() {
    return new ActionOnlyNavDirections(R.id.from_add_part_first_step_to_add_part_second_step);
  }

  @NonNull
  public static NavDirections fromAddPartSecondStepToPartsList() {
    return new ActionOnlyNavDirections(R.id.from_add_part_second_step_to_parts_list);
  }
}
