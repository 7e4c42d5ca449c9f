/*
 * Fills ActivityFragment's four view fields from its inflated root view and clears them again on
 * unbind.
 */
package com.telrerio.passenger.ui.notice;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.telrerio.passenger.R;

public class ActivityFragment_ViewBinding implements Unbinder {
  private ActivityFragment target;

  /**
   * Each lookup throws if the id is missing from the layout or the view has another type; the
   * quoted field name goes into that error message.
   */
  public ActivityFragment_ViewBinding(ActivityFragment target, View source) {
    this.target = target;

    target.rvFragmentNotice = Utils.findRequiredViewAsType(source, R.id.rvFragmentNotice, "field 'rvFragmentNotice'", RecyclerView.class);
    target.srlFragmentNotice = Utils.findRequiredViewAsType(source, R.id.srlFragmentNotice, "field 'srlFragmentNotice'", SmartRefreshLayout.class);
    target.imgFragmentNoticeNull = Utils.findRequiredViewAsType(source, R.id.imgFragmentNoticeNull, "field 'imgFragmentNoticeNull'", ImageView.class);
    target.rlFragmentNoticeNull = Utils.findRequiredViewAsType(source, R.id.rlFragmentNoticeNull, "field 'rlFragmentNoticeNull'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    // The target is cleared first, so a second unbind throws instead of writing to a fragment that
    // is already unbound.
    ActivityFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvFragmentNotice = null;
    target.srlFragmentNotice = null;
    target.imgFragmentNoticeNull = null;
    target.rlFragmentNoticeNull = null;
  }
}
