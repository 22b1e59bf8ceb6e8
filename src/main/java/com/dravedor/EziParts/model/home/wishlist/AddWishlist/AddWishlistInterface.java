/*
 * Retrofit form POST that adds an offered part to the buyer wishlist, keyed by the integer
 * offer_part_id.
 */
package com.dravedor.EziParts.model.home.wishlist.AddWishlist;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface AddWishlistInterface {

    @FormUrlEncoded
    @POST("buyer/wishlist/add")
    Call<AddWishlistResponse> addWishlist(@Field("offer_part_id")int offerPartId);
}
