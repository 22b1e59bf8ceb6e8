/*
 * Gson target for the market parts list reply: the shared Status block plus one page of parts
 * under the results key.
 */
package com.dravedor.EziParts.model.partsListBuyer;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.dravedor.EziParts.model.Status;

/** Answer of market/parts/list: one page of market parts. */
public class ExplorePartsResponse {

    @SerializedName("status")
    @Expose
    private Status status;
    @SerializedName("results")
    @Expose
    private ExplorePartsResults result;

    public Status getStatus() {
        return status;
    }

    public ExplorePartsResults getResult() {
        return result;
    }
}
