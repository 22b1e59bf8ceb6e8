/*
 * Read-only details parsed from one object: scalar values, one nested SupplierModel and a list of
 * PartOfferModel under "parts". The int fields accepted, suppPartID and isClarification default to
 * 0 when their keys are missing, so a 0 read back can't be told apart from an absent key.
 */
package com.dravedor.EziParts.model.home.myRequests.offerDetails;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;

public class OfferDetailsResults {
    /**
     * status_id is kept as a String, so comparing it with a number needs a parse first.
     */
    @SerializedName("status_id")
    @Expose
    private String status_id;
    @SerializedName("accepted")
    @Expose
    private int accepted;
    @SerializedName("supp_part_id")
    @Expose
    private int suppPartID;
    @SerializedName("part_name")
    @Expose
    private String partName;
    /**
     * isClarification is an int read from "clarification", not a boolean, so callers test it as a
     * number.
     */
    @SerializedName("clarification")
    @Expose
    private int isClarification;
    @SerializedName("country")
    @Expose
    private String country;
    /**
     * madeYear holds the "year" key as text.
     */
    @SerializedName("year")
    @Expose
    private String madeYear;
    @SerializedName("supplier")
    @Expose
    private SupplierModel supplierModel;
    @SerializedName("parts")
    @Expose
    private List<PartOfferModel> partOfferModels;

    public String getStatus_id() {
        return status_id;
    }

    public int getAccepted() {
        return accepted;
    }

    public int getSuppPartID() {
        return suppPartID;
    }

    public String getPartName() {
        return partName;
    }

    public int getIsClarification() {
        return isClarification;
    }

    public String getCountry() {
        return country;
    }

    public String getMadeYear() {
        return madeYear;
    }

    public SupplierModel getSupplierModel() {
        return supplierModel;
    }

    public List<PartOfferModel> getPartOfferModels() {
        return partOfferModels;
    }
}
