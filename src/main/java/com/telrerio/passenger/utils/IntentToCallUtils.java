package com.telrerio.passenger.utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

/**
 * 打电话
 */
public class IntentToCallUtils {

    /**
     * Opens the dialer with the number filled in; the user places the call, so no CALL_PHONE
     * permission is needed.
     */
    public static void byAuto(Activity activity, String phone) {
        // The number goes into the tel: URI unchanged.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
        activity.startActivity(intent);
    }
}
