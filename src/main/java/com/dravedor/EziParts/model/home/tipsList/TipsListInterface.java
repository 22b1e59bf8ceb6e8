/*
 * Two Retrofit GETs on the same tips/list path: one adds a sort_by query parameter, the other
 * sends none.
 */
package com.dravedor.EziParts.model.home.tipsList;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface TipsListInterface {

    @GET("tips/list")
    Call<TipsListResponse> getSortedTipsList(@Query("sort_by")String sortBy);

    @GET("tips/list")
    Call<TipsListResponse> getTipsList();

}
