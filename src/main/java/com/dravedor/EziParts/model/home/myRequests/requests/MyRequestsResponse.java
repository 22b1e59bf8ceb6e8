/*
 * Wraps a JSON answer whose status key becomes the shared Status object and whose results key
 * becomes a MyRequestsResults. Either field is null when its key is missing.
 */
package com.dravedor.EziParts.model.home.myRequests.requests;

import com.dravedor.EziParts.model.Status;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MyRequestsResponse {
    @SerializedName("status")
    @Expose
    private Status status;
    @SerializedName("results")
    @Expose
    private MyRequestsResults myRequestsResults;

    public Status getStatus() {
        return status;
    }

    public MyRequestsResults getMyRequestsResults() {
        return myRequestsResults;
    }
}
