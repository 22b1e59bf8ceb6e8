/*
 * Tests the buyer's and the supplier's ways through the suppliers list. A fresh AppDriver rule
 * gives each test its own server store, which setUp seeds with two suppliers and a buyer. Each
 * test starts the app as one of those users, drives it by view ids and visible texts, then checks
 * either the screen's texts and fragments or the server store directly. Tests that need paging add
 * more suppliers before starting the app, so the first page of the list already includes them.
 */
package com.dravedor.EziParts.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.dravedor.EziParts.AppDriver;
import com.dravedor.EziParts.R;
import com.dravedor.EziParts.view.buyer.home.partsList.SupplierProfilePartsList;
import com.dravedor.EziParts.view.buyer.home.supplier.SupplierDetailsFragment;
import com.dravedor.EziParts.view.buyer.home.supplier.SuppliersFragment;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.chat21.android.core.users.models.IChatUser;
import org.chat21.android.ui.messages.activities.MessageListActivity;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.Set;

import server.Store;

/** Browsing suppliers (survey buyer J12): the suppliers tab, its search and filter, a supplier's details, favourites. */
@RunWith(RobolectricTestRunner.class)
public class BrowseSuppliersTest {
    /**
     * As a rule the driver wraps each test together with setUp, so its server already exists when
     * setUp seeds it.
     */
    @Rule
    public final AppDriver app = new AppDriver();
    /**
     * The values app.start and app.call take to act as Alpha or Bea; bea is also the key into
     * store.tokens.
     */
    private String alpha;
    private String bea;

    /** Alpha Parts (Toyota, Melbourne) and Beta Spares (Ford, Sydney); the buyer Bea. */
    @Before
    public void setUp() {
        // Only Alpha's handle is kept; no test acts as Beta Spares.
        alpha = app.supplier("Alpha Parts", "400000010", 1);
        // The city is set by a later edit; the city filter in the first test relies on it.
        app.call("POST", "supplier/edit", alpha, "city_id", "2");
        app.supplier("Beta Spares", "400000011", 3);
        bea = app.buyer("Bea", "400000001");
    }

    /**
     * Starts as Bea and switches tabs by setting the selected item, then settles so the suppliers
     * fragment has loaded before callers read texts.
     */
    private void openSuppliers() {
        app.start(bea, false);
        ((BottomNavigationView) app.find(R.id.bottom_navigation)).setSelectedItemId(R.id.supplier_icon);
        app.settle();
    }

    /**
     * Reads the store directly. get() throws if no supplier has that company name, and with
     * duplicate names the first match wins.
     */
    private Store.User company(String name) {
        return app.server.store.users.stream().filter(u -> u.supplier != null && u.supplier.companyName.equals(name)).findFirst().get();
    }

    /** Scrolls the suppliers list to its end, as a user does to load the next page, and reads the names. */
    private List<String> namesScrolledToTheEnd() {
        // Only laid-out rows are read, so names loaded by the scroll count once they are on
        // screen.
        return AppDriver.rowTexts(AppDriver.laidOut(app.scrollToEnd(R.id.suppliers_list)), R.id.supplierNameTV);
    }

    @Test
    public void theSuppliersTabListsSuppliersAndNarrowsThemBySearchCityAndMake() {
        openSuppliers();
        List<String> texts = app.texts();
        // Both suppliers from setUp should appear.
        assertTrue(texts.contains("2 Results"));
        assertTrue(texts.contains("Alpha Parts") && texts.contains("Beta Spares"));

        app.type(R.id.et_search_text, "beta");
        ((EditText) app.find(R.id.et_search_text)).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        app.settle();
        assertTrue(app.texts().contains("Beta Spares"));
        assertFalse(app.texts().contains("Alpha Parts"));

        app.click(R.id.filter_button);
        app.click(R.id.countryFieldTV);
        app.clickText("Australia");
        app.clickText("Melbourne");
        app.click(R.id.send_request);
        // Index 1 must be the list again, showing that sending the filter returned from the filter
        // screen.
        assertTrue(app.fragments().get(1) instanceof SuppliersFragment);
        assertTrue(app.texts().contains("Alpha Parts"));
        assertFalse(app.texts().contains("Beta Spares"));

        app.click(R.id.filter_button);
        // Resetting clears the city chosen above, so only the make narrows the next list.
        app.click(R.id.reset_text);
        app.clickText("Ford");
        app.click(R.id.send_request);
        assertTrue(app.texts().contains("Beta Spares"));
        assertFalse(app.texts().contains("Alpha Parts"));
    }

    @Test
    public void aSuppliersFilterStillFiltersByMakeAfterTheScreenIsRotated() {
        app.start(alpha, true);
        app.click(R.id.supplier_list_layout);
        app.click(R.id.filter_button);
        // Recreating between opening the filter and picking a make checks that the filter screen
        // keeps its state across rotation.
        app.recreate();
        app.clickText("Toyota");
        app.click(R.id.completeBtn);
        assertTrue(app.texts().contains("Alpha Parts"));
        assertFalse(app.texts().contains("Beta Spares"));
    }

    @Test
    public void aListFilteredByMakeAndScrolledToItsEndShowsOnlyThatMake() {
        // Alpha, Beta, ten more Toyota suppliers, then two Ford ones: fourteen, so two pages.
        for (int i = 1; i <= 10; i++) {
            // Phone numbers run from 400000111 (i = 1) to 400000120 (i = 10), so each supplier is
            // distinct.
            app.supplier("Toyota " + i + " Spares", "4000001" + (10 + i), 1);
        }
        app.supplier("Ford 1 Spares", "400000121", 3);
        app.supplier("Ford 2 Spares", "400000122", 3);
        openSuppliers();
        app.click(R.id.filter_button);
        app.clickText("Toyota");
        app.click(R.id.send_request);
        List<String> names = namesScrolledToTheEnd();
        assertEquals(10, names.size());
        // No Ford supplier from either page may appear after paging.
        assertTrue(names.stream().noneMatch(name -> name.startsWith("Ford") || name.equals("Beta Spares")));
    }

    @Test
    public void aSupplierFiltersTheSuppliersByMakeAndScrollsToTheEndWithoutRepeats() {
        for (int i = 1; i <= 10; i++) {
            app.supplier("Toyota " + i + " Spares", "4000001" + (10 + i), 1);
        }
        app.start(alpha, true);
        app.click(R.id.supplier_list_layout);
        app.click(R.id.filter_button);
        app.clickText("Toyota");
        app.click(R.id.completeBtn);
        List<String> names = namesScrolledToTheEnd();
        assertEquals(10, names.size());
        // Equal sizes of the list and its set mean no supplier repeats across pages.
        assertEquals(10, Set.copyOf(names).size());
    }

    @Test
    public void aSubscribedSuppliersDetailsShowInfoReviewsPartsAndOpenAChat() {
        // Subscription is set on the store object directly, with no server call.
        company("Alpha Parts").supplier.subscribed = true;
        // A second buyer leaves the review, so Bea sees a review she did not write.
        app.call("POST", "buyer/review", app.buyer("Olly", "400000005"), "supplier_id", String.valueOf(company("Alpha Parts").id),
                "rating", "4", "details", "Quick and honest");
        app.call("POST", "supplier/parts/add", alpha, "part_id", "4", "condition", "2", "makes[]", "1", "models[]", "1", "years[]", "2015");
        // The supplier's own start writes its chat contact.
        app.start(alpha, true);
        // Closes the supplier's screens so the next start, as Bea, begins afresh.
        app.closeAll();
        openSuppliers();

        app.clickText("Beta Spares");
        assertTrue(app.fragments().get(1) instanceof SupplierDetailsFragment);
        // Beta is not subscribed, so its details show the sorry layout and hide chat.
        assertTrue(app.find(R.id.sorry_layout).isShown());
        assertFalse(app.find(R.id.chat_btn).isShown());
        app.click(R.id.back_button);

        app.clickText("Alpha Parts");
        List<String> texts = app.texts();
        assertFalse(app.find(R.id.sorry_layout).isShown());
        assertTrue(texts.contains("Alpha Parts") && texts.contains("Toyota"));
        assertTrue(texts.contains("Quick and honest"));

        app.click(R.id.parts_button);
        // The parts list loads after a delay, so the test waits before checking it.
        app.waitFor(1500);
        // The parts list is pushed on top, so it is the last fragment.
        assertTrue(app.fragments().get(app.fragments().size() - 1) instanceof SupplierProfilePartsList);
        assertTrue(app.texts().contains("Brake pad"));
        app.back();

        app.click(R.id.chat_btn);
        assertTrue(app.current() instanceof MessageListActivity);
        IChatUser recipient = (IChatUser) app.current().getIntent().getSerializableExtra("BUNDLE_RECIPIENT");
        // The chat must open with Alpha's store uid as the recipient.
        assertEquals(company("Alpha Parts").uid, recipient.getId());
    }

    @Test
    public void aBuyerFavouritesASupplierOnItsDetailsAndUnfavouritesItInTheList() {
        openSuppliers();
        int alphaId = company("Alpha Parts").id;
        // Bea's store id comes from her token and is the key into the favourites map.
        int beaId = app.server.store.tokens.get(bea).id;

        app.clickText("Alpha Parts");
        app.click(R.id.favourite_image_bar);
        assertEquals(Set.of(alphaId), app.server.store.favourites.get(beaId));
        // The icon on the details toggles the same favourite the bar icon set.
        app.click(R.id.favourite_image);
        assertTrue(app.server.store.favourites.get(beaId).isEmpty());
        app.click(R.id.favourite_image);
        assertEquals(Set.of(alphaId), app.server.store.favourites.get(beaId));

        app.click(R.id.back_button);
        // Clicks the favourite icon inside Alpha's row of the list, not on its details.
        app.clickInRow(R.id.suppliers_list, "Alpha Parts", R.id.favourite_icon);
        assertTrue(app.server.store.favourites.get(beaId).isEmpty());
    }

    @Test
    public void aSupplierSortsTheSuppliersListZToAAndScrollsOnThroughTheSortedPages() {
        // Twelve suppliers: two pages.
        for (char c = 'C'; c <= 'L'; c++) {
            // c - 'C' runs 0 to 9, giving 400000100 for C up to 400000109 for L.
            app.supplier(c + " Spares", "40000010" + (c - 'C'), 1);
        }
        app.start(alpha, true);
        app.click(R.id.supplier_list_layout);
        app.click(R.id.sort_button);
        app.click(R.id.alpha_sort_z_a);
        List<String> names = namesScrolledToTheEnd();
        // With Alpha and Beta added, all twelve names come in strict Z to A order across both
        // pages.
        assertEquals(List.of("L Spares", "K Spares", "J Spares", "I Spares", "H Spares", "G Spares", "F Spares", "E Spares",
                "D Spares", "C Spares", "Beta Spares", "Alpha Parts"), names);
    }
}
