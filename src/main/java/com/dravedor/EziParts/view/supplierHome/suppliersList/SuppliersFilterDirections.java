/*
 * Supplies the filter screen's single navigation action back to the supplier list, which carries
 * no arguments.
 */
package com.dravedor.EziParts.view.supplierHome.suppliersList;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.dravedor.EziParts.R;

public class SuppliersFilterDirections {
  private SuppliersFilterDirections() {
  }

  @NonNull
  public static NavDirections fromFilterToSupplierList() {
    return new ActionOnlyNavDirections(R.id.from_filter_to_supplier_list);
  }
}
