/*
 * Binds the fragment's three views for ButterKnife: the constructor looks each one up by id in
 * source, checks its type and assigns it to the fragment's field. unbind nulls those fields and
 * drops the target, and a second call throws IllegalStateException.
 */
package com.dravedor.EziParts.view.buyer.home.partsList.partsFilter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravedor.EziParts.R;

public class CategoriesFilterFragment_ViewBinding implements Unbinder {
  private CategoriesFilterFragment target;

  /**
   * findRequiredViewAsType throws if an id is missing from the layout or its view has another
   * type.
   */
  public CategoriesFilterFragment_ViewBinding(CategoriesFilterFragment target, View source) {
    this.target = target;

    target.CategoriesForFilterRV = Utils.findRequiredViewAsType(source, R.id.CategoriesForFilterRVID, "field 'CategoriesForFilterRV'", RecyclerView.class);
    target.back_btn = Utils.findRequiredViewAsType(source, R.id.back_btn, "field 'back_btn'", ImageView.class);
    target.reset = Utils.findRequiredViewAsType(source, R.id.manufacture_year_reset_text, "field 'reset'", TextView.class);
  }

  @Override
  public void unbind() {
    CategoriesFilterFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.CategoriesForFilterRV = null;
    target.back_btn = null;
    target.reset = null;
  }
}
