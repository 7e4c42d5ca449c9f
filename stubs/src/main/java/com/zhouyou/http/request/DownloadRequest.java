// Stand-in for RxEasyHttp's download request (com.zhouyou.http.request.DownloadRequest): execute fetches the URL
// with OkHttp on a background thread into savePath/saveName and reports onStart, update, onComplete(path) or
// onError on the main thread.
package com.zhouyou.http.request;

import android.os.Handler;
import android.os.Looper;

import com.zhouyou.http.callback.DownloadProgressCallBack;
import com.zhouyou.http.exception.ApiException;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class DownloadRequest {
    private static final OkHttpClient CLIENT = new OkHttpClient();
    private final String url;
    private String savePath, saveName;

    public DownloadRequest(String url) {
        this.url = url;
    }

    /** Directory of the file. */
    public DownloadRequest savePath(String savePath) {
        this.savePath = savePath;
        return this;
    }

    public DownloadRequest saveName(String saveName) {
        this.saveName = saveName;
        return this;
    }

    /**
     * Returns nothing, so a download cannot be cancelled, whereas the library's execute returns a
     * Disposable for that.
     */
    public <T> void execute(DownloadProgressCallBack<T> callBack) {
        Handler main = new Handler(Looper.getMainLooper());
        main.post(callBack::onStart);
        new Thread(() -> {
            // An unset savePath or saveName gets no default here, unlike the library, which
            // chooses a download folder and a file name of its own.
            File file = new File(savePath, saveName);
            try (Response response = CLIENT.newCall(new Request.Builder().url(url).build()).execute()) {
                if (!response.isSuccessful()) {
                    ApiException error = new ApiException(new IOException("HTTP " + response.code()), response.code());
                    main.post(() -> callBack.onError(error));
                    return;
                }
                ResponseBody body = response.body();
                long total = body.contentLength(), read = 0;
                int shown = -1;
                file.getParentFile().mkdirs();
                try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
                    byte[] buffer = new byte[8192];
                    for (int n; (n = in.read(buffer)) != -1; ) {
                        out.write(buffer, 0, n);
                        read += n;
                        int percent = total > 0 ? (int) (read * 100 / total) : -1;
                        if (percent != shown || total <= 0) {
                            shown = percent;
                            long bytesRead = read;
                            main.post(() -> callBack.update(bytesRead, total, false));
                        }
                    }
                }
                long bytesRead = read;
                main.post(() -> {
                    callBack.update(bytesRead, total, true);
                    callBack.onComplete(file.getAbsolutePath());
                });
            } catch (Exception e) {
                file.delete();
                ApiException error = new ApiException(e, -1);
                main.post(() -> callBack.onError(error));
            }
        }).start();
    }
}
