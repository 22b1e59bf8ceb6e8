/*
 * Holds the status code and message that Gson reads from a response's "status" object; Gson fills
 * the fields by reflection, so the class has only getters.
 */
package com.dravedor.EziParts.model.supplierFilter;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/** The "status" block of supplier/parts/filter. */
public class supplierFilterStatusModel {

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
