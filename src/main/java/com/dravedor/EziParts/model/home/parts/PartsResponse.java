/*
 * Wraps a parts answer whose results key is a JSON array, read as a list of PartsResults groups
 * next to the shared Status object.
 */
package com.dravedor.EziParts.model.home.parts;

import com.dravedor.EziParts.model.Status;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;

public class PartsResponse {
    @SerializedName("status")
    @Expose
    private Status status;
    @SerializedName("results")
    @Expose
    private List<PartsResults> partsResults;

    public Status getStatus() {
        return status;
    }

    public List<PartsResults> getPartsResults() {
        return partsResults;
    }
}
