package com.dravedor.EziParts.model.SupplierHome.SupplierRequests;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.dravedor.EziParts.model.Status;

/**
 * A top-level JSON envelope that pairs a Status under "status" with a RequestDetailsAcceptedResult
 * under "results".
 */
public class RequestDetailsAcceptedResponse {
    @Expose
    @SerializedName("status")
    private Status status;

    /**
     * Matched by the "results" key; Gson ignores the Java field name here.
     */
    @Expose
    @SerializedName("results")
    private RequestDetailsAcceptedResult requestDetailsResult;

    /**
     * Gson does not call this two-argument constructor, so after parsing either field can be null
     * if its key is missing.
     */
    public RequestDetailsAcceptedResponse(Status status, RequestDetailsAcceptedResult requestDetailsResult) {
        this.status = status;
        this.requestDetailsResult = requestDetailsResult;
    }


    public Status getStatus() {
        return status;
    }

    public void setStatus(Status status) {
        this.status = status;
    }

    public RequestDetailsAcceptedResult getRequestDetailsResult() {
        return requestDetailsResult;
    }

    public void setRequestDetailsResult(RequestDetailsAcceptedResult requestDetailsResult) {
        this.requestDetailsResult = requestDetailsResult;
    }
}
