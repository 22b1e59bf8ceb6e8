/*
 * Retrofit call that fetches the slider entries from list/slider.
 */
package com.dravedor.EziParts.model.home.slider;

import retrofit2.Call;
import retrofit2.http.GET;

public interface SliderService {
    @GET("list/slider")
    Call<SliderResponse> getImages();
}
