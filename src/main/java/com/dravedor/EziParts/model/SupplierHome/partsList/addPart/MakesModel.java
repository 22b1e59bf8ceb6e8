/*
 * Gson holder for a make's display data: the JSON key name fills makeName, and icon fills icon.
 */
package com.dravedor.EziParts.model.SupplierHome.partsList.addPart;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@SuppressWarnings("ALL")
public class MakesModel {

    /**
     * Both fields stay null when their key is missing from the JSON.
     */
    @Expose
    @SerializedName("name")
    private String makeName;
    @Expose
    @SerializedName("icon")
    private String icon;

    public String getMakeName() {
        return makeName;
    }

    public void setMakeName(String makeName) {
        this.makeName = makeName;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }
}
