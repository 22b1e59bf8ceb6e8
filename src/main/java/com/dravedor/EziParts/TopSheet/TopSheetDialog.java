/*
 * Wraps every content view given to setContentView in a full-screen CoordinatorLayout that holds
 * one FrameLayout sheet driven by TopSheetBehavior. onStart asks the sheet to expand. The behavior
 * callback dismisses the dialog once the sheet collapses. A click on the coordinator outside the
 * sheet cancels the dialog, but only while cancelable.
 */
package com.dravedor.EziParts.TopSheet;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDialog;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

/**
 * A dialog whose content slides down from the top of the screen in a TopSheetBehavior sheet.
 * Touching outside the sheet cancels it when the dialog is cancelable; the sheet collapsing (for
 * example after an upward swipe) dismisses it.
 */
public class TopSheetDialog extends AppCompatDialog {

    private TopSheetBehavior<FrameLayout> behavior;
    /**
     * Mirrors the value passed to setCancelable and is read by the outside-click listener.
     */
    private boolean cancelable = true;

    public TopSheetDialog(@NonNull Context context, int theme) {
        super(context, theme);
        // Runs in the constructor, before any content is set, as window features require.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    @Override
    public void setContentView(int layoutResId) {
        super.setContentView(wrapInSheet(getLayoutInflater().inflate(layoutResId, null, false), null));
    }

    @Override
    public void setContentView(@NonNull View view) {
        super.setContentView(wrapInSheet(view, null));
    }

    @Override
    public void setContentView(@NonNull View view, @Nullable ViewGroup.LayoutParams params) {
        super.setContentView(wrapInSheet(view, params));
    }

    @Override
    public void setCancelable(boolean flag) {
        super.setCancelable(flag);
        cancelable = flag;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        if (window != null) {
            // A transparent, full-size window lets the coordinator cover the screen, so taps
            // beside the sheet reach its click listener.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (behavior != null) {
            // The behavior is null until content is set. If the sheet is not laid out yet, this
            // only records the state and layout places the sheet expanded; otherwise the sheet
            // slides down.
            behavior.setState(TopSheetBehavior.STATE_EXPANDED);
        }
    }

    private View wrapInSheet(View content, @Nullable ViewGroup.LayoutParams params) {
        CoordinatorLayout coordinator = new CoordinatorLayout(getContext());
        coordinator.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        FrameLayout sheet = new FrameLayout(getContext());
        CoordinatorLayout.LayoutParams sheetParams = new CoordinatorLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        sheetParams.gravity = Gravity.TOP;
        // Each setContentView call builds a new coordinator and behavior, and the field keeps only
        // the latest.
        behavior = new TopSheetBehavior<>();
        sheetParams.setBehavior(behavior);
        coordinator.addView(sheet, sheetParams);
        if (params == null) {
            sheet.addView(content);
        } else {
            sheet.addView(content, params);
        }
        behavior.setTopSheetCallback(new TopSheetBehavior.TopSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View topSheet, int newState) {
                if (newState == TopSheetBehavior.STATE_COLLAPSED) {
                    // Collapsing, whether from a swipe or from setState, dismisses rather than
                    // cancels, so the cancel listeners are not called.
                    dismiss();
                }
            }

            @Override
            public void onSlide(@NonNull View topSheet, float slideOffset, @Nullable Boolean isOpening) {
            }
        });
        coordinator.setOnClickListener(v -> {
            if (cancelable && isShowing()) {
                cancel();
            }
        });
        // Clicks on the sheet itself must not reach the outside listener.
        sheet.setClickable(true);
        return coordinator;
    }
}
