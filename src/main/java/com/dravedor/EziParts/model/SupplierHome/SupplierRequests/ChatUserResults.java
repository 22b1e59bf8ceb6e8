package com.dravedor.EziParts.model.SupplierHome.SupplierRequests;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ChatUserResults {

    @Expose
    @SerializedName("slug")
    private String slug;
    /**
     * Read from the key "uid"; its getter and setter are named getuId and setuId.
     */
    @Expose
    @SerializedName("uid")
    private String uId;
    /**
     * Both counters are read as ints, and missing keys give 0.
     */
    @Expose
    @SerializedName("accepted_counter")
    private int acceptedCounter;
    @Expose
    @SerializedName("new_counter")
    private int newCounter;
    /**
     * Read from "fb_token" and kept as an opaque String.
     */
    @Expose
    @SerializedName("fb_token")
    private String fbToken;
    /**
     * Read from "display_name" as a single String.
     */
    @Expose
    @SerializedName("display_name")
    private String fullName;
    /**
     * Read from "free_trial" as an int; the class does not interpret the value.
     */
    @Expose
    @SerializedName("free_trial")
    private int freeTrialTaken;
    @Expose
    @SerializedName("is_active")
    private int isActive;
    @Expose
    @SerializedName("is_approved")
    private int is_approved;
    /**
     * Read from the JSON key "picture".
     */
    @Expose
    @SerializedName("picture")
    private String coverPhoto;
    /**
     * The only is_ value kept as a String; is_active, is_approved and is_subscribed are ints, so
     * code reading this one compares text, not numbers.
     */
    @Expose
    @SerializedName("is_supplier")
    private String isSupplier;
    @Expose
    @SerializedName("license_photo")
    private String licensePhoto;
    @Expose
    @SerializedName("is_subscribed")
    private int isSubscribed;
    /**
     * Held as a plain int; nothing here derives it from other fields.
     */
    @Expose
    @SerializedName("subscription_days")
    private int subscriptionDays;
    @Expose
    @SerializedName("logo")
    private String logo;
    /**
     * The logo, picture and license approval values are separate ints, set independently of the
     * logo, coverPhoto and licensePhoto Strings.
     */
    @Expose
    @SerializedName("logo_approved")
    private int logoApproved;
    @Expose
    @SerializedName("picture_approved")
    private int pictureApproved;
    @Expose
    @SerializedName("license_approved")
    private int licenseApproved;

    public int getSubscriptionDays() {
        return subscriptionDays;
    }

    public void setSubscriptionDays(int subscriptionDays) {
        this.subscriptionDays = subscriptionDays;
    }

    public int getLogoApproved() {
        return logoApproved;
    }

    public void setLogoApproved(int logoApproved) {
        this.logoApproved = logoApproved;
    }

    public int getPictureApproved() {
        return pictureApproved;
    }

    public void setPictureApproved(int pictureApproved) {
        this.pictureApproved = pictureApproved;
    }

    public int getLicenseApproved() {
        return licenseApproved;
    }

    public void setLicenseApproved(int licenseApproved) {
        this.licenseApproved = licenseApproved;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getCoverPhoto() {
        return coverPhoto;
    }

    public void setCoverPhoto(String coverPhoto) {
        this.coverPhoto = coverPhoto;
    }

    public String getLicensePhoto() {
        return licensePhoto;
    }

    public void setLicensePhoto(String licensePhoto) {
        this.licensePhoto = licensePhoto;
    }

    public int getIsActive() {
        return isActive;
    }

    public void setIsActive(int isActive) {
        this.isActive = isActive;
    }

    public int getIs_approved() {
        return is_approved;
    }

    public void setIs_approved(int is_approved) {
        this.is_approved = is_approved;
    }

    public String getIsSupplier() {
        return isSupplier;
    }

    public void setIsSupplier(String isSupplier) {
        this.isSupplier = isSupplier;
    }

    public int getIsSubscribed() {
        return isSubscribed;
    }

    public void setIsSubscribed(int isSubscribed) {
        this.isSubscribed = isSubscribed;
    }

    public String getSlug() {
        return slug;
    }

    public void setSlug(String slug) {
        this.slug = slug;
    }

    public String getuId() {
        return uId;
    }

    public void setuId(String uId) {
        this.uId = uId;
    }

    public int getAcceptedCounter() {
        return acceptedCounter;
    }

    public void setAcceptedCounter(int acceptedCounter) {
        this.acceptedCounter = acceptedCounter;
    }

    public int getNewCounter() {
        return newCounter;
    }

    public void setNewCounter(int newCounter) {
        this.newCounter = newCounter;
    }

    public String getFullName() {
        return fullName;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public String getFbToken() {
        return fbToken;
    }

    public void setFbToken(String fbToken) {
        this.fbToken = fbToken;
    }

    public int getFreeTrialTaken() {
        return freeTrialTaken;
    }

    public void setFreeTrialTaken(int freeTrialTaken) {
        this.freeTrialTaken = freeTrialTaken;
    }
}
