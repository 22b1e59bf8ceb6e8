/*
 * Connects the six views of a supplier list row to the matching fields of
 * SupplierListAdapter.SupplierListViewHolder and clears them again on unbind. The constructor
 * looks up each id in the row view, and ButterKnife's findRequiredViewAsType fails if an id is
 * missing or has the wrong type.
 */
package com.dravedor.EziParts.view.buyer.home.supplier;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravedor.EziParts.R;
import com.whinc.widget.ratingbar.RatingBar;

public class SupplierListAdapter$SupplierListViewHolder_ViewBinding implements Unbinder {
    /**
     * This holds the holder until unbind, and null afterwards marks the bindings as released.
     */
    private SupplierListAdapter.SupplierListViewHolder target;

    public SupplierListAdapter$SupplierListViewHolder_ViewBinding(SupplierListAdapter.SupplierListViewHolder target, View source) {
        this.target = target;

        // The quoted field name is only used in the error message if the lookup fails.
        target.supplierNameTV = Utils.findRequiredViewAsType(source, R.id.supplierNameTV, "field 'supplierNameTV'", TextView.class);
        target.supplierLogoIV = Utils.findRequiredViewAsType(source, R.id.supplierLogoIV, "field 'supplierLogoIV'", ImageView.class);
        target.companyAddress = Utils.findRequiredViewAsType(source, R.id.company_address, "field 'companyAddress'", TextView.class);
        target.reviewsText = Utils.findRequiredViewAsType(source, R.id.reviews_text, "field 'reviewsText'", TextView.class);
        target.ratingBar = Utils.findRequiredViewAsType(source, R.id.rating_bar, "field 'ratingBar'", RatingBar.class);
        target.favouriteIcon = Utils.findRequiredViewAsType(source, R.id.favourite_icon, "field 'favouriteIcon'", ImageView.class);
    }

    @Override
    public void unbind() {
        SupplierListAdapter.SupplierListViewHolder target = this.target;
        // unbind works once, and a second call throws instead of silently doing nothing.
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
