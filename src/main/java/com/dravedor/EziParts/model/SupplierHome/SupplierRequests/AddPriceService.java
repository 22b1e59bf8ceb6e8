package com.dravedor.EziParts.model.SupplierHome.SupplierRequests;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * A Retrofit form POST to supplier/requests/price that sends two ids, three price Strings and an
 * availability int, answered with AddPriceResponse.
 */
public interface AddPriceService {
    /**
     * The two ids are boxed Integers, so Retrofit leaves either field out of the form when it is
     * null; available is a primitive and is always sent.
     */
    @FormUrlEncoded
    @POST("supplier/requests/price")
    Call<AddPriceResponse> addPrice(
            @Field("offer_id") Integer offer_id,
            @Field("offer_part_id") Integer offer_part_id,
            @Field("price_new") String price_new,
            @Field("price_used") String price_used,
            @Field("price_aftermarket") String price_aftermarket,
            @Field("available") int available
    );
}
