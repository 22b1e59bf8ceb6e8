/*
 * Gives the navigation action from the supplier filter screen to the parts list as NavDirections
 * without arguments. The private constructor leaves only the static method for use.
 */
package com.dravedor.EziParts.view.supplierHome.Filter;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.dravedor.EziParts.R;

public class SupplierNewFilterFragmentDirections {
  private SupplierNewFilterFragmentDirections() {
  }

  public static NavDirections fromFilterPartsListToPartsList() {
    return new ActionOnlyNavDirections(R.id.from_filter_partsList_to_partsList);
  }
}
