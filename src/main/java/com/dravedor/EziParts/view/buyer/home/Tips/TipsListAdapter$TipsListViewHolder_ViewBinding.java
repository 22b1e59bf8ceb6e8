/*
 * Binds the seven view fields of a tips list item holder to views looked up by id in the inflated
 * item layout, and clears them again on unbind. The constructor fills every field from the given
 * source view, and ButterKnife's required lookup fails if an id is missing or has another type.
 * Unbind may run only once.
 */
package com.dravedor.EziParts.view.buyer.home.Tips;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravedor.EziParts.R;

public class TipsListAdapter$TipsListViewHolder_ViewBinding implements Unbinder {
  private TipsListAdapter.TipsListViewHolder target;

  /**
   * Must run on the UI thread. It is called with the holder and its item view, and the holder's
   * fields are usable only after it returns.
   */
  @UiThread
  public TipsListAdapter$TipsListViewHolder_ViewBinding(TipsListAdapter.TipsListViewHolder target,
      View source) {
    this.target = target;

    target.tipsIV = Utils.findRequiredViewAsType(source, R.id.tipsIV, "field 'tipsIV'", ImageView.class);
    target.headerText = Utils.findRequiredViewAsType(source, R.id.header_text, "field 'headerText'", TextView.class);
    target.descText = Utils.findRequiredViewAsType(source, R.id.desc_text, "field 'descText'", TextView.class);
    target.profileText = Utils.findRequiredViewAsType(source, R.id.profile_text, "field 'profileText'", TextView.class);
    target.dateText = Utils.findRequiredViewAsType(source, R.id.date_text, "field 'dateText'", TextView.class);
    target.viewsText = Utils.findRequiredViewAsType(source, R.id.views_text, "field 'viewsText'", TextView.class);
    target.profileIV = Utils.findRequiredViewAsType(source, R.id.profileIV, "field 'profileIV'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TipsListAdapter.TipsListViewHolder target = this.target;
    // The target reference doubles as the bound flag. It is nulled before the fields are cleared,
    // so a repeated unbind throws here instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tipsIV = null;
    target.headerText = null;
    target.descText = null;
    target.profileText = null;
    target.dateText = null;
    target.viewsText = null;
    target.profileIV = null;
  }
}
