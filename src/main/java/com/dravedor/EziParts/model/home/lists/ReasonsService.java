/*
 * Retrofit endpoint that fetches the reasons list as a ReasonResponse, with no parameters.
 */
package com.dravedor.EziParts.model.home.lists;

import retrofit2.Call;
import retrofit2.http.GET;

public interface ReasonsService {
    @GET("list/reasons")
    Call<ReasonResponse> getReasonsList();

}
