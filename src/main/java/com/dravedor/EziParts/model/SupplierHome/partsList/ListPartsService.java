/*
 * Retrofit interface for the supplier's paged parts list, filtered by the same four ID lists that
 * FilterModel holds.
 */
package com.dravedor.EziParts.model.SupplierHome.partsList;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface ListPartsService {
    /**
     * Retrofit repeats a list key once per element, e.g. makes [3, 7] gives makes[]=3&makes[]=7.
     * An empty list adds nothing, a null string is omitted, and page is always sent.
     */
    @GET("supplier/parts/list")
    Call<ListPartsResponse> listParts(@Query("page") int page,
                                      @Query("makes[]") ArrayList<Integer> makesIds,
                                      @Query("models[]") ArrayList<Integer> modelsIds,
                                      @Query("categories[]") ArrayList<Integer> categoriesIds,
                                      @Query("years[]") ArrayList<Integer> yearsIds,
                                      @Query("keyword") String serialNumber,
                                      @Query("sort_by") String sortBy,
                                      @Query("sort_as") String sortAs);

}
