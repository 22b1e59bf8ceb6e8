/*
 * Connects TipsFragment's annotated fields to views in its inflated layout and sends taps on the
 * close icon to onViewClicked. ButterKnife.bind in onCreateView creates it, and unbind reverses
 * all of it, clearing the fields and the listener.
 */
package com.dravedor.EziParts.view.buyer.home.Tips;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravedor.EziParts.R;

public class TipsFragment_ViewBinding implements Unbinder {
  private TipsFragment target;

  private View closeIconView;

  @UiThread
  public TipsFragment_ViewBinding(final TipsFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with an exception naming the field if the id is missing from the layout or
    // has another type.
    target.resultsText = Utils.findRequiredViewAsType(source, R.id.results_number_text, "field 'resultsText'", TextView.class);
    target.tipsList = Utils.findRequiredViewAsType(source, R.id.tips_list, "field 'tipsList'", RecyclerView.class);
    target.emptyState = Utils.findRequiredViewAsType(source, R.id.empty_state, "field 'emptyState'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.close_icon, "field 'closeIcon' and method 'onViewClicked'");
    target.closeIcon = Utils.castView(view, R.id.close_icon, "field 'closeIcon'", ImageView.class);
    closeIconView = view;
    // The debouncing listener drops extra taps that arrive in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TipsFragment target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.resultsText = null;
    target.tipsList = null;
    target.emptyState = null;
    target.closeIcon = null;

    closeIconView.setOnClickListener(null);
    closeIconView = null;
  }
}
