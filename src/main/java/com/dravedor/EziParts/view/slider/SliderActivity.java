/*
 * Shows an onboarding slider that scrolls itself, and lets the user continue as a guest, go back
 * to language selection or open login. onCreate reads the title and subtitle arrays, hands them to
 * SliderAdapter, and wires the pager, the dots indicator and a page listener. The listener and the
 * manual runnable both look up the arrays at the shown page index. A SupplierViewModel handles the
 * guest flag write and the language read that changes scroll direction. The page listener added in
 * onCreate is removed in onDestroy.
 */
package com.dravedor.EziParts.view.slider;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.ViewPager;

import com.dravedor.EziParts.R;
import com.dravedor.EziParts.view.buyer.home.HomeActivity;
import com.dravedor.EziParts.view.login.LoginActivity;
import com.dravedor.EziParts.view.splash.LanguageSelectionActivity;
import com.dravedor.EziParts.viewModel.SupplierViewModel;
import com.make.dots.dotsindicator.DotsIndicator;

public class SliderActivity extends AppCompatActivity{

    private AutoScrollViewPager pager;
    private ViewPager.OnPageChangeListener listener;
    private TextView guestLayout;
    private ImageView backImage;
    private String[] titles, subTitles;
    private SupplierViewModel homeViewModel;

    private Handler handler;
    private Runnable runnable;
    /**
     * Milliseconds each page stays up; used both as the pager's auto-scroll interval and as the
     * repost delay in setRunnble.
     */
    private int DISPLAY_FRAGMENT = 3000;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_slider);


        titles = getResources().getStringArray(R.array.slider_titles);
        subTitles = getResources().getStringArray(R.array.slider_subtitles);

        // Behavior 0 is FragmentPagerAdapter's set-user-visible-hint mode; the adapter indexes
        // titles and subTitles up to 3, so both string arrays need at least four entries.
        SliderAdapter adapter = new SliderAdapter(getSupportFragmentManager(),0,titles,subTitles);
        pager = findViewById(R.id.view_pager2);
        DotsIndicator dotsIndicator = findViewById(R.id.dotsIndicator);

        pager.setAdapter(adapter);
        guestLayout = (TextView) findViewById(R.id.guest_text);
        backImage = (ImageView)  findViewById(R.id.back_image);
        homeViewModel = new ViewModelProvider(this).get(SupplierViewModel.class);
        // init is called right after the view model is obtained, before the click handlers and the
        // language check below use it.
        homeViewModel.init();

        guestLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The guest path opens the buyer home, stores isGuest as "1", and finishes so that
                // back does not return to the slider.
                startActivity(new Intent(SliderActivity.this, HomeActivity.class));
                homeViewModel.saveDataToShared("isGuest","1");
                finish();

            }
        });

        backImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(SliderActivity.this, LanguageSelectionActivity.class));
                finish();
            }
        });


        //set data to textviews
        setDataToTextviews(titles[0],subTitles[0]);

        //to add listener
        listener = new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // position indexes straight into both arrays, so every page index the adapter
                // reports must exist in each of them.
                setDataToTextviews(titles[position],subTitles[position]);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        };

        pager.addOnPageChangeListener(listener);

        pager.setInterval(DISPLAY_FRAGMENT);
        // For a stored language of "ar" the pager scrolls left starting from the last page, and
        // the dots are held in left-to-right layout instead of following the locale.
        if (homeViewModel.getDataFromShared("lang").equals("ar")) {
            pager.setDirection(AutoScrollViewPager.Direction.LEFT);
            pager.setCurrentItemToLast();
            dotsIndicator.setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
        }
        // Auto-scroll starts only after the interval and direction are set; setStopScrollWhenTouch
        // then halts it once the user touches the pager.
        pager.startAutoScroll();
        pager.setStopScrollWhenTouch(true);
        dotsIndicator.setViewPager(pager);
    }

    private void setDataToTextviews(String titleItem,String subTitleItem)
    {

    }


    /**
     * Waits 5000 ms on the current thread's looper, then starts the manual page cycle in
     * changefragements.
     */
    private void restartChangeFragments(){

        Handler mHandler = new Handler();
        mHandler.postDelayed(new Runnable() {

            @Override
            public void run() {
                changefragements();

            }
        }, 5000);

    }

    private void changefragements() {

        // Builds a fresh runnable and posts it on the main looper after DISPLAY_FRAGMENT ms.
        setRunnble();
        handler = new Handler(Looper.getMainLooper());
        handler.postDelayed(runnable, DISPLAY_FRAGMENT);

    }

    public void setRunnble() {
        runnable = new Runnable() {
            @Override
            public void run() {
                int i;
                int currentVisibleFragment = pager.getCurrentItem();
                // Wraps after the fourth page: from index 3 it goes back to 0; otherwise it
                // advances by one, so index 1 becomes 2.
                if (currentVisibleFragment == 3) {
                    i = 0;
                    pager.setCurrentItem(i);
                } else {
                    i = currentVisibleFragment + 1;
                    pager.setCurrentItem(i);
                }

                // Reposting itself on the pager keeps the cycle running every DISPLAY_FRAGMENT ms.
                pager.postDelayed(this, DISPLAY_FRAGMENT);


                //set the texts
                setDataToTextviews(titles[i], subTitles[i]);
            }
        };
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaches the page listener that onCreate added.
        pager.removeOnPageChangeListener(listener);
    }

    /**
     * Opens login and finishes the slider so it leaves the back stack.
     */
    public void openLoginActivity(View view) {
        startActivity(new Intent(this, LoginActivity.class));
        finish();
    }
}
