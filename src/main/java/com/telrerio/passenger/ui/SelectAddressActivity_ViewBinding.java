/*
 * Fills the five view fields of SelectAddressActivity from its layout and clears them again on
 * unbind, the same way MainActivity_ViewBinding works. Construction fails if any id is missing or
 * has another view type.
 */
package com.telrerio.passenger.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.telrerio.passenger.R;

public class SelectAddressActivity_ViewBinding implements Unbinder {
  private SelectAddressActivity target;

  /**
   * Uses the window's decor view, so the content view must already be set.
   */
  public SelectAddressActivity_ViewBinding(SelectAddressActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SelectAddressActivity_ViewBinding(SelectAddressActivity target, View source) {
    this.target = target;

    target.selectAddressCity = Utils.findRequiredViewAsType(source, R.id.select_address_city, "field 'selectAddressCity'", TextView.class);
    target.selectAddressEt = Utils.findRequiredViewAsType(source, R.id.select_address_et, "field 'selectAddressEt'", EditText.class);
    target.selectAddressCancel = Utils.findRequiredViewAsType(source, R.id.select_address_cancel, "field 'selectAddressCancel'", TextView.class);
    target.selectAddressRv = Utils.findRequiredViewAsType(source, R.id.select_address_rv, "field 'selectAddressRv'", RecyclerView.class);
    target.selectAddressSml = Utils.findRequiredViewAsType(source, R.id.select_address_sml, "field 'selectAddressSml'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    SelectAddressActivity target = this.target;
    // Unbinding twice throws, since target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each of the five fields set in the constructor is reset; keep both lists in step.
    target.selectAddressCity = null;
    target.selectAddressEt = null;
    target.selectAddressCancel = null;
    target.selectAddressRv = null;
    target.selectAddressSml = null;
  }
}
