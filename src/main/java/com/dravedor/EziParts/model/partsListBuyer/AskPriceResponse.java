/*
 * Reads only the status key into the shared Status object, and no results payload is kept for this
 * answer.
 */
package com.dravedor.EziParts.model.partsListBuyer;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.dravedor.EziParts.model.Status;

/** Answer of buyer/market/requests/send. */
public class AskPriceResponse {

    @SerializedName("status")
    @Expose
    private Status status;

    public Status getStatus() {
        return status;
    }
}
