/*
 * Callback through which a caller receives a list of manufacturer results.
 */
package com.dravedor.EziParts.view.supplierHome.SupplierProfile;

import com.dravedor.EziParts.model.supplier.ManufacturerResult;

import java.util.List;

public interface ManufactrersList {
    void manufacturerResults(List<ManufacturerResult> manufacturerResults);
}
