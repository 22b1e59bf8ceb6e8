/* Part of the stand-in for the chat21 Android SDK (the SDK is not served by any registry). */
package org.chat21.android.core;

import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

import org.chat21.android.utils.StringUtils;

/**
 * Where the chat keeps its data in the Realtime Database (appId = ChatManager.Configuration.appId):
 * <pre>
 * /apps/{appId}/users/{uid}/conversations/{otherUid} = {sender, sender_fullname, recipient,
 *         recipient_fullname, last_message_text, timestamp, is_new}   (is_new: unread by uid)
 * /apps/{appId}/messages/{smallerUid}_{largerUid}/{pushId} = {sender, sender_fullname, recipient,
 *         recipient_fullname, text, timestamp}
 * </pre>
 * Contacts are where the app writes them: /apps/chat/contacts/{uid}.
 */
public final class ChatNodes {
    private ChatNodes() {
    }

    private static DatabaseReference base() {
        String url = ChatManager.Configuration.firebaseUrl;
        FirebaseDatabase database = FirebaseDatabase.getInstance();
        return (StringUtils.isValid(url) ? database.getReferenceFromUrl(url) : database.getReference())
                .child("apps").child(String.valueOf(ChatManager.Configuration.appId));
    }

    /** /apps/{appId}/users: parent of every user's conversations. */
    public static DatabaseReference users() {
        return base().child("users");
    }

    public static DatabaseReference conversations(String userId) {
        return users().child(userId).child("conversations");
    }

    /** The messages between two users (the same node whichever of them asks). */
    public static DatabaseReference messages(String userId, String otherUserId) {
        String id = userId.compareTo(otherUserId) < 0 ? userId + "_" + otherUserId : otherUserId + "_" + userId;
        return base().child("messages").child(id);
    }
}
