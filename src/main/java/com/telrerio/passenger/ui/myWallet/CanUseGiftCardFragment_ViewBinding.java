/*
 * Binds and releases the four view fields of CanUseGiftCardFragment. Each id is looked up under
 * the given root, and the lookup throws when a view is absent. unbind nulls all four fields, and
 * calling it twice throws.
 */
package com.telrerio.passenger.ui.myWallet;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.telrerio.passenger.R;

public class CanUseGiftCardFragment_ViewBinding implements Unbinder {
  private CanUseGiftCardFragment target;

  /**
   * The root is the fragment's inflated view; every id here must exist in it, or construction
   * fails.
   */
  public CanUseGiftCardFragment_ViewBinding(CanUseGiftCardFragment target, View source) {
    this.target = target;

    target.rvFragmentCanUseGiftCard = Utils.findRequiredViewAsType(source, R.id.rvFragmentCanUseGiftCard, "field 'rvFragmentCanUseGiftCard'", RecyclerView.class);
    target.srlFragmentCanUseGiftCard = Utils.findRequiredViewAsType(source, R.id.srlFragmentCanUseGiftCard, "field 'srlFragmentCanUseGiftCard'", SmartRefreshLayout.class);
    target.llFragmentCanUseGiftCard = Utils.findRequiredViewAsType(source, R.id.llFragmentCanUseGiftCard, "field 'llFragmentCanUseGiftCard'", LinearLayout.class);
    // The field is a plain View, so this lookup skips the cast the other three lookups make.
    target.viewFragmentCanUseGiftCard = Utils.findRequiredView(source, R.id.viewFragmentCanUseGiftCard, "field 'viewFragmentCanUseGiftCard'");
  }

  @Override
  public void unbind() {
    CanUseGiftCardFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvFragmentCanUseGiftCard = null;
    target.srlFragmentCanUseGiftCard = null;
    target.llFragmentCanUseGiftCard = null;
    target.viewFragmentCanUseGiftCard = null;
  }
}
