/*
 * Wraps a login answer with the shared Status, a LoginResult under results and an error string. An
 * answer without a results key leaves the result null, so callers must check before reading it.
 */
package com.dravedor.EziParts.model.login;

import com.dravedor.EziParts.model.Status;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LoginResponse {
    @SerializedName("status")
    @Expose
    private Status status;
    @SerializedName("results")
    @Expose
    private LoginResult result;
    @SerializedName("error")
    @Expose
    private String error;

    public Status getStatus() {
        return status;
    }

    public LoginResult getResult() {
        return result;
    }

    public String getError() {
        return error;
    }
}
