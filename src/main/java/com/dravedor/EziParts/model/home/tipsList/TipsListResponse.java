/*
 * Wraps a tips answer whose results key is a JSON array of TipsListResult. If a single object
 * arrived there instead, Gson would fail to parse it into this list.
 */
package com.dravedor.EziParts.model.home.tipsList;

import com.dravedor.EziParts.model.Status;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;

public class TipsListResponse {
    @SerializedName("status")
    @Expose
    private Status status;
    @SerializedName("results")
    @Expose
    private List<TipsListResult> results;

    public Status getStatus() {
        return status;
    }

    public List<TipsListResult> getResults() {
        return results;
    }
}
