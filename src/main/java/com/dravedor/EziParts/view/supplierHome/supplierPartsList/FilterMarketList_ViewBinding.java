/*
 * Connects FilterMarketList to its layout. The constructor finds six views by id in the given
 * root, stores them in the fragment's fields, and routes each one's clicks to OnClickView through
 * a debouncing listener. Each view is also held here, so unbind can detach its listener and null
 * both the fragment's fields and these references. Unbind may be called only once.
 */
package com.dravedor.EziParts.view.supplierHome.supplierPartsList;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravedor.EziParts.R;

public class FilterMarketList_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null target marks the binding as already released.
   */
  private FilterMarketList target;

  /**
   * Views kept only so unbind can remove their click listeners.
   */
  private View view7f0a017c;

  private View view7f0a04ea;

  private View view7f0a05af;

  private View view7f0a0118;

  private View view7f0a01df;

  private View view7f0a0685;

  @UiThread
  public FilterMarketList_ViewBinding(final FilterMarketList target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent under source, and castView throws if the view is
    // not a RelativeLayout, so a layout mismatch fails when binding rather than on a later tap.
    // The message strings name the field and method for that error.
    view = Utils.findRequiredView(source, R.id.car_details, "field 'car_details' and method 'OnClickView'");
    target.car_details = Utils.castView(view, R.id.car_details, "field 'car_details'", RelativeLayout.class);
    view7f0a017c = view;
    // DebouncingOnClickListener drops a further click on any such listener until the main thread
    // has re-enabled clicks, so a quick double tap does not add the same filter fragment twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.manufacture_year, "field 'manufacture_year' and method 'OnClickView'");
    target.manufacture_year = Utils.castView(view, R.id.manufacture_year, "field 'manufacture_year'", RelativeLayout.class);
    view7f0a04ea = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.part_categories, "field 'part_categories' and method 'OnClickView'");
    target.part_categories = Utils.castView(view, R.id.part_categories, "field 'part_categories'", RelativeLayout.class);
    view7f0a05af = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.apply_button, "field 'applyButton' and method 'OnClickView'");
    target.applyButton = Utils.castView(view, R.id.apply_button, "field 'applyButton'", Button.class);
    view7f0a0118 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.close_btn, "field 'closeButton' and method 'OnClickView'");
    target.closeButton = Utils.castView(view, R.id.close_btn, "field 'closeButton'", ImageView.class);
    view7f0a01df = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.reset_text, "field 'resetText' and method 'OnClickView'");
    target.resetText = Utils.castView(view, R.id.reset_text, "field 'resetText'", TextView.class);
    view7f0a0685 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickView(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FilterMarketList target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.car_details = null;
    target.manufacture_year = null;
    target.part_categories = null;
    target.applyButton = null;
    target.closeButton = null;
    target.resetText = null;

    // Removing each listener drops its reference to the fragment, so these views no longer call
    // into it.
    view7f0a017c.setOnClickListener(null);
    view7f0a017c = null;
    view7f0a04ea.setOnClickListener(null);
    view7f0a04ea = null;
    view7f0a05af.setOnClickListener(null);
    view7f0a05af = null;
    view7f0a0118.setOnClickListener(null);
    view7f0a0118 = null;
    view7f0a01df.setOnClickListener(null);
    view7f0a01df = null;
    view7f0a0685.setOnClickListener(null);
    view7f0a0685 = null;
  }
}
