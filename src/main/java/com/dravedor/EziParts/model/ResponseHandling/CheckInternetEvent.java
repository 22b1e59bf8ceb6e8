package com.dravedor.EziParts.model.ResponseHandling;

/**
 * One shared instance; receivers cannot tell separate posts apart by identity.
 */
public class CheckInternetEvent {
    // Private constructor prevents instantiation from other classes
    private CheckInternetEvent() {
    }

    private static final CheckInternetEvent INSTANCE = new CheckInternetEvent();

    public static CheckInternetEvent instance() {
        return INSTANCE;
    }
}
