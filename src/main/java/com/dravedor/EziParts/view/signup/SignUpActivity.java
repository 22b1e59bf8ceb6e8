/*
 * Runs the sign-up flow around a navigation host and keeps the state its screens share: one
 * UserModel, the phone number and code from the launching intent, and an optional guest ID. A page
 * counter starts at -1 and moves by one through increaseCounter and decreaseCounter. popFragment
 * reads it to pick the backward navigation action, or to finish the activity. A bottom list popup
 * is opened with openPopup and then filled by openPopupCountries or openPopupCities, which need
 * the list view that openPopup looks up. showProgress and hideProgress toggle a full-screen
 * overlay that blocks touches; the verify screen here calls them around its network steps.
 */
package com.dravedor.EziParts.view.signup;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavController;
import androidx.navigation.NavGraph;
import androidx.navigation.NavInflater;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.dravedor.EziParts.BaseActivity;
import com.dravedor.EziParts.R;
import com.dravedor.EziParts.model.signup.City;
import com.dravedor.EziParts.model.signup.CountryResult;
import com.dravedor.EziParts.model.signup.UserModel;
import com.dravedor.EziParts.viewModel.SignupViewModel;

import java.util.List;

public class SignUpActivity extends BaseActivity implements CountriesAdapter.countryItemClickListener, CitiesAdpater.cityItemClickListener {

    private TextView counterTwo, counterThree;
    private LinearLayout stepView;
    private ImageView backBtn, closeBtn, progrss, progressDialoge, whatsAppBtn;
    /**
     * -1 means no step is counted yet, and popFragment finishes the activity at that value; 0, 1
     * and 2 select the three backward navigation actions, and any other value makes back do
     * nothing.
     */
    private int pageCounter = -1;
    /**
     * Both listener fields are set to this activity in onCreate and passed into the adapters, so
     * list clicks come back to setOnCountryItemClicked and setOnCityItemClicked.
     */
    private CountriesAdapter.countryItemClickListener countryItemClickListener;
    private CitiesAdpater.cityItemClickListener cityItemClickListener;
    /**
     * Stays null until openPopup looks it up, so openPopupCountries and openPopupCities must not
     * run before openPopup.
     */
    private RecyclerView recyclerView;
    private ConstraintLayout listDialoge;
    private LinearLayout hideLayout;
    /**
     * While true, popFragment closes the popup instead of navigating, so a back press dismisses
     * the list first.
     */
    private boolean isPopupOpend=false;
    private RelativeLayout loadingPannel;
    private TextView dialogeTitle;
    private UserModel model;
    private Animation slide_up,slide_down;
    private SignupViewModel viewModel;
    /**
     * On page 2, back only hides the overlay while this is true, instead of leaving the verify
     * screen.
     */
    private boolean isProgressShown =false;
    private String phoneNumber,phoneCode;
    /**
     * Kept non-null: an empty string means the normal flow, and any other value selects the guest
     * flow.
     */
    private String guestID="";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Pan mode shifts the window so the focused field stays visible, instead of resizing the
        // layout when the keyboard opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_sign_up);
        counterTwo = findViewById(R.id.counter_two);
        counterThree = findViewById(R.id.counter_three);
        stepView = findViewById(R.id.step_view);
        backBtn = findViewById(R.id.back_button);
        listDialoge = findViewById(R.id.list_items);
        hideLayout = findViewById(R.id.dark_layout);
        closeBtn = findViewById(R.id.close_dialoge_btn);
        dialogeTitle = findViewById(R.id.title_text);
        progrss = findViewById(R.id.progress_image);
        loadingPannel = findViewById(R.id.loading_recycler);
        progressDialoge = findViewById(R.id.loading_recycler_image);

        whatsAppBtn=findViewById(R.id.whats_app_button);
        setIdToWhatsAppImage(R.id.whats_app_button);
        // Scoped to this activity, so VerifyFragment gets the same instance through
        // ViewModelProvider(requireActivity()).
        viewModel = new ViewModelProvider(this).get(SignupViewModel.class);
        viewModel.init();

        Intent intent=getIntent();
        if(intent!=null){
            phoneNumber=intent.getStringExtra("phone");
            phoneCode=intent.getStringExtra("countryCode");
            guestID=intent.getStringExtra("GuestID");
        }
        // getStringExtra returns null when the extra is absent; normalizing to "" lets later
        // equals("") checks run without a null check.
        if(guestID==null)
            guestID="";
        countryItemClickListener = this;
        cityItemClickListener=this;
        slide_up =
                AnimationUtils.loadAnimation(this,
                        R.anim.slide_up);
        slide_down =
                AnimationUtils.loadAnimation(this,
                        R.anim.slide_down);
        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popFragment();
            }
        });
        closeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closePopup();
            }
        });
        model = new UserModel();
        // A guest ID marks the user as a buyer and moves the start of the flow to
        // first_create_fragment.
        if(!guestID.equals("")){
            model.setIsSupplier(false);
            model.setGuestID(guestID);
            changeNavigationStartDistenation();
        }
    }

    /**
     * Inflates the sign-up graph again with a new start destination and installs it, so the nav
     * host shows first_create_fragment as its root. It needs the nav host from setContentView to
     * exist.
     */
    private void changeNavigationStartDistenation(){
        NavHostFragment navHostFragment =  (NavHostFragment) getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        NavController navController = navHostFragment.getNavController();
        NavInflater inflater = navController.getNavInflater();
        NavGraph graph = inflater.inflate(R.navigation.signup_navigation);
        graph.setStartDestination(R.id.first_create_fragment);
        navController.setGraph(graph);
    }

    /**
     * Flag 0 only advances the counter; flags 1 and 2 also fade in the matching step label over
     * 300 ms. Example: from -1, calls with flags 0 then 1 give 0 and then 1, with counterTwo fully
     * opaque.
     */
    public void increaseCounter(int flag) {
        switch (flag) {
            case 0:
                pageCounter++;
                break;
            case 1:
                counterTwo.animate().setDuration(300)
                        .alpha((float) 1.00);
                pageCounter++;
                break;
            case 2:
                counterThree.animate().setDuration(300)
                        .alpha((float) 1.00);
                pageCounter++;
                break;
        }
    }

    /**
     * Mirror of increaseCounter: flags 1 and 2 dim their step label back to 0.40 alpha before the
     * counter drops by one.
     */
    public void decreaseCounter(int flag) {
        switch (flag) {
            case 0:
                pageCounter--;
                break;
            case 1:
                counterTwo.animate().setDuration(300)
                        .alpha((float) 0.40);
                pageCounter--;
                break;
            case 2:
                counterThree.animate().setDuration(300)
                        .alpha((float) 0.40);
                pageCounter--;
                break;
        }
    }

    public void showStepView() {
        stepView.setVisibility(View.VISIBLE);
    }

    public void hideStepView() {
        stepView.setVisibility(View.GONE);
    }

    /**
     * Order matters: an open popup wins over navigation. Example: at counter 1, back navigates
     * along from_second_to_first and decreaseCounter(1) dims counterTwo and leaves the counter at
     * 0.
     */
    public void popFragment() {
        if(isPopupOpend){
            closePopup();
            return;
        }
        Fragment navHostFragment = getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        NavController navController = NavHostFragment.findNavController(navHostFragment);
        switch (pageCounter) {
            case -1:
                finish();
                break;
            case 0:
                navController.navigate(R.id.from_first_to_choose);
                decreaseCounter(0);
                break;
            case 1:
                navController.navigate(R.id.from_second_to_first);
                decreaseCounter(1);
                break;
            case 2:
                // On the verify page an active progress overlay is hidden first; a second back
                // press navigates.
                if(isProgressShown){
                    hideProgress();
                }else {
                    navController.navigate(R.id.from_verify_to_second);
                    decreaseCounter(2);
                }
                break;
        }
    }

   /**
    * System back uses the same path as the toolbar button, so popup and progress handling stay
    * consistent.
    */
   @Override
   public void onBackPressed() {
       popFragment();
   }

    public UserModel getModel() {
        return model;
    }

    public void setModel(UserModel model) {
        this.model = model;
    }

    /**
     * Replaces the loading panel shown by openPopup with the filled list; the title and adapter
     * are set on each call.
     */
    public void openPopupCountries(List<CountryResult> countries) {
        dialogeTitle.setText(R.string.select_country);
        CountriesAdapter countriesAdapter = new CountriesAdapter(countries, this,countryItemClickListener);
        recyclerView.setAdapter(countriesAdapter);
        loadingPannel.setVisibility(View.GONE);
        recyclerView.setVisibility(View.VISIBLE);
    }

    public void openPopupCities(List<City> cities) {
        dialogeTitle.setText(R.string.select_city);
        CitiesAdpater citiesAdpater = new CitiesAdpater(cities, this,cityItemClickListener);
        recyclerView.setAdapter(citiesAdpater);
        loadingPannel.setVisibility(View.GONE);
        recyclerView.setVisibility(View.VISIBLE);
    }

    @Override
    public void setOnCountryItemClicked(String name, int postion,int id,String iconURL) {
        // Treats the nav host's first child fragment as a SecondCreateFragment, so it expects that
        // screen to be current. A country click keeps the popup open and stores the numeric ID as
        // a string.
        SecondCreateFragment fragment = (SecondCreateFragment) getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment).getChildFragmentManager().getFragments().get(0);
        fragment.setCountryData(name,postion);
        model.setCountryID(String.valueOf(id));
        model.setCountryName(name);
    }

    @Override
    public void setOnCityItemClicked(String name, int id) {
        // Same fragment lookup as the country click; unlike that case, choosing a city also closes
        // the popup.
        SecondCreateFragment fragment = (SecondCreateFragment) getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment).getChildFragmentManager().getFragments().get(0);
        fragment.setCityData(name);
        model.setCity_id(String.valueOf(id));
        model.setCityName(name);
        closePopup();
    }


    /**
     * Starts the loading animation and marks the popup open before any data exists. The list is
     * hidden until openPopupCountries or openPopupCities makes it visible.
     */
    public void openPopup() {
        Glide.with(this)
                .load(R.drawable.loading_image)
                .into(progressDialoge);
        loadingPannel.setVisibility(View.VISIBLE);
        isPopupOpend=true;

        ConstraintLayout.LayoutParams layoutParams=(ConstraintLayout.LayoutParams) listDialoge.getLayoutParams();
        // Sets the dialog's constraint percent height to half of its allowed size on every open.
        layoutParams.matchConstraintPercentHeight=0.5f;
        listDialoge.setLayoutParams(layoutParams);
        listDialoge.startAnimation(slide_up);
        listDialoge.setVisibility(View.VISIBLE);
        hideLayout.setVisibility(View.VISIBLE);
        // The toolbar back button is disabled while the list is up, but system back still reaches
        // popFragment, which closes the popup.
        backBtn.setEnabled(false);
        backBtn.setElevation(0f);
        recyclerView = (RecyclerView) findViewById(R.id.country_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setVisibility(View.GONE);
    }

    /**
     * Reverses openPopup's visibility and back-button changes. The adapter is left on the list and
     * is replaced on the next open.
     */
    public void closePopup(){
        isPopupOpend=false;
        listDialoge.startAnimation(slide_down);
        listDialoge.setVisibility(View.GONE);
        backBtn.setEnabled(true);
        backBtn.setElevation(2f);
        hideLayout.setVisibility(View.GONE);
    }

    /**
     * FLAG_NOT_TOUCHABLE stops the window from receiving touches, so the user cannot interact
     * until hideProgress clears it. The status bar takes the loading color while the overlay is
     * up.
     */
    public void showProgress(){
        isProgressShown =true;
        backBtn.setEnabled(false);
        backBtn.setElevation(0f);
        hideLayout.setVisibility(View.VISIBLE);
        progrss.setVisibility(View.VISIBLE);
        getWindow().setStatusBarColor(getResources().getColor(R.color.loading_color));
        Glide.with(this)
                .load(R.drawable.loading_image)
                .into(progrss);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
    }

    /**
     * Must pair with showProgress: it resets isProgressShown, restores the back button and status
     * bar, and removes the touch block.
     */
    public void hideProgress(){
        isProgressShown =false;
        backBtn.setEnabled(true);
        backBtn.setElevation(2f);
        hideLayout.setVisibility(View.GONE);
        progrss.setVisibility(View.GONE);
        getWindow().setStatusBarColor(getResources().getColor(R.color.white));
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public String getPhoneCode() {
        return phoneCode;
    }

    public void setPhoneCode(String phoneCode) {
        this.phoneCode = phoneCode;
    }

    public SignupViewModel getViewModel() {
        return viewModel;
    }

    /**
     * Any touch hides the soft keyboard when a view has focus, except on the verify screen, so the
     * code entry keeps its keyboard.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (!(getCurrentFragment() instanceof VerifyFragment) && getCurrentFocus() != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * The nav host's first child fragment is taken as the current destination.
     */
    private Object getCurrentFragment() {
        return getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment).getChildFragmentManager().getFragments().get(0);
    }

    /**
     * Returns "" outside the guest flow, never null, because onCreate normalizes it.
     */
    public String guestID(){
        return guestID;
    }
}
