/*
 * Retrofit endpoint that fetches the supplier parts filter options as a SupplierFilterResponse.
 */
package com.dravedor.EziParts.model.supplierFilter;

import retrofit2.Call;
import retrofit2.http.GET;

public interface supplierFilterService {
    @GET("supplier/parts/filter")
    Call<SupplierFilterResponse> getSupplierFilter();
}
