/*
 * Read-only entry of an int "id" plus the Strings "name" and "icon". SupplierModel's "makes" array
 * is parsed into a list of these, and missing keys leave 0 or null.
 */
package com.dravedor.EziParts.model.home.myRequests.offerDetails;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MakesArraylistModel {
    @SerializedName("id")
    @Expose
    private int id;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("icon")
    @Expose
    private String icon;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getIcon() {
        return icon;
    }
}
