package com.dravedor.EziParts.model.ResponseHandling;

/**
 * Posted when the server answers 401; one shared instance, like the other events here.
 */
public class UnauthorizedEvent {
    private static final UnauthorizedEvent INSTANCE = new UnauthorizedEvent();

    public static UnauthorizedEvent instance() {
        return INSTANCE;
    }

    // Private constructor prevents instantiation from other classes
    private UnauthorizedEvent() {
    }
}
