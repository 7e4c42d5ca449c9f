/*
 * Returns Build.MODEL, the model name the device reports.
 */
package com.telrerio.utils;

import android.os.Build;

/**
 * 系统信息
 */
public class SystemUtil {

    /**
     * @return 手机型号
     */
    public static String getSystemModel() {
        return Build.MODEL;
    }
}
