/* Stand-in for Firebase Auth's FirebaseAuthInvalidCredentialsException (the SDK is not served by any registry). */
package com.google.firebase.auth;

import androidx.annotation.NonNull;

/** A wrong verification code or a malformed custom token. */
public class FirebaseAuthInvalidCredentialsException extends FirebaseAuthException {
    public FirebaseAuthInvalidCredentialsException(@NonNull String message) {
        super(message);
    }
}
