/*
 * Connects CostDetailActivity's annotated fields and click handlers to the views of its layout.
 * The constructor looks up each ID under a root view, casts it and stores it in the activity. For
 * the back arrow and the estimate button, it also installs a click listener that forwards to the
 * activity's handlers. References to those two views are kept so that unbind can detach their
 * listeners. unbind then nulls every field and may succeed only once per binding.
 */
package com.telrerio.passenger.ui.myWallet;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telrerio.passenger.R;

public class CostDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity receiving the views. unbind sets it to null, which marks this binding as cleared and
   * makes a second unbind throw.
   */
  private CostDetailActivity target;

  /**
   * Retained only so that unbind can remove the listener set on this view.
   */
  private View allTitleBackView;

  /**
   * Retained for the same reason as the back view: unbind clears its listener.
   */
  private View btnEstimateView;

  /**
   * Uses the window's decor view as the search root, so the content view must already be set.
   * onCreate calls bind only after setContentView.
   */
  public CostDetailActivity_ViewBinding(CostDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binds the fields in a fixed sequence. A failed lookup throws partway through, leaving later
   * fields unassigned.
   */
  public CostDetailActivity_ViewBinding(final CostDetailActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the ID is absent under source or the view has another
    // type. The description string names the field in that error message.
    target.allTitleText = Utils.findRequiredViewAsType(source, R.id.all_title_text, "field 'allTitleText'", TextView.class);
    View view;
    // The back view is fetched once and then cast, because the same view feeds both a field and a
    // listener. The description lists every member that depends on it.
    view = Utils.findRequiredView(source, R.id.all_title_back, "field 'allTitleBack', method 'onViewClicked', and method 'onViewClicked'");
    target.allTitleBack = Utils.castView(view, R.id.all_title_back, "field 'allTitleBack'", ImageView.class);
    allTitleBackView = view;
    // DebouncingOnClickListener drops clicks that arrive right after an accepted one, so a quick
    // double tap triggers the handlers once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both handlers run in this order for a single tap, and each of them calls finish on the
        // activity.
        target.onViewClicked();
        target.onViewClicked(p0);
      }
    });
    target.allTitleRightIcon = Utils.findRequiredViewAsType(source, R.id.all_title_right_icon, "field 'allTitleRightIcon'", ImageView.class);
    target.tvEstimateCarType = Utils.findRequiredViewAsType(source, R.id.tvEstimateCarType, "field 'tvEstimateCarType'", TextView.class);
    target.tvEstimateDate = Utils.findRequiredViewAsType(source, R.id.tvEstimateDate, "field 'tvEstimateDate'", TextView.class);
    target.tvEstimateOrderType = Utils.findRequiredViewAsType(source, R.id.tvEstimateOrderType, "field 'tvEstimateOrderType'", TextView.class);
    target.tvEstimateStartPrice1 = Utils.findRequiredViewAsType(source, R.id.tvEstimateStartPrice1, "field 'tvEstimateStartPrice1'", TextView.class);
    target.tvEstimateStartPrice2 = Utils.findRequiredViewAsType(source, R.id.tvEstimateStartPrice2, "field 'tvEstimateStartPrice2'", TextView.class);
    target.tvEstimateMeterPrice1 = Utils.findRequiredViewAsType(source, R.id.tvEstimateMeterPrice1, "field 'tvEstimateMeterPrice1'", TextView.class);
    target.tvEstimateMeterPrice2 = Utils.findRequiredViewAsType(source, R.id.tvEstimateMeterPrice2, "field 'tvEstimateMeterPrice2'", TextView.class);
    target.tvEstimateTimePrice1 = Utils.findRequiredViewAsType(source, R.id.tvEstimateTimePrice1, "field 'tvEstimateTimePrice1'", TextView.class);
    target.tvEstimateTimePrice2 = Utils.findRequiredViewAsType(source, R.id.tvEstimateTimePrice2, "field 'tvEstimateTimePrice2'", TextView.class);
    target.tvEstimateWaitPrice1 = Utils.findRequiredViewAsType(source, R.id.tvEstimateWaitPrice1, "field 'tvEstimateWaitPrice1'", TextView.class);
    target.tvEstimateWaitPrice2 = Utils.findRequiredViewAsType(source, R.id.tvEstimateWaitPrice2, "field 'tvEstimateWaitPrice2'", TextView.class);
    target.tvEstimateParkingPrice1 = Utils.findRequiredViewAsType(source, R.id.tvEstimateParkingPrice1, "field 'tvEstimateParkingPrice1'", TextView.class);
    target.tvEstimateParkingPrice2 = Utils.findRequiredViewAsType(source, R.id.tvEstimateParkingPrice2, "field 'tvEstimateParkingPrice2'", TextView.class);
    target.tvEstimateCountPrice = Utils.findRequiredViewAsType(source, R.id.tvEstimateCountPrice, "field 'tvEstimateCountPrice'", TextView.class);
    target.tvEstimateCouponPrice = Utils.findRequiredViewAsType(source, R.id.tvEstimateCouponPrice, "field 'tvEstimateCouponPrice'", TextView.class);
    target.tvEstimateTotalPrice = Utils.findRequiredViewAsType(source, R.id.tvEstimateTotalPrice, "field 'tvEstimateTotalPrice'", TextView.class);
    target.tvEstimateBalancePrice2 = Utils.findRequiredViewAsType(source, R.id.tvEstimateBalancePrice2, "field 'tvEstimateBalancePrice2'", TextView.class);
    target.tvEstimateWAPrice = Utils.findRequiredViewAsType(source, R.id.tvEstimateWAPrice, "field 'tvEstimateWAPrice'", TextView.class);
    target.tvEstimateGiftPrice = Utils.findRequiredViewAsType(source, R.id.tvEstimateGiftPrice, "field 'tvEstimateGiftPrice'", TextView.class);
    target.tvEstimatePayDate = Utils.findRequiredViewAsType(source, R.id.tvEstimatePayDate, "field 'tvEstimatePayDate'", TextView.class);
    // Same pattern for the estimate button. Its listener forwards only to the View overload, which
    // switches on the ID and opens the web page.
    view = Utils.findRequiredView(source, R.id.btnEstimate, "field 'btnEstimate' and method 'onViewClicked'");
    target.btnEstimate = Utils.castView(view, R.id.btnEstimate, "field 'btnEstimate'", Button.class);
    btnEstimateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The layout containers are looked up too, because initView hides rows through them.
    target.llEstimateStartPrice = Utils.findRequiredViewAsType(source, R.id.llEstimateStartPrice, "field 'llEstimateStartPrice'", LinearLayout.class);
    target.llEstimateMeterPrice = Utils.findRequiredViewAsType(source, R.id.llEstimateMeterPrice, "field 'llEstimateMeterPrice'", LinearLayout.class);
    target.llEstimateTimePrice = Utils.findRequiredViewAsType(source, R.id.llEstimateTimePrice, "field 'llEstimateTimePrice'", LinearLayout.class);
    target.llEstimateWaitPrice = Utils.findRequiredViewAsType(source, R.id.llEstimateWaitPrice, "field 'llEstimateWaitPrice'", LinearLayout.class);
    target.llEstimateOthersPrice = Utils.findRequiredViewAsType(source, R.id.llEstimateOthersPrice, "field 'llEstimateOthersPrice'", LinearLayout.class);
    target.llEstimateParkingPrice = Utils.findRequiredViewAsType(source, R.id.llEstimateParkingPrice, "field 'llEstimateParkingPrice'", LinearLayout.class);
    target.tvEstimateRoadPrice1 = Utils.findRequiredViewAsType(source, R.id.tvEstimateRoadPrice1, "field 'tvEstimateRoadPrice1'", TextView.class);
    target.tvEstimateRoadPrice2 = Utils.findRequiredViewAsType(source, R.id.tvEstimateRoadPrice2, "field 'tvEstimateRoadPrice2'", TextView.class);
    target.llEstimateRoadPrice = Utils.findRequiredViewAsType(source, R.id.llEstimateRoadPrice, "field 'llEstimateRoadPrice'", LinearLayout.class);
    target.tvEstimateElsePrice1 = Utils.findRequiredViewAsType(source, R.id.tvEstimateElsePrice1, "field 'tvEstimateElsePrice1'", TextView.class);
    target.tvEstimateElsePrice2 = Utils.findRequiredViewAsType(source, R.id.tvEstimateElsePrice2, "field 'tvEstimateElsePrice2'", TextView.class);
    target.llEstimateElsePrice = Utils.findRequiredViewAsType(source, R.id.llEstimateElsePrice, "field 'llEstimateElsePrice'", LinearLayout.class);
    target.llEstimateCouponPrice = Utils.findRequiredViewAsType(source, R.id.llEstimateCouponPrice, "field 'llEstimateCouponPrice'", LinearLayout.class);
    target.llEstimateBalancePrice = Utils.findRequiredViewAsType(source, R.id.llEstimateBalancePrice, "field 'llEstimateBalancePrice'", LinearLayout.class);
    target.llEstimateWAPrice = Utils.findRequiredViewAsType(source, R.id.llEstimateWAPrice, "field 'llEstimateWAPrice'", LinearLayout.class);
    target.llEstimateGiftPrice = Utils.findRequiredViewAsType(source, R.id.llEstimateGiftPrice, "field 'llEstimateGiftPrice'", LinearLayout.class);
  }

  /**
   * Releases the activity's view references and listeners. It must run at most once, after which
   * the activity's bound fields are null.
   */
  @Override
  public void unbind() {
    // A local copy lets the fields be cleared after this.target is nulled. Nulling first means a
    // second call finds null and throws.
    CostDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops every view reference the activity holds, so the views are no longer reachable through
    // it after unbinding.
    target.allTitleText = null;
    target.allTitleBack = null;
    target.allTitleRightIcon = null;
    target.tvEstimateCarType = null;
    target.tvEstimateDate = null;
    target.tvEstimateOrderType = null;
    target.tvEstimateStartPrice1 = null;
    target.tvEstimateStartPrice2 = null;
    target.tvEstimateMeterPrice1 = null;
    target.tvEstimateMeterPrice2 = null;
    target.tvEstimateTimePrice1 = null;
    target.tvEstimateTimePrice2 = null;
    target.tvEstimateWaitPrice1 = null;
    target.tvEstimateWaitPrice2 = null;
    target.tvEstimateParkingPrice1 = null;
    target.tvEstimateParkingPrice2 = null;
    target.tvEstimateCountPrice = null;
    target.tvEstimateCouponPrice = null;
    target.tvEstimateTotalPrice = null;
    target.tvEstimateBalancePrice2 = null;
    target.tvEstimateWAPrice = null;
    target.tvEstimateGiftPrice = null;
    target.tvEstimatePayDate = null;
    target.btnEstimate = null;
    target.llEstimateStartPrice = null;
    target.llEstimateMeterPrice = null;
    target.llEstimateTimePrice = null;
    target.llEstimateWaitPrice = null;
    target.llEstimateOthersPrice = null;
    target.llEstimateParkingPrice = null;
    target.tvEstimateRoadPrice1 = null;
    target.tvEstimateRoadPrice2 = null;
    target.llEstimateRoadPrice = null;
    target.tvEstimateElsePrice1 = null;
    target.tvEstimateElsePrice2 = null;
    target.llEstimateElsePrice = null;
    target.llEstimateCouponPrice = null;
    target.llEstimateBalancePrice = null;
    target.llEstimateWAPrice = null;
    target.llEstimateGiftPrice = null;

    // Removing the listeners stops clicks from calling into an activity whose fields are now null.
    allTitleBackView.setOnClickListener(null);
    allTitleBackView = null;
    btnEstimateView.setOnClickListener(null);
    btnEstimateView = null;
  }
}
