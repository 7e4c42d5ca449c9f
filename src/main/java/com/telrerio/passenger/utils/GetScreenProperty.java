/*
 * Returns the display width in pixels as reported for the window manager's default display.
 */
package com.telrerio.passenger.utils;

import android.app.Activity;
import android.util.DisplayMetrics;

/**
 * 屏幕尺寸
 */
public class GetScreenProperty {

    public static int getScreenWidth(Activity activity) {
        DisplayMetrics dm = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        // getMetrics reports the area available to apps, which can be less than the full panel.
        return dm.widthPixels;
    }
}
