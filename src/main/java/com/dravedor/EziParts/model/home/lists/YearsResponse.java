package com.dravedor.EziParts.model.home.lists;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.dravedor.EziParts.model.Status;

import java.util.List;

/**
 * Gson target for the years list, shaped like ModelsResponse with a status plus results.
 */
public class YearsResponse {

    @SerializedName("status")
    @Expose
    private Status status;

    /**
     * No args constructor for use in serialization
     * 
     */
    public YearsResponse() {
    }

    /**
     * 
     * @return
     *     The status
     */
    public Status getStatus() {
        return status;
    }

    /**
     * 
     * @param status
     *     The status
     */
    public void setStatus(Status status) {
        this.status = status;
    }
    /**
     * Null unless the reply holds a results key; an empty array gives an empty list instead.
     */
    @SerializedName("results")
    @Expose
    private List<YearsResult> yearsResults = null;

    /**
     *
     * @return
     * The yearsResults
     */
    public List<YearsResult> getYearsResults() {
        return yearsResults;
    }

    /**
     *
     * @param yearsResults
     * The results
     */
    public void setYearsResults(List<YearsResult> yearsResults) {
        this.yearsResults = yearsResults;
    }
}
