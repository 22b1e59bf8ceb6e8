/*
 * Declares a form-encoded POST that sends a request_id and a reason, parsed into CancelResult.
 */
package com.dravedor.EziParts.model.home.cancelRequest;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface CancelRequest {
    @FormUrlEncoded
    @POST("buyer/requests/cancel")
    Call<CancelResult> cancelRequest(@Field("request_id") String request_id, @Field("reason") String reasonOfCancel);
}
