/*
 * Gson model of an uploaded image, read from the JSON keys "ref_code" and "id".
 */
package com.dravedor.EziParts.model.home.addRequest;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UploadImageResult {
    @SerializedName("ref_code")
    @Expose
    private String refImage;
    /**
     * A primitive int, so it reads 0 rather than null when "id" is missing from the JSON.
     */
    @SerializedName("id")
    @Expose
    private int id;

    public String getRefImage() {
        return refImage;
    }

    public void setRefImage(String refImage) {
        this.refImage = refImage;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }
}
