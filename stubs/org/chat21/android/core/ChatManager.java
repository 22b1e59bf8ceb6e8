/*
 * Stand-in for the chat21 Android SDK's ChatManager (the SDK is not served by any registry).
 * Only the members the app calls; the chat itself runs over the Firebase Realtime Database
 * stand-in.
 */
package org.chat21.android.core;

public class ChatManager {

    /**
     * The chat's app id and database url. Building a Configuration keeps them in the static fields
     * that the app reads (ChatManager.Configuration.firebaseUrl, .appId).
     */
    public static class Configuration {
        public static String appId;
        public static String firebaseUrl;
        public static String storageBucket;

        private Configuration() {
        }

        public static class Builder {
            private final String builderAppId;
            private String builderFirebaseUrl;
            private String builderStorageBucket;

            public Builder(String appId) {
                this.builderAppId = appId;
            }

            public Builder firebaseUrl(String firebaseUrl) {
                this.builderFirebaseUrl = firebaseUrl;
                return this;
            }

            public Builder storageBucket(String storageBucket) {
                this.builderStorageBucket = storageBucket;
                return this;
            }

            public Configuration build() {
                appId = builderAppId;
                if (builderFirebaseUrl != null) {
                    firebaseUrl = builderFirebaseUrl;
                }
                if (builderStorageBucket != null) {
                    storageBucket = builderStorageBucket;
                }
                return new Configuration();
            }
        }
    }
}
