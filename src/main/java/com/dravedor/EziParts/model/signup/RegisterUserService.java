/*
 * registerUser sends the whole UserModel as the request body through the Retrofit converter, while
 * checkEmailValidation posts a single form-encoded email field.
 */
package com.dravedor.EziParts.model.signup;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface RegisterUserService {

    @POST("register")
    Call<SignupResponse> registerUser(@Body UserModel userModel);

    @FormUrlEncoded
    @POST("email")
    Call<CheckEmailResponse> checkEmailValidation(@Field("email") String email);

}
