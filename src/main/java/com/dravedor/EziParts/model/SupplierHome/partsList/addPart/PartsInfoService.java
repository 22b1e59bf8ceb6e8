/*
 * Retrofit lookups of a part's details by part_id and of its donor car by car_id. Both IDs are
 * int, so they are always sent.
 */
package com.dravedor.EziParts.model.SupplierHome.partsList.addPart;

import com.dravedor.EziParts.model.partsListBuyer.DonorCarResponse;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface PartsInfoService {
    @GET("supplier/parts/info")
    Call<PartInfoResponse> getPartInfo(
            @Query("part_id") int supp_part_id);

    @GET("supplier/parts/car/info")
    Call<DonorCarResponse> getCarInfo(
            @Query("car_id") int carId);

}
