/* Stand-in for Firebase Auth's GetTokenResult (the SDK is not served by any registry). */
package com.google.firebase.auth;

/** Holds an ID token (see FirebaseUser.getIdToken for its form). */
public class GetTokenResult {
    private final String token;

    GetTokenResult(String token) {
        this.token = token;
    }

    public String getToken() {
        return token;
    }
}
