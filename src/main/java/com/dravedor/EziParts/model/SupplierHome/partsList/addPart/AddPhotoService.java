/*
 * Uploads one part image as a multipart request. Each PartMap entry becomes a form part named by
 * its key, and the MultipartBody.Part brings its own name and file headers.
 */
package com.dravedor.EziParts.model.SupplierHome.partsList.addPart;

import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;

public interface AddPhotoService {
    @Multipart
    @POST("supplier/parts/images/upload")
    Call<AddPhotoResponse> addPhoto(
                                    @PartMap Map<String, RequestBody> parameter,
                                    @Part MultipartBody.Part in);
}
