/*
 * Attaches BillDetailsActivity's two title views and its seven detail TextViews to the matching
 * fields, and detaches them on unbind. Every lookup goes through the decor view and is required,
 * so the bound layout must contain all nine ids with these view types. A missing id stops binding
 * with an IllegalStateException naming the field. unbind nulls the same nine fields and succeeds
 * only once.
 */
package com.telrerio.passenger.ui.myWallet;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telrerio.passenger.R;

public class BillDetailsActivity_ViewBinding implements Unbinder {
    private BillDetailsActivity target;

    @UiThread
    public BillDetailsActivity_ViewBinding(BillDetailsActivity target) {
        // Used by ButterKnife.bind(activity); binding against another root goes straight to the
        // two-argument constructor.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BillDetailsActivity_ViewBinding(BillDetailsActivity target, View source) {
        // Stored before the lookups so unbind can later reach the same activity.
        this.target = target;

        target.allTitleBack = Utils.findRequiredViewAsType(source, R.id.all_title_back, "field 'allTitleBack'", ImageView.class);
        target.allTitleText = Utils.findRequiredViewAsType(source, R.id.all_title_text, "field 'allTitleText'", TextView.class);
        // Ids and field names line up one to one, so a new view needs a line here and a matching
        // null in unbind.
        target.tvBillDetailsBusinessType = Utils.findRequiredViewAsType(source, R.id.tvBillDetailsBusinessType, "field 'tvBillDetailsBusinessType'", TextView.class);
        target.tvBillDetailsMoney = Utils.findRequiredViewAsType(source, R.id.tvBillDetailsMoney, "field 'tvBillDetailsMoney'", TextView.class);
        target.tvBillDetailsTradeType = Utils.findRequiredViewAsType(source, R.id.tvBillDetailsTradeType, "field 'tvBillDetailsTradeType'", TextView.class);
        target.tvBillDetailsTime = Utils.findRequiredViewAsType(source, R.id.tvBillDetailsTime, "field 'tvBillDetailsTime'", TextView.class);
        target.tvBillDetailsPaymentType = Utils.findRequiredViewAsType(source, R.id.tvBillDetailsPaymentType, "field 'tvBillDetailsPaymentType'", TextView.class);
        target.tvBillDetailsWithdrawType = Utils.findRequiredViewAsType(source, R.id.tvBillDetailsWithdrawType, "field 'tvBillDetailsWithdrawType'", TextView.class);
        target.tvBillDetailsAssociatedNum = Utils.findRequiredViewAsType(source, R.id.tvBillDetailsAssociatedNum, "field 'tvBillDetailsAssociatedNum'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BillDetailsActivity target = this.target;
        // Throws on a second call because target was cleared the first time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields lets the views be collected even while the activity object lives on.
        target.allTitleBack = null;
        target.allTitleText = null;
        target.tvBillDetailsBusinessType = null;
        target.tvBillDetailsMoney = null;
        target.tvBillDetailsTradeType = null;
        target.tvBillDetailsTime = null;
        target.tvBillDetailsPaymentType = null;
        target.tvBillDetailsWithdrawType = null;
        target.tvBillDetailsAssociatedNum = null;
    }
}
