/*
 * Holds a parsed reply: a status plus one OfferDetailsResults under "results", which in turn
 * carries a SupplierModel and a list of PartOfferModel. Fields are null when their key is missing.
 */
package com.dravedor.EziParts.model.home.myRequests.offerDetails;

import com.dravedor.EziParts.model.Status;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class OfferDetailsResponse {
    @SerializedName("status")
    @Expose
    private Status status;
    @SerializedName("results")
    @Expose
    private OfferDetailsResults offerDetailsResults;

    public Status getStatus() {
        return status;
    }

    public OfferDetailsResults getOfferDetailsResults() {
        return offerDetailsResults;
    }
}
