/*
 * Holds one named group with an icon and the entries listed under its parts key.
 */
package com.dravedor.EziParts.model.home.parts;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;

public class PartsResults {
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("icon")
    @Expose
    private String icon;
    /**
     * The JSON key is parts, but the field and getter are list and getList, and each entry is a
     * PartsSubCategories.
     */
    @SerializedName("parts")
    @Expose
    private List<PartsSubCategories> list;

    public String getName() {
        return name;
    }

    public String getIcon() {
        return icon;
    }

    public List<PartsSubCategories> getList() {
        return list;
    }
}
