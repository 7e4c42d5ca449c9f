/*
 * Binds CouponDetailActivity's fourteen view fields to its layout and sends clicks on the back
 * icon and the commit button to onViewClicked. Lookups start at the window's decor view, so the
 * one-argument constructor needs setContentView to have run, as it has when onCreate calls
 * ButterKnife.bind. Each lookup throws, naming the field, when the id is absent or the view has
 * another type. unbind clears every field and both listeners, and a repeat call throws
 * IllegalStateException.
 */
package com.telrerio.passenger.ui.myWallet;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telrerio.passenger.R;

public class CouponDetailActivity_ViewBinding implements Unbinder {
    private CouponDetailActivity target;

    /**
     * The two views that get click listeners, held so unbind can detach them.
     */
    private View allTitleBackView;
    private View btnCommitCouponDetailView;

    public CouponDetailActivity_ViewBinding(CouponDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public CouponDetailActivity_ViewBinding(final CouponDetailActivity target, View source) {
        this.target = target;

        View view;
        target.allTitleText = Utils.findRequiredViewAsType(source, R.id.all_title_text, "field 'allTitleText'", TextView.class);
        // A clickable view takes two steps, a plain find and then a cast, so one reference serves
        // both as the typed field and as the holder of the listener.
        view = Utils.findRequiredView(source, R.id.all_title_back, "field 'allTitleBack' and method 'onViewClicked'");
        target.allTitleBack = Utils.castView(view, R.id.all_title_back, "field 'allTitleBack'", ImageView.class);
        allTitleBackView = view;
        // Debounced: a click arriving before an earlier one has been handled is dropped.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The activity reads none of these fields until initView, which runs after this
        // constructor has finished.
        target.allTitleRightIcon = Utils.findRequiredViewAsType(source, R.id.all_title_right_icon, "field 'allTitleRightIcon'", ImageView.class);
        target.tvNameCouponRl = Utils.findRequiredViewAsType(source, R.id.tvNameCouponRl, "field 'tvNameCouponRl'", TextView.class);
        target.tvDateCouponRl = Utils.findRequiredViewAsType(source, R.id.tvDateCouponRl, "field 'tvDateCouponRl'", TextView.class);
        target.tvPriceCouponRl = Utils.findRequiredViewAsType(source, R.id.tvPriceCouponRl, "field 'tvPriceCouponRl'", TextView.class);
        target.tvUseCouponRl1 = Utils.findRequiredViewAsType(source, R.id.tvUseCouponRl1, "field 'tvUseCouponRl1'", TextView.class);
        target.tvUseCouponRl2 = Utils.findRequiredViewAsType(source, R.id.tvUseCouponRl2, "field 'tvUseCouponRl2'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btnCommitCouponDetail, "field 'btnCommitCouponDetail' and method 'onViewClicked'");
        target.btnCommitCouponDetail = Utils.castView(view, R.id.btnCommitCouponDetail, "field 'btnCommitCouponDetail'", Button.class);
        btnCommitCouponDetailView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvDateCouponDetail = Utils.findRequiredViewAsType(source, R.id.tvDateCouponDetail, "field 'tvDateCouponDetail'", TextView.class);
        target.tvCityCouponDetail = Utils.findRequiredViewAsType(source, R.id.tvCityCouponDetail, "field 'tvCityCouponDetail'", TextView.class);
        target.tvLimitCouponDetail = Utils.findRequiredViewAsType(source, R.id.tvLimitCouponDetail, "field 'tvLimitCouponDetail'", TextView.class);
        target.tvServerCouponDetail = Utils.findRequiredViewAsType(source, R.id.tvServerCouponDetail, "field 'tvServerCouponDetail'", TextView.class);
        target.tvOrderTypeCouponDetail = Utils.findRequiredViewAsType(source, R.id.tvOrderTypeCouponDetail, "field 'tvOrderTypeCouponDetail'", TextView.class);
    }

    @Override
    public void unbind() {
        CouponDetailActivity target = this.target;
        // Nulling target right after the check is what makes a second unbind throw.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.allTitleText = null;
        target.allTitleBack = null;
        target.allTitleRightIcon = null;
        target.tvNameCouponRl = null;
        target.tvDateCouponRl = null;
        target.tvPriceCouponRl = null;
        target.tvUseCouponRl1 = null;
        target.tvUseCouponRl2 = null;
        target.btnCommitCouponDetail = null;
        target.tvDateCouponDetail = null;
        target.tvCityCouponDetail = null;
        target.tvLimitCouponDetail = null;
        target.tvServerCouponDetail = null;
        target.tvOrderTypeCouponDetail = null;

        // Removing the listeners drops their hold on the activity, which each anonymous listener
        // captured as target.
        allTitleBackView.setOnClickListener(null);
        allTitleBackView = null;
        btnCommitCouponDetailView.setOnClickListener(null);
        btnCommitCouponDetailView = null;
    }
}
