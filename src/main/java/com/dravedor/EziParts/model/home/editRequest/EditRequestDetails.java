/*
 * Read-only view of one JSON object with five values under "id", "make", "model", "year" and
 * "country", exposed through getters only. The "year" value lands in manYear and stays a String. A
 * missing key gives 0 for the int and null for the Strings.
 */
package com.dravedor.EziParts.model.home.editRequest;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class EditRequestDetails {
    @SerializedName("id")
    @Expose
    private int id;
    @SerializedName("make")
    @Expose
    private String make;
    @SerializedName("model")
    @Expose
    private String model;
    @SerializedName("year")
    @Expose
    private String manYear;
    @SerializedName("country")
    @Expose
    private String country;

    public int getId() {
        return id;
    }

    public String getMake() {
        return make;
    }

    public String getModel() {
        return model;
    }

    public String getManYear() {
        return manYear;
    }

    public String getCountry() {
        return country;
    }
}
