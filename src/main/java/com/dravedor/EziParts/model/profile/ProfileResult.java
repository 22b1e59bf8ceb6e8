/*
 * Holds one user profile as Gson decodes it from a profile response. Each field is bound to the
 * JSON key named in its @SerializedName, so the Java names can differ from the wire names. Country
 * and city arrive both as display text and as numeric ids. The class has no no-argument
 * constructor, so Gson builds it without calling the ten-argument constructor, and a key missing
 * from the JSON leaves its field at null, or at 0 for the int fields.
 */
package com.dravedor.EziParts.model.profile;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ProfileResult {

    /**
     * Server id of the profile; it is an int, so a missing key reads as 0 rather than null.
     */
    @SerializedName("id")
    @Expose
    private int profile_id;
    @SerializedName("name")
    @Expose
    private String profile_name;
    @SerializedName("email")
    @Expose
    private String profile_email;
    @SerializedName("country_code")
    @Expose
    private String profile_country_code;
    @SerializedName("avatar")
    @Expose
    private String profile_avatar;
    @SerializedName("city")
    @Expose
    private String profile_city;
    @SerializedName("country")
    @Expose
    private String profile_country;

    @SerializedName("phone")
    @Expose
    private String profile_phone;

    /**
     * Reads a field declared further down; Java lets methods refer to fields whatever their
     * declaration order.
     */
    public int getProfile_country_id() {
        return profile_country_id;
    }

    public void setProfile_country_id(int profile_country_id) {
        this.profile_country_id = profile_country_id;
    }

    /**
     * Numeric id sent alongside the country text; it is 0 when the key is absent, since an int
     * cannot hold null.
     */
    @SerializedName("country_id")
    @Expose
    private int profile_country_id;

    public int getProfile_city_id() {
        return profile_city_id;
    }

    public void setProfile_city_id(int profile_city_id) {
        this.profile_city_id = profile_city_id;
    }

    @SerializedName("city_id")
    @Expose
    private int profile_city_id;

    /**
     * Argument order matters because several neighbouring parameters share the type String and the
     * last two share int. Swapping email and phone, for example, still compiles but stores each
     * value in the other's field.
     */
    public ProfileResult(int profile_id, String profile_name, String profile_email,
                         String profile_country_code, String profile_avatar,
                         String profile_city, String profile_country, String profile_phone,
                         int profile_country_id, int profile_city_id) {
        this.profile_id = profile_id;
        this.profile_name = profile_name;
        this.profile_email = profile_email;
        this.profile_country_code = profile_country_code;
        this.profile_avatar = profile_avatar;
        this.profile_city = profile_city;
        this.profile_country = profile_country;
        this.profile_phone = profile_phone;
        this.profile_country_id = profile_country_id;
        this.profile_city_id = profile_city_id;
    }

    public int getProfile_id() {
        return profile_id;
    }

    public void setProfile_id(int profile_id) {
        this.profile_id = profile_id;
    }

    public String getProfile_name() {
        return profile_name;
    }

    public void setProfile_name(String profile_name) {
        this.profile_name = profile_name;
    }

    public String getProfile_email() {
        return profile_email;
    }

    public void setProfile_email(String profile_email) {
        this.profile_email = profile_email;
    }

    public String getProfile_country_code() {
        return profile_country_code;
    }

    public void setProfile_country_code(String profile_country_code) {
        this.profile_country_code = profile_country_code;
    }

    public String getProfile_avatar() {
        return profile_avatar;
    }

    public void setProfile_avatar(String profile_avatar) {
        this.profile_avatar = profile_avatar;
    }

    public String getProfile_city() {
        return profile_city;
    }

    public void setProfile_city(String profile_city) {
        this.profile_city = profile_city;
    }

    public String getProfile_country() {
        return profile_country;
    }

    public void setProfile_country(String profile_country) {
        this.profile_country = profile_country;
    }

    public String getProfile_phone() {
        return profile_phone;
    }

    public void setProfile_phone(String profile_phone) {
        this.profile_phone = profile_phone;
    }
}
