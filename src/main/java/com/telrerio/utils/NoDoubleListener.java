package com.telrerio.utils;

import android.os.SystemClock;
import android.view.View;

/**
 * 防止重复点击：与上次有效点击间隔不足 1 秒的点击被忽略
 */
public abstract class NoDoubleListener implements View.OnClickListener {

    public static final int MIN_CLICK_DELAY_TIME = 1000;
    /**
     * Starts one full delay in the past so that the first click always passes, even just after
     * boot when elapsedRealtime is still small.
     */
    private long lastClickTime = -MIN_CLICK_DELAY_TIME;

    @Override
    public void onClick(View v) {
        long now = SystemClock.elapsedRealtime();
        // elapsedRealtime ignores wall-clock changes. For clicks at 5000 and 5800 ms the second is
        // dropped, and one at 6000 ms would pass.
        if (now - lastClickTime >= MIN_CLICK_DELAY_TIME) {
            lastClickTime = now;
            onNoDoubleClick(v);
        }
    }

    protected abstract void onNoDoubleClick(View v);
}
