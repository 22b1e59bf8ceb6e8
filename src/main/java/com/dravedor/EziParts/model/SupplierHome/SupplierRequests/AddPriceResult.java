package com.dravedor.EziParts.model.SupplierHome.SupplierRequests;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Wraps the "parts" JSON array as a list of RequestDetailsParts; there is no setter, so only
 * deserialization fills it, and a missing key leaves it null.
 */
public class AddPriceResult {

    @Expose
    @SerializedName("parts")
    private List<RequestDetailsParts> addPricePartsDetails;

    public List<RequestDetailsParts> getAddPricePartsDetails() {
        return addPricePartsDetails;
    }

}
