/*
 * Gson target for one country, nesting its City list so one reply carries countries and their
 * cities together; id is boxed and null when absent. Unlike City it is not Serializable.
 */
package com.dravedor.EziParts.model.signup;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;

public class CountryResult {
    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("icon")
    @Expose
    private String icon;
    @SerializedName("cities")
    @Expose
    private List<City> cities;

    public Integer getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getIcon() {
        return icon;
    }

    public List<City> getCities() {
        return cities;
    }
}
