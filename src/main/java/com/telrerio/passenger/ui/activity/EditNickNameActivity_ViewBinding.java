/*
 * Generated ButterKnife binding for EditNickNameActivity. It finds five views by id under a root
 * view, checks their types and writes them into the activity's fields. It installs no listeners,
 * because the activity wires its own clicks in initView. unbind nulls the fields and throws if it
 * is called twice.
 */
package com.telrerio.passenger.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telrerio.passenger.R;

public class EditNickNameActivity_ViewBinding implements Unbinder {
  private EditNickNameActivity target;

  public EditNickNameActivity_ViewBinding(EditNickNameActivity target) {
    // Uses the window's decor view as the root, so lookups search the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  public EditNickNameActivity_ViewBinding(EditNickNameActivity target, View source) {
    this.target = target;

    // Throws if the id is missing or the view has a different type; the string names the field in
    // that error.
    target.editNickNameText = Utils.findRequiredViewAsType(source, R.id.edit_nickName_text, "field 'editNickNameText'", TextView.class);
    target.editNickNameBack = Utils.findRequiredViewAsType(source, R.id.edit_nickName_back, "field 'editNickNameBack'", ImageView.class);
    target.editNickNameText1 = Utils.findRequiredViewAsType(source, R.id.edit_nickName_text1, "field 'editNickNameText1'", TextView.class);
    target.editNickNameEt = Utils.findRequiredViewAsType(source, R.id.edit_nickName_et, "field 'editNickNameEt'", EditText.class);
    target.editNickNameDelete = Utils.findRequiredViewAsType(source, R.id.edit_nickName_delete, "field 'editNickNameDelete'", ImageView.class);
  }

  @Override
  public void unbind() {
    EditNickNameActivity target = this.target;
    // target is cleared on the first call, so a second call reaches this throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editNickNameText = null;
    target.editNickNameBack = null;
    target.editNickNameText1 = null;
    target.editNickNameEt = null;
    target.editNickNameDelete = null;
  }
}
