/*
 * Two ways to POST a part edit to "buyer/parts/edit", both parsed into EditPartResponse.
 */
package com.dravedor.EziParts.model.home.editPart;

import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;

public interface EditPartService {

    /**
     * Multipart form: each map entry becomes a named part, followed by one image part.
     */
    @POST("buyer/parts/edit")
    @Multipart
    Call<EditPartResponse> editPart(@PartMap Map<String, RequestBody> hashMap, @Part MultipartBody.Part imagePath);

    /**
     * Overload that sends an EditPartModel as a serialized body instead of multipart parts.
     */
    @POST("buyer/parts/edit")
    Call<EditPartResponse> editPart(@Body EditPartModel editPartModel);
}
