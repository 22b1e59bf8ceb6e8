/*
 * Gson target for the market part detail reply: the shared Status plus the part under the results
 * key, each returned as parsed by its getter.
 */
package com.dravedor.EziParts.model.partsListBuyer;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.dravedor.EziParts.model.Status;

/** Answer of market/parts/info. */
public class PartsMarketInfoResponse {

    @SerializedName("status")
    @Expose
    private Status status;
    @SerializedName("results")
    @Expose
    private PartsMarketInfoResult results;

    public Status getStatus() {
        return status;
    }

    public PartsMarketInfoResult getResults() {
        return results;
    }
}
