/*
 * Gson fills the rows of one page and the paging counters from snake_case keys.
 */
package com.dravedor.EziParts.model.SupplierHome.partsList;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/** One page of the supplier's parts. */
public class ListPartsResult {

    @SerializedName("data")
    @Expose
    private ArrayList<ListPartsData> data;
    /**
     * Together with lastPage, this tells whether more pages follow. For example, currentPage 2
     * with lastPage 3 leaves one page, and equal values mean this is the last page.
     */
    @SerializedName("current_page")
    @Expose
    private int currentPage;
    @SerializedName("last_page")
    @Expose
    private int lastPage;
    @SerializedName("total")
    @Expose
    private int total;

    public ArrayList<ListPartsData> getData() {
        return data;
    }

    public int getCurrentPage() {
        return currentPage;
    }

    public int getLastPage() {
        return lastPage;
    }

    public int getTotal() {
        return total;
    }
}
