/* Stand-in for the chat21 Android SDK's RefreshFirebaseInstanceIdTask (the SDK is not served by any registry). */
package org.chat21.android.core.authentication.task;

import android.util.Log;

/**
 * Would register this device's push token for chat notifications. Chat pushes have no server on
 * this machine, so there is nothing to register.
 */
public class RefreshFirebaseInstanceIdTask {
    public void execute() {
        Log.d("RefreshFirebaseInstance", "no chat push server: nothing to register");
    }
}
