/*
 * Holds a country's id, name and cities as Gson reads them. Serializable lets it go through Java
 * serialization, but writing throws if the City elements in the list are not serializable.
 */
package com.dravedor.EziParts.model.editProfile;

import com.dravedor.EziParts.model.signup.City;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.List;

public class CountryResult implements Serializable {
    @SerializedName("id")
    @Expose
    private int id;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("cities")
    @Expose
    private List<City> cities;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public List<City> getCities() {
        return cities;
    }
}
