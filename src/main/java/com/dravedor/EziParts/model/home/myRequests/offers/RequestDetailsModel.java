/*
 * Holds one parts request as Gson reads it from JSON: the vehicle details, the offer and part
 * counts, and the requested parts as PartModel entries. Only Gson reflection fills the fields,
 * since the class has getters and no setters.
 */
package com.dravedor.EziParts.model.home.myRequests.offers;

import com.dravedor.EziParts.model.home.parts.PartModel;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;

public class RequestDetailsModel {
    @SerializedName("id")
    @Expose
    private int id;
    /**
     * The req_id key lands in reqName, so the request's code is read through getReqName, not a
     * getter named after the key.
     */
    @SerializedName("req_id")
    @Expose
    private String reqName;
    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("make")
    @Expose
    private String make;
    @SerializedName("model")
    @Expose
    private String model;
    @SerializedName("year")
    @Expose
    private String year;
    @SerializedName("country")
    @Expose
    private String country;
    /**
     * Both counts are JSON numbers, and a missing key leaves them at 0 rather than null.
     */
    @SerializedName("offers_count")
    @Expose
    private int offersCount;
    @SerializedName("parts_count")
    @Expose
    private int partsCount;
    @SerializedName("parts")
    @Expose
    private List<PartModel> parts;

    public int getId() {
        return id;
    }

    public String getReqName() {
        return reqName;
    }

    public String getStatus() {
        return status;
    }

    public String getMake() {
        return make;
    }

    public String getModel() {
        return model;
    }

    public String getYear() {
        return year;
    }

    public String getCountry() {
        return country;
    }

    public int getOffersCount() {
        return offersCount;
    }

    public int getPartsCount() {
        return partsCount;
    }

    public List<PartModel> getParts() {
        return parts;
    }
}
