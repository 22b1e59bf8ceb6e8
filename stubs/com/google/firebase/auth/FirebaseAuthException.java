/* Stand-in for Firebase Auth's FirebaseAuthException (the SDK is not served by any registry). */
package com.google.firebase.auth;

import androidx.annotation.NonNull;

import com.google.firebase.FirebaseException;

/** A failed sign-in. */
public class FirebaseAuthException extends FirebaseException {
    public FirebaseAuthException(@NonNull String message) {
        super(message);
    }
}
