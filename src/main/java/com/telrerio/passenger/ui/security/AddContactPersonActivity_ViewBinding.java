/*
 * Connects AddContactPersonActivity to its layout. The constructor looks up each bound view under
 * a root view and stores it in the activity's field. It also gives the back, address book and
 * submit views click listeners that forward to onViewClicked. Those three views are kept here so
 * unbind can detach their listeners, and unbind clears every field the constructor set, working
 * only once per binding.
 */
package com.telrerio.passenger.ui.security;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.kyleduo.switchbutton.SwitchButton;
import com.telrerio.passenger.R;

public class AddContactPersonActivity_ViewBinding implements Unbinder {
  private AddContactPersonActivity target;

  private View allTitleBackView;

  private View tvAddContactPersonAddressBookView;

  private View btnAddContactPersonView;

  public AddContactPersonActivity_ViewBinding(AddContactPersonActivity target) {
    // With no root given, the window's decor view is used, so the content must be set before
    // binding; onCreate calls setContentView before ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  public AddContactPersonActivity_ViewBinding(final AddContactPersonActivity target, View source) {
    this.target = target;

    View view;
    // A view that is absent or of the wrong type makes the lookup throw, and the quoted text names
    // the field in the message.
    target.allTitleText = Utils.findRequiredViewAsType(source, R.id.all_title_text, "field 'allTitleText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.all_title_back, "field 'allTitleBack' and method 'onViewClicked'");
    target.allTitleBack = Utils.castView(view, R.id.all_title_back, "field 'allTitleBack'", ImageView.class);
    allTitleBackView = view;
    // DebouncingOnClickListener ignores clicks that arrive before its posted re-enable runs on the
    // main thread, so a fast double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.allTitleRightIcon = Utils.findRequiredViewAsType(source, R.id.all_title_right_icon, "field 'allTitleRightIcon'", ImageView.class);
    target.etAddContactPersonName = Utils.findRequiredViewAsType(source, R.id.etAddContactPersonName, "field 'etAddContactPersonName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tvAddContactPersonAddressBook, "field 'tvAddContactPersonAddressBook' and method 'onViewClicked'");
    target.tvAddContactPersonAddressBook = Utils.castView(view, R.id.tvAddContactPersonAddressBook, "field 'tvAddContactPersonAddressBook'", TextView.class);
    tvAddContactPersonAddressBookView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvAddContactPersonPhone = Utils.findRequiredViewAsType(source, R.id.tvAddContactPersonPhone, "field 'tvAddContactPersonPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btnAddContactPerson, "field 'btnAddContactPerson' and method 'onViewClicked'");
    target.btnAddContactPerson = Utils.castView(view, R.id.btnAddContactPerson, "field 'btnAddContactPerson'", Button.class);
    btnAddContactPersonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.sbAddContactPerson = Utils.findRequiredViewAsType(source, R.id.sbAddContactPerson, "field 'sbAddContactPerson'", SwitchButton.class);
  }

  @Override
  public void unbind() {
    AddContactPersonActivity target = this.target;
    // A second unbind throws, because target is cleared right below, before anything else runs.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.allTitleText = null;
    target.allTitleBack = null;
    target.allTitleRightIcon = null;
    target.etAddContactPersonName = null;
    target.tvAddContactPersonAddressBook = null;
    target.tvAddContactPersonPhone = null;
    target.btnAddContactPerson = null;
    target.sbAddContactPerson = null;

    // Removing the listeners drops the callbacks that hold target, so the views no longer call
    // into the activity.
    allTitleBackView.setOnClickListener(null);
    allTitleBackView = null;
    tvAddContactPersonAddressBookView.setOnClickListener(null);
    tvAddContactPersonAddressBookView = null;
    btnAddContactPersonView.setOnClickListener(null);
    btnAddContactPersonView = null;
  }
}
