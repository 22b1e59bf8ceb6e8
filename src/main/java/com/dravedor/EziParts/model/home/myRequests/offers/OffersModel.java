/*
 * One offer entry parsed from JSON, with getters only: values about the sender, summary figures
 * and a list of OfferPartModel under "parts". The numeric-looking values come in mixed types.
 * reviewsAvg is a boxed Double, reviewsCount, favorite, isAccepted and reviewed are ints
 * defaulting to 0, and total and updatedAt stay Strings.
 */
package com.dravedor.EziParts.model.home.myRequests.offers;

import com.dravedor.EziParts.model.home.parts.OfferPartModel;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;

public class OffersModel {
    @SerializedName("id")
    @Expose
    private int id;
    @SerializedName("supplier_id")
    @Expose
    private String supplierId;
    @SerializedName("company_name")
    @Expose
    private String companyName;
    @SerializedName("logo")
    @Expose
    private String logo;
    @SerializedName("address_details")
    @Expose
    private String address_details;
    /**
     * Unboxing reviewsAvg into a double without a null check throws NullPointerException when the
     * key was absent or null.
     */
    @SerializedName("reviews_avg")
    @Expose
    private Double reviewsAvg;
    @SerializedName("reviews_count")
    @Expose
    private int reviewsCount;
    @SerializedName("favorite")
    @Expose
    private int favorite;
    /**
     * isAccepted and reviewed are ints, not booleans, so callers test them as numbers; an absent
     * key reads as 0.
     */
    @SerializedName("is_accepted")
    @Expose
    private int isAccepted;
    @SerializedName("reviewed")
    @Expose
    private int reviewed;
    /**
     * total is a String, so sums or sorting by amount need it parsed first, and it is null when
     * the key is absent.
     */
    @SerializedName("total")
    @Expose
    private String total;
    @SerializedName("updated_at")
    @Expose
    private String updatedAt;
    @SerializedName("parts")
    @Expose
    private List<OfferPartModel> parts;

    public int getId() {
        return id;
    }

    public String getSupplierId() {
        return supplierId;
    }

    public String getCompanyName() {
        return companyName;
    }

    public String getLogo() {
        return logo;
    }

    public String getAddress_details() {
        return address_details;
    }

    public Double getReviewsAvg() {
        return reviewsAvg;
    }

    public int getReviewsCount() {
        return reviewsCount;
    }

    public int getFavorite() {
        return favorite;
    }

    public int getIsAccepted() {
        return isAccepted;
    }

    public int getReviewed() {
        return reviewed;
    }

    public String getTotal() {
        return total;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public List<OfferPartModel> getParts() {
        return parts;
    }
}
