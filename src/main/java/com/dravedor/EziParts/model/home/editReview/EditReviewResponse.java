/*
 * Holds a parsed reply: a status and one EditReviewResult under "results". Each is null if its key
 * is missing, and with getters only, the parsed object can't be changed.
 */
package com.dravedor.EziParts.model.home.editReview;

import com.dravedor.EziParts.model.Status;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class EditReviewResponse {
    @SerializedName("status")
    @Expose
    private Status status;
    @SerializedName("results")
    @Expose
    private EditReviewResult results;

    public Status getStatus() {
        return status;
    }

    public EditReviewResult getResults() {
        return results;
    }
}
