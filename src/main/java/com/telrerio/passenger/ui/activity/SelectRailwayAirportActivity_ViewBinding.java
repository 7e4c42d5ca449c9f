/*
 * Finds the back icon, title text and station list under a root view and stores them in
 * SelectRailwayAirportActivity's fields; unbind nulls them once and throws if called a second
 * time.
 */
package com.telrerio.passenger.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telrerio.passenger.R;

public class SelectRailwayAirportActivity_ViewBinding implements Unbinder {
    private SelectRailwayAirportActivity target;

    @UiThread
    public SelectRailwayAirportActivity_ViewBinding(SelectRailwayAirportActivity target) {
        // The decor view root means the content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SelectRailwayAirportActivity_ViewBinding(SelectRailwayAirportActivity target, View source) {
        this.target = target;

        // A missing id or a wrong view type throws here, with the quoted field text in the
        // message.
        target.allTitleBack = Utils.findRequiredViewAsType(source, R.id.all_title_back, "field 'allTitleBack'", ImageView.class);
        target.allTitleText = Utils.findRequiredViewAsType(source, R.id.all_title_text, "field 'allTitleText'", TextView.class);
        target.rvSelectRailwayAirport = Utils.findRequiredViewAsType(source, R.id.rvSelectRailwayAirport, "field 'rvSelectRailwayAirport'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SelectRailwayAirportActivity target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.allTitleBack = null;
        target.allTitleText = null;
        target.rvSelectRailwayAirport = null;
    }
}
