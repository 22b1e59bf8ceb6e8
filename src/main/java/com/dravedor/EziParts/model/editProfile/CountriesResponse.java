/*
 * Gson model for the country list reply: a status object plus the JSON "results" array, read into
 * CountryResult items.
 */
package com.dravedor.EziParts.model.editProfile;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.dravedor.EziParts.model.Status;
import com.dravedor.EziParts.model.signup.CountryResult;

import java.util.List;

public class CountriesResponse {
    @SerializedName("status")
    @Expose
    private Status status;
    @SerializedName("results")
    @Expose
    private List<CountryResult> countryResults = null;

    public Status getStatus() {
        return status;
    }

    public void setStatus(Status status) {
        this.status = status;
    }

    public List<CountryResult> getCountryResults() {
        return countryResults;
    }

    public void setCountryResults(List<CountryResult> countryResults) {
        this.countryResults = countryResults;
    }
}
