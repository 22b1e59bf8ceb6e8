/*
 * Retrofit calls to list/parts, either bare or with a keyword query parameter that Retrofit omits
 * when it is null.
 */
package com.dravedor.EziParts.model.home.parts;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface PartsService {

    @GET("list/parts")
    Call<PartsResponse> getParts();

    @GET("list/parts")
    Call<PartsResponse> getPartsByKeyword(@Query("keyword") String keyword);

}
