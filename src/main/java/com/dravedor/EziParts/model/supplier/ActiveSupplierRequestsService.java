/*
 * Three Retrofit queries over a supplier's requests that differ only in the list path: accepted,
 * active and completed. Each takes a page number, a map whose entries Retrofit adds as extra query
 * parameters, and a sort_by value. All three decode into ActiveSupplierRequestsResponse.
 */
package com.dravedor.EziParts.model.supplier;

import com.dravedor.EziParts.model.supplier.SupplierRequests.ActiveSupplierRequestsResponse;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public interface ActiveSupplierRequestsService {
    /**
     * Retrofit leaves out sort_by when sortBy is null, but a null value inside the options map
     * makes Retrofit throw while building the request.
     */
    @GET("supplier/requests/list/accepted")
    Call<ActiveSupplierRequestsResponse> getAcceptedSupplierRequests(@Query("page") int pageNumber,
                                                                     @QueryMap Map<String, Object> options,
                                                                     @Query("sort_by") String sortBy);

    @GET("supplier/requests/list/active")
    Call<ActiveSupplierRequestsResponse> getActiveSupplierRequests(@Query("page") int pageNumber,
                                                                   @QueryMap Map<String, Object> options,
                                                                   @Query("sort_by") String sortBy);

    @GET("supplier/requests/list/completed")
    Call<ActiveSupplierRequestsResponse> getCancelledSupplierRequests(@Query("page") int pageNumber,
                                                                      @QueryMap Map<String, Object> options,
                                                                      @Query("sort_by") String sortBy);
}
