/*
 * Drives the buyer sign-up flow end to end: phone entry, choosing the buyer role, a first step
 * with name, e-mail and password, then country, city and the SMS code. After verification the
 * tests check the server's new user and token, the shared preferences that mark a signed-in or
 * guest user, the Firebase device token and the chat contact node. Other tests cover a taken
 * e-mail and a guest whose earlier request passes to the new account. Each test starts with
 * English set in preferences because the assertions compare English texts.
 */
package com.dravedor.EziParts.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.dravedor.EziParts.AppDriver;
import com.dravedor.EziParts.R;
import com.dravedor.EziParts.model.SharedPrefModel;
import com.dravedor.EziParts.view.buyer.home.HomeActivity;
import com.dravedor.EziParts.view.login.LoginActivity;
import com.dravedor.EziParts.view.signup.FirstCreateFragment;
import com.dravedor.EziParts.view.signup.SignUpActivity;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.google.firebase.iid.FirebaseInstanceId;
import com.hbb20.CountryCodePicker;

import me.philio.pinentry.PinEntryView;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import server.Store;

/** Sign up as a buyer with phone verification (survey J5). */
@RunWith(RobolectricTestRunner.class)
public class SignUpTest {
    /**
     * A fresh app and server for each test.
     */
    @Rule
    public final AppDriver app = new AppDriver();
    /**
     * The app's preferences singleton, read after sign-up to check the token and the guest flags.
     */
    private SharedPrefModel prefs;

    @Before
    public void setUp() {
        prefs = SharedPrefModel.getInstance();
        prefs.saveTokenToShared("lang", "en");
    }

    /**
     * Fills and submits the first step; the e-mail is the only thing that varies between tests.
     */
    private void fillFirstStep(String email) {
        app.type(R.id.full_name_et, "Bea Buyer");
        app.type(R.id.email_et, email);
        app.type(R.id.et_password, "secret1");
        app.click(R.id.button_next);
    }

    /** Second step (Australia, Sydney from list/countries), then the code sent to the phone. */
    private void finishSignUp(String phone) {
        // The country list is tapped twice at row 0: the first tap picks the country, the second
        // picks the first city from the list shown next.
        app.click(R.id.select_country_layout);
        app.tapRow(R.id.country_list, 0);
        app.tapRow(R.id.country_list, 0);
        app.click(R.id.button_signup);
        ((PinEntryView) app.find(R.id.et_phone_verfy_code)).setText(AppDriver.sentCode(phone));
        app.settle();
        app.click(R.id.button_verify);
    }

    @Test
    public void aBuyerSignsUpFromTheSliderToTheHomeScreen() {
        app.enterPhone("412345678");
        assertTrue(app.current() instanceof SignUpActivity);
        app.click(R.id.buyer_layout);
        app.click(R.id.button_next);
        fillFirstStep("bea@example.com");
        finishSignUp("+61412345678");

        assertTrue(app.current() instanceof HomeActivity);
        Store.User bea = app.server.store.userByPhone("61", "412345678");
        assertEquals("Bea Buyer", bea.name);
        assertEquals("bea@example.com", bea.email);
        assertEquals(1, bea.countryId);
        // The stored token carries a "Bearer " prefix; stripping it gives the key that maps to the
        // new user in the server's token map.
        assertEquals(bea, app.server.store.tokens.get(prefs.getDataFromShared("token_key").substring("Bearer ".length())));
        assertEquals("0", prefs.getDataFromShared("isGuest"));
        assertEquals("", prefs.getDataFromShared("GuestID"));
        assertEquals(app.server.store.firebaseToken(bea), prefs.getDataFromShared("firebase_token_key"));
        // The user's device tokens must be exactly the one Firebase instance token of this device.
        assertEquals(List.of(FirebaseInstanceId.getInstance().getInstanceId().getResult().getToken()), bea.deviceTokens);
        assertNotNull(value("apps/chat/contacts/" + bea.uid));
    }

    @Test
    public void aTakenEmailIsRefusedWithTheServersMessage() {
        // The existing buyer made here holds the e-mail typed below, so the server refuses it.
        app.buyer("Al", "412000111");
        app.enterPhone("412345678");
        app.click(R.id.buyer_layout);
        app.click(R.id.button_next);
        fillFirstStep("412000111@example.com");
        // A refused e-mail leaves the first step in front and shows the server's message.
        assertTrue(app.fragments().get(app.fragments().size() - 1) instanceof FirstCreateFragment);
        assertTrue(app.texts().contains("This e-mail is already taken."));
    }

    @Test
    public void aGuestWhoSignsUpStartsAtTheFirstStepAndKeepsItsRequests() {
        // Gets a guest id from the server and files a request under it, then marks the preferences
        // as a guest before the log-in opens.
        String guest = app.call("POST", "guest/generate", null).getAsJsonObject("results").get("guest_id").getAsString();
        Store.Request request = new Store.Request();
        request.guestId = guest;
        app.server.store.requests.add(request);
        prefs.saveTokenToShared("isGuest", "1");
        prefs.saveTokenToShared("GuestID", guest);
        // As HomeActivity.showLoginDialoge opens the log-in for a guest.
        app.launch(LoginActivity.class, new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class).putExtra("GuestID", guest));
        ((CountryCodePicker) app.find(R.id.country_code_spinner)).setCountryForPhoneCode(61);
        app.type(R.id.phone_email_text, "412345678");
        app.click(R.id.continue_button);
        // An unknown number sends the guest straight to the first step of sign-up.
        assertTrue(app.fragments().get(app.fragments().size() - 1) instanceof FirstCreateFragment);
        fillFirstStep("bea@example.com");
        finishSignUp("+61412345678");

        // Signing up moves the guest's request to the new user's id and clears both guest flags.
        assertEquals(app.server.store.userByPhone("61", "412345678").id, request.buyerId);
        assertEquals("0", prefs.getDataFromShared("isGuest"));
        assertEquals("", prefs.getDataFromShared("GuestID"));
    }

    /** The value at this path of the chat's database stand-in. */
    private Object value(String path) {
        // A one-element array lets the listener, an inner class, hand the value back. settle runs
        // the pending callback before it is read, and the result stays null if nothing arrived.
        Object[] value = new Object[1];
        FirebaseDatabase.getInstance().getReference().child(path).addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                value[0] = snapshot.getValue();
            }

            @Override
            public void onCancelled(DatabaseError error) {
            }
        });
        app.settle();
        return value[0];
    }
}
