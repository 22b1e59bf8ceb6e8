package com.dravedor.EziParts.model.SupplierHome.SupplierRequests;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Groups the parts list, the buyer object and the details object read from the "parts", "buyer"
 * and "details" JSON keys, with a getter and setter for each.
 */
public class RequestDetailsAcceptedResult {
    /**
     * The = null initializer matches the default anyway; Gson skips both it and the constructor,
     * so a missing "parts" key gives null, not an empty list.
     */
    @Expose
    @SerializedName("parts")
    private List<RequestDetailsParts> requestDetailsParts = null;

    @Expose
    @SerializedName("buyer")
    private RequestDetailsAcceptedBuyer requestDetailsAcceptedBuyer;

    @Expose
    @SerializedName("details")
    private RequestDetailsDetails requestDetailsDetails;

    /**
     * Parameters come in the order buyer, details, parts, unlike the field declaration order; the
     * list is stored as given, not copied.
     */
    public RequestDetailsAcceptedResult(RequestDetailsAcceptedBuyer requestDetailsAcceptedBuyer, RequestDetailsDetails requestDetailsDetails
            , List<RequestDetailsParts> requestDetailsParts) {
        this.requestDetailsAcceptedBuyer = requestDetailsAcceptedBuyer;
        this.requestDetailsDetails = requestDetailsDetails;
        this.requestDetailsParts = requestDetailsParts;
    }

    public RequestDetailsDetails getRequestDetailsDetails() {
        return requestDetailsDetails;
    }

    public void setRequestDetailsDetails(RequestDetailsDetails requestDetailsDetails) {
        this.requestDetailsDetails = requestDetailsDetails;
    }

    /**
     * Returns the stored list itself, so changes made by callers show up in this object.
     */
    public List<RequestDetailsParts> getRequestDetailsParts() {
        return requestDetailsParts;
    }

    public void setRequestDetailsParts(List<RequestDetailsParts> requestDetailsParts) {
        this.requestDetailsParts = requestDetailsParts;
    }


    public RequestDetailsAcceptedBuyer getRequestDetailsAcceptedBuyer() {
        return requestDetailsAcceptedBuyer;
    }

    public void setRequestDetailsAcceptedBuyer(RequestDetailsAcceptedBuyer requestDetailsAcceptedBuyer) {
        this.requestDetailsAcceptedBuyer = requestDetailsAcceptedBuyer;
    }
}
