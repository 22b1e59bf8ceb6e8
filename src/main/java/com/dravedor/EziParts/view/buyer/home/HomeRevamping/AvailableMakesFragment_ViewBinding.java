/*
 * Looks up the makes RecyclerView and the close button in a fragment's inflated layout and stores
 * them in that fragment's fields. unbind later nulls both fields and the stored target so the
 * views can be released.
 */
package com.dravedor.EziParts.view.buyer.home.HomeRevamping;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravedor.EziParts.R;

public class AvailableMakesFragment_ViewBinding implements Unbinder {
  private AvailableMakesFragment target;

  @UiThread
  public AvailableMakesFragment_ViewBinding(AvailableMakesFragment target, View source) {
    this.target = target;

    target.availableMAkes = Utils.findRequiredViewAsType(source, R.id.AvailableMakesRVID, "field 'availableMAkes'", RecyclerView.class);
    target.closeButton = Utils.findRequiredViewAsType(source, R.id.close_btn, "field 'closeButton'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AvailableMakesFragment target = this.target;
    // A second unbind call throws, because the first call already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.availableMAkes = null;
    target.closeButton = null;
  }
}
