/* Stand-in for the whinc RatingBar widget (the library is not served by any registry). */
package com.whinc.widget.ratingbar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

/**
 * A row of five stars, the first getCount() of them filled (amber) and the rest empty (grey).
 * Tapping star n sets the count to n and tells the OnRatingChangeListener.
 */
public class RatingBar extends LinearLayout {
    private static final int MAX_COUNT = 5;
    private static final int FILLED = 0xFFFFB300;
    private static final int EMPTY = 0xFFBDBDBD;

    private int count;
    private OnRatingChangeListener listener;

    public interface OnRatingChangeListener {
        void onChange(RatingBar ratingBar, int oldCount, int newCount);
    }

    public RatingBar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        for (int i = 0; i < MAX_COUNT; i++) {
            TextView star = new TextView(context);
            star.setText("\u2605");
            star.setTextSize(20);
            final int starCount = i + 1;
            star.setOnClickListener(v -> changeCount(starCount));
            addView(star);
        }
        showCount();
    }

    public int getCount() {
        return count;
    }

    /** Shows that many filled stars (clamped to 0..5); does not call the listener. */
    public void setCount(int count) {
        this.count = Math.max(0, Math.min(MAX_COUNT, count));
        showCount();
    }

    public void setOnRatingChangeListener(OnRatingChangeListener listener) {
        this.listener = listener;
    }

    private void changeCount(int newCount) {
        int oldCount = count;
        setCount(newCount);
        if (listener != null) {
            listener.onChange(this, oldCount, count);
        }
    }

    private void showCount() {
        for (int i = 0; i < getChildCount(); i++) {
            ((TextView) getChildAt(i)).setTextColor(i < count ? FILLED : EMPTY);
        }
    }
}
