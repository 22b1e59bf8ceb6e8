/*
 * Retrofit endpoint that loads the full details of one offer by its id for the buyer.
 */
package com.dravedor.EziParts.model.home.myRequests.offerDetails;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface OfferDetailsService {
    @GET("buyer/offers/view")
    Call<OfferDetailsResponse> getOffersDetails(@Query("offer_id") int offer_id);
}
