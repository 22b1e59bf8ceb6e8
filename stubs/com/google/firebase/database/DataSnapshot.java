/* Stand-in for Firebase Realtime Database's DataSnapshot (the SDK is not served by any registry). */
package com.google.firebase.database;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * An immutable copy of the data at one location of the in-memory tree. Inner nodes hold an
 * ordered Map (children in key order); leaves hold a String, Long, Double or Boolean; a missing
 * location holds null.
 */
public class DataSnapshot {
    private final DatabaseReference ref;
    private final Object data;

    DataSnapshot(DatabaseReference ref, Object data) {
        this.ref = ref;
        this.data = data;
    }

    public DatabaseReference getRef() {
        return ref;
    }

    public String getKey() {
        return ref.getKey();
    }

    /** The value as plain Java objects: Map&lt;String,Object&gt; for nodes, or the leaf value. */
    public Object getValue() {
        return toPlain(data);
    }

    public DataSnapshot child(String path) {
        Object node = data;
        for (String key : DataTree.split(path)) {
            node = node instanceof Map ? ((Map<?, ?>) node).get(key) : null;
        }
        return new DataSnapshot(ref.child(path), node);
    }

    public Iterable<DataSnapshot> getChildren() {
        List<DataSnapshot> children = new ArrayList<>();
        if (data instanceof Map) {
            for (Map.Entry<?, ?> e : ((Map<?, ?>) data).entrySet()) {
                children.add(new DataSnapshot(ref.child((String) e.getKey()), e.getValue()));
            }
        }
        return children;
    }

    private static Object toPlain(Object node) {
        if (!(node instanceof Map)) {
            return node;
        }
        Map<String, Object> copy = new LinkedHashMap<>();
        for (Map.Entry<?, ?> e : ((Map<?, ?>) node).entrySet()) {
            copy.put((String) e.getKey(), toPlain(e.getValue()));
        }
        return copy;
    }

    @Override
    public String toString() {
        return "DataSnapshot { key = " + getKey() + ", value = " + toPlain(data) + " }";
    }
}
