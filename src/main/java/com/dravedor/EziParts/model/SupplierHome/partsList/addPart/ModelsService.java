/*
 * Retrofit lookup of the models for the chosen makes. Each make ID is sent as its own makes[]
 * parameter, and a null supp_part_id is omitted.
 */
package com.dravedor.EziParts.model.SupplierHome.partsList.addPart;

import com.dravedor.EziParts.model.home.lists.ModelsResponse;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface ModelsService {
    @GET("list/makes/listmodels")
    Call<ModelsResponse> getModels(
            @Query("makes[]") ArrayList<Integer> makeIds,
            @Query("supp_part_id") Integer supp_part_id);

}
