/*
 * Holds a short summary of one entry: its id, display code, name and photo.
 */
package com.dravedor.EziParts.model.partsListBuyer;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/** The donor car a part comes from. */
public class DonorCarModel {

    @SerializedName("id")
    @Expose
    private int id;
    /**
     * part_id_display and part_name map to partID and name, the same keys and field names
     * DonorCarResults uses.
     */
    @SerializedName("part_id_display")
    @Expose
    private String partID;
    @SerializedName("part_name")
    @Expose
    private String name;
    @SerializedName("photo")
    @Expose
    private String photo;

    public int getId() {
        return id;
    }

    public String getPartID() {
        return partID;
    }

    public String getName() {
        return name;
    }

    public String getPhoto() {
        return photo;
    }
}
