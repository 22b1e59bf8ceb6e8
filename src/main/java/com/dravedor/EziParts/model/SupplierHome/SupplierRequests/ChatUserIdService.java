package com.dravedor.EziParts.model.SupplierHome.SupplierRequests;

import retrofit2.Call;
import retrofit2.http.GET;

/**
 * A Retrofit GET to supplier/info, with the body read as ChatUserResponse.
 */
public interface ChatUserIdService {
    @GET("supplier/info")
    Call<ChatUserResponse> getChatUserId();
}
