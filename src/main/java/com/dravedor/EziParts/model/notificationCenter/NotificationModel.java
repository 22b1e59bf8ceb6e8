/*
 * Holds one notification as Gson reads it: type, title, message, avatar, sender and update time as
 * text, the linked request and offer ids, and isMarket and read as int flags.
 */
package com.dravedor.EziParts.model.notificationCenter;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class NotificationModel {
    @SerializedName("type")
    @Expose
    private String type;
    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("avatar")
    @Expose
    private String avatar;
    /**
     * requestId is a String but offerId an int, so a missing request_id reads as null while a
     * missing offer_id reads as 0.
     */
    @SerializedName("request_id")
    @Expose
    private String requestId;
    @SerializedName("offer_id")
    @Expose
    private int offerId;
    @SerializedName("sender")
    @Expose
    private String sender;
    /**
     * isMarket and read arrive as ints, not booleans, so code tests them against numbers.
     */
    @SerializedName("is_market")
    @Expose
    private int isMarket;
    @SerializedName("read")
    @Expose
    private int read;
    @SerializedName("updated_at")
    @Expose
    private String updatedAt;

    public String getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public String getMessage() {
        return message;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getRequestId() {
        return requestId;
    }

    public int getOfferId() {
        return offerId;
    }

    public String getSender() {
        return sender;
    }

    public int getIsMarket() {
        return isMarket;
    }

    public int getRead() {
        return read;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }
}
