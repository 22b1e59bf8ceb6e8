/*
 * Gson target for one request row in the supplier's paged lists, nesting its parts as
 * SupplierRequestPartModel entries; make, model and year are flat strings.
 */
package com.dravedor.EziParts.model.supplier.SupplierRequests;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/** One request in the supplier's lists. type_id 0 is a car request, others a market part request. */
public class ActiveSupplierRequestsModel {

    @SerializedName("id")
    @Expose
    private int id;
    /**
     * Text request id kept beside the numeric id key; both are stored as received.
     */
    @SerializedName("req_id")
    @Expose
    private String req_id;
    /**
     * A primitive int, so an absent key reads 0, which by the class rule makes the row a car
     * request.
     */
    @SerializedName("type_id")
    @Expose
    private int type_id;
    /**
     * status_id arrives as text while read_buyer is an int, so each must be compared in its own
     * type, e.g. "1" against 1.
     */
    @SerializedName("status_id")
    @Expose
    private String statusId;
    @SerializedName("read_buyer")
    @Expose
    private int readBuyer;
    @SerializedName("make")
    @Expose
    private String make;
    @SerializedName("model")
    @Expose
    private String model;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("man_year")
    @Expose
    private String year;
    @SerializedName("created_at")
    @Expose
    private String created;
    @SerializedName("country")
    @Expose
    private String country;
    @SerializedName("flag")
    @Expose
    private String flag;
    @SerializedName("parts")
    @Expose
    private List<SupplierRequestPartModel> requestPartModels;

    public int getId() {
        return id;
    }

    public String getReq_id() {
        return req_id;
    }

    public int getType_id() {
        return type_id;
    }

    public String getStatusId() {
        return statusId;
    }

    public int getReadBuyer() {
        return readBuyer;
    }

    public String getMake() {
        return make;
    }

    public String getModel() {
        return model;
    }

    public String getName() {
        return name;
    }

    public String getYear() {
        return year;
    }

    public String getCreated() {
        return created;
    }

    public String getCountry() {
        return country;
    }

    public String getFlag() {
        return flag;
    }

    public List<SupplierRequestPartModel> getRequestPartModels() {
        return requestPartModels;
    }
}
