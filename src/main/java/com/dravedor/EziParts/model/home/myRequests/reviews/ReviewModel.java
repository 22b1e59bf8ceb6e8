/*
 * Holds one review as Gson reads it: the author, avatar, rating, details and creation time, all
 * kept as Strings.
 */
package com.dravedor.EziParts.model.home.myRequests.reviews;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ReviewModel {
    @SerializedName("user")
    @Expose
    private String user;
    @SerializedName("avatar")
    @Expose
    private String avatar;
    /**
     * rating is text, so a numeric display must parse it and cope with null or non-numeric values.
     */
    @SerializedName("rating")
    @Expose
    private String rating;
    @SerializedName("details")
    @Expose
    private String details;
    @SerializedName("created_at")
    @Expose
    private String created_at;

    public String getUser() {
        return user;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getRating() {
        return rating;
    }

    public String getDetails() {
        return details;
    }

    public String getCreated_at() {
        return created_at;
    }
}
