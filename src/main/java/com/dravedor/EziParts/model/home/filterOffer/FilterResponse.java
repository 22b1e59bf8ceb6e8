/*
 * Holds a parsed reply of a status and a FilterResult under "results". Both are null when their
 * key is missing, and there are no setters.
 */
package com.dravedor.EziParts.model.home.filterOffer;

import com.dravedor.EziParts.model.Status;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FilterResponse {
    @SerializedName("status")
    @Expose
    private Status status;
    @SerializedName("results")
    @Expose
    private FilterResult filterResult;

    public Status getStatus() {
        return status;
    }

    public FilterResult getFilterResult() {
        return filterResult;
    }
}
