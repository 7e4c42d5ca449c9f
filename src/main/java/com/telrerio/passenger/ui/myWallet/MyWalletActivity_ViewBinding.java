/*
 * Binds MyWalletActivity's views. It looks up every annotated view under a root view and stores it
 * in the activity's fields. For the four clickable rows it also installs listeners that forward to
 * onViewClicked, and keeps each of those views in a field here so unbind can detach its listener.
 * The one-argument constructor uses the window's decor view as root, so the activity's layout must
 * be set first.
 */
package com.telrerio.passenger.ui.myWallet;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telrerio.passenger.R;

public class MyWalletActivity_ViewBinding implements Unbinder {
  private MyWalletActivity target;

  /**
   * Views that carry a forwarding listener, kept only so unbind can remove those listeners.
   */
  private View titleText1ClickView;
  private View llMyWalletGiftCardClickView;
  private View llMyWalletGiftCard3ClickView;
  private View llMyWalletToCouponClickView;

  public MyWalletActivity_ViewBinding(MyWalletActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyWalletActivity_ViewBinding(final MyWalletActivity target, View source) {
    this.target = target;

    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    target.titleBack = Utils.findRequiredViewAsType(source, R.id.title_back, "field 'titleBack'", ImageView.class);
    View view;
    // The lookup and the cast are split here so the same view can be stored in the field and given
    // a click listener. A missing id or wrong type throws with the quoted description.
    view = Utils.findRequiredView(source, R.id.title_text1, "field 'titleText1' and method 'onViewClicked'");
    target.titleText1 = Utils.castView(view, R.id.title_text1, "field 'titleText1'", TextView.class);
    titleText1ClickView = view;
    // DebouncingOnClickListener suppresses clicks that follow the previous one too closely before
    // forwarding to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // balanceRecharge gets no listener here because MyWalletActivity sets its own in initView.
    target.balanceRecharge = Utils.findRequiredViewAsType(source, R.id.balance_recharge, "field 'balanceRecharge'", ImageView.class);
    target.myWalletTv1 = Utils.findRequiredViewAsType(source, R.id.my_wallet_tv1, "field 'myWalletTv1'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llMyWalletGiftCard, "field 'llMyWalletGiftCard' and method 'onViewClicked'");
    target.llMyWalletGiftCard = Utils.castView(view, R.id.llMyWalletGiftCard, "field 'llMyWalletGiftCard'", LinearLayout.class);
    llMyWalletGiftCardClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.llMyWalletGiftCard3, "field 'llMyWalletGiftCard3' and method 'onViewClicked'");
    target.llMyWalletGiftCard3 = Utils.castView(view, R.id.llMyWalletGiftCard3, "field 'llMyWalletGiftCard3'", LinearLayout.class);
    llMyWalletGiftCard3ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.llMyWalletToCoupon, "field 'llMyWalletToCoupon' and method 'onViewClicked'");
    target.llMyWalletToCoupon = Utils.castView(view, R.id.llMyWalletToCoupon, "field 'llMyWalletToCoupon'", LinearLayout.class);
    llMyWalletToCouponClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvMyWalletGiftCount = Utils.findRequiredViewAsType(source, R.id.tvMyWalletGiftCount, "field 'tvMyWalletGiftCount'", TextView.class);
    target.tvMyWalletCouponCount = Utils.findRequiredViewAsType(source, R.id.tvMyWalletCouponCount, "field 'tvMyWalletCouponCount'", TextView.class);
  }

  @Override
  public void unbind() {
    MyWalletActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeated unbind throw rather than null the fields twice.
    this.target = null;

    target.titleText = null;
    target.titleBack = null;
    target.titleText1 = null;
    target.balanceRecharge = null;
    target.myWalletTv1 = null;
    target.llMyWalletGiftCard = null;
    target.llMyWalletGiftCard3 = null;
    target.llMyWalletToCoupon = null;
    target.tvMyWalletGiftCount = null;
    target.tvMyWalletCouponCount = null;

    // The anonymous listeners capture the final target parameter. Removing them from the views
    // stops the views from still reaching the activity after unbind.
    titleText1ClickView.setOnClickListener(null);
    titleText1ClickView = null;
    llMyWalletGiftCardClickView.setOnClickListener(null);
    llMyWalletGiftCardClickView = null;
    llMyWalletGiftCard3ClickView.setOnClickListener(null);
    llMyWalletGiftCard3ClickView = null;
    llMyWalletToCouponClickView.setOnClickListener(null);
    llMyWalletToCouponClickView = null;
  }
}
