/*
 * Attaches the fragment's RecyclerView field to the view with id models_ids and sets it back to
 * null on unbind.
 */
package com.dravedor.EziParts.view.buyer.home.partsList.partsFilter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravedor.EziParts.R;

public class ModelsFilterFragment_ViewBinding implements Unbinder {
  private ModelsFilterFragment target;

  public ModelsFilterFragment_ViewBinding(ModelsFilterFragment target, View source) {
    this.target = target;

    target.modelsRv = Utils.findRequiredViewAsType(source, R.id.models_ids, "field 'modelsRv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ModelsFilterFragment target = this.target;
    // Unbinding twice throws because the first call drops the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.modelsRv = null;
  }
}
