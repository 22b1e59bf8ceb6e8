/*
 * Exercises the buyer home and its side menu. Most tests sign a buyer in with signedIn and drive
 * the screens through the driver. screen() names the shown destination by the class of the second
 * fragment the driver lists. menu opens the burger menu before each row click, so every row needs
 * its own menu call. Results are checked on screen, in the server store (users, tokens, contact
 * messages, images) and in SharedPrefModel, whose instance setUp keeps in prefs.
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
import android.webkit.WebView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.dravedor.EziParts.AppDriver;
import com.dravedor.EziParts.R;
import com.dravedor.EziParts.model.SharedPrefModel;
import com.dravedor.EziParts.view.adsSlider.SliderLayout;
import com.dravedor.EziParts.view.buyer.home.AboutEziParts.AboutEziParts;
import com.dravedor.EziParts.view.buyer.home.HomeActivity;
import com.dravedor.EziParts.view.buyer.home.aboutDeveloper.AboutDevelopers;
import com.dravedor.EziParts.view.buyer.home.sideMenu.PrivacyPolicy;
import com.dravedor.EziParts.view.buyer.home.sideMenu.TermsAndService;
import com.dravedor.EziParts.view.login.LoginActivity;
import com.dravedor.EziParts.view.slider.SliderActivity;
import com.dravedor.EziParts.view.supplier.RegisterActivity;
import com.dravedor.EziParts.view.supplierHome.HomeActivitySupplier;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import server.Store;

/**
 * The buyer home and its side menu (survey J6, J1 change, J18-J21): the server's lists, cards and
 * tabs, language, contact, about/terms/privacy, become supplier, log out, edit profile.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    @Rule
    public final AppDriver app = new AppDriver();
    private SharedPrefModel prefs;

    @Before
    public void setUp() {
        prefs = SharedPrefModel.getInstance();
    }

    /**
     * Creates the buyer, opens its home and returns the session token for tests that check it
     * later.
     */
    private String signedIn() {
        String token = app.buyer("Bea", "400000001");
        app.start(token, false);
        return token;
    }

    /**
     * The store's first user; every test calling this creates the buyer before any other account.
     */
    private Store.User bea() {
        return app.server.store.users.get(0);
    }

    /** The destination shown in the home's nav host. */
    private String screen() {
        // Relies on the nav host's destination being second in the driver's fragment list; a
        // different fragment order would make every screen check compare the wrong class.
        return app.fragments().get(1).getClass().getSimpleName();
    }

    private void menu(int row) {
        app.click(R.id.burger_icon);
        app.click(row);
    }

    @Test
    public void homeShowsTheServerListsAndAMakeOrCategoryOpensTheMarketFilteredByIt() {
        // Two parts are added with different makes[] values (1 and 2), so the market filtered by
        // one make shows only one of them.
        String supplier = app.supplier("Parts Co", "400000002", 1, 2);
        app.call("POST", "supplier/parts/add", supplier, "part_id", "1", "condition", "1", "makes[]", "1", "models[]", "1", "years[]", "2015");
        app.call("POST", "supplier/parts/add", supplier, "part_id", "4", "condition", "1", "makes[]", "2", "models[]", "4", "years[]", "2015");
        signedIn();
        SliderLayout slider = app.find(R.id.view_pager2);
        // The ads slider's pager must hold four pages.
        assertEquals(4, ((ViewPager) slider.getChildAt(0)).getAdapter().getCount());
        assertTrue(app.texts().containsAll(List.of("Toyota", "Mazda", "Engine", "Suspension")));

        app.click(R.id.CategoryViewAllTVID);
        assertEquals("AvailableCategoriesFragment", screen());
        app.back();
        app.click(R.id.MakesViewAllTVID);
        assertEquals("AvailableMakesFragment", screen());
        app.back();

        // The second make keeps Brake pad and drops Oil filter; the first category, below, does
        // the reverse.
        app.tapRow(R.id.MakesRVID, 1);
        app.waitFor(1500);
        assertEquals("PartsListBuyer", screen());
        assertTrue(app.texts().toString(), app.texts().contains("Brake pad"));
        assertFalse(app.texts().contains("Oil filter"));

        app.start(); // a fresh home: the market keeps the make chosen in this one
        app.tapRow(R.id.CategoryRVID, 0);
        app.waitFor(1500);
        assertTrue(app.texts().contains("Oil filter"));
        assertFalse(app.texts().contains("Brake pad"));
    }

    @Test
    public void cardsAndBottomTabsOpenTheirScreens() {
        signedIn();
        // Parallel arrays: cards[i] must open cardScreens[i], and back must return to the home
        // each time, so both arrays need the same length.
        int[] cards = {R.id.create_request_card, R.id.my_requests_card, R.id.suppliers_card, R.id.wish_list_card,
                R.id.tips_card, R.id.parts_market_card, R.id.notification_icon};
        String[] cardScreens = {"SearchFirstStep", "MyRequestFragment", "SuppliersFragment", "WishListFragment",
                "TipsFragment", "PartsListBuyer", "NotificationCenter"};
        for (int i = 0; i < cards.length; i++) {
            app.click(cards[i]);
            assertEquals(cardScreens[i], screen());
            app.back();
            assertEquals("NewHomeFragment", screen());
        }
        // Tabs are clicked one after another without going back; search_icon ends the run on the
        // home.
        int[] tabs = {R.id.request_icon, R.id.supplier_icon, R.id.parts_list_icon, R.id.chat_icon, R.id.search_icon};
        String[] tabScreens = {"MyRequestFragment", "SuppliersFragment", "PartsListBuyer", "ConversationListFragment", "NewHomeFragment"};
        for (int i = 0; i < tabs.length; i++) {
            app.click(tabs[i]);
            assertEquals(tabScreens[i], screen());
        }
    }

    @Test
    public void aGuestGetsTheLogInPopUpForTheScreensThatNeedAnAccount() {
        prefs.saveTokenToShared("lang", "en");
        app.start();
        app.click(R.id.guest_text);
        // Each of these four entries shows the log-in pop-up to a guest, and closing it leaves the
        // home in place.
        for (int id : new int[]{R.id.my_requests_card, R.id.wish_list_card, R.id.request_icon, R.id.chat_icon}) {
            app.click(id);
            assertTrue(app.texts().contains("You need to log in to use this feature."));
            app.click(R.id.close_btn_reject);
            assertEquals("NewHomeFragment", screen());
        }
        app.click(R.id.my_requests_card);
        // Confirming the pop-up instead of closing it opens the log-in screen.
        app.click(R.id.done_button);
        assertTrue(app.current() instanceof LoginActivity);
    }

    @Test
    public void theSideMenuShowsTheProfileAndTheUnreadCountAndCloses() {
        String token = app.buyer("Bea", "400000001");
        // Two notifications for the buyer make the menu's unread count read "2".
        for (int i = 0; i < 2; i++) {
            Store.Notification n = new Store.Notification();
            n.userId = bea().id;
            n.type = "0";
            n.title = "New offer";
            n.message = "An offer came";
            app.server.store.notifications.add(n);
        }
        app.start(token, false);
        app.click(R.id.burger_icon);
        assertEquals("Bea", ((TextView) app.find(R.id.edit_profile)).getText().toString());
        assertTrue(app.find(R.id.card_number).isShown());
        assertEquals("2", ((TextView) app.find(R.id.notification_number)).getText().toString());
        app.click(R.id.back_button);
        // Closing the menu hides the profile name.
        assertFalse(app.texts().contains("Bea"));
    }

    @Test
    public void theLanguageRowPostsTheLocaleAndReopensTheHomeInTheOtherLanguage() {
        signedIn();
        // One tap switches the locale: the server user's lang and the stored pref both become
        // "ar", and the home reopens with Arabic text. A second tap switches back to English.
        menu(R.id.change_language_layout);
        assertEquals("ar", bea().lang);
        assertEquals("ar", prefs.getDataFromShared("lang"));
        assertTrue(app.current() instanceof HomeActivity);
        assertTrue(app.texts().contains("إنشاء طلب"));

        menu(R.id.change_language_layout);
        assertEquals("en", bea().lang);
        assertTrue(app.texts().contains("Create request"));
    }

    @Test
    public void contactUsRefusesEmptyFieldsThenSendsAndTheSocialLinksOpen() {
        signedIn();
        menu(R.id.contact_layout);
        // An empty form is refused with a subject message, and nothing reaches the server.
        app.click(R.id.submitBtn);
        assertTrue(app.texts().contains("Please enter a subject"));
        assertTrue(app.server.store.contactMessages.isEmpty());

        app.type(R.id.full_name_et, "Bea");
        app.type(R.id.email_et, "bea@example.com");
        app.type(R.id.subjectET, "Delivery");
        app.type(R.id.write_review_details, "Do suppliers deliver?");
        app.click(R.id.submitBtn);
        // Contact messages are stored as field maps, read here by key.
        assertEquals("Delivery", app.server.store.contactMessages.get(0).get("subject"));
        assertEquals("bea@example.com", app.server.store.contactMessages.get(0).get("email"));
        app.click(R.id.done_button);
        assertEquals("NewHomeFragment", screen());

        menu(R.id.face_icon);
        // A social icon starts an ACTION_VIEW intent for the configured address.
        Intent opened = shadowOf(app.current()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals(Uri.parse("https://facebook.com/example"), opened.getData());
    }

    @Test
    public void aboutTermsAndPrivacyShowTheServerTexts() {
        signedIn();
        menu(R.id.about_layout);
        assertTrue(app.current() instanceof AboutEziParts);
        assertTrue(app.texts().contains("EziParts connects people who need car parts with the suppliers who have them."));
        app.back();
        menu(R.id.about_developer_layout);
        assertTrue(app.current() instanceof AboutDevelopers);
        app.back();
        menu(R.id.terms_text);
        assertTrue(app.current() instanceof TermsAndService);
        WebView terms = app.find(R.id.about_developer_text);
        // The terms are loaded into a WebView with loadDataWithBaseURL, so they are read through
        // its shadow rather than through texts().
        assertTrue(shadowOf(terms).getLastLoadDataWithBaseURL().data.startsWith("By using EziParts you agree"));
        app.back();
        menu(R.id.privacy_text);
        assertTrue(app.current() instanceof PrivacyPolicy);
        // The privacy text is checked inside the joined texts, so a longer surrounding text still
        // passes.
        assertTrue(app.texts().toString().contains("EziParts keeps your name, phone and requests"));
    }

    @Test
    public void becomeSupplierOpensTheRegistrationOrSwitchesToTheSupplierHome() {
        signedIn();
        menu(R.id.supplier_layout);
        assertTrue(app.current() instanceof RegisterActivity);
        app.back();
        // Without account_type "1" the row opens registration; with it, the row switches to the
        // supplier home and sets type to "1".
        prefs.saveTokenToShared("account_type", "1");
        menu(R.id.supplier_layout);
        assertTrue(app.current() instanceof HomeActivitySupplier);
        assertEquals("1", prefs.getDataFromShared("type"));
    }

    @Test
    public void logOutAsksFirstThenEndsTheSessionAndOpensTheSlider() {
        String token = signedIn();
        menu(R.id.logout_layout);
        // Answering no only closes the pop-up.
        app.click(R.id.no_button_logout);
        assertFalse(app.find(R.id.logout_pop_up).isShown());
        menu(R.id.logout_layout);
        app.click(R.id.yes_button_logout);
        assertTrue(app.current() instanceof SliderActivity);
        // A confirmed logout empties both stored tokens, drops the session from the store and
        // opens the slider; the slider is still shown after 5.5 s.
        assertEquals("", prefs.getDataFromShared("token_key"));
        assertEquals("", prefs.getDataFromShared("firebase_token_key"));
        assertFalse(app.server.store.tokens.containsKey(token));
        app.waitFor(5500);
        assertTrue(app.current() instanceof SliderActivity);
    }

    @Test
    public void aFailedLogOutStillSignsOutToTheLogInAfterFiveSeconds() {
        signedIn();
        // Replaces the server's logout handler with one that throws, so the logout call fails.
        app.server.open("POST", "logout", r -> {
            throw new IllegalStateException("down");
        });
        menu(R.id.logout_layout);
        app.click(R.id.yes_button_logout);
        // After the failure the home stays at first; once 5.5 s have passed the log-in screen is
        // shown and the token is empty.
        assertTrue(app.current() instanceof HomeActivity);
        app.waitFor(5500);
        assertTrue(app.current() instanceof LoginActivity);
        assertEquals("", prefs.getDataFromShared("token_key"));
    }

    @Test
    public void editProfileSavesNameEmailCityAndAvatar() throws Exception {
        signedIn();
        menu(R.id.edit_profile_text);
        assertEquals("EditProfileFragment", screen());
        assertEquals("Bea", ((TextView) app.find(R.id.full_name_et)).getText().toString());
        app.type(R.id.full_name_et, "Beatrice");
        app.type(R.id.email_et, "bea@example.com");
        app.click(R.id.selectCityLLO);
        // The second city row is Melbourne, saved as city id 2.
        app.tapRow(R.id.country_list, 1);
        assertEquals("Melbourne", ((TextView) app.find(R.id.select_city_text)).getText().toString());
        app.click(R.id.editAccount);
        // The avatar is picked from the gallery, answered by pickImage.
        app.click(R.id.gallery_layout);
        pickImage();
        app.click(R.id.save_changes);
        assertEquals("NewHomeFragment", screen());
        assertEquals("Beatrice", bea().name);
        assertEquals("bea@example.com", bea().email);
        assertEquals(2, bea().cityId);
        // The avatar URL ends in the key under which the uploaded image sits in store.images.
        assertTrue(app.server.store.images.containsKey(bea().avatar.substring(bea().avatar.lastIndexOf('/') + 1)));
        // The side menu shows the new name after saving.
        app.click(R.id.burger_icon);
        assertEquals("Beatrice", ((TextView) app.find(R.id.edit_profile)).getText().toString());
    }

    private void pickImage() throws Exception {
        File png = File.createTempFile("avatar", ".png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Intent request = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*").addCategory(Intent.CATEGORY_OPENABLE);
        // The result intent matches the gallery request the app started and carries the file's
        // URI.
        shadowOf(app.current()).receiveResult(request, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
        app.settle();
    }

    @Test
    public void aChangedPhoneIsSavedOnlyAfterItsCodeIsVerified() {
        signedIn();
        menu(R.id.edit_profile_text);
        app.type(R.id.phone_text_et, "412345678");
        // Saving a changed phone opens verification first; the phone in the store is not changed
        // yet.
        app.click(R.id.save_changes);
        assertEquals("VerifyFragmentEdit", screen());
        // The sent code is looked up by the full number built from the typed digits.
        String code = AppDriver.sentCode("+61412345678");

        // Picks a code sure to differ from the real one: "111111" if the real one is "000000",
        // otherwise "000000". The error shows and the old phone stays.
        app.type(R.id.et_phone_verfy_code, code.equals("000000") ? "111111" : "000000");
        app.click(R.id.button_verify);
        assertTrue(app.find(R.id.code_error_layout).isShown());
        assertEquals("400000001", bea().phone);

        app.type(R.id.et_phone_verfy_code, code);
        app.click(R.id.button_verify);
        assertEquals("NewHomeFragment", screen());
        // Only non-digit characters are dropped before the stored phone is compared.
        assertEquals("412345678", bea().phone.replaceAll("\\D", ""));
        // The saved token carries a "Bearer " prefix. Without it, the token must still map to the
        // same user, so the session survives the phone change.
        String token = prefs.getDataFromShared("token_key").substring("Bearer ".length());
        assertEquals(bea(), app.server.store.tokens.get(token));
    }
}
