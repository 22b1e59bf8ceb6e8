package com.dravedor.EziParts.model.SupplierHome.SupplierRequests;

import retrofit2.Call;
import retrofit2.http.GET;

/**
 * A Retrofit GET to supplier/requests/list/filter, with the body read as FilterResponse.
 */
public interface FilterService {
    @GET("supplier/requests/list/filter")
    Call<FilterResponse> supplierFilterList();
}
