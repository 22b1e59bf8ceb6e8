package com.dravedor.EziParts.model.partsListBuyer;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/** The parts taken from one donor car. */
public class CarPartsResult {

    @SerializedName("data")
    @Expose
    private List<PartsDataModel> partsDataModels;

    public List<PartsDataModel> getPartsDataModels() {
        return partsDataModels;
    }
}
