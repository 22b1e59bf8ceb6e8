/*
 * Retrofit call that fetches reviews for the supplier identified by its slug.
 */
package com.dravedor.EziParts.model.home.myRequests.reviews;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface ReviewsService {
    @GET("supplier/reviews")
    Call<ReviewsResponse> getOfferReviews(@Query("supplier_slug") String supplierSlug);
}
