package com.dravedor.EziParts.view.supplierHome.supplierRequests;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

/**
 * ViewPager used by the filter screens, declared in their layouts by full class name. Pages are
 * switched by swipe or through the linked TabLayout.
 */
public class CustomViewPager extends ViewPager {

    public CustomViewPager(Context context) {
        super(context);
    }

    public CustomViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
