/*
 * Two Retrofit calls to the same "edit" path. The first sends the UserModel as a JSON body when
 * there is no photo. The second sends a multipart form: the text fields come from the map and the
 * image is a separate part.
 */
package com.dravedor.EziParts.model.editProfile;

import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;

public interface EditProfileService {

    @POST("edit")
    Call<EditProfileResponse> editProfileWithoutPhoto(@Body UserModel userModel);
    @Multipart
    @POST("edit")
    Call<EditProfileResponse> editProfile(@PartMap Map<String, RequestBody> data, @Part MultipartBody.Part image);
}
