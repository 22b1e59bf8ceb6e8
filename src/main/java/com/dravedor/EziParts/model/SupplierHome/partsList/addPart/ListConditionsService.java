/*
 * Retrofit lookup of the part condition list, which takes no parameters.
 */
package com.dravedor.EziParts.model.SupplierHome.partsList.addPart;

import retrofit2.Call;
import retrofit2.http.GET;

public interface ListConditionsService {
    @GET("list/conditions")
    Call<ConditionsResponse> getConditions();

}
