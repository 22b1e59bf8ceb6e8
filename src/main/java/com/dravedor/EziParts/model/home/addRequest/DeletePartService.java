/*
 * Declares a form-encoded POST that sends one request_part_id and reads the reply as an
 * AddRequestResponse.
 */
package com.dravedor.EziParts.model.home.addRequest;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface DeletePartService {
    @FormUrlEncoded
    @POST("buyer/parts/delete")
    Call<AddRequestResponse> deletePartById(@Field("request_part_id") int requestPart);
}
