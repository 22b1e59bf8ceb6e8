package com.dravedor.EziParts.view.login;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.dravedor.EziParts.BaseActivity;
import com.dravedor.EziParts.R;

/**
 * Hosts the login graph (account, password, forgot password, verify, new password) and the
 * progress overlay its steps share. A "GuestID" extra marks a guest who logs in from the home
 * screen: that screen stays underneath and is returned to.
 */
public class LoginActivity extends BaseActivity {

    /** The guest id passed by the opener, "" when there is none. */
    public String guestID = "";
    /** Steps past the account screen; at 0, back leaves the activity. */
    private int pageCounter = 0;
    private String phone, phoneCode;
    private View progressLayout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_login);
        progressLayout = findViewById(R.id.progress_layout);
        findViewById(R.id.back_button).setOnClickListener(v -> onBackPressed());
        String extra = getIntent().getStringExtra("GuestID");
        if (extra != null) {
            guestID = extra;
        }
    }

    private NavController getNavController() {
        return ((NavHostFragment) getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment)).getNavController();
    }

    /** Shows the overlay, which also takes every touch until hideProgressBar. */
    public void showProgressBar() {
        progressLayout.setVisibility(View.VISIBLE);
    }

    public void hideProgressBar() {
        progressLayout.setVisibility(View.GONE);
    }

    /** BaseActivity calls this when an error dialog ends a request. */
    @Override
    public void loadingEnded() {
        hideProgressBar();
    }

    public void increasePageCounter() {
        pageCounter++;
    }

    public void decreasePageCounter() {
        pageCounter--;
    }

    /** After a password reset: back to the password step, dropping the reset screens. */
    public void backToPasswordStep() {
        getNavController().popBackStack(R.id.password_fragment, false);
        pageCounter = 1;
    }

    /** The country code last set by a step, e.g. "+966"; null before any. */
    public String getPhoneCode() {
        return phoneCode;
    }

    public void setPhone(String phone, String countryCode) {
        this.phone = phone;
        this.phoneCode = countryCode;
    }

    @Override
    public void onBackPressed() {
        if (pageCounter > 0 && getNavController().popBackStack()) {
            pageCounter--;
        } else {
            finish();
        }
    }
}
