/* Stand-in for Firebase Realtime Database's DatabaseError (the SDK is not served by any registry). */
package com.google.firebase.database;

/** An error reported to ValueEventListener.onCancelled. The in-memory tree never fails reads. */
public class DatabaseError {
    private final int code;
    private final String message;

    DatabaseError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    @Override
    public String toString() {
        return "DatabaseError: " + message;
    }
}
