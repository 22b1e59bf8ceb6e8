/* Part of the stand-in for the chat21 Android SDK (the SDK is not served by any registry): the host the conversation list calls. */
package org.chat21.android.ui.conversations.fragments;

/** Implemented by the activity that shows ConversationListFragment. */
public interface ConversationInterFace {
    /** The list's menu button was tapped. */
    void openNavDrawer();

    /** The list is showing again; the host's bottom navigation belongs with it. */
    void showNavBottom();
}
