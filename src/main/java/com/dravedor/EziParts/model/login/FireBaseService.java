/*
 * Two Retrofit form POSTs: token_firebase sends a name field and returns a token response, while
 * save_token sends a device token together with a device id.
 */
package com.dravedor.EziParts.model.login;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface FireBaseService {

    @FormUrlEncoded
    @POST("token_firebase")
    Call<FireBaseTokenResponse> getFireBaseToken(@Field("name") String email);

    @FormUrlEncoded
    @POST("save_token")
    Call<FCMResponse> SaveFCMToken(@Field("device_token") String email, @Field("device_id") String deviceId);
}
