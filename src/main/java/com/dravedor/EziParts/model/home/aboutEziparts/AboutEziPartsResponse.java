/*
 * Gson reads the about answer into its status and an AboutEziPartsResult from the "results" key.
 * The field is named result, while the JSON key is plural.
 */
package com.dravedor.EziParts.model.home.aboutEziparts;

import com.dravedor.EziParts.model.Status;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AboutEziPartsResponse {
    @SerializedName("status")
    @Expose
    private Status status;
    @SerializedName("results")
    @Expose
    private AboutEziPartsResult result;

    public Status getStatus() {
        return status;
    }

    public AboutEziPartsResult getResult() {
        return result;
    }
}
