/* Stand-in for Firebase Realtime Database's FirebaseDatabase (the SDK is not served by any registry). */
package com.google.firebase.database;

import android.net.Uri;

import androidx.annotation.NonNull;

import java.util.ArrayList;

/**
 * Entry point to the in-memory database: one tree for the whole process, whatever url is given.
 */
public class FirebaseDatabase {
    private static FirebaseDatabase instance;

    private FirebaseDatabase() {
    }

    public static synchronized FirebaseDatabase getInstance() {
        if (instance == null) {
            instance = new FirebaseDatabase();
        }
        return instance;
    }

    /** The tree is kept in memory only, so persistence has nothing to change. */
    public void setPersistenceEnabled(boolean enabled) {
    }

    public DatabaseReference getReference() {
        return new DatabaseReference(new ArrayList<>());
    }

    public DatabaseReference getReference(@NonNull String path) {
        return getReference().child(path);
    }

    /** The location named by the url's path, in the same tree as getReference(). */
    public DatabaseReference getReferenceFromUrl(@NonNull String url) {
        String path = Uri.parse(url).getPath();
        return path == null ? getReference() : getReference(path);
    }
}
