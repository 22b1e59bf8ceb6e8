/*
 * Binds the supplier list screen's views into the fragment's fields and sends clicks on the nav
 * and search icons to the fragment's onViewClicked. The constructor looks up each view by id and
 * fails at once if one is missing from the layout. unbind runs once: it clears the fields and the
 * two click listeners so the fragment stops referring to views that no longer exist.
 */
package com.dravedor.EziParts.view.supplierHome.suppliersList;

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
   * Holds the nav icon view so unbind can remove its click listener; the next field does the same
   * for the search icon.
   */
  private View view7f0a0554;

  private View view7f0a06c4;

  @UiThread
  public SuppliersFragment_ViewBinding(final SuppliersFragment target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing from the layout or the view is not of the given type; the text
    // names the field to help locate the problem.
    target.sortButton = Utils.findRequiredViewAsType(source, R.id.sort_button, "field 'sortButton'", ImageView.class);
    target.resultsText = Utils.findRequiredViewAsType(source, R.id.results_number_text, "field 'resultsText'", TextView.class);
    target.suppliersList = Utils.findRequiredViewAsType(source, R.id.suppliers_list, "field 'suppliersList'", XRecyclerView.class);
    target.emptyState = Utils.findRequiredViewAsType(source, R.id.empty_state, "field 'emptyState'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.nav_icon, "field 'navIcon' and method 'onViewClicked'");
    target.navIcon = Utils.castView(view, R.id.nav_icon, "field 'navIcon'", ImageView.class);
    view7f0a0554 = view;
    // The debouncing listener filters out rapid repeat taps, so a double tap reaches onViewClicked
    // once.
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
    // A second call finds the target already cleared and throws instead of unbinding again.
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

    // Removing the listeners drops the anonymous classes' reference to the fragment held through
    // target.
    view7f0a0554.setOnClickListener(null);
    view7f0a0554 = null;
    view7f0a06c4.setOnClickListener(null);
    view7f0a06c4 = null;
  }
}
