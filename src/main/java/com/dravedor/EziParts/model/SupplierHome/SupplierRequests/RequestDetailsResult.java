/*
 * Holds the "results" part of a request-details reply: one RequestDetailsDetails from "details"
 * and a list of RequestDetailsParts from "parts". Gson fills both by reflection from those JSON
 * keys.
 */
package com.dravedor.EziParts.model.SupplierHome.SupplierRequests;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class RequestDetailsResult implements Serializable {

    @SerializedName("details")
    @Expose
    private RequestDetailsDetails requestDetailsDetails;
    /**
     * Gson creates this class without running its constructor or field initializers, so the list
     * is null whenever the reply lacks "parts". It is not an empty list in that case.
     */
    @SerializedName("parts")
    @Expose
    private List<RequestDetailsParts> requestDetailsParts = null;

    /**
     * Stores the given list reference without copying it, so later changes to that list show
     * through getRequestDetailsParts().
     */
    public RequestDetailsResult
            (RequestDetailsDetails requestDetailsDetails,
             List<RequestDetailsParts> requestDetailsParts) {
        this.requestDetailsDetails = requestDetailsDetails;
        this.requestDetailsParts=requestDetailsParts;
    }

    public RequestDetailsDetails getRequestDetailsDetails() {
        return requestDetailsDetails;
    }

    public void setRequestDetailsDetails(RequestDetailsDetails requestDetailsDetails) {
        this.requestDetailsDetails = requestDetailsDetails;
    }

    public List<RequestDetailsParts> getRequestDetailsParts() {
        return requestDetailsParts;
    }

    public void setRequestDetailsParts(List<RequestDetailsParts> requestDetailsParts) {
        this.requestDetailsParts = requestDetailsParts;
    }
}
