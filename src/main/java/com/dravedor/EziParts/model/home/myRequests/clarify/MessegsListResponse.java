/*
 * Same shape as ClarifyResponse: a status and a ClarifySupplierResults under "results". Only the
 * getter name differs, and each field stays null when its key is absent.
 */
package com.dravedor.EziParts.model.home.myRequests.clarify;

import com.dravedor.EziParts.model.Status;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MessegsListResponse {
    @SerializedName("status")
    @Expose
    private Status status;
    @SerializedName("results")
    @Expose
    private ClarifySupplierResults messegsResult;

    public Status getStatus() {
        return status;
    }

    public ClarifySupplierResults getMessegsResult() {
        return messegsResult;
    }
}
