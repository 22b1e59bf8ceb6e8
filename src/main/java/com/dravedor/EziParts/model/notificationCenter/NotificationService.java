/*
 * Retrofit GETs for the notification list, paged by page, and for the count of new ones; both send
 * an int is_supplier flag.
 */
package com.dravedor.EziParts.model.notificationCenter;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface NotificationService {

    @GET("notifications")
    Call<NotificationResponse> getNotificationsList(@Query("is_supplier") int flag, @Query("page") int page);

    @GET("notifications/new")
    Call<NotificationNumberResponse> getNotificationsNumber(@Query("is_supplier") int flag);

}
