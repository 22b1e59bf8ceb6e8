/*
 * Holds one tip as Gson reads it: the id, title, description, image, seen value and creation time
 * as Strings, plus the author as a nested TipsUserModel.
 */
package com.dravedor.EziParts.model.home.tipsList;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TipsListResult {
    /**
     * id is a String here, unlike the int ids in PartModel or DonorCarModel, so compare it with
     * equals.
     */
    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("description")
    @Expose
    private String description;
    @SerializedName("image")
    @Expose
    private String image;
    @SerializedName("seen")
    @Expose
    private String seen;
    @SerializedName("created_at")
    @Expose
    private String created_at;
    /**
     * A nested object that is null when the user key is missing.
     */
    @SerializedName("user")
    @Expose
    private TipsUserModel user;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getImage() {
        return image;
    }

    public String getSeen() {
        return seen;
    }

    public String getCreated_at() {
        return created_at;
    }

    public TipsUserModel getUser() {
        return user;
    }
}
