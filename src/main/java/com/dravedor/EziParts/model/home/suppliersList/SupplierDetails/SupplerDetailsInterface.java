/*
 * Retrofit GET of supplier/profile, passing the argument as the supplier_slug query parameter and
 * parsing a SupplierDetailsResponse.
 */
package com.dravedor.EziParts.model.home.suppliersList.SupplierDetails;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface SupplerDetailsInterface {

    @GET("supplier/profile")
    Call<SupplierDetailsResponse> getSupplierProfile(@Query("supplier_slug") String supplierSlug);
}
