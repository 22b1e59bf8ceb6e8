/*
 * Retrofit endpoint that lists the models for one make, sending the given id as the make_id query
 * parameter.
 */
package com.dravedor.EziParts.model.home.lists;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface ModelsService {
    @GET("list/models")
    Call<ModelsResponse> getModels(@Query("make_id") String makeID);

}
