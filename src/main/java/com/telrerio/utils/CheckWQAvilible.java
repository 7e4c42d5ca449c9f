/*
 * Each check asks the package manager for a fixed package name. A NameNotFoundException means the
 * package is not installed, so the method returns false instead of throwing.
 */
package com.telrerio.utils;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * 检查手机上是否装有微信 / 支付宝
 */
public class CheckWQAvilible {

    public static boolean isWeixinAvilible(Context context) {
        return isInstalled(context, "com.tencent.mm");
    }

    public static boolean isAliPayAvailable(Context context) {
        return isInstalled(context, "com.eg.android.AlipayGphone");
    }

    private static boolean isInstalled(Context context, String packageName) {
        try {
            // Flags 0 request only the basic package info, which is enough to prove the package
            // exists.
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
