/*
 * Connects FareEstimateActivity's view fields to the views of its layout and sends taps on the
 * bottom button and the back arrow to its onViewClicked. The constructor finds each view by id
 * under a root view and stores it in the matching field, keeping the two clickable views aside.
 * unbind undoes this once, clearing the fields and the two listeners; a second call throws.
 */
package com.telrerio.passenger.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telrerio.passenger.R;

public class FareEstimateActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeat call is detected.
   */
  private FareEstimateActivity target;

  /**
   * Held only so that unbind can detach their click listeners.
   */
  private View btnFareEstimateView;
  private View allTitleBackView;

  /**
   * Searches from the window's decor view, so setContentView must already have run; the activity
   * calls ButterKnife.bind after it.
   */
  public FareEstimateActivity_ViewBinding(FareEstimateActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FareEstimateActivity_ViewBinding(final FareEstimateActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws IllegalStateException if the id is absent or the view has another type,
    // and the quoted text names the field in that message.
    target.estimateCarType = Utils.findRequiredViewAsType(source, R.id.estimate_car_type, "field 'estimateCarType'", TextView.class);
    target.estimateDate = Utils.findRequiredViewAsType(source, R.id.estimate_date, "field 'estimateDate'", TextView.class);
    target.estimateServiceType = Utils.findRequiredViewAsType(source, R.id.estimate_service_type, "field 'estimateServiceType'", TextView.class);
    target.tvFareEstimate1 = Utils.findRequiredViewAsType(source, R.id.tvFareEstimate1, "field 'tvFareEstimate1'", TextView.class);
    target.tvFareEstimate2 = Utils.findRequiredViewAsType(source, R.id.tvFareEstimate2, "field 'tvFareEstimate2'", TextView.class);
    target.tvFareEstimate3 = Utils.findRequiredViewAsType(source, R.id.tvFareEstimate3, "field 'tvFareEstimate3'", TextView.class);
    target.tvFareEstimate4 = Utils.findRequiredViewAsType(source, R.id.tvFareEstimate4, "field 'tvFareEstimate4'", TextView.class);
    target.tvFareEstimate5 = Utils.findRequiredViewAsType(source, R.id.tvFareEstimate5, "field 'tvFareEstimate5'", TextView.class);
    target.tvFareEstimate6 = Utils.findRequiredViewAsType(source, R.id.tvFareEstimate6, "field 'tvFareEstimate6'", TextView.class);
    target.tvFareEstimate7 = Utils.findRequiredViewAsType(source, R.id.tvFareEstimate7, "field 'tvFareEstimate7'", TextView.class);
    target.llFareEstimate5 = Utils.findRequiredViewAsType(source, R.id.llFareEstimate5, "field 'llFareEstimate5'", LinearLayout.class);
    // Found as a plain View first, so the same object can be kept for unbind and given a listener
    // before it is cast for the Button field.
    view = Utils.findRequiredView(source, R.id.btnFareEstimate, "field 'btnFareEstimate' and method 'onViewClicked'");
    target.btnFareEstimate = Utils.castView(view, R.id.btnFareEstimate, "field 'btnFareEstimate'", Button.class);
    btnFareEstimateView = view;
    // The debouncing listener drops taps that follow too closely on an earlier one and passes the
    // rest to onViewClicked, whose id switch tells this button apart from the back arrow.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llFareEstimate7 = Utils.findRequiredViewAsType(source, R.id.llFareEstimate7, "field 'llFareEstimate7'", LinearLayout.class);
    target.tvFareEstimateTv2 = Utils.findRequiredViewAsType(source, R.id.tvFareEstimateTv2, "field 'tvFareEstimateTv2'", TextView.class);
    target.tvFareEstimateTv3 = Utils.findRequiredViewAsType(source, R.id.tvFareEstimateTv3, "field 'tvFareEstimateTv3'", TextView.class);
    target.allTitleText = Utils.findRequiredViewAsType(source, R.id.all_title_text, "field 'allTitleText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.all_title_back, "field 'allTitleBack' and method 'onViewClicked'");
    target.allTitleBack = Utils.castView(view, R.id.all_title_back, "field 'allTitleBack'", ImageView.class);
    allTitleBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.allTitleRightIcon = Utils.findRequiredViewAsType(source, R.id.all_title_right_icon, "field 'allTitleRightIcon'", ImageView.class);
  }

  @Override
  public void unbind() {
    // Copying and clearing target before the field work means a second call fails at the null
    // check instead of repeating the work.
    FareEstimateActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The activity's view fields must not be touched after this point.
    target.estimateCarType = null;
    target.estimateDate = null;
    target.estimateServiceType = null;
    target.tvFareEstimate1 = null;
    target.tvFareEstimate2 = null;
    target.tvFareEstimate3 = null;
    target.tvFareEstimate4 = null;
    target.tvFareEstimate5 = null;
    target.tvFareEstimate6 = null;
    target.tvFareEstimate7 = null;
    target.llFareEstimate5 = null;
    target.btnFareEstimate = null;
    target.llFareEstimate7 = null;
    target.tvFareEstimateTv2 = null;
    target.tvFareEstimateTv3 = null;
    target.allTitleText = null;
    target.allTitleBack = null;
    target.allTitleRightIcon = null;

    // Removing the listeners lets go of the anonymous classes that capture the activity.
    btnFareEstimateView.setOnClickListener(null);
    btnFareEstimateView = null;
    allTitleBackView.setOnClickListener(null);
    allTitleBackView = null;
  }
}
