/*
 * Retrofit call that fetches the buyer's review for one offer, sending the offer id as the
 * offer_id query parameter.
 */
package com.dravedor.EziParts.model.home.editReview;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface EditReviewInterface {
    @GET("buyer/offers/review/view")
    Call<EditReviewResponse> getBuyerOfferReview(@Query("offer_id")int offer_id);
}
