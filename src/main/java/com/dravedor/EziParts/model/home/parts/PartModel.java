/*
 * Holds one part of a request as Gson reads it. Category, quantity, notes, picture and the new and
 * used values are text, and only id is numeric.
 */
package com.dravedor.EziParts.model.home.parts;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PartModel {
    @SerializedName("id")
    @Expose
    private int id;
    /**
     * partId and partName are the only fields with setters, so client code can re-key or rename a
     * parsed part while every other field stays as read.
     */
    @SerializedName("part_id")
    @Expose
    private String partId;
    @SerializedName("part_name")
    @Expose
    private String partName;
    @SerializedName("category")
    @Expose
    private String category;
    @SerializedName("quantity")
    @Expose
    private String quantity;
    @SerializedName("notes")
    @Expose
    private String notes;
    /**
     * The new and used keys land in newId and oldId, which hold whatever text the JSON gives for
     * those keys.
     */
    @SerializedName("new")
    @Expose
    private String newId;
    @SerializedName("used")
    @Expose
    private String oldId;
    @SerializedName("picture")
    @Expose
    private String picture;

    public int getId() {
        return id;
    }

    public String getPartId() {
        return partId;
    }

    public void setPartId(String partId) {
        this.partId = partId;
    }

    public String getPartName() {
        return partName;
    }

    public void setPartName(String partName) {
        this.partName = partName;
    }

    public String getCategory() {
        return category;
    }

    public String getQuantity() {
        return quantity;
    }

    public String getNotes() {
        return notes;
    }

    public String getNewId() {
        return newId;
    }

    public String getOldId() {
        return oldId;
    }

    public String getPicture() {
        return picture;
    }
}
