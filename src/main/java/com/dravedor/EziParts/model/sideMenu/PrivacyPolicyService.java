/*
 * Fetches the privacy text, decoded into the same TermsResponse shape that the terms endpoint
 * uses.
 */
package com.dravedor.EziParts.model.sideMenu;

import com.dravedor.EziParts.model.signup.TermsResponse;

import retrofit2.Call;
import retrofit2.http.GET;

public interface PrivacyPolicyService {
    @GET("privacy")
    Call<TermsResponse> getPrivacyPolicy();
}
