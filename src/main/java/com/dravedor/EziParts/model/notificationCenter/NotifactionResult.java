/*
 * Gson model pairing a subscription day count with a notifications count, both read from integer
 * JSON keys.
 */
package com.dravedor.EziParts.model.notificationCenter;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class NotifactionResult {

    @SerializedName("subscription_days")
    @Expose
    private int subscriptionDays;

    /**
     * Filled from the JSON key notifications; like any int field, it stays 0 when the key is
     * missing.
     */
    @SerializedName("notifications")
    @Expose
    private int notificationsCount;

    public int getSubscriptionDays() {
        return subscriptionDays;
    }

    public void setSubscriptionDays(int subscriptionDays) {
        this.subscriptionDays = subscriptionDays;
    }

    public int getNotificationsCount() {
        return notificationsCount;
    }

    public void setNotificationsCount(int notificationsCount) {
        this.notificationsCount = notificationsCount;
    }
}
