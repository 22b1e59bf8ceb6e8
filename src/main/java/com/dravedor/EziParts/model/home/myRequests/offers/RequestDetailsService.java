/*
 * Declares the Retrofit calls that fetch one buyer request with its offers from
 * buyer/requests/view, either only sorted or both sorted and filtered.
 */
package com.dravedor.EziParts.model.home.myRequests.offers;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface RequestDetailsService {
    @GET("buyer/requests/view")
    Call<OfferResponse> getRequestOffers(@Query("request_id")int requestId,
                                         @Query("sort_by") String filterType,
                                         @Query("sort_as") String sortType);

    /**
     * Filtered variant of the same endpoint. Retrofit leaves out any parameter passed as null, so
     * unused filters can be null. Each list element becomes its own repeated key, such as
     * part[]=3&part[]=7. The int id is primitive and is therefore always sent.
     */
    @GET("buyer/requests/view")
    Call<OfferResponse> getRequestOffers(@Query("request_id") int id,
                                         @Query("sort_by") String sort,
                                         @Query("sort_as") String order,
                                         @Query("price_max") String priceMax,
                                         @Query("price_min") String priceMin,
                                         @Query("part[]") List<Integer> parts,
                                         @Query("conditions[]") List<String> conditions,
                                         @Query("cities[]") List<Integer> cities,
                                         @Query("rating") String rating);
}
