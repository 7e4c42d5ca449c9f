/*
 * Keeps at most one partial wake lock in a static field. Repeated acquires do nothing while it is
 * held; release frees it and clears the field, so the next acquire creates a new one.
 */
package com.telrerio.utils;

import android.content.Context;
import android.os.PowerManager;

/**
 * 退到后台时保持 CPU 运行（行程中继续接收推送、轮询司机位置），回到前台时释放
 */
public class WakeLockUtils {

    private static PowerManager.WakeLock wakeLock;

    public static void acquireWakeLock(Context context) {
        if (wakeLock == null) {
            PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
            wakeLock = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "passenger:WakeLockUtils");
            // Acquired without a timeout, so the CPU stays awake until releaseWakeLock runs.
            wakeLock.acquire();
        }
    }

    public static void releaseWakeLock() {
        if (wakeLock != null) {
            wakeLock.release();
            wakeLock = null;
        }
    }
}
