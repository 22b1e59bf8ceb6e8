/*
 * Wraps a donor car answer in which results is one DonorCarResults object, not a list.
 * getDonorCarResults returns it next to the shared Status object.
 */
package com.dravedor.EziParts.model.partsListBuyer;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.dravedor.EziParts.model.Status;

/** Answer of the donor car info calls. */
public class DonorCarResponse {

    @SerializedName("status")
    @Expose
    private Status status;
    @SerializedName("results")
    @Expose
    private DonorCarResults donorCarResults;

    public Status getStatus() {
        return status;
    }

    public DonorCarResults getDonorCarResults() {
        return donorCarResults;
    }
}
