/*
 * Two overloaded Retrofit form POSTs that share a WriteReviewResult reply: one reviews a supplier,
 * the other an offer.
 */
package com.dravedor.EziParts.model.home.writeReview;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface WriteReviewService {

    @FormUrlEncoded
    @POST("buyer/review")
    Call<WriteReviewResult> writeReview(@Field("supplier_id") int supplierId,
                                        @Field("rating") int rating,
                                        @Field("details") String details);

    /**
     * The overload is chosen by argument count: four ints and a string select this offer review,
     * whose ratings are sent as quality, accuracy and speed.
     */
    @FormUrlEncoded
    @POST("buyer/offers/review")
    Call<WriteReviewResult> writeReview(@Field("offer_id") int offerId,
                                        @Field("quality") int quality,
                                        @Field("accuracy") int accurcy,
                                        @Field("speed") int speed,
                                        @Field("comments") String comments);
}
