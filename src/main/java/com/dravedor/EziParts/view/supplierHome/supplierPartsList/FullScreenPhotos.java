/*
 * Shows one photo full screen. onCreate reads the "image" extra and hands it to
 * SamplePagerAdapter, and the pager builds a single zoomable PhotoView that Glide fills from that
 * value. The name and date labels are hidden, the status bar is set to black, and the close button
 * finishes the activity.
 */
package com.dravedor.EziParts.view.supplierHome.supplierPartsList;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DecodeFormat;
import com.github.chrisbanes.photoview.PhotoView;
import com.dravedor.EziParts.R;

import java.util.ArrayList;
import java.util.List;

public class FullScreenPhotos extends AppCompatActivity {
    private String photo;
    private List<String> images = new ArrayList<>();
    // Declare a view for hold the image
    private PhotoView image;
    private TextView name, date;


    // Close button
    private ImageView closeBtn;
    private String imageString1, imageString2, imageString3;

    private String nameString;
    private String dateString;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_full_screen_photos);
        closeBtn = findViewById(R.id.close_btn);
        image = findViewById(R.id.image_view);
        name = findViewById(R.id.name_text_view);
        date = findViewById(R.id.date_text_view);
        // Name and date stay hidden; nothing here sets their text.
        name.setVisibility(View.GONE);
        date.setVisibility(View.GONE);
        getWindow().setStatusBarColor(getResources().getColor(R.color.black));
        // Glide uses this string as the image source; it is null if the extra was not supplied.
        photo = getIntent().getStringExtra("image");
        ViewPager imageViewPager = (ViewPager) findViewById(R.id.imageViewPager);
        PagerAdapter pagerAdapter = new SamplePagerAdapter(getBaseContext(), images, photo);
        imageViewPager.setAdapter(pagerAdapter);
        closeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }

    @SuppressLint("CheckResult")
    static class SamplePagerAdapter extends PagerAdapter {
        Context context;
        List sDrawables;
        String photo;
        String imageView1, imageView2, imageView3;

        public SamplePagerAdapter(Context context, List images, String photo) {
            this.context = context;
            sDrawables = images;
            this.photo = photo;
        }

        /**
         * A fixed count of one gives the pager a single page, so instantiateItem ignores its
         * position argument.
         */
        @Override
        public int getCount() {
            return 1;
        }

        @NonNull
        @Override
        public View instantiateItem(@NonNull ViewGroup container, int position) {
            // Each call creates a new PhotoView for pinch zoom and returns that view as the page
            // key, which isViewFromObject compares by identity.
            PhotoView photoView = new PhotoView(container.getContext());
            // PREFER_ARGB_8888 asks Glide for a full-colour bitmap with alpha; as a preference,
            // Glide may still pick another format.
            Glide.with(container.getContext()).load(photo)
                    .format(DecodeFormat.PREFER_ARGB_8888)
                    .into(photoView);
            container.addView(photoView, ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
            return photoView;
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        /**
         * Removes the page view when the pager discards it, undoing the addView in
         * instantiateItem.
         */
        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }
    }

}
