/*
 * Code and message that Gson reads from a status object. Code is a primitive int, so a missing
 * code reads as 0 rather than null.
 */
package com.dravedor.EziParts.model.SupplierHome.SupplierRequests;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/** The "status" block of the market-parts view answer. */
public class supplierRequestsStatus {

    @SerializedName("code")
    @Expose
    private int code;
    @SerializedName("message")
    @Expose
    private String message;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
