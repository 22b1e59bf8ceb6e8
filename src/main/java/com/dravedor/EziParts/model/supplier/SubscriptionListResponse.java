/*
 * Gson target for the subscription plans reply: the shared Status plus the results array read as a
 * list of subscriptionResult; the list is null if the key is absent.
 */
package com.dravedor.EziParts.model.supplier;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.dravedor.EziParts.model.Status;

import java.util.List;

/** Answer of subscriptions/list. */
public class SubscriptionListResponse {

    @SerializedName("status")
    @Expose
    private Status status;
    @SerializedName("results")
    @Expose
    private List<subscriptionResult> result;

    public Status getStatus() {
        return status;
    }

    public List<subscriptionResult> getResult() {
        return result;
    }
}
