/*
 * Retrofit GET endpoints that load filter option data for an offer request, for buyer requests and
 * for suppliers.
 */
package com.dravedor.EziParts.model.home.filterOffer;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface FilterService {
    @GET("buyer/requests/offers_filters")
    Call<FilterResponse> getFilterOffersData(@Query(value = "request_id") String  request_id);

    /**
     * Returns the FilterResponse from the SupplierRequests package, not the one in this package
     * that the other two calls use.
     */
    @GET("buyer/requests/filters")
    Call<com.dravedor.EziParts.model.SupplierHome.SupplierRequests.FilterResponse> requestsFilterList();

    @GET("list/suppliers/filter")
    Call<FilterResponse> getSuppliersFiltered();

}
