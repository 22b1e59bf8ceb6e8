/*
 * Gson reads this answer's status and, from "results", an AddRequestResult. The request details
 * therefore use the same shape as a saved request, with its parts and cities.
 */
package com.dravedor.EziParts.model.home.availableSupplier;

import com.dravedor.EziParts.model.Status;
import com.dravedor.EziParts.model.home.addRequest.AddRequestResult;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AvailableSupplierDetailsResponse {
    @SerializedName("status")
    @Expose
    private Status status;
    @SerializedName("results")
    @Expose
    private AddRequestResult result;

    public Status getStatus() {
        return status;
    }

    public AddRequestResult getResult() {
        return result;
    }
}
