/*
 * Gson model with the status envelope and the filter's makes read from "results" as an ArrayList.
 * The list is null when the key is missing, so callers check before iterating.
 */
package com.dravedor.EziParts.model.SupplierHome.SupplierRequests;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.dravedor.EziParts.model.Status;

import java.util.ArrayList;

/** Answer of supplier/requests/list/filter: the makes, each with its models. */
public class FilterResponse {

    @SerializedName("status")
    @Expose
    private Status status;
    @SerializedName("results")
    @Expose
    private ArrayList<FilterResults> filterResults;

    public Status getStatus() {
        return status;
    }

    public ArrayList<FilterResults> getFilterResults() {
        return filterResults;
    }
}
