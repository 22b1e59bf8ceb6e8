/*
 * Binds the year RecyclerView, the close button and the reset text from the fragment's view into
 * its fields. findRequiredViewAsType fails at once if an id is missing or has another view type.
 * unbind sets all three fields to null, and a second call throws IllegalStateException because
 * target is cleared on the first.
 */
package com.dravedor.EziParts.view.supplierHome.Filter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravedor.EziParts.R;

public class ManufactureYearFilterFragment_ViewBinding implements Unbinder {
  private ManufactureYearFilterFragment target;

  public ManufactureYearFilterFragment_ViewBinding(ManufactureYearFilterFragment target,
      View source) {
    this.target = target;

    target.manufactureYearRV = Utils.findRequiredViewAsType(source, R.id.manufactureYearRVID, "field 'manufactureYearRV'", RecyclerView.class);
    target.close_btn = Utils.findRequiredViewAsType(source, R.id.close_btn, "field 'close_btn'", ImageView.class);
    target.resetText = Utils.findRequiredViewAsType(source, R.id.manufacture_year_reset_text, "field 'resetText'", TextView.class);
  }

  @Override
  public void unbind() {
    ManufactureYearFilterFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.manufactureYearRV = null;
    target.close_btn = null;
    target.resetText = null;
  }
}
