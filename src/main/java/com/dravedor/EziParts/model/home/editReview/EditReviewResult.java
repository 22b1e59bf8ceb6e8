/*
 * Holds four review values read from "quality", "accuracy", "speed" and "comments", all kept as
 * Strings, so a value used as a number must be parsed by the caller. There are no setters, and
 * each getter returns null when its key was missing.
 */
package com.dravedor.EziParts.model.home.editReview;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class EditReviewResult {
    @SerializedName("quality")
    @Expose
    private String quality;
    @SerializedName("accuracy")
    @Expose
    private String accuracy;
    @SerializedName("speed")
    @Expose
    private String speed;
    @SerializedName("comments")
    @Expose
    private String comments;

    public String getQuality() {
        return quality;
    }

    public String getAccuracy() {
        return accuracy;
    }

    public String getSpeed() {
        return speed;
    }

    public String getComments() {
        return comments;
    }
}
