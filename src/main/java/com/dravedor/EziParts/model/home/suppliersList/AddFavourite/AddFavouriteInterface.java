/*
 * Retrofit endpoint that posts one form field, supplier_id, to buyer/favorite; the argument's
 * value is sent under that key.
 */
package com.dravedor.EziParts.model.home.suppliersList.AddFavourite;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface AddFavouriteInterface {

    @FormUrlEncoded
    @POST("buyer/favorite")
    Call<AddFavouriteResponse> favoriteBuyer(@Field("supplier_id")String supplierSlug);
}
