/* Stand-in for the chat21 Android SDK's ConversationListFragment (the SDK is not served by any registry). */
package org.chat21.android.ui.conversations.fragments;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.ValueEventListener;

import org.chat21.android.core.ChatManager;
import org.chat21.android.core.ChatNodes;
import org.chat21.android.core.users.models.ChatUser;
import org.chat21.android.core.users.models.IChatUser;
import org.chat21.android.ui.ChatUI;
import org.chat21.android.ui.messages.activities.MessageListActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * The logged user's conversations, newest first, live from the database: the other user's name
 * (with a dot and in bold while unread) and the last message. A tap opens MessageListActivity.
 */
public class ConversationListFragment extends Fragment {
    private static ConversationInterFace conversationInterFace;

    private final List<Row> rows = new ArrayList<>();
    private RecyclerView.Adapter<RowHolder> adapter;
    private TextView emptyText;
    private DatabaseReference node;
    private ValueEventListener listener;

    private static final class Row {
        String otherId;
        String otherName;
        String lastMessage;
        long timestamp;
        boolean unread;
    }

    private static final class RowHolder extends RecyclerView.ViewHolder {
        final TextView name;
        final TextView lastMessage;

        RowHolder(LinearLayout view, TextView name, TextView lastMessage) {
            super(view);
            this.name = name;
            this.lastMessage = lastMessage;
        }
    }

    /** The host told about menu taps and the list showing; kept for every instance. */
    public static void setConversationInterFace(ConversationInterFace host) {
        conversationInterFace = host;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(requireContext());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        LinearLayout bar = new LinearLayout(requireContext());
        bar.setGravity(Gravity.CENTER_VERTICAL);
        Button menu = new Button(requireContext());
        menu.setText("\u2630");
        menu.setContentDescription("Menu");
        menu.setOnClickListener(v -> {
            if (conversationInterFace != null) {
                conversationInterFace.openNavDrawer();
            }
        });
        TextView title = new TextView(requireContext());
        title.setText("Chats");
        title.setTextSize(20);
        title.setTypeface(Typeface.DEFAULT_BOLD);
        title.setPadding(dp(12), 0, 0, 0);
        bar.addView(menu);
        bar.addView(title);
        root.addView(bar);

        emptyText = new TextView(requireContext());
        emptyText.setText("No conversations yet");
        emptyText.setPadding(dp(16), dp(16), dp(16), dp(16));
        root.addView(emptyText);

        RecyclerView list = new RecyclerView(requireContext());
        list.setLayoutManager(new LinearLayoutManager(requireContext()));
        adapter = new RecyclerView.Adapter<RowHolder>() {
            @NonNull
            @Override
            public RowHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                LinearLayout item = new LinearLayout(parent.getContext());
                item.setOrientation(LinearLayout.VERTICAL);
                item.setPadding(dp(16), dp(12), dp(16), dp(12));
                item.setLayoutParams(new RecyclerView.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                TextView name = new TextView(parent.getContext());
                name.setTextSize(16);
                name.setTextColor(Color.BLACK);
                TextView lastMessage = new TextView(parent.getContext());
                lastMessage.setSingleLine(true);
                lastMessage.setEllipsize(TextUtils.TruncateAt.END);
                item.addView(name);
                item.addView(lastMessage);
                return new RowHolder(item, name, lastMessage);
            }

            @Override
            public void onBindViewHolder(@NonNull RowHolder holder, int position) {
                Row row = rows.get(position);
                holder.name.setText(row.unread ? "\u25CF " + row.otherName : row.otherName);
                holder.name.setTypeface(row.unread ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
                holder.lastMessage.setText(row.lastMessage);
                holder.itemView.setOnClickListener(v -> openConversation(row));
            }

            @Override
            public int getItemCount() {
                return rows.size();
            }
        };
        list.setAdapter(adapter);
        root.addView(list, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        return root;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setFireBaseData();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (conversationInterFace != null) {
            conversationInterFace.showNavBottom();
        }
    }

    @Override
    public void onDestroyView() {
        detach();
        adapter = null;
        emptyText = null;
        super.onDestroyView();
    }

    /** (Re)loads the list for the chat session's current user; empty while there is none. */
    public void setFireBaseData() {
        if (adapter == null) {
            return;
        }
        detach();
        ChatManager chatManager = ChatManager.getInstance();
        IChatUser me = chatManager == null ? null : chatManager.getLoggedUser();
        if (me == null) {
            show(new ArrayList<>());
            return;
        }
        node = ChatNodes.conversations(me.getId());
        listener = node.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot) {
                List<Row> loaded = new ArrayList<>();
                for (DataSnapshot conversation : snapshot.getChildren()) {
                    Row row = new Row();
                    row.otherId = conversation.getKey();
                    boolean sentByMe = me.getId().equals(conversation.child("sender").getValue());
                    row.otherName = text(conversation, sentByMe ? "recipient_fullname" : "sender_fullname");
                    if (row.otherName.trim().isEmpty()) {
                        row.otherName = row.otherId;
                    }
                    row.lastMessage = text(conversation, "last_message_text");
                    Object timestamp = conversation.child("timestamp").getValue();
                    row.timestamp = timestamp instanceof Number ? ((Number) timestamp).longValue() : 0;
                    row.unread = Boolean.TRUE.equals(conversation.child("is_new").getValue());
                    loaded.add(row);
                }
                loaded.sort((a, b) -> Long.compare(b.timestamp, a.timestamp));
                show(loaded);
            }

            @Override
            public void onCancelled(@NonNull DatabaseError error) {
            }
        });
    }

    private void show(List<Row> loaded) {
        if (adapter == null) {
            return;
        }
        rows.clear();
        rows.addAll(loaded);
        adapter.notifyDataSetChanged();
        emptyText.setVisibility(rows.isEmpty() ? View.VISIBLE : View.GONE);
    }

    private void openConversation(Row row) {
        Intent intent = new Intent(requireContext(), MessageListActivity.class);
        intent.putExtra(ChatUI.BUNDLE_RECIPIENT, new ChatUser(row.otherId, row.otherName));
        intent.putExtra(ChatUI.BUNDLE_CHANNEL_TYPE, "direct");
        startActivity(intent);
    }

    private void detach() {
        if (node != null) {
            node.removeEventListener(listener);
            node = null;
            listener = null;
        }
    }

    private static String text(DataSnapshot snapshot, String key) {
        Object value = snapshot.child(key).getValue();
        return value == null ? "" : value.toString();
    }

    private int dp(int value) {
        return Math.round(value * getResources().getDisplayMetrics().density);
    }
}
