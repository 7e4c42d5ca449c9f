/*
 * Shows toasts from a Context: two text toasts at fixed durations, and one built from an inflated
 * layout at a chosen gravity with zero offsets and a short duration.
 */
package com.telrerio.utils;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.Toast;

/**
 * Toast 提示
 */
public class ToastUtils {

    public static void showShortToast(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    public static void showLongToast(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_LONG).show();
    }

    /**
     * 用布局 layoutRes 作为 Toast 的内容
     *
     * @param gravity 显示位置，如 Gravity.CENTER
     */
    public static void showCustomToast(Context context, int layoutRes, int gravity) {
        Toast toast = new Toast(context);
        // Inflated with no parent, so the layout parameters of the layout's root are ignored.
        toast.setView(LayoutInflater.from(context).inflate(layoutRes, null));
        toast.setGravity(gravity, 0, 0);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.show();
    }
}
