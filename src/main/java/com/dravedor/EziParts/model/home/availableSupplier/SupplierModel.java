/*
 * Gson fills one supplier row from JSON, and the getters return the values. The address parts and
 * favorite also have setters, so they can be changed after parsing.
 */
package com.dravedor.EziParts.model.home.availableSupplier;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SupplierModel {
    @SerializedName("id")
    @Expose
    private int id;
    @SerializedName("slug")
    @Expose
    private String slug;
    @SerializedName("company_name")
    @Expose
    private String companyName;
    @SerializedName("logo")
    @Expose
    private String logo;
    /**
     * The address comes as three separate strings (address, building and address_details), and
     * nothing in this class joins them.
     */
    @SerializedName("address")
    @Expose
    private String address;
    @SerializedName("building")
    @Expose
    private String building;
    @SerializedName("address_details")
    @Expose
    private String address_details;
    /**
     * A boxed Double, so a missing or null average stays null and unboxing it throws. reviewsCount
     * is an int and reads as 0 instead.
     */
    @SerializedName("reviews_avg")
    @Expose
    private Double reviewAVG;
    @SerializedName("reviews_count")
    @Expose
    private int reviewsCount;
    /**
     * A String, not a boolean, so it holds whatever text arrives, and setFavorite stores any
     * string it is given.
     */
    @SerializedName("favorite")
    @Expose
    private String favorite;

    public int getId() {
        return id;
    }

    public String getSlug() {
        return slug;
    }

    public String getCompanyName() {
        return companyName;
    }

    public String getLogo() {
        return logo;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getBuilding() {
        return building;
    }

    public void setBuilding(String building) {
        this.building = building;
    }

    public String getAddress_details() {
        return address_details;
    }

    public void setAddress_details(String address_details) {
        this.address_details = address_details;
    }

    public Double getReviewAVG() {
        return reviewAVG;
    }

    public int getReviewsCount() {
        return reviewsCount;
    }

    public String getFavorite() {
        return favorite;
    }

    public void setFavorite(String favorite) {
        this.favorite = favorite;
    }
}
