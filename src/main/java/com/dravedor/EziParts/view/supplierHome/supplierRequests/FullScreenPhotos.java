/*
 * Full-screen viewer that reads a name, a date and up to three image extras from its Intent and
 * shows the images in a ViewPager, one zoomable PhotoView per page loaded with Glide. The "image"
 * extra is always added, while "image2" and "image3" are added only when present, so there are one
 * to three pages. The close button finishes the activity.
 */
package com.dravedor.EziParts.view.supplierHome.supplierRequests;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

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

    private ImageView closeBtn;
    private TextView name, date;
    private PhotoView image;
    private String dateString, imageString1, imageString2, imageString3, nameString;
    private List<String> images = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_full_screen_photos);

        closeBtn = findViewById(R.id.close_btn);
        image = findViewById(R.id.image_view);
        name = findViewById(R.id.name_text_view);
        date = findViewById(R.id.date_text_view);

        getWindow().setStatusBarColor(getResources().getColor(R.color.black));

        dateString = getIntent().getStringExtra("date");
        imageString1 = getIntent().getStringExtra("image");
        // Added even when the extra is absent, so the pager always has at least one page, whose
        // Glide model is then null.
        images.add(imageString1);

        imageString2 = getIntent().getStringExtra("image2");
        if(imageString2 != null)
            images.add(imageString2);

        imageString3 = getIntent().getStringExtra("image3");
        if(imageString3 != null)
            images.add(imageString3);

        nameString = getIntent().getStringExtra("name");

        ViewPager pager = findViewById(R.id.imageViewPager);
        PagerAdapter pagerAdapter = new SamplePagerAdapter(getBaseContext(), images);
        pager.setAdapter(pagerAdapter);

        name.setText(nameString);
        date.setText(dateString);

        closeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    /**
     * Builds pages on demand: instantiateItem creates a PhotoView, starts its Glide load and adds
     * it to the container, and destroyItem removes it. isViewFromObject compares by identity
     * because the page object is the view itself.
     */
    static class SamplePagerAdapter extends PagerAdapter {
        Context context;
        List sDrawables;
        String imageView1, imageView2, imageView3;

        public SamplePagerAdapter(Context context, List imageStrings) {
            this.context = context;
            sDrawables = imageStrings;
        }

        @Override
        public int getCount() {
            // One page per image string passed to the constructor.
            return sDrawables.size();
        }

        @Override
        public View instantiateItem(ViewGroup container, int position) {
            PhotoView photoView = new PhotoView(container.getContext());
            // PREFER_ARGB_8888 asks Glide for full 32-bit colour bitmaps instead of a lower-memory
            // format.
            Glide.with(container.getContext()).load(sDrawables.get(position))
                    .format(DecodeFormat.PREFER_ARGB_8888)
                    .into(photoView);

            // Now just add PhotoView to ViewPager and return it
            container.addView(photoView, ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);

            return photoView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

    }
}
