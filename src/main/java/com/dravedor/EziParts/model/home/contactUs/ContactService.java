/*
 * Declares a form-encoded POST to "contact/send" whose fields come from a caller-built map.
 */
package com.dravedor.EziParts.model.home.contactUs;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface ContactService {

    /**
     * Each map entry is sent as one form field, with its key as the field name.
     */
    @FormUrlEncoded
    @POST("contact/send")
    Call<ContactResponse> getSendContact(@FieldMap Map<String, String> fields);
}
