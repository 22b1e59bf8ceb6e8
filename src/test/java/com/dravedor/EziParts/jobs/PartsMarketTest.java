/*
 * Drives the buyer's parts market through the real screens against an in-memory server, checking
 * both what is shown and what the server store records. The @Before step seeds two suppliers in
 * different cities with three parts in total and starts the app as a buyer. The tests then reach
 * screens through the bottom navigation, the search box, the filter and sort sheets and row taps.
 * The helpers wait out the search delay, pick a city in the filter, make sellers visible and read
 * back the shown part names or the top fragment.
 */
package com.dravedor.EziParts.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import com.dravedor.EziParts.AppDriver;
import com.dravedor.EziParts.R;
import com.dravedor.EziParts.view.buyer.home.HomeRevamping.NewHomeFragment;
import com.dravedor.EziParts.view.buyer.home.Wishlist.WishListFragment;
import com.dravedor.EziParts.view.buyer.home.partsList.CarPartsFragment;
import com.dravedor.EziParts.view.buyer.home.partsList.PartsListDetails;
import com.dravedor.EziParts.view.buyer.home.partsList.PartsListSupplierDetails;
import com.dravedor.EziParts.view.buyer.home.partsList.SupplierProfilePartDetails;
import com.dravedor.EziParts.view.buyer.home.partsList.SupplierProfileViewDonorCarPartsList;
import com.dravedor.EziParts.view.buyer.home.partsList.ViewDonorCar;
import com.dravedor.EziParts.view.buyer.home.partsList.partsFilter.CarFilterDetails;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import server.Store;

/** The parts market, donor cars and the wishlist (survey buyer J13, J14). */
@RunWith(RobolectricTestRunner.class)
public class PartsMarketTest {
    /**
     * The rule owns the running app and its server; each test gets a fresh one.
     */
    @Rule
    public final AppDriver app = new AppDriver();
    /**
     * The first supplier's auth token, kept so tests can post more parts as it or read its request
     * list.
     */
    private String alpha;
    /**
     * The buyer's token, used to start the app and to look that user up in the store's token map.
     */
    private String bea;

    /** Alpha Parts (Melbourne) lists a brake pad and an oil filter for a Toyota; Beta Spares (Sydney) a Ford brake disc. */
    @Before
    public void setUp() {
        // The first supplier's city is then changed with supplier/edit to the one the Melbourne
        // filter matches, so its two parts and the second supplier's one part fall in different
        // cities.
        alpha = app.supplier("Alpha Parts", "400000010", 1);
        app.call("POST", "supplier/edit", alpha, "city_id", "2");
        app.call("POST", "supplier/parts/add", alpha, "part_id", "4", "condition", "2", "makes[]", "1", "models[]", "1",
                "years[]", "2015", "description", "Front pads");
        app.call("POST", "supplier/parts/add", alpha, "part_id", "1", "condition", "1", "makes[]", "1", "models[]", "1", "years[]", "2015");
        String beta = app.supplier("Beta Spares", "400000011", 3);
        app.call("POST", "supplier/parts/add", beta, "part_id", "5", "condition", "1", "makes[]", "3", "models[]", "6", "years[]", "2020");
        // The buyer is created last so that the app starts as this buyer and not as a supplier.
        bea = app.buyer("Bea", "400000001");
        app.start(bea, false);
    }

    /** Opens the market tab; the list loads once its search box has been still for a second. */
    private void openMarket() {
        ((BottomNavigationView) app.find(R.id.bottom_navigation)).setSelectedItemId(R.id.parts_list_icon);
        // The 1500 ms wait is longer than the one-second still period, so the first list load has
        // finished before any assertion.
        app.waitFor(1500);
    }

    /** On the open filter screen, Location & reviews: Australia, Melbourne. */
    private void pickMelbourne() {
        app.click(R.id.location_reviews_list);
        app.click(R.id.countryFieldTV);
        app.clickText("Australia");
        app.clickText("Melbourne");
        app.click(R.id.close_btn);
    }

    /** Every seller subscribed, so that buyers see its profile and parts. */
    private void subscribeSellers() {
        // Sets the flag straight in the server store rather than through a call, touching only
        // users that have a supplier record.
        app.server.store.users.forEach(u -> {
            if (u.supplier != null) {
                u.supplier.subscribed = true;
            }
        });
    }

    /**
     * Typing restarts the one-second delay, so each search waits 1500 ms before the list is read;
     * an empty keyword clears the search.
     */
    private void search(String keyword) {
        app.type(R.id.et_search_text, keyword);
        app.waitFor(1500);
    }

    /**
     * Takes the last entry of the fragment list as the one in front; an empty list would make
     * get(-1) throw.
     */
    private Object top() {
        List<?> fragments = app.fragments();
        return fragments.get(fragments.size() - 1);
    }

    /** The first of these part names that the screen shows. */
    private String first(String... names) {
        // The outer loop runs over the screen's texts in display order, so the answer reflects
        // on-screen order, not argument order. For example, after a Z to A sort the texts run Oil
        // filter, Brake pad, Brake disc, and the answer is Oil filter. It returns null when none
        // of the names is shown.
        for (String text : app.texts()) {
            for (String name : names) {
                if (text.equals(name)) {
                    return name;
                }
            }
        }
        return null;
    }

    @Test
    public void theMarketNarrowsPartsByHomeCategorySearchSortAndFilter() {
        // The home category tile opens the market already narrowed to brake parts: the pad and the
        // disc, 2 Results.
        app.clickText("Brakes");
        app.waitFor(1500);
        assertTrue(app.texts().contains("2 Results"));
        assertEquals("Brake disc", first("Brake disc", "Brake pad", "Oil filter"));

        ((BottomNavigationView) app.find(R.id.bottom_navigation)).setSelectedItemId(R.id.supplier_icon);
        app.settle();
        openMarket();
        assertTrue(app.texts().contains("3 Results"));
        app.click(R.id.sort_button);
        app.click(R.id.from_z_to_a);
        assertEquals("Oil filter", first("Brake disc", "Brake pad", "Oil filter"));
        search("pad");
        // Keeping only texts that start with Brake or Oil compares part names alone; a list of
        // exactly one proves that the other two parts are hidden.
        assertEquals(List.of("Brake pad"), app.texts().stream().filter(t -> t.startsWith("Brake") || t.startsWith("Oil")).toList());
        // Clearing the keyword lets the filter below start from all three parts.
        search("");

        app.click(R.id.filter_button);
        app.click(R.id.part_categories);
        app.clickText("Brakes");
        app.click(R.id.back_btn);
        pickMelbourne();
        app.click(R.id.apply_button);
        app.waitFor(1500);
        // Brakes leaves the pad and the disc, and Melbourne then drops the disc's seller. The
        // singular "1 result" is the label for one match.
        assertTrue(app.texts().contains("1 result"));
        assertEquals("Brake pad", first("Brake disc", "Brake pad", "Oil filter"));
    }

    @Test
    public void aCategoryFilterStaysAppliedWhenTheFilterIsAppliedAgain() {
        openMarket();
        app.click(R.id.filter_button);
        app.click(R.id.part_categories);
        app.clickText("Brakes");
        app.click(R.id.back_btn);
        app.click(R.id.apply_button);
        app.waitFor(1500);
        assertTrue(app.texts().contains("2 Results"));

        app.click(R.id.filter_button);
        pickMelbourne();
        app.click(R.id.apply_button);
        app.waitFor(1500);
        assertTrue(app.texts().contains("1 result"));
        assertEquals("Brake pad", first("Brake disc", "Brake pad", "Oil filter"));
    }

    @Test
    public void aCityPickedBeforeStaysPickedWhenAnotherCityIsAdded() {
        openMarket();
        app.click(R.id.filter_button);
        pickMelbourne();
        app.click(R.id.apply_button);
        app.waitFor(1500);
        assertTrue(app.texts().contains("2 Results"));

        app.click(R.id.filter_button);
        app.click(R.id.location_reviews_list);
        app.clickText("Sydney");
        app.click(R.id.close_btn);
        app.click(R.id.apply_button);
        app.waitFor(1500);
        assertTrue(app.texts().contains("3 Results"));
    }

    @Test
    public void theCarDetailsFilterStillShowsTheMakesAfterTheScreenIsRotated() {
        openMarket();
        app.click(R.id.filter_button);
        app.click(R.id.car_details);
        // Recreating the activity stands in for a rotation; the makes list must be rebuilt from
        // saved state on the same screen.
        app.recreate();
        assertTrue(app.shows(CarFilterDetails.class));
        assertTrue(app.texts().containsAll(List.of("Makes", "Toyota", "Ford")));
    }

    @Test
    public void aStarRatingTappedTwiceIsClearedAndTheLocationFilterReopens() {
        openMarket();
        app.click(R.id.filter_button);
        app.click(R.id.location_reviews_list);
        // One star toggles: the first tap shows the first_rate mark, a second tap on the same
        // layout hides it again.
        app.click(R.id.one_star_layout);
        assertTrue(app.visible(R.id.first_rate));
        app.click(R.id.one_star_layout);
        assertFalse(app.visible(R.id.first_rate));
        app.click(R.id.close_btn);

        // Reopening the location sheet after closing it must show the star row again with no
        // rating selected.
        app.click(R.id.location_reviews_list);
        assertTrue(app.visible(R.id.one_star_layout));
        assertFalse(app.visible(R.id.first_rate));
    }

    @Test
    public void aBuyerAsksThePriceOfAPartAndTheRequestReachesItsSupplier() {
        openMarket();
        search("pad");
        app.clickText("Brake pad");
        assertTrue(top() instanceof PartsListDetails);
        app.click(R.id.specsHeaderRL);
        app.click(R.id.descHeaderRL);
        List<String> texts = app.texts();
        assertTrue(texts.contains("Alpha Parts") && texts.contains("Toyota") && texts.contains("Corolla"));
        assertTrue(texts.contains("Front pads") && texts.contains("Used"));

        // Asking the price posts a request to the server; setUp makes no requests, so the first
        // one in the store is this one.
        app.click(R.id.ask_price_button);
        Store.Request request = app.server.store.requests.get(0);
        assertEquals(1, request.type);
        assertEquals("Brake pad", request.parts.get(0).name);
        // Reads the supplier's active requests with its own token, so the request is checked from
        // the seller's side too.
        assertTrue(app.call("GET", "supplier/requests/list/active", alpha).toString().contains("Brake pad"));
        app.click(R.id.done_button);
        assertTrue(top() instanceof NewHomeFragment);
    }

    @Test
    public void aPartOnACarLeadsToItsDonorCarAndTheCarsParts() {
        // Posts a donor car whose parts go in repeated parts[] fields instead of a single part_id,
        // so one car carries several parts.
        app.call("POST", "supplier/parts/add", alpha, "condition", "2", "makes[]", "1", "models[]", "2", "years[]", "2012",
                "parts[]", "6", "parts[]", "8");
        openMarket();
        search("headlight");
        app.clickText("Headlight");
        assertTrue(app.texts().contains("Toyota Camry 2012"));

        // From a part that sits on a car, view_details opens the donor car, and view_all_layout
        // opens the car's full parts list.
        app.click(R.id.view_details);
        assertTrue(top() instanceof ViewDonorCar);
        assertTrue(app.texts().contains("Toyota Camry 2012") && app.texts().contains("Front bumper"));
        app.click(R.id.view_all_layout);
        assertTrue(top() instanceof CarPartsFragment);
        app.clickText("Front bumper");
        assertTrue(top() instanceof PartsListDetails);
        assertTrue(app.texts().contains("Front bumper"));
    }

    @Test
    public void aDonorCarsPartsPastTheFirstPageLoadOnScrollInTheMarketAndOnTheSellersProfile() {
        // A car with all eleven catalogue parts: one more than a page.
        app.usedCar(alpha, 11);
        // The seller's profile is reached later in this test, so sellers must be subscribed first.
        subscribeSellers();
        openMarket();
        search("headlight");
        app.clickText("Headlight");
        app.click(R.id.view_details);
        app.click(R.id.view_all_layout);
        assertTrue(top() instanceof CarPartsFragment);
        // Scrolling to the end makes the list load its next page; 11 items means the one part past
        // the first page was added to the first page's items.
        assertEquals(11, app.scrollToEnd(R.id.car_parts_list).getAdapter().getItemCount());

        app.click(R.id.close_btn);
        app.click(R.id.back_button);
        app.click(R.id.company_name_text);
        app.click(R.id.parts_button);
        app.waitFor(1500);
        // The profile's parts list is laid out before reading its rows so that the row index of
        // Headlight can be found and tapped.
        RecyclerView sellersParts = AppDriver.laidOut(app.find(R.id.parts_recycler));
        app.tapRow(R.id.parts_recycler, AppDriver.rowTexts(sellersParts, R.id.part_name).indexOf("Headlight"));
        app.click(R.id.view_details);
        app.click(R.id.view_all_layout);
        assertTrue(top() instanceof SupplierProfileViewDonorCarPartsList);
        // The same paging check runs on the profile's own donor car parts screen, a different
        // fragment from the market's.
        assertEquals(11, app.scrollToEnd(R.id.car_parts_list).getAdapter().getItemCount());
    }

    @Test
    public void aPartsSellerOpensWithItsOwnFilteredPartsList() {
        subscribeSellers();
        openMarket();
        search("oil");
        app.clickText("Oil filter");
        app.click(R.id.company_name_text);
        // The seller screen may not be the last fragment, so any fragment of that type counts.
        assertTrue(app.fragments().stream().anyMatch(f -> f instanceof PartsListSupplierDetails));
        assertTrue(app.texts().contains("Alpha Parts"));
        app.click(R.id.parts_button);
        app.waitFor(1500);
        // The seller's list holds only its own two parts, even though the market showed three.
        assertTrue(app.texts().contains("2 Results"));

        app.click(R.id.filter_button);
        app.click(R.id.part_categories);
        app.clickText("Brakes");
        app.click(R.id.back_btn);
        app.click(R.id.apply_button);
        assertTrue(app.texts().contains("1 result"));
        app.clickText("Brake pad");
        assertTrue(top() instanceof SupplierProfilePartDetails);
        // parts.get(0) is the first part posted in setUp, the brake pad; its details show its
        // store id with a P- prefix.
        assertTrue(app.texts().contains("P-" + app.server.store.parts.get(0).id));
    }

    @Test
    public void aSecondWishTapOnASellersPartTakesItOffTheWishlist() {
        subscribeSellers();
        // Maps the buyer's token to its user id so that only this buyer's wishes are counted.
        int beaId = app.server.store.tokens.get(bea).id;
        openMarket();
        search("oil");
        app.clickText("Oil filter");
        app.click(R.id.company_name_text);
        app.click(R.id.parts_button);
        app.waitFor(1500);
        app.clickText("Brake pad");
        assertTrue(top() instanceof SupplierProfilePartDetails);

        // The same button adds the part on the first tap and removes it on the second, as the
        // counts 1 then 0 show.
        app.click(R.id.add_to_wish_list);
        assertEquals(1, app.server.store.wishes.stream().filter(w -> w.userId == beaId).count());
        app.click(R.id.add_to_wish_list);
        assertEquals(0, app.server.store.wishes.stream().filter(w -> w.userId == beaId).count());
    }

    @Test
    public void aBuyerKeepsPartsInAWishlistAndRemovesThem() {
        int beaId = app.server.store.tokens.get(bea).id;
        openMarket();
        search("pad");
        // Tapping the heart inside the Brake pad row wishes the part without opening it.
        app.clickInRow(R.id.parts_recycler, "Brake pad", R.id.whish_list_icon);
        assertEquals(1, app.server.store.wishes.stream().filter(w -> w.userId == beaId).count());

        // The part is already wished, so the first tap on its details removes it and the second
        // adds it back.
        app.clickText("Brake pad");
        app.click(R.id.add_to_wish_list);
        assertTrue(app.server.store.wishes.isEmpty());
        app.click(R.id.add_to_wish_list);
        assertEquals(1, app.server.store.wishes.size());

        // The wait after going back lets the market list reload before the menu is opened.
        app.click(R.id.back_button);
        app.waitFor(1500);
        app.click(R.id.nav_button);
        app.click(R.id.wishlist_layout);
        assertTrue(top() instanceof WishListFragment);
        assertTrue(app.rowTexts(R.id.wishlist_list).containsAll(List.of("Brake pad", "Alpha Parts")));
        app.clickText("Brake pad");
        assertTrue(top() instanceof PartsListDetails);
        app.click(R.id.back_button);
        // Unwishing from the wishlist row empties the store, and the list then shows its empty
        // state.
        app.clickInRow(R.id.wishlist_list, "Brake pad", R.id.whish_list_icon);
        assertTrue(app.server.store.wishes.isEmpty());
        assertTrue(app.find(R.id.empty_state).isShown());
    }
}
