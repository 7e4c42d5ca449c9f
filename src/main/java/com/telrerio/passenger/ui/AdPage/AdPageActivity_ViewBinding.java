/*
 * Connects AdPageActivity's adPageCountDown field to its TextView. The one-argument constructor
 * searches the window's decor view. unbind clears the field and the stored target, so a second
 * call throws IllegalStateException.
 */
package com.telrerio.passenger.ui.AdPage;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telrerio.passenger.R;

public class AdPageActivity_ViewBinding implements Unbinder {
    private AdPageActivity target;

    public AdPageActivity_ViewBinding(AdPageActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public AdPageActivity_ViewBinding(AdPageActivity target, View source) {
        this.target = target;

        // Fails at bind time if the layout has no view with this id or the view is not a TextView.
        target.adPageCountDown = Utils.findRequiredViewAsType(source, R.id.ad_page_countDown, "field 'adPageCountDown'", TextView.class);
    }

    @Override
    public void unbind() {
        AdPageActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.adPageCountDown = null;
    }
}
