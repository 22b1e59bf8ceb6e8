/*
 * Binds the views of a fragment's layout to that fragment's fields and sends clicks on eight views
 * to its single OnClickView method. The constructor looks up each view by id in source and casts
 * it to the field's type. It also keeps each clickable view in a private field so that unbind can
 * detach its listener. unbind clears the fragment's fields and those listeners; it works once, and
 * a second call throws IllegalStateException.
 */
package com.dravedor.EziParts.view.supplierHome.supplierRequests;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravedor.EziParts.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class supplierMarketOpenRequestAcceptedFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound. It stays set until unbind, which nulls it to mark the bindings as
   * cleared.
   */
  private supplierMarketOpenRequestAcceptedFragment target;

  /**
   * These private View fields exist only so unbind can remove the click listeners. Three of them
   * (respond_btn, clarify_Btn, close_dialoge_btn) have no matching field on the fragment.
   */
  private View view7f0a066b;

  private View view7f0a0209;

  private View view7f0a0215;

  private View view7f0a0554;

  private View view7f0a008d;

  private View view7f0a0687;

  private View view7f0a01d3;

  private View view7f0a01e6;

  @UiThread
  public supplierMarketOpenRequestAcceptedFragment_ViewBinding(final supplierMarketOpenRequestAcceptedFragment target,
      View source) {
    this.target = target;

    View view;
    // The lookup throws when the id is not in source or the view is not of the given class. The
    // quoted description names the field in the error message.
    target.descriptionsForPartRV = Utils.findRequiredViewAsType(source, R.id.descriptionsForPartRVID, "field 'descriptionsForPartRV'", RecyclerView.class);
    target.requestStatus = Utils.findRequiredViewAsType(source, R.id.offer_text, "field 'requestStatus'", TextView.class);
    target.carMake = Utils.findRequiredViewAsType(source, R.id.car_make_text, "field 'carMake'", TextView.class);
    target.year = Utils.findRequiredViewAsType(source, R.id.year_text, "field 'year'", TextView.class);
    target.country = Utils.findRequiredViewAsType(source, R.id.country_text, "field 'country'", TextView.class);
    target.requestNumber = Utils.findRequiredViewAsType(source, R.id.requestName, "field 'requestNumber'", TextView.class);
    // Clickable views take two steps: the plain View is kept for the listener, and castView checks
    // its type before it is assigned to the fragment field.
    view = Utils.findRequiredView(source, R.id.reject_button, "field 'reject_btn' and method 'OnClickView'");
    target.reject_btn = Utils.castView(view, R.id.reject_button, "field 'reject_btn'", TextView.class);
    view7f0a066b = view;
    // The debouncing listener ignores clicks that arrive before its reset runs, so a quick double
    // tap reaches OnClickView only once. Every handler passes the clicked view, so OnClickView has
    // to tell the eight views apart by their id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickView(p0);
      }
    });
    target.boarder = Utils.findRequiredViewAsType(source, R.id.status_boarde, "field 'boarder'", LinearLayout.class);
    target.shareIcon = Utils.findRequiredViewAsType(source, R.id.share_btn, "field 'shareIcon'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.completeBtn, "field 'complete' and method 'OnClickView'");
    target.complete = Utils.castView(view, R.id.completeBtn, "field 'complete'", Button.class);
    view7f0a0209 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.confirm_response, "field 'confirmResponse' and method 'OnClickView'");
    target.confirmResponse = Utils.castView(view, R.id.confirm_response, "field 'confirmResponse'", Button.class);
    view7f0a0215 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickView(p0);
      }
    });
    target.sendUpdate = Utils.findRequiredViewAsType(source, R.id.send_update, "field 'sendUpdate'", Button.class);
    target.subscriptionPopUp = Utils.findRequiredViewAsType(source, R.id.subscription_pop_up, "field 'subscriptionPopUp'", ConstraintLayout.class);
    target.respondLayout = Utils.findRequiredViewAsType(source, R.id.respond, "field 'respondLayout'", ConstraintLayout.class);
    target.transparent_black_layout = Utils.findRequiredViewAsType(source, R.id.transparent_hide_black_layout, "field 'transparent_black_layout'", RelativeLayout.class);
    target.sendOfferLayout = Utils.findRequiredViewAsType(source, R.id.continue_layout, "field 'sendOfferLayout'", LinearLayout.class);
    target.flag = Utils.findRequiredViewAsType(source, R.id.flagIcon, "field 'flag'", CircleImageView.class);
    target.priceNewEt = Utils.findRequiredViewAsType(source, R.id.price_new_et, "field 'priceNewEt'", EditText.class);
    target.accepted = Utils.findRequiredViewAsType(source, R.id.radioButton, "field 'accepted'", RadioButton.class);
    target.notAccepted = Utils.findRequiredViewAsType(source, R.id.radioButton2, "field 'notAccepted'", RadioButton.class);
    view = Utils.findRequiredView(source, R.id.nav_icon, "field 'closeIcon' and method 'OnClickView'");
    target.closeIcon = Utils.castView(view, R.id.nav_icon, "field 'closeIcon'", ImageView.class);
    view7f0a0554 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ViewPartsTVID, "field 'viewPartsTV' and method 'OnClickView'");
    target.viewPartsTV = Utils.castView(view, R.id.ViewPartsTVID, "field 'viewPartsTV'", TextView.class);
    view7f0a008d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickView(p0);
      }
    });
    target.pricesLayout = Utils.findRequiredViewAsType(source, R.id.prices_layout, "field 'pricesLayout'", ConstraintLayout.class);
    target.availableLayout = Utils.findRequiredViewAsType(source, R.id.available_layout, "field 'availableLayout'", ConstraintLayout.class);
    target.priceUsedTV = Utils.findRequiredViewAsType(source, R.id.priceUsedTV, "field 'priceUsedTV'", TextView.class);
    target.priceUsedNumberTV = Utils.findRequiredViewAsType(source, R.id.price_used_number, "field 'priceUsedNumberTV'", TextView.class);
    // These three buttons are bound only for clicks and are never stored on the fragment.
    view = Utils.findRequiredView(source, R.id.respond_btn, "method 'OnClickView'");
    view7f0a0687 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.clarify_Btn, "method 'OnClickView'");
    view7f0a01d3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.close_dialoge_btn, "method 'OnClickView'");
    view7f0a01e6 = view;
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
    supplierMarketOpenRequestAcceptedFragment target = this.target;
    // This guard makes unbind single-use.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before any work is done, so a second call hits the guard above.
    this.target = null;

    // Nulling the fields releases the fragment's references to views from the layout it was bound
    // to.
    target.descriptionsForPartRV = null;
    target.requestStatus = null;
    target.carMake = null;
    target.year = null;
    target.country = null;
    target.requestNumber = null;
    target.reject_btn = null;
    target.boarder = null;
    target.shareIcon = null;
    target.complete = null;
    target.confirmResponse = null;
    target.sendUpdate = null;
    target.subscriptionPopUp = null;
    target.respondLayout = null;
    target.transparent_black_layout = null;
    target.sendOfferLayout = null;
    target.flag = null;
    target.priceNewEt = null;
    target.accepted = null;
    target.notAccepted = null;
    target.closeIcon = null;
    target.viewPartsTV = null;
    target.pricesLayout = null;
    target.availableLayout = null;
    target.priceUsedTV = null;
    target.priceUsedNumberTV = null;

    // Removing each listener drops the anonymous listeners, which hold a reference to target, from
    // the views.
    view7f0a066b.setOnClickListener(null);
    view7f0a066b = null;
    view7f0a0209.setOnClickListener(null);
    view7f0a0209 = null;
    view7f0a0215.setOnClickListener(null);
    view7f0a0215 = null;
    view7f0a0554.setOnClickListener(null);
    view7f0a0554 = null;
    view7f0a008d.setOnClickListener(null);
    view7f0a008d = null;
    view7f0a0687.setOnClickListener(null);
    view7f0a0687 = null;
    view7f0a01d3.setOnClickListener(null);
    view7f0a01d3 = null;
    view7f0a01e6.setOnClickListener(null);
    view7f0a01e6 = null;
  }
}
