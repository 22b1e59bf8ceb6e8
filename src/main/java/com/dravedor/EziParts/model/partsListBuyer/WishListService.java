/*
 * Retrofit form POSTs that add or remove a wishlist entry, each parsed as a bare Status.
 */
package com.dravedor.EziParts.model.partsListBuyer;

import com.dravedor.EziParts.model.Status;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface WishListService {

    @FormUrlEncoded
    @POST("buyer/wishlist/add")
    Call<Status> addToWishList(@Field("supp_part_id") int id);

    @FormUrlEncoded
    @POST("buyer/wishlist/remove")
    Call<Status> removeFromWishList(@Field("supp_part_id") int id);

    /**
     * Uses the same remove path as removeFromWishList, but identifies the entry by wishlist_id
     * rather than supp_part_id.
     */
    @FormUrlEncoded
    @POST("buyer/wishlist/remove")
    Call<Status> removeFromWishListByWishID(@Field("wishlist_id") int id);

}
