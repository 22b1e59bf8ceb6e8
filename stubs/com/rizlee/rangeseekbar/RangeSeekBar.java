/* Stand-in for the rizlee RangeSeekBar widget (the library is not served by any registry). */
package com.rizlee.rangeseekbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;

/**
 * A track with two thumbs choosing a sub-range [low, high] of [min, max] in steps. Dragging a thumb
 * tells the real-time listener the new values (both the float and the int form) as they change.
 * The range starts as 0..100 in steps of 1.
 */
public class RangeSeekBar extends View {
    private static final int TRACK = 0xFFBDBDBD;
    private static final int SELECTED = 0xFF1E88E5;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float min = 0;
    private float max = 100;
    private float step = 1;
    private float low = 0;
    private float high = 100;
    private int dragging;
    private OnRangeSeekBarRealTimeListener listener;

    public interface OnRangeSeekBarRealTimeListener {
        void onValuesChanging(float minValue, float maxValue);

        void onValuesChanging(int minValue, int maxValue);
    }

    public RangeSeekBar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        paint.setStrokeCap(Paint.Cap.ROUND);
    }

    public void setListenerRealTime(OnRangeSeekBarRealTimeListener listener) {
        this.listener = listener;
    }

    /** Sets the range and its step, with the thumbs at both ends. */
    public void setRange(float min, float max, float step) {
        this.min = min;
        this.max = max;
        this.step = step;
        low = min;
        high = max;
        invalidate();
    }

    /** Moves the thumbs; values outside the range widen it. */
    public void setCurrentValues(float low, float high) {
        min = Math.min(min, low);
        max = Math.max(max, high);
        this.low = Math.min(low, high);
        this.high = Math.max(low, high);
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(resolveSize(dp(200), widthMeasureSpec), resolveSize(dp(40), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float y = getHeight() / 2f;
        paint.setStrokeWidth(dp(4));
        paint.setColor(TRACK);
        canvas.drawLine(xOf(min), y, xOf(max), y, paint);
        paint.setColor(SELECTED);
        canvas.drawLine(xOf(low), y, xOf(high), y, paint);
        canvas.drawCircle(xOf(low), y, dp(10), paint);
        canvas.drawCircle(xOf(high), y, dp(10), paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                dragging = Math.abs(event.getX() - xOf(low)) <= Math.abs(event.getX() - xOf(high)) ? 1 : 2;
                if (low == high) {
                    dragging = event.getX() < xOf(low) ? 1 : 2;
                }
                getParent().requestDisallowInterceptTouchEvent(true);
                moveThumb(event.getX());
                return true;
            case MotionEvent.ACTION_MOVE:
                moveThumb(event.getX());
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = 0;
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private void moveThumb(float x) {
        float width = Math.max(1, getWidth() - 2 * dp(10));
        float value = min + (x - dp(10)) / width * (max - min);
        if (step > 0) {
            value = min + Math.round((value - min) / step) * step;
        }
        value = Math.max(min, Math.min(max, value));
        float oldLow = low;
        float oldHigh = high;
        if (dragging == 1) {
            low = Math.min(value, high);
        } else if (dragging == 2) {
            high = Math.max(value, low);
        }
        if ((low != oldLow || high != oldHigh) && listener != null) {
            listener.onValuesChanging(low, high);
            listener.onValuesChanging(Math.round(low), Math.round(high));
        }
        invalidate();
    }

    private float xOf(float value) {
        float width = getWidth() - 2 * dp(10);
        return dp(10) + (max == min ? 0 : (value - min) / (max - min) * width);
    }

    private int dp(int value) {
        return Math.round(value * getResources().getDisplayMetrics().density);
    }
}
