/*
 * Wraps the parts list answer: status goes into the shared Status object and results into a
 * CarPartsResult page, returned by getCarPartsResult.
 */
package com.dravedor.EziParts.model.partsListBuyer;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.dravedor.EziParts.model.Status;

/** Answer of market/parts/car/list. */
public class CarPartsResponse {

    @SerializedName("status")
    @Expose
    private Status status;
    @SerializedName("results")
    @Expose
    private CarPartsResult carPartsResult;

    public Status getStatus() {
        return status;
    }

    public CarPartsResult getCarPartsResult() {
        return carPartsResult;
    }
}
