/*
 * One part row, read from JSON and then changed through its setters, so the same object carries
 * both parsed values and edits. Apart from the two int fields, every value is a String or a list
 * of Strings. That means quantity and the "new", "used" and "aftermarket" values arrive as text.
 * UpdateRequestModel takes those four as Integer lists, so they have to be parsed to numbers
 * before that body is filled. The setters replace values with no checks.
 */
package com.dravedor.EziParts.model.home.editRequest;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;

/** One part of a request being edited; imageRef and position are screen state. */
public class EditPartModel {
    /**
     * The int under "id" has a getter but no setter. It keeps whatever the JSON gave, or 0 when
     * the key is absent.
     */
    @SerializedName("id")
    @Expose
    private int id;
    @SerializedName("part_id")
    @Expose
    private String partId;
    @SerializedName("part_name")
    @Expose
    private String partName;
    @SerializedName("quantity")
    @Expose
    private String quantity;
    @SerializedName("notes")
    @Expose
    private String notes;
    /**
     * Field names differ from their keys here: newId is bound to "new" and oldId to "used". The
     * JSON key, not the field name, decides what is read and written.
     */
    @SerializedName("new")
    @Expose
    private String newId;
    @SerializedName("used")
    @Expose
    private String oldId;
    @SerializedName("aftermarket")
    @Expose
    private String afterMarket;
    /**
     * The strings under "picture" are kept as a list that is null, not empty, when the key is
     * missing.
     */
    @SerializedName("picture")
    @Expose
    private List<String> picture;
    /**
     * imageRef is read from the single key "ref_code", while UpdateRequestModel sends its strings
     * under the plural "ref_codes".
     */
    @SerializedName("ref_code")
    @Expose
    private String imageRef;
    /**
     * position is a primitive int, so it is 0 when the JSON omits it. setPosition overwrites it
     * with no range check.
     */
    @SerializedName("position")
    @Expose
    private int position;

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

    public String getQuantity() {
        return quantity;
    }

    public void setQuantity(String quantity) {
        this.quantity = quantity;
    }

    public String getNotes() {
        return notes;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public String getNewId() {
        return newId;
    }

    public void setNewId(String newId) {
        this.newId = newId;
    }

    public String getOldId() {
        return oldId;
    }

    public void setOldId(String oldId) {
        this.oldId = oldId;
    }

    public String getAfterMarket() {
        return afterMarket;
    }

    public void setAfterMarket(String afterMarket) {
        this.afterMarket = afterMarket;
    }

    public List<String> getPicture() {
        return picture;
    }

    public void setPicture(List<String> picture) {
        this.picture = picture;
    }

    public String getImageRef() {
        return imageRef;
    }

    public void setImageRef(String imageRef) {
        this.imageRef = imageRef;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
