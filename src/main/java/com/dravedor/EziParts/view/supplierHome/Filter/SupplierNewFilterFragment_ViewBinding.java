/*
 * Binds six views of SupplierNewFilterFragment's layout to its fields and sends clicks on every
 * one of them to OnClickView. Each view is looked up in the source root, checked for its expected
 * type, stored in the fragment, kept here as well, and given a click listener. unbind clears the
 * fragment's fields, detaches each listener and drops the kept views. It may be called only once.
 */
package com.dravedor.EziParts.view.supplierHome.Filter;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravedor.EziParts.R;

public class SupplierNewFilterFragment_ViewBinding implements Unbinder {
  private SupplierNewFilterFragment target;

  /**
   * Each of these keeps one bound view so that unbind can detach its click listener.
   */
  private View view7f0a017c;

  private View view7f0a04ea;

  private View view7f0a05af;

  private View view7f0a0118;

  private View view7f0a01df;

  private View view7f0a0685;

  public SupplierNewFilterFragment_ViewBinding(final SupplierNewFilterFragment target,
      View source) {
    this.target = target;

    // One local reused for all six lookups; each pass overwrites it before the view is stored.
    View view;
    // findRequiredView fails with this quoted description if the id is missing. castView then
    // checks that the view is a RelativeLayout before assigning it.
    view = Utils.findRequiredView(source, R.id.car_details, "field 'car_details' and method 'OnClickView'");
    target.car_details = Utils.castView(view, R.id.car_details, "field 'car_details'", RelativeLayout.class);
    view7f0a017c = view;
    // DebouncingOnClickListener ignores a click that arrives before the main thread has finished
    // with the previous one. This holds across all such listeners, so a fast double tap does not
    // open two sub-screens or apply twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on as is, so OnClickView tells the six cases apart by its id.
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
    // Same pattern, but the view is cast to Button, so apply_button must be a Button in the
    // layout.
    view = Utils.findRequiredView(source, R.id.apply_button, "field 'applyButton' and method 'OnClickView'");
    target.applyButton = Utils.castView(view, R.id.apply_button, "field 'applyButton'", Button.class);
    view7f0a0118 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickView(p0);
      }
    });
    // Cast to ImageView; the close button must have that type in the layout.
    view = Utils.findRequiredView(source, R.id.close_btn, "field 'closeButton' and method 'OnClickView'");
    target.closeButton = Utils.castView(view, R.id.close_btn, "field 'closeButton'", ImageView.class);
    view7f0a01df = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickView(p0);
      }
    });
    // Cast to TextView for the reset text.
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
    SupplierNewFilterFragment target = this.target;
    // target is nulled on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.car_details = null;
    target.manufacture_year = null;
    target.part_categories = null;
    target.applyButton = null;
    target.closeButton = null;
    target.resetText = null;

    // Listeners are removed before the references are dropped, so views that outlive this binding
    // no longer call into the fragment.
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
