/* Stand-in for the chat21 Android SDK's StringUtils (the SDK is not served by any registry). */
package org.chat21.android.utils;

public final class StringUtils {
    private StringUtils() {
    }

    /** True when the text is not null and holds more than blanks. */
    public static boolean isValid(String text) {
        return text != null && !text.trim().isEmpty();
    }
}
