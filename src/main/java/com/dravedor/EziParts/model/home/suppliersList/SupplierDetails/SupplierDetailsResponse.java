/*
 * Gson model for the supplier profile reply: a status block plus the supplier itself, as read by
 * SupplerDetailsInterface.getSupplierProfile.
 */
package com.dravedor.EziParts.model.home.suppliersList.SupplierDetails;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.dravedor.EziParts.model.Status;
import com.dravedor.EziParts.model.home.myRequests.offerDetails.SupplierModel;

public class SupplierDetailsResponse {

    @SerializedName("status")
    @Expose
    private Status status;
    /**
     * The JSON key is results, not supplierModel, so renaming the annotation breaks parsing; the
     * field stays null when the key is absent.
     */
    @SerializedName("results")
    @Expose
    private SupplierModel supplierModel;

    public Status getStatus() {
        return status;
    }

    public void setStatus(Status status) {
        this.status = status;
    }

    public SupplierModel getSupplierModel() {
        return supplierModel;
    }

    public void setSupplierModel(SupplierModel supplierModel) {
        this.supplierModel = supplierModel;
    }
}
