/*
 * Connects CouponActivity's six annotated fields to the views of its inflated layout and routes
 * clicks on the back icon and the second title to onViewClicked. The one-argument constructor
 * looks up each id under the window's decor view, so it must run after setContentView, as
 * ButterKnife.bind does in onCreate. A missing id or a view of the wrong type fails with an
 * exception naming the field. unbind reverses this by clearing the fields and both click
 * listeners, and it throws if called a second time.
 */
package com.telrerio.passenger.ui.myWallet;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.telrerio.passenger.R;

public class CouponActivity_ViewBinding implements Unbinder {
    private CouponActivity target;

    /**
     * Kept only so unbind can detach the click listeners set on them.
     */
    private View ivCouponBackView;
    private View tvCouponTitle2View;

    public CouponActivity_ViewBinding(CouponActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public CouponActivity_ViewBinding(final CouponActivity target, View source) {
        this.target = target;

        View view;
        target.tvCouponTitle = Utils.findRequiredViewAsType(source, R.id.tvCouponTitle, "field 'tvCouponTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ivCouponBack, "field 'ivCouponBack' and method 'onViewClicked'");
        target.ivCouponBack = Utils.castView(view, R.id.ivCouponBack, "field 'ivCouponBack'", ImageView.class);
        ivCouponBackView = view;
        // The debouncing listener drops a click that arrives before an earlier one has been
        // handled, so a quick double tap is acted on once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvCouponTitle2, "field 'tvCouponTitle2' and method 'onViewClicked'");
        target.tvCouponTitle2 = Utils.castView(view, R.id.tvCouponTitle2, "field 'tvCouponTitle2'", TextView.class);
        tvCouponTitle2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.rvCoupon = Utils.findRequiredViewAsType(source, R.id.rvCoupon, "field 'rvCoupon'", RecyclerView.class);
        target.srlCoupon = Utils.findRequiredViewAsType(source, R.id.srlCoupon, "field 'srlCoupon'", SmartRefreshLayout.class);
        target.llCouponNone = Utils.findRequiredViewAsType(source, R.id.llCouponNone, "field 'llCouponNone'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        CouponActivity target = this.target;
        // target doubles as the bound flag: it is nulled right after this check, so a second call
        // reaches the throw.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvCouponTitle = null;
        target.ivCouponBack = null;
        target.tvCouponTitle2 = null;
        target.rvCoupon = null;
        target.srlCoupon = null;
        target.llCouponNone = null;

        ivCouponBackView.setOnClickListener(null);
        ivCouponBackView = null;
        tvCouponTitle2View.setOnClickListener(null);
        tvCouponTitle2View = null;
    }
}
