/* Stand-in for Firebase Realtime Database's ValueEventListener (the SDK is not served by any registry). */
package com.google.firebase.database;

import androidx.annotation.NonNull;

/** Receives the value at a location; called on the main thread. */
public interface ValueEventListener {
    void onDataChange(@NonNull DataSnapshot snapshot);

    void onCancelled(@NonNull DatabaseError error);
}
