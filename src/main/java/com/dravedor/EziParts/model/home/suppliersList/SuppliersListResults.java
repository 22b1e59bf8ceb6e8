/*
 * Holds one page of suppliers as SupplierModel entries, read from data.
 */
package com.dravedor.EziParts.model.home.suppliersList;

import com.dravedor.EziParts.model.home.availableSupplier.SupplierModel;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;

public class SuppliersListResults {
    @SerializedName("data")
    @Expose
    private List<SupplierModel> data;
    /**
     * last_page and total are plain ints taken from the JSON, and they read 0 when their keys are
     * absent, so a caller's paging logic must allow for 0.
     */
    @SerializedName("last_page")
    @Expose
    private int last_page;
    @SerializedName("total")
    @Expose
    private int total;

    public List<SupplierModel> getData() {
        return data;
    }

    public int getLast_page() {
        return last_page;
    }

    public int getTotal() {
        return total;
    }
}
