/*
 * Wraps a suppliers list answer: status goes into the shared Status object and results into a
 * SuppliersListResults page. Each field is null when its key is absent.
 */
package com.dravedor.EziParts.model.home.suppliersList;

import com.dravedor.EziParts.model.Status;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SuppliersListResponse {
    @SerializedName("status")
    @Expose
    private Status status;
    @SerializedName("results")
    @Expose
    private SuppliersListResults results;

    public Status getStatus() {
        return status;
    }

    public SuppliersListResults getResults() {
        return results;
    }
}
