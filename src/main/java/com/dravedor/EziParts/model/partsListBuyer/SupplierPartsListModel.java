/*
 * Gson target for the supplier block nested in both the list entry and the detail of a market
 * part.
 */
package com.dravedor.EziParts.model.partsListBuyer;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/** The supplier who lists a market part. */
public class SupplierPartsListModel {

    /**
     * id is a primitive int and reads 0 when absent, while slug, name and logo read null.
     */
    @SerializedName("id")
    @Expose
    private int id;
    @SerializedName("slug")
    @Expose
    private String slug;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("logo")
    @Expose
    private String logo;

    public int getId() {
        return id;
    }

    public String getSlug() {
        return slug;
    }

    public String getName() {
        return name;
    }

    public String getLogo() {
        return logo;
    }
}
