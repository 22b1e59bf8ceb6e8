/*
 * Holds one page of notifications. data is a single NotificationData object, not a list, and sits
 * next to currentPage and lastPage ints that read 0 when absent.
 */
package com.dravedor.EziParts.model.notificationCenter;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class NotificationListResult {
    @SerializedName("data")
    @Expose
    private NotificationData notificationData;
    @SerializedName("current_page")
    @Expose
    private int currentPage;
    @SerializedName("last_page")
    @Expose
    private int lastPage;

    public NotificationData getNotificationData() {
        return notificationData;
    }

    public int getCurrentPage() {
        return currentPage;
    }

    public int getLastPage() {
        return lastPage;
    }
}
