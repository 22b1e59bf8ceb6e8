package com.dravedor.EziParts.model.SupplierHome.partsList.addPart;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/** An uploaded part photo; ref_code ties the photos of one part together. selected is screen state. */
public class AddPhotoResult {

    @SerializedName("id")
    @Expose
    private int id;
    @SerializedName("url")
    @Expose
    private String url;
    @SerializedName("ref_code")
    @Expose
    private String refCode;
    private boolean selected;

    public int getId() {
        return id;
    }

    public String getUrl() {
        return url;
    }

    public String getRefCode() {
        return refCode;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
