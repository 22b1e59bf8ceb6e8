/*
 * Holds the "lat" and "lng" values as Strings, so code that needs numbers must parse them and
 * handle null when a key is missing.
 */
package com.dravedor.EziParts.model.home.myRequests.offerDetails;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LocationModel {
    @SerializedName("lat")
    @Expose
    private String lat;
    @SerializedName("lng")
    @Expose
    private String lng;

    public String getLat() {
        return lat;
    }

    public String getLng() {
        return lng;
    }
}
