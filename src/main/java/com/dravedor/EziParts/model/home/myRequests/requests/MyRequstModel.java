/*
 * Represents one row of a requests list as Gson reads it: the request and offer identifiers, the
 * vehicle, date and part name as text, counters and flags, and the parts as OfferPartModel
 * entries. Only Gson reflection fills the fields, and the class offers getters alone, so client
 * code cannot change a row after parsing.
 */
package com.dravedor.EziParts.model.home.myRequests.requests;

import com.dravedor.EziParts.model.home.parts.OfferPartModel;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;

public class MyRequstModel {
    @SerializedName("id")
    @Expose
    private int id;
    @SerializedName("req_id")
    @Expose
    private String req_id;
    @SerializedName("offer_id")
    @Expose
    private int offerId;
    @SerializedName("type_id")
    @Expose
    private int typeId;
    /**
     * statusId is a String even though typeId beside it is an int, so compare it as text.
     */
    @SerializedName("status_id")
    @Expose
    private String statusId;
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
    @SerializedName("flag")
    @Expose
    private String flag;
    @SerializedName("created")
    @Expose
    private String created;
    @SerializedName("part_name")
    @Expose
    private String partName;
    /**
     * Both counters are Strings, so code that adds or compares them must parse them first, and a
     * missing key yields null rather than 0.
     */
    @SerializedName("offers_count")
    @Expose
    private String offersCount;
    @SerializedName("clarification")
    @Expose
    private String clarification;
    @SerializedName("clarification_count")
    @Expose
    private String clarification_count;
    /**
     * readSupplier and reviewed are ints, and an absent key reads as 0.
     */
    @SerializedName("read_supplier")
    @Expose
    private int readSupplier;
    @SerializedName("reviewed")
    @Expose
    private int reviewed;
    /**
     * Here the parts key maps to OfferPartModel, not to the PartModel that RequestDetailsModel
     * uses.
     */
    @SerializedName("parts")
    @Expose
    private List<OfferPartModel> requestPartModels;

    public int getId() {
        return id;
    }

    public String getReq_id() {
        return req_id;
    }

    public int getOfferId() {
        return offerId;
    }

    public int getTypeId() {
        return typeId;
    }

    public String getStatusId() {
        return statusId;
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

    public String getFlag() {
        return flag;
    }

    public String getCreated() {
        return created;
    }

    public String getPartName() {
        return partName;
    }

    public String getOffersCount() {
        return offersCount;
    }

    public String getClarification() {
        return clarification;
    }

    public String getClarification_count() {
        return clarification_count;
    }

    public int getReadSupplier() {
        return readSupplier;
    }

    public int getReviewed() {
        return reviewed;
    }

    public List<OfferPartModel> getRequestPartModels() {
        return requestPartModels;
    }
}
