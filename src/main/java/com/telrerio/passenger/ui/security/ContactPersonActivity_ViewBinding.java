/*
 * Fills the five view fields of ContactPersonActivity from a root view by id, and clears them
 * again on unbind. Each lookup throws an exception naming the field when the id is missing or the
 * view has another type. No click listeners are set here, because ContactPersonActivity wires its
 * own in initView.
 */
package com.telrerio.passenger.ui.security;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telrerio.passenger.R;

public class ContactPersonActivity_ViewBinding implements Unbinder {
  private ContactPersonActivity target;

  public ContactPersonActivity_ViewBinding(ContactPersonActivity target) {
    // The window's decor view is the root, so the search covers the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  public ContactPersonActivity_ViewBinding(ContactPersonActivity target, View source) {
    this.target = target;

    target.allTitleText = Utils.findRequiredViewAsType(source, R.id.all_title_text, "field 'allTitleText'", TextView.class);
    target.allTitleBack = Utils.findRequiredViewAsType(source, R.id.all_title_back, "field 'allTitleBack'", ImageView.class);
    target.allTitleRightIcon = Utils.findRequiredViewAsType(source, R.id.all_title_right_icon, "field 'allTitleRightIcon'", ImageView.class);
    target.clContactPersonAdd = Utils.findRequiredViewAsType(source, R.id.clContactPersonAdd, "field 'clContactPersonAdd'", ConstraintLayout.class);
    target.llContactPersonList = Utils.findRequiredViewAsType(source, R.id.llContactPersonList, "field 'llContactPersonList'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ContactPersonActivity target = this.target;
    // A second unbind throws, since the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.allTitleText = null;
    target.allTitleBack = null;
    target.allTitleRightIcon = null;
    target.clContactPersonAdd = null;
    target.llContactPersonList = null;
  }
}
