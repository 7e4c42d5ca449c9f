/*
 * Generated ButterKnife binding for CancelDetailActivity. It finds each annotated view by id under
 * a root view, checks its type and writes it into the activity's field. For the five clickable ids
 * it also installs debouncing listeners that forward to onViewClicked. unbind clears every field
 * and listener, and calling it a second time throws.
 */
package com.telrerio.passenger.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telrerio.passenger.R;

public class CancelDetailActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind; a null value is how a repeated unbind is detected.
   */
  private CancelDetailActivity target;

  /**
   * Views that received listeners are kept here so that unbind can detach those listeners later.
   */
  private View allTitleBackView;
  private View tvCancelDetailResponseDetailView;
  private View btnCancelDetailCommitView;
  private View tvCancelDetailDoneView;
  private View llCancelDetailDoneView;

  /**
   * Uses the window's decor view as the root, so lookups search the whole activity layout.
   */
  public CancelDetailActivity_ViewBinding(CancelDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CancelDetailActivity_ViewBinding(final CancelDetailActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing or the view has the wrong type; the description string names the
    // field in that error.
    target.allTitleText = Utils.findRequiredViewAsType(source, R.id.all_title_text, "field 'allTitleText'", TextView.class);
    // Finding the view and casting it are separate steps, so the same View both fills the field
    // and gets the listener.
    view = Utils.findRequiredView(source, R.id.all_title_back, "field 'allTitleBack' and method 'onViewClicked'");
    target.allTitleBack = Utils.castView(view, R.id.all_title_back, "field 'allTitleBack'", ImageView.class);
    allTitleBackView = view;
    // DebouncingOnClickListener ignores further clicks that arrive right after one it has just
    // handled, which blocks a double tap from submitting twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.allTitleRightIcon = Utils.findRequiredViewAsType(source, R.id.all_title_right_icon, "field 'allTitleRightIcon'", ImageView.class);
    target.tvCancelDetailPrice = Utils.findRequiredViewAsType(source, R.id.tvCancelDetailPrice, "field 'tvCancelDetailPrice'", TextView.class);
    target.tvCancelDetailResponse = Utils.findRequiredViewAsType(source, R.id.tvCancelDetailResponse, "field 'tvCancelDetailResponse'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvCancelDetailResponseDetail, "field 'tvCancelDetailResponseDetail' and method 'onViewClicked'");
    target.tvCancelDetailResponseDetail = Utils.castView(view, R.id.tvCancelDetailResponseDetail, "field 'tvCancelDetailResponseDetail'", TextView.class);
    tvCancelDetailResponseDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The other-reason text field is only stored; it gets no listener.
    target.etCancelDetailOther = Utils.findRequiredViewAsType(source, R.id.etCancelDetailOther, "field 'etCancelDetailOther'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btnCancelDetailCommit, "field 'btnCancelDetailCommit' and method 'onViewClicked'");
    target.btnCancelDetailCommit = Utils.castView(view, R.id.btnCancelDetailCommit, "field 'btnCancelDetailCommit'", Button.class);
    btnCancelDetailCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvCancelDetailDone, "field 'tvCancelDetailDone' and method 'onViewClicked'");
    target.tvCancelDetailDone = Utils.castView(view, R.id.tvCancelDetailDone, "field 'tvCancelDetailDone'", TextView.class);
    tvCancelDetailDoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llCancelDetailDone, "field 'llCancelDetailDone' and method 'onViewClicked'");
    target.llCancelDetailDone = Utils.castView(view, R.id.llCancelDetailDone, "field 'llCancelDetailDone'", LinearLayout.class);
    llCancelDetailDoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // This view calls the no-argument overload, unlike the four views above.
        target.onViewClicked();
      }
    });
    target.llCancelDetail = Utils.findRequiredViewAsType(source, R.id.llCancelDetail, "field 'llCancelDetail'", LinearLayout.class);
    target.rgCancelDetailReason = Utils.findRequiredViewAsType(source, R.id.rgCancelDetailReason, "field 'rgCancelDetailReason'", RadioGroup.class);
  }

  /**
   * Clears target first, so a second call fails the null check and throws IllegalStateException.
   */
  @Override
  public void unbind() {
    CancelDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.allTitleText = null;
    target.allTitleBack = null;
    target.allTitleRightIcon = null;
    target.tvCancelDetailPrice = null;
    target.tvCancelDetailResponse = null;
    target.tvCancelDetailResponseDetail = null;
    target.etCancelDetailOther = null;
    target.btnCancelDetailCommit = null;
    target.tvCancelDetailDone = null;
    target.llCancelDetailDone = null;
    target.llCancelDetail = null;
    target.rgCancelDetailReason = null;

    // Removing the listeners drops the anonymous classes that hold a reference to the activity.
    allTitleBackView.setOnClickListener(null);
    allTitleBackView = null;
    tvCancelDetailResponseDetailView.setOnClickListener(null);
    tvCancelDetailResponseDetailView = null;
    btnCancelDetailCommitView.setOnClickListener(null);
    btnCancelDetailCommitView = null;
    tvCancelDetailDoneView.setOnClickListener(null);
    tvCancelDetailDoneView = null;
    llCancelDetailDoneView.setOnClickListener(null);
    llCancelDetailDoneView = null;
  }
}
