// Stand-in for RxEasyHttp's entry point (com.zhouyou.http.EasyHttp): only the file download the app makes.
package com.zhouyou.http;

import com.zhouyou.http.request.DownloadRequest;

public final class EasyHttp {
    private EasyHttp() {
    }

    public static DownloadRequest downLoad(String url) {
        return new DownloadRequest(url);
    }
}
