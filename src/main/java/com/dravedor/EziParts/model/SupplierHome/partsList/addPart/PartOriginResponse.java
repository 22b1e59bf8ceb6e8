/*
 * Gson reads the origins answer into a status and, from "results", a list of PartOriginResult. The
 * getter returns that list itself, and it is null when the key is missing.
 */
package com.dravedor.EziParts.model.SupplierHome.partsList.addPart;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.dravedor.EziParts.model.Status;

import java.util.ArrayList;

/** Answer of list/origins. */
public class PartOriginResponse {

    @SerializedName("status")
    @Expose
    private Status status;
    @SerializedName("results")
    @Expose
    private ArrayList<PartOriginResult> partOriginResults;

    public Status getStatus() {
        return status;
    }

    public ArrayList<PartOriginResult> getPartOriginResults() {
        return partOriginResults;
    }
}
