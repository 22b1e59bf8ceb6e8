/*
 * Gson target for the share answer. Status holds the outcome, and the link field is filled from
 * the "results" key, so renaming the field does not change the JSON mapping.
 */
package com.dravedor.EziParts.model.SupplierHome.SupplierRequests;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.dravedor.EziParts.model.Status;

/** Answer of supplier/requests/share: "results" is the link to share. */
public class ShareRequestResponse {

    @SerializedName("status")
    @Expose
    private Status status;
    @SerializedName("results")
    @Expose
    private String link;

    public Status getStatus() {
        return status;
    }

    public String getLink() {
        return link;
    }
}
