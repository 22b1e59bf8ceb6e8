/*
 * Wraps the answer for a single tip, where results is one TipsListResult object, not the list that
 * TipsListResponse expects. The two answers cannot be swapped.
 */
package com.dravedor.EziParts.model.home.tipsList;

import com.dravedor.EziParts.model.Status;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TipsDetailsResponse {
    @SerializedName("status")
    @Expose
    private Status status;
    @SerializedName("results")
    @Expose
    private TipsListResult results;

    public Status getStatus() {
        return status;
    }

    public TipsListResult getResults() {
        return results;
    }
}
