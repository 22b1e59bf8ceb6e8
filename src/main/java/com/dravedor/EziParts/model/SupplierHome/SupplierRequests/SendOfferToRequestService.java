/*
 * Retrofit interface for supplier offer calls. Each method takes a request id and returns a Call
 * that the caller must enqueue or execute, and its reply body is parsed by the converter.
 */
package com.dravedor.EziParts.model.SupplierHome.SupplierRequests;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface SendOfferToRequestService {
    /**
     * FormUrlEncoded sends request_id as a form field in the POST body instead of in the URL.
     */
    @FormUrlEncoded
    @POST("supplier/offers/update")
    Call<RequestDetailsResponse> sendUpdatedOffer(@Field("request_id")int requestId);
    @FormUrlEncoded
    @POST("supplier/offers/send")
    Call<RequestDetailsResponse> sendOffer(@Field("request_id")int requestId);

    /**
     * A GET with request_id as a query parameter, whose reply is parsed as
     * supplierRequestsPartsResponse.
     */
    @GET("supplier/requests/view")
    Call<supplierRequestsPartsResponse>sendMarketOffer(
        @Query("request_id") int request_id
);

}
