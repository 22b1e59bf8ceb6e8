/*
 * Gson target for one entry of the market list page, nesting the listing supplier; lighter than
 * PartsMarketInfoResult, with makes and models as single strings.
 */
package com.dravedor.EziParts.model.partsListBuyer;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/** One market part in a list; makes and models come as display text. */
public class PartsDataModel {

    @SerializedName("id")
    @Expose
    private int id;
    @SerializedName("part_name")
    @Expose
    private String name;
    @SerializedName("photo")
    @Expose
    private String photo;
    @SerializedName("makes")
    @Expose
    private String makes;
    @SerializedName("models")
    @Expose
    private String models;
    /**
     * Each year arrives as its own string; a missing key leaves the list null rather than empty.
     */
    @SerializedName("years")
    @Expose
    private List<String> years;
    /**
     * Held as String here but as int in PartsMarketInfoResult; Gson reads a JSON number into a
     * String field as its text, so 1 arrives as "1".
     */
    @SerializedName("type_id")
    @Expose
    private String typeId;
    /**
     * Typed as String like typeId, so a flag of 1 is "1" here but 1 in the detail model.
     */
    @SerializedName("wishlist")
    @Expose
    private String wishlist;
    @SerializedName("supplier")
    @Expose
    private SupplierPartsListModel supplierPartsListModel;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPhoto() {
        return photo;
    }

    public String getMakes() {
        return makes;
    }

    public String getModels() {
        return models;
    }

    public List<String> getYears() {
        return years;
    }

    public String getTypeId() {
        return typeId;
    }

    public String getWishlist() {
        return wishlist;
    }

    public SupplierPartsListModel getSupplierPartsListModel() {
        return supplierPartsListModel;
    }
}
