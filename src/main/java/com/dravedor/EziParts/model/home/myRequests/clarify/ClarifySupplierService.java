/*
 * Retrofit endpoints a supplier uses to post clarification messages to one path. Messages go
 * either as multipart with a file, or as form fields keyed by offer_part_id or offer_id.
 */
package com.dravedor.EziParts.model.home.myRequests.clarify;

import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;

public interface ClarifySupplierService {
    @Multipart
    @POST("supplier/requests/clarification")
    Call<ClarifyResponse> clarifyOfferSupplier(@PartMap Map<String, RequestBody> params, @Part MultipartBody.Part file);
    @FormUrlEncoded
    @POST("supplier/requests/clarification")
    Call<ClarifyResponse> clarifyOfferSupplier(@Field("offer_part_id") int request_id, @Field("message") String message);
    /**
     * Takes a boxed Integer. Retrofit leaves a field out of the form when its value is null.
     */
    @FormUrlEncoded
    @POST("supplier/requests/clarification")
    Call<ClarifyResponse> clarifyOfferMarketSupplier(@Field("offer_id") Integer request_id, @Field("message") String message);

}
