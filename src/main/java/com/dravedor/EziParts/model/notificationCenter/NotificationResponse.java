/*
 * Wraps a notifications answer: status goes into the shared Status object and results into a
 * NotificationListResult page. Either field is null when its key is absent.
 */
package com.dravedor.EziParts.model.notificationCenter;

import com.dravedor.EziParts.model.Status;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class NotificationResponse {
    @SerializedName("status")
    @Expose
    private Status status;
    @SerializedName("results")
    @Expose
    private NotificationListResult result;

    public Status getStatus() {
        return status;
    }

    public NotificationListResult getResult() {
        return result;
    }
}
