/* Stand-in for the chat21 Android SDK's ChatUser (the SDK is not served by any registry). */
package org.chat21.android.core.users.models;

public class ChatUser implements IChatUser {
    private static final long serialVersionUID = 1L;

    private final String id;
    private final String fullName;
    private final String profilePictureUrl;

    public ChatUser(String id, String fullName) {
        this(id, fullName, null);
    }

    public ChatUser(String id, String fullName, String profilePictureUrl) {
        this.id = id;
        this.fullName = fullName;
        this.profilePictureUrl = profilePictureUrl;
    }

    @Override
    public String getId() {
        return id;
    }

    @Override
    public String getFullName() {
        return fullName;
    }

    @Override
    public String getProfilePictureUrl() {
        return profilePictureUrl;
    }

    @Override
    public String toString() {
        return "ChatUser{id='" + id + "', fullName='" + fullName + "', profilePictureUrl='"
                + profilePictureUrl + "'}";
    }
}
