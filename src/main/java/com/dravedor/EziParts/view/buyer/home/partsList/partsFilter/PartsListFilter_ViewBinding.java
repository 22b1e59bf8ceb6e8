/*
 * Binds the seven views of PartsListFilter by resource id and stores each in its field. Every view
 * gets a debouncing click listener that forwards to OnClickView, which tells the views apart by
 * id. unbind reverses this: it nulls the fragment's fields, detaches every listener and drops its
 * own references. It may run only once per binding.
 */
package com.dravedor.EziParts.view.buyer.home.partsList.partsFilter;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravedor.EziParts.R;

public class PartsListFilter_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value marks a binding that has already
   * been cleared.
   */
  private PartsListFilter target;

  /**
   * Each view is kept here so unbind can remove its click listener after the fragment's field has
   * been nulled.
   */
  private View view7f0a017c;

  private View view7f0a05af;

  private View view7f0a04ea;

  private View view7f0a04c1;

  private View view7f0a0118;

  private View view7f0a01df;

  private View view7f0a0685;

  public PartsListFilter_ViewBinding(final PartsListFilter target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with this description when the id is missing from the layout, and
    // castView checks that the view is the field's type.
    view = Utils.findRequiredView(source, R.id.car_details, "field 'car_details' and method 'OnClickView'");
    target.car_details = Utils.castView(view, R.id.car_details, "field 'car_details'", RelativeLayout.class);
    view7f0a017c = view;
    // ButterKnife's debouncing listener drops a second click that arrives while one is still being
    // handled, so rapid taps cannot open two sub-screens.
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
    view = Utils.findRequiredView(source, R.id.location_reviews_list, "field 'locationText' and method 'OnClickView'");
    target.locationText = Utils.castView(view, R.id.location_reviews_list, "field 'locationText'", RelativeLayout.class);
    view7f0a04c1 = view;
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
  public void unbind() {
    PartsListFilter target = this.target;
    // A second unbind throws instead of failing later on a null listener reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's fields stops it from holding views that belong to a destroyed layout.
    target.car_details = null;
    target.manufacture_year = null;
    target.part_categories = null;
    target.locationText = null;
    target.applyButton = null;
    target.closeButton = null;
    target.resetText = null;

    // Each listener is removed before its reference is dropped, so the view no longer calls back
    // into the fragment.
    view7f0a017c.setOnClickListener(null);
    view7f0a017c = null;
    view7f0a04ea.setOnClickListener(null);
    view7f0a04ea = null;
    view7f0a05af.setOnClickListener(null);
    view7f0a05af = null;
    view7f0a04c1.setOnClickListener(null);
    view7f0a04c1 = null;
    view7f0a0118.setOnClickListener(null);
    view7f0a0118 = null;
    view7f0a01df.setOnClickListener(null);
    view7f0a01df = null;
    view7f0a0685.setOnClickListener(null);
    view7f0a0685 = null;
  }
}
