/*
 * Binds and releases the RecyclerView and SmartRefreshLayout fields of BillListFragment. Each id
 * is looked up under the given root view, and the lookup throws if the view is missing or of
 * another type. unbind nulls both fields, and a second call throws.
 */
package com.telrerio.passenger.ui.myWallet;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.telrerio.passenger.R;

public class BillListFragment_ViewBinding implements Unbinder {
  private BillListFragment target;

  /**
   * Takes the fragment's inflated view as root, since a fragment has no window of its own.
   */
  public BillListFragment_ViewBinding(BillListFragment target, View source) {
    this.target = target;

    target.billListRv = Utils.findRequiredViewAsType(source, R.id.bill_list_rv, "field 'billListRv'", RecyclerView.class);
    target.billListSrl = Utils.findRequiredViewAsType(source, R.id.bill_list_srl, "field 'billListSrl'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    BillListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.billListRv = null;
    target.billListSrl = null;
  }
}
