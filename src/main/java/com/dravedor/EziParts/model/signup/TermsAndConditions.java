/*
 * Retrofit call that fetches the terms text from the terms endpoint.
 */
package com.dravedor.EziParts.model.signup;

import retrofit2.Call;
import retrofit2.http.GET;

public interface TermsAndConditions {

    @GET("terms")
    Call<TermsResponse>getTermsAndCondition();
}
