/*
 * Gson model pairing the status envelope with a single AddPriceResult object read from "results".
 * It is an object, not a list, and null when absent.
 */
package com.dravedor.EziParts.model.SupplierHome.SupplierRequests;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.dravedor.EziParts.model.Status;

/** Answer of supplier/requests/price. */
public class AddPriceResponse {

    @SerializedName("status")
    @Expose
    private Status status;
    @SerializedName("results")
    @Expose
    private AddPriceResult result;

    public Status getStatus() {
        return status;
    }

    public AddPriceResult getResult() {
        return result;
    }
}
