/*
 * Gson fills one page of suppliers: the request they are listed for from "details", the rows from
 * "data", and the paging numbers from last_page and total.
 */
package com.dravedor.EziParts.model.home.availableSupplier;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;

public class AvailableSupplierResult {
    @SerializedName("details")
    @Expose
    private AvailableSupplierDetails supplierDetails;
    @SerializedName("data")
    @Expose
    private List<SupplierModel> supplierModels;
    /**
     * No current_page field is mapped, so the page being shown must be tracked by whoever makes
     * the request.
     */
    @SerializedName("last_page")
    @Expose
    private int last_page;
    @SerializedName("total")
    @Expose
    private int total;

    public AvailableSupplierDetails getSupplierDetails() {
        return supplierDetails;
    }

    public List<SupplierModel> getSupplierModels() {
        return supplierModels;
    }

    public int getLast_page() {
        return last_page;
    }

    public int getTotal() {
        return total;
    }
}
