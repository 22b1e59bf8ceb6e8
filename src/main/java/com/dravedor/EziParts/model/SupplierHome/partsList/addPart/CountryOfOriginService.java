/*
 * Retrofit lookup of part origins. A null supp_part_id is left out of the query.
 */
package com.dravedor.EziParts.model.SupplierHome.partsList.addPart;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface CountryOfOriginService {
    @GET("list/origins")
    Call<PartOriginResponse> getPartOrigin(
            @Query("supp_part_id") Integer supp_part_id);

}
