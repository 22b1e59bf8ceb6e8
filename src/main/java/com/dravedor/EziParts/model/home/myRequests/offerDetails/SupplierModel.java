/*
 * Maps one large JSON object field by field. It covers company contact values, address text with
 * country and city ids and names, three picture Strings (logo, picture, licensePhoto) each paired
 * with an int approval value, four social keys, review figures, and the nested "makes" and
 * "locations" arrays. Only some fields have setters, so only part of the object can be changed
 * after parsing. For example, company_name and company_phone are settable, but company_email,
 * about and countryCode are not.
 */
package com.dravedor.EziParts.model.home.myRequests.offerDetails;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;

/** A supplier's full profile, as shown to buyers and edited by the supplier. */
public class SupplierModel {
    @SerializedName("id")
    @Expose
    private int id;
    /**
     * uId and slug are read-only Strings kept apart from the int under "id"; the getter is spelled
     * getuId with a lowercase u.
     */
    @SerializedName("uid")
    @Expose
    private String uId;
    @SerializedName("slug")
    @Expose
    private String slug;
    @SerializedName("company_name")
    @Expose
    private String company_name;
    @SerializedName("company_email")
    @Expose
    private String company_email;
    @SerializedName("company_phone")
    @Expose
    private String company_phone;
    /**
     * countryCode has a getter but no setter, so changing the phone through setCompany_phone
     * leaves the code as parsed.
     */
    @SerializedName("country_code")
    @Expose
    private String countryCode;
    @SerializedName("about")
    @Expose
    private String about;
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
     * country_id and country are set independently, as are city_id and city. No setter keeps an id
     * and its name consistent, so a caller changing one has to change the other.
     */
    @SerializedName("country_id")
    @Expose
    private int country_id;
    @SerializedName("country")
    @Expose
    private String country;
    @SerializedName("city_id")
    @Expose
    private int city_id;
    @SerializedName("city")
    @Expose
    private String city;
    @SerializedName("logo")
    @Expose
    private String logo;
    @SerializedName("picture")
    @Expose
    private String picture;
    @SerializedName("license_photo")
    @Expose
    private String licensePhoto;
    /**
     * The three approval values are ints with setters and default to 0 when absent. Setting a new
     * logo, picture or licensePhoto does not reset its approval value.
     */
    @SerializedName("logo_approved")
    @Expose
    private int logo_approved;
    @SerializedName("picture_approved")
    @Expose
    private int picture_approved;
    @SerializedName("license_approved")
    @Expose
    private int license_approved;
    @SerializedName("facebook")
    @Expose
    private String facebook;
    @SerializedName("instagram")
    @Expose
    private String instagram;
    /**
     * twitter has a getter but, unlike facebook, instagram and youtube, no setter, so its value
     * can only come from parsing.
     */
    @SerializedName("twitter")
    @Expose
    private String twitter;
    @SerializedName("youtube")
    @Expose
    private String youtube;
    /**
     * reviews_avg is a boxed Double and is null when the key is absent or null, so unboxing it
     * into a double without a check throws NullPointerException. reviews_count is a plain int with
     * 0 as its default.
     */
    @SerializedName("reviews_avg")
    @Expose
    private Double reviews_avg;
    @SerializedName("reviews_count")
    @Expose
    private int reviews_count;
    /**
     * favorite and editProfile are ints, while subscribed is a boxed Boolean that can be null, so
     * a test such as if (getSubscribed()) throws NullPointerException when it is null.
     */
    @SerializedName("favorite")
    @Expose
    private int favorite;
    @SerializedName("subscribed")
    @Expose
    private Boolean subscribed;
    @SerializedName("edit_profile")
    @Expose
    private int editProfile;
    /**
     * makes and locationModels are returned as the stored list references, so changes a caller
     * makes to those lists change this object.
     */
    @SerializedName("makes")
    @Expose
    private List<MakesArraylistModel> makes;
    @SerializedName("locations")
    @Expose
    private List<LocationModel> locationModels;

    public int getId() {
        return id;
    }

    public String getuId() {
        return uId;
    }

    public String getSlug() {
        return slug;
    }

    public String getCompany_name() {
        return company_name;
    }

    public void setCompany_name(String company_name) {
        this.company_name = company_name;
    }

    public String getCompany_email() {
        return company_email;
    }

    public String getCompany_phone() {
        return company_phone;
    }

    public void setCompany_phone(String company_phone) {
        this.company_phone = company_phone;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public String getAbout() {
        return about;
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

    public int getCountry_id() {
        return country_id;
    }

    public void setCountry_id(int country_id) {
        this.country_id = country_id;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public int getCity_id() {
        return city_id;
    }

    public void setCity_id(int city_id) {
        this.city_id = city_id;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getPicture() {
        return picture;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }

    public String getLicensePhoto() {
        return licensePhoto;
    }

    public void setLicensePhoto(String licensePhoto) {
        this.licensePhoto = licensePhoto;
    }

    public int getLogo_approved() {
        return logo_approved;
    }

    public void setLogo_approved(int logo_approved) {
        this.logo_approved = logo_approved;
    }

    public int getPicture_approved() {
        return picture_approved;
    }

    public void setPicture_approved(int picture_approved) {
        this.picture_approved = picture_approved;
    }

    public int getLicense_approved() {
        return license_approved;
    }

    public void setLicense_approved(int license_approved) {
        this.license_approved = license_approved;
    }

    public String getFacebook() {
        return facebook;
    }

    public void setFacebook(String facebook) {
        this.facebook = facebook;
    }

    public String getInstagram() {
        return instagram;
    }

    public void setInstagram(String instagram) {
        this.instagram = instagram;
    }

    public String getTwitter() {
        return twitter;
    }

    public String getYoutube() {
        return youtube;
    }

    public void setYoutube(String youtube) {
        this.youtube = youtube;
    }

    public Double getReviews_avg() {
        return reviews_avg;
    }

    public int getReviews_count() {
        return reviews_count;
    }

    public int getFavorite() {
        return favorite;
    }

    public Boolean getSubscribed() {
        return subscribed;
    }

    public int getEditProfile() {
        return editProfile;
    }

    public List<MakesArraylistModel> getMakes() {
        return makes;
    }

    public List<LocationModel> getLocationModels() {
        return locationModels;
    }
}
