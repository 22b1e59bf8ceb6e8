/* Stand-in for the com.make.dots DotsIndicator widget (the library is not served by any registry). */
package com.make.dots.dotsindicator;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * One dot per page of the attached ViewPager; the current page's dot is wider and dark, the others
 * light. Tapping a dot shows its page.
 */
public class DotsIndicator extends LinearLayout {
    private static final int SELECTED = 0xFF424242;
    private static final int UNSELECTED = 0xFFBDBDBD;

    private ViewPager viewPager;
    private final DataSetObserver pagesObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            buildDots();
        }
    };

    public DotsIndicator(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
    }

    public void setViewPager(ViewPager pager) {
        this.viewPager = pager;
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showSelected();
            }
        });
        pager.addOnAdapterChangeListener((vp, oldAdapter, newAdapter) -> {
            if (oldAdapter != null) {
                oldAdapter.unregisterDataSetObserver(pagesObserver);
            }
            watch(newAdapter);
        });
        watch(pager.getAdapter());
    }

    private void watch(PagerAdapter adapter) {
        if (adapter != null) {
            adapter.registerDataSetObserver(pagesObserver);
        }
        buildDots();
    }

    private void buildDots() {
        removeAllViews();
        PagerAdapter adapter = viewPager.getAdapter();
        int pages = adapter == null ? 0 : adapter.getCount();
        int margin = dp(4);
        for (int i = 0; i < pages; i++) {
            View dot = new View(getContext());
            LayoutParams params = new LayoutParams(dp(8), dp(8));
            params.setMargins(margin, margin, margin, margin);
            final int page = i;
            dot.setOnClickListener(v -> viewPager.setCurrentItem(page));
            addView(dot, params);
        }
        showSelected();
    }

    private void showSelected() {
        int current = viewPager.getCurrentItem();
        for (int i = 0; i < getChildCount(); i++) {
            View dot = getChildAt(i);
            GradientDrawable shape = new GradientDrawable();
            shape.setCornerRadius(dp(4));
            shape.setColor(i == current ? SELECTED : UNSELECTED);
            dot.setBackground(shape);
            dot.getLayoutParams().width = dp(i == current ? 16 : 8);
            dot.requestLayout();
        }
    }

    private int dp(int value) {
        return Math.round(value * getResources().getDisplayMetrics().density);
    }
}
