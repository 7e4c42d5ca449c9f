/*
 * Builds its content entirely in code: a window with no title that holds one ProgressBar, with the
 * window background made transparent so only the spinner shows.
 */
package com.telrerio.passenger.rxnet;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.widget.ProgressBar;

/**
 * 请求时的加载框：透明背景上的一个转圈进度条。
 */
public class LoadingDialog extends Dialog {

	public LoadingDialog(Context context) {
		super(context);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(new ProgressBar(context));
		getWindow().setBackgroundDrawableResource(android.R.color.transparent);
	}
}
