/*
 * Checks tips, both notification centers and push handling against the stub server. setUp creates
 * one buyer and one supplier. answer() and marketOffer() drive the server directly to create
 * offers, and the notifications that come with them, for the buyer. Each helper takes the offer or
 * part added to the store last, so it must run right after the call that creates it. The push
 * tests build FCM data with push() and either hand it to myFirebaseMessagingService and follow the
 * posted notification's intent, or put it on a SplashActivity intent to act as a tray tap.
 */
package com.dravedor.EziParts.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dravedor.EziParts.AppDriver;
import com.dravedor.EziParts.R;
import com.dravedor.EziParts.model.firebase.myFirebaseMessagingService;
import com.dravedor.EziParts.view.buyer.home.HomeActivity;
import com.dravedor.EziParts.view.buyer.home.Tips.TipsDetailsFragment;
import com.dravedor.EziParts.view.buyer.home.myRequests.details.RequestDetailsFragment;
import com.dravedor.EziParts.view.buyer.home.myRequests.offerDetails.OfferDetailsFragment;
import com.dravedor.EziParts.view.splash.SplashActivity;
import com.dravedor.EziParts.view.supplierHome.HomeActivitySupplier;
import com.dravedor.EziParts.view.supplierHome.supplierRequests.SupplierOpenRequestAccepted;
import com.google.firebase.messaging.RemoteMessage;

import org.chat21.android.ui.messages.activities.MessageListActivity;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.Set;

import server.Store;
import server.StubServer;

/** Tips, the notification center of both homes, and push messages (survey buyer J15, J16; supplier J14). */
@RunWith(RobolectricTestRunner.class)
public class TipsNotificationsTest {
    @Rule
    public final AppDriver app = new AppDriver();
    private String buyer;
    private String supplier;

    @Before
    public void setUp() {
        buyer = app.buyer("Bea", "400000001");
        supplier = app.supplier("Parts Co", "400000002", 1);
    }

    /** The supplier prices the one part of its offer on the request and sends the offer. */
    private Store.Offer answer(int requestId) {
        // Takes the newest stored offer, which is the one app.request just created for this
        // supplier.
        Store.Offer offer = app.server.store.offers.get(app.server.store.offers.size() - 1);
        app.call("POST", "supplier/requests/price", supplier, "offer_part_id", String.valueOf(offer.parts.get(0).id),
                "price_used", "40", "available", "1");
        app.call("POST", "supplier/offers/send", supplier, "request_id", String.valueOf(requestId));
        return offer;
    }

    /** The buyer asks the price of a part the supplier lists; the supplier answers. */
    private Store.Offer marketOffer() {
        // Lists a part and takes it as the newest stored part. The buyer then sends a market
        // request for it, and the supplier prices by offer_id rather than offer_part_id and sends
        // using the offer's own request id.
        app.call("POST", "supplier/parts/add", supplier, "part_id", "1", "part_name", "Oil filter", "condition", "1",
                "status_id", "1", "makes[]", "1");
        Store.SPart part = app.server.store.parts.get(app.server.store.parts.size() - 1);
        app.call("POST", "buyer/market/requests/send", buyer, "supp_part_id", String.valueOf(part.id));
        Store.Offer offer = app.server.store.offers.get(app.server.store.offers.size() - 1);
        app.call("POST", "supplier/requests/price", supplier, "offer_id", String.valueOf(offer.id), "price_used", "40", "available", "1");
        app.call("POST", "supplier/offers/send", supplier, "request_id", String.valueOf(offer.requestId));
        return offer;
    }

    private String text(int id) {
        // Reads a TextView of the current activity. The cast throws if the id belongs to a view of
        // another kind.
        return ((TextView) app.current().findViewById(id)).getText().toString();
    }

    @Test
    public void tipsListOpenCountTheViewAndSortBySeen() {
        app.start(buyer, false);
        app.click(R.id.tips_card);
        // Three tips are expected in the list.
        assertTrue(app.texts().contains("3 Results"));

        app.clickText("Change the oil on time");
        assertTrue(app.shows(TipsDetailsFragment.class));
        assertEquals("Change the oil on time", text(R.id.header_text));
        // Opening a tip counts one view.
        assertEquals("1 views", text(R.id.views_text));

        app.click(R.id.closeIcon);
        app.click(R.id.sort_button);
        // Once one tip has been viewed, sorting by seen puts it first.
        app.click(R.id.seen);
        RecyclerView list = app.find(R.id.tips_list);
        TextView first = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.header_text);
        assertEquals("Change the oil on time", first.getText().toString());
    }

    @Test
    public void theBuyersCenterStartsEmptyThenCountsAndOpensTheRequestOrTheMarketOffer() {
        app.start(buyer, false);
        app.click(R.id.notification_icon);
        // A new buyer has no notifications yet.
        assertTrue(app.find(R.id.empty_state).isShown());

        int requestId = app.request(buyer, 1, 1, "Mirror");
        answer(requestId);
        marketOffer();
        app.click(R.id.close_btn);
        // The request answer and the market offer each add one notification, so once the center is
        // closed the badge shows 2.
        assertEquals(View.VISIBLE, app.current().findViewById(R.id.card_number).getVisibility());
        assertEquals("2", text(R.id.notification_number));

        app.click(R.id.notification_icon);
        // Both notifications are new, so no yesterday label appears.
        assertFalse(app.texts().contains(app.current().getString(R.string.yesterday)));
        app.clickText("Parts Co sent you an offer for Mirror");
        // The answered request opens its request details. The market offer below opens offer
        // details instead.
        assertTrue(app.shows(RequestDetailsFragment.class));
        assertTrue(app.texts().contains(String.valueOf(requestId)));

        // search_icon leaves the center before it is reopened for the second notification.
        app.click(R.id.search_icon);
        app.click(R.id.notification_icon);
        app.clickText("Parts Co sent you an offer for Oil filter");
        assertTrue(app.shows(OfferDetailsFragment.class));
        assertTrue(app.texts().contains("Parts Co"));
    }

    @Test
    public void theSuppliersCenterStartsEmptyThenOpensTheRequestAndTheMenuShowsCountAndDaysLeft() {
        app.start(supplier, true);
        app.click(R.id.notification_icon);
        assertTrue(app.find(R.id.empty_state).isShown());
        assertFalse(app.visible(R.id.loadingPanel));
        // closeAll ends this run. The days and the request are then set before the second start,
        // so the menu reads them on launch.
        app.closeAll();

        app.server.store.tokens.get(supplier).supplier.subscriptionDays = 12;
        int requestId = app.request(buyer, 1, 1, "Mirror");
        app.start(supplier, true);
        assertEquals("1", text(R.id.notification_number));
        // The days-left text ends with the count, 12.
        assertTrue(text(R.id.days_left).endsWith(" 12"));

        app.click(R.id.notification_icon);
        app.clickText("Bea asks for Mirror");
        assertTrue(app.shows(SupplierOpenRequestAccepted.class));
        assertTrue(app.texts().contains("Mirror"));
        // Opening the notification marks the supplier's offer as read.
        assertTrue(app.server.store.offerOf(requestId, app.server.store.tokens.get(supplier).id).readSupplier);
    }

    @Test
    public void aCenterFirstEmptyShowsTheNotificationsThatArriveBeforeItIsShownAgain() {
        app.start(supplier, true);
        app.click(R.id.notification_icon);
        int requestId = app.request(buyer, 1, 1, "Wiper");
        // The request arrives while the empty center is open. Leaving and returning must fetch it.
        app.leaveAndReturn();
        assertFalse(app.find(R.id.empty_state).isShown());
        assertTrue(app.texts().contains("Bea asks for Wiper"));
        app.stop();

        app.start(buyer, false);
        app.click(R.id.notification_icon);
        answer(requestId);
        app.leaveAndReturn();
        assertFalse(app.find(R.id.empty_state).isShown());
        assertTrue(app.texts().contains("Parts Co sent you an offer for Wiper"));
    }

    @Test
    public void theSuppliersCenterEndsItsLoadingWhenTheServerFails() {
        app.server.user("GET", "notifications", r -> {
            throw new StubServer.Fail(500, "Try again");
        });
        app.start(supplier, true);
        app.click(R.id.notification_icon);
        // A failed notifications fetch must still hide the loading panel.
        assertFalse(app.visible(R.id.loadingPanel));
    }

    @Test
    public void theSuppliersCenterShowsEachNotificationOnceAfterAChatOpenedFromItsSecondPage() {
        // The buyer's start writes its chat contact.
        app.start(buyer, false);
        app.closeAll();
        // A message, then eleven requests: two pages, the message last.
        app.server.store.notify(app.server.store.tokens.get(supplier).id, true, "1", "New message", "Bea: hello", null, null,
                app.server.store.tokens.get(buyer));
        // Eleven requests plus the earlier message make twelve notifications. The message, being
        // oldest, lands on the second page, which scrolling to the end loads.
        for (int i = 1; i <= 11; i++) {
            app.request(buyer, 1, 1, "Mirror " + i);
        }
        app.start(supplier, true);
        app.click(R.id.notification_icon);
        app.scrollToEnd(R.id.notification_list);
        // The message notification opens the chat screen.
        app.clickText("New message sent you: Bea: hello");
        assertTrue(app.current() instanceof MessageListActivity);

        app.back();
        // After returning, rows starting with Bea or New message are collected. A set of them must
        // be as large as the list, so no notification appears twice.
        List<String> shown = app.texts().stream().filter(t -> t.startsWith("Bea") || t.startsWith("New message")).toList();
        assertFalse(shown.isEmpty());
        assertEquals(Set.copyOf(shown).size(), shown.size());
    }

    @Test
    public void aPushShowsANotificationWhoseTapOpensTheOfferAndANewTokenIsSaved() {
        Store.Offer offer = marketOffer();
        app.signIn(buyer, false);
        myFirebaseMessagingService service = Robolectric.setupService(myFirebaseMessagingService.class);
        // The new device token is sent for the signed-in buyer and stored on its account.
        service.onNewToken("device-token-1");
        app.settle();
        assertTrue(app.server.store.tokens.get(buyer).deviceTokens.contains("device-token-1"));

        // The push targets the buyer (is_supplier 0) and carries the market offer's request and
        // offer ids.
        service.onMessageReceived(new RemoteMessage(push("New offer", "Parts Co sent you an offer", "type", "0", "is_supplier", "0",
                "request_id", String.valueOf(offer.requestId), "request_type_id", "1", "is_clarification", "0",
                "offer_id", String.valueOf(offer.id))));
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        // The first posted notification carries the push body as its text.
        Notification shown = shadowOf(manager).getAllNotifications().get(0);
        assertEquals("Parts Co sent you an offer", shown.extras.getString(Notification.EXTRA_TEXT));

        // The pending intent's saved intent is launched on HomeActivity to act as the tap. waitFor
        // gives the offer details time to load.
        Intent tap = shadowOf(shown.contentIntent).getSavedIntent();
        app.launch(HomeActivity.class, tap);
        app.waitFor(500);
        assertTrue(app.shows(OfferDetailsFragment.class));
        assertTrue(app.texts().contains("Parts Co"));
    }

    @Test
    public void aPushTappedWhileTheAppIsClosedGoesThroughSplashToTheSuppliersRequest() {
        int requestId = app.request(buyer, 1, 1, "Mirror");
        app.signIn(supplier, true);
        Intent tray = new Intent(RuntimeEnvironment.getApplication(), SplashActivity.class);
        // is_supplier 1 and request_type_id 0 point the push at the supplier's view of the
        // request.
        tray.putExtras(push("New request", "Bea asks for Mirror", "type", "0", "is_supplier", "1",
                "request_id", String.valueOf(requestId), "request_type_id", "0"));
        app.launch(SplashActivity.class, tray);
        // Waits out the splash so it can route to the supplier home and open the request.
        app.waitFor(2500);
        assertTrue(app.current() instanceof HomeActivitySupplier);
        assertTrue(app.shows(SupplierOpenRequestAccepted.class));
        assertTrue(app.texts().contains("Mirror"));
    }

    /** The data an FCM message with a notification part carries. */
    private static Bundle push(String title, String body, String... data) {
        Bundle bundle = new Bundle();
        // The flag and the title and body keys make the bundle carry a notification part as well
        // as data.
        bundle.putString("gcm.n.e", "1");
        bundle.putString("gcm.n.title", title);
        bundle.putString("gcm.n.body", body);
        // The remaining arguments are read as key and value pairs. An odd count would throw
        // ArrayIndexOutOfBoundsException on the last key.
        for (int i = 0; i < data.length; i += 2) {
            bundle.putString(data[i], data[i + 1]);
        }
        return bundle;
    }
}
