/*
 * Holds a parsed reply: a status and one OfferResults under "results". Both fields stay null when
 * their key is missing, and no setters exist.
 */
package com.dravedor.EziParts.model.home.myRequests.offers;

import com.dravedor.EziParts.model.Status;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class OfferResponse {
    @SerializedName("status")
    @Expose
    private Status status;
    @SerializedName("results")
    @Expose
    private OfferResults offerResults;

    public Status getStatus() {
        return status;
    }

    public OfferResults getOfferResults() {
        return offerResults;
    }
}
