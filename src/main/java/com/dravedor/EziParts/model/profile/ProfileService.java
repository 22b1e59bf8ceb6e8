/*
 * Retrofit endpoints for the signed-in profile: changeLocale posts the chosen language as a form
 * field, and getProfile fetches the profile.
 */
package com.dravedor.EziParts.model.profile;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;

public interface ProfileService {

    @FormUrlEncoded
    @POST("locale")
    Call<ChangeLocaleResponse> changeLocale(@Field("locale") String lang);

    @GET("profile")
    Call<ProfileResponse> getProfile();

}
