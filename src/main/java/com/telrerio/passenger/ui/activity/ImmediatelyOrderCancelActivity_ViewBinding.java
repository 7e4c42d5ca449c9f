/*
 * Connects ImmediatelyOrderCancelActivity's view fields to the views of its layout and forwards
 * taps on the back arrow and the commit button to onViewClicked. The constructor looks up every
 * view by id beneath a root view and keeps the two clickable ones so their listeners can be
 * removed. unbind runs once: it clears every field and both listeners, and throws if the bindings
 * were already cleared.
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

public class ImmediatelyOrderCancelActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, so null means the bindings are already released.
   */
  private ImmediatelyOrderCancelActivity target;

  /**
   * Stored only so that unbind can remove their listeners.
   */
  private View allTitleBackView;
  private View tvImmediatelyCommitView;

  public ImmediatelyOrderCancelActivity_ViewBinding(ImmediatelyOrderCancelActivity target) {
    // Looks up views under the decor view, which holds the layout only after setContentView;
    // onCreate binds after that call.
    this(target, target.getWindow().getDecorView());
  }

  public ImmediatelyOrderCancelActivity_ViewBinding(
      final ImmediatelyOrderCancelActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of another type throws IllegalStateException, with the quoted text
    // naming the field.
    target.allTitleText = Utils.findRequiredViewAsType(source, R.id.all_title_text, "field 'allTitleText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.all_title_back, "field 'allTitleBack' and method 'onViewClicked'");
    target.allTitleBack = Utils.castView(view, R.id.all_title_back, "field 'allTitleBack'", ImageView.class);
    allTitleBackView = view;
    // Debounced so that closely repeated taps are dropped; onViewClicked's id switch sends this
    // one to finish().
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.allTitleRightIcon = Utils.findRequiredViewAsType(source, R.id.all_title_right_icon, "field 'allTitleRightIcon'", ImageView.class);
    target.tvImmediatelyPrice = Utils.findRequiredViewAsType(source, R.id.tvImmediatelyPrice, "field 'tvImmediatelyPrice'", TextView.class);
    target.tvImmediatelyPriceCount = Utils.findRequiredViewAsType(source, R.id.tvImmediatelyPriceCount, "field 'tvImmediatelyPriceCount'", TextView.class);
    target.tvImmediatelyResponseDetail = Utils.findRequiredViewAsType(source, R.id.tvImmediatelyResponseDetail, "field 'tvImmediatelyResponseDetail'", TextView.class);
    target.tvImmediately1 = Utils.findRequiredViewAsType(source, R.id.tvImmediately1, "field 'tvImmediately1'", TextView.class);
    target.imgImmediately1 = Utils.findRequiredViewAsType(source, R.id.imgImmediately1, "field 'imgImmediately1'", ImageView.class);
    target.tvImmediately2 = Utils.findRequiredViewAsType(source, R.id.tvImmediately2, "field 'tvImmediately2'", TextView.class);
    target.imgImmediately2 = Utils.findRequiredViewAsType(source, R.id.imgImmediately2, "field 'imgImmediately2'", ImageView.class);
    target.tvImmediately3 = Utils.findRequiredViewAsType(source, R.id.tvImmediately3, "field 'tvImmediately3'", TextView.class);
    target.imgImmediately3 = Utils.findRequiredViewAsType(source, R.id.imgImmediately3, "field 'imgImmediately3'", ImageView.class);
    // Kept as a plain View for unbind and the listener before it is cast to the Button field.
    view = Utils.findRequiredView(source, R.id.tvImmediatelyCommit, "field 'tvImmediatelyCommit' and method 'onViewClicked'");
    target.tvImmediatelyCommit = Utils.castView(view, R.id.tvImmediatelyCommit, "field 'tvImmediatelyCommit'", Button.class);
    tvImmediatelyCommitView = view;
    // A tap here reaches recharge through onViewClicked, and debouncing drops a tap that arrives
    // in quick succession after another.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvImmediatelyBalance = Utils.findRequiredViewAsType(source, R.id.tvImmediatelyBalance, "field 'tvImmediatelyBalance'", TextView.class);
    target.llImmediatelyDone = Utils.findRequiredViewAsType(source, R.id.llImmediatelyDone, "field 'llImmediatelyDone'", LinearLayout.class);
    target.llImmediatelyCancel = Utils.findRequiredViewAsType(source, R.id.llImmediatelyCancel, "field 'llImmediatelyCancel'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ImmediatelyOrderCancelActivity target = this.target;
    // Checking the field and then clearing it makes a second unbind fail at once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity's view fields are null and must not be used.
    target.allTitleText = null;
    target.allTitleBack = null;
    target.allTitleRightIcon = null;
    target.tvImmediatelyPrice = null;
    target.tvImmediatelyPriceCount = null;
    target.tvImmediatelyResponseDetail = null;
    target.tvImmediately1 = null;
    target.imgImmediately1 = null;
    target.tvImmediately2 = null;
    target.imgImmediately2 = null;
    target.tvImmediately3 = null;
    target.imgImmediately3 = null;
    target.tvImmediatelyCommit = null;
    target.tvImmediatelyBalance = null;
    target.llImmediatelyDone = null;
    target.llImmediatelyCancel = null;

    // Detaching the listeners releases the anonymous classes that hold the activity as target.
    allTitleBackView.setOnClickListener(null);
    allTitleBackView = null;
    tvImmediatelyCommitView.setOnClickListener(null);
    tvImmediatelyCommitView = null;
  }
}
