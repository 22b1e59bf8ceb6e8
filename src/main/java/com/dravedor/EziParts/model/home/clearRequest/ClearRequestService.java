/*
 * Form-encoded POSTs that send a request_id to a buyer or guest "parts/clear" path and read the
 * reply as RequsetResult.
 */
package com.dravedor.EziParts.model.home.clearRequest;

import com.dravedor.EziParts.model.home.sendReequest.RequsetResult;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface ClearRequestService {

    @FormUrlEncoded
    @POST("buyer/parts/clear")
    Call<RequsetResult> clearRequst(@Field("request_id") String request_id);

    /**
     * Guest form of the same call, which adds a guest_id field.
     */
    @FormUrlEncoded
    @POST("guest/parts/clear")
    Call<RequsetResult> clearRequstAsGuets(@Field("request_id") String request_id, @Field("guest_id") String guestId);
}
