/*
 * Connects the tip details layout to a TipsDetailsFragment. The constructor assigns the image,
 * text and WebView fields from the root view and attaches a click listener on the close icon that
 * calls onViewClicked. unbind nulls those fields, detaches the listener from the remembered close
 * icon view and drops the fragment; a second call throws.
 */
package com.dravedor.EziParts.view.buyer.home.Tips;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravedor.EziParts.R;

public class TipsDetailsFragment_ViewBinding implements Unbinder {
    private TipsDetailsFragment target;

    /**
     * Close icon view kept so that unbind can remove its click listener; the fragment field is
     * nulled, so it could not be used for that.
     */
    private View view7f0a01de;

    @UiThread
    public TipsDetailsFragment_ViewBinding(final TipsDetailsFragment target, View source) {
        this.target = target;

        target.tipsIV = Utils.findRequiredViewAsType(source, R.id.tipsIV, "field 'tipsIV'", ImageView.class);
        target.headerText = Utils.findRequiredViewAsType(source, R.id.header_text, "field 'headerText'", TextView.class);
        target.profileText = Utils.findRequiredViewAsType(source, R.id.profile_text, "field 'profileText'", TextView.class);
        target.dateText = Utils.findRequiredViewAsType(source, R.id.date_text, "field 'dateText'", TextView.class);
        target.viewsText = Utils.findRequiredViewAsType(source, R.id.views_text, "field 'viewsText'", TextView.class);
        target.profileIV = Utils.findRequiredViewAsType(source, R.id.profileIV, "field 'profileIV'", ImageView.class);
        View view;
        // Looked up untyped first because the same view serves both the closeIcon field and the
        // click handler; castView then checks that it is an ImageView.
        view = Utils.findRequiredView(source, R.id.closeIcon, "field 'closeIcon' and method 'onViewClicked'");
        target.closeIcon = Utils.castView(view, R.id.closeIcon, "field 'closeIcon'", ImageView.class);
        view7f0a01de = view;
        // DebouncingOnClickListener lets one click through and ignores further clicks that arrive
        // before the main thread's next pass, so quick repeated taps do not run onViewClicked
        // twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.webView = Utils.findRequiredViewAsType(source, R.id.description_web_view, "field 'webView'", WebView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TipsDetailsFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tipsIV = null;
        target.headerText = null;
        target.profileText = null;
        target.dateText = null;
        target.viewsText = null;
        target.profileIV = null;
        target.closeIcon = null;
        target.webView = null;

        // The listener is removed before the reference is dropped, so the detached view no longer
        // holds the anonymous listener and, through it, the fragment.
        view7f0a01de.setOnClickListener(null);
        view7f0a01de = null;
    }
}
