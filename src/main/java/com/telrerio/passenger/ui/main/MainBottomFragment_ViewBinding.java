/*
 * Binds MainBottomFragment's tab layout and pager fields to views found by id in source, and
 * clears them in unbind. Neither view gets a listener, so unbind only resets the fields, and
 * calling it a second time throws because target is already null.
 */
package com.telrerio.passenger.ui.main;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.telrerio.passenger.R;
import com.telrerio.passenger.view.AutoHeightViewPager;

public class MainBottomFragment_ViewBinding implements Unbinder {
    private MainBottomFragment target;

    public MainBottomFragment_ViewBinding(MainBottomFragment target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view is not of the given type.
        target.mainBottomLayoutTab = Utils.findRequiredViewAsType(source, R.id.main_bottom_layout_tab, "field 'mainBottomLayoutTab'", SlidingTabLayout.class);
        target.mainBottomLayoutVp = Utils.findRequiredViewAsType(source, R.id.main_bottom_layout_vp, "field 'mainBottomLayoutVp'", AutoHeightViewPager.class);
    }

    @Override
    public void unbind() {
        MainBottomFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes any later unbind call hit the exception above.
        this.target = null;

        target.mainBottomLayoutTab = null;
        target.mainBottomLayoutVp = null;
    }
}
