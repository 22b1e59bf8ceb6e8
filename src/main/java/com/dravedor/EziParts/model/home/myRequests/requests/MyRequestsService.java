/*
 * Retrofit calls for the buyer's active and past request lists, each either sorted by one key or
 * filtered by makes and models.
 */
package com.dravedor.EziParts.model.home.myRequests.requests;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface MyRequestsService {

    @GET("buyer/requests/active")
    Call<MyRequestsResponse> getActiveRequests(@Query("sort_by") String sort);

    @GET("buyer/requests/past")
    Call<MyRequestsResponse> getPastRequests(@Query("sort_by") String sort);


    /**
     * Each list element is sent as its own makes[] or models[] parameter, and a null list leaves
     * that key out of the query.
     */
    @GET("buyer/requests/active")
    Call<MyRequestsResponse> getFilteredActiveRequests(
                                               @Query("makes[]") List<String> makes,
                                               @Query("models[]") List<String> models);

    @GET("buyer/requests/past")
    Call<MyRequestsResponse> getFilteredPastRequests(
            @Query("makes[]") List<String> makes,
            @Query("models[]") List<String> models);
}
