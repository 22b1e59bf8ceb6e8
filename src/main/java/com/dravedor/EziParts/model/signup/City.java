/*
 * Gson target for one city in a country's list, Serializable, which FilterConditonModel relies on
 * for its citiesList; id is a boxed Integer, so an absent key gives null, not 0.
 */
package com.dravedor.EziParts.model.signup;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

public class City implements Serializable {
    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("country_id")
    @Expose
    private String countryId;

    public Integer getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getCountryId() {
        return countryId;
    }
}
