/*
 * A stateless singleton: one instance is made when the class loads, and instance() always returns
 * that same object.
 */
package com.dravedor.EziParts.model.ResponseHandling;

public class InternalServerErrorEvent {

    private static final InternalServerErrorEvent INSTANCE = new InternalServerErrorEvent();

    public static InternalServerErrorEvent instance() {
        return INSTANCE;
    }

    // Private constructor prevents instantiation from other classes
    private InternalServerErrorEvent() {
    }
}
