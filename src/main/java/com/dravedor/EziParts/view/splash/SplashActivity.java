/*
 * Runs the launch screen: it sets global debug flags from the package name, starts a Remote Config
 * fetch, applies the saved language to the app's resources, and after a two-second delay opens the
 * next screen. onCreate reads the "lang" preference through SplashViewModel. A value of "en" or
 * "ar" leads to openMainActivity, and any other value leads to openLangActivity. Both routes post
 * a delayed runnable to one main-looper handler, and onDestroy clears that handler.
 * openMainActivity picks the slider, buyer home or supplier home from the stored token, the
 * account type and any notification extras on the launching intent.
 */
package com.dravedor.EziParts.view.splash;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.dravedor.EziParts.Constants;
import com.dravedor.EziParts.R;
import com.dravedor.EziParts.model.firebase.FireBaseOperations;
import com.dravedor.EziParts.model.login.FireBaseTokenResponse;
import com.dravedor.EziParts.model.signup.UserModel;
import com.dravedor.EziParts.view.LanguageChanger.LanguageType;
import com.dravedor.EziParts.view.LanguageChanger.PrefUtils;
import com.dravedor.EziParts.view.buyer.home.HomeActivity;
import com.dravedor.EziParts.view.slider.SliderActivity;
import com.dravedor.EziParts.view.supplierHome.HomeActivitySupplier;
import com.dravedor.EziParts.viewModel.SplashViewModel;

import java.util.Locale;

public class SplashActivity extends AppCompatActivity {
    private static final String TAG = SplashActivity.class.getName();
    /**
     * Delay in milliseconds before either navigation runnable runs.
     */
    private final int SPLASH_DISPLAY_LENGTH = 2000;
    private FirebaseRemoteConfig mFirebaseRemoteConfig;
    private Intent notificationIntent;
    private SplashViewModel viewModel;
    SharedPreferences preferences;
    String value;
    private FirebaseAuth mAuth;
    /**
     * Shared by openMainActivity and openLangActivity so that onDestroy can drop whichever
     * navigation is still pending.
     */
    private final Handler splashHandler = new Handler(Looper.getMainLooper());

    /**
     * Checks only the package suffix. For example "x.debug" gives "debug", "x.qa" gives "qa", and
     * any other name, including null, gives "release".
     */
    public static String buildType(Context context) {
        String packageName = context.getPackageName();
        if (packageName != null && packageName.endsWith(".debug")) {
            return "debug";
        } else if (packageName != null && packageName.endsWith(".qa")) {
            return "qa";
        }
        return "release";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // The launching intent is kept so the delayed runnable can still read its notification
        // extras two seconds later.
        notificationIntent = this.getIntent();
        viewModel = new ViewModelProvider(this).get(SplashViewModel.class);
        viewModel.init();
        initFirebaseRemoteConfig();
        // A debug build sets both IS_DEBUG and IS_TESTING, while qa sets only IS_DEBUG. Only the
        // release path turns on Crashlytics collection.
        if (buildType(this).equals("debug")) {
            Constants.IS_DEBUG = true;
            Constants.IS_TESTING = true;
        } else if (buildType(this).equals("qa")) {
            Constants.IS_DEBUG = true;
        } else {
            FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(true);
        }

        Window window = getWindow();
// add FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS flag to the window
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
// finally change the color
        window.setStatusBarColor(getResources().getColor(R.color.splashColor));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setNavigationBarColor(getResources().getColor(R.color.splashColor));
        }

        // Value stored under the "lang" key in shared preferences. It decides both the locale and
        // which screen follows.
        value = viewModel.getDataFromSharePref("lang");
        LanguageType languageType = new LanguageType();

        Configuration config = new Configuration();

        // The comparison ignores case, so a stored "EN" takes the English branch, and
        // saveLangToShared then writes it back as lowercase "en".
        if (value.equalsIgnoreCase("ar") || value.equalsIgnoreCase("en")) {
            if (value.equalsIgnoreCase("en")) {
                languageType.languageType = "english";
                PrefUtils.setLanguage(languageType, getBaseContext());
                // A fresh Configuration with only the locale set is applied to the activity's
                // resources. The base context's resources are then updated separately, so both
                // hold the same locale.
                config.locale = Locale.ENGLISH;
                getResources().updateConfiguration(config, getResources().getDisplayMetrics());
                viewModel.init();
                viewModel.saveLangToShared("en");
                Resources res = getBaseContext().getResources();
                // Change locale settings in the app.
                DisplayMetrics dm = res.getDisplayMetrics();
                android.content.res.Configuration conf = res.getConfiguration();
                conf.locale = Locale.ENGLISH;
                res.updateConfiguration(conf, dm);

            } else {
                languageType.languageType = "العربيه";
                PrefUtils.setLanguage(languageType, getBaseContext());
                // Arabic is applied with the country code "MA", both here and on the base
                // context's configuration below.
                config.locale = new Locale("ar", "MA");
                getResources().updateConfiguration(config, getResources().getDisplayMetrics());
                viewModel.init();
                viewModel.saveLangToShared("ar");
                Resources res = getBaseContext().getResources();
                // Change locale settings in the app.
                DisplayMetrics dm = res.getDisplayMetrics();
                android.content.res.Configuration conf = res.getConfiguration();
                conf.locale = new Locale("ar", "MA");
                res.updateConfiguration(conf, dm);
            }
            openMainActivity();
        } else {
            openLangActivity();
        }


    }

    private void openMainActivity() {
        splashHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Account type read from the "type" preference. The value "1" is treated as a
                // supplier in both the token check and the routing below.
                String accountType = LoadAccountState();
                // An empty stored token sends the user to SliderActivity. Any other token goes
                // down the home-screen path.
                if (!viewModel.getToken().equals("")) {
                    // The token request is observed without waiting for a result, so navigation
                    // below runs straight away. Firebase sign-in happens only for a status code of
                    // 200, a non-supplier account and a non-null result.
                    viewModel.getFireBaseToken(SplashActivity.this).observe(SplashActivity.this, new Observer<FireBaseTokenResponse>() {
                        @Override
                        public void onChanged(FireBaseTokenResponse response) {
                            if (response != null && response.getStatus().getCode() == 200 && !accountType.equals("1") && response.getFireBaseTokenResult() != null) {
                                viewModel.saveFireBaseToken(response.getFireBaseTokenResult().getFirebaseToken());
                                new FireBaseOperations(SplashActivity.this).signInWithToken(new UserModel(), null, false);
                            }

                        }
                    });

                    // Extras on the launching intent take priority over the stored account type.
                    // An is_supplier of "1" opens supplier home, and any other non-null value
                    // opens buyer home.
                    if (notificationIntent.getStringExtra("is_supplier") != null) {
                        String type = notificationIntent.getStringExtra("type");
                        Intent intent = null;
                        if (notificationIntent.getStringExtra("is_supplier").equals("1")) {
                            intent = new Intent(SplashActivity.this, HomeActivitySupplier.class);
                            String sender = notificationIntent.getStringExtra("sender");
                            String requestId = notificationIntent.getStringExtra("request_id");
                            String requestTypeId = notificationIntent.getStringExtra("request_type_id");
                            intent.putExtra("type", type);
                            intent.putExtra("sender", sender);
                            intent.putExtra("request_id", requestId);
                            intent.putExtra("request_type_id", requestTypeId);
                            // Only the supplier route forwards is_clarification. The buyer route
                            // forwards offer_id instead.
                            intent.putExtra("is_clarification", notificationIntent.getStringExtra("is_clarification"));
                        } else {
                            intent = new Intent(SplashActivity.this, HomeActivity.class);
                            String requestId = notificationIntent.getStringExtra("request_id");
                            String sender = notificationIntent.getStringExtra("sender");
                            String requestTypeId = notificationIntent.getStringExtra("request_type_id");
                            String offerId = notificationIntent.getStringExtra("offer_id");
                            intent.putExtra("type", type);
                            intent.putExtra("request_id", requestId);
                            intent.putExtra("sender", sender);
                            intent.putExtra("request_type_id", requestTypeId);
                            intent.putExtra("offer_id", offerId);
                        }
                        startActivity(intent);
                    } else if (accountType.equals("1")) {
                        startActivity(new Intent(SplashActivity.this, HomeActivitySupplier.class));
                    } else {
                        startActivity(new Intent(SplashActivity.this, HomeActivity.class));
                    }
                } else {
                    startActivity(new Intent(SplashActivity.this, SliderActivity.class));
                }

                // Every branch finishes the splash so that Back does not return to it.
                finish();
            }
        }, SPLASH_DISPLAY_LENGTH);
    }

    @Override
    protected void onDestroy() {
        // Removes all pending runnables, so a navigation delayed by SPLASH_DISPLAY_LENGTH does not
        // start after the activity is destroyed.
        splashHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    private void openLangActivity() {
        splashHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Reached when no "en" or "ar" language is stored, so the user picks a language
                // before any account routing.
                Intent mainIntent = new Intent(SplashActivity.this, LanguageSelectionActivity.class);
                startActivity(mainIntent);
                finish();
            }
        }, SPLASH_DISPLAY_LENGTH);
    }

    /**
     * Returns the raw preference string unchanged. Callers compare it against "1".
     */
    public String LoadAccountState() {
        String accountType = viewModel.getDataFromSharePref("type");

        return accountType;
    }

    private void initFirebaseRemoteConfig() {
        mFirebaseRemoteConfig = FirebaseRemoteConfig.getInstance();
        // Builds settings with only the builder's defaults and applies them before the fetch
        // below.
        FirebaseRemoteConfigSettings configSettings = new FirebaseRemoteConfigSettings.Builder()
                .build();
        mFirebaseRemoteConfig.setConfigSettingsAsync(configSettings);
        // A minimum fetch interval of 0 asks for fresh values instead of cached ones. fetch alone
        // does not activate values, so a successful fetch is followed by fetchAndActivate.
        mFirebaseRemoteConfig.fetch(0).addOnCompleteListener(new OnCompleteListener<Void>() {
            @Override
            public void onComplete(Task<Void> task) {
                if (task.isSuccessful()) {
                    mFirebaseRemoteConfig.fetchAndActivate();
                }
            }
        });
    }


}
