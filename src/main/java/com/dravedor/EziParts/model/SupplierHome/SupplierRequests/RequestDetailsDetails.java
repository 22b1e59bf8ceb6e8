/*
 * Holds one request's details as Gson reads them from JSON. Each field is filled from the key
 * named in its @SerializedName, and the getters return the values unchanged. Because the class is
 * Serializable, the whole object can go through Java serialization, so every field type here must
 * stay serializable.
 */
package com.dravedor.EziParts.model.SupplierHome.SupplierRequests;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/** The "details" block of a request: what is asked, from where, and its state. */
public class RequestDetailsDetails implements Serializable {

    @SerializedName("req_id")
    @Expose
    private String req_id;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("make")
    @Expose
    private String make;
    @SerializedName("model")
    @Expose
    private String model;
    @SerializedName("man_year")
    @Expose
    private String man_year;
    @SerializedName("country")
    @Expose
    private String country;
    @SerializedName("flag")
    @Expose
    private String flag;
    @SerializedName("created_at")
    @Expose
    private String created_at;
    @SerializedName("request_status")
    @Expose
    private String requestStatus;
    /**
     * A boxed Boolean, so isUpdated returns null when the key is absent or null, and unboxing it
     * in a condition would then throw.
     */
    @SerializedName("is_updated")
    @Expose
    private Boolean updated;
    @SerializedName("supp_part_id")
    @Expose
    private String supp_part_id;
    /**
     * A primitive int, so a missing or null offer_id reads as 0 rather than null, and 0 cannot be
     * told apart from a real 0.
     */
    @SerializedName("offer_id")
    @Expose
    private int offer_id;

    public String getReq_id() {
        return req_id;
    }

    public String getName() {
        return name;
    }

    public String getMake() {
        return make;
    }

    public String getModel() {
        return model;
    }

    public String getMan_year() {
        return man_year;
    }

    public String getCountry() {
        return country;
    }

    public String getFlag() {
        return flag;
    }

    public String getCreated_at() {
        return created_at;
    }

    public String getRequestStatus() {
        return requestStatus;
    }

    public Boolean isUpdated() {
        return updated;
    }

    public String getSupp_part_id() {
        return supp_part_id;
    }

    public int getOffer_id() {
        return offer_id;
    }
}
