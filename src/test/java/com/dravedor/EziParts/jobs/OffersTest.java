/*
 * Robolectric tests of how a buyer handles one supplier's offer. setUp builds the offer through
 * server calls alone: the buyer's request with two parts, the supplier's prices for each part, the
 * send, and a subscribed supplier. Tests then open the offer from My requests and accept parts,
 * reject, exchange clarifications, review the supplier or the past request, or check the
 * unsubscribed view. Most assertions read the store's offer object after UI actions, so each tap
 * is checked against the server state it changed.
 */
package com.dravedor.EziParts.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import com.dravedor.EziParts.AppDriver;
import com.dravedor.EziParts.R;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonArray;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import server.Store;

/** A supplier's offer seen by the buyer (survey J10, J11): accept, reject, clarify, review. */
@RunWith(RobolectricTestRunner.class)
public class OffersTest {
    @Rule
    public final AppDriver app = new AppDriver();
    private String buyer;
    private String supplier;
    private int requestId;
    /**
     * The store's offer record; assertions read it after UI actions, so changes the server makes
     * to it show here directly.
     */
    private Store.Offer offer;

    @Before
    public void setUp() {
        buyer = app.buyer("Bea", "400000001");
        supplier = app.supplier("Parts Co", "400000002", 1);
        requestId = app.request(buyer, 1, 1, "Brake pad", "Mirror");
        // The supplier's view of the request lists the offer's parts; their ids are taken in list
        // order for the price calls.
        JsonArray parts = app.call("GET", "supplier/requests/view", supplier, "request_id", String.valueOf(requestId))
                .getAsJsonObject("results").getAsJsonArray("parts");
        // Part 0 gets both a new and a used price, part 1 only a new one, so only the first row
        // offers a choice of condition.
        app.call("POST", "supplier/requests/price", supplier, "offer_part_id", parts.get(0).getAsJsonObject().get("id").getAsString(),
                "price_new", "120", "price_used", "60", "available", "1");
        app.call("POST", "supplier/requests/price", supplier, "offer_part_id", parts.get(1).getAsJsonObject().get("id").getAsString(),
                "price_new", "80", "available", "1");
        app.call("POST", "supplier/offers/send", supplier, "request_id", String.valueOf(requestId));
        // Set straight in the store; the last test flips it off to check the view shown for an
        // unsubscribed supplier.
        app.server.store.tokens.get(supplier).supplier.subscribed = true;
        offer = app.server.store.offersOf(requestId).get(0);
    }

    /** The buyer starts the app and opens My requests. */
    private void start() {
        app.start(buyer, false);
        app.click(R.id.my_requests_card);
    }

    /** From the app's start: My requests, the request, the supplier's offer. */
    private void openOffer() {
        start();
        // Opens the request by its row text, then the supplier's offer by the company name.
        app.clickText("Request ID " + requestId);
        app.clickText("Parts Co");
    }

    /** A view of the offer's part row at this position. */
    private View inRow(int position, int id) {
        // Looks the view up inside the row at this list position, since every row reuses the same
        // ids.
        return app.row(R.id.active_offers_list, position).itemView.findViewById(id);
    }

    /** Taps the offer's tab at this position (Offers, Info, Reviews). */
    private void showTab(int position) {
        ((TabLayout) app.find(R.id.tabLayout)).getTabAt(position).select();
        app.settle();
    }

    private boolean supplierLists(String list) {
        // Matches the request id followed by a comma in the list's JSON, so request 1 does not
        // match an entry "id":12.
        return app.call("GET", "supplier/requests/list/" + list, supplier).toString().contains("\"id\":" + requestId + ",");
    }

    @Test
    public void theBuyerAcceptsOnePartInTheConditionChosen() {
        openOffer();
        assertTrue(app.texts().containsAll(List.of("1x Brake pad", "120", "60", "1x Mirror", "80")));

        app.clickText("Accept");
        // Accepting before a condition is chosen only shows a dialog dismissed with ok, and the
        // offer stays Pending.
        app.click(R.id.ok_button);
        assertEquals("Pending", offer.status);

        // With used chosen on row 0 and confirmed, that part is accepted in used while part 1
        // stays Pending.
        inRow(0, R.id.used_radio).performClick();
        app.clickText("Accept");
        app.click(R.id.yes_button);
        assertEquals("Accepted", offer.parts.get(0).status);
        assertEquals("used", offer.parts.get(0).acceptedCondition);
        assertEquals("Pending", offer.parts.get(1).status);
        // One accepted part is enough for the whole offer to read Accepted and for the supplier to
        // list the request as accepted.
        assertEquals("Accepted", offer.status);
        assertTrue(supplierLists("accepted"));
        assertTrue(inRow(0, R.id.accepted_layout).isShown());
        assertTrue(inRow(1, R.id.pending_layout).isShown());
    }

    @Test
    public void afterAcceptingTheSecondPartTheFirstCanStillBeAcceptedInItsCondition() {
        openOffer();
        // Accepts the second row first, to check the earlier row still works after the list
        // redraws.
        inRow(1, R.id.new_radio).performClick();
        app.clickIn(R.id.active_offers_list, 1, R.id.accept_layout);
        app.click(R.id.yes_button);
        assertEquals("Accepted", offer.parts.get(1).status);
        assertEquals("new", offer.parts.get(1).acceptedCondition);

        inRow(0, R.id.used_radio).performClick();
        // The radio must still read checked after the click, so the accept below uses used.
        assertTrue(((RadioButton) inRow(0, R.id.used_radio)).isChecked());
        app.clickIn(R.id.active_offers_list, 0, R.id.accept_layout);
        app.click(R.id.yes_button);
        assertEquals("Accepted", offer.parts.get(0).status);
        assertEquals("used", offer.parts.get(0).acceptedCondition);
        assertTrue(inRow(0, R.id.accepted_layout).isShown());
        assertTrue(inRow(1, R.id.accepted_layout).isShown());
    }

    @Test
    public void theBuyerRejectsTheOfferAfterKeepingItOnce() {
        openOffer();
        app.clickText("Reject offer");
        // Not now keeps the offer Pending; only the second attempt with yes rejects it.
        app.click(R.id.not_now_btn);
        assertEquals("Pending", offer.status);

        app.clickText("Reject offer");
        app.click(R.id.yes_button);
        assertEquals("Rejected", offer.status);
        // A rejected offer moves the request to the supplier's completed list, and the buyer is
        // back on My requests.
        assertTrue(supplierLists("completed"));
        assertTrue(app.texts().contains("My requests"));
    }

    @Test
    public void clarificationsGoBothWays() throws Exception {
        openOffer();
        app.clickText("Clarify");
        app.type(R.id.write_comment, "Is it genuine?");
        app.click(R.id.send_button);
        // The first message on part 0 carries the typed text.
        assertEquals("Is it genuine?", offer.parts.get(0).messages.get(0).message);
        assertTrue(app.texts().contains("Is it genuine?"));

        app.click(R.id.camera_icon);
        app.click(R.id.gallery_layout);
        // Writes a 20 by 20 PNG to a temp file for the picker result.
        File photo = File.createTempFile("part", ".png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Built to match the intent the app started, so Robolectric can route this result back to
        // it.
        Intent pick = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*").addCategory(Intent.CATEGORY_OPENABLE);
        shadowOf(app.current()).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        app.settle();
        app.click(R.id.send_button);
        // The greedy pattern strips everything up to the last slash of the image URL, so
        // "a/b/photo.png" becomes "photo.png", which must be a key in the store's images.
        assertTrue(app.server.store.images.containsKey(offer.parts.get(0).messages.get(1).image.replaceFirst(".*/", "")));

        String partId = String.valueOf(offer.parts.get(0).id);
        // The supplier's reply goes through the server; closing and reopening Clarify must show
        // both sides.
        app.call("POST", "supplier/requests/clarification", supplier, "offer_part_id", partId, "message", "Yes, sealed box");
        app.click(R.id.close_comment);
        app.clickText("Clarify");
        assertTrue(app.texts().containsAll(List.of("Is it genuine?", "Yes, sealed box")));
    }

    @Test
    public void aReviewOfTheSupplierShowsAmongItsReviews() {
        openOffer();
        showTab(2);
        app.clickText("Write a review");
        ((ViewGroup) app.find(R.id.review_rating_bar)).getChildAt(3).performClick();
        app.type(R.id.write_review_details, "Quick and friendly");
        app.click(R.id.submit_review);
        assertEquals(4, app.server.store.reviews.get(0).rating);

        app.click(R.id.back_button);
        // Reopening the offer reloads the Reviews tab with the new review.
        app.clickText("Parts Co");
        showTab(2);
        assertTrue(app.texts().containsAll(List.of("4 out of 5", "Bea", "Quick and friendly")));
    }

    @Test
    public void theBuyerReviewsAPastRequestsOfferAndEditsTheReview() {
        // The buyer accepts part 0 in new and the supplier completes the request, which puts it in
        // the Past tab opened below.
        app.call("POST", "buyer/offers/accept", buyer, "offer_part_id", String.valueOf(offer.parts.get(0).id), "condition", "new");
        app.call("POST", "supplier/offers/complete", supplier, "request_id", String.valueOf(requestId));
        start();
        ((TabLayout) app.find(R.id.tabLayout)).getTabAt(1).select();
        app.settle();
        app.clickText("Request ID " + requestId);
        app.clickText("Write a review");
        ((ViewGroup) app.find(R.id.rating_bar_part_quality)).getChildAt(4).performClick();
        ((ViewGroup) app.find(R.id.rating_bar_part_proposed)).getChildAt(3).performClick();
        ((ViewGroup) app.find(R.id.rating_bar_part_fast)).getChildAt(2).performClick();
        app.type(R.id.write_review_et, "Right part, quick");
        app.click(R.id.submit_btn);
        assertEquals(List.of(5, 4, 3, "Right part, quick"), List.of(offer.review.quality, offer.review.accuracy, offer.review.speed, offer.review.details));

        app.click(R.id.close_btn);
        app.clickText("Request ID " + requestId);
        app.clickText("Edit review");
        // The edit form opens filled with the saved details.
        assertEquals("Right part, quick", ((TextView) app.find(R.id.write_review_et)).getText().toString());
        ((ViewGroup) app.find(R.id.rating_bar_part_fast)).getChildAt(4).performClick();
        app.type(R.id.write_review_et, "Right part, very quick");
        app.click(R.id.submit_btn);
        assertEquals(List.of(5, 4, 5, "Right part, very quick"), List.of(offer.review.quality, offer.review.accuracy, offer.review.speed, offer.review.details));
    }

    @Test
    public void onlyASubscribedSuppliersOfferShowsItsTabsWithTheSuppliersInfo() {
        app.server.store.tokens.get(supplier).supplier.subscribed = false;
        openOffer();
        // An unsubscribed supplier's offer shows the sorry layout in place of the tabs.
        assertTrue(app.find(R.id.sorry_layout).isShown());
        assertFalse(app.find(R.id.tabLayout).isShown());

        app.server.store.tokens.get(supplier).supplier.subscribed = true;
        app.click(R.id.back_button);
        app.clickText("Parts Co");
        showTab(1);
        // Tab 1 shows the supplier's info, such as the makes it serves and its address text.
        assertTrue(app.texts().containsAll(List.of("Available makes", "Toyota", "Ground floor")));
    }

    @Test
    public void aMarketOfferIsAcceptedInItsListedCondition() {
        // The supplier lists a catalogue part, and the buyer sends a request for it from the
        // market.
        app.call("POST", "supplier/parts/add", supplier, "part_id", "1", "condition", "2", "makes[]", "1", "models[]", "1", "years[]", "2015");
        app.call("POST", "buyer/market/requests/send", buyer, "supp_part_id", String.valueOf(app.server.store.parts.get(0).id));
        // The market request is taken as the last one the store added.
        Store.Request asked = app.server.store.requests.get(app.server.store.requests.size() - 1);
        Store.Offer priced = app.server.store.offersOf(asked.id).get(0);
        // This price call names the offer by offer_id, where the calls above name one offer part.
        app.call("POST", "supplier/requests/price", supplier, "offer_id", String.valueOf(priced.id), "price_used", "45", "available", "1");
        app.call("POST", "supplier/offers/send", supplier, "request_id", String.valueOf(asked.id));
        // Cancelling setUp's request leaves only the market request in the active list.
        app.call("POST", "buyer/requests/cancel", buyer, "request_id", String.valueOf(requestId));
        start();
        app.clickText("Oil filter");
        assertTrue(app.texts().containsAll(List.of("Used", "45", "View part")));

        app.clickText("Accept");
        app.click(R.id.yes_button);
        assertEquals("Accepted", priced.status);
        // The part is accepted in the condition it was listed with, here used.
        assertEquals("used", priced.parts.get(0).acceptedCondition);
        assertTrue(inRow(0, R.id.market_accepted_layout).isShown());
    }
}
