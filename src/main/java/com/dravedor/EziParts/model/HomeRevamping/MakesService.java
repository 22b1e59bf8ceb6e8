/*
 * A Retrofit GET to list/makeslist, with the body read as the supplier package's
 * ManufacturerResponse.
 */
package com.dravedor.EziParts.model.HomeRevamping;

import com.dravedor.EziParts.model.supplier.ManufacturerResponse;

import retrofit2.Call;
import retrofit2.http.GET;

public interface MakesService {
    @GET("list/makeslist")
    Call<ManufacturerResponse> listCars();

}
