/*
 * Looks up the six views of PersonalCenterActivity under a root view and stores them in its
 * fields; unbind nulls those fields once and throws if called again. No listeners are set here, so
 * the activity sets its own click handlers after binding.
 */
package com.telrerio.passenger.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telrerio.passenger.R;

public class PersonalCenterActivity_ViewBinding implements Unbinder {
    private PersonalCenterActivity target;

    @UiThread
    public PersonalCenterActivity_ViewBinding(PersonalCenterActivity target) {
        // Searches from the window's decor view, so the content must already be set when this
        // runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PersonalCenterActivity_ViewBinding(PersonalCenterActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view has another type, naming the field
        // in the message.
        target.allTitleBack = Utils.findRequiredViewAsType(source, R.id.all_title_back, "field 'allTitleBack'", ImageView.class);
        target.allTitleText = Utils.findRequiredViewAsType(source, R.id.all_title_text, "field 'allTitleText'", TextView.class);
        target.tvPersonalCenterPhone = Utils.findRequiredViewAsType(source, R.id.tvPersonalCenterPhone, "field 'tvPersonalCenterPhone'", TextView.class);
        target.llPersonalCenterNickName = Utils.findRequiredViewAsType(source, R.id.llPersonalCenterNickName, "field 'llPersonalCenterNickName'", LinearLayout.class);
        target.tvPersonalCenterNickName = Utils.findRequiredViewAsType(source, R.id.tvPersonalCenterNickName, "field 'tvPersonalCenterNickName'", TextView.class);
        target.tvPersonalCenterSex = Utils.findRequiredViewAsType(source, R.id.tvPersonalCenterSex, "field 'tvPersonalCenterSex'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PersonalCenterActivity target = this.target;
        // A second call finds target null and throws instead of nulling the fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.allTitleBack = null;
        target.allTitleText = null;
        target.tvPersonalCenterPhone = null;
        target.llPersonalCenterNickName = null;
        target.tvPersonalCenterNickName = null;
        target.tvPersonalCenterSex = null;
    }
}
