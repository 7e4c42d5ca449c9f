/*
 * Wires AddGiftAndCouponActivity's back arrow, title, input field and button into its fields, and
 * clears them again on unbind. ButterKnife.bind on the activity reaches the one-argument
 * constructor, which searches the window's decor view. Every lookup is required, so a layout
 * without one of the ids fails at bind time instead of leaving a null field. unbind is the reverse
 * step and can succeed only once per binding.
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

public class AddGiftAndCouponActivity_ViewBinding implements Unbinder {
    private AddGiftAndCouponActivity target;

    @UiThread
    public AddGiftAndCouponActivity_ViewBinding(AddGiftAndCouponActivity target) {
        // The decor view is the search root, so the activity's content view must already be set
        // when this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AddGiftAndCouponActivity_ViewBinding(AddGiftAndCouponActivity target, View source) {
        this.target = target;

        // The quoted description is used only in the error message when the id is missing or the
        // view has another type.
        target.allTitleBack = Utils.findRequiredViewAsType(source, R.id.all_title_back, "field 'allTitleBack'", ImageView.class);
        target.allTitleText = Utils.findRequiredViewAsType(source, R.id.all_title_text, "field 'allTitleText'", TextView.class);
        target.etAddGiftAndCoupon = Utils.findRequiredViewAsType(source, R.id.etAddGiftAndCoupon, "field 'etAddGiftAndCoupon'", EditText.class);
        target.btnAddGiftAndCoupon = Utils.findRequiredViewAsType(source, R.id.btnAddGiftAndCoupon, "field 'btnAddGiftAndCoupon'", Button.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AddGiftAndCouponActivity target = this.target;
        // A second unbind fails here because the first one set target to null just below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.allTitleBack = null;
        target.allTitleText = null;
        target.etAddGiftAndCoupon = null;
        target.btnAddGiftAndCoupon = null;
    }
}
