/*
 * Multipart uploads of one image part plus extra text parts, sent either to the buyer path or to
 * the guest path.
 */
package com.dravedor.EziParts.model.home.addRequest;

import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;

public interface UploadSearchImage {
    /**
     * The file goes in as one part, and each map entry becomes a further part named by its key.
     */
    @Multipart
    @POST("buyer/parts/images/upload")
    Call<UploadImageResponse> uploadImage(@Part MultipartBody.Part imagePath, @PartMap Map<String, RequestBody> hashMap);


    @Multipart
    @POST("guest/parts/images/upload")
    Call<UploadImageResponse> uploadImageAsGuest(@Part MultipartBody.Part imagePath, @PartMap Map<String, RequestBody> hashMap);
}
