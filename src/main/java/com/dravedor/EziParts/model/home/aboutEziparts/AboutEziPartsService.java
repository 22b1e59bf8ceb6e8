/*
 * Declares a single Retrofit GET on the relative path "parts", parsed into AboutEziPartsResponse.
 */
package com.dravedor.EziParts.model.home.aboutEziparts;

import retrofit2.Call;
import retrofit2.http.GET;

public interface AboutEziPartsService {
    @GET("parts")
    Call<AboutEziPartsResponse> getAboutUs();
}
