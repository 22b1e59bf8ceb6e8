/*
 * Wraps a token answer: status becomes the shared Status object, and results becomes a
 * FireBaseTokenResult whose firebase_token string getFirebaseToken returns.
 */
package com.dravedor.EziParts.model.login;

import com.dravedor.EziParts.model.Status;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FireBaseTokenResponse {
    @SerializedName("status")
    @Expose
    private Status status;
    @SerializedName("results")
    @Expose
    private FireBaseTokenResult fireBaseTokenResult;

    public Status getStatus() {
        return status;
    }

    public FireBaseTokenResult getFireBaseTokenResult() {
        return fireBaseTokenResult;
    }
}
