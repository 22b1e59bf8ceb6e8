/*
 * Declares a Retrofit call that POSTs with no body to "guest/generate" and parses the reply as
 * GuestIDResponse.
 */
package com.dravedor.EziParts.model.home.GuestApis;

import retrofit2.Call;
import retrofit2.http.POST;

public interface  GetGuestID {

    @POST("guest/generate")
    Call<GuestIDResponse> fetchGuestID();
}
