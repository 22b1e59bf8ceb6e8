/* Stand-in for the chat21 Android SDK's ConversationsHandler (the SDK is not served by any registry). */
package org.chat21.android.core.conversations;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.ValueEventListener;

import org.chat21.android.core.ChatManager;
import org.chat21.android.core.ChatNodes;
import org.chat21.android.core.users.models.IChatUser;

/** Follows the logged user's conversations in the database. */
public class ConversationsHandler {
    private final ChatManager chatManager;
    private final MutableLiveData<Integer> unreadConversations = new MutableLiveData<>();
    private DatabaseReference node;
    private ValueEventListener listener;

    public ConversationsHandler(ChatManager chatManager) {
        this.chatManager = chatManager;
    }

    /** Starts following the conversations of the session's current user (again if it changed). */
    public synchronized void connect() {
        IChatUser user = chatManager.getLoggedUser();
        if (user == null) {
            return;
        }
        DatabaseReference userNode = ChatNodes.conversations(user.getId());
        if (node != null && node.toString().equals(userNode.toString())) {
            return;
        }
        disconnect();
        node = userNode;
        listener = node.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot) {
                int unread = 0;
                for (DataSnapshot conversation : snapshot.getChildren()) {
                    if (Boolean.TRUE.equals(conversation.child("is_new").getValue())) {
                        unread++;
                    }
                }
                unreadConversations.setValue(unread);
            }

            @Override
            public void onCancelled(@NonNull DatabaseError error) {
            }
        });
    }

    public synchronized void disconnect() {
        if (node != null) {
            node.removeEventListener(listener);
            node = null;
            listener = null;
        }
    }

    /** The number of the user's conversations with unread messages, kept up to date after connect(). */
    public LiveData<Integer> getUnReadConversitionData() {
        return unreadConversations;
    }
}
