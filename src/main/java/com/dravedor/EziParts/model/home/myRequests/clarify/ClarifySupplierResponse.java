/*
 * Gson wrapper for the supplier messages reply. It pairs a Status with a single
 * ClarifySupplierResults object under the results key, both reachable through plain getters and
 * setters.
 */
package com.dravedor.EziParts.model.home.myRequests.clarify;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.dravedor.EziParts.model.Status;

public class ClarifySupplierResponse {

    @SerializedName("status")
    @Expose
    private Status status;
    /**
     * Holds one results object rather than a list, unlike the list responses in this model tree.
     */
    @SerializedName("results")
    @Expose
    private ClarifySupplierResults clarifyResults;

    /**
     *
     * @param status
     * @param clarifyResults
     */
    public ClarifySupplierResponse(Status status, ClarifySupplierResults clarifyResults) {
        // The class declares only this two-argument constructor, with no no-argument one beside
        // it.
        super();
        this.status = status;
        this.clarifyResults = clarifyResults;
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
     *
     * @return
     *     The clarifyResults
     */
    public ClarifySupplierResults getClarifyResults() {
        return clarifyResults;
    }

    /**
     *
     * @param clarifyResults
     *     The results
     */
    public void setClarifyResults(ClarifySupplierResults clarifyResults) {
        this.clarifyResults = clarifyResults;
    }

}
