// Stand-in for CheckVersionLib v2's mission (com.allenliu.versionchecklib.v2.builder.DownloadBuilder):
// executeMission shows the UIData title and content in an AlertDialog; its confirm button downloads the URL
// with OkHttp into the app's external files dir (cache dir if there is none), showing the notification
// settings with the progress. The downloaded file is left there (no installer is started).
package com.allenliu.versionchecklib.v2.builder;

import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Each press of the confirm button starts its own download thread, and nothing here can cancel a
 * running download. Network errors and non-2xx replies both end in the same catch, which logs them
 * and deletes the file.
 */
public class DownloadBuilder {
    private static final String CHANNEL = "versionchecklib";
    private static final int NOTIFICATION_ID = 0x7e51;
    private final UIData uiData;
    private NotificationBuilder notificationBuilder = NotificationBuilder.create();

    public DownloadBuilder(UIData uiData) {
        this.uiData = uiData;
    }

    public DownloadBuilder setNotificationBuilder(NotificationBuilder notificationBuilder) {
        this.notificationBuilder = notificationBuilder;
        return this;
    }

    public void executeMission(Context context) {
        new AlertDialog.Builder(context)
                .setTitle(uiData.getTitle())
                .setMessage(uiData.getContent())
                .setPositiveButton("确定", (dialog, which) -> download(context.getApplicationContext()))
                .setNegativeButton("取消", null)
                .show();
    }

    private void download(Context context) {
        File dir = context.getExternalFilesDir(null);
        if (dir == null) dir = context.getCacheDir();
        String name = Uri.parse(String.valueOf(uiData.getDownloadUrl())).getLastPathSegment();
        File file = new File(dir, name == null || name.isEmpty() ? "update.apk" : name);
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= 26) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL, "版本更新", NotificationManager.IMPORTANCE_LOW));
        }
        Notification.Builder notification = (Build.VERSION.SDK_INT >= 26
                ? new Notification.Builder(context, CHANNEL) : new Notification.Builder(context))
                .setSmallIcon(notificationBuilder.icon != 0 ? notificationBuilder.icon : android.R.drawable.stat_sys_download)
                .setTicker(notificationBuilder.ticker)
                .setContentTitle(notificationBuilder.contentTitle)
                .setContentText(notificationBuilder.contentText)
                .setDefaults(notificationBuilder.ringtone ? Notification.DEFAULT_SOUND : 0)
                .setOngoing(true);
        manager.notify(NOTIFICATION_ID, notification.build());
        new Thread(() -> {
            try (Response response = new OkHttpClient().newCall(
                    new Request.Builder().url(uiData.getDownloadUrl()).build()).execute()) {
                if (!response.isSuccessful()) throw new IOException("HTTP " + response.code());
                ResponseBody body = response.body();
                long total = body.contentLength(), read = 0;
                int shown = -1;
                try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
                    byte[] buffer = new byte[8192];
                    for (int n; (n = in.read(buffer)) != -1; ) {
                        out.write(buffer, 0, n);
                        read += n;
                        int percent = total > 0 ? (int) (read * 100 / total) : 0;
                        if (percent != shown) {
                            shown = percent;
                            manager.notify(NOTIFICATION_ID, notification.setProgress(100, percent, total <= 0).build());
                        }
                    }
                }
                Log.i("AllenVersionChecker", "downloaded " + file);
            } catch (Exception e) {
                Log.e("AllenVersionChecker", "download failed: " + uiData.getDownloadUrl(), e);
                // A failed or cut-off download leaves no partial file behind. The finally block
                // removes the ongoing notification after a success too, so nothing stays on screen
                // once the thread ends.
                file.delete();
            } finally {
                manager.cancel(NOTIFICATION_ID);
            }
        }).start();
    }
}
