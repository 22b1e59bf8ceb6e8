package com.dravedor.EziParts.model.ResponseHandling;

/**
 * Shared stateless instance, created when the class first loads; carries no details.
 */
public class TimeOutEvent {
    private static final TimeOutEvent INSTANCE = new TimeOutEvent();

    public static TimeOutEvent instance() {
        return INSTANCE;
    }

    // Private constructor prevents instantiation from other classes
    private TimeOutEvent() {
    }
}
