/*
 * Retrofit form POST to buyer/wishlist/remove that sends offer_part_id as a string; the reply is
 * parsed with the same AddWishlistResponse model as adding.
 */
package com.dravedor.EziParts.model.home.wishlist.RemoveWishlist;

import com.dravedor.EziParts.model.home.wishlist.AddWishlist.AddWishlistResponse;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface RemoveWishlistInterface {

    @FormUrlEncoded
    @POST("buyer/wishlist/remove")
    Call<AddWishlistResponse>removeWishlist(@Field("offer_part_id")String offerPartId);
}
