/*
 * Wraps an answer whose results key becomes a NotifactionResult, returned by getNumberResult, next
 * to the shared Status object read from status.
 */
package com.dravedor.EziParts.model.notificationCenter;

import com.dravedor.EziParts.model.Status;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class NotificationNumberResponse {
    @SerializedName("status")
    @Expose
    private Status status;
    @SerializedName("results")
    @Expose
    private NotifactionResult numberResult;

    public Status getStatus() {
        return status;
    }

    public NotifactionResult getNumberResult() {
        return numberResult;
    }
}
