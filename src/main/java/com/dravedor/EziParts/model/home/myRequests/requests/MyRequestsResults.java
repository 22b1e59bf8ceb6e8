/*
 * Gson-mapped block holding a list of buyer requests under requests, together with the makes and
 * conditions lists sent in the same payload. A key missing from the JSON leaves its list null.
 */
package com.dravedor.EziParts.model.home.myRequests.requests;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.dravedor.EziParts.model.home.lists.Conditions;
import com.dravedor.EziParts.model.supplier.ManufacturerResult;

import java.util.List;

public class MyRequestsResults {
    @SerializedName("makes")
    @Expose
    private List<ManufacturerResult> makes;

    @SerializedName("conditions")
    @Expose
    private List<Conditions> conditions;

    @SerializedName("requests")
    @Expose
    private List<MyRequstModel> requests;

    public List<ManufacturerResult> getMakes() {
        return makes;
    }

    public void setMakes(List<ManufacturerResult> makes) {
        this.makes = makes;
    }

    public List<Conditions> getConditions() {
        return conditions;
    }

    public void setConditions(List<Conditions> conditions) {
        this.conditions = conditions;
    }

    public List<MyRequstModel> getRequests() {
        return requests;
    }

    /**
     * The parameter is named results, but it sets the requests field, which is the list that
     * getRequests returns.
     */
    public void setRequests(List<MyRequstModel> results) {
        this.requests = results;
    }
}
