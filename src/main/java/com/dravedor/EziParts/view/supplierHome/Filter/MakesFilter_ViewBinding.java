/*
 * Binds the RecyclerView with id models_ids from the inflated view into the target's makesRv
 * field. unbind clears that field, and a second unbind throws IllegalStateException because target
 * is set to null on the first call.
 */
package com.dravedor.EziParts.view.supplierHome.Filter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravedor.EziParts.R;

public class MakesFilter_ViewBinding implements Unbinder {
  private MakesFilter target;

  public MakesFilter_ViewBinding(MakesFilter target, View source) {
    this.target = target;

    target.makesRv = Utils.findRequiredViewAsType(source, R.id.models_ids, "field 'makesRv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MakesFilter target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.makesRv = null;
  }
}
