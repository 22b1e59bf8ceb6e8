/*
 * Gson target for the register reply: the shared Status plus a SignupResult under results, from
 * which the token is read.
 */
package com.dravedor.EziParts.model.signup;

import com.dravedor.EziParts.model.Status;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SignupResponse {
    @SerializedName("status")
    @Expose
    private Status status;
    @SerializedName("results")
    @Expose
    private SignupResult result;

    public Status getStatus() {
        return status;
    }

    public SignupResult getResult() {
        return result;
    }
}
