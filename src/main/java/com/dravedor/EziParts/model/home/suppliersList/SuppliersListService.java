/*
 * Retrofit calls for the paged supplier list at list/suppliers, either plain, sorted, or filtered
 * by cities, country, rating and makes.
 */
package com.dravedor.EziParts.model.home.suppliersList;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface SuppliersListService {
    @GET("list/suppliers")
    Call<SuppliersListResponse> getSortedSuppliersList(@Query("page")int page, @Query("sort_by") String sortType);
    @GET("list/suppliers")
    Call<SuppliersListResponse> getSuppliersList(@Query("page")int page);
    /**
     * Takes no page parameter. Each city id and make goes out as a repeated cities[] or makes[]
     * key, and null arguments are left out of the query.
     */
    @GET("list/suppliers")
    Call<SuppliersListResponse> getFilteredSuppliersList(@Query("cities[]") List<Integer> citiesIds,
                                                       @Query("country_id") String countryId,
                                                       @Query("rating") String rate,
                                                       @Query("makes[]") ArrayList<String> makes);
}
