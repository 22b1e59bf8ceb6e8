/*
 * Holds the full detail of one listing as Gson reads it. It covers the identifiers and text
 * fields, int type and status ids, the supplier, photo strings, makes, specification rows and car
 * parts. Every field is read-only after parsing, and each list is null rather than empty when its
 * key is absent.
 */
package com.dravedor.EziParts.model.partsListBuyer;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.dravedor.EziParts.model.supplier.ManufacturerResult;

import java.util.List;

/** A donor (used) car with its makes, specification and the parts taken from it. */
public class DonorCarResults {

    @SerializedName("id")
    @Expose
    private int id;
    /**
     * part_id_display and part_name map to partID and name, matching DonorCarModel.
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
     * typeID and statusID are ints here, whereas MyRequstModel keeps its status id as a String.
     */
    @SerializedName("type_id")
    @Expose
    private int typeID;
    @SerializedName("status_id")
    @Expose
    private int statusID;
    /**
     * The supplier key holds one SupplierPartsListModel object, not a list. WishlistSupplierModel
     * extends this same type.
     */
    @SerializedName("supplier")
    @Expose
    private SupplierPartsListModel supplierPartsListModels;
    @SerializedName("photos")
    @Expose
    private List<String> photos;
    /**
     * makes reuses ManufacturerResult from the supplier models, and car_parts uses the same
     * PartsDataModel as CarPartsResult.
     */
    @SerializedName("makes")
    @Expose
    private List<ManufacturerResult> makes;
    @SerializedName("specification")
    @Expose
    private List<SpecificationModel> specificationModels;
    @SerializedName("car_parts")
    @Expose
    private List<PartsDataModel> carParts;

    public int getId() {
        return id;
    }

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

    public int getStatusID() {
        return statusID;
    }

    public SupplierPartsListModel getSupplierPartsListModels() {
        return supplierPartsListModels;
    }

    public List<String> getPhotos() {
        return photos;
    }

    public List<ManufacturerResult> getMakes() {
        return makes;
    }

    public List<SpecificationModel> getSpecificationModels() {
        return specificationModels;
    }

    public List<PartsDataModel> getCarParts() {
        return carParts;
    }
}
