/*
 * Holds one wishlist entry as Gson reads it: the ids, name, photo, type, wishlist value, a list of
 * years and the supplier as a WishlistSupplierModel.
 */
package com.dravedor.EziParts.model.home.wishlist;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;

public class WishlistDataArrayModel {
    /**
     * id is a String while suppPartId is an int, so the two identifiers need different
     * comparisons, and a missing key gives null for one and 0 for the other.
     */
    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("supp_part_id")
    @Expose
    private int suppPartId;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("photo")
    @Expose
    private String photo;
    @SerializedName("type_id")
    @Expose
    private String type_id;
    /**
     * wishlist is kept as text and years as a list of Strings, and both are null when their keys
     * are missing.
     */
    @SerializedName("wishlist")
    @Expose
    private String wishlist;
    @SerializedName("years")
    @Expose
    private List<String> years;
    @SerializedName("supplier")
    @Expose
    private WishlistSupplierModel supplier;

    public String getId() {
        return id;
    }

    public int getSuppPartId() {
        return suppPartId;
    }

    public String getName() {
        return name;
    }

    public String getPhoto() {
        return photo;
    }

    public String getType_id() {
        return type_id;
    }

    public String getWishlist() {
        return wishlist;
    }

    public List<String> getYears() {
        return years;
    }

    public WishlistSupplierModel getSupplier() {
        return supplier;
    }
}
