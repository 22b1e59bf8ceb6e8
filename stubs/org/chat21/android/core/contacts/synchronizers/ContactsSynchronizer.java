/* Stand-in for the chat21 Android SDK's ContactsSynchronizer (the SDK is not served by any registry). */
package org.chat21.android.core.contacts.synchronizers;

import com.google.firebase.database.DataSnapshot;

import org.chat21.android.core.exception.ChatFieldNotFoundException;
import org.chat21.android.core.users.models.ChatUser;
import org.chat21.android.core.users.models.IChatUser;

import java.util.Collections;
import java.util.Map;

/**
 * Reads chat contacts. Contacts are read straight from the database when needed (the app writes
 * them at /apps/chat/contacts/{uid}), so there is no local copy to keep in sync.
 */
public class ContactsSynchronizer {

    /**
     * Turns a contact node {uid, firstname, lastname, imageurl, timestamp} into a user whose full
     * name is "firstname lastname" (trimmed).
     *
     * @throws ChatFieldNotFoundException when the node has no uid
     */
    public static IChatUser decodeContactSnapShop(DataSnapshot snapshot) throws ChatFieldNotFoundException {
        Object value = snapshot.getValue();
        Map<?, ?> contact = value instanceof Map ? (Map<?, ?>) value : Collections.emptyMap();
        Object uid = contact.get("uid");
        if (uid == null) {
            throw new ChatFieldNotFoundException("Required uid field is missing in contact " + snapshot.getKey());
        }
        String fullName = (text(contact.get("firstname")) + " " + text(contact.get("lastname"))).trim();
        Object imageUrl = contact.get("imageurl");
        return new ChatUser(uid.toString(), fullName, imageUrl == null ? null : imageUrl.toString());
    }

    private static String text(Object value) {
        return value == null ? "" : value.toString();
    }
}
