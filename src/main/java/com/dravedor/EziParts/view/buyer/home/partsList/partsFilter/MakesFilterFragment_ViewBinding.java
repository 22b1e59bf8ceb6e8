/*
 * Binds MakesFilterFragment.makesRv to the models_ids view, failing when that view is missing or
 * not a RecyclerView, and clears the field on unbind. Because target is set to null first, a
 * second unbind throws IllegalStateException.
 */
package com.dravedor.EziParts.view.buyer.home.partsList.partsFilter;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravedor.EziParts.R;

public class MakesFilterFragment_ViewBinding implements Unbinder {
  private MakesFilterFragment target;

  public MakesFilterFragment_ViewBinding(MakesFilterFragment target, View source) {
    this.target = target;

    target.makesRv = Utils.findRequiredViewAsType(source, R.id.models_ids, "field 'makesRv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MakesFilterFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.makesRv = null;
  }
}
