/*
 * Links AvailableCategoriesFragment's two bound fields to views in the inflated layout and clears
 * them again. The constructor looks up each view by id and type. unbind clears the target
 * reference and both fields, so unbinding a second time fails.
 */
package com.dravedor.EziParts.view.buyer.home.HomeRevamping;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravedor.EziParts.R;

public class AvailableCategoriesFragment_ViewBinding implements Unbinder {
  private AvailableCategoriesFragment target;

  @UiThread
  public AvailableCategoriesFragment_ViewBinding(AvailableCategoriesFragment target,
      View source) {
    this.target = target;

    // Fails with an error naming the field if the id is missing from the layout or the view is not
    // of the expected type.
    target.AvailableCategoriesRV = Utils.findRequiredViewAsType(source, R.id.AvailableCategoriesRVID, "field 'AvailableCategoriesRV'", RecyclerView.class);
    target.closeButton = Utils.findRequiredViewAsType(source, R.id.close_btn, "field 'closeButton'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AvailableCategoriesFragment target = this.target;
    // The cleared target acts as the flag: a second unbind finds null and throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.AvailableCategoriesRV = null;
    target.closeButton = null;
  }
}
