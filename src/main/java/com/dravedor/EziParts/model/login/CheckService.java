/*
 * Retrofit form POST to check that sends a country code and username and parses the reply as a
 * LoginResponse.
 */
package com.dravedor.EziParts.model.login;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface CheckService {

    @FormUrlEncoded
    @POST("check")
    Call<LoginResponse> checkEmailAndPhone(
            @Field("country_code") String countryCode,
            @Field("username") String email);
}
