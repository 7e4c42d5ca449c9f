/*
 * Finds the back icon, title text and WebView under a root view and puts them in ShareH5Activity's
 * fields, where its setup and key handling use them; unbind nulls them once and throws if
 * repeated.
 */
package com.telrerio.passenger.ui.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telrerio.passenger.R;

public class ShareH5Activity_ViewBinding implements Unbinder {
    private ShareH5Activity target;

    @UiThread
    public ShareH5Activity_ViewBinding(ShareH5Activity target) {
        // Searches the whole window from its decor view, so the content must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ShareH5Activity_ViewBinding(ShareH5Activity target, View source) {
        this.target = target;

        target.allTitleBack = Utils.findRequiredViewAsType(source, R.id.all_title_back, "field 'allTitleBack'", ImageView.class);
        target.allTitleText = Utils.findRequiredViewAsType(source, R.id.all_title_text, "field 'allTitleText'", TextView.class);
        // Only the reference is stored; the WebView's settings and clients are left as they are.
        target.wvShareH5 = Utils.findRequiredViewAsType(source, R.id.wvShareH5, "field 'wvShareH5'", WebView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ShareH5Activity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.allTitleBack = null;
        target.allTitleText = null;
        target.wvShareH5 = null;
    }
}
