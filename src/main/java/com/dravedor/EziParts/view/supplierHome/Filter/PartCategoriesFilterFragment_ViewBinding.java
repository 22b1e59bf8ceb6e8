/*
 * Connects three views in a PartCategoriesFilterFragment layout to that fragment's fields, and
 * clears those fields again on unbind. The constructor looks up each id under the given root view.
 * It fails with the quoted field name if a view is absent or has another type.
 */
package com.dravedor.EziParts.view.supplierHome.Filter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravedor.EziParts.R;

public class PartCategoriesFilterFragment_ViewBinding implements Unbinder {
  private PartCategoriesFilterFragment target;

  public PartCategoriesFilterFragment_ViewBinding(PartCategoriesFilterFragment target,
      View source) {
    this.target = target;

    // The binding takes views from the source root passed in, not from the fragment, so that root
    // must already hold the inflated layout.
    target.CategoriesForFilterRV = Utils.findRequiredViewAsType(source, R.id.CategoriesForFilterRVID, "field 'CategoriesForFilterRV'", RecyclerView.class);
    target.back_btn = Utils.findRequiredViewAsType(source, R.id.back_btn, "field 'back_btn'", ImageView.class);
    target.reset = Utils.findRequiredViewAsType(source, R.id.manufacture_year_reset_text, "field 'reset'", TextView.class);
  }

  @Override
  public void unbind() {
    PartCategoriesFilterFragment target = this.target;
    // Only the first unbind succeeds, because it nulls target before clearing the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.CategoriesForFilterRV = null;
    target.back_btn = null;
    target.reset = null;
  }
}
