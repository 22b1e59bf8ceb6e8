/*
 * Retrofit interface that reads one supplier request by id and parses the same endpoint into one
 * of two response types.
 */
package com.dravedor.EziParts.model.SupplierHome.SupplierRequests;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface SupplierRequestDetailsService {

        @GET("supplier/requests/view")
        Call<RequestDetailsResponse>getRequestDetails(
                @Query("request_id") int request_id
        );
        /**
         * Same URL and query as getRequestDetails. Only the type the body is parsed into differs.
         */
        @GET("supplier/requests/view")
        Call<RequestDetailsAcceptedResponse>getRequestDetailsAccepted(
                @Query("request_id") int request_id
        );

}
