/*
 * Retrofit GET of market/parts/list that combines paging, a keyword, location, rating and vehicle
 * filters with sort settings into one query.
 */
package com.dravedor.EziParts.model.partsListBuyer;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface PartsListExploring {

    /**
     * List arguments use bracketed keys such as makes[], so Retrofit repeats the key once per
     * element: makes [3, 7] becomes makes[]=3&makes[]=7. A null argument is dropped from the
     * query.
     */
    @GET("market/parts/list")
    Call<ExplorePartsResponse> getMarketPartsList(@Query("page") int pageNo,
                                                  @Query("keyword") String keyword,
                                                  @Query("id") String supplierId,
                                                  @Query("makes[]") List<Integer> makes,
                                                  @Query("categories[]") List<Integer> categories,
                                                  @Query("country_id") String countryId,
                                                  @Query("cities[]") List<Integer> cities,
                                                  @Query("rating") String rating,
                                                  @Query("models[]") List<Integer> models,
                                                  @Query("years[]") List<Integer> years,
                                                  @Query("sort_by") String sortBy,
                                                  @Query("sort_as") String sortAs
    );
}
