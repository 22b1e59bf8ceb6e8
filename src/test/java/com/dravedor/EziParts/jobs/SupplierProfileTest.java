/*
 * Exercises the supplier's own screens against the stub server: the profile header and reviews,
 * the company and personal edit flows, sorting of listed parts, and the premium plans. setUp
 * creates one supplier account and keeps both its token and the Store.Supplier record behind it.
 * Tests seed data with app.call before start(), then read the results of UI edits straight from
 * that record. start() opens the supplier home with the kept token.
 */
package com.dravedor.EziParts.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.dravedor.EziParts.AppDriver;
import com.dravedor.EziParts.R;
import com.dravedor.EziParts.view.supplierHome.HomeActivitySupplier;
import com.dravedor.EziParts.view.supplierHome.PremuimActivity;
import com.dravedor.EziParts.view.supplierHome.supplierRequests.supplierRequestsFragment;
import com.google.android.material.tabs.TabLayout;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import server.Store;

/** The supplier's profile, its edits and the premium plans (survey J10, J11, J13). */
@RunWith(RobolectricTestRunner.class)
public class SupplierProfileTest {
    @Rule
    public final AppDriver app = new AppDriver();
    private String token;
    private Store.Supplier company;

    @Before
    public void setUp() {
        token = app.supplier("Parts Co", "400000002", 1);
        // The record is looked up once. Later asserts read its fields after the UI flow, so they
        // rely on the server updating this object rather than replacing it.
        company = app.server.store.tokens.get(token).supplier;
    }

    private void start() {
        app.start(token, true);
    }

    @Test
    public void theProfileShowsTheCompanyItsMakesAndItsReviews() {
        String buyer = app.buyer("Bea", "400000009");
        // The review is posted before the app starts, so the profile fetch already includes it. A
        // single rating of 4 is expected to read as "4.0 out of 5".
        app.call("POST", "buyer/review", buyer, "supplier_id", company.slug, "rating", "4", "details", "Quick and honest");
        start();
        app.click(R.id.profile);
        List<String> texts = app.texts();
        // The phone appears with 61 in front of the registered number, and make 1 appears as
        // Toyota.
        assertTrue(texts.containsAll(List.of("Parts Co", "61400000002", "Toyota")));
        assertTrue(texts.contains("4.0 out of 5"));

        TabLayout tabs = app.find(R.id.tabLayout);
        // Tab index 1 holds the reviews. settle() lets the tab switch finish before the rows are
        // read.
        tabs.getTabAt(1).select();
        app.settle();
        assertTrue(app.rowTexts(R.id.review_list).containsAll(List.of("Bea", "Quick and honest")));
    }

    @Test
    public void aCompanyEditIsSavedAndShownOnTheProfile() {
        start();
        app.click(R.id.profile);
        app.click(R.id.edit_btn);
        // The edit visits each sub-screen in turn: confirm the map location, the makes picker (row
        // 1, then its model row 1), the social links, then the name. After that it submits and
        // closes the review popup.
        app.click(R.id.company_profile);
        app.click(R.id.address_et);
        app.click(R.id.confirm_location_btn);
        app.click(R.id.save_changes);
        app.click(R.id.available_car_manf_drop_down);
        app.tapRow(R.id.parts_category_list, 1);
        app.tapRow(R.id.sub_category_list, 1);
        app.click(R.id.save_changes);
        app.click(R.id.social_media_links_layout);
        app.type(R.id.facebook_link, "https://facebook.com/partsco");
        app.click(R.id.completeBtn);
        app.type(R.id.full_name_et, "Parts Co Two");
        app.click(R.id.save_changes);
        app.click(R.id.submit_changes);
        app.click(R.id.done_button_review);

        assertEquals("Parts Co Two", company.companyName);
        // Row 1 of the makes list replaces the original make 1 with make 2, which the profile then
        // shows as Honda.
        assertEquals(List.of(2), company.makes);
        assertEquals("https://facebook.com/partsco", company.facebook);
        // The confirmed map location is expected at these coordinates. Both values go through
        // Double.valueOf so they compare as one list.
        assertEquals(List.of(25.2048, 55.2708), List.of(Double.valueOf(company.lat), Double.valueOf(company.lng)));
        app.click(R.id.profile);
        assertTrue(app.texts().containsAll(List.of("Parts Co Two", "Honda")));
    }

    @Test
    public void aPersonalEditThatKeepsThePhoneIsSavedWithoutACode() {
        start();
        app.click(R.id.profile);
        app.click(R.id.edit_btn);
        app.click(R.id.personal_profile);
        app.type(R.id.full_name_et, "Sam Parts");
        app.click(R.id.save_changes);
        // Only the name changed, so the save goes through without a verification code. The account
        // name on the token updates directly, and the supplier requests fragment showing
        // afterwards shows the flow returned home.
        assertEquals("Sam Parts", app.server.store.tokens.get(token).name);
        assertTrue(app.fragments().stream().anyMatch(f -> f instanceof supplierRequestsFragment));
    }

    @Test
    public void myPartsOnTheProfileAreSortedByTheChosenOrder() {
        // Two parts are listed before start, part 1 and part 6, which the list names Oil filter
        // and Front bumper.
        app.call("POST", "supplier/parts/add", token, "part_id", "1", "condition", "1", "makes[]", "1", "models[]", "1", "years[]", "2018");
        app.call("POST", "supplier/parts/add", token, "part_id", "6", "condition", "1", "makes[]", "1", "models[]", "1", "years[]", "2019");
        start();
        app.click(R.id.profile);
        app.click(R.id.parts_button);
        // Gives the parts list time to load before the sort menu is opened.
        app.waitFor(1500);
        app.click(R.id.sort_button);
        app.click(R.id.from_a_to_z);
        List<String> rows = app.rowTexts(R.id.parts_recycler);
        // A to Z puts Front bumper before Oil filter; Z to A reverses the pair.
        assertTrue(rows.indexOf("Front bumper") < rows.indexOf("Oil filter"));
        app.click(R.id.sort_button);
        app.click(R.id.from_z_to_a);
        rows = app.rowTexts(R.id.parts_recycler);
        assertTrue(rows.indexOf("Oil filter") < rows.indexOf("Front bumper"));
    }

    @Test
    public void bothPlansAreListedAndAChosenPlanIsLeftUnpaid() {
        start();
        app.click(R.id.go_premium_button);
        assertTrue(app.current() instanceof PremuimActivity);
        // Both plan prices must be listed on the premium screen.
        assertTrue(app.texts().containsAll(List.of("29.99", "299.99")));

        app.click(R.id.month_plan);
        app.click(R.id.send_request);
        // Requesting the month plan records plan 1 on the company. Nothing is paid, so the app
        // stays on the premium screen.
        assertEquals(Integer.valueOf(1), company.requestedPlan);
        assertTrue(app.current() instanceof PremuimActivity);

        // Closing the premium screen returns to the home, where the subscription popup still shows
        // because the plan is unpaid.
        app.click(R.id.imageView12);
        assertTrue(app.current() instanceof HomeActivitySupplier);
        assertTrue(app.visible(R.id.subscription_pop_up));
    }

    @Test
    public void theFreeTrialIsRefusedAndTheSupplierStillCannotAnswerARequest() {
        app.request(app.buyer("Bea", "400000009"), 1, 1, "Brake pads");
        start();
        // Here continue_button declines the free trial, so the popup stays. Responding to the
        // request then shows the expired-subscription text instead of the respond screen.
        app.click(R.id.continue_button);
        assertTrue(app.visible(R.id.subscription_pop_up));
        app.tapRow(R.id.active_requests_list, 0);
        app.click(R.id.respond_btn);
        assertFalse(app.visible(R.id.respond));
        assertTrue(app.texts().contains(app.current().getString(R.string.d_subscription_expired_title)));
    }
}
