/*
 * Binds the views of a SuppliersFragment layout into that fragment's fields, and wires clicks on
 * two icons to its onViewClicked method. The constructor looks up each view in source by id and
 * fails if a required view is missing. It keeps the two clickable views in its own fields so that
 * unbind can detach their listeners later. unbind then clears the target's fields and those
 * listeners. A second call throws, because target has already been set to null.
 */
package com.dravedor.EziParts.view.buyer.home.supplier;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravedor.EziParts.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class SuppliersFragment_ViewBinding implements Unbinder {
  private SuppliersFragment target;

  /**
   * Holds the nav icon view only so unbind can remove its click listener. The search icon view
   * below is kept for the same reason.
   */
  private View view7f0a0554;

  private View view7f0a06c4;

  @UiThread
  public SuppliersFragment_ViewBinding(final SuppliersFragment target, View source) {
    this.target = target;

    target.sortButton = Utils.findRequiredViewAsType(source, R.id.sort_button, "field 'sortButton'", ImageView.class);
    target.resultsText = Utils.findRequiredViewAsType(source, R.id.results_number_text, "field 'resultsText'", TextView.class);
    target.suppliersList = Utils.findRequiredViewAsType(source, R.id.suppliers_list, "field 'suppliersList'", XRecyclerView.class);
    target.emptyState = Utils.findRequiredViewAsType(source, R.id.empty_state, "field 'emptyState'", LinearLayout.class);
    // The view is fetched untyped first because it serves two purposes: it is cast into the
    // navIcon field, and it receives the click listener.
    View view = Utils.findRequiredView(source, R.id.nav_icon, "field 'navIcon' and method 'onViewClicked'");
    target.navIcon = Utils.castView(view, R.id.nav_icon, "field 'navIcon'", ImageView.class);
    view7f0a0554 = view;
    // Both icons call the same onViewClicked and pass the clicked view, so that handler must use
    // the view to tell the nav and search icons apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.search_icon, "field 'searchIcon' and method 'onViewClicked'");
    target.searchIcon = Utils.castView(view, R.id.search_icon, "field 'searchIcon'", ImageView.class);
    view7f0a06c4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etSearchText = Utils.findRequiredViewAsType(source, R.id.et_search_text, "field 'etSearchText'", EditText.class);
    target.filterButton = Utils.findRequiredViewAsType(source, R.id.filter_button, "field 'filterButton'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SuppliersFragment target = this.target;
    // Reading target and setting it to null first makes a repeated unbind throw at once, instead
    // of clearing fields on an unbound fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sortButton = null;
    target.resultsText = null;
    target.suppliersList = null;
    target.emptyState = null;
    target.navIcon = null;
    target.searchIcon = null;
    target.etSearchText = null;
    target.filterButton = null;

    // Detaching the listeners drops the anonymous listeners, which capture target. After this the
    // views no longer reach the fragment through them.
    view7f0a0554.setOnClickListener(null);
    view7f0a0554 = null;
    view7f0a06c4.setOnClickListener(null);
    view7f0a06c4 = null;
  }
}
