/* Stand-in for Firebase Realtime Database's DatabaseReference (the SDK is not served by any registry). */
package com.google.firebase.database;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** A location in the process-wide in-memory tree. Writes complete at once. */
public class DatabaseReference {
    final List<String> path;

    DatabaseReference(List<String> path) {
        this.path = Collections.unmodifiableList(path);
    }

    /** A location below this one; the path may hold several keys ("a/b/c"). */
    public DatabaseReference child(@NonNull String pathString) {
        List<String> childPath = new ArrayList<>(path);
        childPath.addAll(DataTree.split(pathString));
        return new DatabaseReference(childPath);
    }

    /** A new child under a unique, chronologically ordered key. */
    public DatabaseReference push() {
        return child(DataTree.pushId());
    }

    /** The last key of the path, or null at the root. */
    public String getKey() {
        return path.isEmpty() ? null : path.get(path.size() - 1);
    }

    /** Stores a Map, List, String, Boolean or number here; null removes the location. */
    public Task<Void> setValue(Object value) {
        Map<List<String>, Object> update = new LinkedHashMap<>();
        update.put(path, value);
        DataTree.write(update);
        return Tasks.forResult(null);
    }

    /** Writes each value at its path relative to this location, all at once. */
    public Task<Void> updateChildren(@NonNull Map<String, Object> update) {
        Map<List<String>, Object> updates = new LinkedHashMap<>();
        for (Map.Entry<String, Object> e : update.entrySet()) {
            updates.put(child(e.getKey()).path, e.getValue());
        }
        DataTree.write(updates);
        return Tasks.forResult(null);
    }

    /** Calls the listener with the current value now and after every change, until removed. */
    public ValueEventListener addValueEventListener(@NonNull ValueEventListener listener) {
        DataTree.addListener(this, listener, false);
        return listener;
    }

    /** Calls the listener once with the current value. */
    public void addListenerForSingleValueEvent(@NonNull ValueEventListener listener) {
        DataTree.addListener(this, listener, true);
    }

    public void removeEventListener(@NonNull ValueEventListener listener) {
        DataTree.removeListener(this, listener);
    }

    @Override
    public String toString() {
        return "/" + String.join("/", path);
    }
}
