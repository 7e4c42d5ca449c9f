/*
 * Fills the @BindView fields of InsufficientBalanceActivity from a view tree and clears them again
 * on unbind, in the form ButterKnife uses for its binders. Each lookup goes through
 * findRequiredView or findRequiredViewAsType, which fail with a message naming the field when the
 * id is absent or the view is of another type.
 */
package com.telrerio.passenger.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telrerio.passenger.R;

public class InsufficientBalanceActivity_ViewBinding implements Unbinder {
    private InsufficientBalanceActivity target;

    @UiThread
    public InsufficientBalanceActivity_ViewBinding(InsufficientBalanceActivity target) {
        // Binding from the decor view lets ids anywhere in the window be found, the title bar
        // included.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public InsufficientBalanceActivity_ViewBinding(InsufficientBalanceActivity target, View source) {
        this.target = target;

        target.allTitleText = Utils.findRequiredViewAsType(source, R.id.all_title_text, "field 'allTitleText'", TextView.class);
        target.allTitleBack = Utils.findRequiredViewAsType(source, R.id.all_title_back, "field 'allTitleBack'", ImageView.class);
        target.allTitleRightIcon = Utils.findRequiredViewAsType(source, R.id.all_title_right_icon, "field 'allTitleRightIcon'", ImageView.class);
        target.insufficientBalanceCheck1 = Utils.findRequiredViewAsType(source, R.id.insufficient_balance_check1, "field 'insufficientBalanceCheck1'", ImageView.class);
        target.insufficientBalanceCheck2 = Utils.findRequiredViewAsType(source, R.id.insufficient_balance_check2, "field 'insufficientBalanceCheck2'", ImageView.class);
        target.insufficientBalanceBtn = Utils.findRequiredViewAsType(source, R.id.insufficient_balance_btn, "field 'insufficientBalanceBtn'", Button.class);
        // The mask is kept as a plain View, so no type check is made.
        target.insufficientBalanceMask = Utils.findRequiredView(source, R.id.insufficient_balance_mask, "field 'insufficientBalanceMask'");
    }

    @Override
    @CallSuper
    public void unbind() {
        InsufficientBalanceActivity target = this.target;
        // Clearing target makes unbind work once; a second call throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Dropping these references lets the views be collected while the activity object lives
        // on.
        target.allTitleText = null;
        target.allTitleBack = null;
        target.allTitleRightIcon = null;
        target.insufficientBalanceCheck1 = null;
        target.insufficientBalanceCheck2 = null;
        target.insufficientBalanceBtn = null;
        target.insufficientBalanceMask = null;
    }
}
