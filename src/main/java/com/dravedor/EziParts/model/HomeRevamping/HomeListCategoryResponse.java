/*
 * Gson model of the categories response: the status envelope and a "results" list of categories.
 * It has getters only, and both values are null when absent from the JSON.
 */
package com.dravedor.EziParts.model.HomeRevamping;

import com.dravedor.EziParts.model.Status;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;

public class HomeListCategoryResponse {
    @SerializedName("status")
    @Expose
    private Status status;
    @SerializedName("results")
    @Expose
    private List<HomeListCategoryResultArrayModel> results;

    public Status getStatus() {
        return status;
    }

    public List<HomeListCategoryResultArrayModel> getResults() {
        return results;
    }
}
