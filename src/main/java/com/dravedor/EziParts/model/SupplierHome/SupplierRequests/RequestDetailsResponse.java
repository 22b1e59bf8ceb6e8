/*
 * Wraps the whole request-details reply: a Status object from the "status" key and a
 * RequestDetailsResult from "results". Retrofit calls in SendOfferToRequestService and
 * SupplierRequestDetailsService return it, and callers reach the parts through
 * getRequestDetailsResult().
 */
package com.dravedor.EziParts.model.SupplierHome.SupplierRequests;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.dravedor.EziParts.model.Status;

import java.io.Serializable;

public class RequestDetailsResponse implements Serializable {

@SerializedName("status")
@Expose
private Status status;
/**
 * Null when the reply has no "results" key, so callers must check before reading the details or
 * parts.
 */
@SerializedName("results")
@Expose
private RequestDetailsResult requestDetailsResult;

public RequestDetailsResponse(Status status, RequestDetailsResult requestDetailsResult) {
        this.status = status;
        this.requestDetailsResult = requestDetailsResult;
        }

public Status getStatus() {
        return status;
        }

public void setStatus(Status status) {
        this.status = status;
        }

public RequestDetailsResult getRequestDetailsResult() {
        return requestDetailsResult;
        }

public void setRequestDetailsResult(RequestDetailsResult requestDetailsResult) {
        this.requestDetailsResult = requestDetailsResult;
        }

}
