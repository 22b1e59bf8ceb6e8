/*
 * Five fixed states; valueOf needs the exact spelling, including the mixed-case EmptyState.
 */
package com.dravedor.EziParts.model;

public enum State {
    SUCCESS, ERROR, TIMEOUT, LOADING, EmptyState
}
