/*
 * Gson target wrapping the shared Status and one ActiveSupplierRequestsResults page under the
 * results key; results is null when that key is absent from the reply.
 */
package com.dravedor.EziParts.model.supplier.SupplierRequests;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.dravedor.EziParts.model.Status;

/** Answer of the supplier request lists: one page of requests. */
public class ActiveSupplierRequestsResponse {

    @SerializedName("status")
    @Expose
    private Status status;
    @SerializedName("results")
    @Expose
    private ActiveSupplierRequestsResults results;

    public Status getStatus() {
        return status;
    }

    public ActiveSupplierRequestsResults getResults() {
        return results;
    }
}
