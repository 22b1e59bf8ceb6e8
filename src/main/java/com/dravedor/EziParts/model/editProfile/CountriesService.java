/*
 * Retrofit GET for the country list. The call is typed with the signup package's
 * CountriesResponse, not the class of the same name in this package.
 */
package com.dravedor.EziParts.model.editProfile;

import retrofit2.Call;
import retrofit2.http.GET;

public interface CountriesService {
    @GET("list/countries")
    Call<com.dravedor.EziParts.model.signup.CountriesResponse> getCountriesList();
}
