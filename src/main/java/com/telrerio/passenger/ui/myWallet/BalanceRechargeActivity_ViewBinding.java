/*
 * Binds BalanceRechargeActivity's title views, amount field and recharge button to its fields, and
 * releases them on unbind. ButterKnife.bind in onCreate runs after setContentView, so the decor
 * view already holds the layout, and all four lookups are required.
 */
package com.telrerio.passenger.ui.myWallet;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telrerio.passenger.R;

public class BalanceRechargeActivity_ViewBinding implements Unbinder {
    private BalanceRechargeActivity target;

    @UiThread
    public BalanceRechargeActivity_ViewBinding(BalanceRechargeActivity target) {
        // Delegates with the window's decor view as the root in which the ids are searched.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BalanceRechargeActivity_ViewBinding(BalanceRechargeActivity target, View source) {
        this.target = target;

        target.allTitleBack = Utils.findRequiredViewAsType(source, R.id.all_title_back, "field 'allTitleBack'", ImageView.class);
        target.allTitleText = Utils.findRequiredViewAsType(source, R.id.all_title_text, "field 'allTitleText'", TextView.class);
        // Fails with an IllegalStateException naming etBalanceRecharge if the id is absent or the
        // view is not an EditText.
        target.etBalanceRecharge = Utils.findRequiredViewAsType(source, R.id.etBalanceRecharge, "field 'etBalanceRecharge'", EditText.class);
        target.btnBalanceRecharge = Utils.findRequiredViewAsType(source, R.id.btnBalanceRecharge, "field 'btnBalanceRecharge'", Button.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BalanceRechargeActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes any later unbind throw above, so the views are released only
        // once.
        this.target = null;

        target.allTitleBack = null;
        target.allTitleText = null;
        target.etBalanceRecharge = null;
        target.btnBalanceRecharge = null;
    }
}
