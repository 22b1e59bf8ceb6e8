/*
 * Gson-mapped line of a request: a part name, the quantity wanted, and the new and used values,
 * which the JSON delivers as strings.
 */
package com.dravedor.EziParts.model.home.myRequests.requests;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RequestPartModel {
    @SerializedName("part_name")
    @Expose
    private String partName;

    /**
     * Primitive int, so a missing or null quantity in the JSON leaves it at 0 rather than null.
     */
    @SerializedName("quantity")
    @Expose
    private int quantity;

    /**
     * The JSON key new cannot serve as a Java field name, so it maps to newPart here.
     */
    @SerializedName("new")
    @Expose
    private String newPart;

    @SerializedName("used")
    @Expose
    private String usedPart;

    public int getQuantity() {
        return quantity;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public String getNewPart() {
        return newPart;
    }

    public void setNewPart(String newPart) {
        this.newPart = newPart;
    }

    public String getUsedPart() {
        return usedPart;
    }

    public void setUsedPart(String usedPart) {
        this.usedPart = usedPart;
    }

    public String getPartName() {
        return partName;
    }

    public void setPartName(String partName) {
        this.partName = partName;
    }
}
