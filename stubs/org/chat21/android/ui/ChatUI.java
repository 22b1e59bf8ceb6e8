/* Stand-in for the chat21 Android SDK's ChatUI (the SDK is not served by any registry). */
package org.chat21.android.ui;

import android.content.Context;

/** Chat screen settings, and the Intent extras MessageListActivity reads. */
public class ChatUI {
    /** Extra holding the IChatUser (Serializable) to chat with. */
    public static final String BUNDLE_RECIPIENT = "BUNDLE_RECIPIENT";
    /** Extra holding the channel type; "direct" for one-to-one chats, the only kind there is. */
    public static final String BUNDLE_CHANNEL_TYPE = "BUNDLE_CHANNEL_TYPE";

    private static final ChatUI INSTANCE = new ChatUI();

    private ChatUI() {
    }

    public static ChatUI getInstance() {
        return INSTANCE;
    }

    /** The chat screens take their context from the Activity/Fragment showing them. */
    public void setContext(Context context) {
    }

    /** Only one-to-one chats exist in this stand-in, so groups stay off. */
    public void enableGroups(boolean enabled) {
    }
}
