/*
 * Retrofit form POST to reset that sends phone, country code, new password and a token; the first
 * argument goes under the phone key.
 */
package com.dravedor.EziParts.model.login;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface ResetPasswordService {

    @FormUrlEncoded
    @POST("reset")
    Call<ResetPasswordResponse> resetPassword(
            @Field("phone") String email,
            @Field("country_code") String countryCode,
            @Field("password") String password,
            @Field("token") String token
    );
}
