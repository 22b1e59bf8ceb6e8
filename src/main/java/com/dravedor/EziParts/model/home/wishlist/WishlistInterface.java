/*
 * Retrofit GET of the buyer wishlist, one page at a time via the page query parameter.
 */
package com.dravedor.EziParts.model.home.wishlist;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface WishlistInterface {

    @GET("buyer/wishlist/list")
    Call<WishlistResponse> getWishList(@Query("page")int page);
}
