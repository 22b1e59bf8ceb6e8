/*
 * Gson target for the full detail of one market part, richer than the list entry: photos, makes
 * and models as objects, specification rows, the donor car and the supplier. Every field is
 * read-only from Java, so its value comes only from the parsed JSON.
 */
package com.dravedor.EziParts.model.partsListBuyer;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.dravedor.EziParts.model.home.lists.ModelsResult;
import com.dravedor.EziParts.model.supplier.ManufacturerResult;

import java.util.List;

/** A market part as the buyer sees it. */
public class PartsMarketInfoResult {

    /**
     * Filled from part_id_display, a text id distinct from the numeric id that PartsDataModel
     * carries.
     */
    @SerializedName("part_id_display")
    @Expose
    private String partID;
    @SerializedName("part_name")
    @Expose
    private String name;
    @SerializedName("publish_date")
    @Expose
    private String publishDate;
    @SerializedName("description")
    @Expose
    private String description;
    /**
     * int here while PartsDataModel keeps type_id as String; an absent key leaves 0.
     */
    @SerializedName("type_id")
    @Expose
    private int typeID;
    @SerializedName("wishlist")
    @Expose
    private int wishlist;
    /**
     * Photo strings in the order received; null when the key is missing.
     */
    @SerializedName("photos")
    @Expose
    private List<String> photos;
    /**
     * Makes are full ManufacturerResult objects with their own models key, beside the separate
     * top-level models list; nothing here relates the two.
     */
    @SerializedName("makes")
    @Expose
    private List<ManufacturerResult> makes;
    @SerializedName("models")
    @Expose
    private List<ModelsResult> models;
    @SerializedName("specification")
    @Expose
    private List<SpecificationModel> specificationModels;
    @SerializedName("donor")
    @Expose
    private DonorCarModel donorCarModel;
    @SerializedName("supplier")
    @Expose
    private SupplierPartsListModel supplierPartsListModels;

    public String getPartID() {
        return partID;
    }

    public String getName() {
        return name;
    }

    public String getPublishDate() {
        return publishDate;
    }

    public String getDescription() {
        return description;
    }

    public int getTypeID() {
        return typeID;
    }

    public int getWishlist() {
        return wishlist;
    }

    public List<String> getPhotos() {
        return photos;
    }

    public List<ManufacturerResult> getMakes() {
        return makes;
    }

    public List<ModelsResult> getModels() {
        return models;
    }

    public List<SpecificationModel> getSpecificationModels() {
        return specificationModels;
    }

    public DonorCarModel getDonorCarModel() {
        return donorCarModel;
    }

    public SupplierPartsListModel getSupplierPartsListModels() {
        return supplierPartsListModels;
    }
}
