/*
 * Read-only lists parsed from one "results" object: parts, conditions, countries and makes, with
 * element types PartsModel, Conditions, CountryResult and FilterResults. Any list whose key is
 * missing stays null rather than empty.
 */
package com.dravedor.EziParts.model.home.filterOffer;

import com.dravedor.EziParts.model.SupplierHome.SupplierRequests.FilterResults;
import com.dravedor.EziParts.model.editProfile.CountryResult;
import com.dravedor.EziParts.model.home.lists.Conditions;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.ArrayList;
import java.util.List;

public class FilterResult {
    @SerializedName("parts")
    @Expose
    private List<PartsModel> partsModels;
    @SerializedName("conditions")
    @Expose
    private List<Conditions> conditions;
    @SerializedName("countries")
    @Expose
    private List<CountryResult> countryResults;
    /**
     * makes is declared as ArrayList rather than List, so getMakes hands back that concrete type
     * and the parser must build an ArrayList for it. A missing key still leaves it null.
     */
    @SerializedName("makes")
    @Expose
    private ArrayList<FilterResults> makes;

    public List<PartsModel> getPartsModels() {
        return partsModels;
    }

    public List<Conditions> getConditions() {
        return conditions;
    }

    public List<CountryResult> getCountryResults() {
        return countryResults;
    }

    public ArrayList<FilterResults> getMakes() {
        return makes;
    }
}
