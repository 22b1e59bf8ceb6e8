/*
 * Gson model of the available-suppliers reply: the shared status envelope, filled by Gson from the
 * JSON keys.
 */
package com.dravedor.EziParts.model.home.availableSupplier;

import com.dravedor.EziParts.model.Status;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AvailableSuppliersResponse {
    @SerializedName("status")
    @Expose
    private Status status;
    /**
     * The JSON key is "results", but it maps to a single AvailableSupplierResult object, not a
     * list.
     */
    @SerializedName("results")
    @Expose
    private AvailableSupplierResult result;

    public Status getStatus() {
        return status;
    }

    public AvailableSupplierResult getResult() {
        return result;
    }
}
