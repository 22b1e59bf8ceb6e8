/*
 * Retrofit form POST to logout that sends a single name field and parses a LogoutResponse.
 */
package com.dravedor.EziParts.model.logout;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface LogoutService {

    @FormUrlEncoded
    @POST("logout")
    Call<LogoutResponse> logout(@Field("name") String name);
}
