/*
 * Connects ActivityNoticeActivity's three view fields to its layout and routes taps on the back
 * image to onViewClicked, undoing both on unbind.
 */
package com.telrerio.passenger.ui.notice;

import android.view.View;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.telrerio.passenger.R;

public class ActivityNoticeActivity_ViewBinding implements Unbinder {
  private ActivityNoticeActivity target;

  private View imgNoticeBackView;

  /**
   * With no root given, the lookup runs over the whole window through its decor view.
   */
  public ActivityNoticeActivity_ViewBinding(ActivityNoticeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ActivityNoticeActivity_ViewBinding(final ActivityNoticeActivity target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the click handler, which is why the error message names
    // both.
    view = Utils.findRequiredView(source, R.id.imgNoticeBack, "field 'imgNoticeBack' and method 'onViewClicked'");
    target.imgNoticeBack = Utils.castView(view, R.id.imgNoticeBack, "field 'imgNoticeBack'", ImageView.class);
    // The view is kept so unbind can remove its click listener after the field has been nulled.
    imgNoticeBackView = view;
    // DebouncingOnClickListener drops taps that come in before an earlier one has been handled, so
    // a quick double tap calls finish only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
    target.tabNotice = Utils.findRequiredViewAsType(source, R.id.tabNotice, "field 'tabNotice'", SlidingTabLayout.class);
    target.vpNotice = Utils.findRequiredViewAsType(source, R.id.vpNotice, "field 'vpNotice'", ViewPager.class);
  }

  @Override
  public void unbind() {
    ActivityNoticeActivity target = this.target;
    // A second unbind throws, because target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgNoticeBack = null;
    target.tabNotice = null;
    target.vpNotice = null;

    // Removing the listener stops the view from still holding a reference to this binding and its
    // activity.
    imgNoticeBackView.setOnClickListener(null);
    imgNoticeBackView = null;
  }
}
