/*
 * Filled field by field through setters during sign-up, then written whole by Gson. A few fields
 * have setters but no getters, so Java code can only write them and only the serializer reads
 * them.
 */
package com.dravedor.EziParts.model.signup;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/** Sign-up form state, sent as the JSON body of POST register (display-only names are not sent). */
public class UserModel {
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("email")
    @Expose
    private String email;
    @SerializedName("password")
    @Expose
    private String password;
    @SerializedName("phone")
    @Expose
    private String phone;
    @SerializedName("country_code")
    @Expose
    private String phoneCode;
    /**
     * Gson skips transient fields on both write and read, so this and the other two transient
     * names never appear in the Gson output and stay null on an object Gson parses.
     */
    private transient String phoneText;
    /**
     * Country and city ids are sent as text here, whereas SupplierModel holds them as int.
     */
    @SerializedName("country_id")
    @Expose
    private String countryID;
    private transient String countryName;
    /**
     * Has a setter and no getter, as do deviceID and guestID; Gson reads fields directly by
     * reflection, so these still go into the body.
     */
    @SerializedName("city_id")
    @Expose
    private String city_id;
    private transient String cityName;
    @SerializedName("device_id")
    @Expose
    private String deviceID;
    @SerializedName("guest_id")
    @Expose
    private String guestID;
    /**
     * Primitive boolean, so it is written as false unless setIsSupplier(true) ran; the getter uses
     * the isX form while the setter is setIsSupplier.
     */
    @SerializedName("is_supplier")
    @Expose
    private boolean isSupplier;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getPhoneCode() {
        return phoneCode;
    }

    public void setPhoneCode(String phoneCode) {
        this.phoneCode = phoneCode;
    }

    public String getPhoneText() {
        return phoneText;
    }

    public void setPhoneText(String phoneText) {
        this.phoneText = phoneText;
    }

    public String getCountryID() {
        return countryID;
    }

    public void setCountryID(String countryID) {
        this.countryID = countryID;
    }

    public String getCountryName() {
        return countryName;
    }

    public void setCountryName(String countryName) {
        this.countryName = countryName;
    }

    public void setCity_id(String city_id) {
        this.city_id = city_id;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public void setDeviceID(String deviceID) {
        this.deviceID = deviceID;
    }

    public void setGuestID(String guestID) {
        this.guestID = guestID;
    }

    public boolean isSupplier() {
        return isSupplier;
    }

    public void setIsSupplier(boolean isSupplier) {
        this.isSupplier = isSupplier;
    }
}
