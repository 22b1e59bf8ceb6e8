/*
 * Gson envelope that pairs a Status with an AddRequestResult under the JSON keys "status" and
 * "results".
 */
package com.dravedor.EziParts.model.home.addRequest;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.dravedor.EziParts.model.Status;

public class AddRequestResponse {
    @SerializedName("status")
    @Expose
    private Status status;
    /**
     * The explicit null matches the default, and the field stays null when the JSON has no
     * "results" key.
     */
    @SerializedName("results")
    @Expose
    private AddRequestResult partsResults = null;

    public Status getStatus() {
        return status;
    }

    public void setStatus(Status status) {
        this.status = status;
    }

    public AddRequestResult getPartsResults() {
        return partsResults;
    }

    public void setPartsResults(AddRequestResult partsResults) {
        this.partsResults = partsResults;
    }
}
