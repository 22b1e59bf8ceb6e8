/*
 * Mutable part row that client code fills through setters and that Gson writes to JSON under the
 * keys shown. The picked files stay on the device, while refImages and imageIds carry what the
 * JSON sends for them. A fresh row has a quantity of one and an empty image_ids array.
 */
package com.dravedor.EziParts.model.home.parts;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * One part row of the request being built; images are local files, refImages the upload
 * reference.
 */
public class PartDetailsModel {
    @SerializedName("part_id")
    @Expose
    private String partId;
    @SerializedName("part_name")
    @Expose
    private String partName;
    /**
     * Starts at 1, so a row the user never edits still asks for one item, and setQuantity stores
     * any int as given.
     */
    @SerializedName("quantity")
    @Expose
    private int quantity = 1;
    @SerializedName("note")
    @Expose
    private String note;
    /**
     * The three condition flags are written as numbers, and their setters store each value on its
     * own, without linking the other two.
     */
    @SerializedName("new")
    @Expose
    private int isNew;
    @SerializedName("used")
    @Expose
    private int isUsed;
    @SerializedName("aftermarket")
    @Expose
    private int isAfterMarket;
    /**
     * transient keeps this list out of Gson serialization, so local files never appear in the
     * JSON. setImages swaps the list reference rather than its contents.
     */
    private transient List<File> images = new ArrayList<>();
    @SerializedName("ref_code")
    @Expose
    private String refImages;
    /**
     * getImageIds returns this live list, so adding ids to it changes what the row serializes.
     */
    @SerializedName("image_ids")
    @Expose
    private List<Integer> imageIds = new ArrayList<>();
    @SerializedName("position")
    @Expose
    private int position;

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

    public int getQuantity() {
        return quantity;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public int getIsNew() {
        return isNew;
    }

    public void setIsNew(int isNew) {
        this.isNew = isNew;
    }

    public int getIsUsed() {
        return isUsed;
    }

    public void setIsUsed(int isUsed) {
        this.isUsed = isUsed;
    }

    public int getIsAfterMarket() {
        return isAfterMarket;
    }

    public void setIsAfterMarket(int isAfterMarket) {
        this.isAfterMarket = isAfterMarket;
    }

    public List<File> getImages() {
        return images;
    }

    public void setImages(List<File> images) {
        this.images = images;
    }

    public String getRefImages() {
        return refImages;
    }

    public void setRefImages(String refImages) {
        this.refImages = refImages;
    }

    public List<Integer> getImageIds() {
        return imageIds;
    }

    public void setImageIds(List<Integer> imageIds) {
        this.imageIds = imageIds;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
