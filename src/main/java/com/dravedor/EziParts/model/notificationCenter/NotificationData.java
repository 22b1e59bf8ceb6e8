/*
 * Gson model that holds notifications grouped into four lists, one per JSON key: today, yesterday,
 * earlier and week.
 */
package com.dravedor.EziParts.model.notificationCenter;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class NotificationData {

    /**
     * Each list is null rather than empty when its key is absent from the reply, so callers should
     * check before iterating.
     */
    @SerializedName("today")
    @Expose
    private List<NotificationModel> today;

    /**
     * The JSON key is yesterday in lower case, while the field and its accessors use the YesterDay
     * spelling.
     */
    @SerializedName("yesterday")
    @Expose
    private List<NotificationModel> yesterDay;

    @SerializedName("earlier")
    @Expose
    private List<NotificationModel> earlier;

    @SerializedName("week")
    @Expose
    private List<NotificationModel> week;

    public List<NotificationModel> getToday() {
        return today;
    }

    public void setToday(List<NotificationModel> today) {
        this.today = today;
    }

    public List<NotificationModel> getYesterDay() {
        return yesterDay;
    }

    public void setYesterDay(List<NotificationModel> yesterDay) {
        this.yesterDay = yesterDay;
    }

    public List<NotificationModel> getEarlier() {
        return earlier;
    }

    public void setEarlier(List<NotificationModel> earlier) {
        this.earlier = earlier;
    }

    public List<NotificationModel> getWeek() {
        return week;
    }

    public void setWeek(List<NotificationModel> week) {
        this.week = week;
    }
}
