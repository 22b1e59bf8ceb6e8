/* Stand-in for Firebase Auth's FirebaseAuthException (the SDK is not served by any registry). */
package com.google.firebase.auth;

import androidx.annotation.NonNull;

import com.google.firebase.FirebaseException;

/** A failed sign-in, with an error code such as "ERROR_INVALID_VERIFICATION_CODE". */
public class FirebaseAuthException extends FirebaseException {
    private final String errorCode;

    public FirebaseAuthException(@NonNull String errorCode, @NonNull String message) {
        super(message);
        this.errorCode = errorCode;
    }

    @NonNull
    public String getErrorCode() {
        return errorCode;
    }
}
