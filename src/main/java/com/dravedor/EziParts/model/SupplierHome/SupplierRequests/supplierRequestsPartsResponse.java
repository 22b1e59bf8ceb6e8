/*
 * Top-level reply of the GET that SendOfferToRequestService.sendMarketOffer makes. Gson fills a
 * supplierRequestsStatus from "status" and a supplierRequestsResults from "results", and either is
 * null when its key is missing.
 */
package com.dravedor.EziParts.model.SupplierHome.SupplierRequests;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class supplierRequestsPartsResponse {

    @SerializedName("status")
    @Expose
    private supplierRequestsStatus status;
    @SerializedName("results")
    @Expose
    private supplierRequestsResults results;

    public supplierRequestsStatus getStatus() {
        return status;
    }

    public void setStatus(supplierRequestsStatus status) {
        this.status = status;
    }

    public supplierRequestsResults getResults() {
        return results;
    }

    public void setResults(supplierRequestsResults results) {
        this.results = results;
    }

}
