/*
 * Gives SupplierDetailsFragment one navigation action, from_supplier_detils_to_suppliers, which
 * carries no arguments, through a static factory on a class that cannot be instantiated.
 */
package com.dravedor.EziParts.view.supplierHome.suppliersList;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.dravedor.EziParts.R;

public class SupplierDetailsFragmentDirections {
  private SupplierDetailsFragmentDirections() {
  }

  @NonNull
  public static NavDirections fromSupplierDetilsToSuppliers() {
    return new ActionOnlyNavDirections(R.id.from_supplier_detils_to_suppliers);
  }
}
