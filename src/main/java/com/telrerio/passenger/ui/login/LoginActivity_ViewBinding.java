/*
 * Wires LoginActivity's annotated fields and click handlers to views under the given root view,
 * and undoes that wiring in unbind. Each required view is looked up by id and cast to the field's
 * type; the description string names the field in the error raised when the id is missing or the
 * type does not match. The four clickable views are also kept in fields here so unbind can detach
 * their listeners. The one-argument constructor uses the activity's decor view as the root, so it
 * must run after setContentView.
 */
package com.telrerio.passenger.ui.login;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telrerio.passenger.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  private View allTitleBackView;

  private View loginActivityClearView;

  private View loginActivityBtnView;

  private View tvLoginActivityCommitView;

  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    target.allTitleText = Utils.findRequiredViewAsType(source, R.id.main_title_text, "field 'allTitleText'", TextView.class);
    View view;
    // The back icon, the clear icon and the submit button share onViewClicked(View), which tells
    // them apart by view id.
    view = Utils.findRequiredView(source, R.id.main_title_back, "field 'allTitleBack' and method 'onViewClicked'");
    target.allTitleBack = Utils.castView(view, R.id.main_title_back, "field 'allTitleBack'", ImageView.class);
    allTitleBackView = view;
    // DebouncingOnClickListener ignores rapid repeat clicks, so two quick taps on the same view
    // lead to one onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.allTitleRightIcon = Utils.findRequiredViewAsType(source, R.id.main_title_right_icon, "field 'allTitleRightIcon'", ImageView.class);
    target.loginActivityEditText = Utils.findRequiredViewAsType(source, R.id.login_activity_editText, "field 'loginActivityEditText'", EditText.class);
    view = Utils.findRequiredView(source, R.id.login_activity_clear, "field 'loginActivityClear' and method 'onViewClicked'");
    target.loginActivityClear = Utils.castView(view, R.id.login_activity_clear, "field 'loginActivityClear'", ImageView.class);
    loginActivityClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_activity_btn, "field 'loginActivityBtn' and method 'onViewClicked'");
    target.loginActivityBtn = Utils.castView(view, R.id.login_activity_btn, "field 'loginActivityBtn'", Button.class);
    loginActivityBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.allTitleTextImg = Utils.findRequiredViewAsType(source, R.id.main_title_text_img, "field 'allTitleTextImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tvLoginActivityCommit, "field 'tvLoginActivityCommit' and method 'onViewClicked'");
    target.tvLoginActivityCommit = Utils.castView(view, R.id.tvLoginActivityCommit, "field 'tvLoginActivityCommit'", TextView.class);
    tvLoginActivityCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The tvLoginActivityCommit text goes to the no-argument overload, so no view is passed
        // on.
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // A second unbind call fails here instead of touching view fields that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.allTitleText = null;
    target.allTitleBack = null;
    target.allTitleRightIcon = null;
    target.loginActivityEditText = null;
    target.loginActivityClear = null;
    target.loginActivityBtn = null;
    target.allTitleTextImg = null;
    target.tvLoginActivityCommit = null;

    // Listeners are removed so the views stop holding the anonymous listeners, which reference the
    // activity.
    allTitleBackView.setOnClickListener(null);
    allTitleBackView = null;
    loginActivityClearView.setOnClickListener(null);
    loginActivityClearView = null;
    loginActivityBtnView.setOnClickListener(null);
    loginActivityBtnView = null;
    tvLoginActivityCommitView.setOnClickListener(null);
    tvLoginActivityCommitView = null;
  }
}
