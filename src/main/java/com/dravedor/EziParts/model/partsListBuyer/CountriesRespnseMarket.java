/*
 * Wraps a countries answer whose results key is a JSON array. The array is read into a list of
 * CountryResult from the editProfile package, next to the shared Status object.
 */
package com.dravedor.EziParts.model.partsListBuyer;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.dravedor.EziParts.model.Status;
import com.dravedor.EziParts.model.editProfile.CountryResult;

import java.util.List;

/** Answer of the market countries list. */
public class CountriesRespnseMarket {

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
