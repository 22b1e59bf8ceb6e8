/*
 * Carries the reviews found under the data key of results, and the list is null when data is
 * missing.
 */
package com.dravedor.EziParts.model.home.myRequests.reviews;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;

public class ReviewsResults {
    @SerializedName("data")
    @Expose
    private List<ReviewModel> reviewModels;

    public List<ReviewModel> getReviewModels() {
        return reviewModels;
    }
}
