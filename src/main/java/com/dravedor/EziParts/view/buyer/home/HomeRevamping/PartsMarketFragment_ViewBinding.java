/*
 * Binds the parts market RecyclerView from the given root view into the fragment's
 * parts_market_recycler field, and clears it again on unbind, which throws if called a second
 * time.
 */
package com.dravedor.EziParts.view.buyer.home.HomeRevamping;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravedor.EziParts.R;

public class PartsMarketFragment_ViewBinding implements Unbinder {
    private PartsMarketFragment target;

    @UiThread
    public PartsMarketFragment_ViewBinding(PartsMarketFragment target, View source) {
        this.target = target;

        // Fails at once if the layout has no view with this id or the view is not a RecyclerView.
        target.parts_market_recycler = Utils.findRequiredViewAsType(source, R.id.parts_market_recycler, "field 'parts_market_recycler'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PartsMarketFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.parts_market_recycler = null;
    }
}
