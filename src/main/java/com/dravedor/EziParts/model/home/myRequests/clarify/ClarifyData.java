/*
 * Gson model for one clarification message. It has no accessors, so its fields can be filled only
 * by mapping their annotated JSON keys.
 */
package com.dravedor.EziParts.model.home.myRequests.clarify;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ClarifyData {
    @SerializedName("id")
    @Expose
    private int id;
    /**
     * The Java name says requestId, but the field is read from the request_part_id key.
     */
    @SerializedName("request_part_id")
    @Expose
    private int requestId;
    @SerializedName("creator")
    @Expose
    private String creator;
    @SerializedName("message")
    @Expose
    private String message;

    @SerializedName("photo")
    @Expose
    private String photo;
    @SerializedName("created_at")
    @Expose
    private String createdAt;
    @SerializedName("image")
    @Expose
    private String image;
}
