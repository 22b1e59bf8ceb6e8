/*
 * Retrofit endpoints that read supplier-side clarification messages, keyed either by offer part id
 * or by offer id.
 */
package com.dravedor.EziParts.model.home.myRequests.clarify;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface GetMessagesSupplier {
    @GET("supplier/requests/messages")
    Call<ClarifySupplierResponse> getMessagesSupplier(@Query(value = "offer_part_id") int id);
    /**
     * Market variant, queried by offer_id as a boxed Integer.
     */
    @GET("supplier/requests/messages")
    Call<ClarifySupplierResponse> getMessagesMMarketSupplier(@Query(value = "offer_id") Integer id);

}
