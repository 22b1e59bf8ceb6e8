/*
 * Two JSON-body POSTs, one for buyers and one for guests, that each send a SearchModel and read an
 * AddRequestResponse.
 */
package com.dravedor.EziParts.model.home.addRequest;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface SearchSupplierService {
    @POST("buyer/requests/add")
    Call<AddRequestResponse> addPartToRequest(@Body SearchModel searchModel);

    /**
     * Unlike the other guest calls, this one sends no guest_id field.
     */
    @POST("guest/requests/add")
    Call<AddRequestResponse> addPartToRequestAsGuest(@Body SearchModel searchModel);

}
