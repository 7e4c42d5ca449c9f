/*
 * Creates a dialog with no title whose content is the given layout, set in the constructor so its
 * views exist as soon as construction returns.
 */
package com.telrerio.passenger.base;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;

/**
 * 通用对话框：构造时设置布局，调用者随后用 findViewById 取控件。
 */
public class BaseDialog extends Dialog {

    public BaseDialog(Context context, int layoutResId) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(layoutResId);
    }
}
