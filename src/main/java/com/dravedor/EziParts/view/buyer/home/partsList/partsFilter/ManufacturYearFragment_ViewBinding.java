/*
 * Connects the fragment's three view fields to views found by id in the inflated layout and sets
 * them back to null on unbind.
 */
package com.dravedor.EziParts.view.buyer.home.partsList.partsFilter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravedor.EziParts.R;

public class ManufacturYearFragment_ViewBinding implements Unbinder {
  private ManufacturYearFragment target;

  public ManufacturYearFragment_ViewBinding(ManufacturYearFragment target, View source) {
    this.target = target;

    // Each lookup fails with an exception that names the field if the layout lacks that id or the
    // view is of another type.
    target.manufactureYearRV = Utils.findRequiredViewAsType(source, R.id.manufactureYearRVID, "field 'manufactureYearRV'", RecyclerView.class);
    target.close_btn = Utils.findRequiredViewAsType(source, R.id.close_btn, "field 'close_btn'", ImageView.class);
    target.resetText = Utils.findRequiredViewAsType(source, R.id.manufacture_year_reset_text, "field 'resetText'", TextView.class);
  }

  @Override
  public void unbind() {
    ManufacturYearFragment target = this.target;
    // Because the first unbind drops the target reference, a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.manufactureYearRV = null;
    target.close_btn = null;
    target.resetText = null;
  }
}
