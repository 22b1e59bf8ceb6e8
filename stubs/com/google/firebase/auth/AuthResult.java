/* Stand-in for Firebase Auth's AuthResult (the SDK is not served by any registry). */
package com.google.firebase.auth;

/** The outcome of a successful sign-in. */
public class AuthResult {
    private final FirebaseUser user;

    AuthResult(FirebaseUser user) {
        this.user = user;
    }

    public FirebaseUser getUser() {
        return user;
    }
}
