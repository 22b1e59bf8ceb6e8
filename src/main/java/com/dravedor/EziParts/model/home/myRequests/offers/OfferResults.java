/*
 * Holds the Gson-mapped view of one request: the request's details under the JSON key details and
 * the offers received for it under offers, each reached through a getter and setter pair.
 */
package com.dravedor.EziParts.model.home.myRequests.offers;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class OfferResults {
    @SerializedName("details")
    @Expose
    private RequestDetailsModel requestDetailsModel;

    /**
     * Stays null when the JSON has no offers key, because Gson leaves absent fields at their
     * default.
     */
    @SerializedName("offers")
    @Expose
    private List<OffersModel> offersModels;



    public RequestDetailsModel getRequestDetailsModel() {
        return requestDetailsModel;
    }

    public void setRequestDetailsModel(RequestDetailsModel requestDetailsModel) {
        this.requestDetailsModel = requestDetailsModel;
    }



    public List<OffersModel> getOffersModels() {
        return offersModels;
    }

    public void setOffersModels(List<OffersModel> offersModels) {
        this.offersModels = offersModels;
    }
}
