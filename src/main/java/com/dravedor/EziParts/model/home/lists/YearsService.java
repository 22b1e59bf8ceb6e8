/*
 * Retrofit endpoint that fetches the years list, which arrives wrapped in a YearsResponse.
 */
package com.dravedor.EziParts.model.home.lists;

import retrofit2.Call;
import retrofit2.http.GET;

public interface YearsService {
    @GET("list/years")
    Call<YearsResponse> getYears();

}
