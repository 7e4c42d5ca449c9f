/*
 * Fills the five @BindView fields of MyOrderListActivity from a view tree and clears them on
 * unbind, in the form of a ButterKnife binder. Every lookup is required, so a missing id or a view
 * of another type stops binding with a message naming the field.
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

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.telrerio.passenger.R;

public class MyOrderListActivity_ViewBinding implements Unbinder {
    private MyOrderListActivity target;

    @UiThread
    public MyOrderListActivity_ViewBinding(MyOrderListActivity target) {
        // The decor view is the root, so ids in both the title bar and the content are reachable.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MyOrderListActivity_ViewBinding(MyOrderListActivity target, View source) {
        this.target = target;

        target.allTitleText = Utils.findRequiredViewAsType(source, R.id.all_title_text, "field 'allTitleText'", TextView.class);
        target.allTitleBack = Utils.findRequiredViewAsType(source, R.id.all_title_back, "field 'allTitleBack'", ImageView.class);
        target.allTitleRightIcon = Utils.findRequiredViewAsType(source, R.id.all_title_right_icon, "field 'allTitleRightIcon'", ImageView.class);
        target.rvMyOrderList = Utils.findRequiredViewAsType(source, R.id.rvMyOrderList, "field 'rvMyOrderList'", RecyclerView.class);
        target.srlMyOrderList = Utils.findRequiredViewAsType(source, R.id.srlMyOrderList, "field 'srlMyOrderList'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MyOrderListActivity target = this.target;
        // target is cleared on the first unbind, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Only bound views are nulled; the adapter, the list and the counter are left as they are.
        target.allTitleText = null;
        target.allTitleBack = null;
        target.allTitleRightIcon = null;
        target.rvMyOrderList = null;
        target.srlMyOrderList = null;
    }
}
