/*
 * Binds LeadEmergencyActivity's five view fields and sends clicks on the back arrow and the cancel
 * and commit buttons to its onViewClicked. Each clickable view is kept in its own field so that
 * unbind can take its listener off again. DebouncingOnClickListener drops repeat clicks that come
 * in quick succession, so one tap on commit does not start the next screen twice.
 */
package com.telrerio.passenger.ui.security;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telrerio.passenger.R;

public class LeadEmergencyActivity_ViewBinding implements Unbinder {
  private LeadEmergencyActivity target;

  private View allTitleBackView;

  private View btnLeadEmergencyCancelView;

  private View btnLeadEmergencyCommitView;

  public LeadEmergencyActivity_ViewBinding(LeadEmergencyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LeadEmergencyActivity_ViewBinding(final LeadEmergencyActivity target, View source) {
    this.target = target;

    View view;
    target.allTitleText = Utils.findRequiredViewAsType(source, R.id.all_title_text, "field 'allTitleText'", TextView.class);
    // The view is found first and cast in a second step, so the untyped reference can be stored
    // and given a listener. The message names both the field and the method for the failure text.
    view = Utils.findRequiredView(source, R.id.all_title_back, "field 'allTitleBack' and method 'onViewClicked'");
    target.allTitleBack = Utils.castView(view, R.id.all_title_back, "field 'allTitleBack'", ImageView.class);
    allTitleBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view through, so onViewClicked can switch on its id.
        target.onViewClicked(p0);
      }
    });
    target.allTitleRightIcon = Utils.findRequiredViewAsType(source, R.id.all_title_right_icon, "field 'allTitleRightIcon'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btnLeadEmergencyCancel, "field 'btnLeadEmergencyCancel' and method 'onViewClicked'");
    target.btnLeadEmergencyCancel = Utils.castView(view, R.id.btnLeadEmergencyCancel, "field 'btnLeadEmergencyCancel'", Button.class);
    btnLeadEmergencyCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnLeadEmergencyCommit, "field 'btnLeadEmergencyCommit' and method 'onViewClicked'");
    target.btnLeadEmergencyCommit = Utils.castView(view, R.id.btnLeadEmergencyCommit, "field 'btnLeadEmergencyCommit'", Button.class);
    btnLeadEmergencyCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The local copy lets the fields be cleared after this.target is nulled; a second call throws.
    LeadEmergencyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.allTitleText = null;
    target.allTitleBack = null;
    target.allTitleRightIcon = null;
    target.btnLeadEmergencyCancel = null;
    target.btnLeadEmergencyCommit = null;

    // Each listener is an anonymous class holding the final target, so clearing it stops the views
    // from keeping the activity reachable.
    allTitleBackView.setOnClickListener(null);
    allTitleBackView = null;
    btnLeadEmergencyCancelView.setOnClickListener(null);
    btnLeadEmergencyCancelView = null;
    btnLeadEmergencyCommitView.setOnClickListener(null);
    btnLeadEmergencyCommitView = null;
  }
}
