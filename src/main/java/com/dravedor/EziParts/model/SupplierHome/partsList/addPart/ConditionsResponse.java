/*
 * Gson reads the conditions answer into a status and a list of ConditionResult taken from
 * "results". The getter returns that list itself, and it is null when the key is absent.
 */
package com.dravedor.EziParts.model.SupplierHome.partsList.addPart;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.dravedor.EziParts.model.Status;

import java.util.ArrayList;

/** Answer of list/conditions. */
public class ConditionsResponse {

    @SerializedName("status")
    @Expose
    private Status status;
    @SerializedName("results")
    @Expose
    private ArrayList<ConditionResult> conditionResult;

    public Status getStatus() {
        return status;
    }

    public ArrayList<ConditionResult> getConditionResult() {
        return conditionResult;
    }
}
