/*
 * A ViewPager that pages automatically with a main-thread Handler. startAutoScroll posts a
 * Runnable that moves one page and then reposts itself after the interval, until stopAutoScroll
 * removes it. Touches pause and resume that chain when stopScrollWhenTouch is set, and attach and
 * detach resume or halt it. isAutoScroll records whether paging should be running, independent of
 * whether a callback is queued.
 */
package com.dravedor.EziParts.view.slider;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * A ViewPager that moves one page every interval, wrapping at either end, in the chosen direction.
 */
public class AutoScrollViewPager extends ViewPager {

    public enum Direction {LEFT, RIGHT}

    /**
     * Bound to the main looper, so page changes run on the UI thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * The delay in milliseconds between moves. It is read on each repost, so a new value applies
     * from the next post.
     */
    private long interval = 1500;
    private Direction direction = Direction.RIGHT;
    private boolean isAutoScroll = false;
    private boolean stopScrollWhenTouch = true;
    private boolean isStoppedByTouch = false;

    /**
     * The Runnable reposts itself after each move; only removeCallbacks ends the chain.
     */
    private final Runnable scrollRunnable = new Runnable() {
        @Override
        public void run() {
            scrollOnce();
            handler.postDelayed(this, interval);
        }
    };

    public AutoScrollViewPager(Context context) {
        super(context);
    }

    public AutoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setInterval(long interval) {
        this.interval = interval;
    }

    /** RIGHT moves to the next page, LEFT to the previous one. */
    public void setDirection(Direction direction) {
        this.direction = direction;
    }

    public void setStopScrollWhenTouch(boolean stopScrollWhenTouch) {
        this.stopScrollWhenTouch = stopScrollWhenTouch;
    }

    public void setCurrentItemToLast() {
        PagerAdapter adapter = getAdapter();
        if (adapter != null && adapter.getCount() > 0) {
            setCurrentItem(adapter.getCount() - 1, false);
        }
    }

    /**
     * Existing callbacks are removed before posting, so repeated starts keep a single chain
     * instead of speeding up paging.
     */
    public void startAutoScroll() {
        isAutoScroll = true;
        handler.removeCallbacks(scrollRunnable);
        handler.postDelayed(scrollRunnable, interval);
    }

    public void stopAutoScroll() {
        isAutoScroll = false;
        handler.removeCallbacks(scrollRunnable);
    }

    private void scrollOnce() {
        PagerAdapter adapter = getAdapter();
        // With no adapter, or with zero or one page, a tick does nothing; the chain still reposts.
        if (adapter == null || adapter.getCount() <= 1) {
            return;
        }
        int count = adapter.getCount();
        // Wraps without animation at the ends. With 4 pages, RIGHT from page 3 gives 4, which
        // jumps to 0; LEFT from page 0 gives -1, which jumps to 3. Other moves animate.
        int next = direction == Direction.LEFT ? getCurrentItem() - 1 : getCurrentItem() + 1;
        if (next < 0) {
            setCurrentItem(count - 1, false);
        } else if (next >= count) {
            setCurrentItem(0, false);
        } else {
            setCurrentItem(next, true);
        }
    }

    /** While touched, paging stops; it goes on once the finger is lifted. */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (stopScrollWhenTouch) {
            int action = ev.getActionMasked();
            // A touch pauses only if paging was running, and isStoppedByTouch records that. The
            // lift then resumes only a pause the touch itself caused.
            if (action == MotionEvent.ACTION_DOWN && isAutoScroll) {
                isStoppedByTouch = true;
                stopAutoScroll();
            } else if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) && isStoppedByTouch) {
                isStoppedByTouch = false;
                startAutoScroll();
            }
        }
        // Every event still reaches ViewPager, so manual swiping works while paging is paused.
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // isAutoScroll survives detaching, so paging that was on before resumes once the view is
        // attached again.
        if (isAutoScroll) {
            startAutoScroll();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Only the callbacks are removed here, not isAutoScroll, so a later attach can restart
        // paging.
        handler.removeCallbacks(scrollRunnable);
        super.onDetachedFromWindow();
    }
}
