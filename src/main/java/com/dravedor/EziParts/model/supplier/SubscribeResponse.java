/*
 * Gson target holding a Status and a list of subscriptionResult; it has no accessors, so its
 * private fields can be reached only through reflection.
 */
package com.dravedor.EziParts.model.supplier;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.dravedor.EziParts.model.Status;

import java.util.ArrayList;

public class SubscribeResponse {

    @SerializedName("status")
    @Expose
    private Status status;

    @SerializedName("results")
    @Expose
    private ArrayList<subscriptionResult> result;
}
