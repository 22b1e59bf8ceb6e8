/*
 * Binds the RecyclerView with id models_ids into ModelsFilter.modelsRv, and unbind clears it.
 * Unbinding twice throws IllegalStateException because target is set to null on the first call.
 */
package com.dravedor.EziParts.view.supplierHome.Filter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravedor.EziParts.R;

public class ModelsFilter_ViewBinding implements Unbinder {
  private ModelsFilter target;

  public ModelsFilter_ViewBinding(ModelsFilter target, View source) {
    this.target = target;

    target.modelsRv = Utils.findRequiredViewAsType(source, R.id.models_ids, "field 'modelsRv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ModelsFilter target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.modelsRv = null;
  }
}
