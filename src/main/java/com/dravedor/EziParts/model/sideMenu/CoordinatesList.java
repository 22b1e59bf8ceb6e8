/*
 * Holds one lat/lng pair as the strings the server sent; there are no setters, so only Gson's
 * reflection fills the fields.
 */
package com.dravedor.EziParts.model.sideMenu;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CoordinatesList {

    @Expose
    @SerializedName("lat")
    private String lat;

    @Expose
    @SerializedName("lng")
    private String lng;

    public String getLat() {
        return lat;
    }

    public String getLng() {
        return lng;
    }
}
