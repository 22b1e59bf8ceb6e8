/*
 * Gson writes the profile fields under snake_case keys. Setters fill the object, and getters read
 * the values back field by field.
 */
package com.dravedor.EziParts.model.editProfile;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.File;

/** Body of POST edit; with an avatar the repository sends the same fields as multipart parts. */
public class UserModel {
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("email")
    @Expose
    private String email;
    /**
     * Only a setter exists, so the password can be sent but never read back through this object.
     */
    @SerializedName("password")
    @Expose
    private String password;
    /**
     * country_id and city_id are primitive ints, so an unset one is sent as 0 and is not left out
     * of the body.
     */
    @SerializedName("country_id")
    @Expose
    private int countryID;
    @SerializedName("city_id")
    @Expose
    private int city_id;
    @SerializedName("phone")
    @Expose
    private String phone;
    @SerializedName("country_code")
    @Expose
    private String country_code;
    /**
     * transient keeps Gson from writing the file into the JSON body, so setting an avatar adds
     * nothing to a plain JSON request.
     */
    private transient File avatar;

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

    public void setPassword(String password) {
        this.password = password;
    }

    public int getCountryID() {
        return countryID;
    }

    public void setCountryID(int countryID) {
        this.countryID = countryID;
    }

    public int getCity_id() {
        return city_id;
    }

    public void setCity_id(int city_id) {
        this.city_id = city_id;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getCountry_code() {
        return country_code;
    }

    public void setCountry_code(String country_code) {
        this.country_code = country_code;
    }

    public File getAvatar() {
        return avatar;
    }

    public void setAvatar(File avatar) {
        this.avatar = avatar;
    }
}
