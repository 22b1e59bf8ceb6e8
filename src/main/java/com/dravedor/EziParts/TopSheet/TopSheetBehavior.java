/*
 * Places the sheet at lay-out time and drives it with a ViewDragHelper. Touches go through
 * onInterceptTouchEvent and onTouchEvent to the drag callback, which clamps vertical moves and
 * picks a target state on release. SettleRunnable then animates frame by frame until it reaches
 * that state. Every state change passes through setStateInternal, which hides a collapsed sheet
 * and notifies the callback. lastTop is shared between layout and onSlide, so a relayout during a
 * drag keeps the sheet where it was.
 */
package com.dravedor.EziParts.TopSheet;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ScrollingView;
import androidx.core.view.ViewCompat;
import androidx.customview.widget.ViewDragHelper;

import java.lang.ref.WeakReference;

/**
 * A sheet that slides down from the top edge of a CoordinatorLayout. Expanded, the sheet's top sits
 * at the parent's top; collapsed, it sits above the parent, showing only the peek height (0), and
 * is made invisible. The states use the same numbers as BottomSheetBehavior.
 */
public class TopSheetBehavior<V extends View> extends CoordinatorLayout.Behavior<V> {

    public static final int STATE_DRAGGING = 1;
    public static final int STATE_SETTLING = 2;
    public static final int STATE_EXPANDED = 3;
    public static final int STATE_COLLAPSED = 4;

    /** Receives state changes and slide progress of the sheet. */
    public abstract static class TopSheetCallback {
        public abstract void onStateChanged(@NonNull View topSheet, int newState);

        /** slideOffset goes from 0 (collapsed) to 1 (expanded); isOpening is null when not moving. */
        public abstract void onSlide(@NonNull View topSheet, float slideOffset, @Nullable Boolean isOpening);
    }

    /**
     * Starts collapsed, so a sheet is hidden until setState(STATE_EXPANDED) is called.
     */
    private int state = STATE_COLLAPSED;
    private int peekHeight = 0;
    private boolean skipCollapsed;
    /**
     * Top of the collapsed sheet. It is recomputed on every layout and is zero or negative.
     */
    private int minOffset;
    private final int maxOffset = 0;
    /**
     * MIN_VALUE until the first layout. The first slide after that always reports isOpening as
     * true.
     */
    private int lastTop = Integer.MIN_VALUE;
    private ViewDragHelper dragHelper;
    private WeakReference<V> viewRef;
    private WeakReference<View> scrollingChildRef;
    private TopSheetCallback callback;

    public TopSheetBehavior() {
    }

    public TopSheetBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @SuppressWarnings("unchecked")
    public static <V extends View> TopSheetBehavior<V> from(V view) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (!(params instanceof CoordinatorLayout.LayoutParams)) {
            throw new IllegalArgumentException("The view is not a child of CoordinatorLayout");
        }
        CoordinatorLayout.Behavior<?> behavior = ((CoordinatorLayout.LayoutParams) params).getBehavior();
        if (!(behavior instanceof TopSheetBehavior)) {
            throw new IllegalArgumentException("The view is not associated with TopSheetBehavior");
        }
        return (TopSheetBehavior<V>) behavior;
    }

    public void setTopSheetCallback(TopSheetCallback callback) {
        this.callback = callback;
    }

    /** With skipCollapsed, any upward release closes the sheet instead of settling to the nearer state. */
    public void setSkipCollapsed(boolean skipCollapsed) {
        this.skipCollapsed = skipCollapsed;
    }

    public int getState() {
        return state;
    }

    /** Moves the sheet to STATE_EXPANDED or STATE_COLLAPSED, animated once the sheet is laid out. */
    public void setState(int newState) {
        if (newState != STATE_EXPANDED && newState != STATE_COLLAPSED) {
            throw new IllegalArgumentException("Illegal state argument: " + newState);
        }
        V child = viewRef == null ? null : viewRef.get();
        if (child == null || dragHelper == null) {
            // Before the first layout this only records the state, with no animation and no
            // callback. onLayoutChild then puts the sheet directly at that position.
            state = newState;
            return;
        }
        // Skips only when both the state and the position already match. A sheet left off target
        // with an unchanged state is settled again.
        if (newState == state && child.getTop() == topFor(newState)) {
            return;
        }
        startSettling(child, newState);
    }

    private int topFor(int s) {
        return s == STATE_EXPANDED ? maxOffset : minOffset;
    }

    @Override
    public boolean onLayoutChild(@NonNull CoordinatorLayout parent, @NonNull V child, int layoutDirection) {
        // The parent lays the child out normally first; the offsets below then move it from that
        // position.
        parent.onLayoutChild(child, layoutDirection);
        // Example: child height 300 and peek 0 give min(0, -300) = -300, so the collapsed sheet
        // sits fully above the parent's top.
        minOffset = Math.min(maxOffset, peekHeight - child.getHeight());
        // Only the first laid-out child is tracked; later children reuse the same reference.
        if (viewRef == null) {
            viewRef = new WeakReference<>(child);
        }
        if (dragHelper == null) {
            dragHelper = ViewDragHelper.create(parent, dragCallback);
        }
        // Searched again on every layout, so content that is swapped in later is still found.
        scrollingChildRef = new WeakReference<>(findScrollingChild(child));
        // While dragging or settling, the sheet is put back at the last reported top so a relayout
        // does not make it jump.
        if (state == STATE_DRAGGING || state == STATE_SETTLING) {
            ViewCompat.offsetTopAndBottom(child, lastTop - child.getTop());
        } else {
            ViewCompat.offsetTopAndBottom(child, topFor(state) - child.getTop());
            // Visibility is set here only for the resting states. Settling sets VISIBLE itself in
            // startSettling.
            child.setVisibility(state == STATE_EXPANDED ? View.VISIBLE : View.INVISIBLE);
        }
        lastTop = child.getTop();
        return true;
    }

    @Override
    public boolean onInterceptTouchEvent(@NonNull CoordinatorLayout parent, @NonNull V child, @NonNull MotionEvent ev) {
        // A collapsed or hidden sheet takes no touches, so it can only be reopened through
        // setState.
        if (dragHelper == null || state == STATE_COLLAPSED || !child.isShown()) {
            return false;
        }
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN
                && !parent.isPointInChildBounds(child, (int) ev.getX(), (int) ev.getY())) {
            return false;
        }
        // While the sheet's content can still scroll down, an upward swipe scrolls it instead of
        // closing the sheet. Downward swipes are never captured, since the sheet cannot move lower.
        View scrolling = scrollingChildRef == null ? null : scrollingChildRef.get();
        if (scrolling != null && scrolling.canScrollVertically(1)) {
            // Cancelling drops any gesture the helper had begun, so it does not resume once the
            // content reaches its end.
            dragHelper.cancel();
            return false;
        }
        return dragHelper.shouldInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(@NonNull CoordinatorLayout parent, @NonNull V child, @NonNull MotionEvent ev) {
        if (dragHelper == null || state == STATE_COLLAPSED || !child.isShown()) {
            return false;
        }
        dragHelper.processTouchEvent(ev);
        // Consumes every event while the sheet is open, including touches that never captured the
        // view.
        return true;
    }

    @Nullable
    private View findScrollingChild(View view) {
        // Depth-first and pre-order, so the first scrollable view found is the one used.
        if (view instanceof ScrollView || view instanceof ScrollingView) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findScrollingChild(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private void startSettling(V child, int target) {
        // Made visible first, so an expanding sheet can be seen while it slides down.
        child.setVisibility(View.VISIBLE);
        // smoothSlideViewTo returns true only when movement is still needed. Otherwise the state
        // is set at once.
        if (dragHelper.smoothSlideViewTo(child, child.getLeft(), topFor(target))) {
            setStateInternal(STATE_SETTLING);
            ViewCompat.postOnAnimation(child, new SettleRunnable(child, target));
        } else {
            setStateInternal(target);
        }
    }

    private void setStateInternal(int newState) {
        // Repeated states are ignored, so the callback never gets the same state twice in a row.
        if (state == newState) {
            return;
        }
        state = newState;
        V child = viewRef == null ? null : viewRef.get();
        if (child == null) {
            return;
        }
        if (newState == STATE_COLLAPSED) {
            child.setVisibility(View.INVISIBLE);
        }
        if (callback != null) {
            callback.onStateChanged(child, newState);
        }
    }

    private void dispatchOnSlide(int top) {
        V child = viewRef == null ? null : viewRef.get();
        if (child == null) {
            return;
        }
        // Top grows as the sheet moves down, so a larger top means opening. An equal top gives
        // null.
        Boolean isOpening = top == lastTop ? null : top > lastTop;
        lastTop = top;
        if (callback != null) {
            int range = maxOffset - minOffset;
            // Example: minOffset -300 and top -150 give (-150 + 300) / 300 = 0.5. A zero range, as
            // with a zero-height child, reports 1.
            float offset = range == 0 ? 1f : (float) (top - minOffset) / range;
            callback.onSlide(child, offset, isOpening);
        }
    }

    private final ViewDragHelper.Callback dragCallback = new ViewDragHelper.Callback() {
        @Override
        public boolean tryCaptureView(@NonNull View child, int pointerId) {
            // No new drag can start while a settle animation runs.
            return viewRef != null && viewRef.get() == child && state != STATE_SETTLING;
        }

        @Override
        public void onViewPositionChanged(@NonNull View changedView, int left, int top, int dx, int dy) {
            dispatchOnSlide(top);
        }

        @Override
        public void onViewDragStateChanged(int dragState) {
            if (dragState == ViewDragHelper.STATE_DRAGGING) {
                setStateInternal(STATE_DRAGGING);
            }
        }

        @Override
        @SuppressWarnings("unchecked")
        public void onViewReleased(@NonNull View releasedChild, float xvel, float yvel) {
            int target;
            // An upward fling always closes the sheet. With skipCollapsed, a release with no speed
            // closes it too whenever the top is above maxOffset.
            if (yvel < 0 || (skipCollapsed && yvel == 0 && releasedChild.getTop() < maxOffset)) {
                target = STATE_COLLAPSED;
            } else if (yvel > 0) {
                target = STATE_EXPANDED;
            } else {
                int top = releasedChild.getTop();
                // Example: with minOffset -300 and top -100, the distances are 100 and 200, so it
                // expands. An exact tie at -150 collapses.
                target = Math.abs(top - maxOffset) < Math.abs(top - minOffset) ? STATE_EXPANDED : STATE_COLLAPSED;
            }
            if (dragHelper.settleCapturedViewAt(releasedChild.getLeft(), topFor(target))) {
                setStateInternal(STATE_SETTLING);
                ViewCompat.postOnAnimation(releasedChild, new SettleRunnable((V) releasedChild, target));
            } else {
                setStateInternal(target);
            }
        }

        @Override
        public int clampViewPositionVertical(@NonNull View child, int top, int dy) {
            // Example: a drag toward top 50 clamps to 0, and one toward -400 clamps to -300 when
            // minOffset is -300.
            return Math.max(minOffset, Math.min(top, maxOffset));
        }

        @Override
        public int clampViewPositionHorizontal(@NonNull View child, int left, int dx) {
            // Returns the current left, which locks horizontal movement.
            return child.getLeft();
        }

        @Override
        public int getViewVerticalDragRange(@NonNull View child) {
            return maxOffset - minOffset;
        }
    };

    /**
     * Keeps the settle animation going: it reposts itself each animation frame while
     * continueSettling reports motion. When settling ends, it commits the target state.
     */
    private class SettleRunnable implements Runnable {
        private final V view;
        private final int target;

        SettleRunnable(V view, int target) {
            this.view = view;
            this.target = target;
        }

        @Override
        public void run() {
            if (dragHelper != null && dragHelper.continueSettling(true)) {
                ViewCompat.postOnAnimation(view, this);
            } else {
                setStateInternal(target);
            }
        }
    }
}
