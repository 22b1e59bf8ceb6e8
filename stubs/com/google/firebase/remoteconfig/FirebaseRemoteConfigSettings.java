/* Stand-in for Firebase Remote Config's FirebaseRemoteConfigSettings (the SDK is not served by any registry). */
package com.google.firebase.remoteconfig;

/** Fetch settings; there is no server to fetch from, so there are none to hold. */
public class FirebaseRemoteConfigSettings {
    private FirebaseRemoteConfigSettings() {
    }

    public static class Builder {
        public FirebaseRemoteConfigSettings build() {
            return new FirebaseRemoteConfigSettings();
        }
    }
}
