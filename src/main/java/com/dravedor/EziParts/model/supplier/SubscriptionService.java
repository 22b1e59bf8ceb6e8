/*
 * subscribe posts two form fields and reads back a StatusResponse; getSubscriptionList fetches the
 * subscription list.
 */
package com.dravedor.EziParts.model.supplier;

import com.dravedor.EziParts.model.SupplierHome.partsList.addPart.StatusResponse;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;

public interface SubscriptionService {

    @FormUrlEncoded
    @POST("subscriptions/subscribe")
    Call<StatusResponse> subscribe(@Field("trial") int trialExist, @Field("subscription_id") Integer subscriptionId);

    @GET("subscriptions/list")
    Call<SubscriptionListResponse> getSubscriptionList();
}
