/*
 * Holds one page of wishlist entries from data plus last_page as an int. A missing last_page reads
 * as 0, and missing data as null.
 */
package com.dravedor.EziParts.model.home.wishlist;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;

public class WishlistResults {
    @SerializedName("data")
    @Expose
    private List<WishlistDataArrayModel> data;
    @SerializedName("last_page")
    @Expose
    private int last_page;

    public List<WishlistDataArrayModel> getData() {
        return data;
    }

    public int getLast_page() {
        return last_page;
    }
}
