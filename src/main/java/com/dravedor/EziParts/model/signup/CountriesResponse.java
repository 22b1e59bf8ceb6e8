/*
 * Gson target for the countries reply: the shared Status plus the results array read straight into
 * a list of CountryResult, each carrying its own cities.
 */
package com.dravedor.EziParts.model.signup;

import com.dravedor.EziParts.model.Status;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;

public class CountriesResponse {
    @SerializedName("status")
    @Expose
    private Status status;
    @SerializedName("results")
    @Expose
    private List<CountryResult> countryResults;

    public Status getStatus() {
        return status;
    }

    public List<CountryResult> getCountryResults() {
        return countryResults;
    }
}
