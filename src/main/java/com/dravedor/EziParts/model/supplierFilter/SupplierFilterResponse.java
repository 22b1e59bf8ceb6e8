/*
 * Gson model for the supplier parts filter reply: the JSON status object and the results object,
 * the latter held in a field whose name differs from its JSON key.
 */
package com.dravedor.EziParts.model.supplierFilter;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SupplierFilterResponse {

    @SerializedName("status")
    @Expose
    private com.dravedor.EziParts.model.supplierFilter.supplierFilterStatusModel status;
    /**
     * Filled from the results key; if that key is absent, the getter returns null.
     */
    @SerializedName("results")
    @Expose
    private supplierFilterResultsModel supplierFilterResultsModel;

    public com.dravedor.EziParts.model.supplierFilter.supplierFilterStatusModel getStatus() {
        return status;
    }

    public void setStatus(com.dravedor.EziParts.model.supplierFilter.supplierFilterStatusModel status) {
        this.status = status;
    }

    public supplierFilterResultsModel getSupplierFilterResultsModel() {
        return supplierFilterResultsModel;
    }

    public void setSupplierFilterResultsModel(supplierFilterResultsModel supplierFilterResultsModel) {
        this.supplierFilterResultsModel = supplierFilterResultsModel;
    }
}
