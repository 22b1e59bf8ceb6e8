/*
 * Gson target for one page of supplier requests, the same shape as ExplorePartsResults: the rows
 * under data plus current_page, last_page and total.
 */
package com.dravedor.EziParts.model.supplier.SupplierRequests;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/** One page of supplier requests. */
public class ActiveSupplierRequestsResults {

    @SerializedName("data")
    @Expose
    private List<ActiveSupplierRequestsModel> data;
    /**
     * Absent or null page numbers leave 0, so a reply without them reads as page 0 of 0.
     */
    @SerializedName("current_page")
    @Expose
    private int current_page;
    @SerializedName("last_page")
    @Expose
    private int last_page;
    @SerializedName("total")
    @Expose
    private int total;

    public List<ActiveSupplierRequestsModel> getData() {
        return data;
    }

    public int getCurrent_page() {
        return current_page;
    }

    public int getLast_page() {
        return last_page;
    }

    public int getTotal() {
        return total;
    }
}
