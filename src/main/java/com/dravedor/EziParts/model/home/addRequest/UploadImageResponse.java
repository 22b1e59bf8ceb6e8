/*
 * Gson envelope that pairs a Status with the upload result under the JSON keys "status" and
 * "results".
 */
package com.dravedor.EziParts.model.home.addRequest;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.dravedor.EziParts.model.Status;

public class UploadImageResponse {
    @SerializedName("status")
    @Expose
    private Status status;
    /**
     * Holds the "results" object, which carries the uploaded image's ref_code and id; it is null
     * when that key is missing.
     */
    @SerializedName("results")
    @Expose
    private UploadImageResult uploadImageResult;

    public Status getStatus() {
        return status;
    }

    public void setStatus(Status status) {
        this.status = status;
    }

    public UploadImageResult getUploadImageResult() {
        return uploadImageResult;
    }

    public void setUploadImageResult(UploadImageResult uploadImageResult) {
        this.uploadImageResult = uploadImageResult;
    }
}
