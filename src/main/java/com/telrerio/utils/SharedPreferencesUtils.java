/*
 * Reads and writes strings in the private preferences file NAME, keeping the SharedPreferences
 * from the last set or get in a static field. removeValue and ClearAllValue use that cached
 * object, so a Context method must have run earlier in the process.
 */
package com.telrerio.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 本地存储。removeValue / ClearAllValue 不带 Context，使用最近一次 set / get 时取得的存储
 */
public class SharedPreferencesUtils {

    private static final String NAME = "config";
    private static SharedPreferences sp;

    private static SharedPreferences getSp(Context context) {
        sp = context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
        return sp;
    }

    public static void setStringValue(Context context, String key, String value) {
        getSp(context).edit().putString(key, value).apply();
    }

    public static String getStringValue(Context context, String key, String defValue) {
        return getSp(context).getString(key, defValue);
    }

    public static void removeValue(String key) {
        sp.edit().remove(key).apply();
    }

    /**
     * clear removes every key in the file, including keys this class did not write.
     */
    public static void ClearAllValue() {
        sp.edit().clear().apply();
    }
}
