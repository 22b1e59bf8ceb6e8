/*
 * Holds the single firebase_token string found under results, which is null if the key is absent.
 */
package com.dravedor.EziParts.model.login;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FireBaseTokenResult {
    @SerializedName("firebase_token")
    @Expose
    private String firebaseToken;

    public String getFirebaseToken() {
        return firebaseToken;
    }
}
