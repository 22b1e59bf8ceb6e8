/*
 * Retrofit endpoint that posts the supplier_id form field to buyer/unfavorite, the counterpart of
 * the favourite call.
 */
package com.dravedor.EziParts.model.home.suppliersList.RemoveFavourite;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface RemoveFavouriteInterface {

    @FormUrlEncoded
    @POST("buyer/unfavorite")
    Call<RemoveFavouriteResponse> unfavoriteBuyer(@Field("supplier_id")String supplierSlug);
}
