/*
 * Fills NoticeFragment's four view fields from its inflated root view and clears them on unbind.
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

public class NoticeFragment_ViewBinding implements Unbinder {
  private NoticeFragment target;

  /**
   * Each lookup throws if the id is missing or the view is of another type, naming the field in
   * the error message.
   */
  public NoticeFragment_ViewBinding(NoticeFragment target, View source) {
    this.target = target;

    target.rvFragmentNotice = Utils.findRequiredViewAsType(source, R.id.rvFragmentNotice, "field 'rvFragmentNotice'", RecyclerView.class);
    target.srlFragmentNotice = Utils.findRequiredViewAsType(source, R.id.srlFragmentNotice, "field 'srlFragmentNotice'", SmartRefreshLayout.class);
    target.imgFragmentNoticeNull = Utils.findRequiredViewAsType(source, R.id.imgFragmentNoticeNull, "field 'imgFragmentNoticeNull'", ImageView.class);
    target.rlFragmentNoticeNull = Utils.findRequiredViewAsType(source, R.id.rlFragmentNoticeNull, "field 'rlFragmentNoticeNull'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    // The target is nulled before the fields are cleared, so calling unbind twice throws
    // IllegalStateException.
    NoticeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvFragmentNotice = null;
    target.srlFragmentNotice = null;
    target.imgFragmentNoticeNull = null;
    target.rlFragmentNoticeNull = null;
  }
}
