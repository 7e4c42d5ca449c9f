package com.telrerio.passenger.utils;

import android.app.Activity;
import android.os.Build;
import android.provider.Settings;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

/**
 * 设备码：由 ANDROID_ID 和机型信息生成的固定 UUID，同一台设备每次相同。
 */
public class UUIDUtils {

    /**
     * The device id in UUID form, with dashes (e.g. "3f2a…-…").
     */
    public static String getPhoneSign(Activity activity) {
        String androidId = Settings.Secure.getString(activity.getContentResolver(), Settings.Secure.ANDROID_ID);
        String info = androidId + Build.BRAND + Build.MODEL + Build.DEVICE + Build.BOARD;
        // This is a name-based (MD5) UUID, so the same inputs always give the same 36-character
        // id.
        return UUID.nameUUIDFromBytes(info.getBytes(StandardCharsets.UTF_8)).toString();
    }

    /**
     * The same id without dashes, i.e. the device number sent when the first token was taken
     * (getPhoneSign(..).replaceAll("-", "")), so a token refresh names the same device.
     */
    public static String getUUID(Activity activity) {
        // "-" has no regex meaning, so replace and replaceAll give the same 32 hex characters.
        return getPhoneSign(activity).replace("-", "");
    }
}
