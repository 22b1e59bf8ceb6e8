/*
 * Retrofit declarations for form-encoded offer actions, each parsed into AcceptOfferResult: two
 * calls accept and one rejects.
 */
package com.dravedor.EziParts.model.home.acceptOffer;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface AcceptOfferService {

    @FormUrlEncoded
    @POST("buyer/offers/accept")
    Call<AcceptOfferResult> acceptOffer(@Field("offer_id") int offerId, @Field("offer_part_id") int offerPartId, @Field("condition") String condition);

    /**
     * Hits the same path as acceptOffer but sends only offer_id, with no offer_part_id or
     * condition fields.
     */
    @FormUrlEncoded
    @POST("buyer/offers/accept")
    Call<AcceptOfferResult> acceptAllOffers(@Field("offer_id") int offerId);

    @FormUrlEncoded
    @POST("buyer/offers/reject")
    Call<AcceptOfferResult> rejectOffer(@Field("offer_id") int offerId);
}
