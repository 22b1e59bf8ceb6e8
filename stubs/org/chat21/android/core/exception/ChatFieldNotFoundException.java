/* Stand-in for the chat21 Android SDK's ChatFieldNotFoundException (the SDK is not served by any registry). */
package org.chat21.android.core.exception;

/** A database node lacks a field the chat needs. */
public class ChatFieldNotFoundException extends Exception {
    public ChatFieldNotFoundException(String message) {
        super(message);
    }
}
