/*
 * Builds the views in the constructor and exposes them through getters for the caller to fill;
 * nothing is shown until the caller calls show.
 */
package com.telrerio.passenger.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.telrerio.passenger.R;

/**
 * 版本更新对话框：版本名、更新内容、更新按钮、关闭图标和下载进度条。
 * The home screen fills the texts and the button; this class only closes itself on the close icon.
 */
public class UpdateDialog extends Dialog {

    private ImageView imgUpdateCancel;
    private ProgressBar numberProgressBar;
    private Button tvUpdateBtn;

    public UpdateDialog(Activity activity) {
        super(activity);
        // The no-title feature has to be requested before setContentView, or the window rejects
        // it.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_update);
        // The lookups follow setContentView because Dialog.findViewById searches the content just
        // set.
        imgUpdateCancel = findViewById(R.id.imgUpdateCancel);
        numberProgressBar = findViewById(R.id.numberProgressBar);
        tvUpdateBtn = findViewById(R.id.tvUpdateBtn);
        imgUpdateCancel.setOnClickListener(v -> dismiss());
    }

    public ImageView getImgUpdateCancel() {
        return imgUpdateCancel;
    }

    public ProgressBar getNumberProgressBar() {
        return numberProgressBar;
    }

    public Button getTvUpdateBtn() {
        return tvUpdateBtn;
    }
}
