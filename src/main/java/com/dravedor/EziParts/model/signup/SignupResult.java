/*
 * Gson target for the results block of the register reply, holding only the token string.
 */
package com.dravedor.EziParts.model.signup;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SignupResult {
    @SerializedName("token")
    @Expose
    private String token;

    public String getToken() {
        return token;
    }
}
