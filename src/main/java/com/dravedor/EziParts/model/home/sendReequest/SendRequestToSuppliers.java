/*
 * Form-encoded Retrofit posts to buyer/requests/send that carry a request id and, optionally, one
 * supplier id.
 */
package com.dravedor.EziParts.model.home.sendReequest;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface SendRequestToSuppliers {

    @FormUrlEncoded
    @POST("buyer/requests/send")
    Call<RequsetResult> sendRequestToSuppliers(@Field("request_id") String requestId);

    /**
     * The supplier id is a primitive int, so this overload always sends supplier_id. The other
     * overload posts without it.
     */
    @FormUrlEncoded
    @POST("buyer/requests/send")
    Call<RequsetResult> sendRequestToSuppliers(@Field("request_id") String requestId,
                                               @Field("supplier_id") int supplierID);
}
