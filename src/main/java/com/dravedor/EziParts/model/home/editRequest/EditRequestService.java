/*
 * One GET that loads a request's info by its int id, and one POST that sends an UpdateRequestModel
 * body.
 */
package com.dravedor.EziParts.model.home.editRequest;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface EditRequestService {

    /**
     * Takes request_id as an int, where the other services declare it as a String.
     */
    @GET("buyer/requests/info")
    Call<EditRequestResponse> editRequest(@Query("request_id") int request_id);

    @POST("buyer/requests/edit")
    Call<UpdateRequestResult> updateRequest(@Body UpdateRequestModel updateRequestModel);
}
