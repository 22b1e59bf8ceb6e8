/* Stand-in for the chat21 Android SDK's IChatUser (the SDK is not served by any registry). */
package org.chat21.android.core.users.models;

import java.io.Serializable;

/** A chat user; Serializable so it can travel in an Intent extra. */
public interface IChatUser extends Serializable {
    String getId();

    String getFullName();

    String getProfilePictureUrl();
}
