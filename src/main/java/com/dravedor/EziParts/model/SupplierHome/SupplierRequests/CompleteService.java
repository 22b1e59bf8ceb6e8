package com.dravedor.EziParts.model.SupplierHome.SupplierRequests;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * A Retrofit form POST to supplier/offers/complete; the offer_id argument is sent under the form
 * key request_id.
 */
public interface CompleteService {
    @FormUrlEncoded
    @POST("supplier/offers/complete")
    Call<RequestDetailsResponse> complete(@Field("request_id") int offer_id);
}
