package com.telrerio.passenger.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.telrerio.passenger.BaseApplication;

/**
 * AppData 用的本地存储 (SharedPreferences 文件 "share_data")，通过 BaseApplication 取 Context。
 */
public class SharedUtils {

    private static final String FILE_NAME = "share_data";

    private static SharedPreferences getSp() {
        return BaseApplication.getInstance().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Booleans and ints keep their type; anything else is stored as a string (null removes the
     * key, so it reads back as "").
     */
    public static void putData(String key, Object value) {
        // Writes go through apply(), so they reach disk asynchronously.
        SharedPreferences.Editor editor = getSp().edit();
        // A key must be read with the type it was written with. getBooleanData on a key stored as
        // a string throws ClassCastException.
        if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else {
            editor.putString(key, value == null ? null : value.toString());
        }
        editor.apply();
    }

    /**
     * Never null: a missing key reads as "", which callers compare with equals("").
     */
    public static String getStringData(String key) {
        return getSp().getString(key, "");
    }

    public static boolean getBooleanData(String key) {
        // A missing key reads as false.
        return getSp().getBoolean(key, false);
    }
}
