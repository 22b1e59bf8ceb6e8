package com.dravedor.EziParts.model.ResponseHandling;

/**
 * Marker with no fields; match on type, since all posts share one object.
 */
public class UnknownErrorEvent {
    private static final UnknownErrorEvent INSTANCE = new UnknownErrorEvent();

    public static UnknownErrorEvent instance() {
        return INSTANCE;
    }

    // Private constructor prevents instantiation from other classes
    private UnknownErrorEvent() {
    }
}
