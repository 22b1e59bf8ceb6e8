package com.dravedor.EziParts.model.supplier.SupplierRequests;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/** One part of a request in the lists; clarification_on_part is 1 or 2 when a clarification exists. */
public class SupplierRequestPartModel {

    @SerializedName("part_name")
    @Expose
    private String part_name;
    @SerializedName("quantity")
    @Expose
    private String quantity;
    @SerializedName("clarification_on_part")
    @Expose
    private int clarificationOnPrt;

    public String getPart_name() {
        return part_name;
    }

    public String getQuantity() {
        return quantity;
    }

    public int getClarificationOnPrt() {
        return clarificationOnPrt;
    }
}
