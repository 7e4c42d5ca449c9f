/*
 * Binds GiftCardActivity's five view fields to its layout and forwards clicks on the second title
 * to the no-argument onViewClicked. Lookups start at the window's decor view, so setContentView
 * must already have run, and a missing or wrongly typed view throws with the field named. unbind
 * clears the fields and the one listener set here, and it throws if called again.
 */
package com.telrerio.passenger.ui.myWallet;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.telrerio.passenger.R;

public class GiftCardActivity_ViewBinding implements Unbinder {
    private GiftCardActivity target;

    /**
     * Only the second title gets a listener here; the back icon's listener comes from the
     * activity, so unbind leaves it on the view.
     */
    private View tvGiftCardTitle2View;

    public GiftCardActivity_ViewBinding(GiftCardActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public GiftCardActivity_ViewBinding(final GiftCardActivity target, View source) {
        this.target = target;

        View view;
        target.tvGiftCardTitle = Utils.findRequiredViewAsType(source, R.id.tvGiftCardTitle, "field 'tvGiftCardTitle'", TextView.class);
        target.ivGiftCardBack = Utils.findRequiredViewAsType(source, R.id.ivGiftCardBack, "field 'ivGiftCardBack'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.tvGiftCardTitle2, "field 'tvGiftCardTitle2' and method 'onViewClicked'");
        target.tvGiftCardTitle2 = Utils.castView(view, R.id.tvGiftCardTitle2, "field 'tvGiftCardTitle2'", TextView.class);
        tvGiftCardTitle2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.tabGiftCard = Utils.findRequiredViewAsType(source, R.id.tabGiftCard, "field 'tabGiftCard'", SlidingTabLayout.class);
        target.vpGiftCard = Utils.findRequiredViewAsType(source, R.id.vpGiftCard, "field 'vpGiftCard'", ViewPager.class);
    }

    @Override
    public void unbind() {
        GiftCardActivity target = this.target;
        // A null target means unbind has already run.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvGiftCardTitle = null;
        target.ivGiftCardBack = null;
        target.tvGiftCardTitle2 = null;
        target.tabGiftCard = null;
        target.vpGiftCard = null;

        tvGiftCardTitle2View.setOnClickListener(null);
        tvGiftCardTitle2View = null;
    }
}
