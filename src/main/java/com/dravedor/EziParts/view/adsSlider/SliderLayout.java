/*
 * Keeps an ordered list of slides and shows them through a ViewPager that it creates and stretches
 * to fill the frame. The inner adapter reads that list directly, so addSlider only has to append
 * and notify. That notification also reaches any PagerIndicator attached through
 * setCustomIndicator, which then redraws its dots.
 */
package com.dravedor.EziParts.view.adsSlider;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.dravedor.EziParts.view.adsSlider.Indicators.PagerIndicator;
import com.dravedor.EziParts.view.adsSlider.SliderTypes.DefaultSliderView;

import java.util.ArrayList;
import java.util.List;

/**
 * Swipeable image carousel: the slides added with addSlider are shown one per page in a ViewPager,
 * and an indicator set with setCustomIndicator follows the current page.
 */
public class SliderLayout extends FrameLayout {

    /**
     * Pages follow insertion order, and no member removes a slide.
     */
    private final List<DefaultSliderView> sliders = new ArrayList<>();
    private final ViewPager viewPager;
    private final PagerAdapter adapter = new PagerAdapter() {
        @Override
        public int getCount() {
            return sliders.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            // instantiateItem returns the view itself as the page key, so comparing identity is
            // enough.
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            // DefaultSliderView returns the same ImageView every time. A view can have only one
            // parent, so destroyItem must remove it before the page can be shown again.
            View view = sliders.get(position).getView();
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }
    };

    public SliderLayout(Context context) {
        this(context, null);
    }

    public SliderLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new ViewPager(context);
        viewPager.setAdapter(adapter);
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * The pager's adapter is set in the constructor, which setViewPager relies on.
     */
    public void setCustomIndicator(PagerIndicator indicator) {
        indicator.setViewPager(viewPager);
    }

    public void addSlider(DefaultSliderView sliderView) {
        sliders.add(sliderView);
        adapter.notifyDataSetChanged();
    }
}
