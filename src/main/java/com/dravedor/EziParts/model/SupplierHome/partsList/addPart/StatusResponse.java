/*
 * Maps only the "status" key of a reply through Gson, so any other keys, such as results, are
 * ignored when parsing.
 */
package com.dravedor.EziParts.model.SupplierHome.partsList.addPart;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.dravedor.EziParts.model.Status;

/** An answer that carries only its status. */
public class StatusResponse {

    @SerializedName("status")
    @Expose
    private Status status;

    public Status getStatus() {
        return status;
    }
}
