/*
 * Robolectric tests that walk the login screens through the AppDriver rule, which seeds users on
 * its in-process server and exposes the current activity, fragments and on-screen texts. Each test
 * seeds what it needs and enters a phone. It then checks the fragment on top, the activity
 * reached, the preference keys the app wrote and, where relevant, the server's token map.
 */
package com.dravedor.EziParts.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.dravedor.EziParts.AppDriver;
import com.dravedor.EziParts.R;
import com.dravedor.EziParts.model.SharedPrefModel;
import com.dravedor.EziParts.view.buyer.home.HomeActivity;
import com.dravedor.EziParts.view.login.AccountFragment;
import com.dravedor.EziParts.view.login.ForgotPasswordFragment;
import com.dravedor.EziParts.view.login.LoginActivity;
import com.dravedor.EziParts.view.login.NewPasswordFragment;
import com.dravedor.EziParts.view.login.PasswordFragment;
import com.dravedor.EziParts.view.login.VerifyFragmentLogin;
import com.dravedor.EziParts.view.signup.SignUpActivity;
import com.dravedor.EziParts.view.supplierHome.HomeActivitySupplier;

import me.philio.pinentry.PinEntryView;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/** Log in with phone and password (survey J3), reset a forgotten password (J4), and the 401 path. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    @Rule
    public final AppDriver app = new AppDriver();
    private SharedPrefModel prefs;

    @Before
    public void setUp() {
        prefs = SharedPrefModel.getInstance();
        // Runs before every test; the English literals asserted below, such as the
        // incorrect-password message, are compared against screens shown with this language set.
        prefs.saveTokenToShared("lang", "en");
    }

    /**
     * Assumes the password screen is already on top; callers assert where the tap leads.
     */
    private void logIn(String password) {
        app.type(R.id.et_password, password);
        app.click(R.id.login_button);
    }

    /** A known buyer forgets the password and asks for the code. */
    private void openCodeScreen() {
        app.buyer("Bea", "412345678");
        app.enterPhone("412345678");
        app.click(R.id.forgot_password_text);
        app.click(R.id.send_code);
        // Callers start from the code screen, so a failure here points at the forgot-password
        // steps rather than the test body.
        assertTrue(shows(VerifyFragmentLogin.class));
    }

    private boolean shows(Class<?> fragment) {
        // Only the last fragment in the driver's list counts; with an empty list get(-1) throws
        // instead of returning false.
        return fragment.isInstance(app.fragments().get(app.fragments().size() - 1));
    }

    @Test
    public void aBuyerLogsInWithPhoneAndPassword() {
        app.buyer("Bea", "412345678");
        app.enterPhone("412345678");
        assertTrue(shows(PasswordFragment.class));
        logIn("secret1");
        assertTrue(app.current() instanceof HomeActivity);
        String token = prefs.getDataFromShared("token_key");
        assertTrue(token.startsWith("Bearer "));
        // The saved value is "Bearer " plus the server token, so cutting those seven characters
        // gives the key of the store's token map, whose user must be the buyer just seeded.
        assertEquals("Bea", app.server.store.tokens.get(token.substring("Bearer ".length())).name);
        // A buyer writes "0" to these keys, while the supplier test below expects "1" for type.
        assertEquals("0", prefs.getDataFromShared("type"));
        assertEquals("0", prefs.getDataFromShared("account_type"));
        assertEquals("0", prefs.getDataFromShared("isGuest"));
    }

    @Test
    public void aSupplierLogsInToTheSupplierHome() {
        app.supplier("Parts Co", "412345679", 1);
        app.enterPhone("412345679");
        logIn("secret1");
        assertTrue(app.current() instanceof HomeActivitySupplier);
        assertEquals("1", prefs.getDataFromShared("type"));
    }

    @Test
    public void anEmptyOrWrongPasswordIsRefusedAndNothingIsSaved() {
        app.buyer("Bea", "412345678");
        app.enterPhone("412345678");
        // The empty password gets the local message; the wrong one then keeps the password screen
        // with the server's message and saves no token.
        logIn("");
        assertTrue(app.texts().contains(app.current().getString(R.string.password_empty_msg)));
        logIn("wrong1");
        assertTrue(app.current() instanceof LoginActivity);
        assertTrue(shows(PasswordFragment.class));
        assertTrue(app.texts().contains("The password is incorrect."));
        assertEquals("", prefs.getDataFromShared("token_key"));
    }

    @Test
    public void anEmptyPhoneIsRefusedOnTheSpot() {
        app.start();
        // No user is seeded and no phone typed, so continue must stay on the account screen with
        // the phone error.
        app.click(R.id.slider_login_button);
        app.click(R.id.continue_button);
        assertTrue(app.current() instanceof LoginActivity);
        assertTrue(shows(AccountFragment.class));
        assertTrue(app.visible(R.id.cname_error_msg));
        assertTrue(app.texts().contains(app.current().getString(R.string.phone_empty_msg)));
    }

    @Test
    public void anUnknownPhoneGoesToSignUpWithIt() {
        app.enterPhone("412345678");
        assertTrue(app.current() instanceof SignUpActivity);
        Intent intent = app.current().getIntent();
        assertEquals("412345678", intent.getStringExtra("phone"));
        assertEquals("+61", intent.getStringExtra("countryCode"));
    }

    @Test
    public void aForgottenPasswordIsResetAfterThePhoneCode() {
        openCodeScreen();
        // Reads the code the server sent to the full number, country code plus phone.
        String code = AppDriver.sentCode("+61412345678");
        // Picks a code sure to differ from the real one: a real "000000" gets "111111", any other
        // gets "000000".
        pin(code.equals("000000") ? "111111" : "000000");
        app.click(R.id.button_verify);
        assertTrue(shows(VerifyFragmentLogin.class));
        assertTrue(app.texts().contains(app.current().getString(R.string.code_not_valid)));
        pin(code);
        app.click(R.id.button_verify);
        assertTrue(shows(NewPasswordFragment.class));
        app.type(R.id.et_new_password, "newpass1");
        app.type(R.id.et_confirm_password, "newpass1");
        app.click(R.id.save_password_button);
        assertTrue(shows(PasswordFragment.class));

        // After the reset the earlier password must fail and the new one must reach buyer home.
        logIn("secret1");
        assertTrue(app.texts().contains("The password is incorrect."));
        logIn("newpass1");
        assertTrue(app.current() instanceof HomeActivity);
    }

    @Test
    public void leavingTheCodeScreenBeforeTheCountdownEndsKeepsTheAppRunning() {
        openCodeScreen();
        app.back();
        assertTrue(shows(ForgotPasswordFragment.class));
        // Idles the main looper past sixty seconds so callbacks left by the code screen's
        // countdown run after that screen is gone; the app must stay on the forgot-password
        // screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        app.settle();
        assertTrue(shows(ForgotPasswordFragment.class));
    }

    @Test
    public void aRefusedTokenClearsTheSettingsAndOpensLogin() {
        app.signIn(app.buyer("Bea", "412345678"), false);
        // Clearing the server's tokens makes the saved token unknown, so the next start must empty
        // token_key and isGuest and fall back to the account screen.
        app.server.store.tokens.clear();
        app.start();
        assertTrue(app.current() instanceof LoginActivity);
        assertTrue(shows(AccountFragment.class));
        assertEquals("", prefs.getDataFromShared("token_key"));
        assertEquals("", prefs.getDataFromShared("isGuest"));
    }

    /**
     * Sets the pin view's text in one step instead of typing digits, then lets the driver settle
     * before the verify tap.
     */
    private void pin(String code) {
        ((PinEntryView) app.find(R.id.et_phone_verfy_code)).setText(code);
        app.settle();
    }
}
