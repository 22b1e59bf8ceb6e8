/*
 * A Retrofit interface with one GET to list/categories, read as HomeListCategoryResponse.
 */
package com.dravedor.EziParts.model.HomeRevamping;

import retrofit2.Call;
import retrofit2.http.GET;

public interface HomeListCategoryService {
    @GET("list/categories")
    Call<HomeListCategoryResponse> ListCategory();
}
