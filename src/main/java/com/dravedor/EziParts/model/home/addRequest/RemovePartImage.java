/*
 * Retrofit declarations for removing part images. Each call has a buyer form posted to
 * "buyer/parts/images/delete" and a guest form posted to "guest/parts/images/delete"; the guest
 * form adds a guest_id field. Overloads with the same name are told apart by their parameter
 * lists.
 */
package com.dravedor.EziParts.model.home.addRequest;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface RemovePartImage {
    @FormUrlEncoded
    @POST("buyer/parts/images/delete")
    Call<RemoveImageResponse> removePartImage(@Field("ref_code") String refCode, @Field("id") int id);

    @FormUrlEncoded
    @POST("guest/parts/images/delete")
    Call<RemoveImageResponse> removePartImageAsGuest(@Field("ref_code") String refCode, @Field("id") int id, @Field("guest_id") String guestId);

    /**
     * Overload of removePartImage that sends only ref_code, without the id field that the
     * two-argument form adds.
     */
    @FormUrlEncoded
    @POST("buyer/parts/images/delete")
    Call<RemoveImageResponse> removePartImage(@Field("ref_code") String refCode);

    @FormUrlEncoded
    @POST("guest/parts/images/delete")
    Call<RemoveImageResponse> removePartImageAsGuest(@Field("ref_code") String refCode, @Field("guest_id") String guestId);

    /**
     * Names the image by its url together with request_part_id, instead of by ref_code.
     */
    @FormUrlEncoded
    @POST("buyer/parts/images/delete")
    Call<RemoveImageResponse> removeImageURl(@Field("url") String url, @Field("request_part_id")int request_part_id);

    @FormUrlEncoded
    @POST("guest/parts/images/delete")
    Call<RemoveImageResponse> removeImageURlAsGuest(@Field("url") String url, @Field("request_part_id")int request_part_id, @Field("guest_id") String guestId);
}
