/*
 * A title and value pair that Gson reads from the matching keys. Unlike
 * supplierRequestsSpecification, it carries no icon.
 */
package com.dravedor.EziParts.model.SupplierHome.partsList.addPart;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/** One specification row of a part. */
public class SpecificationModel {

    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("value")
    @Expose
    private String value;

    public String getTitle() {
        return title;
    }

    public String getValue() {
        return value;
    }
}
