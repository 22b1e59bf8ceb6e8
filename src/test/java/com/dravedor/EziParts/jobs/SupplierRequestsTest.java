/*
 * Covers the supplier home's request tabs against the stub server: the subscription and account
 * gates, responding with prices, rejecting, and completing an accepted offer. It also covers
 * filter and sort, share, market price requests, failures that must end the loading state,
 * clarifications and buyer notes. setUp makes one buyer and one supplier. Tests create requests
 * through app.request or app.call before start(), since the tabs load when the home opens. offer()
 * finds this supplier's offer on a request in the store, so asserts can check its status and parts
 * directly. subscribe() writes store flags, and the row helpers read active_requests_list inside
 * the tab fragment that is showing.
 */
package com.dravedor.EziParts.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.dravedor.EziParts.AppDriver;
import com.dravedor.EziParts.R;
import com.dravedor.EziParts.view.buyer.home.HomeActivity;
import com.dravedor.EziParts.view.buyer.home.myRequests.requests.active.ActiveFragment;
import com.dravedor.EziParts.view.supplierHome.SupplierProfile.SupplierPhotosScreen;
import com.dravedor.EziParts.view.supplierHome.supplierRequests.AcceptedTabFragment;
import com.dravedor.EziParts.view.supplierHome.supplierRequests.ActiveTabFragment;
import com.dravedor.EziParts.view.supplierHome.supplierRequests.supplierMarketOpenRequestAcceptedFragment;
import com.google.android.material.tabs.TabLayout;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.Store;
import server.StubServer;

/** The supplier home (survey J2-J5): account gate, request tabs, filter and sort, respond, reject, complete. */
@RunWith(RobolectricTestRunner.class)
public class SupplierRequestsTest {
    /**
     * company() and offer() look the supplier up by this phone, not by whatever token the supplier
     * field holds at the time.
     */
    private static final String SUPPLIER_PHONE = "400000002";
    @Rule
    public final AppDriver app = new AppDriver();
    private String buyer;
    private String supplier;

    @Before
    public void setUp() {
        buyer = app.buyer("Bea", "400000001");
        supplier = app.supplier("Parts Co", SUPPLIER_PHONE, 1);
    }

    private Store.Supplier company() {
        return app.server.store.userByPhone(null, SUPPLIER_PHONE).supplier;
    }

    private Store.Offer offer(int requestId) {
        return app.server.store.offerOf(requestId, app.server.store.userByPhone(null, SUPPLIER_PHONE).id);
    }

    /** Test-only set-up: the supplier took its free trial and is subscribed. */
    private void subscribe() {
        // Both flags are written on the store record, so call this before start(), which opens the
        // home that reads them.
        company().freeTrialTaken = true;
        company().subscribed = true;
    }

    private void start() {
        app.start(supplier, true);
    }

    /**
     * Returns the first fragment of the wanted type that the driver reports. If none matches, the
     * test fails with the list of fragments present. Tests also call it alone to assert that a
     * screen is showing.
     */
    private <F extends Fragment> F shown(Class<F> type) {
        for (Fragment f : app.fragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        throw new AssertionError("no " + type.getSimpleName() + " in " + app.fragments());
    }

    /** Opens the request on this row of a tab's list. */
    private void openRow(Class<? extends Fragment> tab, int position) {
        // The list goes through AppDriver.laidOut first, because findViewHolderForAdapterPosition
        // only returns holders for rows that have been laid out. settle() lets the click's
        // navigation finish.
        RecyclerView list = AppDriver.laidOut(shown(tab).getView().findViewById(R.id.active_requests_list));
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        app.settle();
    }

    /** Subscribes the supplier, starts its home and opens the first request of the Accepted tab. */
    private void openFirstAcceptedRequest() {
        subscribe();
        start();
        TabLayout tabs = app.find(R.id.tabLayout);
        // Tab index 1 is the Accepted tab.
        tabs.getTabAt(1).select();
        app.settle();
        openRow(AcceptedTabFragment.class, 0);
    }

    /** The supplier lists an oil filter and the buyer asks its price in the market. */
    private void marketRequest() {
        // Adds part 1 for make 1. The buyer's market request then names the first stored part by
        // id, so no part may have been listed earlier in the test.
        app.call("POST", "supplier/parts/add", supplier, "part_id", "1", "makes[]", "1", "models[]", "1", "years[]", "2015", "condition", "1");
        app.call("POST", "buyer/market/requests/send", buyer, "supp_part_id", String.valueOf(app.server.store.parts.get(0).id));
    }

    private int rows(Class<? extends Fragment> tab) {
        // Counts adapter items rather than laid-out rows, so no layout pass is needed.
        return ((RecyclerView) shown(tab).getView().findViewById(R.id.active_requests_list)).getAdapter().getItemCount();
    }

    /** The request id text of a tab's first row. */
    private String firstRow(Class<? extends Fragment> tab) {
        RecyclerView list = AppDriver.laidOut(shown(tab).getView().findViewById(R.id.active_requests_list));
        // Reads request_name on row 0, which the tests expect to contain the request id.
        return ((TextView) list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.request_name)).getText().toString();
    }

    @Test
    public void anUnsubscribedSupplierSeesTheSubscriptionPopUpInsteadOfAnswering() {
        int id = app.request(buyer, 1, 1, "Brake pads");
        start();
        assertTrue(app.visible(R.id.subscription_pop_up));
        openRow(ActiveTabFragment.class, 0);
        // Reject is disabled, and respond shows the expired-subscription message instead of the
        // respond screen. Closing it with completeBtn leaves the offer New and not updated.
        assertFalse(app.find(R.id.reject_button).isEnabled());
        app.click(R.id.respond_btn);
        assertFalse(app.visible(R.id.respond));
        assertTrue(app.texts().contains(app.current().getString(R.string.d_subscription_expired_title)));
        app.click(R.id.completeBtn);
        assertEquals("New", offer(id).status);
        assertFalse(offer(id).updated);
    }

    @Test
    public void anInactiveAccountGoesToTheBuyerSideAndAnUnapprovedOneToItsDocuments() {
        // An inactive company shows the not-active popup, whose button sends the user to the buyer
        // home.
        company().active = false;
        start();
        assertTrue(app.visible(R.id.not_active_popup));
        app.click(R.id.done_not_active_btn);
        assertTrue(app.current() instanceof HomeActivity);
        app.stop();

        company().active = true;
        company().approved = false;
        start();
        // The second start has an active but unapproved company and must land on the documents
        // screen. shown() fails the test otherwise.
        shown(SupplierPhotosScreen.class);
    }

    @Test
    public void aSubscribedSupplierPricesAndSendsAnOfferThatTheBuyerSees() {
        int id = app.request(buyer, 1, 1, "Brake pads");
        subscribe();
        start();
        openRow(ActiveTabFragment.class, 0);
        assertTrue(app.texts().contains("Brake pads"));
        app.click(R.id.respond_btn);
        // Only the used price is typed. Confirm stores it on the offer's first part as the string
        // "120", and sending then moves the offer from New to Pending.
        app.type(R.id.price_used_et, "120");
        app.click(R.id.confirm_response);
        assertEquals("120", offer(id).parts.get(0).priceUsed);
        app.click(R.id.completeBtn);
        assertTrue(app.visible(R.id.offer_sent_pop_up));
        assertEquals("Pending", offer(id).status);

        // The app stops before the buyer signs in, so the buyer's start is a fresh launch.
        app.stop();
        // The buyer's request now lists the offer.
        app.start(buyer, false);
        app.click(R.id.my_requests_card);
        openRow(ActiveFragment.class, 0);
        assertTrue(app.texts().contains("Parts Co"));
    }

    @Test
    public void rejectingARequestClosesItsOffer() {
        int id = app.request(buyer, 1, 1, "Brake pads");
        subscribe();
        start();
        openRow(ActiveTabFragment.class, 0);
        app.click(R.id.reject_button);
        // No on the reject popup leaves the offer New. A second reject answered with yes moves it
        // to Rejected and closes the popup.
        app.click(R.id.no_button_reject);
        assertEquals("New", offer(id).status);
        app.click(R.id.reject_button);
        app.click(R.id.yes_button_reject);
        assertEquals("Rejected", offer(id).status);
        assertFalse(app.visible(R.id.reject_popup_layout));
    }

    @Test
    public void anOfferTheBuyerAcceptedIsCompleted() {
        int id = app.request(buyer, 1, 1, "Brake pads");
        Store.Offer offer = offer(id);
        // The offer is priced, sent and accepted through server calls before the app starts, so it
        // already sits in the Accepted tab.
        app.call("POST", "supplier/requests/price", supplier, "offer_part_id", String.valueOf(offer.parts.get(0).id), "price_used", "50", "available", "1");
        app.call("POST", "supplier/offers/send", supplier, "request_id", String.valueOf(id));
        app.call("POST", "buyer/offers/accept", buyer, "offer_id", String.valueOf(offer.id));
        openFirstAcceptedRequest();
        assertTrue(app.texts().contains("Bea"));
        assertEquals(app.current().getString(R.string.complete), ((Button) app.find(R.id.completeBtn)).getText().toString());
        app.click(R.id.phone_button);
        Intent dial = shadowOf(app.current()).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // The dial intent carries the buyer's number with 61 in front.
        assertEquals("tel:61400000001", dial.getData().toString());
        app.click(R.id.completeBtn);
        app.click(R.id.yes_button_complete);
        // Confirming completion moves the offer to Completed and the request's state to completed.
        assertEquals("Completed", offer.status);
        assertEquals("completed", app.server.store.request(id).state);
    }

    @Test
    public void theFilterKeepsOneMakeAndTheSortOrdersByDate() {
        // This supplier carries makes 1 and 2, so both requests reach it, and start() opens the
        // home with this new token.
        supplier = app.supplier("Two Makes", "400000003", 1, 2);
        int toyota = app.request(buyer, 1, 1, "Brake pads");
        int honda = app.request(buyer, 2, 4, "Mirror");
        start();
        assertEquals(2, rows(ActiveTabFragment.class));
        // By default the Honda request, made second, is first. The ascending sort puts the earlier
        // Toyota request first.
        assertTrue(firstRow(ActiveTabFragment.class).contains(String.valueOf(honda)));
        app.click(R.id.sort_button);
        app.click(R.id.ascendingLLO);
        assertTrue(firstRow(ActiveTabFragment.class).contains(String.valueOf(toyota)));
        app.click(R.id.filter_button);
        RecyclerView makes = AppDriver.laidOut(app.find(R.id.makeRV));
        // Position 1 of the make filter keeps only make 2, which leaves just the Honda request.
        makes.findViewHolderForAdapterPosition(1).itemView.performClick();
        app.settle();
        app.click(R.id.applyBtn);
        assertEquals(1, rows(ActiveTabFragment.class));
        assertTrue(firstRow(ActiveTabFragment.class).contains(String.valueOf(honda)));
    }

    @Test
    public void shareSendsTheRequestLinkToAChooser() {
        app.request(buyer, 1, 1, "Brake pads");
        subscribe();
        start();
        openRow(ActiveTabFragment.class, 0);
        app.click(R.id.share_btn);
        Intent chooser = shadowOf(app.current()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        // The share text sits in the send intent inside the chooser's EXTRA_INTENT. It must end
        // with /requests/ followed by the request id.
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith("/requests/" + app.server.store.requests.get(0).id));
    }

    @Test
    public void aMarketPriceRequestIsAnsweredWithOnePrice() {
        marketRequest();
        int id = app.server.store.requests.get(0).id;
        subscribe();
        start();
        openRow(ActiveTabFragment.class, 0);
        // A market request opens its own screen, which shown() checks.
        shown(supplierMarketOpenRequestAcceptedFragment.class);
        app.click(R.id.respond_btn);
        app.type(R.id.price_new_et, "80");
        app.click(R.id.confirm_response);
        app.click(R.id.completeBtn);
        // The price typed in price_new_et is expected back in the part's priceUsed field as the
        // string "80".
        assertEquals("80", offer(id).parts.get(0).priceUsed);
        assertEquals("Pending", offer(id).status);
    }

    @Test
    public void aMarketRequestsFailedPriceOrRejectEndsTheLoading() {
        marketRequest();
        subscribe();
        start();
        openRow(ActiveTabFragment.class, 0);
        shown(supplierMarketOpenRequestAcceptedFragment.class);
        // Both routes are made to fail only after the request screen is open, so the screen itself
        // loads. Each failure must then hide loadingPanel.
        app.server.user("POST", "supplier/requests/price", r -> {
            throw new StubServer.Fail(500, "Try again");
        });
        app.server.user("POST", "supplier/requests/reject", r -> {
            throw new StubServer.Fail(500, "Try again");
        });
        app.click(R.id.respond_btn);
        app.type(R.id.price_new_et, "80");
        app.click(R.id.confirm_response);
        assertFalse(app.visible(R.id.loadingPanel));
        app.click(R.id.reject_button);
        app.click(R.id.yes_button_reject);
        assertFalse(app.visible(R.id.loadingPanel));
    }

    @Test
    public void completeDoesNothingWhileARequestsDetailsHaveNotLoaded() {
        app.request(buyer, 1, 1, "Brake pads");
        marketRequest();
        subscribe();
        start();
        // Only the details route fails, and it is set after start so the tab list still loads.
        // Each of the two rows, a normal request and a market request, opens without details.
        // completeBtn must not show the complete layout, and back() returns to the list for the
        // next row.
        app.server.user("GET", "supplier/requests/view", r -> {
            throw new StubServer.Fail(500, "Try again");
        });
        for (int row = 0; row < 2; row++) {
            openRow(ActiveTabFragment.class, row);
            app.click(R.id.completeBtn);
            assertFalse(app.visible(R.id.complete_layout));
            app.back();
        }
    }

    @Test
    public void aClarificationReachesThePartThread() {
        int id = app.request(buyer, 1, 1, "Brake pads");
        subscribe();
        start();
        openRow(ActiveTabFragment.class, 0);
        app.click(R.id.clarify_Btn);
        assertTrue(app.visible(R.id.clarify_layout_supplier));
        app.type(R.id.write_comment, "Front or rear?");
        app.click(R.id.send_button);
        // The comment goes into the first part's message thread and also shows on the open screen.
        assertEquals("Front or rear?", offer(id).parts.get(0).messages.get(0).message);
        assertTrue(app.texts().contains("Front or rear?"));
    }

    @Test
    public void aTapOnTheBuyersNoteShowsItAndASecondTapHidesIt() {
        int id = app.request(buyer, 1, 1, "Brake pads", "Mirror");
        Store.Offer offer = offer(id);
        // The note is added to the second part, the mirror, before the offer is sent.
        app.call("POST", "buyer/parts/edit", buyer, "request_part_id", String.valueOf(offer.parts.get(1).rpartId), "notes", "Left side, heated");
        app.call("POST", "supplier/requests/price", supplier, "offer_part_id", String.valueOf(offer.parts.get(0).id), "price_used", "50", "available", "1");
        app.call("POST", "supplier/offers/send", supplier, "request_id", String.valueOf(id));
        // The buyer takes the pads and asks about the mirror.
        app.call("POST", "buyer/offers/accept", buyer, "offer_part_id", String.valueOf(offer.parts.get(0).id));
        app.call("POST", "buyer/offers/clarify", buyer, "offer_part_id", String.valueOf(offer.parts.get(1).id), "message", "Is it heated?");
        openFirstAcceptedRequest();
        // The note stays hidden until note_layout is tapped, and a second tap hides it again.
        assertFalse(app.texts().contains("Left side, heated"));
        app.click(R.id.note_layout);
        assertTrue(app.texts().contains("Left side, heated"));
        app.click(R.id.note_layout);
        assertFalse(app.texts().contains("Left side, heated"));
    }
}
