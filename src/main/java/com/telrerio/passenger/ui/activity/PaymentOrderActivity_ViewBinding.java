/*
 * Wires PaymentOrderActivity to its layout: the constructor looks up each view under a root view
 * and stores it in the activity's field, and sends taps on the four check images through one
 * shared path into onViewClicked. Fields and listeners stay in place until unbind, which clears
 * them once; a second unbind throws. The four check views are also kept here, because unbind needs
 * them to remove the listeners, which hold the activity. Lookups fail at construction: a missing
 * id or a view of another type throws, with the quoted field text in the message.
 */
package com.telrerio.passenger.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telrerio.passenger.R;

public class PaymentOrderActivity_ViewBinding implements Unbinder {
    private PaymentOrderActivity target;

    /**
     * Kept only so unbind can detach the click listener, because unbind clears the activity's own
     * field before it removes the listeners.
     */
    private View paymentOrderCheck1View;
    private View paymentOrderCheck2View;
    private View paymentOrderCheck3View;
    private View paymentOrderCheck4View;

    @UiThread
    public PaymentOrderActivity_ViewBinding(PaymentOrderActivity target) {
        // With no root given, the window's decor view is searched, so any view in the activity's
        // window can be found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PaymentOrderActivity_ViewBinding(final PaymentOrderActivity target, View source) {
        this.target = target;

        View view;
        target.allTitleBack = Utils.findRequiredViewAsType(source, R.id.all_title_back, "field 'allTitleBack'", ImageView.class);
        target.allTitleText = Utils.findRequiredViewAsType(source, R.id.all_title_text, "field 'allTitleText'", TextView.class);
        target.allTitleRightIcon = Utils.findRequiredViewAsType(source, R.id.all_title_right_icon, "field 'allTitleRightIcon'", ImageView.class);
        // The lookup is split into findRequiredView and then castView so the plain View stays at
        // hand for the listener; the description names both the field and the method for the error
        // text.
        view = Utils.findRequiredView(source, R.id.payment_order_check1, "field 'paymentOrderCheck1' and method 'onViewClicked'");
        target.paymentOrderCheck1 = Utils.castView(view, R.id.payment_order_check1, "field 'paymentOrderCheck1'", ImageView.class);
        paymentOrderCheck1View = view;
        // DebouncingOnClickListener passes a tap on to doClick only once the previous tap has been
        // handled, so a quick double tap does not reach onViewClicked twice; the tapped view
        // itself is passed on, the same way for all four checks.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.payment_order_check2, "field 'paymentOrderCheck2' and method 'onViewClicked'");
        target.paymentOrderCheck2 = Utils.castView(view, R.id.payment_order_check2, "field 'paymentOrderCheck2'", ImageView.class);
        paymentOrderCheck2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.payment_order_check3, "field 'paymentOrderCheck3' and method 'onViewClicked'");
        target.paymentOrderCheck3 = Utils.castView(view, R.id.payment_order_check3, "field 'paymentOrderCheck3'", ImageView.class);
        paymentOrderCheck3View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.payment_order_check4, "field 'paymentOrderCheck4' and method 'onViewClicked'");
        target.paymentOrderCheck4 = Utils.castView(view, R.id.payment_order_check4, "field 'paymentOrderCheck4'", ImageView.class);
        paymentOrderCheck4View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Views bound without a listener need no field here; for these, unbind only nulls the
        // activity's reference.
        target.paymentOrderBtn = Utils.findRequiredViewAsType(source, R.id.payment_order_btn, "field 'paymentOrderBtn'", Button.class);
        target.rechargeTv3 = Utils.findRequiredViewAsType(source, R.id.recharge_tv3, "field 'rechargeTv3'", TextView.class);
        target.rechargeTv4 = Utils.findRequiredViewAsType(source, R.id.recharge_tv4, "field 'rechargeTv4'", TextView.class);
        target.paymentOrderTv1 = Utils.findRequiredViewAsType(source, R.id.payment_order_tv1, "field 'paymentOrderTv1'", TextView.class);
        target.paymentOrderTv2 = Utils.findRequiredViewAsType(source, R.id.payment_order_tv2, "field 'paymentOrderTv2'", TextView.class);
        target.tvPaySettleAccountsPrice = Utils.findRequiredViewAsType(source, R.id.tvPaySettleAccountsPrice, "field 'tvPaySettleAccountsPrice'", TextView.class);
        target.tvPayCouponPrice = Utils.findRequiredViewAsType(source, R.id.tvPayCouponPrice, "field 'tvPayCouponPrice'", TextView.class);
        target.llPayCouponPrice = Utils.findRequiredViewAsType(source, R.id.llPayCouponPrice, "field 'llPayCouponPrice'", LinearLayout.class);
        target.tvShouldPayPrice = Utils.findRequiredViewAsType(source, R.id.tvShouldPayPrice, "field 'tvShouldPayPrice'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PaymentOrderActivity target = this.target;
        // A null target means unbind already ran; throwing here stops the listener removal below
        // from running on views that were already nulled.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.allTitleBack = null;
        target.allTitleText = null;
        target.allTitleRightIcon = null;
        target.paymentOrderCheck1 = null;
        target.paymentOrderCheck2 = null;
        target.paymentOrderCheck3 = null;
        target.paymentOrderCheck4 = null;
        target.paymentOrderBtn = null;
        target.rechargeTv3 = null;
        target.rechargeTv4 = null;
        target.paymentOrderTv1 = null;
        target.paymentOrderTv2 = null;
        target.tvPaySettleAccountsPrice = null;
        target.tvPayCouponPrice = null;
        target.llPayCouponPrice = null;
        target.tvShouldPayPrice = null;

        // Removing the listener drops the anonymous class's hold on the activity, since each
        // listener captured target.
        paymentOrderCheck1View.setOnClickListener(null);
        paymentOrderCheck1View = null;
        paymentOrderCheck2View.setOnClickListener(null);
        paymentOrderCheck2View = null;
        paymentOrderCheck3View.setOnClickListener(null);
        paymentOrderCheck3View = null;
        paymentOrderCheck4View.setOnClickListener(null);
        paymentOrderCheck4View = null;
    }
}
