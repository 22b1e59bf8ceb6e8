/* Stand-in for Firebase Realtime Database's DatabaseError (the SDK is not served by any registry). */
package com.google.firebase.database;

/** An error reported to ValueEventListener.onCancelled. The in-memory tree never fails reads. */
public class DatabaseError {
    private final String message;

    DatabaseError(String message) {
        this.message = message;
    }

    @Override
    public String toString() {
        return "DatabaseError: " + message;
    }
}
