/*
 * Pairs the int under "id" with the String under "part_name". Both are read-only after parsing,
 * defaulting to 0 and null when a key is missing.
 */
package com.dravedor.EziParts.model.home.filterOffer;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PartsModel {
    @SerializedName("id")
    @Expose
    private int id;
    @SerializedName("part_name")
    @Expose
    private String partName;

    public int getId() {
        return id;
    }

    public String getPartName() {
        return partName;
    }
}
