/*
 * Retrofit interface that POSTs a request id as a form field to the share endpoint.
 */
package com.dravedor.EziParts.model.SupplierHome.SupplierRequests;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface ShareRequestService {
    @FormUrlEncoded
    @POST("supplier/requests/share")
    Call<ShareRequestResponse> share(@Field("request_id") int request_id);
}
