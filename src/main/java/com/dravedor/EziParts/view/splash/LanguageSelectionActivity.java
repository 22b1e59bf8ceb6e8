/*
 * Lets the user pick Arabic or English, applies and stores that choice, then routes to a start
 * screen. The two layout clicks keep isEnglishSelected and isArabicSelected mutually exclusive and
 * enable the continue button, which starts out disabled. Continue writes the language through
 * PrefUtils, the resource configuration and SplashViewModel, then branches on the stored token.
 * With a token it also requests a Firebase token and opens the supplier or buyer home by account
 * type; without one it opens the slider. The activity finishes in both branches.
 */
package com.dravedor.EziParts.view.splash;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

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

public class LanguageSelectionActivity extends AppCompatActivity {

    private ImageView checkMarkArabic, checkMarkEnglish;
    private LinearLayout englishLayout, arabicLayout;
    private Button continueBtn;
    /**
     * At most one of these is true after any click, and both are false only before the first
     * click.
     */
    private boolean isEnglishSelected = false, isArabicSelected = false;
    private SplashViewModel viewModel;
    /**
     * Only a layout click sets this to true, so in onCreate it is always false and the disabled
     * styling below always applies.
     */
    private boolean isSelected = false;
    SharedPreferences preferences;
    String selectedLanguage;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Portrait is locked before the layout is inflated.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_language_selection);

        checkMarkArabic = findViewById(R.id.arabic_check_mark);
        checkMarkEnglish = findViewById(R.id.english_check_mark);
        englishLayout = findViewById(R.id.englishLayout);
        arabicLayout = findViewById(R.id.arabic_layout);
        continueBtn = findViewById(R.id.save_changes);

        viewModel = new ViewModelProvider(this).get(SplashViewModel.class);
        viewModel.init();

        //set buttons to disabled
        if (!isSelected) {
            continueBtn.setEnabled(false);
            continueBtn.setBackground(getResources().getDrawable(R.drawable.gray_button_color_change_language));
            continueBtn.setTextColor(getResources().getColor(R.color.dark_gray_color));
        }


        englishLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Any pick enables continue and switches it to the orange active style; repeated
                // clicks just reapply this.
                continueBtn.setEnabled(true);
                continueBtn.setBackground(getResources().getDrawable(R.drawable.orange_button_color_reject));
                continueBtn.setTextColor(getResources().getColor(R.color.white));
                isSelected = true;


                // Clicking the language already chosen changes no flags or check marks; otherwise
                // English becomes the choice and any Arabic check mark is hidden.
                if (!isEnglishSelected) {

                    isEnglishSelected = true;

                    if (!isArabicSelected) {
                        isArabicSelected = false;
                    } else {
                        isArabicSelected = false;
                        checkMarkArabic.setVisibility(View.GONE);
                    }

                    checkMarkEnglish.setVisibility(View.VISIBLE);
                }
            }
        });

        arabicLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                continueBtn.setEnabled(true);
                continueBtn.setBackground(getResources().getDrawable(R.drawable.orange_button_color_reject));
                continueBtn.setTextColor(getResources().getColor(R.color.white));
                isSelected = true;


                // Mirrors the English handler: Arabic becomes the only choice and its check mark
                // is shown.
                if (!isArabicSelected) {

                    isArabicSelected = true;

                    if (!isEnglishSelected) {
                        isEnglishSelected = false;
                    } else {
                        isEnglishSelected = false;
                        checkMarkEnglish.setVisibility(View.GONE);
                    }
                    checkMarkArabic.setVisibility(View.VISIBLE);
                }



            }
        });

        continueBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                final LanguageType languageType = new LanguageType();
                Configuration configuration = new Configuration();

                // The else branch covers English; because continue is only enabled after a click,
                // one of the two flags is always true here.
                if (isArabicSelected) {

                    // The display label goes to PrefUtils, while the two-letter code "ar" goes to
                    // saveLangToShared.
                    languageType.languageType = "العربيه";
                    PrefUtils.setLanguage(languageType, getBaseContext());
                    configuration.locale = new Locale("ar");
                    getResources().updateConfiguration(configuration, getResources().getDisplayMetrics());
                    viewModel.init();
                    viewModel.saveLangToShared("ar");
                    selectedLanguage= "العربيه";

                    // The locale is also written into the base context's Configuration and pushed
                    // back with updateConfiguration, so resources looked up through that context
                    // use it as well.
                    Resources resources = getBaseContext().getResources();
                    DisplayMetrics displayMetrics = resources.getDisplayMetrics();
                    Configuration config = resources.getConfiguration();
                    config.locale = new Locale("ar");
                    // createConfigurationContext is only called from API 25 (N_MR1) upward.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
                        getApplicationContext().createConfigurationContext(config);
                        createConfigurationContext(config);
                    }

                    resources.updateConfiguration(config, displayMetrics);



                } else {
                    languageType.languageType = "english";
                    PrefUtils.setLanguage(languageType, getBaseContext());
                    configuration.locale = Locale.ENGLISH;
                    getResources().updateConfiguration(configuration, getResources().getDisplayMetrics());
                    viewModel.init();
                    viewModel.saveLangToShared("en");
                    selectedLanguage= "english";

                    Resources resources = getBaseContext().getResources();
                    DisplayMetrics displayMetrics = resources.getDisplayMetrics();
                    Configuration config = resources.getConfiguration();
                    config.locale = Locale.ENGLISH;

                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1){
                        getApplicationContext().createConfigurationContext(config);
                        createConfigurationContext(config);
                    }
                    resources.updateConfiguration(config, displayMetrics);


                }

                // A non-empty stored token takes the home path; an empty one sends the user to the
                // slider.
                if (!viewModel.getToken().equals("")){

                    // The observer saves the returned Firebase token and signs in with it only
                    // when both the response and its result are non-null; a null at either level
                    // is ignored.
                    viewModel.getFireBaseToken(LanguageSelectionActivity.this).observe(LanguageSelectionActivity.this, new Observer<FireBaseTokenResponse>() {
                        @Override
                        public void onChanged(FireBaseTokenResponse fireBaseTokenResponse) {
                            if(fireBaseTokenResponse != null){
                                if(fireBaseTokenResponse.getFireBaseTokenResult() != null){
                                    viewModel.saveFireBaseToken(fireBaseTokenResponse.getFireBaseTokenResult().getFirebaseToken());
                                    FireBaseOperations fireBaseOperations = new FireBaseOperations(LanguageSelectionActivity.this);
                                    fireBaseOperations.signInWithToken(new UserModel(),null, false);
                                }
                            }
                        }
                    });



                    // Navigation starts right after the observer is registered, without waiting
                    // for the token response; account type "1" opens the supplier home, and any
                    // other value opens the buyer home.
                    if (LoadAccountState().equals("1")) {

                        startActivity(new Intent(LanguageSelectionActivity.this, HomeActivitySupplier.class));

                    }else{
                        startActivity(new Intent(LanguageSelectionActivity.this, HomeActivity.class));
                    }

                }

                else
                    startActivity(new Intent(LanguageSelectionActivity.this, SliderActivity.class));


                // Finishing here removes the language screen from the back stack, whichever screen
                // was opened.
                finish();
            }
        });
    }

    /**
     * Reads the stored "type" value that the continue handler uses to choose between supplier and
     * buyer home.
     */
    public String LoadAccountState(){
        return viewModel.getDataFromSharePref("type");
    }
}
