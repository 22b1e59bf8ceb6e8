/*
 * Wraps a reviews answer in which status becomes the shared Status object and results becomes a
 * ReviewsResults holding the list. Either field is null when its key is absent.
 */
package com.dravedor.EziParts.model.home.myRequests.reviews;

import com.dravedor.EziParts.model.Status;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ReviewsResponse {
    @SerializedName("status")
    @Expose
    private Status status;
    @SerializedName("results")
    @Expose
    private ReviewsResults reviewsResults;

    public Status getStatus() {
        return status;
    }

    public ReviewsResults getReviewsResults() {
        return reviewsResults;
    }
}
