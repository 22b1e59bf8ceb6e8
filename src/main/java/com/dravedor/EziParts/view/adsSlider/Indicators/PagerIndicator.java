/*
 * Draws one dot per ViewPager page and recolours the dots as the page changes. setViewPager adds a
 * page listener and an adapter observer. Both of these, and the initial draw, call redraw, which
 * discards every dot and rebuilds the row from the adapter's count and the current item. Because
 * of the observer, calling notifyDataSetChanged on the adapter updates the dots with no further
 * call here.
 */
package com.dravedor.EziParts.view.adsSlider.Indicators;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.dravedor.EziParts.R;

/**
 * Row of dots, one per page of the attached ViewPager; the dot of the current page is coloured.
 * The row is rebuilt whenever the pager's adapter reports a change.
 */
public class PagerIndicator extends LinearLayout {

    private ViewPager viewPager;

    public PagerIndicator(Context context) {
        this(context, null);
    }

    public PagerIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
    }

    /**
     * The pager must already have its adapter, because getAdapter() is used directly. Each call
     * adds another listener and observer, so calling it again makes every change redraw more than
     * once.
     */
    public void setViewPager(ViewPager pager) {
        viewPager = pager;
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                redraw();
            }
        });
        pager.getAdapter().registerDataSetObserver(new DataSetObserver() {
            @Override
            public void onChanged() {
                redraw();
            }
        });
        redraw();
    }

    private void redraw() {
        removeAllViews();
        int count = viewPager.getAdapter().getCount();
        int current = viewPager.getCurrentItem();
        // Converts 8dp to pixels. At density 2.0 each dot is 16px wide with an 8px margin on each
        // side, so neighbouring dots are 16px apart.
        int size = Math.round(8 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < count; i++) {
            GradientDrawable dot = new GradientDrawable();
            dot.setShape(GradientDrawable.OVAL);
            dot.setColor(ContextCompat.getColor(getContext(),
                    i == current ? R.color.orange : R.color.b1_indicator_off));
            View view = new View(getContext());
            view.setBackground(dot);
            LayoutParams params = new LayoutParams(size, size);
            params.setMargins(size / 2, 0, size / 2, 0);
            addView(view, params);
        }
    }
}
