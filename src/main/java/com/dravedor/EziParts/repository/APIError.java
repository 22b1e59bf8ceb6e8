/*
 * Holds a server error message; having no setter, it is filled only by reflection.
 */
package com.dravedor.EziParts.repository;

public class APIError {
    private String message;

    public String getMessage() {
        return message;
    }
}
