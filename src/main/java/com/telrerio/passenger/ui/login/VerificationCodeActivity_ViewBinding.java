/*
 * Assigns VerificationCodeActivity's annotated view fields from the given root view and clears
 * them again in unbind. Every lookup is required: a missing id, or a view of another type, fails
 * with the quoted field name. No click listeners are attached here because the activity sets its
 * own in initView, so unbind only has to null the fields. The one-argument constructor searches
 * the activity's decor view, so it finds the views only after setContentView.
 */
package com.telrerio.passenger.ui.login;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telrerio.passenger.R;

public class VerificationCodeActivity_ViewBinding implements Unbinder {
  private VerificationCodeActivity target;

  public VerificationCodeActivity_ViewBinding(VerificationCodeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public VerificationCodeActivity_ViewBinding(VerificationCodeActivity target, View source) {
    this.target = target;

    target.allTitleText = Utils.findRequiredViewAsType(source, R.id.main_title_text, "field 'allTitleText'", TextView.class);
    target.allTitleTextImg = Utils.findRequiredViewAsType(source, R.id.main_title_text_img, "field 'allTitleTextImg'", ImageView.class);
    target.allTitleBack = Utils.findRequiredViewAsType(source, R.id.main_title_back, "field 'allTitleBack'", ImageView.class);
    target.allTitleRightIcon = Utils.findRequiredViewAsType(source, R.id.main_title_right_icon, "field 'allTitleRightIcon'", ImageView.class);
    target.verificationPhoneNumber = Utils.findRequiredViewAsType(source, R.id.verification_phone_number, "field 'verificationPhoneNumber'", TextView.class);
    // Code boxes and underlines are bound in pairs. The activity then adds them to codeTexts and
    // backgroundLines in order 1 to 4, and afterTextChanged indexes both lists by character
    // position.
    target.verfCode1 = Utils.findRequiredViewAsType(source, R.id.verf_code_1, "field 'verfCode1'", TextView.class);
    target.backgroundLine1 = Utils.findRequiredViewAsType(source, R.id.background_line_1, "field 'backgroundLine1'", TextView.class);
    target.verfCode2 = Utils.findRequiredViewAsType(source, R.id.verf_code_2, "field 'verfCode2'", TextView.class);
    target.backgroundLine2 = Utils.findRequiredViewAsType(source, R.id.background_line_2, "field 'backgroundLine2'", TextView.class);
    target.verfCode3 = Utils.findRequiredViewAsType(source, R.id.verf_code_3, "field 'verfCode3'", TextView.class);
    target.backgroundLine3 = Utils.findRequiredViewAsType(source, R.id.background_line_3, "field 'backgroundLine3'", TextView.class);
    target.verfCode4 = Utils.findRequiredViewAsType(source, R.id.verf_code_4, "field 'verfCode4'", TextView.class);
    target.backgroundLine4 = Utils.findRequiredViewAsType(source, R.id.background_line_4, "field 'backgroundLine4'", TextView.class);
    // The EditText that actually receives the typed code; the code boxes only mirror its text.
    target.verifyEditText = Utils.findRequiredViewAsType(source, R.id.verf_edittext, "field 'verifyEditText'", EditText.class);
    target.verfTextViewTime = Utils.findRequiredViewAsType(source, R.id.verf_textView_time, "field 'verfTextViewTime'", TextView.class);
  }

  @Override
  public void unbind() {
    VerificationCodeActivity target = this.target;
    // Calling unbind a second time fails here, since the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views, and any later use of them
    // in the activity throws NullPointerException.
    target.allTitleText = null;
    target.allTitleTextImg = null;
    target.allTitleBack = null;
    target.allTitleRightIcon = null;
    target.verificationPhoneNumber = null;
    target.verfCode1 = null;
    target.backgroundLine1 = null;
    target.verfCode2 = null;
    target.backgroundLine2 = null;
    target.verfCode3 = null;
    target.backgroundLine3 = null;
    target.verfCode4 = null;
    target.backgroundLine4 = null;
    target.verifyEditText = null;
    target.verfTextViewTime = null;
  }
}
