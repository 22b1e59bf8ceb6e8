/*
 * Gson fills one parts-list row from JSON keys that differ from the field names, and the getters
 * return the values unchanged.
 */
package com.dravedor.EziParts.model.SupplierHome.partsList;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/** One row of the supplier's parts list; makes and models come as display text. */
public class ListPartsData {

    @SerializedName("id")
    @Expose
    private int id;
    /**
     * The display form from "part_id_display", a String, kept apart from the int id of the row.
     */
    @SerializedName("part_id_display")
    @Expose
    private String partId;
    @SerializedName("part_name")
    @Expose
    private String partName;
    @SerializedName("photo")
    @Expose
    private String partPhoto;
    @SerializedName("makes")
    @Expose
    private String makes;
    @SerializedName("models")
    @Expose
    private String models;
    /**
     * The years come as a JSON array of strings and are null when the key is missing. The getter
     * returns this list itself, so changes made to it show in the object.
     */
    @SerializedName("years")
    @Expose
    private ArrayList<String> partYear;
    /**
     * Status and type arrive as numeric ids. As primitives they read as 0 when the keys are
     * absent.
     */
    @SerializedName("status_id")
    @Expose
    private int partStatusId;
    @SerializedName("type_id")
    @Expose
    private int partTypeId;

    public int getId() {
        return id;
    }

    public String getPartId() {
        return partId;
    }

    public String getPartName() {
        return partName;
    }

    public String getPartPhoto() {
        return partPhoto;
    }

    public String getMakes() {
        return makes;
    }

    public String getModels() {
        return models;
    }

    public ArrayList<String> getPartYear() {
        return partYear;
    }

    public int getPartStatusId() {
        return partStatusId;
    }

    public int getPartTypeId() {
        return partTypeId;
    }
}
