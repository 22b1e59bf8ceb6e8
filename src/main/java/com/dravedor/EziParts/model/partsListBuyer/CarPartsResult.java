/*
 * Reads a page of PartsDataModel entries from data together with last_page, an int that reads 0
 * when its key is missing.
 */
package com.dravedor.EziParts.model.partsListBuyer;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/** The parts taken from one donor car. */
public class CarPartsResult {

    @SerializedName("data")
    @Expose
    private List<PartsDataModel> partsDataModels;
    @SerializedName("last_page")
    @Expose
    private int last_page;

    public List<PartsDataModel> getPartsDataModels() {
        return partsDataModels;
    }

    public int getLast_page() {
        return last_page;
    }
}
