/*
 * supp_part_id is a boxed Integer, so passing null makes Retrofit leave that query parameter out.
 */
package com.dravedor.EziParts.model.supplier;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface ManufacturerService {

    @GET("list/makes")
    Call<ManufacturerResponse> getMaunfacturerList(@Query("supp_part_id") Integer supp_part_id);
}
