/*
 * Stand-in for the chat21 Android SDK's ChatManager (the SDK is not served by any registry).
 * Only the members the app calls; the chat itself runs over the Firebase Realtime Database
 * stand-in.
 */
package org.chat21.android.core;

import android.content.Context;

import org.chat21.android.core.contacts.synchronizers.ContactsSynchronizer;
import org.chat21.android.core.conversations.ConversationsHandler;
import org.chat21.android.core.users.models.ChatUser;
import org.chat21.android.core.users.models.IChatUser;
import org.chat21.android.utils.IOUtils;

/**
 * The chat session of the logged user. getInstance() is null until start(...) is called; each
 * start replaces the session. The logged user is also saved (Java serialization, files dir) under
 * LOGGED_USER_FILE.
 */
public class ChatManager {
    public static final String LOGGED_USER_FILE = "_SERIALIZED_CHAT_CONFIGURATION_LOGGED_USER";

    private static ChatManager instance;

    private final Context context;
    private String userId;
    private String fullName;
    private String profilePictureUrl;
    private ConversationsHandler conversationsHandler;
    private final ContactsSynchronizer contactsSynchronizer = new ContactsSynchronizer();

    private ChatManager(Context context, IChatUser loggedUser) {
        this.context = context.getApplicationContext();
        if (loggedUser != null) {
            userId = loggedUser.getId();
            fullName = loggedUser.getFullName();
            profilePictureUrl = loggedUser.getProfilePictureUrl();
        }
    }

    /** Starts a session for the user (Configuration.Builder.build() has already stored the settings). */
    public static void start(Context context, Configuration configuration, IChatUser loggedUser) {
        start(context, loggedUser);
    }

    /** Starts a session whose user is set afterwards with setUserId / setFullName. */
    public static void start(Context context, Configuration configuration) {
        start(context, (IChatUser) null);
    }

    public static synchronized void start(Context context, IChatUser loggedUser) {
        if (instance != null && instance.conversationsHandler != null) {
            instance.conversationsHandler.disconnect();
        }
        instance = new ChatManager(context, loggedUser);
        instance.saveLoggedUser();
    }

    public static ChatManager getInstance() {
        return instance;
    }

    public void setUserId(String userId) {
        this.userId = userId;
        saveLoggedUser();
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
        saveLoggedUser();
    }

    /** The session's user, or null while no user id is set. */
    public IChatUser getLoggedUser() {
        return userId == null ? null : new ChatUser(userId, fullName, profilePictureUrl);
    }

    /** The logged user's conversations (unread count); call connect() to start following them. */
    public synchronized ConversationsHandler getConversationsHandler() {
        if (conversationsHandler == null) {
            conversationsHandler = new ConversationsHandler(this);
        }
        return conversationsHandler;
    }

    public ContactsSynchronizer getContactsSynchronizer() {
        return contactsSynchronizer;
    }

    private void saveLoggedUser() {
        IChatUser user = getLoggedUser();
        if (user != null) {
            IOUtils.saveObjectToFile(context, LOGGED_USER_FILE, user);
        }
    }

    /**
     * The chat's app id and database url. Building a Configuration keeps them in the static fields
     * that the app reads (ChatManager.Configuration.firebaseUrl, .appId).
     */
    public static class Configuration {
        public static String appId;
        public static String firebaseUrl;

        private Configuration() {
        }

        public static class Builder {
            private final String builderAppId;
            private String builderFirebaseUrl;

            public Builder(String appId) {
                this.builderAppId = appId;
            }

            public Builder firebaseUrl(String firebaseUrl) {
                this.builderFirebaseUrl = firebaseUrl;
                return this;
            }

            /** The stand-in stores no files, so the bucket is not kept. */
            public Builder storageBucket(String storageBucket) {
                return this;
            }

            public Configuration build() {
                appId = builderAppId;
                if (builderFirebaseUrl != null) {
                    firebaseUrl = builderFirebaseUrl;
                }
                return new Configuration();
            }
        }
    }
}
