/*
 * A mutable holder filled through setters. Gson writes its non-transient fields under snake_case
 * JSON keys, and the getters let the same values be read back field by field.
 */
package com.dravedor.EziParts.model.home.editPart;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.File;

/**
 * Body of POST buyer/parts/edit; with a picture the repository sends the same fields as multipart
 * parts.
 */
public class EditPartModel {
    /**
     * A primitive int, so an unset id is sent as 0 and is not left out.
     */
    @SerializedName("request_part_id")
    @Expose
    private int requestPartId;
    /**
     * newId and oldId go out under "new" and "used" as single ints, unlike SearchModel, where
     * "new" is a list of strings.
     */
    @SerializedName("new")
    @Expose
    private int newId;
    @SerializedName("used")
    @Expose
    private int oldId;
    @SerializedName("quantity")
    @Expose
    private int quantity;
    /**
     * notes, partName and partId are Strings, so an unset one stays null and, under Gson's default
     * settings, is left out of the JSON.
     */
    @SerializedName("notes")
    @Expose
    private String notes;
    @SerializedName("part_name")
    @Expose
    private String partName;
    @SerializedName("part_id")
    @Expose
    private String partId;
    /**
     * transient keeps the picture out of the JSON that Gson writes, so the file reaches the
     * request only through code that calls getPicture.
     */
    private transient File picture;

    public int getRequestPartId() {
        return requestPartId;
    }

    public void setRequestPartId(int requestPartId) {
        this.requestPartId = requestPartId;
    }

    public int getNewId() {
        return newId;
    }

    public void setNewId(int newId) {
        this.newId = newId;
    }

    public int getOldId() {
        return oldId;
    }

    public void setOldId(int oldId) {
        this.oldId = oldId;
    }

    public int getQuantity() {
        return quantity;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public String getNotes() {
        return notes;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public String getPartName() {
        return partName;
    }

    public void setPartName(String partName) {
        this.partName = partName;
    }

    public String getPartId() {
        return partId;
    }

    public void setPartId(String partId) {
        this.partId = partId;
    }

    public File getPicture() {
        return picture;
    }

    public void setPicture(File picture) {
        this.picture = picture;
    }
}
