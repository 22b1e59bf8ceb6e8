/*
 * Runs two buyer–supplier chat journeys on Robolectric. setUp builds a buyer, a supplier, a
 * one-part request and a priced, sent offer through the test server's API, then signs both
 * accounts into Firebase. Each test reaches a chat button through the app's own screens and checks
 * that the opened chat names the other account's uid. It then sends a message and reopens the
 * other account's home to check the unread badge and the conversation list.
 */
package com.dravedor.EziParts.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.dravedor.EziParts.AppDriver;
import com.dravedor.EziParts.R;
import com.dravedor.EziParts.model.firebase.FireBaseOperations;
import com.dravedor.EziParts.model.signup.UserModel;

import org.chat21.android.core.users.models.IChatUser;
import org.chat21.android.ui.ChatUI;
import org.chat21.android.ui.conversations.fragments.ConversationListFragment;
import org.chat21.android.ui.messages.activities.MessageListActivity;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.Store;

/**
 * Chat between buyer and supplier (survey buyer J17, supplier J6) over the chat21 and Firebase
 * stand-ins: each home signs its user in and writes the chat contact, a chat button opens the
 * other user's conversation, and the other home counts it unread.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatTest {
    /**
     * A new AppDriver is built for every test instance, so each test starts from its own server
     * store and app state.
     */
    @Rule
    public final AppDriver app = new AppDriver();
    /**
     * Session tokens returned by the driver; they key app.server.store.tokens, which is how uid()
     * reaches each account's user.
     */
    private String buyer;
    private String supplier;
    /**
     * Looked up by request id and the supplier user's id; the second test accepts it through its
     * id.
     */
    private Store.Offer offer;

    @Before
    public void setUp() {
        buyer = app.buyer("Bea", "400000001");
        supplier = app.supplier("Parts Co", "400000002", 1);
        int requestId = app.request(buyer, 1, 1, "Brake pad");
        offer = app.server.store.offerOf(requestId, app.server.store.tokens.get(supplier).id);
        // The first part of the offer is priced before the send call, and that call names the
        // request rather than the offer.
        app.call("POST", "supplier/requests/price", supplier, "offer_part_id", String.valueOf(offer.parts.get(0).id),
                "price_used", "60", "available", "1");
        app.call("POST", "supplier/offers/send", supplier, "request_id", String.valueOf(requestId));
        // The Firebase sign-in runs only after every API call, once both accounts and the offer
        // exist in the store.
        signedUp(buyer, "Bea");
        signedUp(supplier, "Parts Co owner");
    }

    /** What sign-up does once the account exists: the Firebase sign-in that writes the named chat contact. */
    private void signedUp(String token, String name) {
        UserModel model = new UserModel();
        model.setName(name);
        // The Firebase token comes from the store for this exact user, so the chat contact is
        // written under that user's uid.
        new FireBaseOperations(RuntimeEnvironment.getApplication())
                .signInWithToken(model, app.server.store.firebaseToken(app.server.store.tokens.get(token)), true);
        // Lets the asynchronous sign-in finish before the next account signs in.
        app.settle();
    }

    /** Opens the home of this account; its sign-in writes the user's chat contact. */
    private void start(String token, boolean asSupplier) {
        // Closing everything first makes app.current() the new home rather than a screen left over
        // from the other account.
        app.closeAll();
        app.start(token, asSupplier);
    }

    /** Types the text into the chat's input and taps Send, then leaves the chat. */
    private void send(String text) {
        // Valid only while a chat screen is in front; the caller must have tapped a chat button
        // just before.
        assertTrue(app.current() instanceof MessageListActivity);
        View root = app.current().getWindow().getDecorView();
        ((EditText) first(root, EditText.class)).setText(text);
        first(root, Button.class).performClick();
        app.settle();
        // The text must appear in the message list before the chat is left.
        assertTrue(app.texts().contains(text));
        app.back();
        // Gives the back navigation time to finish before the next home is opened.
        app.waitFor(500);
    }

    /**
     * Depth-first, pre-order search: the view itself wins, otherwise children in index order; it
     * returns null when nothing matches, which the callers in send() would then dereference.
     */
    private static View first(View view, Class<? extends View> type) {
        if (type.isInstance(view)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = first(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private String uid(String token) {
        return app.server.store.tokens.get(token).uid;
    }

    /**
     * Read from whichever activity is current, so it must be called after start() has opened a
     * home.
     */
    private TextView badge() {
        return app.current().findViewById(R.id.notifications_badge);
    }

    @Test
    public void aBuyerChatsFromAnOfferAndTheSuppliersListShowsItUnread() {
        start(supplier, true);
        // The buyer's home is opened second, so it is the one in front when the request tab is
        // clicked.
        start(buyer, false);
        app.click(R.id.request_icon);
        app.tapRow(R.id.active_requests_list, 0);
        app.tapRow(R.id.active_offers_list, 0);
        app.click(R.id.chat_btn);
        // The chat's partner is carried in the intent as a serialized IChatUser.
        IChatUser recipient = (IChatUser) app.current().getIntent().getSerializableExtra(ChatUI.BUNDLE_RECIPIENT);
        assertEquals(uid(supplier), recipient.getId());
        send("Is the pad still there?");

        // One sent message makes the supplier's badge visible with the count "1".
        start(supplier, true);
        assertEquals(View.VISIBLE, badge().getVisibility());
        assertEquals("1", badge().getText().toString());
        app.click(R.id.chat);
        assertTrue(app.fragments().stream().anyMatch(f -> f instanceof ConversationListFragment));
        assertTrue(app.texts().contains("Is the pad still there?"));

        // Opening the conversation marks it read, so after going back the badge is GONE.
        app.clickText("Is the pad still there?");
        assertTrue(app.texts().contains("Is the pad still there?"));
        app.back();
        assertEquals(View.GONE, badge().getVisibility());
    }

    @Test
    public void theSupplierAnswersFromTheAcceptedRequestAndTheBuyersHomeCountsIt() {
        // Accepting through the API creates the supplier notification clicked below; its text
        // joins the buyer's name with the part name.
        app.call("POST", "buyer/offers/accept", buyer, "offer_id", String.valueOf(offer.id));
        start(buyer, false);
        start(supplier, true);
        app.click(R.id.notification_icon);
        app.clickText("Bea accepted your offer for Brake pad");
        app.click(R.id.chat_button);
        IChatUser recipient = (IChatUser) app.current().getIntent().getSerializableExtra(ChatUI.BUNDLE_RECIPIENT);
        assertEquals(uid(buyer), recipient.getId());
        send("Yes, it is ready.");

        start(buyer, false);
        assertEquals(View.VISIBLE, badge().getVisibility());
        assertEquals("1", badge().getText().toString());
        app.click(R.id.chat_icon);
        assertTrue(app.texts().contains("Yes, it is ready."));
    }
}
