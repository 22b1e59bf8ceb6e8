/*
 * Gson target for the parts-list answer: status holds the outcome, and "results" holds a
 * ListPartsResult with the rows and paging numbers. Either one is null when its key is missing.
 */
package com.dravedor.EziParts.model.SupplierHome.partsList;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.dravedor.EziParts.model.Status;

/** Answer of supplier/parts/list: one page of the supplier's parts. */
public class ListPartsResponse {

    @SerializedName("status")
    @Expose
    private Status status;
    @SerializedName("results")
    @Expose
    private ListPartsResult result;

    public Status getStatus() {
        return status;
    }

    public ListPartsResult getResult() {
        return result;
    }
}
