/*
 * Holds five read-only Strings from one message object: creator, message, photo, image and the
 * "created_at" value. The "created_at" text is not turned into any date type here, so callers that
 * need one must parse it and cope with null when it is absent.
 */
package com.dravedor.EziParts.model.home.myRequests.offerDetails;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MessageModel {
    @SerializedName("creator")
    @Expose
    private String creator;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("photo")
    @Expose
    private String photo;
    @SerializedName("image")
    @Expose
    private String image;
    @SerializedName("created_at")
    @Expose
    private String createdAt;

    public String getCreator() {
        return creator;
    }

    public String getMessage() {
        return message;
    }

    public String getPhoto() {
        return photo;
    }

    public String getImage() {
        return image;
    }

    public String getCreatedAt() {
        return createdAt;
    }
}
