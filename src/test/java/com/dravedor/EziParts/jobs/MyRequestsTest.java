/*
 * Robolectric tests of the buyer's My requests screens on a fixed 360 by 760 dp screen. setUp
 * seeds a buyer, and each test then adds suppliers, requests and offers through the driver and
 * server calls. Each test opens My requests and drives the active list, request details, the
 * offers filter, the cancel sheet or the edit screen. Results are checked both on screen and in
 * the server store, tying each UI action to the state it must change.
 */
package com.dravedor.EziParts.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.dravedor.EziParts.AppDriver;
import com.dravedor.EziParts.R;
import com.dravedor.EziParts.view.buyer.home.myRequests.details.RequestDetailsFragment;
import com.dravedor.EziParts.view.buyer.home.myRequests.requests.EditRequestFragment;
import com.dravedor.EziParts.view.buyer.home.myRequests.requests.MyRequestFragment;
import com.dravedor.EziParts.view.buyer.home.myRequests.requests.active.ActiveFragment;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

import server.Store;

/** My requests (survey J8, J9): active and past lists, request details, offers filter, cancel, edit. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h760dp")
public class MyRequestsTest {
    @Rule
    public final AppDriver app = new AppDriver();
    private String buyer;

    @Before
    public void setUp() {
        // The returned token identifies the buyer both when starting the app and when creating
        // requests.
        buyer = app.buyer("Bea", "400000001");
    }

    @Test
    public void theActiveListShowsOnlyTheBuyersRequestsNewestFirstAndSortsAndFiltersThemByMake() {
        app.supplier("Parts Co", "400000002", 1);
        app.supplier("Honda Hub", "400000003", 2);
        int toyota = app.request(buyer, 1, 1, "Brake pad");
        int honda = app.request(buyer, 2, 4, "Front bumper");
        // Another buyer's request, which must not appear in this buyer's list.
        app.request(app.buyer("Other", "400000009"), 1, 2, "Oil filter");
        openMyRequests();
        // The request created second comes first, since the list starts newest first.
        assertEquals(List.of(name(honda), name(toyota)), AppDriver.rowTexts(active(), R.id.request_name));

        app.click(R.id.sort_button);
        app.click(R.id.publish_date_old);
        // Sorting by oldest publish date reverses that order.
        assertEquals(List.of(name(toyota), name(honda)), AppDriver.rowTexts(active(), R.id.request_name));

        app.click(R.id.filter_button);
        app.clickText("Toyota");
        app.click(R.id.applyBtn);
        // Filtering on a single make keeps only the request created with it.
        assertEquals(List.of(name(toyota)), AppDriver.rowTexts(active(), R.id.request_name));
    }

    @Test
    public void theDetailsShowTheRequestAndItsOffersAndTheOffersFilterKeepsTheMatchingOnes() {
        String partsCo = app.supplier("Parts Co", "400000002", 1);
        String zed = app.supplier("Zed Parts", "400000003", 1);
        int id = app.request(buyer, 1, 1, "Brake pad", "Oil filter");
        offer(partsCo, id, "price_used", "50");
        offer(zed, id, "price_new", "90");
        openMyRequests();
        // findViewHolderForAdapterPosition returns null for rows not laid out, so this relies on
        // the first row being on screen.
        active().findViewHolderForAdapterPosition(0).itemView.performClick();
        app.settle();
        assertTrue(app.shows(RequestDetailsFragment.class));
        // The header counts read "( 2 Parts )" and "2 Offers" for two parts and two suppliers'
        // offers.
        assertTrue(app.texts().containsAll(List.of("Toyota", "Corolla", "2015", "Australia", "( 2 Parts )", "2 Offers", "Parts Co", "Zed Parts")));

        app.click(R.id.filter_button);
        // The filter sheet lists the request's parts and the conditions; choosing New keeps only
        // the supplier that priced new.
        assertTrue(app.texts().containsAll(List.of("Brake pad", "Oil filter", "Aftermarket")));
        app.clickText("New");
        app.click(R.id.send_request);
        assertTrue(app.shows(RequestDetailsFragment.class));
        assertEquals(List.of("Zed Parts"), AppDriver.rowTexts(app.find(R.id.active_offers_list), R.id.company_name));
    }

    @Test
    public void cancellingWithAReasonMovesTheRequestToPastAndClosesItsOffers() {
        String partsCo = app.supplier("Parts Co", "400000002", 1);
        int id = app.request(buyer, 1, 1, "Brake pad");
        offer(partsCo, id, "price_used", "50");
        openMyRequests();
        active().findViewHolderForAdapterPosition(0).itemView.performClick();
        app.settle();
        app.click(R.id.cancel_request_button);
        // Cancel stays disabled until a reason row is tapped.
        assertFalse(app.find(R.id.cancel_order_button).isEnabled());
        app.tapRow(R.id.reasons_list, 1);
        app.click(R.id.cancel_order_button);
        assertTrue(app.shows(MyRequestFragment.class));
        // The cancelled request leaves the active list and shows with its Closed state in the Past
        // tab.
        assertEquals(List.of(), AppDriver.rowTexts(active(), R.id.request_name));
        assertTrue(app.texts().containsAll(List.of(name(id), "Closed")));
        Store.Request request = app.server.store.request(id);
        // The reason saved is the text of reasons row 1, and the request's offer is closed with
        // it.
        assertEquals(List.of("closed", "I no longer need the part", "Closed"), List.of(request.state, request.reason, app.server.store.offersOf(id).get(0).status));
    }

    @Test
    public void editingTheRequestSendsTheChangedAndRemainingPartsToTheServer() {
        app.supplier("Parts Co", "400000002", 1);
        int id = app.request(buyer, 1, 1, "Front bumper", "Side mirror");
        // Kept to check that the edit updates this part in place rather than replacing it.
        int bumper = app.server.store.request(id).parts.get(0).id;
        openMyRequests();
        active().findViewHolderForAdapterPosition(0).itemView.performClick();
        app.settle();
        app.click(R.id.view_icon);
        assertTrue(app.shows(EditRequestFragment.class));
        // Plus on row 0 raises the bumper's quantity, remove on row 1 drops the mirror, and ok
        // shows the list with only the bumper.
        app.clickIn(R.id.parts_details_list, 0, R.id.plus_button);
        app.clickIn(R.id.parts_details_list, 1, R.id.remove_button);
        app.click(R.id.ok_button);
        assertEquals(List.of("Front bumper"), AppDriver.rowTexts(app.find(R.id.parts_details_list), R.id.part_name));
        app.click(R.id.send_request);
        assertTrue(app.texts().contains("Your changes were sent to the suppliers."));
        app.click(R.id.done_button);
        assertTrue(app.shows(MyRequestFragment.class));

        List<Store.RPart> parts = app.server.store.request(id).parts;
        assertEquals(1, parts.size());
        // The same part id survives with quantity 2 after the plus tap, and the supplier's offer
        // drops the removed part too.
        assertEquals(List.of(bumper, "Front bumper", 2), List.of(parts.get(0).id, parts.get(0).name, parts.get(0).quantity));
        assertEquals(1, app.server.store.offersOf(id).get(0).parts.size());
    }

    private void openMyRequests() {
        app.start(buyer, false);
        app.click(R.id.my_requests_card);
    }

    /** A supplier's answer to the request's parts at one price, sent to the buyer. */
    private void offer(String supplier, int requestId, String priceKey, String price) {
        Store.User me = app.server.store.tokens.get(supplier);
        // offerOf returns the offer record the store holds for this supplier on this request; each
        // of its parts gets the one price key and is marked available before the offer is sent.
        for (Store.OPart part : app.server.store.offerOf(requestId, me.id).parts) {
            app.call("POST", "supplier/requests/price", supplier, "offer_part_id", String.valueOf(part.id), priceKey, price, "available", "1");
        }
        app.call("POST", "supplier/offers/send", supplier, "request_id", String.valueOf(requestId));
    }

    private static String name(int requestId) {
        return "Request ID " + requestId;
    }

    /** The list of the Active tab (the Past tab's list has the same id). */
    private RecyclerView active() {
        // Searches the fragments rather than finding by id, since the shared id could return the
        // Past list; throws if no Active tab is attached.
        for (Fragment fragment : app.fragments()) {
            if (fragment instanceof ActiveFragment) {
                return fragment.requireView().findViewById(R.id.active_requests_list);
            }
        }
        throw new AssertionError("no Active tab");
    }
}
