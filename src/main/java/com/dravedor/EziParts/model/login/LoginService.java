/*
 * Retrofit form POST to login that sends credentials with language, device and guest identifiers,
 * returning a LoginResponse.
 */
package com.dravedor.EziParts.model.login;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface LoginService {

    /**
     * All six arguments are strings, so callers must pass them in this exact order.
     */
    @FormUrlEncoded
    @POST("login")
    Call<LoginResponse> login(@Field("username") String email,
                              @Field("country_code") String countryCode,
                              @Field("password") String password,
                              @Field("lang_id") String langId,
                              @Field("device_id") String deviceId,
                              @Field("guest_id") String guestId);
}
