/*
 * Connects AlarmActivity to its layout. The constructor finds each bound view under a root view,
 * stores it in the activity's field, and gives the back icon and commit button click listeners
 * that forward to onViewClicked. unbind clears those fields, detaches both listeners and throws if
 * called a second time.
 */
package com.telrerio.passenger.ui.security;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telrerio.passenger.R;

public class AlarmActivity_ViewBinding implements Unbinder {
  private AlarmActivity target;

  /**
   * Held only so unbind can remove the listener set on this view.
   */
  private View imgAlarmBackView;

  private View btnAlarmCommitView;

  public AlarmActivity_ViewBinding(AlarmActivity target) {
    // With no root given, the window's decor view is used, so setContentView must run before
    // binding, as onCreate does.
    this(target, target.getWindow().getDecorView());
  }

  public AlarmActivity_ViewBinding(final AlarmActivity target, View source) {
    this.target = target;

    View view;
    // A view that is absent or of the wrong type makes the lookup throw, and the quoted text names
    // the field in the message.
    target.tvAlarmTitle = Utils.findRequiredViewAsType(source, R.id.tvAlarmTitle, "field 'tvAlarmTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.imgAlarmBack, "field 'imgAlarmBack' and method 'onViewClicked'");
    target.imgAlarmBack = Utils.castView(view, R.id.imgAlarmBack, "field 'imgAlarmBack'", ImageView.class);
    imgAlarmBackView = view;
    // Repeat taps that arrive before the debouncer's posted re-enable runs are ignored, so
    // onViewClicked fires once per burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvAlarmRightTitle = Utils.findRequiredViewAsType(source, R.id.tvAlarmRightTitle, "field 'tvAlarmRightTitle'", TextView.class);
    target.tvAlarmOrderDetail = Utils.findRequiredViewAsType(source, R.id.tvAlarmOrderDetail, "field 'tvAlarmOrderDetail'", TextView.class);
    target.tvAlarmOrderLocation = Utils.findRequiredViewAsType(source, R.id.tvAlarmOrderLocation, "field 'tvAlarmOrderLocation'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btnAlarmCommit, "field 'btnAlarmCommit' and method 'onViewClicked'");
    target.btnAlarmCommit = Utils.castView(view, R.id.btnAlarmCommit, "field 'btnAlarmCommit'", Button.class);
    btnAlarmCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvAlarmOrderDetailTitle = Utils.findRequiredViewAsType(source, R.id.tvAlarmOrderDetailTitle, "field 'tvAlarmOrderDetailTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    AlarmActivity target = this.target;
    // target is cleared before anything else, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAlarmTitle = null;
    target.imgAlarmBack = null;
    target.tvAlarmRightTitle = null;
    target.tvAlarmOrderDetail = null;
    target.tvAlarmOrderLocation = null;
    target.btnAlarmCommit = null;
    target.tvAlarmOrderDetailTitle = null;

    // Detaching the listeners drops the callbacks that hold target, so the views stop calling into
    // the activity.
    imgAlarmBackView.setOnClickListener(null);
    imgAlarmBackView = null;
    btnAlarmCommitView.setOnClickListener(null);
    btnAlarmCommitView = null;
  }
}
