package com.telrerio.passenger.utils;

import android.app.Activity;
import android.widget.Toast;

/**
 * 再按一次退出程序
 */
public class ExitUtils {

    private static final long EXIT_INTERVAL = 2000;
    private static long lastPressTime;

    /**
     * The first back press shows a toast; a second one within 2 s finishes the activity.
     */
    public static void exitByToast(Activity activity) {
        long now = System.currentTimeMillis();
        // lastPressTime starts at 0, so the first press always shows the toast. The reset after
        // exit makes the next try start over.
        if (now - lastPressTime > EXIT_INTERVAL) {
            lastPressTime = now;
            Toast.makeText(activity, "再按一次退出程序", Toast.LENGTH_SHORT).show();
        } else {
            lastPressTime = 0;
            activity.finish();
        }
    }
}
