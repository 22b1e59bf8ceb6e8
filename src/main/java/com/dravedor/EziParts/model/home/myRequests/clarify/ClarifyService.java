/*
 * Retrofit endpoints a buyer uses to post clarification messages on an offer and to read them
 * back. All three posting methods target the same path. They differ in body encoding (multipart
 * with a file or plain form fields) and in whether the message is keyed by offer_part_id or
 * offer_id.
 */
package com.dravedor.EziParts.model.home.myRequests.clarify;

import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.Query;

public interface ClarifyService {
    /**
     * The caller builds every text part in the map itself and passes the file as a separate part.
     */
    @Multipart
    @POST("buyer/offers/clarify")
    Call<ClarifyResponse> clarifyOffer(@PartMap Map<String, RequestBody> params, @Part MultipartBody.Part file);
    @FormUrlEncoded
    @POST("buyer/offers/clarify")
    Call<ClarifyResponse> clarifyOffer(@Field("offer_part_id") int part_id,@Field("message") String message);
    @GET("buyer/offers/messages")
    Call<MessegsListResponse> getClarifyMsg(@Query("offer_part_id") int part_id);
    /**
     * Market variant: it keys the message by offer_id instead of offer_part_id, and
     * getClarifyMsgMarket reads the messages back the same way.
     */
    @FormUrlEncoded
    @POST("buyer/offers/clarify")
    Call<ClarifyResponse> clarifyOfferMarket(@Field("offer_id") int part_id,@Field("message") String message);
    @GET("buyer/offers/messages")
    Call<MessegsListResponse> getClarifyMsgMarket(@Query("offer_id") int part_id);


}
