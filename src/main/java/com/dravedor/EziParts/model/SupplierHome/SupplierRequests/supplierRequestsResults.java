/*
 * Holds the "results" object of supplierRequestsPartsResponse: the request details, its part list
 * and the buyer. Gson fills each field from its JSON key, and a missing key leaves that field
 * null.
 */
package com.dravedor.EziParts.model.SupplierHome.SupplierRequests;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class supplierRequestsResults {

    @SerializedName("details")
    @Expose
    private RequestDetailsDetails details;
    /**
     * Null, not empty, when "parts" is missing, because Gson skips field initializers when it
     * creates the object.
     */
    @SerializedName("parts")
    @Expose
    private List<supplierRequestsPart> parts = null;

    /**
     * Read from the JSON key "buyer", though the Java name is requestDetailsAcceptedBuyer.
     */
    @SerializedName("buyer")
    @Expose
    private RequestDetailsAcceptedBuyer requestDetailsAcceptedBuyer;
;

    public RequestDetailsDetails getDetails() {
        return details;
    }

    public void setDetails(RequestDetailsDetails details) {
        this.details = details;
    }

    /**
     * The accessor is named for the type rather than the field, but it returns the parts list
     * itself.
     */
    public List<supplierRequestsPart> getSupplierRequestsParts() {
        return parts;
    }

    public void setSupplierRequestsParts(List<supplierRequestsPart> supplierRequestsParts) {
        this.parts = supplierRequestsParts;
    }

    public RequestDetailsAcceptedBuyer getRequestDetailsAcceptedBuyer() {
        return requestDetailsAcceptedBuyer;
    }

    public void setRequestDetailsAcceptedBuyer(RequestDetailsAcceptedBuyer requestDetailsAcceptedBuyer) {
        this.requestDetailsAcceptedBuyer = requestDetailsAcceptedBuyer;
    }
}
