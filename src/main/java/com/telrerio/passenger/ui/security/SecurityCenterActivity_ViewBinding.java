/*
 * Binds the nine view fields of SecurityCenterActivity from a root view and attaches click
 * forwarding to the three views its onViewClicked handles: the back arrow and both setting
 * entries. The other six are plain lookups with no listener. unbind nulls every field, removes the
 * three listeners and drops the stored views, and may run only once.
 */
package com.telrerio.passenger.ui.security;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telrerio.passenger.R;

public class SecurityCenterActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind, which uses the null to detect a repeat call.
   */
  private SecurityCenterActivity target;

  private View allTitleBackView;

  /**
   * Each is kept so unbind can remove its listener.
   */
  private View tvSecurityCenterSettingView;

  private View tvSecurityCenterSetting1View;

  public SecurityCenterActivity_ViewBinding(SecurityCenterActivity target) {
    // Uses the decor view as the root, so the lookups search the whole window's layout.
    this(target, target.getWindow().getDecorView());
  }

  public SecurityCenterActivity_ViewBinding(final SecurityCenterActivity target, View source) {
    this.target = target;

    View view;
    target.allTitleText = Utils.findRequiredViewAsType(source, R.id.all_title_text, "field 'allTitleText'", TextView.class);
    // Clickable views are found untyped, kept for unbind and then cast, since the listener goes on
    // the stored reference.
    view = Utils.findRequiredView(source, R.id.all_title_back, "field 'allTitleBack' and method 'onViewClicked'");
    target.allTitleBack = Utils.castView(view, R.id.all_title_back, "field 'allTitleBack'", ImageView.class);
    allTitleBackView = view;
    // Debouncing filters quick repeat clicks, so a double tap on a setting entry opens its screen
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.allTitleRightIcon = Utils.findRequiredViewAsType(source, R.id.all_title_right_icon, "field 'allTitleRightIcon'", ImageView.class);
    // This lookup and the next, like the two privacy views below, get no listener; they only fill
    // fields.
    target.tvSecurityCenterContact = Utils.findRequiredViewAsType(source, R.id.tvSecurityCenterContact, "field 'tvSecurityCenterContact'", TextView.class);
    target.tvSecurityCenter1 = Utils.findRequiredViewAsType(source, R.id.tvSecurityCenter1, "field 'tvSecurityCenter1'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvSecurityCenterSetting, "field 'tvSecurityCenterSetting' and method 'onViewClicked'");
    target.tvSecurityCenterSetting = Utils.castView(view, R.id.tvSecurityCenterSetting, "field 'tvSecurityCenterSetting'", TextView.class);
    tvSecurityCenterSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvSecurityCenterPrivacy = Utils.findRequiredViewAsType(source, R.id.tvSecurityCenterPrivacy, "field 'tvSecurityCenterPrivacy'", TextView.class);
    target.tvSecurityCenterPrivacy1 = Utils.findRequiredViewAsType(source, R.id.tvSecurityCenterPrivacy1, "field 'tvSecurityCenterPrivacy1'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvSecurityCenterSetting1, "field 'tvSecurityCenterSetting1' and method 'onViewClicked'");
    target.tvSecurityCenterSetting1 = Utils.castView(view, R.id.tvSecurityCenterSetting1, "field 'tvSecurityCenterSetting1'", TextView.class);
    tvSecurityCenterSetting1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SecurityCenterActivity target = this.target;
    // Throws on a second call, since the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.allTitleText = null;
    target.allTitleBack = null;
    target.allTitleRightIcon = null;
    target.tvSecurityCenterContact = null;
    target.tvSecurityCenter1 = null;
    target.tvSecurityCenterSetting = null;
    target.tvSecurityCenterPrivacy = null;
    target.tvSecurityCenterPrivacy1 = null;
    target.tvSecurityCenterSetting1 = null;

    // Removing the listeners matters because each anonymous listener holds the final target, which
    // would keep the activity reachable through the views.
    allTitleBackView.setOnClickListener(null);
    allTitleBackView = null;
    tvSecurityCenterSettingView.setOnClickListener(null);
    tvSecurityCenterSettingView = null;
    tvSecurityCenterSetting1View.setOnClickListener(null);
    tvSecurityCenterSetting1View = null;
  }
}
