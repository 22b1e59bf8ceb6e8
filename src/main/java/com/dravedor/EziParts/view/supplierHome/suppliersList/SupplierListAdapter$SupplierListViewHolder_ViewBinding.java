/*
 * Fills the six view fields of a supplier list row holder by looking each one up by resource id in
 * the row view; each lookup fails if the view is missing or has another type. unbind releases the
 * holder by clearing those fields and the stored target.
 */
package com.dravedor.EziParts.view.supplierHome.suppliersList;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravedor.EziParts.R;
import com.whinc.widget.ratingbar.RatingBar;

public class SupplierListAdapter$SupplierListViewHolder_ViewBinding implements Unbinder {
  private SupplierListAdapter.SupplierListViewHolder target;

  public SupplierListAdapter$SupplierListViewHolder_ViewBinding(
      SupplierListAdapter.SupplierListViewHolder target, View source) {
    this.target = target;

    // The quoted field name is used in the error message when a lookup fails.
    target.supplierNameTV = Utils.findRequiredViewAsType(source, R.id.supplierNameTV, "field 'supplierNameTV'", TextView.class);
    target.supplierLogoIV = Utils.findRequiredViewAsType(source, R.id.supplierLogoIV, "field 'supplierLogoIV'", ImageView.class);
    target.companyAddress = Utils.findRequiredViewAsType(source, R.id.company_address, "field 'companyAddress'", TextView.class);
    target.reviewsText = Utils.findRequiredViewAsType(source, R.id.reviews_text, "field 'reviewsText'", TextView.class);
    target.ratingBar = Utils.findRequiredViewAsType(source, R.id.rating_bar, "field 'ratingBar'", RatingBar.class);
    target.favouriteIcon = Utils.findRequiredViewAsType(source, R.id.favourite_icon, "field 'favouriteIcon'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SupplierListAdapter.SupplierListViewHolder target = this.target;
    // A second unbind throws, because the first call has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.supplierNameTV = null;
    target.supplierLogoIV = null;
    target.companyAddress = null;
    target.reviewsText = null;
    target.ratingBar = null;
    target.favouriteIcon = null;
  }
}
