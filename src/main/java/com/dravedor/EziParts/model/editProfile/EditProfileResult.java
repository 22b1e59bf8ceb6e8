/*
 * Gson model for the edit-profile result: two token strings and the edited user. The JSON object
 * "user" is read into the field named model.
 */
package com.dravedor.EziParts.model.editProfile;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class EditProfileResult {
    @SerializedName("fb_token")
    @Expose
    private String fb_token;
    @SerializedName("token")
    @Expose
    private String token;
    @SerializedName("user")
    @Expose
    private ResultModel model;


    public String getFb_token() {
        return fb_token;
    }

    public void setFb_token(String fb_token) {
        this.fb_token = fb_token;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public ResultModel getModel() {
        return model;
    }

    public void setModel(ResultModel model) {
        this.model = model;
    }
}
