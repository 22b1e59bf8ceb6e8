/*
 * Both methods call the same list/countries endpoint and differ only in the response class that
 * Gson decodes the body into.
 */
package com.dravedor.EziParts.model.signup;

import com.dravedor.EziParts.model.partsListBuyer.CountriesRespnseMarket;

import retrofit2.Call;
import retrofit2.http.GET;

public interface CountriesService {

    @GET("list/countries")
    Call<CountriesResponse> getCountriesList();

    @GET("list/countries")
    Call<CountriesRespnseMarket> getCountriesListMarket();

}
