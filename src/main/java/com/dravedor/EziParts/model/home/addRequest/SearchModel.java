/*
 * Collects the user's choices step by step through setters, and Gson then writes the non-transient
 * fields as the body. Gson skips transient fields by default, so those hold ids and names for the
 * screens only. Entries at the same index across the part lists belong together, so adding or
 * dropping a part means changing every list at that index.
 */
package com.dravedor.EziParts.model.home.addRequest;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * The request being built across the search steps; sent as the JSON body of requests/add (lists
 * hold one entry per part; display names are not sent).
 */
public class SearchModel {
    /**
     * id and name have only setters and are transient, so nothing in this class reads them back
     * and they are not written to the body.
     */
    private transient String id;
    private transient String name;
    /**
     * countryId, makeId, modelId and yearId are primitive ints, so any step not yet taken is sent
     * as 0.
     */
    @SerializedName("country_id")
    @Expose
    private int countryId;
    /**
     * Set separately from countryId, so the shown name and the sent id can differ if only one of
     * the two setters is called.
     */
    private transient String countryName;
    private transient String iconURL;
    @SerializedName("make_id")
    @Expose
    private int makeId;
    private transient String makeName;
    @SerializedName("model_id")
    @Expose
    private int modelId;
    private transient String modelName;
    @SerializedName("year_id")
    @Expose
    private int yearId;
    /**
     * Holds the shown year text, while yearId is the value that is sent. setYear does not change
     * yearId.
     */
    private transient String year;
    /**
     * Starts as an empty string rather than null, so the key is written even when setGuestID is
     * never called. Under Gson's default settings, a null would be left out.
     */
    @SerializedName("guest_id")
    @Expose
    private String guestID = "";
    @SerializedName("part_name")
    @Expose
    private List<String> partName;
    @SerializedName("part_id")
    @Expose
    private List<String> partId;
    @SerializedName("quantity")
    @Expose
    private List<Integer> quantity;
    @SerializedName("notes")
    @Expose
    private List<String> notes;
    /**
     * The "new" key takes strings, while "used" and "aftermarket" take integers, so these three
     * lists cannot be swapped for one another.
     */
    @SerializedName("new")
    @Expose
    private List<String> newId;
    @SerializedName("used")
    @Expose
    private List<Integer> oldId;
    @SerializedName("aftermarket")
    @Expose
    private List<Integer> afterMarket;
    /**
     * Sent under the plural "ref_codes" key; photo uploads return a single "ref_code".
     */
    @SerializedName("ref_codes")
    @Expose
    private List<String> pictureRefs;

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setCountryId(int countryId) {
        this.countryId = countryId;
    }

    public String getCountryName() {
        return countryName;
    }

    public void setCountryName(String countryName) {
        this.countryName = countryName;
    }

    public String getIconURL() {
        return iconURL;
    }

    public void setIconURL(String iconURL) {
        this.iconURL = iconURL;
    }

    public int getMakeId() {
        return makeId;
    }

    public void setMakeId(int makeId) {
        this.makeId = makeId;
    }

    public String getMakeName() {
        return makeName;
    }

    public void setMakeName(String makeName) {
        this.makeName = makeName;
    }

    public int getModelId() {
        return modelId;
    }

    public void setModelId(int modelId) {
        this.modelId = modelId;
    }

    public String getModelName() {
        return modelName;
    }

    public void setModelName(String modelName) {
        this.modelName = modelName;
    }

    public void setYearId(int yearId) {
        this.yearId = yearId;
    }

    public String getYear() {
        return year;
    }

    public void setYear(String year) {
        this.year = year;
    }

    public String getGuestID() {
        return guestID;
    }

    public void setGuestID(String guestID) {
        this.guestID = guestID;
    }

    /**
     * Each list setter stores the caller's list itself, so edits to that list after the call still
     * change what is sent.
     */
    public void setPartName(List<String> partName) {
        this.partName = partName;
    }

    public void setPartId(List<String> partId) {
        this.partId = partId;
    }

    public void setQuantity(List<Integer> quantity) {
        this.quantity = quantity;
    }

    public void setNotes(List<String> notes) {
        this.notes = notes;
    }

    public void setNewId(List<String> newId) {
        this.newId = newId;
    }

    public void setOldId(List<Integer> oldId) {
        this.oldId = oldId;
    }

    public void setAfterMarket(List<Integer> afterMarket) {
        this.afterMarket = afterMarket;
    }

    public void setPictureRefs(List<String> pictureRefs) {
        this.pictureRefs = pictureRefs;
    }
}
