/*
 * Retrofit form POST to buyer/market/requests/send with supp_part_id, the same path
 * PartsInfoService uses, parsed here as a StatusResponse.
 */
package com.dravedor.EziParts.model.partsListBuyer;

import com.dravedor.EziParts.model.SupplierHome.partsList.addPart.StatusResponse;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface SendRequestService {

    @FormUrlEncoded
    @POST("buyer/market/requests/send")
    Call<StatusResponse> askForPrice(@Field("supp_part_id") int partId);

}
