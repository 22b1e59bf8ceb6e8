/*
 * Wraps a wishlist answer: status goes into the shared Status object and results into a
 * WishlistResults page. Either field is null when its key is absent.
 */
package com.dravedor.EziParts.model.home.wishlist;

import com.dravedor.EziParts.model.Status;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class WishlistResponse {
    @SerializedName("status")
    @Expose
    private Status status;
    @SerializedName("results")
    @Expose
    private WishlistResults results;

    public Status getStatus() {
        return status;
    }

    public WishlistResults getResults() {
        return results;
    }
}
