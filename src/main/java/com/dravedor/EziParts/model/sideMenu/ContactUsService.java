/*
 * Retrofit call that fetches the contact details from contact/info.
 */
package com.dravedor.EziParts.model.sideMenu;

import retrofit2.Call;
import retrofit2.http.GET;

public interface ContactUsService {

    @GET("contact/info")
    Call<ContactUsResponse> getContactUs();
}
