/* Part of the stand-in for the Firebase Realtime Database (the SDK is not served by any registry). */
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.TreeMap;

/**
 * The one in-memory tree of the process, shared by every reference (and so by every signed-in
 * user of a test process), and its value listeners. Inner nodes are TreeMaps in Firebase key order
 * (32-bit integer keys first, numerically, then the rest as strings); empty nodes are not kept.
 * Listeners run on the main thread, and a persistent listener runs again only when the value at its
 * own location has changed.
 */
final class DataTree {
    static final Comparator<String> KEY_ORDER = (a, b) -> {
        Integer ia = asInt(a);
        Integer ib = asInt(b);
        if (ia != null && ib != null) {
            return ia.compareTo(ib);
        }
        if (ia != null || ib != null) {
            return ia != null ? -1 : 1;
        }
        return a.compareTo(b);
    };

    private static final String PUSH_CHARS =
            "-0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ_abcdefghijklmnopqrstuvwxyz";
    private static final Object LOCK = new Object();
    /**
     * The whole database lives only in this static map for the life of the process; unlike
     * Firebase, nothing is synced to a server or kept on disk, so every run starts with an empty
     * tree.
     */
    private static TreeMap<String, Object> root = new TreeMap<>(KEY_ORDER);
    private static final List<Registration> registrations = new ArrayList<>();
    private static long pushCounter;

    private static final class Registration {
        final DatabaseReference ref;
        final ValueEventListener listener;
        final boolean single;
        volatile boolean active = true;

        Registration(DatabaseReference ref, ValueEventListener listener, boolean single) {
            this.ref = ref;
            this.listener = listener;
            this.single = single;
        }
    }

    private DataTree() {
    }

    private static Integer asInt(String key) {
        if (!key.matches("0|-?[1-9][0-9]{0,9}")) {
            return null;
        }
        long value = Long.parseLong(key);
        return value >= Integer.MIN_VALUE && value <= Integer.MAX_VALUE ? (int) value : null;
    }

    /** Splits "a/b/c" (leading, trailing or doubled slashes allowed) into its keys. */
    static List<String> split(String path) {
        List<String> keys = new ArrayList<>();
        for (String key : path.split("/")) {
            if (!key.isEmpty()) {
                keys.add(key);
            }
        }
        return keys;
    }

    /** A chronologically ordered, unique 20-character key, as push() makes. */
    static String pushId() {
        long now = System.currentTimeMillis();
        long count;
        synchronized (LOCK) {
            count = ++pushCounter;
        }
        char[] id = new char[20];
        for (int i = 7; i >= 0; i--, now /= 64) {
            id[i] = PUSH_CHARS.charAt((int) (now % 64));
        }
        // The last 12 characters come from a process-wide counter, where Firebase uses random
        // characters, so two processes or devices writing in the same millisecond can make the
        // same key.
        for (int i = 19; i >= 8; i--, count /= 64) {
            id[i] = PUSH_CHARS.charAt((int) (count % 64));
        }
        return new String(id);
    }

    /** Writes every value (null removes) at its path, then tells the listeners whose value changed. */
    static void write(Map<List<String>, Object> updates) {
        synchronized (LOCK) {
            List<Registration> touched = new ArrayList<>();
            List<Object> before = new ArrayList<>();
            for (Registration reg : registrations) {
                for (List<String> path : updates.keySet()) {
                    if (related(reg.ref.path, path)) {
                        touched.add(reg);
                        before.add(copy(read(reg.ref.path)));
                        break;
                    }
                }
            }
            for (Map.Entry<List<String>, Object> e : updates.entrySet()) {
                Object value = normalize(e.getValue());
                if (e.getKey().isEmpty()) {
                    root = value instanceof TreeMap ? castNode(value) : new TreeMap<>(KEY_ORDER);
                } else {
                    setIn(root, e.getKey(), 0, value);
                }
            }
            for (int i = 0; i < touched.size(); i++) {
                Object after = copy(read(touched.get(i).ref.path));
                if (!Objects.equals(before.get(i), after)) {
                    deliver(touched.get(i), after);
                }
            }
        }
    }

    static void addListener(DatabaseReference ref, ValueEventListener listener, boolean single) {
        synchronized (LOCK) {
            Registration reg = new Registration(ref, listener, single);
            if (!single) {
                registrations.add(reg);
            }
            deliver(reg, copy(read(ref.path)));
        }
    }

    static void removeListener(DatabaseReference ref, ValueEventListener listener) {
        synchronized (LOCK) {
            for (int i = registrations.size() - 1; i >= 0; i--) {
                Registration reg = registrations.get(i);
                if (reg.listener == listener && reg.ref.path.equals(ref.path)) {
                    reg.active = false;
                    registrations.remove(i);
                }
            }
        }
    }

    private static void deliver(Registration reg, Object data) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (reg.active) {
                reg.listener.onDataChange(new DataSnapshot(reg.ref, data));
            }
        });
    }

    private static boolean related(List<String> a, List<String> b) {
        int n = Math.min(a.size(), b.size());
        return a.subList(0, n).equals(b.subList(0, n));
    }

    private static Object read(List<String> path) {
        Object node = root;
        for (String key : path) {
            node = node instanceof Map ? ((Map<?, ?>) node).get(key) : null;
        }
        return node;
    }

    private static void setIn(TreeMap<String, Object> node, List<String> path, int i, Object value) {
        String key = path.get(i);
        if (i == path.size() - 1) {
            if (value == null) {
                node.remove(key);
            } else {
                node.put(key, value);
            }
            return;
        }
        Object child = node.get(key);
        if (!(child instanceof TreeMap)) {
            if (value == null) {
                return;
            }
            child = new TreeMap<String, Object>(KEY_ORDER);
            node.put(key, child);
        }
        TreeMap<String, Object> childNode = castNode(child);
        setIn(childNode, path, i + 1, value);
        if (childNode.isEmpty()) {
            node.remove(key);
        }
    }

    /** Turns an app value into tree form: Map/List to nodes, whole numbers to Long. */
    private static Object normalize(Object value) {
        if (value == null || value instanceof String || value instanceof Boolean) {
            return value;
        }
        if (value instanceof Integer || value instanceof Long || value instanceof Short
                || value instanceof Byte) {
            return ((Number) value).longValue();
        }
        if (value instanceof Double || value instanceof Float) {
            double d = ((Number) value).doubleValue();
            return d == Math.rint(d) && !Double.isInfinite(d) ? (Object) (long) d : (Object) d;
        }
        TreeMap<String, Object> node = new TreeMap<>(KEY_ORDER);
        if (value instanceof Map) {
            for (Map.Entry<?, ?> e : ((Map<?, ?>) value).entrySet()) {
                Object child = normalize(e.getValue());
                if (child != null) {
                    node.put(String.valueOf(e.getKey()), child);
                }
            }
        } else if (value instanceof List) {
            List<?> list = (List<?>) value;
            for (int i = 0; i < list.size(); i++) {
                Object child = normalize(list.get(i));
                if (child != null) {
                    node.put(String.valueOf(i), child);
                }
            }
        } else {
            // Any other type, such as an app's own data class, is rejected here, whereas Firebase
            // maps such an object's public fields and getters into a node.
            throw new IllegalArgumentException("Cannot store " + value.getClass().getName());
        }
        return node.isEmpty() ? null : node;
    }

    private static Object copy(Object node) {
        if (!(node instanceof Map)) {
            return node;
        }
        TreeMap<String, Object> copy = new TreeMap<>(KEY_ORDER);
        for (Map.Entry<?, ?> e : ((Map<?, ?>) node).entrySet()) {
            copy.put((String) e.getKey(), copy(e.getValue()));
        }
        return copy;
    }

    @SuppressWarnings("unchecked")
    private static TreeMap<String, Object> castNode(Object node) {
        return (TreeMap<String, Object>) node;
    }
}
