package com.dravedor.EziParts.model.home.wishlist;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class WishlistSupplierModel {
    @SerializedName("id")
    @Expose
    private int id;

    public int getId() {
        return id;
    }
}
