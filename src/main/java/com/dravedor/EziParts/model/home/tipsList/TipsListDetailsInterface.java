/*
 * Retrofit GET of tips/show for one tip, sent as the tip_id query parameter.
 */
package com.dravedor.EziParts.model.home.tipsList;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface TipsListDetailsInterface {

    @GET("tips/show")
    Call<TipsDetailsResponse>getTipsInfo(@Query("tip_id")String tipId);

}
