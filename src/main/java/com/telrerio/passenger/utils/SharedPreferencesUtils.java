/*
 * Stores strings in the private preferences file FILE_NAME, which is looked up again through the
 * given Context on each call. apply() writes to disk in the background, but later reads see the
 * new value at once.
 */
package com.telrerio.passenger.utils;

import android.content.Context;

/**
 * 本地字符串存储 (SharedPreferences 文件 "config")，如最近使用的目的地 addressList。
 */
public class SharedPreferencesUtils {

    private static final String FILE_NAME = "config";

    public static String getStringValue(Context context, String key, String defValue) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE).getString(key, defValue);
    }

    public static void setStringValue(Context context, String key, String value) {
        context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }
}
