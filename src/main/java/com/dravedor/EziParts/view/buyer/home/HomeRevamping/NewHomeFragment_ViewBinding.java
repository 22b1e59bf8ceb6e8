/*
 * Wires the views of the new home layout into the fields of a NewHomeFragment and later clears
 * them. The constructor looks up each of the twelve views by id inside the given root view and
 * assigns it, already typed, to the matching fragment field. unbind nulls the same twelve fields
 * and drops the fragment reference, so each binding can be unbound only once.
 */
package com.dravedor.EziParts.view.buyer.home.HomeRevamping;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravedor.EziParts.R;

public class NewHomeFragment_ViewBinding implements Unbinder {
    /**
     * Fragment whose fields are filled; unbind sets it to null, which also marks the binding as
     * cleared.
     */
    private NewHomeFragment target;

    @UiThread
    public NewHomeFragment_ViewBinding(NewHomeFragment target, View source) {
        this.target = target;

        // Each lookup is required: a missing id or a view of another type fails here with a
        // message naming the field, instead of leaving a null field behind.
        target.MakesRV = Utils.findRequiredViewAsType(source, R.id.MakesRVID, "field 'MakesRV'", RecyclerView.class);
        target.CategoryRV = Utils.findRequiredViewAsType(source, R.id.CategoryRVID, "field 'CategoryRV'", RecyclerView.class);
        target.burgerIcon = Utils.findRequiredViewAsType(source, R.id.burger_icon, "field 'burgerIcon'", ImageView.class);
        target.notificationIcon = Utils.findRequiredViewAsType(source, R.id.notification_icon, "field 'notificationIcon'", ImageView.class);
        target.createRequest = Utils.findRequiredViewAsType(source, R.id.create_request_card, "field 'createRequest'", CardView.class);
        target.myRequests = Utils.findRequiredViewAsType(source, R.id.my_requests_card, "field 'myRequests'", CardView.class);
        target.suppliers = Utils.findRequiredViewAsType(source, R.id.suppliers_card, "field 'suppliers'", CardView.class);
        target.wishList = Utils.findRequiredViewAsType(source, R.id.wish_list_card, "field 'wishList'", CardView.class);
        target.tips = Utils.findRequiredViewAsType(source, R.id.tips_card, "field 'tips'", CardView.class);
        target.partsMarket = Utils.findRequiredViewAsType(source, R.id.parts_market_card, "field 'partsMarket'", CardView.class);
        target.viewAllCategories = Utils.findRequiredViewAsType(source, R.id.CategoryViewAllTVID, "field 'viewAllCategories'", TextView.class);
        target.viewAllMakes = Utils.findRequiredViewAsType(source, R.id.MakesViewAllTVID, "field 'viewAllMakes'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NewHomeFragment target = this.target;
        // A second unbind call throws instead of doing nothing, since the fragment reference is
        // already gone.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields lets the inflated views be released while the fragment object itself
        // stays alive.
        target.MakesRV = null;
        target.CategoryRV = null;
        target.burgerIcon = null;
        target.notificationIcon = null;
        target.createRequest = null;
        target.myRequests = null;
        target.suppliers = null;
        target.wishList = null;
        target.tips = null;
        target.partsMarket = null;
        target.viewAllCategories = null;
        target.viewAllMakes = null;
    }
}
