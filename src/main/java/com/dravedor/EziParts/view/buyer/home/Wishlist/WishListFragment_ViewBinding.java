/*
 * Binds WishListFragment's wishlist grid, empty-state panel and close icon to views in the
 * fragment layout, and routes taps on the close icon to OnClickView. The close view is kept so
 * that unbind can detach its listener. Unbind may run only once, and a second call throws.
 */
package com.dravedor.EziParts.view.buyer.home.Wishlist;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravedor.EziParts.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class WishListFragment_ViewBinding implements Unbinder {
  private WishListFragment target;

  /**
   * Holds the close view after construction so unbind can reach it once the fragment's field has
   * been nulled.
   */
  private View view7f0a01ef;

  @UiThread
  public WishListFragment_ViewBinding(final WishListFragment target, View source) {
    this.target = target;

    View view;
    target.wishList = Utils.findRequiredViewAsType(source, R.id.wishlist_list, "field 'wishList'", XRecyclerView.class);
    target.emptyState = Utils.findRequiredViewAsType(source, R.id.empty_state, "field 'emptyState'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.close_wishList, "field 'closeWishList' and method 'OnClickView'");
    target.closeWishList = Utils.castView(view, R.id.close_wishList, "field 'closeWishList'", ImageView.class);
    view7f0a01ef = view;
    // ButterKnife's debouncing listener drops rapid repeat clicks, so a quick double tap reaches
    // OnClickView once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickView(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WishListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wishList = null;
    target.emptyState = null;
    target.closeWishList = null;

    // Clears the listener so the view no longer references the fragment through the anonymous
    // listener.
    view7f0a01ef.setOnClickListener(null);
    view7f0a01ef = null;
  }
}
