package com.dravedor.EziParts.model.SupplierHome.SupplierRequests;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * A Retrofit form POST to supplier/requests/availability that sends a part id and an availability
 * int, answered with RequestDetailsResponse.
 */
public interface PartAvailabilityService {
    @FormUrlEncoded
    @POST("supplier/requests/availability")
    Call<RequestDetailsResponse> available(@Field("offer_part_id") int offerPartId, @Field("available") int available);
}
