/*
 * Retrofit calls for market parts: part info and its donor car info by supp_part_id, a car's paged
 * part list, and a price request.
 */
package com.dravedor.EziParts.model.partsListBuyer;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface PartsInfoService {
    @GET("market/parts/info")
    Call<PartsMarketInfoResponse> getMarketPartsInfo(@Query("supp_part_id") int part_id);

    @GET("market/parts/car/info")
    Call<DonorCarResponse> getCarPartsInfo(@Query("supp_part_id") int part_id);

    /**
     * This one pages with current_page, not page, alongside the car_id query.
     */
    @GET("market/parts/car/list")
    Call<CarPartsResponse> getCarPartsList(@Query("car_id") int car_id,@Query("current_page")int page);

    @FormUrlEncoded
    @POST("buyer/market/requests/send")
    Call<AskPriceResponse> sendMarketRequest(@Field("supp_part_id") int id);
}
