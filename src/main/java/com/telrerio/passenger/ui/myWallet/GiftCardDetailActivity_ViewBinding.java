/*
 * Binds GiftCardDetailActivity's view fields by looking up each id under a root view and casting
 * it to the field's type; unbind later releases them. The one-argument constructor uses the
 * activity window's decor view as that root, so it only finds views after the layout has been set.
 */
package com.telrerio.passenger.ui.myWallet;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.haozhang.lib.SlantedTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.telrerio.passenger.R;

public class GiftCardDetailActivity_ViewBinding implements Unbinder {
  private GiftCardDetailActivity target;

  public GiftCardDetailActivity_ViewBinding(GiftCardDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public GiftCardDetailActivity_ViewBinding(GiftCardDetailActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the field from the quoted description if
    // the id is missing from the layout or the view has another type.
    target.allTitleText = Utils.findRequiredViewAsType(source, R.id.all_title_text, "field 'allTitleText'", TextView.class);
    target.allTitleBack = Utils.findRequiredViewAsType(source, R.id.all_title_back, "field 'allTitleBack'", ImageView.class);
    target.allTitleRightIcon = Utils.findRequiredViewAsType(source, R.id.all_title_right_icon, "field 'allTitleRightIcon'", ImageView.class);
    target.tvGiftCardDetailName = Utils.findRequiredViewAsType(source, R.id.tvGiftCardDetailName, "field 'tvGiftCardDetailName'", TextView.class);
    target.tvGiftCardDetailPrice = Utils.findRequiredViewAsType(source, R.id.tvGiftCardDetailPrice, "field 'tvGiftCardDetailPrice'", TextView.class);
    target.llGiftCardDetail = Utils.findRequiredViewAsType(source, R.id.llGiftCardDetail, "field 'llGiftCardDetail'", LinearLayout.class);
    target.tvGiftCardDetailUse = Utils.findRequiredViewAsType(source, R.id.tvGiftCardDetailUse, "field 'tvGiftCardDetailUse'", TextView.class);
    target.tvGiftCardDetailCity = Utils.findRequiredViewAsType(source, R.id.tvGiftCardDetailCity, "field 'tvGiftCardDetailCity'", TextView.class);
    target.stGiftCardDetail = Utils.findRequiredViewAsType(source, R.id.stGiftCardDetail, "field 'stGiftCardDetail'", SlantedTextView.class);
    target.rvGiftCardDetail = Utils.findRequiredViewAsType(source, R.id.rvGiftCardDetail, "field 'rvGiftCardDetail'", RecyclerView.class);
    target.srlGiftCardDetail = Utils.findRequiredViewAsType(source, R.id.srlGiftCardDetail, "field 'srlGiftCardDetail'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    GiftCardDetailActivity target = this.target;
    // Clearing target before nulling the fields makes a second unbind call throw instead of
    // running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each view field drops the activity's references into the view tree once the bindings
    // are released.
    target.allTitleText = null;
    target.allTitleBack = null;
    target.allTitleRightIcon = null;
    target.tvGiftCardDetailName = null;
    target.tvGiftCardDetailPrice = null;
    target.llGiftCardDetail = null;
    target.tvGiftCardDetailUse = null;
    target.tvGiftCardDetailCity = null;
    target.stGiftCardDetail = null;
    target.rvGiftCardDetail = null;
    target.srlGiftCardDetail = null;
  }
}
