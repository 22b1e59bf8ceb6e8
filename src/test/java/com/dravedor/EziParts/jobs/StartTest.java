/*
 * Drives the app's launch flow through an AppDriver rule and checks which activity ends up in
 * front and what lands in shared preferences and in the stub server's store. Tests that skip the
 * language screen first save "lang" as "en" before calling start(); without it a first launch
 * stops on LanguageSelectionActivity. The error test pairs a stub route that throws with a closed
 * local port for the connectivity check. The private shown() helper searches Robolectric's record
 * of shown dialogs for one holding a given view.
 */
package com.dravedor.EziParts.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;

import com.dravedor.EziParts.AppDriver;
import com.dravedor.EziParts.Constants;
import com.dravedor.EziParts.R;
import com.dravedor.EziParts.model.SharedPrefModel;
import com.dravedor.EziParts.view.buyer.home.HomeActivity;
import com.dravedor.EziParts.view.slider.AutoScrollViewPager;
import com.dravedor.EziParts.view.slider.SliderActivity;
import com.dravedor.EziParts.view.splash.LanguageSelectionActivity;
import com.dravedor.EziParts.view.supplierHome.HomeActivitySupplier;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.net.ServerSocket;

/** The app's start (survey J0-J2): language choice, onboarding, guest entry, routing, error dialogs. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Rule
    public final AppDriver app = new AppDriver();
    private SharedPrefModel prefs;

    @Before
    public void setUp() {
        // Read again before each test, so the assertions see the same preferences the app writes
        // its "lang", "isGuest" and "GuestID" keys into.
        prefs = SharedPrefModel.getInstance();
    }

    @Test
    public void firstLaunchChoosesALanguageThenShowsTheFourOnboardingPages() {
        app.start();
        assertTrue(app.current() instanceof LanguageSelectionActivity);
        app.click(R.id.englishLayout);
        app.click(R.id.save_changes);
        assertEquals("en", prefs.getDataFromShared("lang"));
        assertTrue(app.current() instanceof SliderActivity);
        AutoScrollViewPager pages = app.find(R.id.view_pager2);
        // Once English is saved, the onboarding pager must hold exactly four pages.
        assertEquals(4, pages.getAdapter().getCount());
    }

    @Test
    public void aGuestGetsAGuestIdAndTheBuyerHome() {
        prefs.saveTokenToShared("lang", "en");
        app.start();
        assertTrue(app.current() instanceof SliderActivity);
        app.click(R.id.guest_text);
        assertTrue(app.current() instanceof HomeActivity);
        // Guest mode is stored as the string "1". The saved GuestID must also be one the stub
        // server handed out.
        assertEquals("1", prefs.getDataFromShared("isGuest"));
        assertTrue(app.server.store.guests.contains(prefs.getDataFromShared("GuestID")));
    }

    @Test
    public void aLaterLaunchGoesToTheHomeOfTheSavedAccount() {
        app.start(app.buyer("Bea", "400000001"), false);
        assertTrue(app.current() instanceof HomeActivity);
        // The first run is stopped so the second start() is a fresh launch with the supplier
        // account. The boolean matches the account kind here: false for the buyer token, true for
        // the supplier token.
        app.stop();

        app.start(app.supplier("Parts Co", "400000002", 1), true);
        assertTrue(app.current() instanceof HomeActivitySupplier);
    }

    @Test
    public void aServerErrorAndAnUnreachableServerShowTheirDialogs() throws Exception {
        prefs.saveTokenToShared("lang", "en");
        // Every GET of list/slider now throws, so the guest's buyer home meets a server error and
        // must show the dialog holding done_button.
        app.server.open("GET", "list/slider", r -> {
            throw new IllegalStateException("broken");
        });
        app.start();
        app.click(R.id.guest_text);
        assertNotNull(shown(R.id.done_button));

        int closed;
        // Binding port 0 lets the OS pick a free port. Closing the socket at once leaves a port
        // where nothing listens, so the connectivity check cannot connect.
        try (ServerSocket socket = new ServerSocket(0)) {
            closed = socket.getLocalPort();
        }
        Constants.CONNECTIVITY_CHECK_PORT = closed;
        app.unplug();
        // With the check pointed at the closed port, this card tap must take the unreachable path
        // and show the dialog holding reload_button.
        app.click(R.id.suppliers_card);
        assertNotNull(shown(R.id.reload_button));
    }

    /**
     * Returns the first recorded dialog that is still showing and contains the view id, or null.
     * The isShowing() test skips dialogs that were already dismissed, and assertNotNull turns a
     * null into a failure.
     */
    private Object shown(int id) {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && dialog.findViewById(id) != null) {
                return dialog;
            }
        }
        return null;
    }
}
