/*
 * A bottom-anchored dialog with a white background, full screen width and height fitted to its
 * content, which callers supply through setContentView.
 */
package com.telrerio;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

/**
 * 从屏幕底部弹出、铺满宽度的对话框，内容由 setContentView(View) 设置
 */
public class BottomDialog extends Dialog {

    public BottomDialog(Context context) {
        super(context);
        // Requested in the constructor, before any content exists, because Android only accepts
        // window feature requests before content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
    }
}
